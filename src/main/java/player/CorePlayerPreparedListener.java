/*
 * Once the MediaPlayer is prepared, marks the CoreTextPlayer as prepared and posts a ViewRunnable
 * to its handler. It then calls preparedListener if one is set, and toggles playback when autoPlay
 * is on.
 */
package player;

import android.media.MediaPlayer;

import com.midalia.core.view.player.CoreTextPlayer;

import app.core3.AppInfo;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import app.ui.ViewRunnable;

public final class CorePlayerPreparedListener implements MediaPlayer.OnPreparedListener {

    public final MediaPlayer player;

    public final CoreTextPlayer corePlayer;

    @Override
    public final void onPrepared(MediaPlayer entry) {

        MediaPlayer player = this.player;
        CoreTextPlayer author = this.corePlayer;

        Intrinsics.checkNotNullParameter(player, "$this_apply");
        Intrinsics.checkNotNullParameter(author, "this$0");
        AppInfo.getClassName(player);
        // Set before the listener call and the toggle below, so both run with prepared already
        // true.
        author.prepared = true;

        author.handler.post(new ViewRunnable(author, 5));

        Function0 preparedListener = author.preparedListener;
        if (preparedListener != null) {
            preparedListener.invoke();
        }

        // The ViewRunnable posted above runs later on the handler's thread, so togglePlayback here
        // may act before it does.
        if (author.autoPlay) {
            author.togglePlayback();
        }
    }

    public CorePlayerPreparedListener(MediaPlayer player, CoreTextPlayer owner) {
        this.player = player;
        this.corePlayer = owner;
    }
}
