/*
 * Adapts many RxJava subscriber callbacks into one Consumer class. Each instance pairs a captured
 * object with a selector, and accept casts both the captured object and the emitted item to the
 * types that selector expects, then forwards the item. Several selectors store an emitted
 * Subscription in the owner's cancellable field so the owner can cancel the stream later. Others
 * pass an error code with its looked-up message to a failure handler, forward bus events to a
 * listener, or hand a token to a weakly held result holder. The selector and captured object must
 * match, or the first cast throws ClassCastException.
 */
package app.base;

import java.lang.ref.WeakReference;

import app.api.BooksPresenter;
import app.api.NotePresenter;
import app.base.result.ResultHolder;
import app.bus.BusRegistrar;
import app.bus.RalreViaListener;
import app.bus.WifiStateEvent;
import app.core.CoreKitAccessor;
import app.mimetec.FilterViewModel;
import app.error.ErrorHandler;
import app.events.CloseEvent;
import app.events.EventListener;
import app.events.RxEventBinder;
import app.handler.CoreYoutubeActivityPlayer;
import app.profile2.ProfileViewModel;
import app.rx.PagedViewModel;
import app.rx.TextViewModel;
import app.api.SettingsPresenter;

import kotlin.jvm.internal.Intrinsics;

public final class ClickDispatcher implements io.reactivex.rxjava3.functions.Consumer {
    /**
     * Chooses the branch in accept; values 0 to 11 have their own case, and any other value falls
     * to the default, which expects a FilterViewModel.
     */
    public final int selector;
    /**
     * The object the callback acts on; its runtime type must match the selector's case, or the
     * cast in accept throws ClassCastException.
     */
    public final Object captured;

    public ClickDispatcher(Object obj, int selector) {
        this.selector = selector;
        this.captured = obj;
    }

    @Override
    public final void accept(Object item) {
        switch (selector) {
            case 0:
                CoreActivity coreActivity = (CoreActivity) captured;
                Long secondsElapsed = (Long) item;
                // Kotlin's checkNotNullParameter throws when the captured owner is null, so a null
                // owner fails here rather than at a later call.
                Intrinsics.checkNotNullParameter(coreActivity, "this$0");

                return;
            case 1:
                CoreYoutubeActivityPlayer youtubePlayer = (CoreYoutubeActivityPlayer) captured;
                Long it2 = (Long) item;
                Intrinsics.checkNotNullParameter(youtubePlayer, "this$0");
                // Seeks forward only when setPlayWhenReady reports true; for example, a playback
                // time of 40 moves the player to 41.
                if (youtubePlayer.setPlayWhenReady(true)) {
                    youtubePlayer.seekTo(youtubePlayer.getPlaybackTime() + 1L);
                }
                return;
            case 2:
                RalreViaListener ralreViaListener = (RalreViaListener) captured;
                WifiStateEvent wifiStateEvent = (WifiStateEvent) item;
                BusRegistrar busRegistrar = BusRegistrar.INSTANCE;
                Intrinsics.checkNotNullParameter(ralreViaListener, "$ralreViaListener");
                // Forwards only the event's enabled flag to the listener captured when the
                // subscription was made.
                ralreViaListener.onEnabledChanged(wifiStateEvent.enabled);
                return;
            case 3:
                String str = (String) captured;
                WeakReference weakReference = (WeakReference) item;
                Intrinsics.checkNotNullParameter(str, "$token");
                // The holder is weakly referenced, so it may already have been collected; get then
                // returns null and the token is dropped without error.
                ResultHolder resultHolder = (ResultHolder) weakReference.get();
                if (resultHolder != null) {
                    resultHolder.update(str);
                }
                return;
            case 4:
                RequestController controller = (CoreKitAccessor) captured;
                org.reactivestreams.Subscription subscription = (org.reactivestreams.Subscription) item;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                Intrinsics.checkNotNullExpressionValue(subscription, "it");
                // Keeping the Subscription lets the controller cancel the pending request later; a
                // newer subscription replaces the previous reference.
                controller.cancellable = subscription;
                return;
            case 5:
                SettingsPresenter presenter = (SettingsPresenter) captured;
                Integer code = (Integer) item;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullExpressionValue(code, "it");
                // ErrorHandler maps the numeric code to a message, so the presenter receives both;
                // a null code is rejected by the check just above.
                presenter.onFailure(code, ErrorHandler.Instance.message(code));
                return;
            case 6:
                RequestController accessor = (ProfileViewModel) captured;
                org.reactivestreams.Subscription subscription2 = (org.reactivestreams.Subscription) item;
                Intrinsics.checkNotNullParameter(accessor, "this$0");
                Intrinsics.checkNotNullExpressionValue(subscription2, "it");
                accessor.cancellable = subscription2;
                return;
            case 7:
                EventListener eventListener = (EventListener) captured;
                CloseEvent closeEvent = (CloseEvent) item;
                RxEventBinder rxEventBinder = RxEventBinder.INSTANCE;
                Intrinsics.checkNotNullParameter(eventListener, "$rxBusListener");
                // Any CloseEvent triggers a retry; the event's contents are not inspected.
                eventListener.onRetry();
                return;
            case 8:
                TextViewModel viewModel = (TextViewModel) captured;
                Integer it3 = (Integer) item;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(it3, "it");
                viewModel.onFailure(it3, ErrorHandler.Instance.message(it3));
                return;
            case 9:
                PagedViewModel viewModel4 = (PagedViewModel) captured;
                org.reactivestreams.Subscription subscription6 = (org.reactivestreams.Subscription) item;
                Intrinsics.checkNotNullParameter(viewModel4, "this$0");
                Intrinsics.checkNotNullExpressionValue(subscription6, "it");
                // Follows the same pattern as the other Subscription cases: the owner keeps only
                // the latest subscription in its cancellable field.
                viewModel4.cancellable = subscription6;
                return;
            case 10:
                BooksPresenter controller5 = (BooksPresenter) captured;
                org.reactivestreams.Subscription subscription7 = (org.reactivestreams.Subscription) item;
                Intrinsics.checkNotNullParameter(controller5, "this$0");
                Intrinsics.checkNotNullExpressionValue(subscription7, "it");
                controller5.cancellable = subscription7;
                return;
            case 11:
                NotePresenter presenter3 = (NotePresenter) captured;
                org.reactivestreams.Subscription subscription8 = (org.reactivestreams.Subscription) item;
                Intrinsics.checkNotNullParameter(presenter3, "this$0");
                Intrinsics.checkNotNullExpressionValue(subscription8, "it");
                presenter3.cancellable = subscription8;
                return;
            default:
                // Default also catches every selector above 11 and any negative one, so a new kind
                // needs its own case, or its owner will be cast to FilterViewModel.
                FilterViewModel filterViewModel = (FilterViewModel) captured;
                org.reactivestreams.Subscription subscription10 = (org.reactivestreams.Subscription) item;
                Intrinsics.checkNotNullParameter(filterViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(subscription10, "it");
                filterViewModel.cancellable = subscription10;
                return;
        }
    }
}
