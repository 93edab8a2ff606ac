/*
 * Creates view models on demand for the lifecycle library and hands each RepositoryViewModel the
 * one Repository injected into this factory.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public final class RepositoryViewModelFactory implements androidx.lifecycle.ViewModelProvider.Factory {
    private final Repository repository;

    @InjectConstructor
    public RepositoryViewModelFactory(final Repository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    public <T extends androidx.lifecycle.ViewModel> T create(final Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Accepts RepositoryViewModel and any supertype of it, such as ViewModel.class; any other
        // class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(RepositoryViewModel.class)) {
            return (T) new RepositoryViewModel(repository);
        }
        throw new IllegalArgumentException("ViewModel Not Found");
    }
}
