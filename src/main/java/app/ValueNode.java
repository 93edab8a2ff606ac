/*
 * Self-typed node interface whose nested Getter returns a value of type P on demand.
 */
package app;

public interface ValueNode extends SelfTyped<ValueNode>
{
    interface Getter<P> extends SelfTyped<Getter<P>>
    {
        P get();
    }
}
