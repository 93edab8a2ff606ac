// Stand-in for the Plotline SDK's font request of an element (no registry here serves it): the
// family name, its download address, the text styles and the weight, as o.FontLoader reads them.
package o;

import java.util.List;

public class FontSpec {
    public final String name;
    public final String url;
    public final List<String> style;
    public final Integer weight;

    public FontSpec(ElementStyle elementStyle) {
        name = elementStyle.fontFamily == null ? "" : elementStyle.fontFamily;
        url = elementStyle.fontUrl == null ? "" : elementStyle.fontUrl;
        style = elementStyle.textStyles;
        weight = elementStyle.fontWeight;
    }

    public boolean hasFontFamily() {
        return !name.isEmpty();
    }

    public boolean isValid() {
        return hasFontFamily() || !url.isEmpty();
    }
}
