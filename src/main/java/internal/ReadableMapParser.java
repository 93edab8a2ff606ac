/*
 * Converts plain Java maps and lists into React Native bridge maps and arrays, and reads bridge
 * maps sent from JavaScript into player settings and a playable source. toWritableMap and
 * toWritableArray call each other to handle nested data. toExoPlayerConfig and toVideoSource each
 * start from a fresh object and set only the fields whose keys are present, and no state is kept
 * between calls.
 */
package internal;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.alneren.video.base.DAISDKType;
import com.alneren.video.base.ExoPlayerConfig;
import com.alneren.video.base.SSAI;
import com.alneren.video.base.VideoSource;
import com.alneren.video.csl.SessionDetails;
import com.alneren.video.drm.DRMDetails;
import com.alneren.video.drm.DRMProvider;
import com.alneren.video.models.PlayerType;
import com.alneren.video.models.VideoType;

import java.net.MalformedURLException;
import java.net.URI;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import common.LogProvider;

/**
 * Converts between React Native bridge maps and the video player's config and source objects.
 */
public class ReadableMapParser {

    /**
     * Values of any type not listed below, including null and Float, are dropped silently, so the
     * key is absent from the result rather than set to null.
     */
    public static WritableMap toWritableMap(Map<String, Object> map) {

        // Arguments.createMap gives an empty bridge map, so an empty input map returns an empty
        // result.
        WritableMap writableMap = Arguments.createMap();

        // A null map throws NullPointerException here. Because the loop variable is typed String,
        // a nested map whose keys are not Strings, reached through the unchecked cast below,
        // throws ClassCastException at this line.
        for (String key : map.keySet()) {

            Object o = map.get(key);

            if (o instanceof String) {
                writableMap.putString(key, (String) o);
            } else if (o instanceof Integer) {
                // Integer keeps its value; a Short or Byte matches no branch and is dropped.
                writableMap.putInt(key, (Integer) o);
            } else if (o instanceof Long) {
                // Long is narrowed to int, so values outside the int range wrap, e.g. 4294967297L
                // becomes 1.
                writableMap.putInt(key, ((Long) o).intValue());
            } else if (o instanceof Boolean) {
                writableMap.putBoolean(key, (Boolean) o);
            } else if (o instanceof Double) {
                writableMap.putDouble(key, (Double) o);
            } else if (o instanceof URI) {
                // A URI is sent as its toString form, for example a URI built from "a/b?c=1" comes
                // out as "a/b?c=1".
                writableMap.putString(key, o.toString());
            } else if (o instanceof List) {
                // Lists go through toWritableArray, which applies its own type rules, so a Long
                // inside a list is dropped even though a Long value at this level is kept.
                writableMap.putArray(key, ReadableMapParser.toWritableArray((List) o));
            } else if (o instanceof Map) {
                // Nested maps recurse with no depth limit, so a map that contains itself overflows
                // the stack.
                writableMap.putMap(key, ReadableMapParser.toWritableMap((Map<String, Object>) o));
            }

        }

        // The result holds only the convertible entries, so it can have fewer keys than the input.
        return writableMap;

    }

    /**
     * Unlike toWritableMap, this accepts Float but drops Long and nested List elements, so a list
     * of lists comes out without those entries and indexes shift.
     */
    public static WritableArray toWritableArray(List list) {

        WritableArray writableArray = Arguments.createArray();

        // Elements are handled in list order. A null element matches no branch and is skipped, so
        // the positions after it move down by one.
        for (Object o : list) {

            if (o instanceof String) {

                writableArray.pushString((String) o);

            } else if (o instanceof Integer) {

                writableArray.pushInt((Integer) o);

            } else if (o instanceof Boolean) {

                writableArray.pushBoolean((Boolean) o);

            } else if (o instanceof Double) {

                writableArray.pushDouble((Double) o);

            } else if (o instanceof Float) {

                // A Float is widened to double, so 0.1f arrives as about 0.10000000149011612
                // rather than 0.1.
                writableArray.pushDouble((Float) o);

            } else if (o instanceof URI) {

                writableArray.pushString(o.toString());

            } else if (o instanceof Map) {

                // Maps inside the list go back through toWritableMap, so the two methods recurse
                // into each other for nested data.
                writableArray.pushMap(ReadableMapParser.toWritableMap((Map<String, Object>) o));

            }
        }

        return writableArray;
    }

