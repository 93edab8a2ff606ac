/*
 * Wraps one MediaItemSpec. The constructor derives mediaItem, dataSpec, loadSpec and sourceInfo
 * once, and every later call reuses them. valueOf(getConfiguration) must run before
 * InstrumentAction, because it stores the configuration that each new setDividerPadding receives;
 * until then that argument is null. Instances are made through Builder, which supplies the factory
 * and load control.
 */
package o;

import android.net.Uri;

import com.google.common.collect.ImmutableList;

public final class setHorizontalGravity extends FitWindowsFrameLayout {
    private getConfiguration configuration;
    private final put.values dataSourceFactory;
    private final getDataModel dataSpec;
    private final long duration;
    private final boolean enabled;
    private final setExpandActivityOverflowButtonContentDescription mediaItem;
    private final LoadControl2 loadControl;
    private final notifyOnDismissListener sourceInfo;
    private final ResourceManagerInternal$ColorFilterLruCache loadSpec;

    private setHorizontalGravity(String id, o.MediaItemSpec mediaItemSpec, put.values factory, long duration, LoadControl2 loadControl, boolean enabled, Object tag) {
        this.dataSourceFactory = factory;
        this.duration = duration;
        this.loadControl = loadControl;
        this.enabled = enabled;
        // The builder chain receives, in order, Uri.EMPTY, the spec's HaptikSDK$a as a string, a
        // one-element list holding the spec, and tag.
        this.mediaItem = new setExpandActivityOverflowButtonContentDescription.valueOf().$values(Uri.EMPTY).$values(mediaItemSpec.HaptikSDK$a.toString()).valueOf(ImmutableList.of(mediaItemSpec)).$values(tag).Instrument();
        // The spec's values field is passed when it is non-null, and the id argument is passed
        // only when it is null.
        this.dataSpec = new getDataModel.valueOf().ah$a(setHintHideIcon.Instrument(mediaItemSpec.Instrument, "text/x-unknown")).InstrumentAction(mediaItemSpec.InstrumentAction_3).HaptikSDK$e(mediaItemSpec.toString).HaptikSDK$b(mediaItemSpec.$values).valueOf(mediaItemSpec.valueOf).$values(mediaItemSpec.values != null ? mediaItemSpec.values : id).$values();
        this.loadSpec = new ResourceManagerInternal$ColorFilterLruCache.values().valueOf(mediaItemSpec.HaptikSDK$a).$values(1).valueOf();
        this.sourceInfo = new setBaselineAligned(duration, true, false, false, (Object) null, this.mediaItem);
    }

    public setExpandActivityOverflowButtonContentDescription ah$a() {
        return this.mediaItem;
    }

    protected void valueOf(getConfiguration getconfiguration) {
        this.configuration = getconfiguration;
        // Passes sourceInfo, built in the constructor from the same mediaItem that ah$a returns,
        // to the inherited valueOf.
        valueOf(this.sourceInfo);
    }

    public drawDividersVertical InstrumentAction(getBaseline.values periodKey, setWidth width, long time) {
        // Each call creates a fresh setDividerPadding that shares this object's specs, factory and
        // load control. Instrument(periodKey) supplies the one argument that varies between calls.
        return new setDividerPadding(this.loadSpec, this.dataSourceFactory, this.configuration, this.dataSpec, this.duration, this.loadControl, Instrument(periodKey), this.enabled);
    }

    /**
     * Only objects created by InstrumentAction are expected here, since the cast to
     * setDividerPadding fails for any other type.
     */
    public void valueOf(drawDividersVertical drawdividersvertical) {
        ((setDividerPadding) drawdividersvertical).InstrumentAction();
    }

    protected void HaptikSDK$a() {
    }

    public void ag$a() {
    }

    public static final class Builder {
        private String id;
        private Object tag;
        private final put.values factory;
        private LoadControl2 loadControl;
        private boolean prepared;

        public Builder(put.values factory) {
            this.factory = (put.values) getAutoSizeTextAvailableSizes.values(factory);
            this.loadControl = new setWindowLayoutType();
            this.prepared = true;
        }

        public Builder setLoadControl(LoadControl2 loadControl2) {
            // A null load control falls back to a new setWindowLayoutType, so the field is never
            // null.
            if (loadControl2 == null) {
                loadControl2 = new setWindowLayoutType();
            }
            this.loadControl = loadControl2;
            return this;
        }

        public setHorizontalGravity build(o.MediaItemSpec mediaItemSpec, long duration) {
            return new setHorizontalGravity(this.id, mediaItemSpec, this.factory, duration, this.loadControl, this.prepared, this.tag);
        }
    }
}
