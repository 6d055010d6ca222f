/*
 * Reports a shake to listener whenever a single accelerometer reading exceeds 2.3 g in magnitude.
 * Both sensor callbacks run inside CrashShieldHandler checks, so a thrown error is handed to it
 * rather than escaping.
 */
package sensor

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

/** What a shake is reported to. */
typealias ShakeHandler = ShakeDetector.ShakeListener

class ShakeDetector : SensorEventListener {

    interface ShakeListener {
        fun fire()
    }

    /**
     * Each reading above the threshold fires again, with no interval enforced between reports.
     */
    var listener: ShakeListener? = null

    override fun onSensorChanged(event: SensorEvent) {
        if (CrashShieldHandler.isObjectCrashing(this)) return
        try {
            val l = listener ?: return
            // Each axis is divided by standard gravity, so a device at rest reads about 1 g; for
            // example (20, 9.8, 5) m/s² gives about (2.04, 1.0, 0.51) and a magnitude near 2.33,
            // which fires.
            val x = (event.values[0] / SensorManager.GRAVITY_EARTH).toDouble()
            val y = (event.values[1] / SensorManager.GRAVITY_EARTH).toDouble()
            val z = (event.values[2] / SensorManager.GRAVITY_EARTH).toDouble()
            // acceleration magnitude in g that counts as a shake
            if (sqrt(x * x + y * y + z * z) > 2.3) {
                (l as ShakeHandler).fire()
            }
        } catch (e: Throwable) { CrashShieldHandler.handleThrowable(e, this) }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        if (CrashShieldHandler.isObjectCrashing(this)) return
        try { /* no-op */ } catch (e: Throwable) { CrashShieldHandler.handleThrowable(e, this) }
    }
}
