package common;

public final class ServiceExtensions {
    /**
     * The receiver is only null-checked, and the result is always SharedService.getInstance().
     */
    public static final SharedService getInstance(ServiceRoot root) {
        NullChecks.checkNotNullParameter(root, "<this>");
        SharedService service = SharedService.getInstance();
        NullChecks.checkNotNullExpressionValue(service, "getInstance()");
        return service;
    }

    public static final void configure(SharedService service, UnaryFunction<? super ServiceConfigBuilder, VoidResult> init) {
        NullChecks.checkNotNullParameter(service, "<this>");
        NullChecks.checkNotNullParameter(init, "init");
        // init runs once, synchronously, on a builder wrapping the given service.
        init.invoke(new ServiceConfigBuilder(service));
    }
}
