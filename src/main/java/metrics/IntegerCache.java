/*
 * Caches boxed Integers in an array offset by 500, so get accepts -500 to 720 and returns null for
 * values not yet filled.
 */
package metrics;

public final class IntegerCache {

	public static final IntegerCache instance = new IntegerCache();
	public final Integer[] cache;
	public int upper;
	public int lowest;
	public int floor;
	
	public IntegerCache()
	{
		this.cache = new Integer[1221];
		this.upper = 0;
		this.lowest = 0;
		this.floor = 0;
	}
	
	// values are stored with an offset of 500
	public final Integer get(int i)
	{
		return this.cache[i+500];
	}
	
	public final void fill(int max)
	{
		// lowest keeps the previous max, so fill(10) then fill(20) creates 0 to 9 and then only 10
		// to 19. The negatives -5 to 0 are created only on the first call, because floor then
		// becomes 6.
		for (int i = max-1; i >= this.lowest; i--)
		{
			this.cache[i+500] = new Integer(i);
		}
		
		for (int i = 5; i >= this.floor; i--)
		{
			this.cache[500 - i] = new Integer(-i);
		}
		
		if (this.lowest < max)
		{
			this.lowest = max;
			this.upper = max;
		}
		
		if (this.floor < 6){
			this.floor = 6;
		}
	}
}
