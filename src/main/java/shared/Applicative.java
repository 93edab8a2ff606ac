/*
 * Defines an applicative type class over a higher-kinded encoding, with static default operations
 * in ApplicativeOps. ap, applyEval and map null-check their arguments through Kotlin's Intrinsics,
 * and pure does not. Each operation then delegates: ap and applyEval go to ApplySupport.Defaults,
 * pure to EitherFactory.of, and map to the receiver's own map after a cast to EitherValue.
 */
package shared;

import kotlin.jvm.internal.Intrinsics;

public interface Applicative<L> extends MapSupport<HigherKind<? extends Object, ? extends L>>, ApplySupport<L> {

    final class ApplicativeOps {
        public static <L, A, B> LazyValue<HigherKind<HigherKind<Object, L>, B>> applyEval(HigherKind<? extends HigherKind<Object, ? extends L>, ? extends A> receiver, LazyValue<? extends HigherKind<? extends HigherKind<Object, ? extends L>, ? extends Mapper<? super A, ? extends B>>> ff) {
            // The string is the name reported in the exception when receiver is null, so it keeps
            // the receiver name apEval rather than the method name.
            Intrinsics.checkNotNullParameter(receiver, "$this$apEval");
            Intrinsics.checkNotNullParameter(ff, "ff");
            return ApplySupport.Defaults.apEval(receiver, ff);
        }

        public static <L, A, B> EitherValue<L, B> ap(HigherKind<? extends HigherKind<Object, ? extends L>, ? extends A> receiver, HigherKind<? extends HigherKind<Object, ? extends L>, ? extends Mapper<? super A, ? extends B>> ff) {
            Intrinsics.checkNotNullParameter(receiver, "$this$ap");
            Intrinsics.checkNotNullParameter(ff, "ff");
            return ApplySupport.Defaults.ap(receiver, ff);
        }

        public static <L, A> EitherValue<L, A> pure(A value) {
            return EitherFactory.of(value);
        }

        public static <L, A, B> EitherValue<L, B> map(HigherKind<? extends HigherKind<Object, ? extends L>, ? extends A> receiver, Mapper<? super A, ? extends B> f) {
            Intrinsics.checkNotNullParameter(receiver, "$this$map");
            Intrinsics.checkNotNullParameter(f, "f");
            // The receiver must really be an EitherValue; any other HigherKind implementation
            // makes this cast throw ClassCastException.
            return ((EitherValue) receiver).map(f);
        }
    }
}
