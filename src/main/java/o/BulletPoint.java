/*
 * Immutable text plus a flag. The one-argument constructor sets visible to false, so only lines
 * built with true show the bullet icon.
 */
package o;

/**
 * One line of a consent or know-more list. A bullet point shows its bullet icon; a plain message
 * line does not.
 */
public final class BulletPoint {
    private final String text;
    private final boolean visible;

    public BulletPoint(String text) {
        this(text, false);
    }

    public BulletPoint(String text, boolean visible) {
        this.text = text;
        this.visible = visible;
    }

    public String text() {
        return text;
    }

    /**
     * Whether the row's bullet icon is shown.
     */
    public boolean isVisible() {
        // Reports the stored flag only; whatever shows the row decides what to do with it.
        return visible;
    }
}
