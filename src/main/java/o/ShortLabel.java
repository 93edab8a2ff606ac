/*
 * Immutable record of a label's display data: key, title, subtitle, icon url, visibility, hint,
 * action, tag and an integer priority. All are set once in the constructor with no validation.
 */
package o;

class ShortLabel
{
    public final String hint;
    public final String action;
    public final String iconUrl;
    public final String key;
    public final String subtitle;
    public final String tag;
    public final String title;
    public final LabelVisibility visibility;
    /**
     * Plain int; no range is enforced here.
     */
    public final int priority;
    
    public ShortLabel(final String key, final String title, final String subtitle, final String iconUrl, final LabelVisibility visibility, final String hint, final String action, final String tag, final int priority) {
        this.key = key;
        this.title = title;
        this.subtitle = subtitle;
        this.iconUrl = iconUrl;
        this.visibility = visibility;
        this.hint = hint;
        this.action = action;
        this.tag = tag;
        this.priority = priority;
    }
}
