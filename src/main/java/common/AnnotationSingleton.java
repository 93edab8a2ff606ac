/*
 * Supplies one shared instance of the PlaybackProgressListener annotation and prepends it to an
 * annotation array unless one is already there; equality accepts any PlaybackProgressListener, and
 * the hash is fixed at zero.
 */
package common;

import java.lang.annotation.Annotation;

final class AnnotationSingleton implements PlaybackProgressListener {
    static Annotation[] prepend(Annotation[] existing) {
        if (AnnotationLookup.isPresent(existing, PlaybackProgressListener.class)) {
            return existing;
        }
        // For an empty array the result holds only the shared instance; existing entries shift one
        // slot to the right.
        Annotation[] result = new Annotation[existing.length + 1];
        result[0] = INSTANCE;
        System.arraycopy(existing, 0, result, 1, existing.length);
        return result;
    }

    private static final PlaybackProgressListener INSTANCE = new AnnotationSingleton();

    public Class<? extends Annotation> annotationType() {
        return PlaybackProgressListener.class;
    }

    public String toString() {
        return "@" + PlaybackProgressListener.class.getName() + "()";
    }

    public boolean equals(Object o) {
        return o instanceof PlaybackProgressListener;
    }

    public int hashCode() {
        return 0;
    }
}