    /**
     * Every key is optional; an absent key leaves the ExoPlayerConfig default in place.
     */
    public static ExoPlayerConfig toExoPlayerConfig(ReadableMap readableMap) {
        // The config is created before the try, so a failure inside the try still returns a
        // config. With a null readableMap, for example, the first hasKey throws, the exception is
        // caught, and all defaults come back.
        ExoPlayerConfig exoPlayerConfig = new ExoPlayerConfig();
        // One try covers all keys, so a wrongly typed value stops the parse at that key and keeps
        // only the fields set before it.
        try {
            if (readableMap.hasKey("configId")) {
                // getString gives null for a key that JavaScript set to null, and that null is
                // passed to setConfigId.
                exoPlayerConfig.setConfigId(readableMap.getString("configId"));
            }

            if (readableMap.hasKey("initialMaxBitRate4G")) {
                // Bit rates arrive as bridge ints and are widened to long, so they cannot exceed
                // the int range.
                exoPlayerConfig.setInitialMaxBitRate4G(
                        (long) readableMap.getInt("initialMaxBitRate4G"));
            }

            // The key's casing is WIFI while the setter says Wifi; JavaScript must send the key
            // exactly as written here.
            if (readableMap.hasKey("initialMaxBitRateWIFI")) {
                exoPlayerConfig.setInitialMaxBitRateWifi(
                        (long) readableMap.getInt("initialMaxBitRateWIFI"));
            }

            if (readableMap.hasKey("initialBitRateReels")) {
                exoPlayerConfig.setInitialBitRateReels(
                        (long) readableMap.getInt("initialBitRateReels"));
            }

            if (readableMap.hasKey("maxBitRatePreRollAds")) {
                exoPlayerConfig.setMaxBitRatePreRollAds(
                        (long) readableMap.getInt("maxBitRatePreRollAds"));
            }

            // The timeouts and the offsets below are passed as ints with no range check, so a
            // negative or zero value reaches the config unchanged.
            if (readableMap.hasKey("vastLoadTimeout")) {
                exoPlayerConfig.setVastLoadTimeout(readableMap.getInt("vastLoadTimeout"));
            }

            if (readableMap.hasKey("adMediaLoadTimeout")) {
                exoPlayerConfig.setAdMediaLoadTimeout(readableMap.getInt("adMediaLoadTimeout"));
            }

            // Nothing ties min to max here: a minOffsetToLiveEdge larger than maxOffsetToLiveEdge
            // is stored as given.
            if (readableMap.hasKey("minOffsetToLiveEdge")) {
                exoPlayerConfig.setMinOffsetToLiveEdge(readableMap.getInt("minOffsetToLiveEdge"));
            }

            if (readableMap.hasKey("maxOffsetToLiveEdge")) {
                exoPlayerConfig.setMaxOffsetToLiveEdge(readableMap.getInt("maxOffsetToLiveEdge"));
            }

            if (readableMap.hasKey("minBufferMs")) {
                // Bridge numbers are doubles and getInt truncates them, so a minBufferMs of 2500.7
                // becomes 2500. No check keeps it below maxBufferMs.
                exoPlayerConfig.setMinBufferMs(readableMap.getInt("minBufferMs"));
            }

            if (readableMap.hasKey("maxBufferMs")) {
                exoPlayerConfig.setMaxBufferMs(readableMap.getInt("maxBufferMs"));
            }

            if (readableMap.hasKey("bufferForPlaybackMs")) {
                // bufferForPlaybackMs and its after-rebuffer counterpart are not checked against
                // minBufferMs either.
                exoPlayerConfig.setBufferForPlaybackMs(readableMap.getInt("bufferForPlaybackMs"));
            }

            if (readableMap.hasKey("bufferForPlaybackAfterRebufferMs")) {
                exoPlayerConfig.setBufferForPlaybackAfterRebufferMs(readableMap.getInt("bufferForPlaybackAfterRebufferMs"));
            }

            if (readableMap.hasKey("targetBufferBytes")) {
                // Read as an int, so the largest target that can be set is 2147483647 bytes.
                exoPlayerConfig.setTargetBufferBytes(readableMap.getInt("targetBufferBytes"));
            }

            if (readableMap.hasKey("minDurationForQualityIncreaseMs")) {
                // The three quality-switch durations are passed straight through in milliseconds,
                // with truncation and no range check.
                exoPlayerConfig.setMinDurationForQualityIncreaseMs(readableMap.getInt("minDurationForQualityIncreaseMs"));
            }

            if (readableMap.hasKey("maxDurationForQualityDecreaseMs")) {
                exoPlayerConfig.setMaxDurationForQualityDecreaseMs(readableMap.getInt("maxDurationForQualityDecreaseMs"));
            }

            if (readableMap.hasKey("minDurationToRetainAfterDiscardMs")) {
                exoPlayerConfig.setMinDurationToRetainAfterDiscardMs(readableMap.getInt("minDurationToRetainAfterDiscardMs"));
            }

            // A zero fraction is treated like an absent key and keeps the default rather than
            // setting 0.
            if (readableMap.hasKey("bandwidthFraction") && readableMap.getDouble("bandwidthFraction") != 0) {
                // The key is read twice, once for the zero test and once here. The double is
                // narrowed to float, so 0.7 becomes about 0.699999988.
                exoPlayerConfig.setBandwidthFraction((float) readableMap.getDouble("bandwidthFraction"));
            }

            // Same rule as bandwidthFraction: 0 keeps the default, and any other value, negatives
            // included, is set.
            if (readableMap.hasKey("bufferedFractionToLiveEdgeForQualityIncrease") && readableMap.getDouble("bufferedFractionToLiveEdgeForQualityIncrease") != 0) {
                exoPlayerConfig.setBufferedFractionToLiveEdgeForQualityIncrease((float) readableMap.getDouble("bufferedFractionToLiveEdgeForQualityIncrease"));
            }

        } catch (Exception e) {
            e.printStackTrace();
            // The exception is printed and also passed to the shared logger with the tag
            // Converters; e.getMessage() can be null.
            LogProvider.getInstance().getLogger().log(4, "Converters", e.getMessage());
        }

        return exoPlayerConfig;
    }

