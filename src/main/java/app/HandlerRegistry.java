package app;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps type handlers in registration order under the instance lock. Lookups scan from the oldest
 * entry, so a handler registered for a supertype shadows any later, more specific one.
 */
public class HandlerRegistry {

    static final class Entry<T> {
        private final Class<T> type;
        final TypeHandler<T> value;

        Entry(Class<T> type, TypeHandler<T> wrappedAdapter) {
            this.type = type;
            this.value = wrappedAdapter;
        }

        /**
         * True for the entry's own type and its subtypes, so an entry for Number matches
         * Integer.class.
         */
        boolean matches(Class<?> candidate) {
            return this.type.isAssignableFrom(candidate);
        }
    }

    private final List<Entry<?>> entries = new ArrayList();

    public <T> void register(Class<T> type, TypeHandler<T> serializer) {
        synchronized (this) {
            this.entries.add(new Entry(type, serializer));
        }
    }

    // Returns the handler of the first entry whose type is assignable from the given type.
    @SuppressWarnings("unchecked")
    public <T> TypeHandler<T> get(Class<T> type) {
        synchronized (this) {
            for (Entry<?> entry : this.entries) {
                if (entry.matches(type)) {
                    TypeHandler<T> handler = (TypeHandler<T>) entry.value;
                    return handler;
                }
            }
            // Reached only when no entry matches.
            return null;
        }
    }
}
