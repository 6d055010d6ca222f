/*
 * Serves as a stream step. It saves the incoming CoreTextListData to the local database, then
 * emits the held TelescopeTextsData as a one-item Flowable, so the chain goes on with that value
 * instead of the saved list.
 */
package app.mimetec;

import io.reactivex.rxjava3.core.Flowable;
import com.midalia.core.mvvm.model.data.text.CoreTextListData;
import app.util.functional.ThrowingFunction;
import app.text.data.TelescopeTextsData;

public final class TextListApplier implements ThrowingFunction {
    public final VocabularyViewModel viewModel;
    public final TelescopeTextsData callback;

    public TextListApplier(VocabularyViewModel viewModel, TelescopeTextsData callback) {
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public final Object apply(Object payload) {
        VocabularyViewModel viewModel = this.viewModel;
        TelescopeTextsData callback = this.callback;
        CoreTextListData data = (CoreTextListData) payload;
        // The save runs before the Flowable is built, so a save that throws ends apply with no
        // emission.
        viewModel.getDatabase().getLocalDatabase().saveTextList(data);
        return Flowable.just(callback);
    }
}
