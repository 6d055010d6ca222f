package app.notify2;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import youtube.YouTubePlayerListener;

/**
 * Runnable that passes one current-second value to every listener of the owner's player.
 */
public final class OffsetNotifier implements Runnable {
    public final PlayerHolder owner;

    public final float seconds;

    public OffsetNotifier(PlayerHolder playerHolder, float seconds) {
        this.owner = playerHolder;
        this.seconds = seconds;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PlayerHolder localPlayerHolder = this.owner;
        float value = this.seconds;
        // A null owner fails here, before any listener is called.
        Intrinsics.checkNotNullParameter(localPlayerHolder, "this$0");
        // All listeners get the same seconds and the same player instance, in iteration order.
        Iterator it = localPlayerHolder.player.getListeners().iterator();
        while (it.hasNext()) {
            ((YouTubePlayerListener) it.next()).onCurrentSecond(localPlayerHolder.player.getInstance(), value);
        }
    }
}
