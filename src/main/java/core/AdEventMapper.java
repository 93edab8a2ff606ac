package core;

import androidx.media3.common.AdViewProvider;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdEvent;

/**
 * Turns IMA ad events into the player events that FCVideoPlayer forwards ("adBreakStarted",
 * "adBreakEnded", "adStarted", "adEnded", "adSkipped", "adTapped", "onCuePointsChanged"); other IMA
 * events are not forwarded. A break or ad of pod 0 is the pre-roll.
 */
public final class AdEventMapper {
    private AdEventMapper() {
    }

    public static AdEventData map(AdEvent adEvent, AdViewProvider adViewProvider, boolean isLiveStream) {
        String name;
        switch (adEvent.getType()) {
            case AD_BREAK_STARTED: name = "adBreakStarted"; break;
            case AD_BREAK_ENDED: name = "adBreakEnded"; break;
            case STARTED: name = "adStarted"; break;
            case COMPLETED: name = "adEnded"; break;
            case SKIPPED: name = "adSkipped"; break;
            case TAPPED: name = "adTapped"; break;
            case CUEPOINTS_CHANGED: name = "onCuePointsChanged"; break;
            default: return null;
        }
        AdEventData data = new AdEventData(name);
        data.put("isLive", isLiveStream);
        Ad ad = adEvent.getAd();
        if (ad != null) {
            data.put("adId", ad.getAdId());
            if (ad.getAdPodInfo() != null) {
                data.put("podIndex", ad.getAdPodInfo().getPodIndex());
            }
        }
        return data;
    }

    public static boolean isPreRollStarted(AdEventData data) {
        return "adBreakStarted".equals(data.getName()) && isPreRoll(data);
    }

    public static boolean isPreRollEnded(AdEventData data) {
        return "adBreakEnded".equals(data.getName()) && isPreRoll(data);
    }

    private static boolean isPreRoll(AdEventData data) {
        Object podIndex = data.getParams().get("podIndex");
        return podIndex instanceof Integer && (Integer) podIndex == 0;
    }
}
