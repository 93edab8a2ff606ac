// Stand-in for the Storyly SDK's StoryComponent, which no registry here serves: the base of a
// story's interactive components (a comment, emoji, quiz, rating), known by its id and kind.
package common;

import com.fentavio.storyly.StoryComponentType;

public class StoryComponent {
    private final String id;
    private final StoryComponentType type;

    public StoryComponent(String id, StoryComponentType type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return this.id;
    }

    public StoryComponentType getType() {
        return this.type;
    }
}
