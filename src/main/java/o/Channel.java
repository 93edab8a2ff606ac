/*
 * Joins Sink and Source over V, and its Setter also steps values to Unit.
 */
package o;

public interface Channel<V> extends Sink<V>, Source<V>
{
    Setter<V> getSetter();
    
    public interface Setter<V> extends Source.Reader<V>, Stepper<V, Unit>
    {
    }
}
