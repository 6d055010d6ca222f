/*
 * Rebinds OneSignal, then reports the number, as an Int, as the analytics level.
 */
package app.notify


class PreferenceChangeAction(private val owner: CoreKit) : Function2<Number, Boolean, Unit> {
    override fun invoke(state: Number, flag: Boolean) {
        owner.coreOneSignalCenter.bindOneSignal()
        owner.coreAnalyticsCenter.onLevelChanged(state.toInt())
    }
}
