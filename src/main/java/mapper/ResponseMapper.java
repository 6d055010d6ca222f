package mapper;

import app.base.RequestController;

import org.reactivestreams.Subscription;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Keeps the subscription of a request on its controller, so that cancelRequest and resetState can
 * cancel it. kind names the request, as in the other kind-dispatch callbacks; each stores alike.
 */
public final class ResponseMapper implements Consumer<Subscription> {
    public final RequestController owner;
    public final int kind;

    public ResponseMapper(RequestController owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void accept(Subscription subscription) {
        owner.cancellable = subscription;
    }
}
