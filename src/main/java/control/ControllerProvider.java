package control;

/**
 * Has the controller that its keys are queued to.
 */
public interface ControllerProvider {

	EntityController getController();
}
