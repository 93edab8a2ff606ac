/*
 * Identifies a value by a pair of an annotation type and a class, so keys for the same class with
 * different annotations stay distinct in hash-based lookups. The one-argument factory puts the
 * nested marker annotation in the annotation slot, and toString leaves that marker out.
 */
package o;

import java.lang.annotation.Annotation;

public final class AnnotatedKey<T> {
    private final Class<? extends Annotation> annotationType;
    private final Class<T> type;

    public AnnotatedKey(Class<? extends Annotation> annotationType, Class<T> type) {
        this.annotationType = annotationType;
        this.type = type;
    }

    public static <T> AnnotatedKey<T> of(Class<T> type) {
        return new AnnotatedKey<>(DefaultAnnotation.class, type);
    }

    public static <T> AnnotatedKey<T> of(Class<? extends Annotation> annotationType, Class<T> type) {
        return new AnnotatedKey<>(annotationType, type);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AnnotatedKey annotatedKey = (AnnotatedKey) obj;
        if (!this.type.equals(annotatedKey.type)) {
            return false;
        }
        return this.annotationType.equals(annotatedKey.annotationType);
    }

    @Override
    public int hashCode() {
        // Mixes in the same two fields that equals compares, so equal keys always hash alike.
        return (this.type.hashCode() * 31) + this.annotationType.hashCode();
    }

    @Override
    public String toString() {
        // Identity check against the marker: of(String.class) prints "java.lang.String", while a
        // key with annotation Foo prints "@" plus Foo's name, a space, then "java.lang.String".
        if (this.annotationType == DefaultAnnotation.class) {
            return this.type.getName();
        }
        return "@" + this.annotationType.getName() + " " + this.type.getName();
    }

    @interface DefaultAnnotation {
    }
}
