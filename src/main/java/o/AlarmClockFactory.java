/*
 * Builds AlarmClock objects for a dependency-injection graph. It keeps one Provider per
 * constructor dependency and resolves none of them until get or provideAlarmClock runs. Then it
 * pulls a value from each provider and passes them to the AlarmClock constructor. The static
 * create and newInstance methods give the same two steps without an existing factory: wrapping
 * providers, or building directly from ready values.
 */
package o;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class AlarmClockFactory implements InstanceFactory {
    private final Provider<PackageNameSource> packageNameSourceProvider;
    private final Provider<BundleAdapter> bundleAdapterProvider;
    private final Provider<MainThreadAccessor> mainThreadAccessorProvider;
    private final Provider<WindowModeInfo> windowModeInfoProvider;
    private final Provider<Executor> executorProvider;

    /**
     * Only stores the providers; no provider is called here, so construction cannot fail on a
     * missing dependency.
     */
    public AlarmClockFactory(final Provider<Executor> executorProvider, final Provider<MainThreadAccessor> mainThreadAccessorProvider, final Provider<PackageNameSource> packageNameSourceProvider, final Provider<BundleAdapter> bundleAdapterProvider, final Provider<WindowModeInfo> windowModeInfoProvider) {
        super();
        this.executorProvider = executorProvider;
        this.mainThreadAccessorProvider = mainThreadAccessorProvider;
        this.packageNameSourceProvider = packageNameSourceProvider;
        this.bundleAdapterProvider = bundleAdapterProvider;
        this.windowModeInfoProvider = windowModeInfoProvider;
    }

    @Override
    public Object get() {
        return this.provideAlarmClock();
    }

    public AlarmClock provideAlarmClock() {
        // Every call asks each provider again, so whether two AlarmClocks share an executor or
        // accessor depends entirely on the providers passed in, not on this factory.
        return newInstance(this.executorProvider.get(), this.mainThreadAccessorProvider.get(), this.packageNameSourceProvider.get(), this.bundleAdapterProvider.get(), this.windowModeInfoProvider.get());
    }

    public static AlarmClockFactory create(final Provider<Executor> provider, final Provider<MainThreadAccessor> provider2, final Provider<PackageNameSource> provider3, final Provider<BundleAdapter> provider4, final Provider<WindowModeInfo> provider5) {
        return new AlarmClockFactory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * For callers that already hold all five dependencies; no providers are involved, and the
     * arguments go to the constructor in the same order.
     */
    public static AlarmClock newInstance(final Executor executor, final MainThreadAccessor mainThreadAccessor, final PackageNameSource packageNameSource, final BundleAdapter bundleAdapter, final WindowModeInfo windowModeInfo) {
        return new AlarmClock(executor, mainThreadAccessor, packageNameSource, bundleAdapter, windowModeInfo);
    }
}
