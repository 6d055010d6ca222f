/*
 * Handles MediaPlayer errors by looking up the player's class name and doing nothing else.
 */
package player;

import android.media.MediaPlayer;

import app.core3.AppInfo;

import kotlin.jvm.internal.Intrinsics;

public final class CorePlayerErrorListener implements MediaPlayer.OnErrorListener {

    public final MediaPlayer player;

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {

        MediaPlayer player = this.player;
        Intrinsics.checkNotNullParameter(player, "$this_apply");
        AppInfo.getClassName(player);
        // Returning false marks the error as unhandled, so MediaPlayer goes on to call its
        // completion listener.
        return false;

    }

    public CorePlayerErrorListener(MediaPlayer player) {
        this.player = player;
    }
}
