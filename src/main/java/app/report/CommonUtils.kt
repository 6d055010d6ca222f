/*
 * Collects static helpers for an Android app: finishing activities with chosen transitions,
 * coloring system bars by API level, resolving theme attributes, color math, small collection
 * builders, and diffing two JSON objects into a change set. mergeJson and putArrayDiff work
 * together: mergeJson walks the new object's keys recursively and hands arrays to putArrayDiff,
 * which records additions and removals under suffixed keys. The PublishSubject helpers wrap values
 * in ViewState, and toLiveData forwards each emission into a MutableLiveData whose subscription
 * the caller's CompositeDisposable owns. An instance of the class serves three interfaces: an
 * equality check, a Glide encoder that writes a ByteBuffer to a file, and a zxing Writer that
 * parses hints and then throws.
 */
package app.report

import state.ViewState
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewParent
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.MutableLiveData
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.Writer
import com.bumptech.glide.util.ByteBufferUtil as FileWriter
import com.google.zxing.common.BitMatrix
import statusbar.StatusBarHelper
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options as RequestOptions
import com.google.android.material.resources.MaterialAttributes as ThemeResolver
import androidx.core.graphics.ColorUtils as ColorMath
import com.google.android.material.shape.MaterialShapeDrawable as RoundedDrawable
import io.reactivex.rxjava3.internal.functions.Functions as FlagConsumer
import kotlin.jvm.internal.iterator as ArrayIterator
import subjects.PublishSubject
import androidx.core.view.ViewCompat
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.util.functional.TwoArgFunction
import io.reactivex.rxjava3.internal.observers.LambdaObserver as ConsumerObserver
import org.garratra.dict.R
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The companion holds the helpers, and an instance only serves the three interface methods;
 * defaultInstance provides one ready-made.
 */
class CommonUtils() : Writer, TwoArgFunction<Any?,Any?,Any?> ,Encoder<Any> {

    /**
     * The owner argument is not stored, so the result is the same as the no-argument constructor.
     */
    constructor(owner: Any?) : this()

