package o4;

/**
 * Stand-in for a constant holder of the Facebook SDK (R8-renamed) that the install-referrer
 * receiver reads before it hands the broadcast to the SDK; the receiver does not use the value.
 */
public final class ViewConfig {
    public static final int code = 0;

    private ViewConfig() {
    }
}
