/*
 * Decides whether to show one promotion sheet and picks which one. promote counts searches and
 * gates on a 25-search interval. It then builds the list of sheets whose checks pass, picks one at
 * random and stores the current search count. Finally it shows that sheet, which is created lazily
 * and reused. Eligibility reads login and audience state from the activity's navigator, network
 * state from AppInfo and per-sheet "already promoted" flags from the shared PromotionPreferences.
 */
package app.actions

import app.base.CoreActivity
import app.core3.AppInfo
import app.core3.LocaleUtils
import app.notify.CoreKit
import app.promo.FacebookPromoteDialog
import app.promo.InstagramPromoteDialog
import app.promo.LinePromoteDialog
import app.promo.PromoteCompanionAppDialog as PromoteOwnAppDialog
import app.promo.PromoteRatingDialog
import app.promotion.PromotionHolder
import app.promotion.PromotionPreferences
import org.garratra.constant.Constant

class PromoteCenter(private val coreActivity: CoreActivity<*>) {

    private val appContext = coreActivity.coreApp
    private val constant = coreActivity.constants as Constant

    private val prefs: PromotionPreferences

    /**
     * CoreKit.instance must be set before this class is built, or construction throws. Its
     * coreSetting must be a PromotionPreferences, or the cast fails.
     */
    init {
        val core = CoreKit.instance
                ?: throw RuntimeException("initialize Lingo Core Kit before use it.")
        prefs = core.coreSetting as PromotionPreferences
    }

    /**
     * The activity's navigator must also implement PromotionHolder, and every eligibility check
     * reads login and audience state through it.
     */
    private val userStatus = coreActivity.navigator as PromotionHolder
    private val promoteInterval = 25

    /**
     * Runs when the shown sheet is dismissed, whichever sheet it was.
     */
    var onCompleteListener: (() -> Unit)? = null

    /**
     * Each sheet is created only on first use and attached to the activity's fragment manager.
     * Later promotions from the same PromoteCenter reuse that instance.
     */
    private val ownAppSheet: PromoteOwnAppDialog by lazy {
        PromoteOwnAppDialog().also {
            it.attach(coreActivity.supportFragmentManager, null)
        }
    }

    private val facebookSheet: FacebookPromoteDialog by lazy {
        FacebookPromoteDialog().also {
            it.attach(coreActivity.supportFragmentManager, null)
        }
    }

    private val instagramSheet: InstagramPromoteDialog by lazy {
        InstagramPromoteDialog().also {
            it.attach(coreActivity.supportFragmentManager, null)
        }
    }

    private val lineSheet: LinePromoteDialog by lazy {
        LinePromoteDialog().also {
            it.attach(coreActivity.supportFragmentManager, null)
        }
    }

    private val ratingSheet: PromoteRatingDialog by lazy {
        PromoteRatingDialog().also {
            it.attach(coreActivity.supportFragmentManager, null)
        }
    }

    /**
     * promote only ever adds MidaLia, Facebook, Instagram, Line and Rating. None is used only in
     * the log text.
     */
    enum class PromoteItem {
        None, MidaLia, Facebook, Instagram, Line, Rating, LearningNotification
    }

    /**
     * Needs login, the primary or secondary audience, network, and no stored promoted flag. A
     * missing flag counts as false.
     */
    fun isFacebookAvailable(): Boolean {
        if (!userStatus.isLoggedIn()) return false
        if (!(userStatus.isPrimaryAudience() || userStatus.isSecondaryAudience())) return false
        if (!AppInfo.isNetworkAvailable()) return false
        if (prefs.prefs.getBoolean(PromotionPreferences.ALREADY_PROMOTED_FACEBOOK, false)) {
            return false
        } else {
            return true
        }
    }

    /**
     * Accepts any of the four audiences, unlike the Facebook check, which accepts only two.
     */
    fun isInstagramAvailable(): Boolean {
        if (!userStatus.isLoggedIn()) return false
        if (!(userStatus.isPrimaryAudience() || userStatus.isSecondaryAudience() || userStatus.isTertiaryAudience() || userStatus.isQuaternaryAudience())) return false
        if (!AppInfo.isNetworkAvailable()) return false
        if (prefs.prefs.getBoolean(PromotionPreferences.ALREADY_PROMOTED_INSTAGRAM, false)) {
            return false
        } else {
            return true
        }
    }

    fun isLineAvailable(): Boolean {
        if (!userStatus.isLoggedIn()) return false
        if (!(userStatus.isPrimaryAudience() || userStatus.isSecondaryAudience() || userStatus.isTertiaryAudience() || userStatus.isQuaternaryAudience())) return false
        if (!AppInfo.isNetworkAvailable()) return false
        if (prefs.prefs.getBoolean(PromotionPreferences.ALREADY_PROMOTED_LINE, false)) {
            return false
        } else {
            return true
        }
    }

    /**
     * Has no audience check, only login, network and the stored flag.
     */
    fun isRatingAvailable(): Boolean {
        if (!userStatus.isLoggedIn()) return false
        if (!AppInfo.isNetworkAvailable()) return false
        if (prefs.prefs.getBoolean(PromotionPreferences.ALREADY_PROMOTED_RATING, false)) {
            return false
        } else {
            return true
        }
    }

