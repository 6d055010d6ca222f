/*
 * Resolves host names for OkHttp through InetAddress.getAllByName. Also holds static helpers:
 * binary search over the sorted prefix of int and long arrays, null-tolerant equality, and
 * rounding of array capacities. The class keeps no instance state, so every instance resolves
 * alike.
 */
package app.report;

import okhttp3.Dns;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public final class DnsResolver implements Dns {
    public static DnsResolver instance;
    public static final DnsResolver EMPTY_RESOLVER = new DnsResolver();
    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    /**
     * Lazily creates the shared instance; synchronization keeps concurrent first calls from
     * creating two.
     */
    public static synchronized DnsResolver getInstance() {
        if (instance == null) {
            instance = new DnsResolver();
        }
        return instance;
    }

    @Override
    public List lookup(String hostname) {
        try {
            Intrinsics.checkNotNullParameter(hostname, "hostname");
            try {
                InetAddress[] allByName = InetAddress.getAllByName(hostname);
                Intrinsics.checkNotNullExpressionValue(allByName, "getAllByName(hostname)");
                return ArraysKt.toList(allByName);
            } catch (NullPointerException e) {
                Throwable error = new UnknownHostException(Intrinsics.stringPlus("Broken system behaviour for dns lookup of ",
                        hostname));
                error.initCause(e);
                throw error;
            }
        } catch (Throwable e) {
            // Rethrows any throwable unchanged, checked ones included, without a throws clause.
            throw rethrow(e);
        }
    }

    /**
     * Searches indices 0 to size-1, which must be ascending. Returns the match index, or else the
     * complement of the insertion point: in {1,3,5}, value 4 ends with lo 2, giving ~2 = -3.
     */
    public static int binarySearchInt(int[] array, int size, int value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            // Parsed as (lo + hi) >>> 1; the unsigned shift keeps an overflowed sum positive.
            int mid = lo + hi >>> 1;
            int midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal <= value) {
                return mid;
            } else {
                hi = mid - 1;
            }
        }
        return lo ^ -1;
    }

    public static int binarySearchLong(long[] array, int size, long value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = lo + hi >>> 1;
            long midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal <= value) {
                return mid;
            } else {
                hi = mid - 1;
            }
        }
        return lo ^ -1;
    }

    public static boolean equalsNullable(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /**
     * Grows need so that need*4 bytes plus 12 fill a power of two: need 6 is 24 bytes, rounded up
     * to 64-12 = 52, returning 13.
     */
    public static int idealIntArraySize(int need) {
        int bytes = need * 4;
        for (int shift = 4; shift < 32; shift++) {
            int size = (1 << shift) - 12;
            if (bytes <= size) {
                bytes = size;
                break;
            }
        }
        return bytes / 4;
    }

    public static int idealLongArraySize(int need) {
        int bytes = need * 8;
        for (int shift = 4; shift < 32; shift++) {
            int size = (1 << shift) - 12;
            if (bytes <= size) {
                bytes = size;
                break;
            }
        }
        return bytes / 8;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
