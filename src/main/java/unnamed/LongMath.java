/*
 * Provides one static helper that adds two long values.
 */
package unnamed;

public class LongMath {
    public static long add(long x, long y) {
        // Overflow wraps silently: Long.MAX_VALUE plus 1 returns Long.MIN_VALUE.
        return x + y;
    }
}
