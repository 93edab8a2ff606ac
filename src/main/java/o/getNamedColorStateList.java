/*
 * Provider that produces a `getIntOrThrow` from the `FirebasePerformanceModule` it was created
 * with, calling `valueOf` on the module. The provider's own `valueOf` returns the same result
 * through the `getPointerId` interface. `provide` passes the module's result and a null-return
 * message to `dispatchNestedPreFling.InstrumentAction` and returns its result.
 */
package o;

import com.google.firebase.perf.injection.modules.FirebasePerformanceModule;

public final class getNamedColorStateList implements getPointerId {
   private final FirebasePerformanceModule module;

   @Override
   public Object valueOf() {
      return this.get();
   }

   public getNamedColorStateList(FirebasePerformanceModule firebasePerformanceModule) {
      this.module = firebasePerformanceModule;
   }

   public getIntOrThrow get() {
      // Nothing is cached; each call asks the module again.
      return provide(this.module);
   }

   public static getNamedColorStateList create(FirebasePerformanceModule firebasePerformanceModule) {
      // Equivalent to calling the constructor directly.
      return new getNamedColorStateList(firebasePerformanceModule);
   }

   public static getIntOrThrow provide(FirebasePerformanceModule firebasePerformanceModule) {
      return dispatchNestedPreFling.InstrumentAction(
         firebasePerformanceModule.valueOf(), "Cannot return null from a non-@Nullable @Provides method"
      );
   }
}
