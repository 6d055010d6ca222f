/*
 * Realm transaction that sets the saved flag on the extra-info rows of many texts at once, and
 * creates any row that is missing with that flag.
 */
package app.db;

import com.midalia.core.mvvm.model.data.database.extrainfo.CoreTextExtraInfoEntity;

import io.realm.Realm;
import io.realm.RealmQuery;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SaveExtraInfoListTransaction implements Realm.Transaction {
    public final List textIdList;
    public final boolean saved;

    @Override
    public final void execute(Realm realm) {
        List list = this.textIdList;
        boolean isSaved = this.saved;
        Intrinsics.checkNotNullParameter(list, "$textIdList");
        // Each element is read as a Number and narrowed with intValue, so a Long 7 becomes id 7.
        // An empty list writes nothing, and a null list throws before the loop starts.
        for (Number number : (List<Number>) list) {
            int intValue = number.intValue();
            RealmQuery query = realm.where(CoreTextExtraInfoEntity.class);
            query.equalTo("id", intValue);
            CoreTextExtraInfoEntity entity = (CoreTextExtraInfoEntity) query.findFirst();
            if (entity == null) {
                entity = new CoreTextExtraInfoEntity(intValue, isSaved);
            } else {
                entity.setSaved(isSaved);
            }
            // insertOrUpdate runs in both branches: it writes a new row, or writes the found row
            // back under its id.
            realm.insertOrUpdate(entity);
        }
    }

    public SaveExtraInfoListTransaction(List textIdList, boolean saved) {
        this.textIdList = textIdList;
        this.saved = saved;
    }
}
