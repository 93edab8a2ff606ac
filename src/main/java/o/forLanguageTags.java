/*
 * Builds a graph of javax.inject providers in three layers: the outer forLanguageTags object
 * creates its providers once in its constructor, ComponentImpl adds providers around a supplied
 * getCryptoObject, and SubcomponentImpl adds providers around a getScript and a
 * DatagramSocketWrapper$DatagramSocketImplWrapper. Each layer is reached through a builder:
 * values() gives a ComponentBuilder whose build step yields a ComponentImpl, whose valueOf() gives
 * a SubcomponentBuilder that yields a SubcomponentImpl. Because the builders and implementations
 * are inner classes, inner layers wire their providers to fields of the enclosing instances. Most
 * providers are wrapped by NestedScrollingChild.values before being stored; the supplied instances
 * are instead turned into providers by getButtonState.InstrumentAction.
 */
package o;

import javax.inject.Provider;

public final class forLanguageTags implements forLanguageTagCompat {
    /**
     * Every provider field is filled by initProviders during construction; SubcomponentImpl later
     * reads gnssLazyLoader, registerGnssLambda, hasBearingAccuracy, gnssStatusCallback,
     * negateExact and handlerCompat from the enclosing instance.
     */
    private Provider<requestLocationUpdates> requestLocationUpdatesProvider;
    private Provider<GnssStatusWrapper$Api30Impl> gnssStatusApi30;
    private Provider<tryRequestLocationUpdates> tryRequestLocationUpdatesProvider;
    private Provider<LocationManagerCompat$Api30Impl> api30Impl;
    private Provider<GnssStatusWrapper$Api26Impl> gnssStatusApi26Impl;
    private Provider<getElapsedRealtimeNanos> elapsedRealtimeNanos;
    private Provider<LocationManagerCompat$GnssLazyLoader> gnssLazyLoader;
    private Provider<onProviderDisabled> onProviderDisabledProvider;
    private Provider<LocationManagerCompat$LocationListenerKey> locationListenerKey;
    private Provider<lambda$onLocationChanged$1$androidx_core_location_LocationManagerCompat$LocationListenerTransport> locationListenerTransport;
    private Provider<$default$onLocationChanged> defaultOnLocationChanged;
    private Provider<GnssStatusCompat$Callback> gnssStatusCallback;
    private Provider<GnssStatusCompat$ConstellationType> constellationType;
    private Provider<LocationKt> locationKt;
    private Provider<usedInFix> usedInFixProvider;
    private Provider<LocationManagerCompat$$ExternalSyntheticLambda2> locationManagerLambda2;
    private Provider<onStarted> onStarted;
    private Provider<call> callProvider;
    private Provider<LocationManagerCompat$CancellableLocationListener$$ExternalSyntheticLambda0> cancellableLambda0;
    private Provider<setSpeedAccuracyMetersPerSecond> speedAccuracyMetersPerSecond;
    private Provider<LocationManagerCompat$GnssStatusTransport> gnssStatusTransport;
    private Provider<setMock> setMockProvider;
    private Provider<$default$onProviderDisabled> defaultOnProviderDisabled;
    private Provider<LocationManagerCompat$LocationListenerTransport> locationListener;
    private Provider<lambda$onGpsStatusChanged$1$androidx_core_location_LocationManagerCompat$GpsStatusTransport> gpsStatusLambda1;
    private Provider<LocationManagerCompat$GpsStatusTransport$$ExternalSyntheticLambda0> lambdaGpsStatusTransport0;
    private Provider<getSvidFromPrn> svidFromPrn;
    private Provider<lambda$getCurrentLocation$0> lambdaGetCurrentLocation;
    private Provider<lambda$onLocationChanged$1> locationChangedLambda;
    private Provider<LocationManagerCompat$$ExternalSyntheticLambda1> locationManagerLambda1;
    private Provider<LocationManagerCompat$Api31Impl> api31Impl;
    private Provider<setVerticalAccuracyMeters> verticalAccuracy;
    private Provider<lambda$onGpsStatusChanged$3$androidx_core_location_LocationManagerCompat$GpsStatusTransport> gpsStatusChangedLambda3;
    private Provider<LocationManagerCompat$GpsStatusTransport$$ExternalSyntheticLambda3> gpsStatusLambda3;
    private Provider<onFlushComplete> onFlushComplete;
    private Provider<onProviderEnabled> onProviderEnabled;
    private Provider<negateExact> negateExact;
    private Provider<hasBearingAccuracy> hasBearingAccuracy;
    private Provider<getSatellite> satellite;
    private Provider<lambda$registerGnssStatusCallback$1> registerGnssLambda;
    private Provider<HandlerCompat$Api28Impl> handlerCompat;

