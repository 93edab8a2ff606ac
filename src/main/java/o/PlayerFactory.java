/*
 * Declares a player that takes a track selector listener and seek parameters, along with a Builder
 * that collects its components and settings. The public Builder constructor supplies default
 * suppliers for renderers, track selection, load control, bandwidth metering and analytics. Each
 * is wrapped in a lambda, so no component is created while the Builder is being configured. build
 * can succeed only once per Builder, and it hands the whole Builder to PlayerFactoryImpl.
 */
package o;

import android.content.Context;
import android.os.Looper;

import com.fentavio.storyly.exoplayer2.common.util.PriorityTaskManager;

public interface PlayerFactory extends PlayerBase
{
    void setListener(final TrackSelector p0);
    
    void prepare(final SeekParameters p0, final boolean p1);
    
    public interface ReleaseCallback
    {
        void onRelease();
    }
    
    public static final class Builder
    {
        final Context context;
        Supplier<RenderersFactory> renderersFactorySupplier;
        Supplier<TrackSelector.Factory> trackSelectorSupplier;
        Supplier<LoadControl> loadControlSupplier;
        Supplier<BandwidthMeter> bandwidthMeterSupplier;
        Supplier<AnalyticsCollector> analyticsCollectorSupplier;
        Mapper<Clock, ClockListener> clockFunction;
        Looper looper;
        SeekParameters seekParameters;
        int mode;
        int priority;
        PriorityTaskManager priorityTaskManager;
        int flags;
        boolean retryOnError;
        boolean enabled;
        boolean throwWhenStuck;
        long minTimeoutMs;
        long maxTimeoutMs;
        TimeoutPolicy timeoutPolicy;
        AppCompatSeekBarHelper eventLogger;
        Clock clock;
        boolean useLazyPreparation;
        boolean handleAudioBecomingNoisy;
        boolean pauseAtEndOfMediaItems;
        boolean built;
        
        public Builder(final Context context) {
            // The lambdas capture context, so each default component can be created from it later.
            this(context, (Supplier<RenderersFactory>)(() -> new DefaultRenderersFactory(context)), (Supplier<TrackSelector.Factory>)(() -> new DefaultTrackSelectorFactory(context, new SelectionParameters())));
        }
        
        private Builder(final Context context, final Supplier<RenderersFactory> renderersFactorySupplier, final Supplier<TrackSelector.Factory> trackSelectorSupplier) {
            // The remaining defaults: load control and analytics are created from the context, the
            // bandwidth meter uses its no-argument constructor, and the clock mapping uses
            // DefaultClockListener's constructor.
            this(context, renderersFactorySupplier, trackSelectorSupplier, (Supplier<LoadControl>)(() -> new DefaultLoadControl(context)), (Supplier<BandwidthMeter>)(DefaultBandwidthMeter::new), (Supplier<AnalyticsCollector>)(() -> AnalyticsCollectors.create(context)), DefaultClockListener::new);
        }
        
        /**
         * Creates the same analytics collector that the default supplier does.
         */
        static AnalyticsCollector defaultAnalyticsCollector(final Context context) {
            return AnalyticsCollectors.create(context);
        }
        
        private Builder(final Context context, final Supplier<RenderersFactory> renderersFactorySupplier, final Supplier<TrackSelector.Factory> trackSelectorSupplier, final Supplier<LoadControl> loadControlSupplier, final Supplier<BandwidthMeter> bandwidthMeterSupplier, final Supplier<AnalyticsCollector> analyticsCollectorSupplier, final Mapper<Clock, ClockListener> clockFunction) {
            this.context = context;
            this.renderersFactorySupplier = renderersFactorySupplier;
            this.trackSelectorSupplier = trackSelectorSupplier;
            this.loadControlSupplier = loadControlSupplier;
            this.bandwidthMeterSupplier = bandwidthMeterSupplier;
            this.analyticsCollectorSupplier = analyticsCollectorSupplier;
            this.clockFunction = clockFunction;
            // Default settings are the default looper, default seek parameters, priority 1, retry
            // on error, enabled, timeouts of 500 and 2000 and the default clock; every other field
            // keeps Java's zero, false or null.
            this.looper = LooperUtil.defaultLooper();
            this.seekParameters = SeekParameters.DEFAULT;
            this.mode = 0;
            this.priority = 1;
            this.flags = 0;
            this.retryOnError = true;
            this.timeoutPolicy = TimeoutPolicy.DEFAULT;
            this.eventLogger = new EventLogging.Builder().build();
            this.clock = Clock.DEFAULT;
            this.minTimeoutMs = 500L;
            this.maxTimeoutMs = 2000L;
            this.enabled = true;
        }
        
        public PlayerFactory build() {
            // A second call fails the state check, so one Builder yields at most one player; built
            // is set before construction, so it stays set even if construction throws.
            Checks.checkState(!this.built);
            this.built = true;
            return new PlayerFactoryImpl(this, null);
        }
    }
}
