/*
 * Builds an analytics event from app-open attribution parameters, made of four optional utm values
 * and five required visit values. toEventMap flattens them into a string-keyed map and leaves out
 * any optional value that is null. equals, hashCode and toString all cover the same nine fields in
 * the same order, which gives the class value semantics. The second constructor clears optional
 * values by bit mask and then delegates to the first, so both paths run the same null checks.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import o.AnalyticsEvent;
import o.VisitUtmCampaign;
import java.util.HashMap;
import java.util.Map;

public final class AppOpenAttribution implements AnalyticsEvent {
    /**
     * These four optional fields are not checked by the constructor and may be null, so every
     * method below guards them before use.
     */
    private final UtmClickId clickId;
    private final UtmExpId expId;
    private final UtmRedirection redirection;
    private final UtmReferrer referrer;
    /**
     * The five visit fields are checked non-null at construction, which is why toEventMap and
     * hashCode use them without guards.
     */
    private final VisitUtmCampaign visitUtmCampaign;
    private final VisitUtmContent visitUtmContent;
    private final VisitUtmMedium visitUtmMedium;
    private final VisitUtmSource visitUtmSource;
    private final VisitUtmTerm visitUtmTerm;
    public AppOpenAttribution(UtmClickId clickId, UtmExpId expId, UtmRedirection redirection, UtmReferrer referrer, VisitUtmCampaign visitUtmCampaign, VisitUtmContent visitUtmContent, VisitUtmMedium visitUtmMedium, VisitUtmSource visitUtmSource, VisitUtmTerm visitUtmTerm) {
        // Each check throws before any field is assigned, so a rejected call never leaves a
        // half-built object; the string is the parameter name reported in the error.
        Intrinsics.checkNotNullParameter(visitUtmCampaign, "_visit_utm_campaign");
        Intrinsics.checkNotNullParameter(visitUtmContent, "_visit_utm_content");
        Intrinsics.checkNotNullParameter(visitUtmMedium, "_visit_utm_medium");
        Intrinsics.checkNotNullParameter(visitUtmSource, "_visit_utm_source");
        Intrinsics.checkNotNullParameter(visitUtmTerm, "_visit_utm_term");
        this.clickId = clickId;
        this.expId = expId;
        this.redirection = redirection;
        this.referrer = referrer;
        this.visitUtmCampaign = visitUtmCampaign;
        this.visitUtmContent = visitUtmContent;
        this.visitUtmMedium = visitUtmMedium;
        this.visitUtmSource = visitUtmSource;
        this.visitUtmTerm = visitUtmTerm;
    }
    @Override
    public final Map<String, Object> toEventMap() {
        // A new map is built on each call, so callers may change the result without affecting
        // later calls; HashMap gives no key order.
        Map<String, Object> eventMap = new HashMap<>();
        eventMap.put("eventName", "AppOpenAttribution");
        UtmClickId clickId = this.clickId;
        // A null optional value means its key is left out rather than stored as null, so with only
        // clickId set the map holds seven entries: eventName, utm_clickid and the five visit keys.
        if (clickId != null) {
            eventMap.put("utm_clickid", clickId.getValue());
        }
        UtmExpId expId = this.expId;
        if (expId != null) {
            eventMap.put("utm_expid", expId.getValue());
        }
        UtmRedirection redirection = this.redirection;
        if (redirection != null) {
            eventMap.put("utm_redirection", redirection.getValue());
        }
        UtmReferrer referrer = this.referrer;
        if (referrer != null) {
            eventMap.put("utm_referrer", referrer.getValue());
        }
        // These five keys are always present because their fields can never be null.
        eventMap.put("visit_utm_campaign", this.visitUtmCampaign.getValue());
        eventMap.put("visit_utm_content", this.visitUtmContent.getValue());
        eventMap.put("visit_utm_medium", this.visitUtmMedium.getValue());
        eventMap.put("visit_utm_source", this.visitUtmSource.getValue());
        eventMap.put("visit_utm_term", this.visitUtmTerm.getValue());
        return eventMap;
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppOpenAttribution)) {
            return false;
        }
        AppOpenAttribution other = (AppOpenAttribution) obj;
        // Intrinsics.areEqual is used because the four utm_* fields may be null.
        if (!Intrinsics.areEqual(this.clickId, other.clickId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expId, other.expId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.redirection, other.redirection)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.referrer, other.referrer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.visitUtmCampaign, other.visitUtmCampaign)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.visitUtmContent, other.visitUtmContent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.visitUtmMedium, other.visitUtmMedium)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.visitUtmSource, other.visitUtmSource)) {
            return false;
        }
        return Intrinsics.areEqual(this.visitUtmTerm, other.visitUtmTerm);
    }
    @Override
    public final int hashCode() {
        UtmClickId clickId = this.clickId;
        // Starting at 0 lets a null referrer contribute 0, the same value the explicit null
        // branches above give.
        int referrerHash = 0;
        int clickIdHash;
        if (clickId == null) {
            clickIdHash = 0;
        } else {
            clickIdHash = clickId.hashCode();
        }
        UtmExpId expId = this.expId;
        int expIdHash;
        if (expId == null) {
            expIdHash = 0;
        } else {
            expIdHash = expId.hashCode();
        }
        UtmRedirection redirection = this.redirection;
        int redirectionHash;
        if (redirection == null) {
            redirectionHash = 0;
        } else {
            redirectionHash = redirection.hashCode();
        }
        UtmReferrer referrer = this.referrer;
        if (referrer != null) {
            referrerHash = referrer.hashCode();
        }
        // Multiplies by 31 between fields in the order equals compares them, so equal objects hash
        // equally; for example, if only visitUtmTerm hashed to 1 and all others to 0 the result is
        // 1, while clickId alone hashing to 1 gives 31 to the eighth power, with int overflow
        // wrapping silently.
        return (((((((((((((((clickIdHash * 31) + expIdHash) * 31) + redirectionHash) * 31) + referrerHash) * 31) + this.visitUtmCampaign.hashCode()) * 31) + this.visitUtmContent.hashCode()) * 31) + this.visitUtmMedium.hashCode()) * 31) + this.visitUtmSource.hashCode()) * 31) + this.visitUtmTerm.hashCode();
    }
    @Override
    public final String toString() {
        // Null optional fields print as "null", and the labels use the underscore-prefixed
        // parameter names.
        return "AppOpenAttribution(_utm_clickid=" + this.clickId + ", _utm_expid=" + this.expId + ", _utm_redirection=" + this.redirection + ", _utm_referrer=" + this.referrer + ", _visit_utm_campaign=" + this.visitUtmCampaign + ", _visit_utm_content=" + this.visitUtmContent + ", _visit_utm_medium=" + this.visitUtmMedium + ", _visit_utm_source=" + this.visitUtmSource + ", _visit_utm_term=" + this.visitUtmTerm + ')';
    }

    // Bits 0-3 of the mask leave the matching optional utm parameter null.
    public AppOpenAttribution(UtmClickId clickId, UtmExpId expId, UtmRedirection redirection, UtmReferrer referrer, VisitUtmCampaign visitUtmCampaign, VisitUtmContent visitUtmContent, VisitUtmMedium visitUtmMedium, VisitUtmSource visitUtmSource, VisitUtmTerm visitUtmTerm, int defaultsMask) {
        // A mask of 5 (binary 0101) nulls clickId and redirection but keeps expId and referrer;
        // the visit arguments pass through unchanged and are null-checked by the delegated
        // constructor.
        this((defaultsMask & 1) != 0 ? null : clickId, (defaultsMask & 2) != 0 ? null : expId, (defaultsMask & 4) != 0 ? null : redirection, (defaultsMask & 8) != 0 ? null : referrer, visitUtmCampaign, visitUtmContent, visitUtmMedium, visitUtmSource, visitUtmTerm);
    }
}
