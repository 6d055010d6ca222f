/*
 * Wraps a view model so that calling it, as a Callable, returns that model's randomMimeTec result.
 */
package app.mimetec;

import java.util.concurrent.Callable;

public final class DeferredResult implements Callable<Object> {
    public final MimeTecViewModel viewModel;

    public DeferredResult(MimeTecViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object call() {
        return viewModel.randomMimeTec();
    }
}
