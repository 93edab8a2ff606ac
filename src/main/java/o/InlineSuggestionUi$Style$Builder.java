package o;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Read-only copy of the types registered in a {@link Factory}. */
public class InlineSuggestionUi$Style$Builder {
    /**
     * Fixed at construction; later registrations in the factory are not seen.
     */
    private final Map<Class<?>, Object> entries;

    /** Used to create the instance of the builder. */
    static final class Factory {
        private final Map<Class<?>, Object> types = new HashMap<>();

        Factory() {}

        InlineSuggestionUi$Style$Builder build() {
            return new InlineSuggestionUi$Style$Builder(this);
        }
    }

    InlineSuggestionUi$Style$Builder(InlineSuggestionUi$Style$Builder.Factory factory) {
        // Copied, so the builder stays unchanged if the factory's map is changed later.
        entries = Collections.unmodifiableMap(new HashMap<>(factory.types));
    }

    /**
     * Returns true if the given type is already registered.
     */
    public boolean contains(Class<?> type) {
        // Keys are compared as exact classes; a subclass is not counted as its registered
        // supertype.
        return entries.containsKey(type);
    }
}
