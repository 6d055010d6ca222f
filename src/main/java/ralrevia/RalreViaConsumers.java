/*
 * Adapts one listener to two event streams: the constructor captures the listener and a kind, and
 * every accept call casts the incoming value according to that kind. Kind 0 expects a PayloadEvent
 * and passes it to handlePayload, while any other kind expects a ToggleEvent and calls
 * handleToggle.
 */
package ralrevia;

/** Forwards core bus events to a {@link RalreViaListener}, selected by {@code kind}. */
public final class RalreViaConsumers implements functions.EventConsumer {
    public final int kind;
    public final RalreViaListener listener;

    @Override
    public final void accept(Object value) {
        // There is no range check on kind, so a value such as 5 takes the default branch, and a
        // value that is not a ToggleEvent then fails the cast with ClassCastException.
        switch (kind) {
            case 0:
                {
                    RalreViaListener ralreViaListener = listener;
                    PayloadEvent event = (PayloadEvent) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ralreViaListener, "$ralreViaListener");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(event, "it");
                    ralreViaListener.handlePayload(event);
                    return;
                }
            default:
                {
                    RalreViaListener ralreViaListener = listener;
                    ToggleEvent event = (ToggleEvent) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ralreViaListener, "$ralreViaListener");
                    boolean enabled = event.enabled;
                    ralreViaListener.handleToggle();
                    return;
                }
        }
    }

    public RalreViaConsumers(RalreViaListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }
}
