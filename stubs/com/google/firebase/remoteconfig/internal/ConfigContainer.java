package com.google.firebase.remoteconfig.internal;

/**
 * Stand-in for Firebase Remote Config's {@code ConfigContainer}: the fetched configuration handed
 * to listeners. Remote Config is not reached here, so it holds nothing.
 */
public class ConfigContainer {
}
