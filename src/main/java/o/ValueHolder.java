/*
 * An owned node that holds one value fixed at construction and exposes it as a ValueSource.
 */
package o;

public class ValueHolder<C> extends OwnedNode implements ValueSource<C> {
    private final C value;

    public ValueHolder(NodeOwner owner, C value) {
        super(owner);
        this.value = value;
    }

    @Override
    public C getValue() {
        return this.value;
    }
}
