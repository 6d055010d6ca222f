/*
 * accept dispatches on the fixed kind and casts the captured target and the incoming value to the
 * types that branch needs. Kinds 0 and 2 forward bus events to listeners, and kinds 1 and 3 to 6
 * store an emitted ApiCall on a view model's request field. Kind 7 cancels the
 * VocabularyViewModel's pending call when a CancelEvent arrives. The default branch turns a tab
 * position from a WordDetailFragment into an analytics event named after how the tab was reached,
 * then resets the fragment's tabSelectSource after a click.
 */
package ralrevia;

import news.NewsTagViewModel;

import user.UserHistoryViewModel;

/** Consumers for bus events, emitted calls and tab changes, selected by {@code kind}. */
public final class TabSwipeConsumers implements functions.EventConsumer {
    /**
     * Any value outside 0 to 7 selects the tab-tracking default branch.
     */
    public final int kind;
    /**
     * The listener, view model or fragment that the chosen branch casts to; kind 2 expects an
     * RxBusListener and the default branch a WordDetailFragment.
     */
    public final Object target;

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                {
                    RalreViaListener listener = (RalreViaListener) target;
                    ClearEvent event = (ClearEvent) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "$ralreViaListener");
                    listener.handleClear();
                    return;
                }
            case 1:
                {
                    viewmodel.RequestViewModel viewModel = (journal.JournalEntryViewModel) target;
                    network.ApiCall call = (network.ApiCall) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(call, "it");
                    viewModel.request = call;
                    return;
                }
            case 2:
                {
                    rxbus.RxBusListener listener = (rxbus.RxBusListener) target;
                    rxbus.ValueEvent event = (rxbus.ValueEvent) value;
                    rxbus.RxBus bus = rxbus.RxBus.INSTANCE;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "$rxBusListener");
                    // Only the event's value is handed to onValue, so the listener receives the
                    // payload and not the event wrapper.
                    listener.onValue(event.value);
                    return;
                }
            case 3:
                {
                    viewmodel.RequestViewModel viewModel = (NewsTagViewModel) target;
                    network.ApiCall call = (network.ApiCall) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(call, "it");
                    viewModel.request = call;
                    return;
                }
            case 4:
                {
                    viewmodel.RequestViewModel viewModel = (order.OrderHistoryViewModel) target;
                    network.ApiCall call = (network.ApiCall) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(call, "it");
                    viewModel.request = call;
                    return;
                }
            case 5:
                {
                    viewmodel.RequestViewModel viewModel = (topic.TopicViewModel) target;
                    network.ApiCall call = (network.ApiCall) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(call, "it");
                    viewModel.request = call;
                    return;
                }
            case 6:
                {
                    viewmodel.RequestViewModel viewModel = (UserHistoryViewModel) target;
                    network.ApiCall call = (network.ApiCall) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(call, "it");
                    viewModel.request = call;
                    return;
                }
            case 7:
                {
                    viewmodel.CancelableViewModel viewModel = (app.mimetec.VocabularyViewModel) target;
                    cancellation.CancelEvent event = (cancellation.CancelEvent) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    network.ApiCall pendingCall = viewModel.pendingCall;
                    // Cancels whichever call was last stored in pendingCall, for example by the
                    // default branch of SharedCallbacks. If none was stored, checkNotNull throws
                    // and nothing is cancelled.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(pendingCall);
                    pendingCall.cancel();
                    return;
                }
            default:
                {
                    word.WordDetailFragment fragment = (word.WordDetailFragment) target;
                    Integer position = (Integer) value;
                    word.WordDetailFragment.Companion companion = word.WordDetailFragment.Companion;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(position, "it");
                    // Position is unboxed after the null check, so a null emission fails at the
                    // check rather than here.
                    int index = position;
                    // 3 marks a swipe, 2 a click on the tab
                    int source = fragment.tabSelectSource;
                    // Only positions 0, 1 and 2 are tracked, and any other position, or a source
                    // other than 2 or 3, logs nothing. For example, source 3 with position 1 logs
                    // swipe_to_related_word_tab, and source 2 with position 2 logs
                    // click_example_sentence_tab.
                    if (source == 3 && index == 0) {
                        // Only the screen name and the event name are supplied; the remaining
                        // arguments are null.
                        tracking.AnalyticsTracker.DefaultImpls.logEvent$default((analytics.AnalyticsCenter) fragment.analyticsCenter,
                                fragment.screenName, "swipe_to_video_caption_tab", null, null, null, null, null, 124, null);
                    } else if (source == 3 && index == 1) {
                        tracking.AnalyticsTracker.DefaultImpls.logEvent$default((analytics.AnalyticsCenter) fragment.analyticsCenter,
                                fragment.screenName, "swipe_to_related_word_tab", null, null, null, null, null, 124, null);
                    } else if (source == 3 && index == 2) {
                        tracking.AnalyticsTracker.DefaultImpls.logEvent$default((analytics.AnalyticsCenter) fragment.analyticsCenter,
                                fragment.screenName, "swipe_to_example_sentence_tab", null, null, null, null, null, 124,
                                null);
                    } else if (source == 2 && index == 0) {
                        tracking.AnalyticsTracker.DefaultImpls.logEvent$default((analytics.AnalyticsCenter) fragment.analyticsCenter,
                                fragment.screenName, "click_video_caption_tab", null, null, null, null, null, 124, null);
                    } else if (source == 2 && index == 1) {
                        tracking.AnalyticsTracker.DefaultImpls.logEvent$default((analytics.AnalyticsCenter) fragment.analyticsCenter,
                                fragment.screenName, "click_related_word_tab", null, null, null, null, null, 124, null);
                    } else if (source == 2 && index == 2) {
                        tracking.AnalyticsTracker.DefaultImpls.logEvent$default((analytics.AnalyticsCenter) fragment.analyticsCenter,
                                fragment.screenName, "click_example_sentence_tab", null, null, null, null, null, 124, null);
                    }
                    // After a click the source becomes 1, which matches none of the branches
                    // above. A following page change therefore logs nothing unless the source is
                    // set again, while a swipe source of 3 is left as it is.
                    if (fragment.tabSelectSource == 2) {
                        fragment.tabSelectSource = 1;
                    }
                    return;
                }
        }
    }

    public TabSwipeConsumers(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
