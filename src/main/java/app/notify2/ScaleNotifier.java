/*
 * Delivers one video-duration update: run() walks the owner's listeners and calls onVideoDuration
 * on each, passing the owner's player instance and the duration captured at construction. Because
 * the value is fixed in a final field, the update can be created in one place and run later
 * wherever it is posted.
 */
package app.notify2;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge.YouTubePlayerBridgeCallbacks;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

public final class ScaleNotifier implements Runnable {
    public final YouTubePlayerBridgeCallbacks owner;

    public final float duration;

    public ScaleNotifier(YouTubePlayerBridgeCallbacks playerHolder, float duration) {
        this.owner = playerHolder;
        this.duration = duration;
    }

    @Override // java.lang.Runnable
    public final void run() {
        YouTubePlayerBridgeCallbacks localPlayerHolder = this.owner;
        float value = this.duration;
        // Fails with an exception if owner is null, before any listener is called.
        Intrinsics.checkNotNullParameter(localPlayerHolder, "this$0");
        Iterator it = localPlayerHolder.getListeners().iterator();
        while (it.hasNext()) {
            ((YouTubePlayerListener) it.next()).onVideoDuration(localPlayerHolder.getInstance(), value);
        }
    }
}
