/*
 * Reacts to audio focus changes for one of two owners, chosen by type. Type 0 casts the owner to
 * TtsPlaybackController, and any other type casts it to CoreTextPlayer. In both branches a focus
 * loss pauses the owner, a gain only passes it to AppInfo.getClassName, and other codes do
 * nothing. Owner and type are fixed at construction, so a mismatched pair fails with
 * ClassCastException on the first focus change, not when the listener is built.
 */
package player;

import android.media.AudioManager;

import com.midalia.core.view.player.CoreTextPlayer;

import app.core3.AppInfo;

import kotlin.jvm.internal.Intrinsics;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    /**
     * Only 0 is special; every other value selects the CoreTextPlayer branch.
     */
    public final int type;

    public final Object owner;


    @Override
    public final void onAudioFocusChange(int focusChange) {

        // -3, -2 and -1 are focus losses, 1 is a focus gain
        switch (type) {
            case 0:
                TtsPlaybackController author = (TtsPlaybackController) owner;
                // A null owner throws NullPointerException before the focus code is examined.
                Intrinsics.checkNotNullParameter(author, "this$0");

                // Even -3, the loss that would allow lowering volume instead, pauses here.
                if (focusChange != -3) {
                    if (focusChange != -2) {
                        if (focusChange != -1) {
                            if (focusChange == 1) {
                                // Regaining focus calls no resume method; the owner's class name
                                // is only looked up and discarded.
                                AppInfo.getClassName(author);
                                return;
                            } else {
                                return;
                            }
                        } else {
                            author.pausePlayback();
                            return;
                        }
                    } else {
                        author.pausePlayback();
                        return;
                    }
                } else {
                    author.pausePlayback();
                    return;
                }
            // Any type other than 0 lands here, not just 1.
            default:
                CoreTextPlayer player = (CoreTextPlayer) owner;
                Intrinsics.checkNotNullParameter(player, "this$0");

                if (focusChange != -3) {
                    if (focusChange != -2) {
                        if (focusChange != -1) {
                            if (focusChange == 1) {
                                AppInfo.getClassName(player);
                                return;
                            } else {
                                return;
                            }
                        } else {
                            player.pauseOnFocusLoss();
                            return;
                        }
                    } else {
                        player.pauseOnFocusLoss();
                        return;
                    }
                } else {
                    player.pauseOnFocusLoss();
                    return;
                }

        }
    }


    public AudioFocusListener(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }
}
