/*
 * Builds a node tree from parser tokens without HTML rules: start tags open elements, and end tags
 * close them by name. valueOf first runs the base setup, then pushes the root ag$a onto the
 * open-element stack HaptikSDK$c and sets the root's output syntax to XML. Each token then passes
 * through $values(Token), which sends it to an insert method. insert appends each new node through
 * onActivityResized(). Start tags not flagged by onXdkEvent are pushed onto the stack and stay
 * there until popElement removes them.
 */
package o;

import java.io.Reader;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.ParseErrorList;
import org.jsoup.parser.Token;

public class isCallbackWaitingForData extends LoaderManagerImpl$LoaderInfo
{
    @Override
    onLoaderReset $values() {
        return onLoaderReset.InstrumentAction;
    }
    
    @Override
    protected void valueOf(final Reader reader, final String s, final ParseErrorList list, final onLoaderReset onLoaderReset) {
        super.valueOf(reader, s, list, onLoaderReset);
        // The root is pushed first so it stays at the bottom of the stack, under every element
        // opened later.
        HaptikSDK$c.add(this.ag$a);
        this.ag$a.ah$b().Instrument(Document.OutputSettings.Syntax.xml);
    }
    
    @Override
    protected boolean $values(final Token token) {
        // Every token type is accepted and the method returns true. EOF adds nothing, and an
        // unrecognised type is reported through withResumed$$forInline.Instrument with the type
        // named in the message.
        switch (token.valueOf) {
            case Character: {
                this.insertCharacter(token.valueOf());
                break;
            }
            case Comment: {
                this.insertComment(token.Instrument());
                break;
            }
            case EndTag: {
                this.popElement(token.values());
                break;
            }
            case StartTag: {
                this.insertStartTag(token.$values());
                break;
            }
            case Doctype: {
                this.insertDoctype(token.InstrumentAction());
                break;
            }
            case EOF: {
                break;
            }
            default: {
                withResumed$$forInline.Instrument(new StringBuilder("Unexpected token type: ").append(token.valueOf).toString());
                break;
            }
        }
        return true;
    }
    
    private void insert(final destroyLoader destroyLoader) {
        this.onActivityResized().$values(destroyLoader);
    }
    
    Element insertStartTag(final Token.a startTag) {
        final onLoadFinished tag = onLoadFinished.Instrument(startTag.HaptikWebView(), this.HaptikSDK$d);
        final Element element = new Element(tag, this.toString, this.HaptikSDK$d.valueOf(startTag.$values));
        this.insert(element);
        // When onXdkEvent is set, the element is appended but never pushed, so the stack holds
        // nothing that later nodes could nest under. Its tag is marked through ag$a unless ah$a
        // already reports true.
        if (startTag.onXdkEvent()) {
            if (!tag.ah$a()) {
                tag.ag$a();
            }
        }
        else {
            this.HaptikSDK$c.add(element);
        }
        return element;
    }
    
    void insertComment(final Token.Instrument instrument) {
        final WithLifecycleStateKt$suspendWithStateAtLeastUnchecked$2$2$1 comment = new WithLifecycleStateKt$suspendWithStateAtLeastUnchecked$2$2$1(instrument.HaptikSDK$e());
        LoaderManager loaderManager = comment;
        if (instrument.InstrumentAction) {
            final String data = comment.$values();
            // A bogus comment such as <!...> or <?...> is turned into a declaration node when its
            // inner part parses to an element; otherwise it stays a comment
            if (data.length() > 1 && (data.startsWith("!") || data.startsWith("?"))) {
                // The length check keeps substring(1, length - 1) valid. For data ?xml a="b"? it
                // drops the leading and trailing ? and parses <xml a="b">.
                Element element = null;
                try {
                    element = withStarted.$values(new StringBuilder("<").append(data.substring(1, data.length() - 1)).append(">").toString(), this.toString, LoaderManager$LoaderCallbacks.valueOf()).valueOf(0);
                }
                catch (final IndexOutOfBoundsException ex) {
                    // the inner part parsed to no element, so the comment is kept
                }
                if (element != null) {
                    // The declaration takes the parsed element's name through HaptikSDK$d and a
                    // flag that is true for the ! form and false for the ? form, then receives the
                    // element's HaptikSDK$b() contents.
                    final hasRunningLoaders declaration = new hasRunningLoaders(this.HaptikSDK$d.$values(element.asInterface()), data.startsWith("!"));
                    declaration.HaptikSDK$b().$values(element.HaptikSDK$b());
                    loaderManager = declaration;
                }
            }
        }
        this.insert(loaderManager);
    }
    
    void insertCharacter(final Token.values character) {
        this.insert(new getLoader(character.HaptikSDK$e()));
    }
    
    void insertDoctype(final Token.valueOf doctype) {
        // The doctype name passes through HaptikSDK$d, while the values of isLogoutPending and
        // getInitSettings go in unchanged; HaptikWebView() is applied afterwards through valueOf.
        final WithLifecycleStateKt$suspendWithStateAtLeastUnchecked$2$2 doctypeNode = new WithLifecycleStateKt$suspendWithStateAtLeastUnchecked$2$2(this.HaptikSDK$d.$values(doctype.HaptikSDK$e()), doctype.isLogoutPending(), doctype.getInitSettings());
        doctypeNode.valueOf(doctype.HaptikWebView());
        this.insert(doctypeNode);
    }
    
    private void popElement(final Token.InstrumentAction endTag) {
        final String name = endTag.HaptikWebView();
        // Scans from the top of the stack for the nearest open element whose name equals the end
        // tag's name, compared case-sensitively by String.equals.
        int n = -1 + this.HaptikSDK$c.size();
        destroyLoader element;
        while (true) {
            if (n < 0) {
                element = null;
                break;
            }
            element = (Element)this.HaptikSDK$c.get(n);
            if (element.InstrumentAction().equals(name)) {
                break;
            }
            --n;
        }
        // An end tag that matches no open element is ignored, and the stack is left untouched.
        if (element == null) {
            return;
        }
        // Pops from the top down to and including the match, which also closes anything still open
        // inside it; with stack [root, a, b, c] and end tag b, c and b are removed, leaving [root,
        // a].
        for (int i = -1 + this.HaptikSDK$c.size(); i >= 0; --i) {
            final Element popped = this.HaptikSDK$c.get(i);
            this.HaptikSDK$c.remove(i);
            if (popped == element) {
                break;
            }
        }
    }
}
