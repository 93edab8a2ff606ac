/*
 * Text node whose stored value is its text. getNodeName reports #text, appendHtmlStart writes the
 * value through Entities.valueOf after optional indentation, appendHtmlEnd writes nothing, and
 * toString returns toHtml output.
 */
package o;

import java.io.IOException;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Entities;

public class TextNode extends ValueNode {
    public TextNode(final String text) {
        super();
        value = text;
    }

    public String getText() {
        return getValue();
    }

    @Override
    public String getNodeName() {
        return "#text";
    }

    public boolean isBlank() {
        return StringTools.isBlank(getValue());
    }

    @Override
    void appendHtmlEnd(final Appendable appendable, final int n, final Document.OutputSettings outputSettings) {
    }

    @Override
    void appendHtmlStart(final Appendable appendable, final int n, final Document.OutputSettings outputSettings) throws IOException {
        // Indents only when the first output-settings flag is on and the text is non-blank, and
        // then either the node is the first child of an Element whose
        // asBinder().InstrumentAction() holds, or ag$a() is on and siblings exist.
        if (outputSettings.HaptikSDK$a() && ((this.getIndex() == 0 && this.parentNode instanceof Element && ((Element)this.parentNode).asBinder().InstrumentAction() && !this.isBlank()) || (outputSettings.ag$a() && this.getSiblings().size() > 0 && !this.isBlank()))) {
            this.appendIndent(appendable, n, outputSettings);
        }
        boolean b = false;
        // b is true only when that flag is on and Element.valueOf is false for an Element parent;
        // it is passed as the fifth argument of Entities.valueOf.
        if (outputSettings.HaptikSDK$a() && this.getParentNode() instanceof Element && !Element.valueOf(this.getParentNode())) {
            b = true;
        }
        Entities.valueOf(appendable, getValue(), outputSettings, false, b, false);
    }

    @Override
    public String toString() {
        return this.toHtml();
    }

    public static boolean endsWithSpace(final StringBuilder sb) {
        return sb.length() != 0 && sb.charAt(sb.length() - 1) == ' ';
    }
}
