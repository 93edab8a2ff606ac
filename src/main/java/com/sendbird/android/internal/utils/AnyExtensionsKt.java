/*
 * Runs transform on t while holding t's monitor and returns its result, so other code
 * synchronizing on the same object waits for the call to finish.
 */
package com.sendbird.android.internal.utils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class AnyExtensionsKt {
    public static final <T, R> R withSynchronized(T t, Function1<? super T, ? extends R> transform) {
        R r;
        Intrinsics.checkNotNullParameter(t, "<this>");
        Intrinsics.checkNotNullParameter(transform, "block");
        synchronized (t) {
            r = (R) transform.invoke(t);
        }
        return r;
    }
}
