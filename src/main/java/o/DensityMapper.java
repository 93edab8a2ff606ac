/*
 * A MapFunction that ignores its input and returns whatever the held ValueSource produces on each
 * call.
 */
package o;

public final class DensityMapper implements MapFunction {
    public final ValueSource source;

    public DensityMapper(ValueSource source) {
        this.source = source;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        return this.source.produce();
    }
}
