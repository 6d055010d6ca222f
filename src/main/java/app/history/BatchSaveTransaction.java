/*
 * Realm transactions that apply one list to the database, with kind selecting the job. Kind 0
 * deletes stored search-history entities that exactly match each item. Any other kind upserts one
 * BookExtraInfo per book, copying its counters and saved flag. Both run inside the Realm write
 * transaction that the caller supplies.
 */
package app.history;

import books.Book;

import com.midalia.core.mvvm.model.data.database.pool.CoreTextSearchHistoryExtraInfoEntity;
import com.midalia.core.mvvm.model.data.pool.CoreTextSearchHistoryData;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Case;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.garratra.mvvm.model.data.database.user.BookExtraInfo;

public final class BatchSaveTransaction implements Realm.Transaction {
    public final int kind;
    /**
     * Its element type must match kind: CoreTextSearchHistoryData for 0, Book otherwise.
     */
    public final List items;

    @Override
    public final void execute(Realm realm) {
        switch (kind) {
            case 0: {
                Iterable iterable = this.items;
                Intrinsics.checkNotNullParameter(iterable, "$queue");
                for (CoreTextSearchHistoryData coreTextSearchHistoryData : (Iterable<CoreTextSearchHistoryData>) iterable) {
                    RealmQuery query = realm.where(CoreTextSearchHistoryExtraInfoEntity.class);
                    // All five fields must match for a row to be deleted, and the text comparison
                    // is case-sensitive, so "Apple" never removes "apple".
                    query.equalTo("text", coreTextSearchHistoryData.getText(), Case.SENSITIVE);
                    query.equalTo("captionId", coreTextSearchHistoryData.getCaptionId());
                    query.equalTo("videoId", coreTextSearchHistoryData.getVideoId());
                    query.equalTo("speakingId", coreTextSearchHistoryData.getSpeakingId());
                    Long inquiredAt = coreTextSearchHistoryData.getInquiredAt();
                    // match on inquiredAt, which may be null
                    query.equalTo("inquiredAt", inquiredAt);
                    // Every matching row is deleted, so identical duplicate rows go together, and
                    // an item with no stored match deletes nothing.
                    query.findAll().deleteAllFromRealm();
                }
                return;
            }
            default: {
                Iterable iterable = this.items;
                Intrinsics.checkNotNullParameter(iterable, "$books");
                for (Book data : (Iterable<Book>) iterable) {
                    RealmQuery query = realm.where(BookExtraInfo.class);
                    query.equalTo("id", data.getBookId());
                    BookExtraInfo bookExtraInfo = (BookExtraInfo) query.findFirst();
                    // A book with no stored record gets a new one keyed by its book id; an
                    // existing record is overwritten field by field.
                    if (bookExtraInfo == null) {
                        bookExtraInfo = new BookExtraInfo();
                        bookExtraInfo.setId(data.getBookId());
                    }
                    bookExtraInfo.setToBeReviewedCount(data.getToBeReviewedCount());
                    bookExtraInfo.setInProgressCount(data.getInProgressCount());
                    bookExtraInfo.setAcquiredCount(data.getAcquiredCount());
                    bookExtraInfo.setTotalCount(data.getTotalCount());
                    bookExtraInfo.setCompleteRate(data.getCompleteRate());
                    Book.Meta meta = data.getMeta();
                    // A book without meta is stored as not saved.
                    bookExtraInfo.setSaved(meta == null ? false : meta.getSaved());
                    // insertOrUpdate writes the record whether it was just created or found by id.
                    realm.insertOrUpdate(bookExtraInfo);
                }
                return;
            }
        }
    }

    public BatchSaveTransaction(List list, int classID) {
        this.kind = classID;
        this.items = list;
    }
}
