package sensor;

import android.hardware.SensorListener;

/**
 * Receiver of the readings that SensorClient's updater hands to a registered SensorEntry: the sensor
 * type (1, 2, 4, 8) and the cached values, which are overwritten on later reads.
 */
public interface SensorCallback extends SensorListener {
}
