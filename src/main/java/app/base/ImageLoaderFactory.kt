/*
 * Builds the ImageLoader for a BaseView's lazy coreImageLoader: bound to the host activity when
 * ViewUtils finds one, otherwise built from Glide with the view's context.
 */
package app.base

import android.content.Context
import com.bumptech.glide.Glide
import app.core3.ViewUtils
import app.image2.ImageLoader

internal class ImageLoaderFactory(val view: BaseView<*>) : Function0<ImageLoader> {
    override fun invoke(): ImageLoader {
        return if (ViewUtils.getHostActivity(view) != null) {
            ImageLoader(ViewUtils.getHostActivity(view)!!)
        } else {
            val context: Context = view.context
            ImageLoader(Glide.with(context), context)
        }
    }
}
