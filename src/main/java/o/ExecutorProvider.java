/*
 * Dependency factory whose create ignores the container and returns ExecutorsRegistrar.$values().
 */
package o;

import com.google.firebase.concurrent.ExecutorsRegistrar;

public final class ExecutorProvider implements InstanceFactory {
    @Override // o.InstanceFactory
    public final Object create(DependencyContainer container) {
        return ExecutorsRegistrar.$values();
    }
}
