package app.notify2;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import youtube.YouTubePlayerListener;

/**
 * Runnable that passes one duration value to every listener of the owner's player.
 */
public final class ScaleNotifier implements Runnable {
    public final PlayerHolder owner;

    public final float duration;

    public ScaleNotifier(PlayerHolder playerHolder, float duration) {
        this.owner = playerHolder;
        this.duration = duration;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PlayerHolder localPlayerHolder = this.owner;
        float value = this.duration;
        // A null owner fails here, before any listener is called.
        Intrinsics.checkNotNullParameter(localPlayerHolder, "this$0");
        // All listeners get the same duration and the same player instance, in iteration order.
        Iterator it = localPlayerHolder.player.getListeners().iterator();
        while (it.hasNext()) {
            ((YouTubePlayerListener) it.next()).onVideoDuration(localPlayerHolder.player.getInstance(), value);
        }
    }
}
