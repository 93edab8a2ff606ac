/*
 * Resolves a class name through the loader of a reference class, and reports every lookup failure
 * as a null result.
 */
package o;

import java.security.AccessController;
import java.security.PrivilegedAction;

public class ClassFinder {
    /**
     * Returns null instead of throwing when the class cannot be found.
     */
    public static Class findClass(final Class cls, final String className) {
        try {
            // A null cls throws NullPointerException here, since only ClassNotFoundException is
            // caught below.
            final ClassLoader classLoader = cls.getClassLoader();
            // A null loader means the bootstrap loader, so the lookup falls back to Class.forName
            // inside a privileged block.
            return classLoader != null ? classLoader.loadClass(className) : (Class) AccessController.doPrivileged(new PrivilegedAction() {
                @Override
                public Object run() {
                    try {
                        // Unlike loadClass, Class.forName also initializes the class it finds.
                        return Class.forName(className);
                    } catch (Exception e) {
                        // Any failure in the fallback, not only a missing class, yields null.
                        return null;
                    }
                }
            });
        } catch (ClassNotFoundException e) {
            // Reached only from loadClass, because the fallback path handles its own failures.
            return null;
        }
    }
}
