package o;

import java.security.MessageDigest;

/**
 * A {@link CacheKey} that wraps an {@link Object} and delegates equality, hashing and
 * digest content to it.
 */
public final class ObjectKey implements CacheKey {

    /**
     * Must not be null; equality, hashing and the digest all depend on it.
     */
    private final Object object;

    public ObjectKey(Object object) {
        this.object = NullChecks.checkNotNull(object);
    }

    @Override
    public String toString() {
        return "ObjectKey{" + "object=" + object + '}';
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) object;
            return this.object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // The digest uses only the object's toString, not its equals or hashCode.
        messageDigest.update(object.toString().getBytes(CHARSET));
    }
}
