package app.notify2;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import youtube.YouTubePlayerListener;

/**
 * Runnable that passes one loaded fraction to every listener of the owner's player.
 */
public final class AlphaNotifier implements Runnable {
    public final PlayerHolder owner;

    public final float fraction;

    public AlphaNotifier(PlayerHolder playerHolder, float fraction) {
        this.owner = playerHolder;
        this.fraction = fraction;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PlayerHolder localPlayerHolder = this.owner;
        float value = this.fraction;
        // A null owner fails here, before any listener is called.
        Intrinsics.checkNotNullParameter(localPlayerHolder, "this$0");
        // All listeners get the same fraction and the same player instance, in iteration order.
        Iterator it = localPlayerHolder.player.getListeners().iterator();
        while (it.hasNext()) {
            ((YouTubePlayerListener) it.next()).onVideoLoadedFraction(localPlayerHolder.player.getInstance(), value);
        }
    }
}
