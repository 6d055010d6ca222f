package app.history;

import books.Book;

import com.midalia.core.mvvm.model.data.database.pool.CoreTextSearchHistoryExtraInfoEntity;
import com.midalia.core.mvvm.model.data.pool.CoreTextSearchHistoryData;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.u788;
import io.realm.u78a;
import io.realm.u793;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.garratra.mvvm.model.data.database.user.BookExtraInfo;

/**
 * One transaction serving two batch jobs, selected by kind. 0 walks a queue of search-history
 * records and any other value walks a list of books.
 */
public final class BatchSaveTransaction implements Realm.Transaction {
    public final int kind;
    public final List items;

    @Override
    public final void execute(Realm realm) {
        switch (kind) {
            case 0: {
                Iterable iterable = this.items;
                Intrinsics.checkNotNullParameter(iterable, "$queue");
                // Each queued record is matched on text, captionId, videoId, speakingId and
                // inquiredAt together.
                for (CoreTextSearchHistoryData coreTextSearchHistoryData : (Iterable<CoreTextSearchHistoryData>) iterable) {
                    RealmQuery query = realm.ࢥ(CoreTextSearchHistoryExtraInfoEntity.class);
                    query.Ԫ("text", coreTextSearchHistoryData.getText(), 1);
                    query.ԩ("captionId", coreTextSearchHistoryData.getCaptionId());
                    query.ԩ("videoId", coreTextSearchHistoryData.getVideoId());
                    query.ԩ("speakingId", coreTextSearchHistoryData.getSpeakingId());
                    Long inquiredAt = coreTextSearchHistoryData.getInquiredAt();
                    query.Ϳ.ԩ();
                    // match on inquiredAt, which may be null
                    query.Ԩ.Ϳ(query.Ϳ.ޏ.ԫ, "inquiredAt", new u793(inquiredAt == null ? new u78a() : new u788(inquiredAt)));
                    query.ԫ().ԩ();
                }
                return;
            }
            // Every kind other than 0 lands here, so an unexpected kind is treated as a list of
            // books.
            default: {
                Iterable iterable = this.items;
                Intrinsics.checkNotNullParameter(iterable, "$books");
                for (Book data : (Iterable<Book>) iterable) {
                    RealmQuery query = realm.ࢥ(BookExtraInfo.class);
                    query.ԩ("id", data.getBookId());
                    BookExtraInfo bookExtraInfo = (BookExtraInfo) query.ԭ();
                    // A book with no stored row gets a new BookExtraInfo keyed by its id. An
                    // existing row is updated in place.
                    if (bookExtraInfo == null) {
                        bookExtraInfo = new BookExtraInfo(data.getBookId(), false, 126);
                    }
                    // Counts and completion rate are overwritten from the book every time, not
                    // merged with stored values.
                    bookExtraInfo.setToBeReviewedCount(data.getToBeReviewedCount());
                    bookExtraInfo.setInProgressCount(data.getInProgressCount());
                    bookExtraInfo.setAcquiredCount(data.getAcquiredCount());
                    bookExtraInfo.setTotalCount(data.getTotalCount());
                    bookExtraInfo.setCompleteRate(data.getCompleteRate());
                    Book.Meta meta = data.getMeta();
                    // A book without meta is stored as not saved.
                    bookExtraInfo.realmSet$saved(meta == null ? false : meta.isSaved());
                    realm.ޥ(bookExtraInfo);
                }
                return;
            }
        }
    }

    /**
     * For kind 0 the list must hold CoreTextSearchHistoryData, and for any other kind it must hold
     * Book. Otherwise the cast in execute throws ClassCastException.
     */
    public BatchSaveTransaction(List list, int classID) {
        this.kind = classID;
        this.items = list;
    }
}
