package com.google.android.youtube.player;

/** Stand-in for the official YouTube Player API's initialization results (see {@link YouTubePlayer}). */
public enum YouTubeInitializationResult {
    SUCCESS, SERVICE_MISSING, NETWORK_ERROR, INTERNAL_ERROR, UNKNOWN_ERROR
}
