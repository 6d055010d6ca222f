package app.rx

import app.handler.LambdaHandler
import app.text.data.TextInfoData
import app.bus.MultiCallback

class TextLoader(private val viewModel: TextViewModel) {

    /**
     * Subscribing and unsubscribing run on mf.u37f.Ԩ. Results are observed on qe.u528.Ϳ().
     */
    operator fun invoke() = ze.u52c(
        viewModel.apiCall()
            .flatMap(SyncLambda(viewModel, 0))
            .flatMap(LambdaHandler(viewModel, 0))
            .subscribeOn(mf.u37f.Ԩ)
            .unsubscribeOn(mf.u37f.Ԩ)
            .observeOn(qe.u528.Ϳ()),
        MultiCallback(viewModel, 4)
    ).subscribe({
        val infoDataList: MutableList<TextInfoData> = ArrayList<TextInfoData>(it.size)
        for (d in it) {
            // A null text becomes an empty string, so TextInfoData never gets null text.
            infoDataList.add(TextInfoData(d.id, d.text ?: ""))
        }
        viewModel.onResult(infoDataList)
    }, {
        viewModel.handleThrowable(it)
    })
}
