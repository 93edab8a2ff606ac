/*
 * Wraps a value taken from a ValueSource so it can be copied and compared; equals and hashCode
 * both delegate to the wrapped value, so two wrappers match whenever their values do.
 */
package o;

public class ValueWrapper implements CopyableValue{
    final WrappedValue value;

    public ValueWrapper(ValueSource value2) {
        value = value2.getValue();
    }

    @Override
    public Object clone() {
        return new ValueWrapper(ValueSource.from(value));
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if(!(obj instanceof ValueWrapper)){
            return false;
        } else {
            ValueWrapper other = (ValueWrapper) obj;
            return value.equals(other.value);
        }
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
