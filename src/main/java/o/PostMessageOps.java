/*
 * Static helpers for a higher-kinded post message service. ap and map reject null arguments, cast
 * the receiver to IPostMessageService and delegate to applyAll or transform. just wraps a single
 * value through the companion's pure. The casts succeed only when the kind passed in really is an
 * IPostMessageService; otherwise a ClassCastException is thrown.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public interface PostMessageOps extends Combinable<Object> {
   final class Operations {
      public static <A, B> IPostMessageService<B> ap(HigherKind<Object, ? extends A> $this$ap, HigherKind<Object, ? extends Mapper<? super A, ? extends B>> ff) {
         Intrinsics.checkNotNullParameter($this$ap, "$this$ap");
         Intrinsics.checkNotNullParameter(ff, "ff");
         return ((IPostMessageService)$this$ap).applyAll(ff);
      }

      public static <A, B> IPostMessageService<B> map(HigherKind<Object, ? extends A> $this$map, Mapper<? super A, ? extends B> f) {
         Intrinsics.checkNotNullParameter($this$map, "$this$map");
         Intrinsics.checkNotNullParameter(f, "f");
         return ((IPostMessageService)$this$map).transform(f);
      }

      public static <A> IPostMessageService<A> just(A a) {
         IPostMessageService.Companion companion = IPostMessageService.COMPANION;
         return IPostMessageService.Companion.pure(a);
      }
   }
}
