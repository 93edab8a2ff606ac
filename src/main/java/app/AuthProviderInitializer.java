/*
 * Sets up the auth provider plugin from a PluginConfig and hands out the AuthProvider it builds.
 * initialize stores the config first. initProviders then creates a core component from the context
 * and config and initializes it. Last, it builds a provider component from the core component's
 * dependencies plus the same config. The three fields are shared state filled in that order, and
 * each getter throws if its field was never set, so getAuthProvider works only after initialize
 * has run.
 */
package app;

import android.content.Context;

import com.dream.sports.provider.di.AuthProviderModule;
import kotlin.jvm.internal.Intrinsics;

public final class AuthProviderInitializer implements PluginInitializer {
    public CoreComponent daggerCoreComponent;
    public AuthProviderConfig authProviderConfig;
    public ProviderComponent daggerProviderComponent;

    public final void setDaggerProviderComponent(ProviderComponent providerComponent) {
        Intrinsics.checkNotNullParameter(providerComponent, "<set-?>");
        this.daggerProviderComponent = providerComponent;
    }

    public final ProviderComponent getDaggerProviderComponent() {
        ProviderComponent providerComponent = this.daggerProviderComponent;
        if (providerComponent != null) {
            return providerComponent;
        }
        Intrinsics.throwUninitializedProperty("daggerProviderComponent");
        return null;
    }

    public final CoreComponent getDaggerCoreComponent() {
        CoreComponent coreComponent = this.daggerCoreComponent;
        if (coreComponent != null) {
            return coreComponent;
        }
        Intrinsics.throwUninitializedProperty("daggerCoreComponent");
        return null;
    }

    public final void setDaggerCoreComponent(CoreComponent coreComponent) {
        Intrinsics.checkNotNullParameter(coreComponent, "<set-?>");
        this.daggerCoreComponent = coreComponent;
    }

    public final void setAuthProviderConfig(AuthProviderConfig config) {
        Intrinsics.checkNotNullParameter(config, "<set-?>");
        this.authProviderConfig = config;
    }

    public final AuthProviderConfig getAuthProviderConfig() {
        AuthProviderConfig config = this.authProviderConfig;
        if (config != null) {
            return config;
        }
        Intrinsics.throwUninitializedProperty("authProviderConfig");
        return null;
    }

    /**
     * Order matters: the core component must exist and be initialized before its dependencies feed
     * the AuthProviderModule, and getAuthProviderConfig throws if no AuthProviderConfig was ever
     * applied.
     */
    private final void initProviders(Context context) {
        CoreComponentHolder.Companion companion = CoreComponentHolder.companion;
        setDaggerCoreComponent(CoreComponentHolder.Companion.create(context, (PluginConfig) getAuthProviderConfig()));
        getDaggerCoreComponent().initialize(getDaggerCoreComponent().getCoreDependencies());
        setDaggerProviderComponent(ProviderComponentFactory.builder()
                .authProviderModule(new AuthProviderModule(getDaggerCoreComponent().getCoreDependencies(), (BasePluginConfig) getAuthProviderConfig())).build());
    }

    private final void applyConfig(PluginConfig config) {
        // Any other PluginConfig type is ignored, leaving the earlier config in place, or none, in
        // which case initProviders then throws.
        if (config instanceof AuthProviderConfig) {
            setAuthProviderConfig((AuthProviderConfig) config);
        }
    }

    public final AuthProvider getAuthProvider() {
        // Throws if initialize has not yet built the provider component.
        return getDaggerProviderComponent().getAuthProvider();
    }

    public void initialize(Context context, PluginConfig config) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(config, "config");
        // The config must be stored before initProviders runs, because initProviders reads it back
        // through getAuthProviderConfig.
        applyConfig(config);
        initProviders(context);
    }
}
