package com.amplitude.api;

/** Stand-in for Amplitude's {@code com.amplitude.api.Amplitude}: hands out the one client. */
public class Amplitude {
    private static final AmplitudeClient instance = new AmplitudeClient();

    public static AmplitudeClient getInstance() {
        return instance;
    }
}
