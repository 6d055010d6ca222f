/*
 * Each instance pairs a captured target with a kind, and accept casts both the target and the
 * incoming value according to that kind. Kind 0 treats the target as a RalreViaListener and calls
 * handleReload when a ReloadEvent arrives. Kinds 1 through 6 and the default branch each assign
 * the emitted ApiCall to the request field of a different RequestViewModel subtype, so that view
 * model holds the most recently emitted call. Kind and target are fixed at construction and
 * nothing is shared between instances.
 */
package ralrevia;

import news.NewsDetailViewModel;

import user.UserSettingsViewModel;

/** Consumers that forward core bus events or keep the emitted call on a view model, selected by {@code kind}. */
public final class SubscriptionConsumers implements functions.EventConsumer {
    /**
     * Any value outside 0 to 6 reaches the default branch, which expects a UserSettingsViewModel.
     */
    public final int kind;
    /**
     * A RalreViaListener for kind 0 or a view model for the rest; a mismatch with kind makes the
     * cast in accept throw ClassCastException.
     */
    public final Object target;

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                {
                    RalreViaListener listener = (RalreViaListener) target;
                    ReloadEvent event = (ReloadEvent) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "$ralreViaListener");
                    // Only the type of the incoming event matters here, since its arrival alone
                    // triggers handleReload.
                    listener.handleReload();
                    return;
                }
            case 1:
                {
                    viewmodel.RequestViewModel viewModel = (search.SearchViewModel) target;
                    network.ApiCall call = (network.ApiCall) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    // A null emission throws here before the field is written, so this branch
                    // never sets request to null.
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(call, "it");
                    // Each new emission replaces the call previously held in request.
                    viewModel.request = call;
                    return;
                }
            case 2:
                {
                    viewmodel.RequestViewModel viewModel = (note.NoteViewModel) target;
                    network.ApiCall call = (network.ApiCall) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(call, "it");
                    viewModel.request = call;
                    return;
                }
            case 3:
                {
                    viewmodel.RequestViewModel viewModel = (plan.PlanViewModel) target;
                    network.ApiCall call = (network.ApiCall) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(call, "it");
                    viewModel.request = call;
                    return;
                }
            case 4:
                {
                    viewmodel.RequestViewModel viewModel = (news.NewsListViewModel) target;
                    network.ApiCall call = (network.ApiCall) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(call, "it");
                    viewModel.request = call;
                    return;
                }
            case 5:
                {
                    viewmodel.RequestViewModel viewModel = (NewsDetailViewModel) target;
                    network.ApiCall call = (network.ApiCall) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(call, "it");
                    viewModel.request = call;
                    return;
                }
            case 6:
                {
                    viewmodel.RequestViewModel viewModel = (user.UserProfileViewModel) target;
                    network.ApiCall call = (network.ApiCall) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(call, "it");
                    viewModel.request = call;
                    return;
                }
            default:
                {
                    viewmodel.RequestViewModel viewModel = (UserSettingsViewModel) target;
                    network.ApiCall call = (network.ApiCall) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(call, "it");
                    viewModel.request = call;
                    return;
                }
        }
    }

    /**
     * The target must match the type the given kind expects, and nothing is checked until accept
     * runs.
     */
    public SubscriptionConsumers(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
