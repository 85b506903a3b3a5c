/*
 * Builds 360 Angle objects at construction, one per index from 0 to 359, and keeps direct
 * references to the four right angles. lookup routes any int through Degrees normalization before
 * indexing, so callers share these instances instead of creating their own.
 */
package app.angle;

import math.Degrees;

/**
 * Shared table holding one {@link Angle} per whole degree, with direct access to the right angles.
 */
public final class AngleTable {
	
	/**
	 * The constructor is public, so other tables can exist, but getInstance always returns this
	 * one.
	 */
	public static final AngleTable INSTANCE = new AngleTable();
	
    public final Angle[] entries = new Angle[360];
    
    public final Angle angle180;

    public final Angle angle0;
    
    public final Angle angle270;
    
    public final Angle angle90;
    
    public AngleTable() {
    	short angle = 0;
    	while (angle < 360) {
    		this.entries[angle] = new Angle(angle);
    		angle++;
    	}
    	
    	// These must be assigned after the loop fills entries; before that, lookup would return
    	// null.
    	this.angle180 = lookup(180);
    	this.angle0   = lookup(0);
    	this.angle270 = lookup(270);
    	this.angle90  = lookup(90);
    }
    
    public static AngleTable getInstance() {
    	return INSTANCE;
    }
    
    public final Angle lookup(final int angle) {
        return this.entries[Degrees.INSTANCE.normalize(angle)];
    }
}
