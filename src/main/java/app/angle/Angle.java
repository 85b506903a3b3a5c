/*
 * Mutable holder for a single angle value in degrees, stored as a short.
 */
package app.angle;

public final class Angle {
    
    public short value;
    
    public Angle(short value) {
        this.value = value;
    }
}
