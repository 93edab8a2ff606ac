/*
 * A base class whose toString returns the string form of the object supplied by delegate().
 */
package o;

public abstract class LinkifyCompat$LinkSpec {
    protected LinkifyCompat$LinkSpec() {
    }

    protected abstract Object delegate();

    @Override
    public String toString() {
        return delegate()
                .toString();
    }

}
