package analytics

import androidx.arch.core.util.Function
import app.text.data.MimeTecData
import state.ViewState

/**
 * Maps the daily word's load state to its pronunciation challenge: null until a word has loaded,
 * and for a word that has none.
 */
object ResultMapper : Function<ViewState<MimeTecData>, MimeTecData.Data.PronunciationChallenge?> {
    override fun apply(state: ViewState<MimeTecData>?) = (state as? ViewState.Success)?.data?.data?.pronunciationChallenge
}
