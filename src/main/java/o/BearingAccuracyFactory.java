/*
 * Builds hasBearingAccuracy objects from eleven injected javax.inject.Provider dependencies. The
 * constructor or create() stores one provider per dependency. Each get() call asks every provider
 * for a value and passes the values, in a fixed positional order, to newInstance, which calls the
 * hasBearingAccuracy constructor. Whether repeated get() calls share dependency instances depends
 * on the providers, not on this class.
 */
package o;

import javax.inject.Provider;

public final class BearingAccuracyFactory implements getPointerId {
  /**
   * Provider fields are final and set once; each one supplies the constructor argument in the
   * matching position of newInstance.
   */
  private final Provider<setMock> mockProvider;

  private final Provider<onFlushComplete> completeProvider;

  private final Provider<LocationKt> ktProvider;

  private final Provider<onProviderDisabled> disabledProvider;

  private final Provider<onProviderEnabled> enabledProvider;

  private final Provider<setVerticalAccuracyMeters> metersProvider;

  private final Provider<$default$onProviderDisabled> disabled2Provider;

  private final Provider<$default$onLocationChanged> changedProvider;

  private final Provider<usedInFix> fixProvider;

  private final Provider<setSpeedAccuracyMetersPerSecond> secondProvider;

  private final Provider<getSetIsFromMockProviderMethod> methodProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get() runs.
   */
  public BearingAccuracyFactory(Provider<setMock> mockProvider,
      Provider<onFlushComplete> completeProvider, Provider<LocationKt> ktProvider,
      Provider<onProviderDisabled> disabledProvider, Provider<onProviderEnabled> enabledProvider,
      Provider<setVerticalAccuracyMeters> metersProvider,
      Provider<$default$onProviderDisabled> disabled2Provider,
      Provider<$default$onLocationChanged> changedProvider, Provider<usedInFix> fixProvider,
      Provider<setSpeedAccuracyMetersPerSecond> secondProvider,
      Provider<getSetIsFromMockProviderMethod> methodProvider) {
    this.mockProvider = mockProvider;
    this.completeProvider = completeProvider;
    this.ktProvider = ktProvider;
    this.disabledProvider = disabledProvider;
    this.enabledProvider = enabledProvider;
    this.metersProvider = metersProvider;
    this.disabled2Provider = disabled2Provider;
    this.changedProvider = changedProvider;
    this.fixProvider = fixProvider;
    this.secondProvider = secondProvider;
    this.methodProvider = methodProvider;
  }

  @Override
  public hasBearingAccuracy get() {
    // Every provider is read on each call, in the order newInstance lists its parameters; adding a
    // dependency means extending the fields, the constructor, create(), newInstance and this call
    // together.
    return newInstance(mockProvider.get(), completeProvider.get(), ktProvider.get(), disabledProvider.get(), enabledProvider.get(), metersProvider.get(), disabled2Provider.get(), changedProvider.get(), fixProvider.get(), secondProvider.get(), methodProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it returns a new factory on every call.
   */
  public static BearingAccuracyFactory create(Provider<setMock> mockProvider,
      Provider<onFlushComplete> completeProvider, Provider<LocationKt> ktProvider,
      Provider<onProviderDisabled> disabledProvider, Provider<onProviderEnabled> enabledProvider,
      Provider<setVerticalAccuracyMeters> metersProvider,
      Provider<$default$onProviderDisabled> disabled2Provider,
      Provider<$default$onLocationChanged> changedProvider, Provider<usedInFix> fixProvider,
      Provider<setSpeedAccuracyMetersPerSecond> secondProvider,
      Provider<getSetIsFromMockProviderMethod> methodProvider) {
    return new BearingAccuracyFactory(mockProvider, completeProvider, ktProvider, disabledProvider, enabledProvider, metersProvider, disabled2Provider, changedProvider, fixProvider, secondProvider, methodProvider);
  }

  /**
   * Lets callers that already hold the dependencies build the object directly, bypassing the
   * providers; it creates a new hasBearingAccuracy on each call.
   */
  public static hasBearingAccuracy newInstance(setMock setMock,
      onFlushComplete onFlushComplete, LocationKt locationKt,
      onProviderDisabled onProviderDisabled, onProviderEnabled onProviderEnabled,
      setVerticalAccuracyMeters setVerticalAccuracyMeters,
      $default$onProviderDisabled $default$onProviderDisabled,
      $default$onLocationChanged $default$onLocationChanged, usedInFix usedInFix,
      setSpeedAccuracyMetersPerSecond setSpeedAccuracyMetersPerSecond,
      getSetIsFromMockProviderMethod getSetIsFromMockProviderMethod) {
    return new hasBearingAccuracy(setMock, onFlushComplete, locationKt, onProviderDisabled, onProviderEnabled, setVerticalAccuracyMeters, $default$onProviderDisabled, $default$onLocationChanged, usedInFix, setSpeedAccuracyMetersPerSecond, getSetIsFromMockProviderMethod);
  }
}
