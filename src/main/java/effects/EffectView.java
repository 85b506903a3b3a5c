/*
 * Draws whatever effects are showing through the given Graphics.
 */
package effects;

/**
 * Shows effects.
 */
public interface EffectView {

	void render(ui.Graphics graphics);
}
