package app.caption.ui

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import app.activity.BaseComponentActivity
import app.caption.VideoCaptionsData.Caption
import app.core3.debounceClicks
import org.garratra.dict.databinding.HolderItemVideoCaptionBinding

/**
 * One caption row: title, caption text and cover. A tap hands the row's caption to [onClick].
 */
class CaptionViewHolder(binding: HolderItemVideoCaptionBinding) : BaseComponentActivity<HolderItemVideoCaptionBinding>(binding) {
    var caption: Caption? = null
    var onClick: ((Caption) -> Unit)? = null

    init {
        viewBinding.root.debounceClicks {
            caption?.let { onClick?.invoke(it) }
        }
    }

    companion object {
        fun create(parent: ViewGroup) = CaptionViewHolder(
            HolderItemVideoCaptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}

/** Colours each occurrence of [query] in this text, ignoring case; an empty query colours nothing. */
fun String.highlight(query: String, color: Int): CharSequence {
    val spannable = SpannableString(this)
    if (query.isEmpty()) return spannable
    var start = indexOf(query, ignoreCase = true)
    while (start >= 0) {
        spannable.setSpan(ForegroundColorSpan(color), start, start + query.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        start = indexOf(query, start + query.length, ignoreCase = true)
    }
    return spannable
}
