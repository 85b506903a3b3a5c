/*
 * Touch handler that creates one input controller when constructed and adds it to the global
 * controller registry.
 */
package input;

import config.FeatureFlags;
import controls.InputController;
import controls.InputControllerRegistry;
import mapping.DefaultInputSource;
import platform.CodedInputSource;

public class DefaultTouchHandler extends TouchHandler {

    public final InputController controller;

    public DefaultTouchHandler()
    {
        // The feature flag picks the controller's source: the default source when the flag is off,
        // the coded source when it is on.
        this.controller = new InputController(!FeatureFlags.instance.enabled ? new DefaultInputSource() : new CodedInputSource(11));

        InputControllerRegistry.instance.add(this.controller);
    }

}
