/*
 * Adapts a Source to Function: apply ignores its argument and returns Sources.access$6300 called
 * on the stored source.
 */
package app;

public final class SourceFunction implements Function {
    public final Source source;

    public SourceFunction(Source source) {
        this.source = source;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        return Sources.access$6300(this.source);
    }
}
