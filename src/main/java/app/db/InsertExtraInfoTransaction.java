/*
 * Realm transaction that makes sure an extra-info row exists for one text id, and inserts an
 * unsaved row only when the query finds none.
 */
package app.db;

import com.midalia.core.mvvm.model.data.database.extrainfo.CoreTextExtraInfoEntity;

import io.realm.Realm;
import io.realm.RealmQuery;

public final class InsertExtraInfoTransaction implements Realm.Transaction {
    public final int id;

    @Override
    public final void execute(Realm realm) {
        int textId = this.id;
        RealmQuery query = realm.where(CoreTextExtraInfoEntity.class);
        query.equalTo("id", textId);
        // An existing row is left untouched, so running this twice for the same id keeps whatever
        // saved flag the row already has.
        if ((CoreTextExtraInfoEntity) query.findFirst() == null) {
            realm.insertOrUpdate(new CoreTextExtraInfoEntity(textId, false));
        }
    }

    public InsertExtraInfoTransaction(int id) {
        this.id = id;
    }
}
