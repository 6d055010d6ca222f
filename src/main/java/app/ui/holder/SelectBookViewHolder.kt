package app.ui.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.activity.BaseComponentActivity
import app.core3.debounceClicks
import app.core3.inflaterOf
import books.Book
import org.garratra.dict.databinding.HolderItemSelectBookBinding

/**
 * A row of the book picker: shows a book's title and hands the book to [onClick] when tapped.
 */
class SelectBookViewHolder(parent: ViewGroup) : BaseComponentActivity<HolderItemSelectBookBinding>(
        HolderItemSelectBookBinding::class.java.getMethod("inflate",
                LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java).invoke(null, parent.inflaterOf(), parent, false) as HolderItemSelectBookBinding
) {
    private var book: Book? = null

    /** Read at tap time; taps before bind or while it is null do nothing. */
    var onClick: ((Book) -> Unit)? = null

    /** onClick under the name the move dialog sets. */
    var onItemClick: ((Book) -> Unit)?
        get() = onClick
        set(value) {
            onClick = value
        }

    init {
        viewBinding.rootLayout.debounceClicks {
            book?.let { onClick?.invoke(it) }
        }
    }

    fun bind(book: Book) {
        this.book = book
        viewBinding.title.text = book.title
    }

    fun onBindViewHolder(book: Book) = bind(book)

    companion object CREATOR {
        fun create(parent: ViewGroup) = SelectBookViewHolder(parent)
    }
}
