/*
 * getInstance ignores its receiver and returns the SharedService singleton, throwing if that is
 * null. configure wraps the service in a new ServiceConfigBuilder and hands it to init.
 */
package common;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceExtensions {
    public static final SharedService getInstance(ServiceRoot root) {
        // The receiver is only checked for null and is otherwise unused.
        Intrinsics.checkNotNullParameter(root, "<this>");
        SharedService service = SharedService.getInstance();
        Intrinsics.checkNotNullExpressionValue(service, "getInstance()");
        return service;
    }

    public static final void configure(SharedService service, UnaryFunction<? super ServiceConfigBuilder, VoidResult> init) {
        Intrinsics.checkNotNullParameter(service, "<this>");
        Intrinsics.checkNotNullParameter(init, "init");
        init.invoke(new ServiceConfigBuilder(service));
    }
}
