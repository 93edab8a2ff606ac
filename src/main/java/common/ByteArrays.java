package common;

/**
 * Copies, comparisons and hashes of byte arrays (o.ByteArrays).
 */
public final class ByteArrays extends o.ByteArrays {
    private ByteArrays() {
    }
}
