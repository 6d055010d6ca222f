/*
 * Binds one book row, showing the title or, for the user's default book, a localized label with a
 * cover icon, and routes debounced taps, long presses and throttled star taps to callbacks with
 * the book last bound. Reading progress and saved state come from an extra info source for each
 * book id, kept in the listener's cache so rows showing the same book reuse one source. Each bind
 * removes the observer this holder registered before, then observes the current book's source with
 * the host activity as owner, so bind needs the holder attached to an activity.
 */
package app.ui.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.util.containsKey
import androidx.core.util.set
import app.activity.BaseComponentActivity
import app.base.CoreActivity
import books.Book
import content.ContentType
import app.core3.debounceClicks
import app.core3.inflaterOf
import app.core3.languageResources
import app.core3.observeClicks
import app.core3.setVisible
import app.core3.throttleClicks
import app.observers.ExtraInfoHolder
import app.observers.ObserverConsumer
import app.realm.ListResultWrapper
import org.garratra.dict.R
import org.garratra.dict.databinding.HolderItemBookBinding
import org.garratra.mvvm.model.data.database.user.BookExtraInfo

/** The holder's cache of extra info sources, one per book id. */
private val ExtraInfoHolder.extraInfoCache get() = getExtraInfoCache()

class BookHolder(parent: ViewGroup, private val listener: ExtraInfoHolder) : BaseComponentActivity<HolderItemBookBinding>(
        HolderItemBookBinding::class.java.getMethod(
                "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
        ).invoke(null, parent.inflaterOf(), parent, false) as HolderItemBookBinding
) {
    // Star text colors as color ints: highlightColor when the book is saved, normalColor
    // otherwise.
    private val highlightColor: Int = -6322688
    private val normalColor: Int = 1079734176
    private var book: Book? = null
    /** The source and observer this holder last registered, so a rebind removes only its own. */
    private var extraInfoSource: ListResultWrapper<BookExtraInfo>? = null
    private var extraInfoObserver: ObserverConsumer? = null

    // Each callback reads book at tap time, so taps before the first bind, or with a null
    // callback, do nothing.
    init {
        viewBinding.container.debounceClicks {
            book?.let { onItemClick?.invoke(it) }
        }
        viewBinding.container observeClicks {
            book?.let { onItemLongClick?.invoke(it) }
        }
        viewBinding.tvIconStar.throttleClicks(500L, 3) {
            book?.let { onStarClick?.invoke(it) }
        }
    }

    fun bind(book: Book) {
        this.book = book
        if (book.category == ContentType.UserDefault) {
            viewBinding.ivIconCover.setVisible(true)
            viewBinding.tvTitle.text = languageResources.getString(R.string.view_my_book_block)
        } else {
            viewBinding.ivIconCover.setVisible(false)
            viewBinding.tvTitle.text = book.title
        }

        // Throws if the holder has no activity yet; that activity is the lifecycle owner for the
        // observation below.
        val owner: CoreActivity<*> = activity!!
        val bookId = book.bookId
        // Drops this holder's observer on the book it showed before; other holders keep theirs.
        extraInfoObserver?.let { extraInfoSource?.removeObserver(it) }
        // Reuse the cached extra info source of this book, creating it on first use
        val extraInfo = if (listener.extraInfoCache.containsKey(bookId)) {
            listener.extraInfoCache[bookId]
        } else {
            listener.lazyCache.value.loadBookExtraInfo(bookId).also { listener.extraInfoCache[bookId] = it }
        }
        extraInfo.apply {
            removeObservers(owner)
            val observer = ObserverConsumer({ data: BookExtraInfo? ->
                val speed = data?.speed ?: 0F
                val saved = data?.saved ?: false

                // Truncates to a whole percent: a speed of 0.756 becomes 75, shown both as bar
                // progress and as text.
                val speedInt = (speed * 100F).toInt()
                viewBinding.progressBar.progress = speedInt
                viewBinding.tvCompleteRate.text = "$speedInt"
                viewBinding.tvIconStar.text = languageResources.getString(if (saved) R.string.icon_star_solid else R.string.icon_star_stroke)
                viewBinding.tvIconStar.setTextColor(if (saved) highlightColor else normalColor)
            }, 0)
            extraInfoSource = this
            extraInfoObserver = observer
            observe(owner, observer)
        }
    }

    var onItemClick: ((Book) -> Unit)? = null
    var onItemLongClick: ((Book) -> Unit)? = null
    var onStarClick: ((Book) -> Unit)? = null

    companion object COMPANION
}
