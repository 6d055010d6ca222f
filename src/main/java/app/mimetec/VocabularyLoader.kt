/*
 * Loads the words related to a query for VocabularyViewModel. TextLoadFunction and then
 * WordListFunction run on the io scheduler, and the result is delivered on the main thread. The
 * subscription is kept in the view model's cancellable, and errors go to LoaderErrorHandler.
 * Before onResult, the data list is filtered twice against the local dictionary database, and the
 * filtered list replaces the original on the same object.
 */
package app.mimetec

import app.api.TextLoadFunction
import app.data.fetch.WordListFunction
import app.text.data.TelescopeTextsData
import app.text.data.TextInfoData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as MainThreadScheduler
import org.garratra.application.DictionaryApplication
import org.garratra.mvvm.model.data.database.dictionary.VocabularyItem
import io.reactivex.rxjava3.schedulers.Schedulers as RxSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.rx.flatMap
import io.reactivex.rxjava3.disposables.Disposable

class VocabularyLoader(private val viewModel: VocabularyViewModel, private val query: String) :
    () -> Disposable {
    override fun invoke(): Disposable {
        return viewModel.asFlowable().flatMap(TextLoadFunction(viewModel, query, 1)).flatMap(
            WordListFunction(viewModel, 3)
        ).subscribeOn(RxSchedulers.io()).unsubscribeOn(
            RxSchedulers.io()
        ).observeOn(MainThreadScheduler.mainThread()).doOnSubscribe { viewModel.cancellable = it }.subscribeBy(
            LoaderErrorHandler(viewModel)
        ) { telescopeTextsData: TelescopeTextsData ->
                val textsData: List<TextInfoData> =
                    telescopeTextsData.data.filter { textInfoData ->
                        viewModel.getDatabase().localDatabase.containsVocabularyId(textInfoData.id)
                    }.filter { textInfoData ->
                        val localDatabase = viewModel.getDatabase().localDatabase
                        val id = textInfoData.id
                        var found = false
                        // When the database is not open, found stays false, so this filter drops
                        // every item.
                        if (localDatabase.isOpen) {
                            val language = DictionaryApplication.applicationComponent.promotionHolder()
                            // only keep words that have a definition in the current display language
                            val definitionField = if (language.isTraditionalChinese()) {
                                "chineseTraditionalDefinition"
                            } else if (language.isJapanese()) {
                                "japaneseDefinition"
                            } else {
                                "englishDefinition"
                            }
                            // A Realm is created for each item and closed in finally, so each
                            // lookup releases it even when the query throws.
                            val realm = localDatabase.database.createRealm()
                            try {
                                val realmQuery = realm.where(VocabularyItem::class.java)
                                realmQuery.equalTo("id", id)
                                // The two checks together reject a null definition and an empty
                                // one; for example, with Japanese as the language, an item whose
                                // japaneseDefinition is null is dropped.
                                realmQuery.isNotNull(definitionField)
                                realmQuery.isNotEmpty(definitionField)
                                if (realmQuery.findFirst() != null) {
                                    found = true
                                }
                            } finally {
                                realm.close()
                            }
                        }
                        found
                    }
                // Both filters ran after observeOn, so every item's containsVocabularyId check and
                // Realm query happened on the main thread.
                telescopeTextsData.data = textsData
                viewModel.onResult(telescopeTextsData)
            }
    }

}
