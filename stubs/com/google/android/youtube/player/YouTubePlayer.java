package com.google.android.youtube.player;

/**
 * Stand-in for the official YouTube Android Player API's {@code YouTubePlayer}, which is not
 * published on a registry and needs the YouTube app's player service. Only the members the app
 * calls; no player is ever handed out here (see {@link YouTubePlayerSupportFragment}).
 */
public interface YouTubePlayer {
    void release();
    void loadVideo(String videoId, int timeMillis);
    void play();
    void pause();
    boolean isPlaying();
    void seekToMillis(int milliSeconds);
    int getCurrentTimeMillis();
    int getDurationMillis();
    void setFullscreen(boolean fullscreen);
    void setFullscreenControlFlags(int flags);
    void setPlaylistEventListener(PlaylistEventListener listener);
    void setPlayerStateChangeListener(PlayerStateChangeListener listener);
    void setPlaybackEventListener(PlaybackEventListener listener);

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);
        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface PlaybackEventListener {
        void onPlaying();
        void onStopped();
        void onBuffering(boolean isBuffering);
        void onSeekTo(int newPositionMillis);
    }

    interface PlayerStateChangeListener {
        void onLoading();
        void onLoaded(String videoId);
        void onVideoStarted();
        void onVideoEnded();
        void onError(ErrorReason reason);
    }

    interface PlaylistEventListener {
        void onPrevious();
        void onNext();
        void onPlaylistEnded();
    }

    enum ErrorReason { NETWORK_ERROR, NOT_PLAYABLE, INTERNAL_ERROR, UNKNOWN }
}
