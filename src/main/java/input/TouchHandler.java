/*
 * Base touch handler whose onTouch ignores every event until a subclass overrides it.
 */
package input;

import android.view.MotionEvent;

public class TouchHandler {

    public void onTouch(MotionEvent event) {
    }
}
