/*
 * Realm transaction that sets the waiting flag on every stored analytics entity whose id equals
 * the insertId of any of the given events.
 */
package app.history;

import com.midalia.core.mvvm.model.data.database.pool.CoreMidaLiaAnalyticExtraInfoEntity;
import com.midalia.core.mvvm.model.data.pool.CoreMidaLiaAnalyticsEventData;

import io.realm.Realm;
import io.realm.RealmResults;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class MarkAnalyticsWaitingTransaction implements Realm.Transaction {
    public final ArrayList events;
    public final boolean waiting;

    @Override
    public final void execute(Realm realm) {
        ArrayList arrayList = this.events;
        boolean z = this.waiting;
        Intrinsics.checkNotNullParameter(arrayList, "$events");
        // All entities are loaded once, and each event then scans all of them, so the work grows
        // as events times entities; ten events against 200 entities make 2000 comparisons.
        RealmResults results = realm.where(CoreMidaLiaAnalyticExtraInfoEntity.class).findAll();
        Iterator it = ((Iterable) arrayList).iterator();
        while (it.hasNext()) {
            Object insertId = ((CoreMidaLiaAnalyticsEventData) it.next()).getInsertId();
            Iterator it2 = results.iterator();
            while (it2.hasNext()) {
                CoreMidaLiaAnalyticExtraInfoEntity coreMidaLiaAnalyticExtraInfoEntity = (CoreMidaLiaAnalyticExtraInfoEntity) it2.next();
                // areEqual compares without failing on null, so an event with a null insertId
                // matches only entities whose id is null.
                if (Intrinsics.areEqual(coreMidaLiaAnalyticExtraInfoEntity.getId(), insertId)) {
                    coreMidaLiaAnalyticExtraInfoEntity.setWaiting(z);
                    // Each match is written back at once; entities that match no event keep their
                    // old flag.
                    realm.insertOrUpdate(coreMidaLiaAnalyticExtraInfoEntity);
                }
            }
        }
    }

    public MarkAnalyticsWaitingTransaction(ArrayList arrayList, boolean z) {
        this.events = arrayList;
        this.waiting = z;
    }
}
