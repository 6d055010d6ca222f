package com.adjust.sdk;

/** Stand-in for Adjust's {@code com.adjust.sdk.LogLevel}. */
public enum LogLevel {
    SUPRESS
}