    /**
     * Optional keys are copied only when present; nested drm, session and ssai blocks are applied
     * only when all their required keys exist.
     */
    public static VideoSource toVideoSource(ReadableMap readableMap, String appName) {

        // Unlike toExoPlayerConfig, this method has no surrounding try. A wrongly typed value for
        // most keys therefore throws out of the method and no source is returned; only url and
        // requestHeaders have their own catches.
        VideoSource videoSource = new VideoSource();

        if (readableMap.hasKey("videoId")) {
            videoSource.setVideoId(readableMap.getString("videoId"));
        }

        if (readableMap.hasKey("contextParams")) {
            // A contextParams key that is present but null makes getMap return null, and toHashMap
            // then throws NullPointerException.
            videoSource.setContextParams(readableMap.getMap("contextParams").toHashMap());
        }

        if (readableMap.hasKey("title")) {
            videoSource.setTitle(readableMap.getString("title"));
        }

        if (readableMap.hasKey("description")) {
            videoSource.setDescription(readableMap.getString("description"));
        }


        if (readableMap.hasKey("posterUrl")) {
            videoSource.setPosterUrl(readableMap.getString("posterUrl"));
        }

        // A malformed url is left out, so the source is not streamable.
        if (readableMap.hasKey("url")) {
            try {
                // setUrl is declared to throw MalformedURLException. It is caught and logged so
                // the rest of the source is still built.
                videoSource.setUrl(readableMap.getString("url"));
            } catch (MalformedURLException e) {
                LogProvider.getInstance().getLogger().log(6, "Converters", e.getMessage());
            }
        }

        if (readableMap.hasKey("drm")) {
            ReadableMap drmReadableMap = readableMap.getMap("drm");
            // The drm block is ignored unless both licenceUrl and provider are present.
            if (drmReadableMap != null && drmReadableMap.hasKey("licenceUrl") && drmReadableMap.hasKey("provider")) {
                // Only the licence URL and provider are read; the middle DRMDetails argument is
                // always null here.
                String licenceUrl = drmReadableMap.getString("licenceUrl");
                videoSource.setDrmDetails(new DRMDetails(licenceUrl, null, DRMProvider.fromValue(drmReadableMap.getString("provider"))));

            }
        }

        if (readableMap.hasKey("session")) {
            ReadableMap sessionReadableMap = readableMap.getMap("session");
            if (sessionReadableMap != null && sessionReadableMap.hasKey("baseUrl") && sessionReadableMap.hasKey("sessionId") && sessionReadableMap.hasKey("ttl")) {
                String baseUrl = sessionReadableMap.getString("baseUrl");
                String sessionId = sessionReadableMap.getString("sessionId");
                // ttl is required alongside baseUrl and sessionId; without it the session block is
                // ignored.
                int ttl = sessionReadableMap.getInt("ttl");
                // ttl was read with getInt, so a fractional value is truncated, for example 30.9
                // becomes 30.
                videoSource.setSessionDetails(new SessionDetails(baseUrl ,sessionId,ttl));
            }
        }



        // Defaults to empty so getVideoType is still called with a URL when none is given.
        String videoUrl = "";

        if (readableMap.hasKey("url")) {
            // The url is read again here whether or not setUrl above succeeded, so even a
            // malformed url still feeds type detection.
            videoUrl = readableMap.getString("url");
        }


        if (readableMap.hasKey("deliveryType")) {
            // deliveryType is passed as sent, and getString gives null for an explicit null, which
            // reaches getVideoType as is.
            videoSource.setVideoType(VideoType.getVideoType(readableMap.getString("deliveryType"), videoUrl));
        } else {
            // Without deliveryType the UNKNOWN name is passed, leaving getVideoType to work from
            // the URL alone.
            videoSource.setVideoType(VideoType.getVideoType(VideoType.UNKNOWN.toString(), videoUrl));
        }

        // SSAI starts disabled with an empty provider and is switched on only by the branches
        // below.
        videoSource.getSsai().setAdUIEnabled(false);
        videoSource.getSsai().setProvider("");
        // Because of the reset just above, a source with no ssai block or an incomplete one ends
        // with the ad UI off and an empty provider.
        if (readableMap.hasKey("ssai")) {
            ReadableMap ssaiReadableMap = readableMap.getMap("ssai");
            // Both enabled and provider must be present. With enabled false the reset values stay,
            // whatever provider is named.
            if (ssaiReadableMap != null && ssaiReadableMap.hasKey("enabled") && ssaiReadableMap.hasKey("provider")) {
                boolean isEnabled = ssaiReadableMap.getBoolean("enabled");
                String provider = ssaiReadableMap.getString("provider");

                // The DAI provider with extra data starts server-side ad insertion; any other provider only enables the ad UI
                if (isEnabled && SSAI.Companion.getDaiTag().equals(provider) && ssaiReadableMap.hasKey("extraData")) {
                    // getMap returns null for an explicit null extraData, and the check below
                    // treats that like a missing key.
                    ReadableMap ssaiExtraData = ssaiReadableMap.getMap("extraData");
                    // If assetKey or sdkType is missing, the DAI request is ignored entirely and
                    // SSAI stays disabled.
                    if (ssaiExtraData != null && ssaiExtraData.hasKey("assetKey") && ssaiExtraData.hasKey("sdkType")) {
                        videoSource.getSsai().setAdUIEnabled(true);
                        // DAISDKType.valueOf needs the exact enum constant name. Any other sdkType
                        // throws IllegalArgumentException, which is not caught here and ends the
                        // whole parse after the ad UI flag was already set.
                        videoSource.getSsai().setDaiSdkType(DAISDKType.valueOf(ssaiExtraData.getString("sdkType")));
                        videoSource.getSsai().setProvider(provider);
                        // The asset key is stored on the source itself, not on the SSAI object.
                        videoSource.setAssetKey(ssaiExtraData.getString("assetKey"));
                        if (ssaiExtraData.hasKey("queryParams")) {
                            // queryParams is kept as one string, while adTagParams below becomes a
                            // map.
                            videoSource.getSsai().setQueryParams(ssaiExtraData.getString("queryParams"));
                        }
                        if (ssaiExtraData.hasKey("adTagParams")) {
                            videoSource.getSsai().setAdTagParams(ssaiExtraData.getMap("adTagParams").toHashMap());
                        }
                        // Runs only after provider, SDK type and parameters are set on the SSAI
                        // object.
                        videoSource.startSsai();
                    }
                } else if (isEnabled && provider != null && !SSAI.Companion.getDaiTag().equals(provider)) {
                    // A request that is enabled, uses the DAI tag and has no extraData reaches
                    // neither branch, because this one requires a different provider, so SSAI
                    // stays off.
                    videoSource.getSsai().setAdUIEnabled(true);
                    videoSource.getSsai().setProvider(provider);
                }
            }
        }


        if (readableMap.hasKey("csai")) {
            ReadableMap csaiReadableMap = readableMap.getMap("csai");
            // CSAI is enabled once enabled is true and extraData exists, even if adTagUrl turns
            // out to be missing.
            if (csaiReadableMap != null && csaiReadableMap.hasKey("enabled") && csaiReadableMap.getBoolean("enabled") && csaiReadableMap.hasKey("extraData")) {
                videoSource.getCsai().setEnabled(true);
                ReadableMap csaiExtraData = csaiReadableMap.getMap("extraData");
                if (csaiExtraData != null && csaiExtraData.hasKey("adTagUrl")) {
                    videoSource.getCsai().setEnabled(true);
                    // Without adTagUrl, CSAI is still enabled and the ad tag URL keeps whatever
                    // value the CSAI object already held.
                    videoSource.getCsai().setAdTagUrl(csaiExtraData.getString("adTagUrl"));
                }
            }
        }
        // A missing or null networkProtocol falls back to HTTP/1.1.
        if(readableMap.hasKey("networkProtocol") && readableMap.getString("networkProtocol") != null) {
            // The protocol string is stored as sent, with no check against known protocol names.
            videoSource.setNetworkProtocol(readableMap.getString("networkProtocol"));
        } else {
            videoSource.setNetworkProtocol("HTTP/1.1");
        }
            if (readableMap.hasKey("requestHeaders")) {
                // Header errors are caught here so bad headers do not abort building the source.
                try {
                    // A requestHeaders key that is present but null makes getMap return null, and
                    // this call throws. The catch below absorbs it and no headers are added.
                    Iterator<Map.Entry<String, Object>> iterator = readableMap.getMap("requestHeaders").getEntryIterator();


                    while (iterator.hasNext()) {
                        Map.Entry<String, Object> next = iterator.next();
                        // Only String header values are kept; numbers, booleans and nested values
                        // are skipped.
                        if (next.getValue() instanceof String) {
                            // put adds to the map the source already holds, replacing any entry
                            // with the same key.
                            videoSource.getRequestHeaders().put(next.getKey(), (String) next.getValue());
                        }
                    }
                } catch (Exception e) {
                    // Headers copied before a failure stay on the source.
                    e.printStackTrace();
                }
            }

        if (readableMap.hasKey("playerType")) {
            // The playerType string is handed to PlayerType.fromValue exactly as sent.
            videoSource.setPlayerType(PlayerType.fromValue(readableMap.getString("playerType")));
        }

        // Always set, and overwrites any earlier app_name entry in the extra params.
        videoSource.getExtraParams().put("app_name", appName);

        // A source is returned whether or not any optional block applied; with no url key, it
        // simply has no URL set.
        return videoSource;

    }
}
