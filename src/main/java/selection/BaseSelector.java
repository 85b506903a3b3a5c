package selection;

import objects.ObjectManager;
import scene.SceneAgent;

/**
 * Chooses one index among the objects of a manager; selectedIndex is -1 while nothing is selected.
 */
public abstract class BaseSelector {

	public final ObjectManager objectManager;
	public final SceneAgent agent;
	public int selectedIndex = -1;

	public BaseSelector(ObjectManager objectManager, SceneAgent agent) {
		this.objectManager = objectManager;
		this.agent = agent;
	}

	public abstract void process();
}
