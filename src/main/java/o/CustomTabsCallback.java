/*
 * Supplies withDefaults with byte-array specifics: arrays are freshly allocated at the requested
 * length and measured by their length field, alongside a constant 1 and the tag "ByteArrayPool".
 */
package o;

public final class CustomTabsCallback implements withDefaults<byte[]> {
    @Override // o.withDefaults
    public byte[] $values(int i) {
        return newArray(i);
    }

    @Override // o.withDefaults
    public int valueOf(byte[] bArr) {
        return getArrayLength(bArr);
    }

    public static int getArrayLength(byte[] bArr) {
        return bArr.length;
    }

    public static byte[] newArray(int i) {
        return new byte[i];
    }

    @Override // o.withDefaults
    public int $values() {
        return 1;
    }

    @Override // o.withDefaults
    public String values() {
        return "ByteArrayPool";
    }
}
