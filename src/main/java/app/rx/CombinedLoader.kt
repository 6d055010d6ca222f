/*
 * Starts one RxJava pipeline for HomeViewModel. Each flowable emission is flatMapped through
 * EvraNorLambda, subscribed and disposed on io, and delivered on the main thread. The Disposable
 * is kept in viewModel.cancellable, and errors go to handleThrowable.
 */
package app.rx

import app.core3.LocaleUtils
import app.evranor.EvraNorData
import app.evranor.EvraNorData.EvraNorItem
import io.reactivex.rxjava3.disposables.Disposable
import app.handler.LambdaHandler
import app.notify.CoreKit
import app.promotion.PromotionPreferences
import items.ItemChecks
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class CombinedLoader(private val viewModel: HomeViewModel) : () -> Disposable {

    override operator fun invoke(): Disposable = viewModel.asFlowable()
            .flatMap(EvraNorLambda(viewModel, 0))
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe { viewModel.cancellable = it }.subscribe({ evraNorData: EvraNorData? ->
        val app = viewModel.getApplication()
        val evraNorItems: MutableList<EvraNorItem> = ArrayList<EvraNorItem>()
        // evraNorData must be non-null here, or the !! throws.
        for (item in evraNorData!!.data) {
            var isNotInstalled = false
            // Only items of type "app" with a non-empty link can count as not installed. Such an
            // item is kept even when needsShow rejects it, and every other item is kept only if
            // needsShow accepts it.
            if (item.type == "app") {
                val link: String? = item.app?.link
                if (!link.isNullOrEmpty() && !LocaleUtils.isAppInstalled(app, link)) {
                    isNotInstalled = true
                }
            }

            if (isNotInstalled || ItemChecks.needsShow(item)) {
                evraNorItems.add(item)
            }
        }
        val coreKit: CoreKit? = CoreKit.getInstance()
        if (coreKit == null) {
            // RxJava's lambda subscriber catches a throw from onNext and passes it to the error
            // callback, so this also reaches handleThrowable.
            throw RuntimeException("initialize Sample Toolbox before use it.")
        } else {
            val settings = coreKit.coreSetting
            val promotionPreferences = settings as PromotionPreferences?
            // no items until the promotion counter exceeds 15
            viewModel.onResult(
                if (promotionPreferences!!.searchDetailPromoteTimes <= 15)
                    emptyList<EvraNorItem>().toMutableList()
                else evraNorItems
            )
        }
    }, {
        viewModel.handleThrowable(it)
    })
}
