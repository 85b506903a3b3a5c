/*
 * Turns a touch position into direction key events. The sign of each coordinate picks left or
 * right and up or down, and the matching events go into a queue held by the shared static
 * instance.
 */
package input;

import android.util.Log;
import android.view.MotionEvent;

import directions.DownDirection;
import directions.LeftDirection;
import directions.RightDirection;
import directions.UpDirection;
import keys.GameKeyEventQueue;
import platform.LogFormatter;
import platform.Platform;

public final class DpadHandler extends TouchHandler {

    public final GameKeyEventQueue keyQueue = new GameKeyEventQueue();

    public static DpadHandler instance = new DpadHandler();

    @Override
    public final void onTouch(MotionEvent event)
    {
       try
        {

            float x = event.getX();
            float y = event.getY();

            // The axes are checked separately, so a diagonal touch queues two events. A coordinate
            // of exactly zero adds nothing on that axis, so a touch at (0, 0) queues no event.
            if (x < 0) {

                this.keyQueue.add(LeftDirection.keyEvent);

            } else if (x > 0) {

                this.keyQueue.add(RightDirection.keyEvent);
            }

            if (y < 0) {

                this.keyQueue.add(UpDirection.keyEvent);

            } else if (y > 0) {

                this.keyQueue.add(DownDirection.keyEvent);
            }

        } catch (Exception e) {

            // Exceptions are logged rather than rethrown, and the log call is serialized on the
            // Platform class lock.
            LogFormatter logger = LogFormatter.instance;
            synchronized (Platform.class) {
                Log.i("org.allbinary", logger.format("process", "Exception", e));
            }
        }
    }
}
