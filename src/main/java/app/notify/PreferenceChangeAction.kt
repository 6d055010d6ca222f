package app.notify

import kotlin.jvm.functions.Function2

class PreferenceChangeAction(private val owner: CoreKit) : Function2<Number, Boolean, Unit> {
    override fun invoke(state: Number, flag: Boolean) {
        owner.oneSignalCenter.bindOneSignal()
        // The state is narrowed to Int; flag is never read.
        owner.analyticsCenter.setState(state.toInt())
    }
}