    /**
     * Returns the registerGnssLambda field; SubcomponentImpl.initialize calls it with
     * forLanguageTags.this to feed that provider into getConstellationType.
     */
    static Provider getLambdaRegisterGnss(forLanguageTags forlanguagetags) {
        return forlanguagetags.registerGnssLambda;
    }

    /**
     * Called by Factory; the byte argument is ignored and only selects this overload over the
     * private no-argument constructor.
     */
    forLanguageTags(byte b) {
        this();
    }

    /**
     * Same pattern as getLambdaRegisterGnss, for the hasBearingAccuracy provider that
     * SubcomponentImpl passes to getCarrierFrequencyHz.
     */
    static Provider getHasBearingAccuracy(forLanguageTags forlanguagetags) {
        return forlanguagetags.hasBearingAccuracy;
    }

    /**
     * Assigns every provider field at construction, so an instance is fully wired before values()
     * can be called on it.
     */
    private forLanguageTags() {
        initProviders();
    }

    /**
     * Each call goes through Factory and builds a new instance with its own separate provider
     * graph.
     */
    public static forLanguageTagCompat create() {
        return Factory.create();
    }

    // Builds the provider graph; later providers depend on the ones created before them.
    private void initProviders() {
        // gpsStatusLambda3 comes first because cancellableLambda0 on the next line is built from
        // it, and both are later passed to the gnssLazyLoader aggregate.
        this.gpsStatusLambda3 = NestedScrollingChild.values(LocationManagerCompat$InlineHandlerExecutor.Instrument());
        this.cancellableLambda0 = NestedScrollingChild.values(LocationManagerCompat$CancellableLocationListener$$ExternalSyntheticLambda1.InstrumentAction(this.gpsStatusLambda3));
        this.gpsStatusLambda1 = NestedScrollingChild.values(onGpsStatusChanged.$values());
        this.lambdaGpsStatusTransport0 = NestedScrollingChild.values(LocationManagerCompat$GpsStatusTransport$$ExternalSyntheticLambda2.InstrumentAction());
        this.locationListenerKey = NestedScrollingChild.values(lambda$onFlushComplete$2$androidx_core_location_LocationManagerCompat$LocationListenerTransport.Instrument());
        this.gpsStatusChangedLambda3 = NestedScrollingChild.values(LocationManagerCompat$GpsStatusTransport$$ExternalSyntheticLambda1.values());
        this.locationListener = NestedScrollingChild.values(lambda$onProviderEnabled$4$androidx_core_location_LocationManagerCompat$LocationListenerTransport.$values());
        this.locationListenerTransport = NestedScrollingChild.values(lambda$onProviderDisabled$5$androidx_core_location_LocationManagerCompat$LocationListenerTransport.InstrumentAction());
        this.lambdaGetCurrentLocation = NestedScrollingChild.values(getGnssYearOfHardware.values());
        this.gnssStatusTransport = NestedScrollingChild.values(lambda$onGpsStatusChanged$2$androidx_core_location_LocationManagerCompat$GpsStatusTransport.InstrumentAction());
        // A local, not a field: its one use is as the last input of gnssLazyLoader below.
        Provider startTimeoutProvider = NestedScrollingChild.values(startTimeout.values());
        // First aggregate: its eleven inputs are exactly the eleven providers created since the
        // start of the method, so it must stay after them; lambdaGetCurrentLocation is also reused
        // by registerGnssLambda below.
        this.gnssLazyLoader = NestedScrollingChild.values(lambda$startTimeout$0$androidx_core_location_LocationManagerCompat$CancellableLocationListener.InstrumentAction(this.cancellableLambda0,
                this.gpsStatusLambda3, this.gpsStatusLambda1, this.lambdaGpsStatusTransport0, this.locationListenerKey,
                this.gpsStatusChangedLambda3, this.locationListener, this.locationListenerTransport, this.lambdaGetCurrentLocation, this.gnssStatusTransport, startTimeoutProvider));
        // Second group, consumed by the registerGnssLambda aggregate at its end.
        this.requestLocationUpdatesProvider = NestedScrollingChild.values(registerGnssStatusCallback.InstrumentAction());
        this.api30Impl = NestedScrollingChild.values(LocationManagerCompat$Api28Impl.$values());
        this.callProvider = NestedScrollingChild.values(LocationManagerCompat$$ExternalSyntheticLambda0.values());
        this.locationManagerLambda1 = NestedScrollingChild.values(LocationManagerCompat$Api19Impl.Instrument());
        this.tryRequestLocationUpdatesProvider = NestedScrollingChild.values(LocationManagerCompat$Api24Impl.InstrumentAction());
        this.locationManagerLambda2 = NestedScrollingChild.values(onCancel.InstrumentAction());
        this.api31Impl = NestedScrollingChild.values(accept.InstrumentAction());
        this.locationChangedLambda = NestedScrollingChild.values(LocationManagerCompat$Api30Impl$$ExternalSyntheticLambda0.InstrumentAction());
        // Like startTimeoutProvider, kept local because its one use is as an input of
        // registerGnssLambda.
        Provider removeUpdatesProvider = NestedScrollingChild.values(removeUpdates.$values());
        // Ten inputs: the eight field providers of this group, the local removeUpdatesProvider,
        // and lambdaGetCurrentLocation carried over from the first group, the one provider the
        // first two groups share.
        this.registerGnssLambda = NestedScrollingChild.values(hasProvider.InstrumentAction(this.requestLocationUpdatesProvider, this.api30Impl, this.callProvider, this.locationManagerLambda1,
                this.tryRequestLocationUpdatesProvider, this.locationManagerLambda2, this.api31Impl, this.locationChangedLambda, this.lambdaGetCurrentLocation, removeUpdatesProvider));
        // Third group, gathered into hasBearingAccuracy; usedInFixProvider from this group is also
        // passed to gnssStatusCallback in the fourth group, so it must be created before both.
        this.setMockProvider = NestedScrollingChild.values(isMock.Instrument());
        this.onFlushComplete = NestedScrollingChild.values(LocationListenerCompat$_CC.Instrument());
        this.locationKt = NestedScrollingChild.values(LocationCompat$Api18Impl.Instrument());
        this.onProviderDisabledProvider = NestedScrollingChild.values(onLocationChanged.InstrumentAction());
        this.onProviderEnabled = NestedScrollingChild.values(LocationListenerCompat.Instrument());
        this.verticalAccuracy = NestedScrollingChild.values(LocationCompat$Api26Impl.values());
        this.defaultOnProviderDisabled = NestedScrollingChild.values(onStatusChanged.Instrument());
        this.defaultOnLocationChanged = NestedScrollingChild.values($default$onFlushComplete.$values());
        this.usedInFixProvider = NestedScrollingChild.values(onFirstFix.$values());
        this.speedAccuracyMetersPerSecond = NestedScrollingChild.values(setBearingAccuracyDegrees.Instrument());
        Provider verticalAccuracyMetersProvider = NestedScrollingChild.values(getVerticalAccuracyMeters.Instrument());
        // Eleven inputs: the ten field providers of this group plus the local
        // verticalAccuracyMetersProvider.
        this.hasBearingAccuracy = NestedScrollingChild.values(hasVerticalAccuracy.$values(this.setMockProvider, this.onFlushComplete, this.locationKt,
                this.onProviderDisabledProvider, this.onProviderEnabled, this.verticalAccuracy, this.defaultOnProviderDisabled,
                this.defaultOnLocationChanged, this.usedInFixProvider, this.speedAccuracyMetersPerSecond, verticalAccuracyMetersProvider));
        // Fourth group, gathered into gnssStatusCallback.
        this.constellationType = NestedScrollingChild.values(onStopped.$values());
        this.elapsedRealtimeNanos = NestedScrollingChild.values(getBearingAccuracyDegrees.Instrument());
        this.onStarted = NestedScrollingChild.values(GnssStatusWrapper.Instrument());
        this.gnssStatusApi30 = NestedScrollingChild.values(getConstellationFromPrn.Instrument());
        this.gnssStatusApi26Impl = NestedScrollingChild.values(LocationCompat.Instrument());
        this.satellite = NestedScrollingChild.values(GpsStatusWrapper.Instrument());
        this.svidFromPrn = NestedScrollingChild.values(getElapsedRealtimeMillis.values());
        Provider speedAccuracyProvider = NestedScrollingChild.values(hasSpeedAccuracy.$values());
        // Nine inputs: seven field providers and the local speedAccuracyProvider from this group,
        // plus usedInFixProvider reused from the third group.
        this.gnssStatusCallback = NestedScrollingChild.values(hasEphemerisData.InstrumentAction(this.constellationType, this.elapsedRealtimeNanos,
                this.onStarted, this.gnssStatusApi30, this.gnssStatusApi26Impl, this.satellite, this.svidFromPrn, speedAccuracyProvider, this.usedInFixProvider));
        // These two take no other provider and stand outside the groups; SubcomponentImpl reads
        // negateExact for adjustedDefault and handlerCompat for postDelayedRunnableProvider.
        this.negateExact = NestedScrollingChild.values(multiplyExact.Instrument());
        this.handlerCompat = NestedScrollingChild.values(HandlerKt.InstrumentAction());
    }

