/*
 * Base for plain RecyclerView adapters that expose the application component as dictionaryService.
 */
package dictionary.adapters

import androidx.recyclerview.widget.RecyclerView
import org.garratra.application.DictionaryApplication

abstract class BaseRecyclerAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    val dictionaryService = DictionaryApplication.applicationComponent

    /**
     * Final with an empty body, so no subclass can react to being attached.
     */
    final override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    }
}
