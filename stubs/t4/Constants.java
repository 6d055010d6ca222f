package t4;

/**
 * Stand-in for a constant holder of the Facebook SDK (R8-renamed) that the install-referrer
 * receiver reads before it hands the broadcast to the SDK; the receiver does not use the value.
 */
public final class Constants {
    public static final int kind = 0;

    private Constants() {
    }
}
