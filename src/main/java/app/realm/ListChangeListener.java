package app.realm;

import io.realm.RealmChangeListener;
import io.realm.u78f;
import io.realm.u79f;
import io.realm.u7a3;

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
        u78f results = (u7a3) obj;
        // Emptiness is judged from the wrapper's own items, not the delivered results, so Ԭ() is
        // skipped when the wrapper is empty.
        listResultWrapper.update(!listResultWrapper.items.isEmpty() ? (u79f) results.Ԭ() : null);
    }
}
