/*
 * Wraps a Crashlytics registrar as an instance factory whose create passes the dependency
 * container to the registrar's static Instrument method and returns the result.
 */
package o;

import com.google.firebase.crashlytics.CrashlyticsRegistrar;

public final class RegistrarAdapter implements InstanceFactory {
    public final CrashlyticsRegistrar registrar;

    public RegistrarAdapter(CrashlyticsRegistrar registrar) {
        this.registrar = registrar;
    }

    @Override
    public final Object create(DependencyContainer container) {
        return CrashlyticsRegistrar.Instrument(container);
    }
}
