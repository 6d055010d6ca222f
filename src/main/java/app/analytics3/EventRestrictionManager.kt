/*
 * Holds per-event parameter rules and a set of event names, both parsed from the app's remote
 * config JSON, and answers lookups against the rules. loadRestrictiveConfig fills both
 * collections, and getRestrictedParam reads the rule list, so lookups return null until a load has
 * succeeded. Both methods return early when SafeExecutor reports this object disabled. They
 * swallow ordinary exceptions and report any other Throwable to SafeExecutor.
 */
package app.analytics3

import app.appinfo.AppInfo
import app.safety.SafeExecutor
import java.util.concurrent.CopyOnWriteArraySet
import org.json.JSONObject
import app.ui.JsonUtils
import app.ui.RemoteConfig

object EventRestrictionManager {
    /**
     * Names of events whose config entry has a process_event_name key, whatever that key's value
     * is.
     */
    private val processEventNames = CopyOnWriteArraySet<String>()
    private var loaded = false
    private val restrictiveParams = ArrayList<EventRule>()

    class EventRule constructor(var eventName: String, var params: Map<String, String>)

    /**
     * Return the value mapped to a param key by the restriction rule of an event
     * @param eventName the event this user sending
     * @param paramKey the param key in an event
     * @return null if no rule of the event maps the param key, otherwise the mapped value
     */
    fun getRestrictedParam(eventName: String?, paramKey: String): String? {
        if (SafeExecutor.isDisabled(this)) return null
        try {
            // Iterates over a copy of the list, so a reload that clears or adds rules does not
            // change this loop's sequence. The first rule whose name matches and whose params
            // contain the key wins. For example, a rule purchase with {card: 1} makes
            // getRestrictedParam("purchase", "card") return "1".
            for (rule in ArrayList<EventRule?>(restrictiveParams)) {
                if (rule == null) continue
                if ((eventName == rule.eventName)) {
                    for (restrictKey in rule.params.keys) {
                        if ((paramKey == restrictKey)) {
                            return rule.params.get(restrictKey)
                        }
                    }
                }
            }
        } catch (ignored: Exception) {
        } catch (e: Throwable) {
            SafeExecutor.reportError(e, this)
        }
        return null
    }

    private const val KEY_RESTRICTIVE_PARAM_PREFIX: String = "restrictive_param"

    private const val KEY_PROCESS_EVENT_PREFIX: String = "process_event_name"

    fun loadRestrictiveConfig() {
        if (SafeExecutor.isDisabled(this)) return
        try {
            val config = RemoteConfig
                    .getConfig(AppInfo.getAppId(), false)
            if (config == null) {
                return
            }

            val json = config.value
            if ((json == null) || json.isEmpty()) {
                return
            }
            // Parsing happens before clearing, so malformed JSON throws here and leaves the
            // previously loaded rules and names in place.
            val eventsParam = JSONObject(json)
            restrictiveParams.clear()
            processEventNames.clear()

            // load remote config
            val keyEvent = eventsParam.keys()
            while (keyEvent.hasNext()) {
                val eventName = keyEvent.next()

                // load key restriction
                val eventExtras = eventsParam.optJSONObject(eventName)
                if (eventExtras == null) {
                    continue
                }
                val restrictiveParamObject = eventExtras
                        .optJSONObject(KEY_RESTRICTIVE_PARAM_PREFIX)
                val restrictions: MutableMap<String, String> = HashMap()
                val eventRule = EventRule(eventName, restrictions)
                // An event without a restrictive_param object gets no rule, but it can still be
                // recorded as a process event below.
                if (restrictiveParamObject != null) {
                    eventRule.params = JsonUtils.toMap(restrictiveParamObject)
                    restrictiveParams.add(eventRule)
                }

                // load process event
                if (eventExtras.has(KEY_PROCESS_EVENT_PREFIX)) {
                    processEventNames.add(eventRule.eventName)
                }
            }
        } catch (ignored: Exception) {
            // ignore when Exception occurred
        } catch (e: Throwable) {
            SafeExecutor.reportError(e, this)
        }
    }
}
