package motion;

/**
 * Motion steered by a heading (degrees, 90 straight up, more to the left): applyThrust drives it sideways
 * by the thrust along the heading; maxVelocity is the limit of its velocity.
 */
public class LimitedMotion extends Motion {

	public final numbers.LongValue heading = new numbers.LongValue(90);
	public int maxVelocity;
	public int thrust;
	/** Sideways velocity, thousandths of a pixel a frame, right positive. */
	public int side;

	public LimitedMotion(final int maxVelocity, final int thrust) {
		this.maxVelocity = maxVelocity;
		this.thrust = thrust;
	}

	public void applyThrust(final int thrust) {
		side = (int) (thrust * app.angle.TrigTables.instance.cos[(int) Math.floorMod(heading.value, 360L)] / 10000);
	}
}
