package app.observers;

import androidx.lifecycle.Observer;

import io.realm.RealmResults;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import org.garratra.mvvm.model.data.database.user.BookExtraInfo;

// Forwards LiveData values to the captured observer; type selects the value kind.
public final class ObserverConsumer implements Observer {
    public final int type;
    public final Function1 observer;

    @Override
    public final void onChanged(Object it) {
        // Type 0 expects BookExtraInfo and every other type a RealmResults; a value of the wrong class
        // fails the cast. Only the observer is null-checked, so a null value is forwarded as is.
        switch (type) {
            case 0:
                {
                    Function1 observer = this.observer;
                    BookExtraInfo bookExtraInfo = (BookExtraInfo) it;
                    Intrinsics.checkNotNullParameter(observer, "$observer");
                    observer.invoke(bookExtraInfo);
                    return;
                }
            default:
                {
                    Function1 observer = this.observer;
                    RealmResults results = (RealmResults) it;
                    Intrinsics.checkNotNullParameter(observer, "$observer");
                    observer.invoke(results);
                    return;
                }
        }
    }

    public ObserverConsumer(Function1 observer, int type) {
        this.type = type;
        this.observer = observer;
    }
}
