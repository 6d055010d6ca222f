/*
 * Provides two preset consumers. POST_STATUS wraps each emitted Boolean in a StatusEvent and posts
 * it on RalreVia.events, and IGNORE_ERROR accepts a Throwable and returns without acting on it.
 */
package ralrevia;

/** Posts status changes to the core bus, or ignores errors, selected by {@code kind}. */
public final class StatusConsumers implements functions.EventConsumer {
    public static final StatusConsumers POST_STATUS = new StatusConsumers(0);
    public static final StatusConsumers IGNORE_ERROR = new StatusConsumers(1);
    public final int kind;

    @Override
    public final void accept(Object value) {
        // Any kind other than 0 is treated as the error consumer.
        switch (kind) {
            case 0:
                {
                    Boolean status = (Boolean) value;
                    RalreVia bus = RalreVia.INSTANCE;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(status, "it");
                    // The null check above runs first, so unboxing here never sees a null status.
                    boolean booleanValue = status;
                    StatusEvent event = new StatusEvent(booleanValue);
                    RalreVia.events.post(event);
                    return;
                }
            default:
                {
                    Throwable error = (Throwable) value;
                    return;
                }
        }
    }

    public StatusConsumers(int kind) {
        this.kind = kind;
    }
}
