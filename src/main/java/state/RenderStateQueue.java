package state;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The applied state changes, first in first out.
 */
public final class RenderStateQueue extends ConcurrentLinkedQueue<RenderStateChange> {

	public static final RenderStateQueue instance = new RenderStateQueue();
}
