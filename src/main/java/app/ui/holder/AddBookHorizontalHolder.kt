/*
 * Inflates the horizontal add-book item layout into the given parent by calling the binding's
 * static inflate method through reflection, without attaching it, and forwards debounced taps on
 * the add button to onAddClick.
 */
package app.ui.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.activity.BaseComponentActivity
import app.core3.debounceClicks
import app.core3.inflaterOf
import org.garratra.dict.databinding.HolderItemAddBookHorizontalBinding

class AddBookHorizontalHolder(parent: ViewGroup) : BaseComponentActivity<HolderItemAddBookHorizontalBinding>(
        HolderItemAddBookHorizontalBinding::class.java.getMethod("inflate",
                LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java).invoke(null, parent.inflaterOf(), parent, false) as HolderItemAddBookHorizontalBinding
) {

    init {
        viewBinding.llBtnAdd.debounceClicks {
            onAddClick?.invoke()
        }
    }

    /**
     * Read on each tap, so it can be set after construction; while null, taps do nothing.
     */
    var onAddClick: (() -> Unit)? = null

    companion object CREATOR
}
