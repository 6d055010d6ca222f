package com.google.android.youtube.player;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the official YouTube Player API's fragment (see {@link YouTubePlayer}). The player
 * service comes from the YouTube app, which this host lacks: every initialization fails with
 * {@link YouTubeInitializationResult#SERVICE_MISSING}.
 */
public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {
    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationFailure(this, YouTubeInitializationResult.SERVICE_MISSING);
    }
}
