/*
 * Routes each item a stream delivers to one of several targets. The integer kind, fixed at
 * construction, decides both how the stored target is cast and what is done with the item. Some
 * kinds call a stored function or push into LiveData. Several keep the stream's Subscription on a
 * presenter or data source so it can be cancelled later, and kind 8 cancels such a stored
 * subscription. The default branch refreshes a dialog's level label. A target of the wrong type
 * for its kind fails with ClassCastException on the first accept call.
 */
package app.core3;

import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import app.analytics2.InstallAnalytics;
import app.api.BookmarkPresenter;
import app.api.HistoryPresenter;
import app.base.RequestController;
import app.base.UrlPageDataSource;
import app.caption.VideoCaptionsData;
import cefr.dialog.CefrDialog;
import app.mimetec.WordViewModel;
import app.error.Strings;
import app.events.EventListener;
import app.events.RxEventBinder;
import app.events.SearchEvent;
import app.util.functional.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.garratra.dict.databinding.DialogCefrBinding;
import org.garratra.mvvm.view.LandingActivity;
import app.search3.PageDataSource;
import org.reactivestreams.Subscription;
import registry.AppRegistry;
import app.search.result.SearchResultRepository;
import app.tabs.ViewTabController;

public final class DispatchConsumer implements Consumer {
    public final int kind;
    public final Object target;

    @Override
    public final void accept(Object item) {
        // The default branch catches every kind not listed, negative values included.
        switch (this.kind) {
            case 0: {
                Function1 function = (Function1) this.target;
                Integer integer = (Integer) item;
                Intrinsics.checkNotNullParameter(function, "$action");
                Intrinsics.checkNotNullExpressionValue(integer, "it");
                function.invoke(integer);
                return;
            }
            // setValue writes the LiveData directly, and LiveData requires that call to run on the
            // main thread.
            case 1: {
                MutableLiveData data = (MutableLiveData) this.target;
                Intrinsics.checkNotNullParameter(data, "$data");
                data.setValue(item);
                return;
            }
            case 2: {
                // Nothing builds kind 2 (a TextExtraInfoRepository target); its body is dropped.
                return;
            }
            // The event's contents are not read; any search event just triggers a refresh of the
            // listener.
            case 3: {
                EventListener listener = (EventListener) this.target;
                SearchEvent event = (SearchEvent) item;
                RxEventBinder binder = RxEventBinder.INSTANCE;
                Intrinsics.checkNotNullParameter(listener, "$rxBusListener");
                listener.onRefresh2();
                return;
            }
            // Keeping the Subscription in the controller's cancellable field lets the controller
            // cancel the request later, and a newer subscription overwrites an older one.
            case 4: {
                RequestController presenter = (BookmarkPresenter) this.target;
                Subscription subscription = (Subscription) item;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullExpressionValue(subscription, "it");
                presenter.cancellable = subscription;
                return;
            }
            case 5: {
                RequestController presenter = (HistoryPresenter) this.target;
                Subscription subscription = (Subscription) item;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullExpressionValue(subscription, "it");
                presenter.cancellable = subscription;
                return;
            }
            // Stores into the data source's subscription field, the same field that kind 8 reads
            // on its data source and cancels.
            case 6: {
                UrlPageDataSource repository = (SearchResultRepository) this.target;
                Subscription subscription = (Subscription) item;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                repository.subscription = subscription;
                return;
            }
            case 7: {
                RequestController viewModel = (WordViewModel) this.target;
                Subscription subscription = (Subscription) item;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(subscription, "it");
                viewModel.cancellable = subscription;
                return;
            }
            // Arrival of captions cancels the stored subscription. checkNotNull throws
            // NullPointerException when none has been stored yet, so the subscription must already
            // be in place.
            case 8: {
                UrlPageDataSource dataSource = (PageDataSource) this.target;
                VideoCaptionsData captions = (VideoCaptionsData) item;
                Intrinsics.checkNotNullParameter(dataSource, "this$0");
                Subscription subscription = dataSource.subscription;
                Intrinsics.checkNotNull(subscription);
                subscription.cancel();
                return;
            }
            case 9: {
                // Nothing builds kind 9 (a LandingActivity target); its body is dropped.
                return;
            }
            // Sets the level label to the title of the pager's current page. With titles [A1, A2]
            // and current item 1 it shows A2, and an index of 2 or more sets a null text, which
            // shows as empty.
            default: {
                CefrDialog dialog = (CefrDialog) this.target;
                Integer integer = (Integer) item;
                int defaultTab = CefrDialog.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                TextView view = ((DialogCefrBinding) dialog.getViewBinding()).tvCEFRLevel;
                ViewTabController manager = dialog.viewPagerManager;
                String title = null;
                // An unset viewPagerManager throws UninitializedPropertyAccessException, so the
                // throw null after it is never reached.
                if (manager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewPagerManager");
                    throw null;
                }
                int currentItem = ((DialogCefrBinding) dialog.getViewBinding()).viewPager.getCurrentItem();
                view.setText(currentItem < manager.titles.size() ? (String) manager.titles.get(currentItem) : title);
                return;
            }
        }
    }

    /**
     * The target comes first and the kind second.
     */
    public DispatchConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
