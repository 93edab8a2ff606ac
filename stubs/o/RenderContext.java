// Stand-in for the Plotline SDK's render settings of one in-app layout (no registry here serves it):
// its root element, the tag its events carry, the close button, the mode ("WIDGET" for an inline
// widget) and the user values that fill the texts' placeholders.
package o;

import java.util.HashMap;
import java.util.Map;

public class RenderContext {
    public ViewNode parent;
    public String tag;
    public String action = "";
    public boolean hasCloseButton;
    public String closeColor;
    public Integer closeSize = 24;
    public Integer closePadding = 8;
    public Map<String, String> placeholderValue = new HashMap<>();

    public RenderContext(ViewNode parent, String tag, String action, Map<String, String> placeholderValue) {
        this.parent = parent;
        this.tag = tag;
        this.action = action;
        this.placeholderValue = placeholderValue;
    }
}
