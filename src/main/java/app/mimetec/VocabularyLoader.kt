package app.mimetec

import app.api.TextLoadFunction
import app.bus.SwipeAnalyticsHandler
import app.data.fetch.WordListFunction
import app.text.data.TelescopeTextsData
import app.text.data.TextInfoData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as MainThreadScheduler
import org.garratra.application.DictionaryApplication
import org.garratra.mvvm.model.data.database.dictionary.VocabularyItem
import io.reactivex.rxjava3.schedulers.Schedulers as RxSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.rx.flatMap

/**
 * Publishes only texts whose ids exist in the local database and that have a non-empty definition
 * in the current display language.
 */
class VocabularyLoader(private val viewModel: VocabularyViewModel, private val query: String) :
    () -> Any {
    override fun invoke(): Any {
        // Fetching runs on IO and results arrive on the main thread. On failure LoaderErrorHandler
        // runs instead, and nothing is filtered or published.
        return viewModel.apiCall().flatMap(TextLoadFunction(viewModel, query, 1)).flatMap(
            WordListFunction(viewModel, 3)
        ).subscribeOn(RxSchedulers.io()).unsubscribeOn(
            RxSchedulers.io()
        ).observeOn(MainThreadScheduler.mainThread()).doAfterNext(SwipeAnalyticsHandler(viewModel, 6)).subscribeBy(
            LoaderErrorHandler(viewModel)
        ) { telescopeTextsData: TelescopeTextsData ->
                val textsData: List<TextInfoData> =
                    telescopeTextsData.getData().filter { textInfoData ->
                        viewModel.getDatabase().localDatabase().hasId(textInfoData.getId())
                    }.filter { textInfoData ->
                        val localDatabase = viewModel.getDatabase().localDatabase()
                        val id = textInfoData.getId()
                        var found = false
                        // While the local database is not initialized every text is dropped, so an
                        // empty list is published.
                        if (localDatabase.isInitialized) {
                            val language = DictionaryApplication.applicationComponent.promotionHolder()
                            // only keep words that have a definition in the current display language
                            val definitionField = if (language.isTraditionalChinese()) {
                                "chineseTraditionalDefinition"
                            } else if (language.isJapanese()) {
                                "japaneseDefinition"
                            } else {
                                "englishDefinition"
                            }
                            val realmQuery = localDatabase.realmHolder().getRealm().where(VocabularyItem::class.java)
                            realmQuery.equalTo("id", id)
                            // Null and empty definitions both exclude the text.
                            realmQuery.isNotNull(definitionField)
                            realmQuery.isNotEmpty(definitionField)
                            if (realmQuery.findFirst() != null) {
                                found = true
                            }
                        }
                        found
                    }
                // The filtered list replaces the data on the same object that is then published.
                telescopeTextsData.setData(textsData)
                viewModel.publish(telescopeTextsData)
            }
    }

}
