/*
 * Supplies a CoreDependency from a CoreModule; getValue and get both go through the static
 * provide, so every call asks the module again and nothing is cached here.
 */
package o;

import com.app.dream11.di.CoreModule;

public final class CoreModuleProvidesFactory implements ValueProvider {
   /**
    * Fixed at construction; each get call delegates to this module's provideCoreDependency.
    */
   private final CoreModule module;

   @Override
   public Object getValue() {
      return this.get();
   }

   public CoreModuleProvidesFactory(CoreModule module) {
      this.module = module;
   }

   public CoreDependency get() {
      return provide(this.module);
   }

   public static CoreModuleProvidesFactory create(CoreModule module) {
      return new CoreModuleProvidesFactory(module);
   }

   /**
    * The module's result always passes through Dagger's checkNotNullFromProvides before being
    * returned.
    */
   public static CoreDependency provide(CoreModule module) {
      return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCoreDependency());
   }
}
