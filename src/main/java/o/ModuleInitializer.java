/*
 * Singleton SDK module that reports the BASE type and the shared ModuleRegistry. Its static
 * setEnabled and initialize forward to the registry's static methods. initialize throws on a null
 * application or module list but does not otherwise read the list.
 */
package o;

import android.app.Application;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ModuleInitializer implements SdkModule {
    public static final ModuleInitializer INSTANCE = new ModuleInitializer();

    /**
     * The private constructor leaves INSTANCE as the only instance.
     */
    private ModuleInitializer() {
    }

    @Override // o.SdkModule
    public ModuleRegistry getRegistry() {
        return ModuleRegistry.INSTANCE;
    }

    @Override // o.SdkModule
    public ModuleType getType() {
        return ModuleType.BASE;
    }

    public static void setEnabled(boolean z) {
        ModuleRegistry registry = ModuleRegistry.INSTANCE;
        ModuleRegistry.setEnabled(z);
    }

    public static void initialize(Application application, List<? extends Object> list) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(list, "modules");
        ModuleRegistry registry = ModuleRegistry.INSTANCE;
        ModuleRegistry.initialize(application);
    }
}
