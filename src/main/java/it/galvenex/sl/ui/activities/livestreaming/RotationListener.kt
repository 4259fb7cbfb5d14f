/*
 * Watches the device tilt, and near 90 or 270 degrees it re-applies the activity's requested
 * orientation after a delay. With system auto-rotate on it uses sensor rotation; otherwise it uses
 * the activity's lastOrientation.
 */
package it.galvenex.sl.ui.activities.livestreaming

import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.OrientationEventListener

class RotationListener(private val activity: LiveStreamingActivity) : OrientationEventListener(activity) {
	/**
	 * Both bounds are exclusive, so tolerance 5 around 90 matches only 86 through 94.
	 */
	private fun isNear(value: Int, target: Int, tolerance: Int) = value > target - tolerance && value < target + tolerance
	
	override fun onOrientationChanged(orientation: Int) {
		val screenRotated = isNear(orientation, 90, 5) || isNear(orientation, 270, 5)
		if (screenRotated) {
			// Runs 1500 ms later on the main looper; each matching event posts its own callback.
			Handler(Looper.getMainLooper()).postDelayed({
				activity.requestedOrientation =
					if (Settings.System.getInt(activity.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1)
						android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR
					else activity.lastOrientation ?: android.content.pm.ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
			}, 1500)
		}
	}
}
