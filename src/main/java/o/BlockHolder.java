/*
 * Holds one non-null three-argument function taking a RecursiveScope, an input T and a
 * ResumeCallback, and casts its wildcard type to a fixed signature so getBlock can return it
 * directly.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class BlockHolder<T, R> {
    private final TriFunction<RecursiveScope<T, R>, T, ResumeCallback<? super R>, Object> block;

    public BlockHolder(TriFunction<? super RecursiveScope<T, R>, ? super T, ? super ResumeCallback<? super R>, ?> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        this.block = (TriFunction<RecursiveScope<T, R>, T, ResumeCallback<? super R>, Object>) (TriFunction) block;
    }

    public final TriFunction<RecursiveScope<T, R>, T, ResumeCallback<? super R>, Object> getBlock() {
        return this.block;
    }
}
