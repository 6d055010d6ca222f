package app.ui.network

import android.view.LayoutInflater
import android.view.ViewGroup
import app.activity.BaseComponentActivity
import app.core3.inflater
import app.core3.setVisible
import org.garratra.dict.databinding.HolderItemNetworkStateBinding
import app.network.ContentUpdate
import state.EnvironmentResolver

/**
 * A View Holder that can display a loading or have click action.
 * It is used to show the network state.
 */
/** The retry button's row, under the name this holder reads. */
private val HolderItemNetworkStateBinding.retryButtonLayout get() = llBtnRetry

class NetworkStateViewHolder(
        parent: ViewGroup,
        val retryCallback: () -> Unit)
    : BaseComponentActivity<HolderItemNetworkStateBinding>(
        HolderItemNetworkStateBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, parent.inflater(), parent, false) as HolderItemNetworkStateBinding) {

    /**
     * The retry listener is attached once at construction and invokes retryCallback on every tap.
     */
    init {
        viewBinding.retryButtonLayout.setOnClickListener {
            retryCallback.invoke()
        }
    }

    /**
     * WAITING shows retry and hides progress, and RUNNING does the reverse. A null update or any
     * other state leaves visibility unchanged.
     */
    fun updateState(updateState: ContentUpdate?) {
        when (updateState?.state) {
            EnvironmentResolver.WAITING -> {
                viewBinding.llRetry.setVisible(true)
                viewBinding.llProgress.setVisible(false)
            }
            EnvironmentResolver.RUNNING -> {
                viewBinding.llRetry.setVisible(false)
                viewBinding.llProgress.setVisible(true)
            }
            else -> {
                // Do nothing
            }
        }
    }

    companion object FACTORY {
        /**
         * Forwards to the constructor, which inflates the binding into parent without attaching
         * it.
         */
        fun create(parent: ViewGroup, retryCallback: () -> Unit): NetworkStateViewHolder {
            return NetworkStateViewHolder(parent, retryCallback)
        }

        /** The factory called directly, as [create]. */
        operator fun invoke(parent: ViewGroup, retryCallback: () -> Unit) = create(parent, retryCallback)
    }
}
