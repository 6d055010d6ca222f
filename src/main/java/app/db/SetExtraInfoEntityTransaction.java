/*
 * Realm transaction that looks up the extra-info row for one text id and hands it back through a
 * shared Ref holder. When no row exists it creates an unsaved one. The caller reads holder.element
 * after the transaction has run.
 */
package app.db;

import com.midalia.core.mvvm.model.data.database.extrainfo.CoreTextExtraInfoEntity;

import io.realm.Realm;
import io.realm.RealmQuery;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SetExtraInfoEntityTransaction implements Realm.Transaction {
    public final Ref.ObjectRef textExtraInfoEntity;
    public final int textId;

    @Override
    public final void execute(Realm realm) {
        Ref.ObjectRef holder = this.textExtraInfoEntity;
        int id = this.textId;
        Intrinsics.checkNotNullParameter(holder, "$textExtraInfoEntity");
        RealmQuery query = realm.where(CoreTextExtraInfoEntity.class);
        query.equalTo("id", id);
        // The assignment inside the test stores the query result, null included; a null holder is
        // then at once replaced by the new entity.
        if ((holder.element = query.findFirst()) == null) {
            CoreTextExtraInfoEntity entity = new CoreTextExtraInfoEntity(id, false);
            // The holder keeps the object passed to insertOrUpdate, not a row read back from the
            // database.
            holder.element = entity;
            realm.insertOrUpdate(entity);
        }
    }

    public SetExtraInfoEntityTransaction(Ref.ObjectRef textExtraInfoEntity, int textId) {
        this.textExtraInfoEntity = textExtraInfoEntity;
        this.textId = textId;
    }
}
