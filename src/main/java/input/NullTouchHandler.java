/*
 * Offers a shared no-op handler: a plain TouchHandler whose onTouch does nothing.
 */
package input;

public final class NullTouchHandler extends TouchHandler {

    public final static TouchHandler nullHandler = new TouchHandler();
}
