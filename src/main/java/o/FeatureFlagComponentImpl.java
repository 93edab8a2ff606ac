/*
 * A Dagger component that hands out a FeatureFlagStore. Its Builder must receive a non-null module
 * before build constructs the component. init then chains factories built from that module, each
 * wrapped by NestedScrollingChild.values, and the outermost provider answers featureFlagStore.
 */
package o;

import com.dream.sports.feature.di.FeatureFlagModule;

import javax.inject.Provider;

public final class FeatureFlagComponentImpl implements FeatureFlagComponent {
   private Provider<FeatureFlagStore> provider;

   FeatureFlagComponentImpl(FeatureFlagModule module, byte marker) {
      this(module);
   }

   private FeatureFlagComponentImpl(FeatureFlagModule module) {
      this.init(module);
   }

   public static FeatureFlagComponent.Builder builder() {
      return new FeatureFlagComponentImpl.Builder((byte)0);
   }

   private void init(FeatureFlagModule module) {
      // The order matters here: each factory takes the wrapped provider built inside it, going
      // from SolverVariable$1.$values to FlagSourceFactory, then FlagRepositoryFactory, and
      // finally FeatureFlagStoreFactory.
      this.provider = NestedScrollingChild.values(FeatureFlagStoreFactory.create(module, NestedScrollingChild.values(FlagRepositoryFactory.create(module, NestedScrollingChild.values(FlagSourceFactory.create(module, NestedScrollingChild.values(SolverVariable$1.$values(module))))))));
   }

   @Override
   public FeatureFlagStore featureFlagStore() {
      // Asks the provider on every call; whether the same store comes back each time depends on
      // what NestedScrollingChild.values returned.
      return this.provider.get();
   }

   static final class Builder implements FeatureFlagComponent.Builder {
      private FeatureFlagModule module;

      private Builder() {
      }

      Builder(byte marker) {
         this();
      }

      @Override
      public FeatureFlagComponent.Builder featureFlagModule(FeatureFlagModule module) {
         return this.withModule(module);
      }

      public FeatureFlagComponentImpl.Builder withModule(FeatureFlagModule module) {
         this.module = dagger.internal.Preconditions.checkNotNull(module);
         return this;
      }

      @Override
      public FeatureFlagComponent build() {
         dagger.internal.Preconditions.checkBuilderRequirement(this.module, FeatureFlagModule.class);
         return new FeatureFlagComponentImpl(this.module, (byte)0);
      }
   }
}
