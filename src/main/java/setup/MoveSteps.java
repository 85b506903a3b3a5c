package setup;

/**
 * How far one press moves the player: the heading's turn in degrees and the velocity a move gives.
 */
public final class MoveSteps {

	public final long headingStep;
	public final long velocityStep;

	public MoveSteps(final long headingStep, final long velocityStep) {
		this.headingStep = headingStep;
		this.velocityStep = velocityStep;
	}
}
