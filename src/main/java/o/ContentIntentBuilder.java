/*
 * Builder that takes a ContentModule and wraps it in a ContentComponentImpl; setContentModule
 * returns the builder so calls can be chained, and it must precede build.
 */
package o;

public final class ContentIntentBuilder {
    private ContentModule contentModule;

    private ContentIntentBuilder() {
    }

    ContentIntentBuilder(byte b) {
        this();
    }

    public final ContentIntentBuilder setContentModule(ContentModule contentModule) {
        this.contentModule = contentModule;
        return this;
    }

    public final ContentComponent build() {
        if (this.contentModule != null) {
            return new ContentComponentImpl(this.contentModule);
        }
        // With no module set, build throws IllegalStateException whose message is the module
        // class's canonical name followed by " must be set".
        String str0 = String.valueOf(ContentModule.class.getCanonicalName());
        throw new IllegalStateException(str0.concat(" must be set"));
    }
}
