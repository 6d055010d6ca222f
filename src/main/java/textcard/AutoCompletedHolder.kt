/*
 * Inflates an autocomplete row by calling the binding's static inflate(LayoutInflater, ViewGroup,
 * Boolean) through reflection with attachToParent false, then forwards debounced root clicks to
 * onItemClick. Callers must set query and position first, because a click is dropped while the
 * adapter position is null or either field is unset.
 */
package textcard

import android.view.LayoutInflater
import android.view.ViewGroup
import app.activity.BaseComponentActivity
import app.core3.debounceClicks
import app.core3.inflaterOf
import app.viewmodel4.ExtraInfoViewModel
import org.garratra.dict.databinding.HolderItemSearchAutoCompletedBinding

class AutoCompletedHolder(parent: ViewGroup, val adapter: ExtraInfoViewModel) : BaseComponentActivity<HolderItemSearchAutoCompletedBinding>(HolderItemSearchAutoCompletedBinding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType).invoke(null, parent.inflaterOf(), parent, false) as HolderItemSearchAutoCompletedBinding) {
    var query: String? = null
    var position: Int? = null
    var onItemClick: Function2<String, Int, kotlin.Unit>? = null
    companion object {
    }

    init {
		this.viewBinding.rootLayout.debounceClicks {
			if (this.getAdapterPositionOrNull() != null) {
				// Copying the mutable properties into locals lets the null check smart-cast them
				// to non-null.
				val query = query
				val position = position
				if (query != null && position != null) {
					this.onItemClick?.invoke(query, position)
				}

			}

		}

    }

}
