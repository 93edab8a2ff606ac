/*
 * Provider that produces a `getNc` from the `FirebasePerformanceModule` it was created with,
 * calling `ah$b` on the module. `valueOf` exposes the same result through the `getPointerId`
 * interface. `provide` passes that result and a null-return message to
 * `dispatchNestedPreFling.InstrumentAction` and returns its result.
 */
package o;

import com.google.firebase.perf.injection.modules.FirebasePerformanceModule;

public final class getNamedColor implements getPointerId {
   private final FirebasePerformanceModule module;

   @Override
   public Object valueOf() {
      return this.get();
   }

   public getNamedColor(FirebasePerformanceModule firebasePerformanceModule) {
      this.module = firebasePerformanceModule;
   }

   public getNc get() {
      // Nothing is cached; each call asks the module again.
      return provide(this.module);
   }

   public static getNamedColor create(FirebasePerformanceModule firebasePerformanceModule) {
      // Equivalent to calling the constructor directly.
      return new getNamedColor(firebasePerformanceModule);
   }

   public static getNc provide(FirebasePerformanceModule firebasePerformanceModule) {
      return dispatchNestedPreFling.InstrumentAction(
         firebasePerformanceModule.ah$b(), "Cannot return null from a non-@Nullable @Provides method"
      );
   }
}
