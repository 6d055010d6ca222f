/*
 * Two stream steps share one class, picked by caseIndex. Each acts on a database with the incoming
 * result, then emits the held callback as a one-item Flowable. Case 0 saves a CoreTextListData for
 * a WordViewModel and emits RelatedTextsData; the other case passes the CoreTextSaveData's data to
 * the vocabulary database for a TextSaveViewModel and emits the held CoreTextListData.
 */
package app.mimetec;

import io.reactivex.rxjava3.core.Flowable;
import app.core.CoreKitAccessor;
import com.midalia.core.mvvm.model.data.text.CoreTextListData;
import com.midalia.core.mvvm.model.data.text.CoreTextSaveData;
import app.util.functional.ThrowingFunction;
import app.text.data.RelatedTextsData;

public final class TextListHandler implements ThrowingFunction {
    public final Object callback;
    public final CoreKitAccessor viewModel;
    public final int caseIndex;

    public TextListHandler(CoreKitAccessor viewModel, Object callback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public final Object apply(Object payload) {
        WordViewModel wordViewModel;
        RelatedTextsData relatedTexts;
        CoreTextListData data;
        switch (caseIndex) {
            case 0:
                wordViewModel = (WordViewModel) viewModel;
                relatedTexts = (RelatedTextsData) callback;
                data = (CoreTextListData) payload;
                wordViewModel.getDatabase().getLocalDatabase().saveTextList(data);
                return Flowable.just(relatedTexts);
            // Any caseIndex other than 0 lands here; viewModel must then be a TextSaveViewModel
            // and callback a CoreTextListData, or the casts throw ClassCastException.
            default:
                TextSaveViewModel saveViewModel = (TextSaveViewModel) viewModel;
                CoreTextListData textList = (CoreTextListData) callback;
                CoreTextSaveData saveData = (CoreTextSaveData) payload;
                // The texts' saved flags are stored, and the held text list is returned.
                saveViewModel.getDatabase().getVocabularyDatabase().findVocabularyListByWord(saveData.getData());
                return Flowable.just(textList);
        }
    }
}