    /**
     * Each call returns a fresh ComponentBuilder bound to this instance; because the builder and
     * what it builds are inner classes, every resulting component shares this instance's provider
     * graph.
     */
    @Override
    public postAtTime$default.valueOf values() {
        return new ComponentBuilder((byte) 0);
    }

    /**
     * Holds the static create that the outer create() delegates to; it calls the byte constructor,
     * which in turn runs initProviders.
     */
    public static final class Factory {
        public static forLanguageTagCompat create() {
            return new forLanguageTags((byte) 0);
        }
    }

    /**
     * Collects the one required input, a getCryptoObject, before building a ComponentImpl: set it
     * through Instrument(getCryptoObject) or cryptoObject, then call Instrument().
     */
    final class ComponentBuilder implements postAtTime$default.valueOf {
        /**
         * Stays null until cryptoObject or Instrument(getCryptoObject) is called; calling a setter
         * again replaces the earlier value.
         */
        private getCryptoObject cryptoObject;

        private ComponentBuilder() {
        }

        ComponentBuilder(byte b) {
            this();
        }

        /**
         * Interface form of the setter; it returns this same builder so calls can be chained.
         */
        @Override
        public postAtTime$default.valueOf Instrument(getCryptoObject getcryptoobject) {
            return cryptoObject(getcryptoobject);
        }

