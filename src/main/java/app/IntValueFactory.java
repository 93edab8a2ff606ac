/*
 * Supplies an int read from IntSource through one shared factory instance. get returns the value
 * boxed, and the nested holder class builds the instance when create first touches it, since class
 * initialization runs on that first access.
 */
package app;

public final class IntValueFactory implements ValueFactory
{
    @Override
    public Object get() {
        return getBoxed();
    }
    
    public static Integer getBoxed() {
        return provideValue();
    }
    
    public static IntValueFactory create() {
        return InstanceHolder.INSTANCE;
    }
    
    public static int provideValue() {
        return IntSource.getValue();
    }
    
    static final class InstanceHolder
    {
        private static final IntValueFactory INSTANCE;
        
        static {
            INSTANCE = new IntValueFactory();
        }
    }
}
