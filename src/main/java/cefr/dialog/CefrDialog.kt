/*
 * Builds a dialog that pages through six CEFR level descriptions, A1 to C2, each shown as a view
 * of three or four string rows. setupViews sizes the content, fills the ViewTabController with one
 * page per level and adds matching tabs, then links the pager and tab strip both ways. onShow logs
 * a show event and selects the page for cefr. It also subscribes pager page changes to a
 * DispatchConsumer and stores the observer in the host's disposables. onShow reads
 * viewPagerManager, so setupViews must run first.
 */
package cefr.dialog

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.base2.BaseActivity
import app.core3.DispatchConsumer
import app.core3.LocaleUtils
import app.core3.PageChangeAdapter
import app.core3.TabSelectedAdapter
import app.core3.setVisible
import app.report.ViewPagerEvents
import app.tabs.ViewTabController
import io.reactivex.rxjava3.internal.functions.Functions as Errors
import io.reactivex.rxjava3.internal.observers.LambdaObserver as SafeObserver
import com.midalia.core.mvvm.model.data.cefr.CoreCefr
import org.garratra.dict.R
import org.garratra.dict.databinding.DialogCefrBinding
import org.garratra.dict.databinding.ViewCefrDescriptionItemBinding

class CefrDialog : BaseActivity<DialogCefrBinding>() {

    companion object {
        const val DEFAULT_TAB = 0
    }

    /**
     * Assigned only in setupViews; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewPagerManager: ViewTabController
    /**
     * Level to preselect on show; null selects A1, and a value with no matching title falls back
     * to the first page.
     */
    var cefr: CoreCefr? = null

    /**
     * Sends the cancel event with the label set in onInit.
     */
    override fun onDismiss() {
        coreSettings.sendEvent(tag, label, "click_cancel")
    }

    override fun setupViews() {
        // Integer arithmetic that multiplies before dividing: a 1080 shorter side gives 864 wide,
        // and a 1920 longer side gives 7680 / 7 = 1097 high.
        viewBinding.llContent.layoutParams = LinearLayout.LayoutParams(
            (LocaleUtils.getShorterSide(coreConfig) * 4 / 5),
            (LocaleUtils.getLongerSide(coreConfig) * 4 / 7)
        )
        // Page order here sets the pager index of each level, and each title is the level's
        // CoreCefr value.
        viewPagerManager = ViewTabController(viewBinding.viewPager).apply {
            addTab(
                createDescriptionView(
                    R.string.dialog_cefr_a1_description_1,
                    R.string.dialog_cefr_a1_description_2,
                    R.string.dialog_cefr_a1_description_3,
                    null
                ), CoreCefr.A1.value
            )
            addTab(
                createDescriptionView(
                    R.string.dialog_cefr_a2_description_1,
                    R.string.dialog_cefr_a2_description_2,
                    R.string.dialog_cefr_a2_description_3,
                    null
                ), CoreCefr.A2.value
            )
            // Only B1 and C1 pass a fourth string; the other levels pass null, so their fourth row
            // gets no text.
            addTab(
                createDescriptionView(
                    R.string.dialog_cefr_b1_description_1,
                    R.string.dialog_cefr_b1_description_2,
                    R.string.dialog_cefr_b1_description_3,
                    R.string.dialog_cefr_b1_description_4
                ), CoreCefr.B1.value
            )
            addTab(
                createDescriptionView(
                    R.string.dialog_cefr_b2_description_1,
                    R.string.dialog_cefr_b2_description_2,
                    R.string.dialog_cefr_b2_description_3,
                    null
                ), CoreCefr.B2.value
            )
            addTab(
                createDescriptionView(
                    R.string.dialog_cefr_c1_description_1,
                    R.string.dialog_cefr_c1_description_2,
                    R.string.dialog_cefr_c1_description_3,
                    R.string.dialog_cefr_c1_description_4
                ), CoreCefr.C1.value
            )
            addTab(
                createDescriptionView(
                    R.string.dialog_cefr_c2_description_1,
                    R.string.dialog_cefr_c2_description_2,
                    R.string.dialog_cefr_c2_description_3,
                    null
                ), CoreCefr.C2.value
            )
        }

        // Tabs are added in the same order as the pages because TabSelectedLambda uses
        // tab.position directly as the pager index.
        viewBinding.tabLayout.addTab(viewBinding.tabLayout.newTab().apply { text = "A1" })
        viewBinding.tabLayout.addTab(viewBinding.tabLayout.newTab().apply { text = "A2" })
        viewBinding.tabLayout.addTab(viewBinding.tabLayout.newTab().apply { text = "B1" })
        viewBinding.tabLayout.addTab(viewBinding.tabLayout.newTab().apply { text = "B2" })
        viewBinding.tabLayout.addTab(viewBinding.tabLayout.newTab().apply { text = "C1" })
        viewBinding.tabLayout.addTab(viewBinding.tabLayout.newTab().apply { text = "C2" })

        // Pager-to-tab direction: the adapter is given the tab layout, and the selected index
        // itself is ignored.
        viewBinding.viewPager.addOnPageChangeListener(PageChangeAdapter(viewBinding.tabLayout).apply {
            onPageSelectedListener = IgnoreIndexLambda
        })
        // Tab-to-pager direction: selecting a tab moves the pager to that tab's position.
        viewBinding.tabLayout.addOnTabSelectedListener(TabSelectedAdapter().apply {
            tabSelectedCallback = TabSelectedLambda(this@CefrDialog)
        })
    }

