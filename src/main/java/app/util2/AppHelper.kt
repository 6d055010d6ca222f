/*
 * Holds stateless helpers: fixed attribute-id arrays, an index mapping, Flurry calls gated on the
 * SDK level, reflection lookups and Gson element reading and writing. The reflection helpers
 * chain: findClass gives a Class, findDeclaredMethod or findPublicMethod a Method, and
 * invokeMethod a result. Each of these returns null on failure, so a caller checks for null at
 * every step. Each first asks CrashShieldHandler about this class and backs off while it reports
 * crashing. logEvent and setUserId both call isSdkSupported first.
 */
package app.util2

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import android.view.View
import com.flurry.android.FlurryAgent
import com.google.gson.JsonElement
import com.google.gson.JsonIOException
import com.google.gson.JsonNull
import com.google.gson.JsonSyntaxException
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.bind.TypeAdapters
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.google.gson.stream.MalformedJsonException
import org.garratra.dict.R
import java.io.EOFException
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Locale
import java.util.TreeSet

/**
 * Every object here yields a new empty TreeSet; with natural ordering, adding an element that is
 * not Comparable throws ClassCastException. The library interfaces R8 had merged in (a view
 * callback, a flag supplier, a no-op hook) are dropped: nothing calls them through this object.
 */
object AppHelper : ObjectConstructor<Any> {
    /**
     * Log tag for the error that isSdkSupported writes.
     */
    private const val FLURRY_AGENT = "FlurryAgent"

    /**
     * Twelve attribute ids in a fixed order: the three framework ones, then nine of the app's own.
     */
    @JvmField
    val RECYCLER_ATTRS = intArrayOf(
        android.R.attr.orientation,
        android.R.attr.clipToPadding,
        android.R.attr.descendantFocusability,
        R.attr.fastScrollEnabled,
        R.attr.fastScrollHorizontalThumbDrawable,
        R.attr.fastScrollHorizontalTrackDrawable,
        R.attr.fastScrollVerticalThumbDrawable,
        R.attr.fastScrollVerticalTrackDrawable,
        R.attr.layoutManager,
        R.attr.reverseLayout,
        R.attr.spanCount,
        R.attr.stackFromEnd
    )
    /**
     * Sixteen of the app's own attribute ids, all prefixed lottie_.
     */
    @JvmField
    val LOTTIE_ATTRS = intArrayOf(
        R.attr.lottie_autoPlay,
        R.attr.lottie_cacheComposition,
        R.attr.lottie_colorFilter,
        R.attr.lottie_enableMergePathsForKitKatAndAbove,
        R.attr.lottie_fallbackRes,
        R.attr.lottie_fileName,
        R.attr.lottie_imageAssetsFolder,
        R.attr.lottie_loop,
        R.attr.lottie_progress,
        R.attr.lottie_rawRes,
        R.attr.lottie_renderMode,
        R.attr.lottie_repeatCount,
        R.attr.lottie_repeatMode,
        R.attr.lottie_scale,
        R.attr.lottie_speed,
        R.attr.lottie_url
    )
    @JvmField
    val ORIENTATION_ATTRS = intArrayOf(android.R.attr.orientation)

