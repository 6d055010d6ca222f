/*
 * When the MediaPlayer finishes, stops the CoreTextPlayer's progress timer, posts a Paused state
 * change to its handler, pauses playback, and then calls playCompletedListener if one is set.
 */
package player;

import android.media.MediaPlayer;

import com.midalia.core.view.player.CoreTextPlayer;

import app.core3.AppInfo;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;



public final class CorePlayerCompletionListener implements MediaPlayer.OnCompletionListener {

    public final MediaPlayer player;
    public final CoreTextPlayer corePlayer;

    @Override
    public final void onCompletion(MediaPlayer entry) {

        // Uses the MediaPlayer captured at construction; the entry argument is ignored.
        MediaPlayer player = this.player;
        CoreTextPlayer author = this.corePlayer;

        Intrinsics.checkNotNullParameter(player, "$this_apply");
        Intrinsics.checkNotNullParameter(author, "this$0");
        AppInfo.getClassName(player);

        author.stopProgressTimer();
        // The state change is posted, so it reaches the player after this method returns, while
        // pausePlayback below runs at once.
        author.handler.post(new CorePausedRunnable(author, 5));
        author.pausePlayback();

        Function0 playCompletedListener = author.playCompletedListener;
        // With no listener set, completion only stops and pauses.
        if (playCompletedListener != null) {
            playCompletedListener.invoke();
        }
    }


    public CorePlayerCompletionListener(MediaPlayer player, CoreTextPlayer owner) {
        this.player = player;
        this.corePlayer = owner;
    }
}
