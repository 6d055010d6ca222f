package selection

import app.notify.CoreKit
import com.midalia.core.mvvm.model.data.database.extrainfo.CoreTextExtraInfoEntity

/**
 * The saved flag of each text, as the CoreTextExtraInfoEntity rows of the extraInfo realm hold it.
 */
class SelectionState {

    /** False when the text has no row or its row is not saved. */
    fun isSelected(id: Int): Boolean {
        val realm = CoreKit.getInstance().coreDatabase.extraInfoRealm
        val saved = realm.where(CoreTextExtraInfoEntity::class.java).equalTo("id", id).findFirst()?.saved == true
        realm.close()
        return saved
    }
}
