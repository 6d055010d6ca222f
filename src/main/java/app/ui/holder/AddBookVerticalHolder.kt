/*
 * Inflates the vertical add-book item layout the same reflective way and forwards debounced
 * add-button taps to onAddClick. The owner can hide the button once enough items are visible, and
 * create is a factory for the constructor.
 */
package app.ui.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.activity.BaseComponentActivity
import app.core3.debounceClicks
import app.core3.inflaterOf
import app.core3.setVisible
import org.garratra.dict.databinding.HolderItemAddBookVerticalBinding

class AddBookVerticalHolder(parent: ViewGroup) : BaseComponentActivity<HolderItemAddBookVerticalBinding>(
        HolderItemAddBookVerticalBinding::class.java.getMethod("inflate",
                LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java).invoke(null, parent.inflaterOf(), parent, false) as HolderItemAddBookVerticalBinding
) {

    init {
        viewBinding.llBtnAdd.debounceClicks {
            onAddClick?.invoke()
        }
    }

    /**
     * The button is visible only below five: a count of 4 shows it, and 5 or more hides it.
     */
    fun updateAddButton(visibleCount: Int) {
        viewBinding.llBtnAdd.setVisible(visibleCount < 5)
    }

    var onAddClick: (() -> Unit)? = null

    companion object CREATOR {
        fun create(parent: ViewGroup) = AddBookVerticalHolder(parent)
    }
}