    /**
     * Offered only when the package named by constant.mainAppPackageName() is not installed on the
     * device.
     */
    private fun isOwnAppAvailable(): Boolean {
        if (!userStatus.isLoggedIn()) return false
        if (LocaleUtils.isAppInstalled(appContext, constant.mainAppPackageName())) return false
        if (!AppInfo.isNetworkAvailable()) return false
        if (prefs.prefs.getBoolean(PromotionPreferences.ALREADY_PROMOTED_MIDALIA, false)) {
            return false
        } else {
            return true
        }
    }

    /**
     * Returns false if the activity is finishing, outside the interval, or when no sheet is
     * eligible. Returns true once a sheet has been shown.
     */
    fun promote(tag: String): Boolean {
        if (coreActivity.isFinishing) return false

        // With 25 as the interval and the last promotion stored at 50, a count of 75 matches (75 %
        // 25 == 0 and 75 > 50). A count of 60 fails both tests, and a count of 76 is over range
        // (76 - 50 = 26 > 25).
        val isMatchInterval = prefs.getSearchTextTimes() % promoteInterval == 0 && prefs.getSearchTextTimes() > prefs.searchDetailPromoteTimes
        val isOverRange = prefs.getSearchTextTimes() - prefs.searchDetailPromoteTimes > promoteInterval

        var logStr = "=\n"
        logStr += "load promote==============================================================\n"
        logStr += "promoteOnSearchDetailTimes : ".padEnd(30) + "${prefs.searchDetailPromoteTimes}\n"
        logStr += "timesOfSearchTextDetail : ".padEnd(30) + "${prefs.getSearchTextTimes()}\n"
        logStr += "isNetworkAvailable : ".padEnd(30) + "${AppInfo.isNetworkAvailable()}\n"
        logStr += "isLogin : ".padEnd(30) + "${userStatus.isLoggedIn()}\n"
        logStr += "isMatchInterval : ".padEnd(30) + "${isMatchInterval}\n"
        logStr += "isOverRange : ".padEnd(30) + "${isOverRange}\n"

        AppInfo.logTag(this)

        // Neither test passed, so no sheet is shown and nothing is stored.
        if (!isMatchInterval && !isOverRange) {
            return false
        }

        // Every available item is added, so the random pick below gives each one the same chance.
        val mutableListOf = mutableListOf<PromoteItem>()

        if (isOwnAppAvailable()) {
            mutableListOf.add(PromoteItem.MidaLia)
        }
        if (isFacebookAvailable()) {
            mutableListOf.add(PromoteItem.Facebook)
        }
        if (isInstagramAvailable()) {
            mutableListOf.add(PromoteItem.Instagram)
        }
        if (isLineAvailable()) {
            mutableListOf.add(PromoteItem.Line)
        }
        if (isRatingAvailable()) {
            mutableListOf.add(PromoteItem.Rating)
        }

        logStr += "isLingoAvailable : ".padEnd(30) + "${isOwnAppAvailable()}\n"
        logStr += "isFacebookAvailable : ".padEnd(30) + "${isFacebookAvailable()}\n"
        logStr += "isInstagramAvailable : ".padEnd(30) + "${isInstagramAvailable()}\n"
        logStr += "isLineAvailable : ".padEnd(30) + "${isLineAvailable()}\n"
        logStr += "isRatingAvailable : ".padEnd(30) + "${isRatingAvailable()}\n"



        if (mutableListOf.isEmpty()) {
            logStr += "promoteItem : ".padEnd(30) + "${PromoteItem.None}\n"
            AppInfo.logTag(this)
            return false
        } else {
            // Math.random() is below 1, so the index runs from 0 to size - 1.
            val promoteIndex = (Math.random() * mutableListOf.size).toInt()
            // remember the search count at which the last promotion was shown
            val times = prefs.getSearchTextTimes()
            // commit writes synchronously, so the count is saved before any sheet appears. When no
            // item is eligible, the count is not stored, and the next search over range tries
            // again.
            val editor = prefs.prefs.edit()
            editor.putInt(PromotionPreferences.PROMOTE_ON_SEARCH_DETAIL_TIMES, times)
            editor.commit()
            logStr += "promoteItem : ".padEnd(30) + "${mutableListOf[promoteIndex]}\n"
            AppInfo.logTag(this)
            // The else branch covers None and LearningNotification, which are never in the list.
            when (mutableListOf[promoteIndex]) {
                // Only the own-app sheet gets extra settings: a visible checkbox, a link, source
                // type 2 and null date, major and minor fields.
                PromoteItem.MidaLia ->
                    ownAppSheet.run {
                        this.tag = tag
                        onDismissCallback = { onCompleteListener?.invoke() }
                        checkboxVisible = true
                        date = null
                        major = null
                        minor = null
                        url = "https://applink.example/2NTJ"
                        sourceType = 2
                        showDialog()
                    }
                PromoteItem.Facebook ->
                    facebookSheet.run {
                        this.tag = tag
                        onDismissCallback = { onCompleteListener?.invoke() }
                        showDialog()
                    }
                PromoteItem.Instagram ->
                    instagramSheet.run {
                        this.tag = tag
                        onDismissCallback = { onCompleteListener?.invoke() }
                        showDialog()
                    }
                PromoteItem.Line -> lineSheet.run {
                    this.tag = tag
                    onDismissCallback = { onCompleteListener?.invoke() }
                    showDialog()
                }
                PromoteItem.Rating -> ratingSheet.run {
                    this.tag = tag
                    onDismissCallback = { onCompleteListener?.invoke() }
                    showDialog()
                }
                else -> {
                }
            }

            return true

        }
    }
}
