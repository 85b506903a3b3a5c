/*
 * Holds one shared input listener, built with this holder and reached through the static instance.
 */
package input;

import listeners.InputListener;

public final class HandlerHolder {

    public final InputListener handler = new InputListener(this);

    public static final HandlerHolder instance = new HandlerHolder();
}
