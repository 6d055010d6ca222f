/*
 * Realm transaction that inserts one search-history entity built from the text and the optional
 * caption, video and speaking ids, with the current time in milliseconds as its inquiry time.
 */
package app.history;

import com.midalia.core.mvvm.model.data.database.pool.CoreTextSearchHistoryExtraInfoEntity;

import io.realm.Realm;

import kotlin.jvm.internal.Intrinsics;

public final class InsertSearchHistoryTransaction implements Realm.Transaction {
    public final String text;
    public final Integer captionId;
    public final Integer videoId;
    public final Integer speakingId;

    @Override
    public final void execute(Realm realm) {
        String str = this.text;
        Integer num = this.captionId;
        Integer num2 = this.videoId;
        Integer num3 = this.speakingId;
        Intrinsics.checkNotNullParameter(str, "$text");
        // insert always adds a new row, so repeating the same search stores duplicates, and the
        // time is taken when the transaction runs, not when it is built.
        realm.insert(new CoreTextSearchHistoryExtraInfoEntity(str, num, num2, num3, System.currentTimeMillis()));
    }

    public InsertSearchHistoryTransaction(String str, Integer num, Integer num2, Integer num3) {
        this.text = str;
        this.captionId = num;
        this.videoId = num2;
        this.speakingId = num3;
    }
}
