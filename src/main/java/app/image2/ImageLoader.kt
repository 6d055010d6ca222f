/*
 * Loads images into ImageView targets through a Glide RequestManager, and returns early when the
 * context is missing or its activity is finishing. The general load method accepts a String or an
 * Int resource id, adds optional placeholders, error images, blur and rounded corners, then starts
 * the request with into. loadResId and loadUrl forward to it with circle defaulting to true.
 * loadCircleResId and loadAvatar bypass that pipeline and use circle-crop options from the
 * companion object, which every instance shares along with a list of URLs that loadAvatar will not
 * fetch.
 */
package app.image2

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment

import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.MultiTransformation

import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class ImageLoader(val requestManager: RequestManager, val context: Context) {

    constructor(activity: Activity) : this(
        Glide.with(activity),
        activity
    )

    /**
     * requireContext throws if the fragment is not attached, so this constructor must run after
     * attachment.
     */
    constructor(fragment: Fragment) : this(
        requestManagerOf(
            fragment
        ),
        fragment.requireContext()
    )

    /**
     * A finishing activity counts as invalid, so loads started during teardown return without
     * touching Glide.
     */
    private fun isContextInvalid(context: Context?): Boolean = when {
        context == null -> true
        context is Activity && context.isFinishing -> true
        else -> false
    }

    fun load(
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
        // Null passes this check because the let yields null and null == true is false, so null is
        // then loaded as a null String. Any other type, such as a Uri, makes the call return
        // without loading.
        if (data?.let { it !is String && it !is Int } == true) return
        if( data is Int){
            requestManager.load(data)
        }else{requestManager.load(data as? String)}.run {

            // On this path, circle only turns off the transition animation; no crop is applied.
            if (circle) transition(GenericTransitionOptions.withNoTransition())
            drawableRes?.let { placeholder(it) }
            targetDrawableRes?.let { placeholder(it) }
            errorRes?.let { error(it) }
            errorDrawable?.let { error(it) }
            // Blur uses nheight as its radius. Corners convert thumbnailSize from dp to pixels, so
            // 8 at density 2.75 gives 22, and use nwith as the margin, or 1 when nwith is 0.
            val drawer = mutableListOf<Any>().apply {
                if (nheight > 0) add(BlurTransformation(nheight))
                if (thumbnailSize > 0) add(
                    RoundedCornersTransformation(
                        (thumbnailSize * context.resources.displayMetrics.density).toInt(),
                        if (nwith != 0) nwith else 1
                    )
                )
            }

            if (drawer.isNotEmpty()) {
                // The cast to List<Nothing> only satisfies MultiTransformation's generic
                // parameter. The transformations run in list order, so blur comes before corners.
                @Suppress("UNCHECKED_CAST")
                apply(
                    RequestOptions().transform(MultiTransformation(drawer as List<Nothing>))
                )
            }

            into(target)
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

    /**
     * Only data and target are used. The image is circle-cropped with the private defaultOptions
     * and shown without a transition.
     */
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
        requestManager.load(data).run {
            transition(GenericTransitionOptions.withNoTransition())
            apply(
                defaultOptions
            ).into(target)
        }
    }

    fun loadAvatar(data: String?, target: ImageView) {
        if (isContextInvalid(context)) return
        // URLs recorded through addUnique are loaded as null
        requestManager.load(data?.takeUnless(seenUrls::contains)).run {
            transition(GenericTransitionOptions.withNoTransition())
            // circleOptions is a public var, so reassigning it changes the crop for every later
            // avatar load in all instances.
            apply(
                circleOptions
            ).into(target)
        }
    }

    /**
     * seenUrls is a plain ArrayList shared by every ImageLoader, with no synchronization, and no
     * method here removes entries.
     */
    companion object UrlRegistry {

        val seenUrls = ArrayList<String>()
        var circleOptions = RequestOptions().circleCrop()
        private val defaultOptions = RequestOptions().circleCrop()

        fun addUnique(s: String) {
            // The linear scan costs time in proportion to the list size on each call, and
            // duplicates are dropped.
            if (!seenUrls.any { it == s }) {
                seenUrls.add(s)
            }
        }

        private fun requestManagerOf(target: Fragment): RequestManager = Glide.with(target)

    }
}
