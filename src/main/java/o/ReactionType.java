/*
 * An immutable Reaction subclass: the url goes to Reaction, and the other four values are final
 * fields set once in the constructor. getImageResId and getDrawable return the same resource id,
 * so callers may use either.
 */
package o;

/**
 * One of the reactions a chat message can get: its position id, its name, the key the chat
 * server stores it under and its local image.
 */
public class ReactionType extends Reaction {
    private final int id;
    private final String name;
    private final String key;
    private final int imageResId;

    public ReactionType(int id, String url, String name, String key, int imageResId) {
        super(url);
        this.id = id;
        this.name = name;
        this.key = key;
        this.imageResId = imageResId;
    }

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getKey() {
        return key;
    }

    public final int getImageResId() {
        return imageResId;
    }

    /** The local image, as a message row's reaction strip names it. */
    public final int getDrawable() {
        return imageResId;
    }
}