    override fun onShow() {
        coreSettings.sendEvent(tag, label, "show")
        // Without a host activity, no page is preselected and no page-change subscription is made.
        if (hostActivity != null) {
            // Worked case: cefr = B2 gives index 3, because titles follow the addTab order. A
            // missing title gives -1, which becomes 0.
            val index = viewPagerManager.titles.indexOf((cefr ?: CoreCefr.A1).value).let {
                if (it >= 0) it else 0
            }
            // Skips selection when the controller holds no pages.
            if (viewPagerManager.viewCount > 0) {
                viewBinding.viewPager.setCurrentItem(index, false)
            }

            val pageChanges = ViewPagerEvents.pageChanges(viewBinding.viewPager)
            // The observer forwards each page change to DispatchConsumer. It uses ON_ERROR_MISSING
            // for errors and empty handlers for completion and subscription.
            val pageObserver = SafeObserver(DispatchConsumer(this, 10), Errors.ON_ERROR_MISSING, Errors.EMPTY_ACTION, Errors.emptyConsumer())
            pageChanges.subscribe(pageObserver)
            // The observer is kept in the host's disposables, not by the dialog; each onShow call
            // adds another subscription.
            hostActivity!!.disposables.add(pageObserver)
        }
    }

    /**
     * Each nullable id drives one row: the row's setVisible gets whether the id is non-null, and
     * text is set only for non-null ids. The returned view comes from a fresh inflate with no
     * parent.
     */
    fun createDescriptionView(
        description1: Int?,
        description2: Int?,
        description3: Int?,
        description4: Int?
    ): View {
        val cefrDescriptionItemBinding = ViewCefrDescriptionItemBinding.inflate(LayoutInflater.from(context))
        cefrDescriptionItemBinding.clDescription1.setVisible(description1 != null)
        cefrDescriptionItemBinding.clDescription2.setVisible(description2 != null)
        cefrDescriptionItemBinding.clDescription3.setVisible(description3 != null)
        cefrDescriptionItemBinding.clDescription4.setVisible(description4 != null)
        if (description1 != null) {
            cefrDescriptionItemBinding.tvDescription1.setText(description1)
        }

        if (description2 != null) {
            cefrDescriptionItemBinding.tvDescription2.setText(description2)
        }

        if (description3 != null) {
            cefrDescriptionItemBinding.tvDescription3.setText(description3)
        }

        if (description4 != null) {
            cefrDescriptionItemBinding.tvDescription4.setText(description4)
        }

        return cefrDescriptionItemBinding.root
    }

    override fun onCreated() {

    }

    override fun getCornerRadius(): Float =
        16f

    override fun isFullScreen(): Boolean =
        false

    override fun getWidthMode(): Int =
        1

    override fun onHidden() {

    }

    /**
     * The show and dismiss events carry this label.
     */
    override fun onInit() {
        label = "dialog_cefr"
    }

    override fun setupListeners() {

    }

}
