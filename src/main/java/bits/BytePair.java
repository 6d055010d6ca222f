/*
 * Pairs two byte arrays and keeps the given references without copying them.
 */
package bits;

public final class BytePair {
    public final byte[] bits;
    public final byte[] points;

    public BytePair(byte[] bytes, byte[] pointsBytes) {
        this.bits = bytes;
        this.points = pointsBytes;
    }
}
