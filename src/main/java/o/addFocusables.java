package o;

/** A serializer written for a class by the compiler: it also gives the serializers of its elements. */
public interface addFocusables<T> extends BR<T> {

    BR<?>[] childSerializers();

    BR<?>[] typeParametersSerializers();

    /** The interface's default members. */
    final class values {
        private values() {
        }

        /** A serializer of a class without type parameters has none. */
        public static BR<?>[] Instrument(addFocusables<?> serializer) {
            return new BR[0];
        }
    }
}
