/*
 * Vibrates the device once for 500 milliseconds, choosing the vibrator service by API level. A
 * null context or a missing service makes it do nothing.
 */
package app.util.shrunk

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

fun vibrate2(context: Context?) {
    val vibrator: Vibrator?
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // From API 31 the vibrator is the VibratorManager's default. The safe casts leave it null
        // when the service is absent.
        val vibratorManager = context?.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager
        vibrator = vibratorManager?.defaultVibrator
        vibrator?.vibrate(
            VibrationEffect.createOneShot(
                500,
                VibrationEffect.DEFAULT_AMPLITUDE
            )
        )
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        vibrator?.vibrate(
            VibrationEffect.createOneShot(
                500,
                VibrationEffect.DEFAULT_AMPLITUDE
            )
        )
    } else {
        // Below API 26 there is no VibrationEffect, so only the duration is passed.
        vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        vibrator?.vibrate(
            500
        )
    }
}
