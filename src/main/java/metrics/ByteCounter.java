/*
 * Tracks a byte count and keeps a whole-kilobyte figure in step by recomputing it after every
 * change.
 */
package metrics;

public final class ByteCounter {

	public long bytes;
	public int kilobytes;
	
	public ByteCounter()
	{
		this.bytes = 0;
		this.updateKilobytes();
	}
	
	public ByteCounter(long bytes)
	{
		this.bytes = bytes;
		this.updateKilobytes();
	}
	
	public final void add(int bytes)
	{
		this.bytes = this.bytes + bytes;
        this.updateKilobytes();
	}
	
	public final void multiply(int multiplier)
	{
		this.bytes = this.bytes * multiplier;
        this.updateKilobytes();
	}
	
	public final void set(int bytes)
	{
		this.bytes = bytes;
        this.updateKilobytes();
	}
	
	public final void updateKilobytes()
	{
		// Integer division truncates, so 2047 bytes gives 1 kilobyte, and a negative count rounds
		// toward zero.
		this.kilobytes = (int) (this.bytes / 1024);
	}
	
	@Override
	public final String toString()
	{
		return Long.toString(this.bytes);
	}

}
