/*
 * Binds an inflated item layout and turns debounced taps on its container into callbacks for the
 * current item. The binding comes from calling the generated inflate method reflectively with the
 * parent's inflater, without attaching to the parent. Callers set item and both callbacks, and a
 * tap with no item does nothing.
 */
package evranor

import android.view.LayoutInflater
import android.view.ViewGroup
import app.activity.BaseComponentActivity
import app.core3.debounceClicks
import app.core3.inflater
import app.evranor.EvraNorData
import links.LinkHelper
import org.garratra.dict.databinding.HolderItemEvraNorBinding

class EvraNorViewHolder(parent: ViewGroup) :
    BaseComponentActivity<HolderItemEvraNorBinding>(
        HolderItemEvraNorBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, parent.inflater(), parent, false) as HolderItemEvraNorBinding
    ) {

    var onFlagClick: ((String, String, Boolean) -> Unit)? = null
    var onItemClick: ((String, String, String) -> Unit)? = null

    var item: EvraNorData.EvraNorItem? = null

    init {
        viewBinding.container.debounceClicks {
            item?.apply {
                if (type == "app") {
                    onItemClick?.invoke(title, app!!.link!!, app!!.android!!)
                } else if (LinkHelper.shouldOpenInApp(this)) {
                    onFlagClick?.invoke(title, link!!.url!!, link!!.openInApp)
                }
            }
        }
    }

    companion object
}
