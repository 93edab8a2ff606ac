/*
 * Declares a monad type class over E that joins the MonadError and Applicative contracts, plus a
 * static Ops class of receiver-style helpers in which the Kind argument named $this$... acts as
 * the receiver. Except for pure, redeem and bracket, each helper checks its non-null reference
 * arguments with Intrinsics.checkNotNullParameter, which throws before anything is forwarded. The
 * helpers then pass their arguments unchanged to Applicative.Ops or MonadError.Ops, so the real
 * behaviour lives there. Where a Monad instance is taken, it is only passed along.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public interface Monad<E> extends MonadError<Kind<? extends Object, ? extends E>, E>, Applicative<E> {

    /**
     * Holds no state; each helper is a pass-through, so a behaviour change belongs in
     * Applicative.Ops or MonadError.Ops.
     */
    public static final class Ops {
        /**
         * Wraps the given E-typed value in Id.Value directly instead of delegating, and the A type
         * parameter appears only in the return type.
         */
        public static <E, A> Id<E, A> pure(E value) {
            return new Id.Value(value);
        }

        /**
         * Lifts an A value by going through Applicative.Ops.pure rather than building Id.Value
         * here.
         */
        public static <E, A> Id<E, A> just(A value) {
            return Applicative.Ops.pure(value);
        }

        /**
         * The receiver value comes first and the wrapped function second, and the monad instance
         * is forwarded along with both.
         */
        public static <E, A, B> Id<E, B> ap(Monad<E> monad, Kind<? extends Kind<? extends Object, ? extends E>, ? extends A> $this$ap, Kind<? extends Kind<? extends Object, ? extends E>, ? extends Function1<? super A, ? extends B>> ff) {
            Intrinsics.checkNotNullParameter($this$ap, "$this$ap");
            Intrinsics.checkNotNullParameter(ff, "ff");
            return Applicative.Ops.ap(monad, $this$ap, ff);
        }

        /**
         * Needs no Monad instance and delegates straight to Applicative.Ops.map.
         */
        public static <E, A, B> Id<E, B> map(Kind<? extends Kind<? extends Object, ? extends E>, ? extends A> $this$map, Function1<? super A, ? extends B> f) {
            Intrinsics.checkNotNullParameter($this$map, "$this$map");
            Intrinsics.checkNotNullParameter(f, "f");
            return Applicative.Ops.map($this$map, f);
        }

        /**
         * The result type puts the receiver's A first and the given value second, so a kind
         * holding 1 paired with "x" has the shape Tuple2(1, "x").
         */
        public static <E, A, B> Kind<Kind<Object, E>, Tuple2<A, B>> tupleRight(Monad<E> monad, Kind<? extends Kind<? extends Object, ? extends E>, ? extends A> $this$tupleRight, B value) {
            Intrinsics.checkNotNullParameter($this$tupleRight, "$this$tupleRight");
            return MonadError.Ops.tupleRight(monad, $this$tupleRight, value);
        }

        /**
         * The mirror of tupleRight: the given value goes first, so the same inputs have the shape
         * Tuple2("x", 1).
         */
        public static <E, A, B> Kind<Kind<Object, E>, Tuple2<B, A>> tupleLeft(Monad<E> monad, Kind<? extends Kind<? extends Object, ? extends E>, ? extends A> $this$tupleLeft, B value) {
            Intrinsics.checkNotNullParameter($this$tupleLeft, "$this$tupleLeft");
            return MonadError.Ops.tupleLeft(monad, $this$tupleLeft, value);
        }

        public static <E, A, B> Kind<Kind<Object, E>, B> mapConst(Monad<E> monad, Kind<? extends Kind<? extends Object, ? extends E>, ? extends A> $this$mapConst, B value) {
            Intrinsics.checkNotNullParameter($this$mapConst, "$this$mapConst");
            return MonadError.Ops.mapConst(monad, $this$mapConst, value);
        }

        public static <E, A> Kind<Kind<Object, E>, Unit> pureVoid(Monad<E> monad, Kind<? extends Kind<? extends Object, ? extends E>, ? extends A> $this$void) {
            Intrinsics.checkNotNullParameter($this$void, "$this$void");
            return MonadError.Ops.pureVoid(monad, $this$void);
        }

        public static <E, A, B> Kind<Kind<Object, E>, B> imap(Monad<E> monad, Kind<? extends Kind<? extends Object, ? extends E>, ? extends A> $this$imap, Function1<? super A, ? extends B> f, Function1<? super B, ? extends A> g) {
            Intrinsics.checkNotNullParameter($this$imap, "$this$imap");
            Intrinsics.checkNotNullParameter(f, "f");
            Intrinsics.checkNotNullParameter(g, "g");
            return MonadError.Ops.imap(monad, $this$imap, f, g);
        }

        /**
         * Unlike the other helpers, the plain value comes before the kind, and only fb is checked,
         * so value itself may be null.
         */
        public static <E, A, B> Kind<Kind<Object, E>, A> as(Monad<E> monad, A value, Kind<? extends Kind<? extends Object, ? extends E>, ? extends B> fb) {
            Intrinsics.checkNotNullParameter(fb, "fb");
            return MonadError.Ops.as(monad, value, fb);
        }

        public static <E, A> Kind<Kind<Object, E>, Unit> unit(Monad<E> monad, Kind<? extends Kind<? extends Object, ? extends E>, ? extends A> $this$unit) {
            Intrinsics.checkNotNullParameter($this$unit, "$this$unit");
            return MonadError.Ops.unit(monad, $this$unit);
        }

        /**
         * Only f is checked; the returned function is whatever MonadError.Ops.lift builds, and no
         * kind is touched until it is called.
         */
        public static <E, A, B> Function1<Kind<? extends Kind<? extends Object, ? extends E>, ? extends A>, Kind<Kind<Object, E>, B>> lift(Monad<E> monad, Function1<? super A, ? extends B> f) {
            Intrinsics.checkNotNullParameter(f, "f");
            return MonadError.Ops.lift(monad, f);
        }

        public static <E, A, B> Kind<Kind<Object, E>, Tuple2<A, B>> fproduct(Monad<E> monad, Kind<? extends Kind<? extends Object, ? extends E>, ? extends A> $this$fproduct, Function1<? super A, ? extends B> f) {
            Intrinsics.checkNotNullParameter($this$fproduct, "$this$fproduct");
            Intrinsics.checkNotNullParameter(f, "f");
            return MonadError.Ops.fproduct(monad, $this$fproduct, f);
        }

        /**
         * The bound A extends B makes this a change of type only, checked at compile time.
         */
        public static <E, B, A extends B> Kind<Kind<Object, E>, B> widen(Monad<E> monad, Kind<? extends Kind<? extends Object, ? extends E>, ? extends A> $this$widen) {
            Intrinsics.checkNotNullParameter($this$widen, "$this$widen");
            return MonadError.Ops.widen(monad, $this$widen);
        }

        /**
         * Only the Eval wrapper is checked for null; its contents are not evaluated or inspected
         * here.
         */
        public static <E, A, B> Eval<Kind<Kind<Object, E>, B>> apEval(Monad<E> monad, Kind<? extends Kind<? extends Object, ? extends E>, ? extends A> $this$apEval, Eval<? extends Kind<? extends Kind<? extends Object, ? extends E>, ? extends Function1<? super A, ? extends B>>> ff) {
            Intrinsics.checkNotNullParameter($this$apEval, "$this$apEval");
            Intrinsics.checkNotNullParameter(ff, "ff");
            return MonadError.Ops.apEval(monad, $this$apEval, ff);
        }

        /**
         * No arguments are checked; all of them go straight to MonadError.Ops.redeem, and its
         * Object result is returned as is.
         */
        public static <E, F, A> Object redeem(Monad<E> monad, MonadError<F, Throwable> monadError, Function1<? super Continuation2<? super A>, ? extends Object> listener, Continuation2<? super Kind<? extends F, ? extends A>> continuation) {
            return MonadError.Ops.redeem(monad, monadError, listener, continuation);
        }

        /**
         * Like redeem, this forwards without null checks and returns the delegate's Object result
         * unchanged.
         */
        public static <E, A> Object bracket(Monad<E> monad, Function1<? super Throwable, ? extends E> recover, Function1<? super Continuation2<? super A>, ? extends Object> use, Continuation2<? super Kind<? extends Kind<? extends Object, ? extends E>, ? extends A>> continuation) {
            return MonadError.Ops.bracket(monad, recover, use, continuation);
        }
    }
}
