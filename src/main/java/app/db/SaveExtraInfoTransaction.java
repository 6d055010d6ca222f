/*
 * Realm transaction that sets the saved flag on one text's extra-info row, and creates the row
 * with that flag when no row has the id.
 */
package app.db;

import com.midalia.core.mvvm.model.data.database.extrainfo.CoreTextExtraInfoEntity;

import io.realm.Realm;
import io.realm.RealmQuery;

public final class SaveExtraInfoTransaction implements Realm.Transaction {
    public final int textId;
    public final boolean saved;

    @Override
    public final void execute(Realm realm) {
        int id = this.textId;
        boolean isSaved = this.saved;
        RealmQuery query = realm.where(CoreTextExtraInfoEntity.class);
        query.equalTo("id", id);
        CoreTextExtraInfoEntity entity = (CoreTextExtraInfoEntity) query.findFirst();
        if (entity == null) {
            entity = new CoreTextExtraInfoEntity(id, isSaved);
        } else {
            entity.setSaved(isSaved);
        }
        // The new entity and the updated one both go through insertOrUpdate, so the id acts as the
        // key in either case.
        realm.insertOrUpdate(entity);
    }

    public SaveExtraInfoTransaction(int textId, boolean saved) {
        this.textId = textId;
        this.saved = saved;
    }
}
