/*
 * After the MediaPlayer is prepared, marks the TtsPlaybackController as prepared and posts a kind
 * 1 StateRunnable so the text player shows Loaded. It then toggles playback if
 * getLifecycleAttached returns true.
 */
package player;

import android.media.MediaPlayer;
import android.view.View;

import app.core3.AppInfo;

import kotlin.jvm.internal.Intrinsics;

public final class TrackPreparedListener implements MediaPlayer.OnPreparedListener {

    public final MediaPlayer player;

    public final TtsPlaybackController owner;

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {

        MediaPlayer player = this.player;
        TtsPlaybackController author = this.owner;

        Intrinsics.checkNotNullParameter(player, "$this_apply");
        Intrinsics.checkNotNullParameter(author, "this$0");
        AppInfo.getClassName(player);

        // Set before the toggle below, so togglePlayback runs with prepared already true.
        author.setPrepared(true);

        View playing = author.textPlayer;
        if (playing != null) {
            playing.post(new StateRunnable(author, 1));
        }

        // With no attached lifecycle, the track stays prepared but is not started here.
        if (author.getLifecycleAttached()) {
            author.togglePlayback();
        }
    }

    public TrackPreparedListener(MediaPlayer player, TtsPlaybackController owner) {
        this.player = player;
        this.owner = owner;
    }
}
