/*
 * Immutable holder that pairs an integer code with a name, both set once in the constructor and
 * only read afterwards.
 */
package o;

public class isCached
{
    private final int code;
    private final String name;
    
    public isCached(final int code, final String name) {
        this.code = code;
        this.name = name;
    }
    
    public int getCode() {
        return this.code;
    }
    
    public String getName() {
        return this.name;
    }
}
