/*
 * Stores a component's id and type once, both final. values() reaches the id through getId(), so a
 * subclass that overrides getId also changes what values returns. getType is final and always
 * gives the type passed to this constructor.
 */
package o;

import com.fentavio.storyly.StoryComponentType;

/**
 * Base of Storyly's story components (emoji, rating, image quiz ...): the component's id and its
 * type. Subclasses override the id under either of its two names, getId and values.
 */
public abstract class StoryComponentBase {
    private final String id;
    private final StoryComponentType type;

    protected StoryComponentBase(String id, StoryComponentType type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String values() {
        return getId();
    }

    public final StoryComponentType getType() {
        return type;
    }
}
