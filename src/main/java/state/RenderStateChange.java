package state;

import render.RenderStateUpdater;

/**
 * The state changes an updater has applied, queued for those that follow them.
 */
public final class RenderStateChange {

	public final RenderStateUpdater source;
	public int changes;

	public RenderStateChange(RenderStateUpdater source) {
		this.source = source;
	}
}
