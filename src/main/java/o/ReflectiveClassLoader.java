/*
 * Class loader that passes every name to its parent except one fixed target name, for which it
 * hands back the InjectedClass linked to this code. It can also define classes from raw bytes,
 * trying the parent loader first.
 */
package o;

import java.lang.reflect.Method;

class ReflectiveClassLoader extends ClassLoader
{
    private static final String targetClassName;
    private static final Class<?>[] defineClassParameterTypes;
    
    ReflectiveClassLoader(final ClassLoader parent) {
        super(parent);
    }
    
    // The target class is always resolved to the already loaded one.
    @Override
    protected Class<?> loadClass(final String s, final boolean b) throws ClassNotFoundException {
        synchronized (this) {
            if (!s.equals(ReflectiveClassLoader.targetClassName)) {
                return super.loadClass(s, b);
            }
        }
        return InjectedClass.class;
    }
    
    // Defines the class in the parent loader when possible, otherwise in this loader.
    Class<?> defineClassFromBytes(final String name, final byte[] b) throws ClassFormatError {
        try {
            // Looks up ClassLoader's protected defineClass(String, byte[], int, int) by
            // reflection. Any failure during the lookup, the access change or the call, including
            // a wrapped format error, sends control to the local define below.
            final Method declaredMethod = ClassLoader.class.getDeclaredMethod("defineClass", ReflectiveClassLoader.defineClassParameterTypes);
            declaredMethod.setAccessible(true);
            return (Class<?>)declaredMethod.invoke(this.getParent(), name, b, 0, b.length);
        }
        catch (Exception ex) {
            return this.defineClass(name, b, 0, b.length);
        }
    }
    
    static {
        targetClassName = InjectedClass.class.getName();
        defineClassParameterTypes = new Class[] { String.class, byte[].class, Integer.TYPE, Integer.TYPE };
    }
}
