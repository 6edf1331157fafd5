/*
 * Turns accelerometer readings into shake callbacks. The first onShake call registers the helper
 * as a lifecycle observer; from then on onResume starts the sensor listener and onPause stops it.
 * Each reading's magnitude is measured in units of g. With no sensor service or no accelerometer,
 * nothing is registered and the action never fires.
 */
package helpers

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.math.sqrt

/**
 * Shake detector of the number grid, listening to the accelerometer while [owner] is resumed.
 * A later [onShake] replaces the earlier action.
 */
class GridHelper(context: Context, private val owner: LifecycleOwner) : SensorEventListener, DefaultLifecycleObserver {

    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager

    private var onShake: (() -> Unit)? = null

    private var lastShake = 0L

    fun onShake(action: () -> Unit) {
        // Only the first call adds the observer, so repeated calls do not register it twice.
        if (onShake == null) owner.lifecycle.addObserver(this)
        onShake = action
    }

    override fun onResume(owner: LifecycleOwner) {
        sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        sensorManager?.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        val (x, y, z) = event.values
        // Example: a resting device reads about 9.81 in total, giving force 1.0; a total of 30
        // gives about 3.06, which is above 2.5.
        val force = sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH
        // One shake per second at most, so a single shake does not pick twice.
        if (force > SHAKE_FORCE && event.timestamp / 1_000_000 - lastShake > 1000) {
            // Event timestamps are in nanoseconds; dividing by 1,000,000 turns them into the
            // milliseconds that the 1000 gap compares.
            lastShake = event.timestamp / 1_000_000
            onShake?.invoke()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

    private companion object {
        const val SHAKE_FORCE = 2.5f
    }
}