        public ComponentBuilder cryptoObject(getCryptoObject getcryptoobject) {
            this.cryptoObject = dispatchNestedPreFling.InstrumentAction(getcryptoobject);
            return this;
        }

        @Override
        public postAtTime$default Instrument() {
            // The stored value and its expected class go to dispatchNestedPreFling.values before
            // ComponentImpl is constructed, so that call sees the value before any provider of the
            // new component is built.
            dispatchNestedPreFling.values(this.cryptoObject, getCryptoObject.class);
            // Each call builds a new ComponentImpl, so two builds from one builder give two
            // separate provider sets around the same getCryptoObject.
            return new ComponentImpl(this.cryptoObject, (byte) 0);
        }
    }

    /**
     * Middle layer: wraps the supplied getCryptoObject in a provider and builds four more
     * providers on it; Instrument() and InstrumentAction() read two of them, and valueOf() opens
     * the innermost layer.
     */
    final class ComponentImpl implements postAtTime$default {
        private Provider<getCryptoObject> cryptoObject;
        private Provider<getStorageState> currentRequestProvider;
        private Provider<getMinUpdateIntervalMillis> minUpdateInterval;
        private Provider<toSafeString> safeStringProvider;
        private Provider<toUri> uriProvider;

        /**
         * Static accessor for minUpdateInterval, used by SubcomponentImpl when building
         * mailToProvider and bodyProvider.
         */
        static Provider getMinUpdateIntervalProvider(ComponentImpl componentImpl) {
            return componentImpl.minUpdateInterval;
        }

        /**
         * The byte argument is ignored; this overload is the one ComponentBuilder calls.
         */
        ComponentImpl(getCryptoObject getcryptoobject, byte b) {
            this(getcryptoobject);
        }

        private ComponentImpl(getCryptoObject getcryptoobject) {
            initialize(getcryptoobject);
        }

