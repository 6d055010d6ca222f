package app.state

import app.emit.emitValue
import app.text.data.MimeTecData

/**
 * Wired as onSuccess; passes the loaded MimeTecData to items unchanged.
 */
class ItemSetAction(private val store: ItemStore) : ((MimeTecData) -> Unit) {
    override fun invoke(data: MimeTecData) {
        store.items.emitValue(data)
    }
}
