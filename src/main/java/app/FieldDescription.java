package app;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the name of a field and the annotations attached to it.
 */
public final class FieldDescription {
  private final String name;
  /**
   * Keyed by annotation type, so each type holds at most one annotation.
   */
  private final Map<Class<?>, Object> properties;

  private FieldDescription(String name, Map<Class<?>, Object> properties) {
    this.name = name;
    this.properties = properties;
  }

  public String name() {
    return name;
  }

  /**
   * Finds the annotation of the given type attached to the field.
   */
  @SuppressWarnings("unchecked")
  public <T extends Annotation> T annotation(Class<T> annotationType) {
    // Returns null when no annotation of this type is attached. The cast holds because the builder
    // keys each annotation by its own annotationType().
    return (T) properties.get(annotationType);
  }

  /**
   * Creates an instance with the given name and no annotations.
   */
  public static FieldDescription of(String name) {
    return new FieldDescription(name, Collections.emptyMap());
  }

  /** Creates a builder for {@link FieldDescription} with the given name. */
  public static Builder builder(String name) {
    return new Builder(name);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof FieldDescription)) {
      return false;
    }
    FieldDescription other = (FieldDescription) obj;
    // equals and hashCode dereference name, so name must not be null.
    return name.equals(other.name) && properties.equals(other.properties);
  }

  @Override
  public int hashCode() {
    return name.hashCode() * 31 + properties.hashCode();
  }

  @Override
  public String toString() {
    // Lists only the annotation values, not their type keys.
    return "FieldDescriptor{" + "name=" + name + ", properties=" + properties.values() + "}";
  }

  /** Builder for {@link FieldDescription}. */
  public static final class Builder {
    private final String name;
    /**
     * Created lazily, so a builder that has no annotations builds with the shared empty map.
     */
    private Map<Class<?>, Object> annotations = null;

    Builder(String name) {
      this.name = name;
    }

    /** Add an annotation to the builder. The last added annotation for a given type takes effect. */
    public <T extends Annotation> Builder addAnnotation(T annotation) {
      if (annotations == null) {
        annotations = new HashMap<>();
      }
      // A later annotation of the same type replaces the earlier one.
      annotations.put(annotation.annotationType(), annotation);
      return this;
    }

    public FieldDescription build() {
      Map<Class<?>, Object> annotations;
      if (this.annotations == null) {
        annotations = Collections.emptyMap();
      } else {
        // Copied, so annotations added to the builder after build do not change an instance that
        // was already built.
        annotations = Collections.unmodifiableMap(new HashMap<>(this.annotations));
      }

      return new FieldDescription(name, annotations);
    }
  }
}
