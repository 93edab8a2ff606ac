/*
 * Holds one immutable url; ReactionType extends it with an id, name, key and image.
 */
package o;

/**
 * A reaction as a ReactionView shows it: the picture at url, with a local drawable
 * (ReactionDrawables) while it loads or when it fails.
 */
public class Reaction {
    private final String url;

    public Reaction(String url) {
        this.url = url;
    }

    public final String getUrl() {
        return url;
    }
}
