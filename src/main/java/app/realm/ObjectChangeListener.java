/*
 * Realm change callback that, on each change, passes the wrapper's own current data back to its
 * update method instead of reading the delivered results.
 */
package app.realm;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

public final class ObjectChangeListener implements RealmChangeListener {
    public final ResultWrapper wrapper;

    public ObjectChangeListener(ResultWrapper resultWrapper) {
        this.wrapper = resultWrapper;
    }

    @Override
    public final void onChange(Object obj) {
        ResultWrapper resultWrapper = this.wrapper;
        RealmResults results = (RealmResults) obj;
        resultWrapper.update(resultWrapper.data);
    }
}
