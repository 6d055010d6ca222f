package app.tasks

import android.app.ActivityManager
import app.bus.BusRegistrar
import app.bus.ConnectivityEvent
import guard.CrashGuard
import java.util.concurrent.CopyOnWriteArraySet
import monitor.ActivityManagerCompat
import org.json.JSONException
import org.json.JSONObject
import sdk.WordRepository
import settings.ProfileController
import settings.SettingsManager

/**
 * One Runnable type whose run() branches on kind. The companion holds the three shared instances,
 * with kinds 0, 1 and 2.
 */
class StartupTask(@JvmField val kind: Int) : Runnable {

    override fun run() {
        // Kind 2, and any kind other than 0 or 1, posts a new ConnectivityEvent.
        when (kind) {
            0 -> {
                if (!CrashGuard.isCrashing(DictionaryUtils::class.java)) {
                    try {
                        val context = WordRepository.getApplicationContext()
                        val profile = ProfileController.fromContext(context)
                        // A restricted profile skips the fetch entirely and leaves configLoaded
                        // unchanged.
                        if (!(profile != null && profile.isRestricted)) {
                            val target = DictionaryUtils.RULES_TARGET
                            if (!CrashGuard.isCrashing(target)) {
                                try {
                                    val settings = SettingsManager.querySettings(WordRepository.getAppId(), false)
                                    if (settings != null) {
                                        val rulesJson = settings.rulesJson
                                        if (rulesJson != null) {
                                            try {
                                                (RuleStore.getRules() as CopyOnWriteArraySet<*>).clear()
                                                RuleStore.loadRules(JSONObject(rulesJson))
                                            } catch (e: JSONException) {
                                            }
                                        }
                                    }
                                } catch (e: Throwable) {
                                    CrashGuard.handle(e, target)
                                }
                            }
                            // This is also set when settings or rulesJson are null, or when the
                            // inner block failed. It marks that a fetch was attempted, not that
                            // rules were loaded.
                            DictionaryUtils.configLoaded = true
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handle(e, DictionaryUtils::class.java)
                    }
                }
            }

            1 -> if (!CrashGuard.isCrashing(ActivityManagerCompat::class.java)) {
                // Ordinary exceptions are dropped silently. Only Errors and other non-Exception
                // throwables reach CrashGuard.
                try {
                    // "activity" is the value of Context.ACTIVITY_SERVICE.
                    val systemService = WordRepository.getApplicationContext().getSystemService("activity")
                    ActivityManagerCompat.inspect(systemService as ActivityManager)
                } catch (e: Exception) {
                } catch (e: Throwable) {
                    CrashGuard.handle(e, ActivityManagerCompat::class.java)
                }
            }

            else -> BusRegistrar.bus.post(ConnectivityEvent())
        }
    }

    companion object {
        @JvmField
        val FETCH_CONFIG = StartupTask(0)

        @JvmField
        val CHECK_ACTIVITY_MANAGER = StartupTask(1)

        @JvmField
        val REGISTER_DISPATCHER = StartupTask(2)
    }
}
