/*
 * Holds a story component's string id together with its type. The constructor rejects null for
 * either argument through Kotlin's null-check intrinsics.
 */
package o;

import com.fentavio.storyly.StoryComponentType;
import kotlin.jvm.internal.Intrinsics;

public class StoryComponentKey {
    private final StoryComponentType type;

    private final String id;

    public StoryComponentKey(String id, final StoryComponentType type) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        this.id = id;
        this.type = type;
    }

    public final StoryComponentType getType() {
        return this.type;
    }

    public String getId() {
        return this.id;
    }
}