    /**
     * Maps 0 through 6 to 1 through 7, and every other input gives 0. For example, 3 yields 4
     * while 7 and -1 yield 0.
     */
    @JvmStatic
    fun toOneBasedIndex(zeroBasedIndex: Int): Int {
        return when (zeroBasedIndex) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            5 -> 6
            6 -> 7
            else -> 0
        }
    }

    /**
     * Below API level 16 it logs one error, "Device SDK Version older than 16", formatted with the
     * default locale.
     */
    @JvmStatic
    fun isSdkSupported(): Boolean {
        if (android.os.Build.VERSION.SDK_INT < 16) {
            android.util.Log.e(FLURRY_AGENT, String.format(Locale.getDefault(), "Device SDK Version older than %d", 16))
            return false
        }
        return true
    }

    @JvmStatic
    fun findClass(className: String): Class<*>? {
        // While CrashShieldHandler.isObjectCrashing is true for this class, each reflection helper returns null without
        // trying.
        if (CrashShieldHandler.isObjectCrashing(AppHelper::class.java)) {
            return null
        }
        try {
            // Class.forName with one argument also initializes the class, so a failing static
            // initializer lands in the Throwable branch.
            return Class.forName(className)
        } catch (e: ClassNotFoundException) {
            // An absent class and any other failure both give null; only the latter is passed to
            // CrashShieldHandler.handleThrowable.
            return null
        } catch (throwable: Throwable) {
            CrashShieldHandler.handleThrowable(throwable, AppHelper::class.java)
            return null
        }
    }

    /**
     * Finds only methods declared on clazz itself, of any visibility, and never inherited ones. A
     * missing method gives null quietly, while other failures are reported first.
     */
    @JvmStatic
    fun findDeclaredMethod(clazz: Class<*>, methodName: String, vararg parameterTypes: Class<*>): Method? {
        if (CrashShieldHandler.isObjectCrashing(AppHelper::class.java)) {
            return null
        }
        try {
            try {
                return clazz.getDeclaredMethod(methodName, *parameterTypes)
            } catch (e: NoSuchMethodException) {
                return null
            }
        } catch (throwable: Throwable) {
            CrashShieldHandler.handleThrowable(throwable, AppHelper::class.java)
            return null
        }
    }

    /**
     * getMethod finds only public methods, but it includes inherited ones.
     */
    @JvmStatic
    fun findPublicMethod(clazz: Class<*>, methodName: String, vararg parameterTypes: Class<*>): Method? {
        if (CrashShieldHandler.isObjectCrashing(AppHelper::class.java)) {
            return null
        }
        try {
            try {
                return clazz.getMethod(methodName, *parameterTypes)
            } catch (e: NoSuchMethodException) {
                return null
            }
        } catch (throwable: Throwable) {
            CrashShieldHandler.handleThrowable(throwable, AppHelper::class.java)
            return null
        }
    }

    /**
     * Invokes method on instance cast to clazz, or with a null receiver when instance is null.
     * Access and target failures give null unreported, while a ClassCastException from the cast is
     * reported. A null result can therefore mean a void method, a null return or a failure.
     */
    @JvmStatic
    fun invokeMethod(clazz: Class<*>, method: Method, instance: Any?, vararg args: Any): Any? {
        if (CrashShieldHandler.isObjectCrashing(AppHelper::class.java)) return null
        try {
            var castInstance: Any? = null
            if (instance != null) castInstance = clazz.cast(instance)
            try {
                return method.invoke(castInstance, *args)
            } catch (e: IllegalAccessException) {
                return null
            } catch (e: InvocationTargetException) {
                return null
            }

        } catch (throwable: Throwable) {
            CrashShieldHandler.handleThrowable(throwable, AppHelper::class.java)
            return null
        }
    }

    @JvmStatic
    fun logEvent(eventName: String, parameters: Map<*, *>?): Int {
        // Returns 1 (the failed status, statuses counted from 1) when the SDK is unsupported;
        // otherwise passes on Flurry's status.
        if (!isSdkSupported()) return 1
        @Suppress("UNCHECKED_CAST")
        return FlurryAgent.logEvent(eventName, parameters as Map<String, String>?).ordinal + 1
    }

    @JvmStatic
    fun readJsonElement(reader: JsonReader): JsonElement {
        // isEmpty stays true only when peek itself reaches end of input. An EOFException after
        // peek means the document was cut short, and it becomes a JsonSyntaxException.
        var isEmpty = true
        try {
            reader.peek()
            isEmpty = false
            return TypeAdapters.JSON_ELEMENT.read(reader)
        } catch (e: EOFException) {
            // An empty document reads as JsonNull instead of failing.
            if (isEmpty) {
                return JsonNull.INSTANCE
            }
            throw JsonSyntaxException(e)
        } catch (e: MalformedJsonException) {
            // MalformedJsonException extends IOException, so this catch must come before the
            // IOException one or bad syntax would be reported as an I/O failure.
            throw JsonSyntaxException(e)
        } catch (e: IOException) {
            throw JsonIOException(e)
        } catch (e: NumberFormatException) {
            throw JsonSyntaxException(e)
        }
    }

    @JvmStatic
    fun setUserId(userId: String?) {
        // Nothing is sent on unsupported devices, and a null userId goes to Flurry unchanged.
        if (!isSdkSupported()) return
        FlurryAgent.setUserId(userId)
    }

    @JvmStatic
    fun writeJsonElement(element: JsonElement, writer: JsonWriter) {
        // Writes the element through Gson's built-in JsonElement adapter, with no special handling
        // for empty input.
        TypeAdapters.JSON_ELEMENT.write(writer, element)
    }

    override fun construct(): Any {
        return TreeSet<Any>()
    }
}
