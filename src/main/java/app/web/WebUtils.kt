/*
 * Web and utility helpers: an integrity check backed by Facebook's on-device model, protobuf byte
 * escaping, URL tagging, animator padding, argument checks and hex digit parsing.
 * isIntegrityPassed is the only instance method and is guarded by CrashShieldHandler. The
 * companion helpers do not touch the companion's fields.
 */
package app.web

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.protobuf.ByteString
import com.facebook.appevents.ml.ModelManager
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import app.prefs.UserSessionStore
import kotlin.math.max
import org.garratra.dict.R
import com.facebook.appevents.ml.ModelManager.Task

open class WebUtils {
  /**
   * Returns false at once when CrashShieldHandler.isObjectCrashing(this) is true.
   */
  fun isIntegrityPassed(captcha: String): Boolean {
    if (CrashShieldHandler.isObjectCrashing(this)) {
      return false
    }
    try {
      var encodePwd: String? = "none"
      if (!CrashShieldHandler.isObjectCrashing(this)) {
        try {
          val hexPwd = FloatArray(30)
          for (i in 0..29) {
            hexPwd[i] = 0.0f
          }

          // The captcha text goes to the integrity task with a 30-float array. The first label
          // returned decides the outcome, with none used when the result or that label is null.
          val result = ModelManager.predict(Task.MTML_INTEGRITY_DETECT, arrayOf(hexPwd), arrayOf(captcha))

          encodePwd = result?.get(0) ?: "none"
        } catch (e: Throwable) {
          CrashShieldHandler.handleThrowable(e, this)
        }
      }

      // True only for a label other than none. A Throwable in the inner block goes to
      // CrashShieldHandler and leaves none, so the result is false.
      return "none" != encodePwd
    } catch (e: Throwable) {
      CrashShieldHandler.handleThrowable(e, this)
      return false
    }
  }

  companion object {
    @JvmField
    val INSTANCE_A = WebUtils()
    @JvmField
    val INSTANCE_B = WebUtils()

    @JvmField
    val HEX_DIGITS = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

    @JvmField
    var sessionFlagA: kotlin.Boolean = false

    @JvmField
    var sessionFlagB: kotlin.Boolean = false

    fun escapeString(bytes: ByteString): String {
      val sb = StringBuilder(bytes.size())

      // Printable ASCII is copied as is; quotes, backslash and named control codes get C escapes,
      // and all other bytes become three-digit octal.
      for (i in 0..<bytes.size()) {
        val b = bytes.byteAt(i).toInt()
        when (b) {
          '\\'.code -> sb.append("\\\\")
          '\''.code -> sb.append("\\'")
          '"'.code -> sb.append("\\\"")
          '\u0007'.code -> sb.append("\\a")
          '\b'.code -> sb.append("\\b")
          '\t'.code -> sb.append("\\t")
          '\n'.code -> sb.append("\\n")
          '\u000b'.code -> sb.append("\\v")
          '\u000c'.code -> sb.append("\\f")
          '\r'.code -> sb.append("\\r")
          else ->
              if (b < 0x20 || b >= 0x7f) {
                sb.append('\\')
                // byteAt is signed, so 0xC3 arrives as -61, but the masks still take the low 8
                // bits: 3, 0 and 3, giving \303.
                sb.append((((b ushr 6) and 0x3) + '0'.code).toChar())
                sb.append((((b ushr 3) and 0x7) + '0'.code).toChar())
                sb.append(((b and 0x7) + '0'.code).toChar())
              } else {
                sb.append(b.toChar())
              }
        }
      }

      return sb.toString()
    }

    /** Binds a `ViewModelStoreOwner` to a specified `View`. */
    fun setViewModelStoreOwner(view: View, viewModelStoreOwner: ViewModelStoreOwner?) {
      view.setTag(R.id.view_tree_view_model_store_owner, viewModelStoreOwner)
    }

    fun buildUrl(url: String, userInfo: UserSessionStore, addUser: Boolean): String {
      val uri = Uri.parse(url)
      val builder = uri.buildUpon()
      builder.appendQueryParameter("fromPlatform", "android")

      // fromUser is added only when requested and the session is logged in; for example, query a=1
      // becomes a=1&fromPlatform=android&fromUser=42.
      if (addUser && userInfo.isLoggedIn()) {
        builder.appendQueryParameter("fromUser", userInfo.userId.toString())
      }

      return builder.build().toString()
    }

    /** Plays the animators together, padded by an empty animator as long as the longest one. */
    fun playSequenceWithDelay(set: AnimatorSet, animatorList: MutableList<Animator>) {
      val size = animatorList.size
      var maxtime = 0L
      for (i in 0..<size) {
        val m = animatorList[i]
        val startDelay = m.startDelay
        // Counts start delay plus duration: animators of 100+300 ms and 0+250 ms give 400 ms. An
        // empty list gives 0.
        maxtime = max(maxtime, startDelay + m.getDuration())
      }

      val a = ValueAnimator.ofInt(0, 0)
      a.setDuration(maxtime)
      // The filler goes in at index 0 of the caller's list, so the list passed in grows by one.
      animatorList.add(0, a)
      set.playTogether(animatorList)
    }

    fun requireNonNull(o1: Any?, o2: Any?): Any {
      if (o1 == null) {
        throw NullPointerException("$o2")
      }
      return o1
    }

    fun requireNotEmpty(s: String?, o: Any?): String {
      // isEmpty is true for null as well, so the !! below cannot throw.
      if (TextUtils.isEmpty(s)) {
        throw IllegalArgumentException("$o")
      }
      return s!!
    }

    @Throws(IllegalArgumentException::class)
    fun hexDigitValue(c: Char): Int {
      // Either case works, so B and b both give 11.
      return when (c) {
        in '0'..'9' -> c - '0'
        in 'a'..'f' -> c - 'a' + 10
        in 'A'..'F' -> c - 'A' + 10
        else -> throw IllegalArgumentException("Unexpected hex digit: $c")
      }
    }
  }
}
