/*
 * Identifies one cached resource by source key, signature, width, height, optional transformation,
 * decoded class and options. equals and hashCode cover all seven for map lookups, and
 * valueOf(MessageDigest) feeds the same values into a digest to form a byte key.
 */
package o;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class CustomTabColorSchemeParams$Builder implements BrowserActionsFallbackMenuAdapter$ViewHolderItem {
    /**
     * Static cache from a decoded class to its encoded name bytes, shared by all instances.
     */
    private static final onGetSmallIconBitmap<Class<?>, byte[]> RESOURCE_CLASS_BYTES = new onGetSmallIconBitmap<>(50);
    private final setToolbarColor arrayPool;
    private final Class<?> decodedResourceClass;
    private final int height;
    private final startAnimation options;
    private final BrowserActionsFallbackMenuAdapter$ViewHolderItem signature;
    private final BrowserActionsFallbackMenuAdapter$ViewHolderItem sourceKey;
    private final displayMenu<?> transformation;
    private final int width;

    public CustomTabColorSchemeParams$Builder(setToolbarColor arrayPool, BrowserActionsFallbackMenuAdapter$ViewHolderItem sourceKey, BrowserActionsFallbackMenuAdapter$ViewHolderItem signature, int i, int i2, displayMenu<?> transformation, Class<?> cls, startAnimation options) {
        this.arrayPool = arrayPool;
        this.sourceKey = sourceKey;
        this.signature = signature;
        this.width = i;
        this.height = i2;
        this.transformation = transformation;
        this.decodedResourceClass = cls;
        this.options = options;
    }

    @Override // o.BrowserActionsFallbackMenuAdapter$ViewHolderItem
    public boolean equals(Object obj) {
        if (obj instanceof CustomTabColorSchemeParams$Builder) {
            CustomTabColorSchemeParams$Builder other = (CustomTabColorSchemeParams$Builder) obj;
            // The transformation is compared through onGetSmallIconId.Instrument; it is the only
            // field that hashCode allows to be null.
            return this.height == other.height && this.width == other.width && onGetSmallIconId.Instrument(this.transformation, other.transformation) && this.decodedResourceClass.equals(other.decodedResourceClass) && this.sourceKey.equals(other.sourceKey) && this.signature.equals(other.signature) && this.options.equals(other.options);
        }
        return false;
    }

    @Override // o.BrowserActionsFallbackMenuAdapter$ViewHolderItem
    public int hashCode() {
        // Standard 31-multiplier chain: with both key hashes 0, width 100 and height 200 this
        // gives ((0*31+0)*31+100)*31+200 = 3300. A null transformation is skipped rather than
        // mixed in as 0.
        int hashCode = (((((this.sourceKey.hashCode() * 31) + this.signature.hashCode()) * 31) + this.width) * 31) + this.height;
        displayMenu<?> displaymenu = this.transformation;
        if (displaymenu != null) {
            hashCode = (hashCode * 31) + displaymenu.hashCode();
        }
        return (((hashCode * 31) + this.decodedResourceClass.hashCode()) * 31) + this.options.hashCode();
    }

    @Override // o.BrowserActionsFallbackMenuAdapter$ViewHolderItem
    public void valueOf(MessageDigest messageDigest) {
        // Requests an 8-byte array from the pool and fills it big-endian, so width 100 and height
        // 200 become 00 00 00 64 00 00 00 C8.
        byte[] bArr = (byte[]) this.arrayPool.valueOf(8, byte[].class);
        ByteBuffer.wrap(bArr).putInt(this.width).putInt(this.height).array();
        // The update order (signature, source key, size, transformation, options, class name)
        // defines the digest; reordering it changes every key and makes earlier cached entries
        // unreachable.
        this.signature.valueOf(messageDigest);
        this.sourceKey.valueOf(messageDigest);
        messageDigest.update(bArr);
        displayMenu<?> displaymenu = this.transformation;
        if (displaymenu != null) {
            displaymenu.valueOf(messageDigest);
        }
        this.options.valueOf(messageDigest);
        messageDigest.update(getResourceClassBytes());
        // The borrowed array goes back to the pool only after messageDigest.update has consumed
        // it.
        this.arrayPool.Instrument(bArr);
    }

    private byte[] getResourceClassBytes() {
        onGetSmallIconBitmap<Class<?>, byte[]> cache = RESOURCE_CLASS_BYTES;
        byte[] cached = (byte[]) cache.values(this.decodedResourceClass);
        // On a miss the class name is encoded once and stored, so later keys for the same class
        // reuse the bytes.
        if (cached == null) {
            byte[] bytes = this.decodedResourceClass.getName().getBytes(InstrumentAction);
            cache.$values(this.decodedResourceClass, bytes);
            return bytes;
        }
        return cached;
    }

    public String toString() {
        return "ResourceCacheKey{sourceKey=" + this.sourceKey + ", signature=" + this.signature + ", width=" + this.width + ", height=" + this.height + ", decodedResourceClass=" + this.decodedResourceClass + ", transformation='" + this.transformation + "', options=" + this.options + '}';
    }
}
