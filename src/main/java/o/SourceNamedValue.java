/*
 * Pairs a ValueSource with a ValueContainer as a NamedValue. The name is worked out again on each
 * call by formatting the source's id.
 */
package o;

class SourceNamedValue implements NamedValue {
    protected final ValueSource observer;
    protected final ValueContainer container;

    SourceNamedValue(ValueSource observer, ValueContainer container) {
        this.observer = observer;
        this.container = container;
    }

    @Override
    public String getName() {
        return NameFormatter.format(observer.getId());
    }

    @Override
    public ValueContainer getContainer() {
        return container;
    }
}
