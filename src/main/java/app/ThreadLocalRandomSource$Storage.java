/*
 * A ThreadLocal whose initial value is a new Random, so each thread lazily gets its own instance.
 */
package app;

import java.util.Random;

public final class ThreadLocalRandomSource$Storage extends ThreadLocal {

   @Override
   public Object initialValue() {
      return createRandom();
   }

   protected static Random createRandom() {
      return new Random();
   }

   ThreadLocalRandomSource$Storage() {
   }
}
