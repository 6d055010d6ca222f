/*
 * Turns one input into a Flowable, with the integer kind choosing one of three jobs. Kind 0 loads
 * up to 50 stored search-history entries from Realm and keeps them on the owning view model's
 * queue. It then posts them as a words list to an analytics URL. Kind 1 builds a video URL from a
 * numeric id and issues a GET. Any other kind picks the first user-default book from a books
 * response, saves it through the repository's book DAO and emits it, or emits an error if there is
 * none.
 */
package app.history;

import app.network.api2.AnalyticsApi;
import app.network.api2.VideoApi;

import app.base.RequestController;

import books.Book;
import books.BooksData;


import com.midalia.core.module.constants.CoreConstant;
import com.midalia.core.mvvm.model.data.database.pool.CoreTextSearchHistoryExtraInfoEntity;
import com.midalia.core.mvvm.model.data.pool.CoreTextSearchHistoryData;

import content.ContentType;

import app.util.functional.ThrowingFunction;


import io.realm.RealmQuery;
import java.util.Iterator;
import io.realm.RealmResults;
import io.realm.Sort;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import io.reactivex.rxjava3.core.Flowable;

import app.util.StringJoiner;


import app.rx.TextViewModel;

import app.report.CommonUtils;
import app.core3.DateUtils;

import app.video.VideoViewModel;
import kotlin.collections.CollectionsKt;

public final class ApiSyncCallable implements ThrowingFunction<Object, Flowable> {
    /**
     * Must agree with the concrete type of owner: 0 needs a SearchHistoryViewModel, 1 a
     * VideoViewModel, and any other value a TextViewModel; a mismatch fails with
     * ClassCastException in apply.
     */
    public final int kind;
    public final RequestController owner;

