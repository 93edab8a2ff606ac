/*
 * A random source that gives each calling thread its own Random, kept in a
 * ThreadLocalRandomSource$Storage.
 */
package app;

import java.util.Random;
import kotlin.jvm.internal.Intrinsics;

public final class ThreadLocalRandomSource extends PlatformRandomBase {

   @Override
   public Random getImpl() {
      Object random = this.randomStorage.get();
      // Throws if the stored value is null, which initialValue prevents.
      Intrinsics.checkNotNullExpressionValue(random, "implStorage.get()");
      return (Random) random;
   }

   private final ThreadLocalRandomSource$Storage randomStorage = new ThreadLocalRandomSource$Storage();
}
