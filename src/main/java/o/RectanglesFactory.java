/*
 * A Dagger provider: each get or create asks the PluggerModule for a PluggerService via
 * InstrumentAction. The result goes through Dagger's not-null check, so a null from the module
 * throws instead of being returned.
 */
package o;

import com.dream.sports.pluggermodule.di.PluggerModule;

public final class RectanglesFactory implements ValueProvider {
   private final PluggerModule module;

   public RectanglesFactory(PluggerModule module) {
      this.module = module;
   }

   public PluggerService create() {
      return provide(this.module);
   }

   public static RectanglesFactory of(PluggerModule module) {
      return new RectanglesFactory(module);
   }

   public static PluggerService provide(PluggerModule module) {
      return dagger.internal.Preconditions.checkNotNullFromProvides(module.InstrumentAction());
   }

   public Object get() {
      return this.create();
   }
}
