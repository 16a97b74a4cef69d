package collections;

/** Initial capacities for hash-based collections. */
public final class CollectionSizes {
    private CollectionSizes() {
    }

    /** A capacity that holds expectedSize elements without rehashing at the 0.75 load factor. */
    public static int initialCapacity(int expectedSize) {
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < 1 << 30) {
            // For example 12 gives 12 / 0.75 + 1 = 17; from 2^30 on, the maximum is returned.
            return (int) (expectedSize / 0.75f + 1);
        }
        return Integer.MAX_VALUE;
    }
}