        private void initialize(getCryptoObject getcryptoobject) {
            // The supplied instance becomes a provider here, through getButtonState rather than
            // NestedScrollingChild, so the providers below can take it as an input.
            this.cryptoObject = getButtonState.InstrumentAction(getcryptoobject);
            // uriProvider takes no inputs but must precede the two providers on the next lines,
            // which both receive it.
            this.uriProvider = NestedScrollingChild.values(UriKt.$values());
            this.currentRequestProvider = NestedScrollingChild.values(hasCallbacks.values(this.cryptoObject, this.uriProvider));
            this.safeStringProvider = NestedScrollingChild.values(isAtLeastOMR1.valueOf(this.cryptoObject, this.uriProvider));
            // Built last because it combines currentRequestProvider, safeStringProvider and an
            // unstored BundleKt provider made from cryptoObject.
            this.minUpdateInterval = NestedScrollingChild.values(LocationRequestCompat$Api19Impl.valueOf(this.currentRequestProvider, this.safeStringProvider, NestedScrollingChild.values(BundleKt.$values(this.cryptoObject))));
        }

        /**
         * Each call returns a new SubcomponentBuilder bound to this ComponentImpl, so any
         * SubcomponentImpl it builds reuses this component's cryptoObject and minUpdateInterval
         * providers.
         */
        @Override
        public getDefault.Instrument valueOf() {
            return new SubcomponentBuilder((byte) 0);
        }

        /**
         * Asks currentRequestProvider on every call; this method keeps no value of its own.
         */
        @Override
        public getStorageState Instrument() {
            return this.currentRequestProvider.valueOf();
        }

        /**
         * Same as Instrument(), but reads safeStringProvider.
         */
        @Override
        public toSafeString InstrumentAction() {
            return this.safeStringProvider.valueOf();
        }

        /**
         * Needs both a getScript and a DatagramSocketWrapper$DatagramSocketImplWrapper; each can
         * be set through its interface method or its named setter, and InstrumentAction() builds
         * the SubcomponentImpl.
         */
        final class SubcomponentBuilder implements getDefault.Instrument {
            private getScript script;
            private DatagramSocketWrapper$DatagramSocketImplWrapper wrapper;

            private SubcomponentBuilder() {
            }

            SubcomponentBuilder(byte b) {
                this();
            }

            /**
             * Interface form of script; it returns this builder to allow chaining.
             */
            @Override
            public getDefault.Instrument InstrumentAction(getScript getscript) {
                return script(getscript);
            }

            @Override
            public getDefault.Instrument values(DatagramSocketWrapper$DatagramSocketImplWrapper datagramSocketWrapper$DatagramSocketImplWrapper) {
                return wrapper(datagramSocketWrapper$DatagramSocketImplWrapper);
            }

            public SubcomponentBuilder script(getScript getscript) {
                this.script = dispatchNestedPreFling.InstrumentAction(getscript);
                return this;
            }

            public SubcomponentBuilder wrapper(DatagramSocketWrapper$DatagramSocketImplWrapper datagramSocketWrapper$DatagramSocketImplWrapper) {
                this.wrapper = dispatchNestedPreFling.InstrumentAction(datagramSocketWrapper$DatagramSocketImplWrapper);
                return this;
            }

            @Override
            public getDefault InstrumentAction() {
                // Both inputs go through dispatchNestedPreFling.values, script first and then
                // wrapper, before SubcomponentImpl is constructed.
                dispatchNestedPreFling.values(this.script, getScript.class);
                dispatchNestedPreFling.values(this.wrapper, DatagramSocketWrapper$DatagramSocketImplWrapper.class);
                return new SubcomponentImpl(this.script, this.wrapper, (byte) 0);
            }
        }

        /**
         * Innermost layer: combines its two supplied instances with providers from ComponentImpl
         * and from the outer forLanguageTags into one transportLambdaProvider, which Instrument()
         * reads.
         */
        final class SubcomponentImpl implements getDefault {
            private Provider<setMaxUpdateDelayMillis> adjustedDefault;
            private Provider<getBcc> mailToProvider;
            private Provider<getBody> bodyProvider;
            private Provider<hasAlmanacData> almanacDataProvider;
            private Provider<LocationManagerCompat$PreRGnssStatusTransport$$ExternalSyntheticLambda3> transportLambdaProvider;
            private Provider<HandlerKt$postDelayed$runnable$1> postDelayedRunnableProvider;
            private Provider<DatagramSocketWrapper$DatagramSocketImplWrapper> wrapperProvider;
            private Provider<getScript> scriptProvider;
            private Provider<$default$onStatusChanged> statusChangedProvider;

