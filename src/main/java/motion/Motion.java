package motion;

/**
 * A body's vertical motion: velocity in thousandths of a pixel a frame, down positive.
 */
public class Motion {

	public final numbers.LongValue velocity = new numbers.LongValue(0);
}
