package jobs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.caption.VideoCaptionsData
import app.core3.AppInfo
import app.link.AppNavigator
import com.midalia.core.mvvm.model.data.mediator.CoreTransferMediatorData
import com.midalia.core.mvvm.view.activity.CoreTransferMediatorActivity
import app.notify.CoreKit
import app.textdetail.SavedTextsFragment
import host.AppHost
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import state.EnvironmentResolver

/** A word's video tab asks for the word's captions, opened as a word in a list opens its detail. */
@RunWith(RobolectricTestRunner::class)
class VideoCaptionsTest {
    private fun find(fragments: List<Fragment>): SavedTextsFragment? =
        fragments.firstNotNullOfOrNull { it as? SavedTextsFragment ?: find(it.childFragmentManager.fragments) }

    @Test
    fun videoTabQueriesTheLookedUpWord() {
        val host = AppHost()
        val navigator = CoreKit.getInstance().coreActivityCenter as AppNavigator
        navigator.openTextDetailPopup(host.app, "test", "apple")
        host.settle().run(Duration.ofSeconds(2))

        val popup = host.resumed as FragmentActivity
        val videos = find(popup.supportFragmentManager.fragments)
        assertNotNull(videos)
        LinkSteps.idle(1500)
        assertEquals("apple", videos!!.textDetailViewModel.word.value)
        assertNotNull(videos.videoViewModel!!.query.value)
        // The captions' address is a hidden string, so the request fails: the list shows its retry row.
        assertEquals(EnvironmentResolver.WAITING, videos.adapter!!.loadState!!.state)
        assertEquals(1, videos.adapter!!.itemCount)
        assertEquals(emptyList<String>(), AppHost.outOfReach(popup))

        // A caption in the list opens its video at that caption through the mediator.
        videos.adapter!!.onItemClick!!(VideoCaptionsData.Caption(7, "Clip", 3, "", "an apple", null))
        val data = AppInfo.getGson().fromJson(LinkSteps.started(host.app)!!
            .getStringExtra(CoreTransferMediatorActivity.intentDataKey), CoreTransferMediatorData::class.java)
        assertEquals(CoreTransferMediatorData.Video(7, 3), data.video)
    }
}