    @Override
    public final Flowable apply(Object t) {
        int classId = kind;
        // Only used by the default branch, where it stays null if no book has the user-default
        // category.
        Object found = null;
        switch (classId) {
            case 0: {
                SearchHistoryViewModel viewModel = (SearchHistoryViewModel) this.owner;
                String s = (String) t;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // Sorting ascending on inquiredAt before the limit means the 50 earliest entries
                // are taken; with 80 stored entries, the 30 newest are left out of this batch.
                RealmQuery query = viewModel.realmHelper.getManager().getRealm().where(CoreTextSearchHistoryExtraInfoEntity.class);
                query.sort("inquiredAt", Sort.ASCENDING);
                query.limit(50);
                RealmResults results = query.findAll();
                // The result count is used as the initial capacity; 10 is only the fallback for a
                // non-collection.
                ArrayList<CoreTextSearchHistoryData> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(results, 10));
                Iterator iterator = results.iterator();
                while (iterator.hasNext()) {
                    CoreTextSearchHistoryExtraInfoEntity entity = (CoreTextSearchHistoryExtraInfoEntity) iterator.next();
                    CoreTextSearchHistoryData data = new CoreTextSearchHistoryData(entity.getText(), entity.getCaptionId(),
                            entity.getVideoId(), entity.getSpeakingId(), entity.getInquiredAt());
                    list.add(data);
                }
                // The converted list is kept on the view model, and the request body below is
                // built from that field rather than from the local list.
                viewModel.queue = list;
                Object api = viewModel.getCoreKit().corePoolApi.getValue();
                Intrinsics.checkNotNullExpressionValue(api, "<get-corePoolApi>(...)");
                AnalyticsApi poolApi = (AnalyticsApi) api;
                CoreConstant constant = viewModel.getCoreConstant();
                // The URL comes from host 4 joined with a path format from the constant, and the
                // configured language is then substituted into that format.
                String format = StringJoiner.concat(constant.getHost(4), constant.v62e39e1e0cc1e2f2(constant.context));
                String url = String.format(format, new Object[]{constant.config.getLanguage()});
                HashMap<String, String> headers = viewModel.getHeaders(null);
                Iterable iterable = viewModel.queue;
                if (iterable == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("queue");
                    throw null;
                }
                CommonUtils.getTag(viewModel);
                Objects.toString(iterable);
                HashMap<String, Object> body = new HashMap<>();
                // Every request sends noCollect as false.
                body.put("noCollect", Boolean.FALSE);
                ArrayList words = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (CoreTextSearchHistoryData data : (Iterable<CoreTextSearchHistoryData>) iterable) {
                    HashMap word = new HashMap<>();
                    word.put("text", data.getText());
                    word.put("inquiredAt", DateUtils.formatTimestamp(data.getInquiredAt()));
                    Integer captionId = data.getCaptionId();
                    // A null id and an id of 0 are treated alike and leave the key out. For
                    // example, captionId 0 adds nothing, while captionId 12 adds captionsDetailId
                    // 12; note that the key name differs from the field name.
                    if ((captionId == null ? 0 : captionId.intValue()) != 0) {
                        Integer captionIdValue = data.getCaptionId();
                        Intrinsics.checkNotNull(captionIdValue);
                        word.put("captionsDetailId", captionIdValue);
                    }
                    Integer videoId = data.getVideoId();
                    if ((videoId == null ? 0 : videoId.intValue()) != 0) {
                        Integer videoIdValue = data.getVideoId();
                        Intrinsics.checkNotNull(videoIdValue);
                        word.put("videoId", videoIdValue);
                    }
                    Integer speakingId = data.getSpeakingId();
                    if ((speakingId == null ? 0 : speakingId.intValue()) != 0) {
                        Integer speakingIdValue = data.getSpeakingId();
                        Intrinsics.checkNotNull(speakingIdValue);
                        word.put("speakingId", speakingIdValue);
                    }
                    // Product ordinals 0 to 3 each map to a fixed fromProduct label; any higher
                    // ordinal leaves fromProduct out of the word map.
                    int product = viewModel.getAppInfo().product.ordinal();
                    if (product != 0) {
                        if (product != 1) {
                            if (product != 2) {
                                if (product == 3) {
                                    word.put("fromProduct", "Vclass");
                                }
                            } else {
                                word.put("fromProduct", "Dictionary");
                            }
                        } else {
                            word.put("fromProduct", "Hero");
                        }
                    } else {
                        word.put("fromProduct", "MidaLia");
                    }
                    words.add(word);
                }
                // Each queued entry becomes one map in words, in the same oldest-first order as
                // the query.
                body.put("words", words);
                return poolApi.postAnalyticsEvent(url, headers, body);
            }
            case 1: {
                RequestController controller = (VideoViewModel) this.owner;
                // Here the input must be an Integer id; its decimal string is placed in the URL.
                Integer integer = (Integer) t;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                Object api = controller.getCoreKit().coreVideoApi.getValue();
                Intrinsics.checkNotNullExpressionValue(api, "<get-coreVideoApi>(...)");
                VideoApi videoApi = (VideoApi) api;
                CoreConstant constant = controller.getCoreConstant();
                String s = String.valueOf(integer);
                String format = StringJoiner.concat(constant.getHost(4), constant.v3011b942d5c44844(constant.context));
                // The format receives language, id and language in that order, so it needs three
                // placeholders; for language "en" and id 7 the arguments are "en", "7", "en".
                return videoApi.get(String.format(format, new Object[]{constant.config.getLanguage(), s, constant.config.getLanguage()}), controller.getHeaders(null));
            }
            default: {
                TextViewModel viewModel = (TextViewModel) this.owner;
                BooksData booksData = (BooksData) t;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // The scan stops at the first match, so when several books have the user-default
                // category, only the earliest in the list is used.
                Iterator<Book> iterator = booksData.getData().getItems().iterator();
                while (iterator.hasNext()) {
                    Book next = iterator.next();
                    if (next.getCategory() == ContentType.UserDefault) {
                        found = next;
                        break;
                    }
                }
                Book book = (Book) found;
                Flowable result;
                // The found book is saved locally before success is returned. If none is found, an
                // error Flowable is returned instead of an exception being thrown.
                if (book != null) {
                    // Only the matched book is saved, wrapped in a one-element list.
                    viewModel.getRepository().getBookDao().saveBooks(CollectionsKt.listOf(book));
                    result = Flowable.just(book);
                } else {
                    result = Flowable.error(new RuntimeException("can not find default book"));
                }
                return result;
            }
        }
    }

    /**
     * The int comes second and becomes kind, which selects the branch in apply.
     */
    public ApiSyncCallable(RequestController requestController, int classID) {
        this.kind = classID;
        this.owner = requestController;
    }
}
