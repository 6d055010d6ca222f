/*
 * Inflates a mini text card by calling the binding's static inflate method through reflection, not
 * attached to the parent. Debounced root clicks are reported to onItemClick with the bound
 * TextInfoData. Nothing happens while the adapter position is null, item is unset or no listener
 * is set.
 */
package textcard

import android.view.LayoutInflater
import android.view.ViewGroup
import app.activity.BaseComponentActivity
import app.core3.debounceClicks
import app.core3.inflaterOf
import app.text.data.TextInfoData
import app.viewmodel4.ExtraInfoViewModel
import org.garratra.dict.databinding.HolderItemTextCardMiniBinding

class TextCardMiniHolder(parent: ViewGroup, val adapter: ExtraInfoViewModel) : BaseComponentActivity<HolderItemTextCardMiniBinding>(HolderItemTextCardMiniBinding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType).invoke(null, parent.inflaterOf(), parent, false) as HolderItemTextCardMiniBinding) {
    var item: TextInfoData? = null
    var onItemClick: Function1<TextInfoData, kotlin.Unit>? = null
    companion object {
    }

    init {
		this.viewBinding.rootLayout.debounceClicks {
			if (this.getAdapterPositionOrNull() != null) {
				if (item != null) {
					// The property is re-read with !! because a mutable var cannot be smart-cast
					// after the null check.
					this.onItemClick?.invoke(item!!)
				}

			}

		}

    }

}
