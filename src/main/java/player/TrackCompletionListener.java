/*
 * On MediaPlayer completion for a TtsPlaybackController, stops the progress timer and posts a kind
 * 1 PausedRunnable to the text player view. It then pauses the text player and passes false to the
 * state listener if one is set.
 */
package player;

import android.media.MediaPlayer;
import android.view.View;

import app.core3.AppInfo;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class TrackCompletionListener implements MediaPlayer.OnCompletionListener {

    public final MediaPlayer player;

    public final TtsPlaybackController owner;

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {

        MediaPlayer player = this.player;
        TtsPlaybackController author = this.owner;
        Intrinsics.checkNotNullParameter(player, "$this_apply");
        Intrinsics.checkNotNullParameter(author, "this$0");
        AppInfo.getClassName(player);

        author.stopProgressTimer();

        // textPlayer is used both as a View and as a PlaybackController; when it is null, each of
        // the two steps is skipped.
        View paused = author.textPlayer;
        if (paused != null) {
            // Kind 1 pauses and also resets the network state to None; because it is posted, it
            // runs after this method returns.
            paused.post(new PausedRunnable(author, 1));
        }

        PlaybackController b = author.textPlayer;
        if (b != null) {
            b.pausePlayback();
        }

        Function1 stateListener = author.getListener();
        if (stateListener != null) {
            // The listener receives Boolean.FALSE on every completion.
            stateListener.invoke(Boolean.FALSE);
        }
    }


    public TrackCompletionListener(MediaPlayer player, TtsPlaybackController owner) {
        this.player = player;
        this.owner = owner;
    }
}
