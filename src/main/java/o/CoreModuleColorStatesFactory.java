/*
 * Factory that supplies a ResourceHolder<ColorStates> from a CoreModule: get() calls provide(),
 * which calls the static provideColorStateList, so every call asks the module again and nothing is
 * cached here.
 */
package o;

import com.app.dream11.di.CoreModule;

public final class CoreModuleColorStatesFactory implements ValueFactory {
    private final CoreModule module;

    public CoreModuleColorStatesFactory(CoreModule coreModule) {
        this.module = coreModule;
    }

    @Override
    public Object get() {
        return provide();
    }

    public ResourceHolder<ColorStates> provide() {
        return provideColorStateList(this.module);
    }

    /**
     * Static equivalent of the constructor, wrapping the given module.
     */
    public static CoreModuleColorStatesFactory create(CoreModule coreModule) {
        return new CoreModuleColorStatesFactory(coreModule);
    }

    public static ResourceHolder<ColorStates> provideColorStateList(CoreModule coreModule) {
        // Asks the module on every call and passes the result through
        // Dagger's checkNotNullFromProvides before returning it.
        return dagger.internal.Preconditions.checkNotNullFromProvides(coreModule.provideColorStates());
    }
}
