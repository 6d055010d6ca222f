package app.realm;

import io.realm.RealmChangeListener;
import io.realm.RealmModel;
import io.realm.RealmResults;

public final class ListChangeListener implements RealmChangeListener {
    public final ListResultWrapper wrapper;

    public ListChangeListener(ListResultWrapper listResultWrapper) {
        this.wrapper = listResultWrapper;
    }

    /**
     * Hands the first result to the wrapper, or null when the wrapper holds no items.
     */
    @Override
    public final void onChange(Object obj) {
        ListResultWrapper listResultWrapper = this.wrapper;
        RealmResults results = (RealmResults) obj;
        // Emptiness is judged from the wrapper's own items, not the delivered results, so Ԭ() is
        // skipped when the wrapper is empty.
        listResultWrapper.update(!listResultWrapper.items.isEmpty() ? (RealmModel) results.first() : null);
    }
}
