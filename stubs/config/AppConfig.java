package config;

/** Stand-in for the Firebase app the dynamic-links registry belongs to; Firebase does not run here. */
public final class AppConfig {
}