            SubcomponentImpl(getScript getscript, DatagramSocketWrapper$DatagramSocketImplWrapper datagramSocketWrapper$DatagramSocketImplWrapper, byte b) {
                this(getscript, datagramSocketWrapper$DatagramSocketImplWrapper);
            }

            private SubcomponentImpl(getScript getscript, DatagramSocketWrapper$DatagramSocketImplWrapper datagramSocketWrapper$DatagramSocketImplWrapper) {
                initialize(getscript, datagramSocketWrapper$DatagramSocketImplWrapper);
            }

            private void initialize(getScript getscript, DatagramSocketWrapper$DatagramSocketImplWrapper datagramSocketWrapper$DatagramSocketImplWrapper) {
                // script and wrapper become providers first because almanacDataProvider,
                // mailToProvider, adjustedDefault and transportLambdaProvider below take one or
                // both of them.
                this.scriptProvider = getButtonState.InstrumentAction(getscript);
                this.wrapperProvider = getButtonState.InstrumentAction(datagramSocketWrapper$DatagramSocketImplWrapper);
                // Reaches two layers out: cryptoObject from the enclosing ComponentImpl, and
                // gnssLazyLoader and registerGnssLambda from the forLanguageTags graph, combined
                // through an unstored getConstellationType provider.
                this.statusChangedProvider = NestedScrollingChild.values(LocationManagerCompat.InstrumentAction(NestedScrollingChild.values(getConstellationType.values(ComponentImpl.this.cryptoObject, forLanguageTags.this.gnssLazyLoader, forLanguageTags.getLambdaRegisterGnss(forLanguageTags.this)))));
                // Wraps an unstored getCarrierFrequencyHz provider built from cryptoObject,
                // hasBearingAccuracy and gnssStatusCallback, then adds cryptoObject and
                // scriptProvider.
                this.almanacDataProvider = NestedScrollingChild.values(getElevationDegrees.values(NestedScrollingChild.values(getCarrierFrequencyHz.$values(ComponentImpl.this.cryptoObject, forLanguageTags.getHasBearingAccuracy(forLanguageTags.this), forLanguageTags.this.gnssStatusCallback)), ComponentImpl.this.cryptoObject, this.scriptProvider));
                // Must follow almanacDataProvider, its last input; it also uses both supplied
                // instances and the component's minUpdateInterval.
                this.mailToProvider = NestedScrollingChild.values(MailTo.InstrumentAction(this.scriptProvider, this.wrapperProvider, ComponentImpl.this.cryptoObject, ComponentImpl.getMinUpdateIntervalProvider(ComponentImpl.this), this.almanacDataProvider));
                this.bodyProvider = NestedScrollingChild.values(clearThreadStatsTag.InstrumentAction(ComponentImpl.this.cryptoObject, ComponentImpl.getMinUpdateIntervalProvider(ComponentImpl.this)));
                // An unstored subtractExact provider made from cryptoObject and scriptProvider
                // sits between scriptProvider and the outer negateExact here.
                this.adjustedDefault = NestedScrollingChild.values(getAdjustedDefault.InstrumentAction(this.scriptProvider, NestedScrollingChild.values(subtractExact.InstrumentAction(ComponentImpl.this.cryptoObject, this.scriptProvider)), forLanguageTags.this.negateExact));
                this.postDelayedRunnableProvider = NestedScrollingChild.values(HandlerKt$postAtTime$runnable$1.InstrumentAction(forLanguageTags.this.handlerCompat));
                // Assigned last since its eight inputs include every other provider this method
                // stores except almanacDataProvider, which reaches it through mailToProvider.
                this.transportLambdaProvider = NestedScrollingChild.values(getDurationMillis.valueOf(ComponentImpl.this.cryptoObject, this.scriptProvider, this.wrapperProvider, this.statusChangedProvider, this.mailToProvider, this.bodyProvider, this.adjustedDefault, this.postDelayedRunnableProvider));
            }

            @Override
            public getImportantForAccessibility Instrument() {
                // Each call takes a value from transportLambdaProvider and passes it through
                // getEmptyLocaleList.values to produce the getImportantForAccessibility result.
                return getEmptyLocaleList.values(this.transportLambdaProvider.valueOf());
            }
        }
    }
}
