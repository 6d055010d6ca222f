/*
 * Success callback that passes the loaded TextInfoData list to listItems unchanged.
 */
package app.state

import app.emit.emitValue
import app.text.data.TextInfoData

class ListSetAction(private val store: ListStore) : ((List<TextInfoData>) -> Unit) {
    override fun invoke(data: List<TextInfoData>) {
        store.listItems.emitValue(data)
    }
}
