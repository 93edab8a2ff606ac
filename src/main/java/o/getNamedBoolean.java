/*
 * Provider that produces a `getJ` from the `FirebasePerformanceModule` it was created with.
 * `valueOf` exposes the same result through the `getPointerId` interface. `provide` passes the
 * module's result and a null-return message to `dispatchNestedPreFling.InstrumentAction` and
 * returns its result.
 */
package o;

import com.google.firebase.perf.injection.modules.FirebasePerformanceModule;

public final class getNamedBoolean implements getPointerId {
   private final FirebasePerformanceModule module;

   @Override
   public Object valueOf() {
      return this.get();
   }

   public getNamedBoolean(FirebasePerformanceModule firebasePerformanceModule) {
      this.module = firebasePerformanceModule;
   }

   public getJ get() {
      // Nothing is cached; each call asks the module again.
      return provide(this.module);
   }

   public static getNamedBoolean create(FirebasePerformanceModule firebasePerformanceModule) {
      // Equivalent to calling the constructor directly.
      return new getNamedBoolean(firebasePerformanceModule);
   }

   public static getJ provide(FirebasePerformanceModule firebasePerformanceModule) {
      return dispatchNestedPreFling.InstrumentAction(
         firebasePerformanceModule.Instrument(), "Cannot return null from a non-@Nullable @Provides method"
      );
   }
}