    override fun apply(t1: Any?, t2: Any?): Any? {
        // Compares with ==, so it calls equals and treats two nulls as equal; the Boolean result
        // is returned as Any?.
        return t2==t1
    }
    companion object{
        /** A log tag for an object: its class's simple name. */
        @JvmStatic
        fun getTag(any: Any?): String = any?.javaClass?.simpleName ?: "null"



        /**
         * Only a MaterialShapeDrawable background gets the corner size; any other background, or
         * none, is left as it is.
         */
        fun setBackgroundRadius(view: View, radius: Float) {
            view.background.let {
                if(it is RoundedDrawable){
                    it.setCornerSize(radius)
                }
            }
        }

        /**
         * Check if we're being called on the main thread.
         */
        fun isMainThread(): Boolean {
            // True only when the calling thread's Looper is the main Looper; a thread with no
            // Looper gets null and so false.
            return Looper.myLooper() == Looper.getMainLooper()
        }
    
        /** The XYZ array isLightColor reuses on each thread. */
        private val tempArray = ThreadLocal<DoubleArray>()
    
    
        inline fun <T> emitValue(subject: PublishSubject<ViewState<T>>, value: Any?) {
            // The cast to T? is unchecked, so a value of the wrong type reaches observers without
            // failing here.
            subject.onNext(ViewState.Success(value as T?))
        }
    
        inline fun <T> emitError(subject: PublishSubject<ViewState<T>>, code: Int, message: String?) {
            subject.onNext(ViewState.Failure(code, message))
        }
    
        inline fun <T> emitComplete(subject: PublishSubject<ViewState<T>>) {
            // Completion is signalled by pushing a Loading state, not by completing the subject,
            // so the subject keeps accepting values.
            subject.onNext(ViewState.Loading())
        }
    
    
        inline fun <reified T : Any> toLiveData(
            subject: PublishSubject<ViewState<T>>,
            compositeDisposable: CompositeDisposable
        ): MutableLiveData<ViewState<T>> {
            val liveData = MutableLiveData<ViewState<T>>()
            // Each emission sets liveData.value, which LiveData allows only on the main thread, so
            // the subject must emit there; an onError goes to the missing-error handler because no
            // error callback is supplied.
            val observer = ConsumerObserver(
                { it: ViewState<T> -> liveData.value = it },
                FlagConsumer.ON_ERROR_MISSING, FlagConsumer.EMPTY_ACTION, FlagConsumer.emptyConsumer()
            )
            subject.subscribe(observer)
            // Adding the observer ties the subscription to the caller's CompositeDisposable, and
            // clearing that container stops updates to this LiveData.
            compositeDisposable.add(observer)
            return liveData
        }
    
    
        inline fun finishWithoutAnimation(activity: Activity) {
            activity.run {
                finish()
                // overridePendingTransition must follow finish to replace the close animation; 0,
                // 0 means no animation at all.
                overridePendingTransition(0, 0)
            }
        }
    
        inline fun finishAndRemoveTask(activity: Activity) = activity.finishAndRemoveTask()

        inline fun finishWithFade(activity: Activity) {
            activity.run {
                finish()
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
        }
    
        /** Finishes the activity with its default close transition. */
        fun finishActivity(activity: Activity) {
            activity.finish()
        }

        /** finishActivity under the name the dynamic-link screen calls. */
        fun finishWithAnimation(activity: Activity) = finishActivity(activity)

        @JvmStatic
        inline fun finishWithRightClose(activity: Activity) {
            activity.run {
                finish()
                overridePendingTransition(
                    R.anim.anim_window_right_close_in,
                    R.anim.anim_window_right_close_out
                )
            }
        }
    
    
        /** Finishes the activity with the left-hand close transition. */
        @JvmStatic
        fun finishWithLeftClose(activity: Activity) {
            activity.finish()
            // Same order as finishWithRightClose: finish first, then the transition pair for the
            // left-hand close.
            activity.overridePendingTransition(R.anim.anim_window_left_close_in, R.anim.anim_window_left_close_out)
        }

        /**
         * Starts as null and is a var for callers to set; defaultInstance, by contrast, is created
         * once when the companion initializes.
         */
        var sharedInstance : CommonUtils?=null
        val defaultInstance  = CommonUtils()
        
    
        fun hideKeyboard(activity: Activity) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Without a focused view there is no window token to pass, so the method returns and
            // the keyboard stays as it is.
            val view = activity.currentFocus ?: return
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    
        /**
         * Builds the changes from oldJSON to newJSON: keys that are new or changed in newJSON are
         * written to targetJSON (or to a fresh object), and nested objects recurse. A null old
         * returns null, and a null new returns targetJSON unchanged. Keys present only in oldJSON
         * are not reported. Example: old {a:1, b:{c:1, d:2}} and new {a:1.0, b:{c:1, d:3}, e:"x"}
         * give {b:{d:3}, e:"x"}.
         */
        fun mergeJson(oldJSON: JSONObject?, newJSON: JSONObject?, targetJSON: JSONObject?, excludeItems: MutableSet<String>?):JSONObject?{
            if (oldJSON == null) return null
            if (newJSON == null) return targetJSON
            val iter = newJSON.keys()
            val resultJson: JSONObject = targetJSON ?: JSONObject()
            while (iter.hasNext()) {
                try {
                    val key = iter.next()
                    val newInfo = newJSON[key]
                    val oldInfo = if (oldJSON.has(key)) oldJSON[key] else null
                    if(oldInfo!=null){
                        if(newInfo is JSONObject){
                            // getJSONObject throws when the old value under the key is not an
                            // object; the catch below then prints the trace and skips this key.
                            val old = oldJSON.getJSONObject(key)
                            val new = newJSON.getJSONObject(key)
                            // When the target already holds an object under this key, it becomes
                            // the recursion's target, so nested changes are merged into what the
                            // target already has.
                            val t = targetJSON?.let { if(it.has(key)) it.getJSONObject(key) else null }
                            val resultStr = mergeJson(old, new, t, excludeItems).toString()
                            // A sub-object with no changes comes back as "{}" and is left out, so
                            // unchanged sub-objects add no key; otherwise the result is re-parsed
                            // into a new JSONObject.
                            if(resultStr!="{}"){
                                val subObj = JSONObject(resultStr)
                                resultJson.put(key, subObj)
                            }
                        }else if (newInfo is JSONArray) {
                            // If the old value under this key is not an array, getJSONArray throws
                            // and the catch below skips the key.
                            val oldArray = oldJSON.getJSONArray(key)
                            putArrayDiff(key, newInfo, oldArray, resultJson)
                        }else if(excludeItems!=null&&excludeItems.contains(key)){
                            resultJson.put(key,newInfo)
                        }else if (oldInfo != newInfo) {
                            // Numbers are compared as doubles, so 1 and 1.0, which differ under
                            // !=, count as unchanged.
                            if(oldInfo is Number && newInfo is Number){
                                if(oldInfo.toDouble()!=newInfo.toDouble()){
                                    resultJson.put(key, newInfo)
                                }
                            }else {
                                resultJson.put(key, newInfo)
                            }
                        }
                    }else{
                        if (newInfo is JSONObject) {
                            // A new sub-object is copied through its string form, so later edits
                            // to newJSON do not reach the result.
                            val subObj = JSONObject(newInfo.toString())
                            resultJson.put(key, subObj)
                        } else if (newInfo is JSONArray) {
                            // With no old array, every entry becomes an addition.
                            putArrayDiff(key, newInfo, null, resultJson)
                        } else {
                            resultJson.put(key, newInfo)
                        }
                    }
                } catch (e: JSONException) {
                    // A failing key is logged and skipped, and the loop carries on with the
                    // remaining keys.
                    e.printStackTrace()
                }
            }
            return resultJson
        }
    
        /**
         * Records how an array changed: keys already ending in _a or _d are copied whole, and
         * other keys get key_a with entries only in the new array and key_d with entries only in
         * the old one. Example: key "tags", new ["x","y"] and old ["y","z"] put tags_a ["x"] and
         * tags_d ["z"]; identical arrays add nothing.
         */
        fun putArrayDiff(key: String, newArr: JSONArray, oldArr: JSONArray?, resultJson: JSONObject) {
            if(key.endsWith("_a")||key.endsWith("_d")) {
                resultJson.put(key,newArr)
            }else{
                val newValue = JSONArray()
                val delValue = JSONArray()
                for (i in 0 until newArr.length()) {
                    // Entries are compared by their string form, so non-string values are
                    // converted rather than rejected.
                    val v = newArr.getString(i)
                    // Membership is tested by exact match against the entries of the other
                    // array.
                    if (oldArr==null || !arrayContains(oldArr, v)) {
                        newValue.put(v)
                    }
                }
                if(oldArr!=null) {
                    for (i in 0 until oldArr.length()) {
                        val v = oldArr.getString(i)
                        if (!arrayContains(newArr, v)) {
                            delValue.put(v)
                        }
                    }
                }
                // An empty list is dropped, so a suffixed key appears only when something was
                // added or removed.
                if(newValue.toString()!="[]") {
                    resultJson.put(key + "_a", newValue)
                }
                if(delValue.toString()!="[]") {
                    resultJson.put(key + "_d", delValue)
                }
            }
        }

        /**
         * optString turns each entry into its string form, so entries are matched in the same form
         * that getString produces in putArrayDiff.
         */
        private fun arrayContains(arr: JSONArray, v: String): Boolean {
            for (i in 0 until arr.length()) {
                if (arr.optString(i) == v) return true
            }
            return false
        }

        /**
         * Wraps each element's string form in double quotes and appends them in order between
         * brackets; a JSONException stops the loop, and the closing bracket is still added after
         * what was appended.
         */
        fun jsonArrayToString(jsonArray: JSONArray): String {
            var jsonString = "["
            try {
                for (i in 0 until jsonArray.length()) {
                    jsonString += "\"" + jsonArray.getString(i) + "\""
                }
            } catch (ex: JSONException) {
            }
            jsonString += "]"
            return jsonString
        }
    
        /**
         * Colors the status and navigation bars by API level. O and up sets both colors and the
         * light-icon flags directly. M up to O sets only the light status flag and uses
         * StatusBarHelper for the navigation color. Older versions make both bars translucent and
         * paint StatusBarHelper's status bar view.
         */
        fun setSystemBars(activity: Activity, statusColor: Int, isIconDark: Boolean, navColor:Int, isNavDark:Boolean){
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
    
    
                // Resetting to 0 first makes the flags depend only on the arguments, clearing any
                // flag set earlier on the decor view.
                activity.window.decorView.systemUiVisibility = 0
                if (isIconDark) {
                    activity.window.decorView.systemUiVisibility = activity.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
                if (isNavDark) {
                    activity.window.decorView.systemUiVisibility = activity.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                }
                activity.window.statusBarColor = statusColor
                activity.window.navigationBarColor = navColor
            }else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
    
                activity.window.decorView.systemUiVisibility = 0
                if (isIconDark) {
                    activity.window.decorView.systemUiVisibility = activity.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
                activity.window.attributes.flags = activity.window.attributes.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                activity.window.statusBarColor = statusColor
                val statusBarHelper = StatusBarHelper(activity)
                statusBarHelper.apply()
                statusBarHelper.setNavigationBarColor(navColor)
    
            }else {
                activity.window.attributes.flags = activity.window.attributes.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                activity.window.attributes.flags = activity.window.attributes.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                val statusBarHelper = StatusBarHelper(activity)
                if (statusBarHelper.hasStatusBarView) {
                    statusBarHelper.apply {
                        statusBarView.visibility = View.VISIBLE
                    }
                }
                if (statusBarHelper.hasStatusBarView) {
                    statusBarHelper.apply {
                        statusBarView.setBackgroundColor(statusColor)
                    }
                }
                statusBarHelper.apply()
                statusBarHelper.setNavigationBarColor(navColor)
            }
        }
    
        /**
         * Returns the resolved TypedValue's raw data field, or defaultValue when the theme has no
         * value for attrRes.
         */
        fun resolveAttribute(context: Context, attrRes: Int, defaultValue: Int): Int {
            val typedValue = ThemeResolver.resolve(context, attrRes)
            return typedValue?.data ?: defaultValue
        }
    
        /**
         * Unlike resolveAttribute there is no default: a missing attribute throws, with the view's
         * class name in the message.
         */
        fun resolveViewAttribute(view: View, attrRes: Int): Int {
            return ThemeResolver.resolveOrThrow(
                view.context,
                attrRes,
                view.javaClass.canonicalName
            )
        }
    
        /**
         * Backgrounds other than a MaterialShapeDrawable are ignored.
         */
        fun updateBackgroundOffset(view: View) {
            (view.background as? RoundedDrawable)?.let {
                updateScrollOffset(view, it)
            }
        }
    
    
        /**
         * Sums the elevation of each ancestor that is a View, stopping at the first parent that is
         * not a View, and stores the sum as the drawable's parent elevation. Example: a parent at
         * 4 and a grandparent at 2 give 6.
         */
        fun updateScrollOffset(container: View, drawable: RoundedDrawable) {
            // Parent elevation only matters for the elevation overlay, so nothing is computed when
            // the overlay is off.
            if (!drawable.isElevationOverlayEnabled) return
    
            var scrollOffset = 0f
            var parent: ViewParent? = container.parent
            while (parent is View) {
                scrollOffset += ViewCompat.getElevation(parent)
                parent = parent.parent
            }
            drawable.let {
                // The value is written only when it differs from the stored one.
                if(it.parentAbsoluteElevation!=scrollOffset) {
                    it.parentAbsoluteElevation = scrollOffset
                }
            }
        }
    
        fun getStatusBarHeight(activity: Activity): Int {
            val rectangle = Rect()
            val window: Window = activity.window
            window.decorView.getWindowVisibleDisplayFrame(rectangle)
            // The top of the window's visible display frame is taken as the status bar height,
            // measured from the current layout rather than read from a resource.
            return rectangle.top
        }
    
        /**
         * Reads index 0, so the caller must obtain the array with the int attribute first; an
         * unset value throws rather than returning a default.
         */
        fun getIntAttribute(typedArray: TypedArray): Int {
            if (typedArray.hasValue(0)) {
                return typedArray.getInt(0, 0)
            }
            throw IllegalArgumentException("Attribute not defined in set.")
        }
    
        /**
         * Reads index 2, so the boolean attribute must sit third in the set the array was obtained
         * with; an unset value throws.
         */
        fun getBooleanAttribute(typedArray: TypedArray): Boolean {
            if (typedArray.hasValue(2)) {
                return typedArray.getBoolean(2, false)
            }
            throw IllegalArgumentException("Attribute not defined in set.")
        }
    
        fun isMediaUri(uri: Uri?): Boolean {
            // True only for content URIs whose authority is MediaStore's; a null URI is false.
            return uri != null && ContentResolver.SCHEME_CONTENT == uri.scheme && MediaStore.AUTHORITY == uri.authority
        }
    
        /**
         * Scales the overlay's alpha by alphaRatio and composites the result over the background.
         * Example: an overlay alpha of 200 with a ratio of 0.5 becomes alpha 100 before
         * compositing.
         */
        fun blendColor(backgroundColor: Int, overlayColor: Int, alphaRatio: Float): Int {
            val newAlpha = Math.round(Color.alpha(overlayColor) * alphaRatio)
            val modifiedOverlay: Int = ColorMath.setAlphaComponent(overlayColor, newAlpha)
            return ColorMath.compositeColors(modifiedOverlay, backgroundColor)
        }
    
        /**
         * Alpha is ignored, and 0 goes straight to false. Converts sRGB to linear values, computes
         * CIE XYZ into the thread's reusable array, and compares Y/100 with 0.5. Example: white
         * gives Y 100, so 1.0 and true; gray 128 gives a linear value of about 0.216, so false.
         */
        fun isLightColor(color: Int): Boolean {
            if (color != 0) {
                val cache = tempArray
                // Each thread lazily creates its own three-element array, so concurrent callers
                // never share the scratch buffer.
                var tempColor: DoubleArray? = cache.get()
                if (tempColor == null) {
                    tempColor = DoubleArray(3)
                    cache.set(tempColor)
                }
                val red = Color.red(color)
                val green = Color.green(color)
                val blue = Color.blue(color)
                if (tempColor.size != 3) {
                    throw IllegalArgumentException("outXyz must have a length of 3.")
                }
                // sRGB channels to linear values, then to CIE XYZ
                var r = red / 255.0
                // Below 0.04045 the sRGB curve is linear; above it, the gamma expansion applies.
                r = if (r < 0.04045) r / 12.92 else Math.pow((r + 0.055) / 1.055, 2.4)
                var g = green / 255.0
                g = if (g < 0.04045) g / 12.92 else Math.pow((g + 0.055) / 1.055, 2.4)
                var b = blue / 255.0
                b = if (b < 0.04045) b / 12.92 else Math.pow((b + 0.055) / 1.055, 2.4)
                tempColor[0] = (0.1805 * b + (0.3576 * g + 0.4124 * r)) * 100.0
                tempColor[1] = (0.0722 * b + (0.7152 * g + 0.2126 * r)) * 100.0
                tempColor[2] = (b * 0.9505 + (g * 0.1192 + r * 0.0193)) * 100.0
                val luminance = tempColor[1] / 100.0
                return luminance > 0.5
            }
            return false
        }
    
        /**
         * Drops null elements; a call with only nulls yields an empty list.
         */
        inline fun listOfNonNull(vararg elements: Any?): List<Any> = listOfNotNull(*elements)
    
        /**
         * Widens Int to Long and Float to Double so that mixed-width numbers share a type; other
         * values pass through. Example: 3 becomes 3L.
         */
        inline fun normalizeNumber(number: Any) = when (number) {
            is Int -> number.toLong()
            is Float -> number.toDouble()
            else -> number
        }
        
        /**
         * Empty lists become the shared empty list and one-element lists become a new
         * single-element list; larger lists come back as the same object.
         */
        inline fun normalizeList(list: List<Any>): List<Any> = when (list.size) {
            0 -> emptyList()
            1 -> list.singleOrNull()?.let { listOf(it) } ?: emptyList()
            else -> list
        }
    
    
        /**
         * Returns an immutable one-element list, and null is allowed as the element.
         */
        @JvmStatic
        inline fun singletonListOf(element: Any?): List<Any?> = Collections.singletonList(element)
        inline fun <T> singleSetOf(element: T): Set<T> = Collections.singleton(element)
    
        /**
         * No arguments give the shared empty set; otherwise duplicates collapse into a new set.
         */
        fun <T> setOf(vararg elements: T): Set<T> =
                if (elements.size > 0) elements.toSet() else emptySet()

        /**
         * The non-empty result is backed by the vararg array rather than copied.
         */
        fun <T> listOfElements(vararg elements: T): List<T> =
                if (elements.size > 0) elements.asList() else emptyList()
    
        // Rounds up to the next power of two.
        inline fun nextPowerOfTwo(value: Int) =
            1 shl 32 - Integer.numberOfLeadingZeros(value - 1)
        
        
        /**
         * Copies into a new ArrayList, so the result is independent of the vararg array.
         */
        fun arrayListOf(vararg elements: Any):ArrayList<Any>{
            if(elements.isEmpty()) return ArrayList()
            return ArrayList(elements.asList())
        }
        fun arrayIterator(array: Array<Any>): Iterator<Any> {
            return ArrayIterator(array)
        }
        /**
         * The set is sized to the element count, and duplicates collapse.
         */
        fun hashSetOf(vararg elements: Any):HashSet<Any>{
            val t = HashSet<Any>(elements.size)
            t.addAll(elements)
            return t
        }

        /**
         * Always throws ArithmeticException and has no return path.
         */
        fun throwIndexOverflow() {
            throw ArithmeticException("Index overflow has happened.")
        }
    }
    
    override fun encode(data: Any, file: File, options: RequestOptions): Boolean {
        // Glide encoder path: data must be a ByteBuffer or the cast throws; an IOException while
        // writing returns false instead of propagating.
        val data = data as ByteBuffer
        return try {
            FileWriter.toFile(data,file!!)
            true
        } catch (e: IOException) {
            false
        }
    }
    /**
     * Delegates to the hinted overload with an empty hint map.
     */
    override fun encode(contents: String, format: BarcodeFormat, width: Int, height: Int): BitMatrix =
        encode(contents, format, width, height, emptyMap<EncodeHintType, Any>())
    override fun encode(
        contents: String,
        format: BarcodeFormat,
        width: Int, height: Int,
        hints: Map<EncodeHintType, *>
    ): BitMatrix {
        // ISO-8859-1 is the charset unless a CHARACTER_SET hint is given.
        var charSet: Charset = StandardCharsets.ISO_8859_1
        var ecLevel: Int? = null
        var layers: Int? = null
        // Hints are read through toString, so an unknown charset name or a non-numeric level or
        // layer count throws here, before the final exception.
        if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
            charSet = Charset.forName(hints[EncodeHintType.CHARACTER_SET].toString())
        }
        if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
            ecLevel = Integer.parseInt(hints[EncodeHintType.ERROR_CORRECTION].toString())
        }
        if (hints.containsKey(EncodeHintType.AZTEC_LAYERS)) {
            layers = Integer.parseInt(hints[EncodeHintType.AZTEC_LAYERS].toString())
        }
        // The hints are only parsed; encoding is always rejected.
        throw IllegalArgumentException("Can only encode AZTEC, but got ${BarcodeFormat.QR_CODE}")
    }

}

/** [CommonUtils.finishWithRightClose] as the activity's own call. */
fun Activity.finishWithRightClose() = CommonUtils.finishWithRightClose(this)
