/*
 * Picks one reflection helper at class load: the Java 9 variant on major version 9 or later, and
 * the pre-9 one otherwise.
 */
package app;

import java.lang.reflect.AccessibleObject;

public abstract class ReflectionHelper {
  private static final ReflectionHelper INSTANCE;

  public abstract void setAccessible(AccessibleObject method);

  static {
    INSTANCE = JavaVersionInfo.majorVersion() >= 9 ? new Java9ReflectionHelper() : new PreJava9ReflectionHelper();
  }

  public static ReflectionHelper getInstance() {
    return INSTANCE;
  }
}
