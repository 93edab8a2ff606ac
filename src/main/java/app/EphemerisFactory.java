/*
 * Builds a new GnssCallback from nine injected javax.inject providers. Each create call, and each
 * get through the PointerIdProvider interface, asks every provider for a value and passes the
 * values in constructor order to createCallback; no callback is cached between calls. The static
 * newInstance and createCallback let callers build the factory, or the callback, directly.
 */
package app;

import javax.inject.Provider;

public final class EphemerisFactory implements PointerIdProvider {
  /**
   * Each field holds a provider rather than a value, so dependencies are resolved only when create
   * runs.
   */
  private final Provider<ConstellationType> constellationType;

  private final Provider<ElapsedRealtimeSource> elapsedNanos;

  private final Provider<StartListener> started;

  private final Provider<Api30Impl> api30Impl;

  private final Provider<Api26Impl> api26Impl;

  private final Provider<SatelliteSource> satellite;

  private final Provider<SvidResolver> svidFromPrn;

  private final Provider<SpeedAccuracySource> accuracyProvider;

  private final Provider<FixState> fix;

  public EphemerisFactory(Provider<ConstellationType> constellationType,
      Provider<ElapsedRealtimeSource> elapsedNanos, Provider<StartListener> started,
      Provider<Api30Impl> api30Impl,
      Provider<Api26Impl> api26Impl, Provider<SatelliteSource> satellite,
      Provider<SvidResolver> svidFromPrn,
      Provider<SpeedAccuracySource> accuracyProvider, Provider<FixState> fix) {
    this.constellationType = constellationType;
    this.elapsedNanos = elapsedNanos;
    this.started = started;
    this.api30Impl = api30Impl;
    this.api26Impl = api26Impl;
    this.satellite = satellite;
    this.svidFromPrn = svidFromPrn;
    this.accuracyProvider = accuracyProvider;
    this.fix = fix;
  }

  public GnssCallback create() {
    // Every call returns a distinct GnssCallback, since createCallback always invokes the
    // constructor.
    return createCallback(constellationType.get(), elapsedNanos.get(), started.get(), api30Impl.get(), api26Impl.get(), satellite.get(), svidFromPrn.get(), accuracyProvider.get(), fix.get());
  }

  @Override
  public Object get() {
    return create();
  }

  public static EphemerisFactory newInstance(
      Provider<ConstellationType> constellationType,
      Provider<ElapsedRealtimeSource> elapsedNanos, Provider<StartListener> started,
      Provider<Api30Impl> api30Impl,
      Provider<Api26Impl> api26Impl, Provider<SatelliteSource> satellite,
      Provider<SvidResolver> svidFromPrn,
      Provider<SpeedAccuracySource> accuracyProvider, Provider<FixState> fix) {
    return new EphemerisFactory(constellationType, elapsedNanos, started, api30Impl, api26Impl, satellite, svidFromPrn, accuracyProvider, fix);
  }

  public static GnssCallback createCallback(
      ConstellationType constellationType, ElapsedRealtimeSource elapsedNanos,
      StartListener started, Api30Impl api30Impl, Api26Impl api26Impl,
      SatelliteSource satellite, SvidResolver svidFromPrn,
      SpeedAccuracySource accuracyProvider, FixState fix) {
    // The argument order must match the GnssCallback constructor, which receives the arguments
    // unchanged.
    return new GnssCallback(constellationType, elapsedNanos, started, api30Impl, api26Impl, satellite, svidFromPrn, accuracyProvider, fix);
  }
}
