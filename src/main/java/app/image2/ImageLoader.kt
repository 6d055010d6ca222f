package app.image2

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.fragment.app.u785

import com.bumptech.glide.u528
import com.bumptech.glide.u52a
import com.bumptech.glide.u783

import d4.u784

import java.util.Objects

import z3.u620

class ImageLoader(val requestManager: u783, val context: Context) {

    constructor(activity: Activity) : this(
        u52a.ԩ(activity).Ԩ(activity),
        activity
    )

    constructor(fragment: u785) : this(
        requestManagerOf(
            fragment
        ),
        fragment.ࢱ()
    )

    /**
     * A null context or an Activity that is finishing counts as invalid, and every load method
     * then returns before starting a request.
     */
    private fun isContextInvalid(context: Context?): Boolean = when {
        context == null -> true
        context is Activity && context.isFinishing -> true
        else -> false
    }

    private fun load(
        data: Any?, target: ImageView,
        thumbnailSize: Int = 0,
        nwith: Int = 0,
        nheight: Int = 0,
        circle: Boolean = false,
        @DrawableRes
        drawableRes: Int? = null,
        targetDrawableRes: Drawable? = null,
        @DrawableRes
        errorRes: Int? = null,
        errorDrawable: Drawable? = null
    ) {
        if (isContextInvalid(context)) return
        // Only String, Int or null get past here. Any other type returns without loading, and null
        // takes the String path.
        if (data?.let { it !is String && it !is Int } == true) return
        // An Int goes to the resource overload, and everything else is passed as a nullable
        // String.
        if( data is Int){
            requestManager.ބ(data)
        }else{requestManager.ޅ(data as? String)}.run {

            if (circle) ޢ(u528.Ԩ())
            drawableRes?.let { ވ(it) }
            targetDrawableRes?.let { މ(it) }
            errorRes?.let { ހ(it) }
            errorDrawable?.let { މ(it) }
            val drawer = mutableListOf<Any>().apply {
                if (nheight > 0) add(yf.u37f(nheight))
                // The size is in dp and is converted to pixels. For example, 40 at a density of
                // 2.0 gives 80. An nwith of 0 is sent as 1.
                if (thumbnailSize > 0) add(
                    yf.u528(
                        (thumbnailSize * context.resources.displayMetrics.density).toInt(),
                        if (nwith != 0) nwith else 1
                    )
                )
            }

            // The transform list is applied only when at least one entry was added above.
            if (drawer.isNotEmpty()) {
                @Suppress("UNCHECKED_CAST")
                ޖ(
                    u620().ޑ(h3.u620(drawer as List<Nothing>), true)
                )
            }

            // This comes last so that every option set above applies to the request.
            ޛ(target)
        }
    }

    fun loadResId(
        data: Int, target: ImageView,
        thumbnailSize: Int = 0,
        nwith: Int = 0,
        nheight: Int = 0,
        circle: Boolean = true,
        @DrawableRes
        drawableRes: Int? = null,
        targetDrawableRes: Drawable? = null,
        @DrawableRes
        errorRes: Int? = null,
        errorDrawable: Drawable? = null

    ) = load(data, target, thumbnailSize, nwith, nheight, circle,drawableRes,targetDrawableRes,errorRes,errorDrawable)

    fun loadUrl(
        data: String?, target: ImageView,
        thumbnailSize: Int = 0,
        nwith: Int = 0,
        nheight: Int = 0,
        circle: Boolean = true,
        @DrawableRes
        drawableRes: Int? = null,
        targetDrawableRes: Drawable? = null,
        @DrawableRes
        errorRes: Int? = null,
        errorDrawable: Drawable? = null
    ) = load(data, target, thumbnailSize, nwith, nheight, circle,drawableRes,targetDrawableRes,errorRes,errorDrawable)

    fun loadCircleResId(
        data: Int, target: ImageView,
        thumbnailSize: Int = 0,
        circle: Boolean = true,
        @DrawableRes
        drawableRes: Int? = null,
        targetDrawableRes: Drawable? = null,
        @DrawableRes
        errorRes: Int? = null,
        errorDrawable: Drawable? = null
    ) {
        if (isContextInvalid(context)) return
        requestManager.ބ(data).run {
            ޢ(u528.Ԩ())
            ޖ(
                defaultOptions
            ).ޛ(target)
        }
    }

    fun loadAvatar(data: String?, target: ImageView) {
        if (isContextInvalid(context)) return
        // URLs recorded through addUnique are loaded as null
        requestManager.ޅ(data?.takeUnless(seenUrls::contains)).run {
            ޢ(u528.Ԩ())
            ޖ(
                circleOptions
            ).ޛ(target)
        }
    }

    companion object UrlRegistry {

        /**
         * This list is shared by every ImageLoader, and contains scans the whole list.
         */
        val seenUrls = ArrayList<String>()
        var circleOptions = u620().Ԫ()
        private val defaultOptions = u620().Ԫ()

        /**
         * Duplicates are ignored, so each URL is stored once in insertion order.
         */
        fun addUnique(s: String) {
            if (!seenUrls.any { it == s }) {
                seenUrls.add(s)
            }
        }

        private fun requestManagerOf(target: u785): u783 = u52a.ԩ(target.ޖ()).let {

            // This throws a NullPointerException with this message when ޖ() returns null.
            Objects.requireNonNull(target.ޖ(), "You cannot start a load on a fragment before it " +
                    "is attached or after it is destroyed")
            // When this holds, the manager uses the application context instead of the fragment.
            if (u784.Ԯ()) {
                it.ԩ(target.ޖ().applicationContext)
            } else {
                if (target.ސ() != null) {
                    target.ސ()
                    it.ދ.Ԩ()
                }
                it.ԭ(
                    target.ޖ(),
                    target.ޔ(),
                    target,
                    target.ࡣ()
                )
            }
        }

    }
}
