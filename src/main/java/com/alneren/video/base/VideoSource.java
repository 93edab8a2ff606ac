/*
 * Holds what a player needs for one video: request headers, context params, identifying keys,
 * display text, DRM and session details, server-side and client-side ad settings, URL, player and
 * video type, and a weakly held view. Fields are set through the constructor or setters, and
 * setUrl also derives pathUrl. getUniqueId joins the content id, pathUrl, asset key, DRM key and
 * session id into one string, and equals and hashCode use that string as the identity.
 * isStreamable, isLiveContent and startSsai read this shared state to decide how the source may be
 * played. writeToParcel and Creator.parseParcel must write and read the fields in exactly the same
 * order.
 */
package com.alneren.video.base;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.alneren.video.csl.SessionDetails;
import com.alneren.video.drm.DRMDetails;
import com.alneren.video.models.PlayerType;
import com.alneren.video.models.VideoType;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import common.LogProvider;
import common.StringUtils;

public final class VideoSource implements Parcelable {
  /**
   * Android looks up this field by name to rebuild instances from a Parcel, so it must stay
   * public, static and named CREATOR.
   */
  public static final Parcelable.Creator<VideoSource> CREATOR = new Creator();
  private final CSAI csai;
  private final SSAI ssai;
  /**
   * The reference is final but the map is not: the constructor adds a referer entry to it, and
   * callers can change it through getRequestHeaders.
   */
  private final Map<String, String> requestHeaders;
  /**
   * isLiveContent looks up the "contentType" key here; the map itself can be swapped through
   * setContextParams, which rejects null.
   */
  private Map<String, Object> contextParams;
  private String assetKey;
  private String contentId;
  private String title;
  private String description;
  private String posterUrl;
  private DRMDetails drmDetails;
  private SessionDetails sessionDetails;
  private String networkProtocol;
  private PlayerType playerType;
  /**
   * May stay null; only setUrl derives pathUrl from it, while the constructor stores url and
   * pathUrl separately.
   */
  private URL url;
  private VideoType videoType;
  /**
   * A WeakReference does not keep the view alive, so get() on it can return null once the view is
   * collected.
   */
  private WeakReference<View> obsView;
  private Integer duration;
  private String pathUrl;
  private String subTitle;
  private boolean shouldCache;
  /**
   * videoId appears nowhere else in this class, so it is not parcelled, printed by toString or
   * part of getUniqueId.
   */
  private String videoId;
  /**
   * Created empty for each instance and never set by a constructor; it is not parcelled, so a copy
   * rebuilt from a Parcel starts with an empty map.
   */
  private final Map<String, Object> extraParams = new LinkedHashMap<>();

  public VideoSource(
      Map<String, String> requestHeaders,
      Map<String, Object> contextParams,
      String assetKey,
      String contentId,
      String title,
      String description,
      String posterUrl,
      DRMDetails drmDetails,
      SessionDetails sessionDetails,
      SSAI ssai,
      CSAI csai,
      String networkProtocol,
      String pathUrl,
      PlayerType playerType,
      URL url,
      VideoType videoType,
      Integer duration,
      String subTitle,
      boolean shouldCache,
      WeakReference<View> obsView) {
    // These checks fail before any field is assigned, so a half-built instance is never left
    // behind.
    Intrinsics.checkNotNullParameter(requestHeaders, "requestHeaders");
    Intrinsics.checkNotNullParameter(contextParams, "contextParams");
    Intrinsics.checkNotNullParameter(ssai, "ssai");
    Intrinsics.checkNotNullParameter(csai, "csai");
    Intrinsics.checkNotNullParameter(networkProtocol, "networkProtocol");
    Intrinsics.checkNotNullParameter(playerType, "playerType");
    Intrinsics.checkNotNullParameter(videoType, "videoType");
    this.requestHeaders = requestHeaders;
    this.contextParams = contextParams;
    this.assetKey = assetKey;
    this.contentId = contentId;
    this.title = title;
    this.description = description;
    this.posterUrl = posterUrl;
    this.drmDetails = drmDetails;
    this.sessionDetails = sessionDetails;
    this.ssai = ssai;
    this.csai = csai;
    this.networkProtocol = networkProtocol;
    this.pathUrl = pathUrl;
    this.playerType = playerType;
    this.url = url;
    this.videoType = videoType;
    this.duration = duration;
    this.subTitle = subTitle;
    this.shouldCache = shouldCache;
    this.obsView = obsView;
    // The given map is stored, not copied, so the caller's own map gains this entry, and any
    // referer the caller supplied is overwritten. parseParcel also comes through here, so a
    // rebuilt copy gets the entry again.
    this.requestHeaders.put("referer", "https://media-portal.example/");
  }

  // Each bit set in i replaces the matching parameter with its default value.
  public VideoSource(
      Map map,
      java.util.Map map1,
      String s,
      String s1,
      String s2,
      String s3,
      String s4,
      DRMDetails drmdetails,
      SessionDetails sessiondetails,
      SSAI ssai1,
      CSAI csai1,
      String s5,
      String s6,
      PlayerType playertype,
      URL url1,
      VideoType videotype,
      Integer integer,
      String s7,
      boolean flag,
      WeakReference weakreference,
      int i)
  {
    // Bit n of i, counting from 0, selects the default for the n-th parameter. Bits 0 and 1 select
    // fresh empty maps. Bits 9 and 10 select default SSAI and CSAI instances. Bits 11, 13, 15 and
    // 16 select "HTTP/1.1", ALNEREN, HLS and 0. Any other set bit selects null or false. For
    // example, i = 3 replaces only the two maps.
    this((i & 1) != 0 ? new HashMap() : map, (i & 2) != 0 ? new HashMap() : map1, (i & 4) != 0 ? null : s, (i & 8) != 0 ? null : s1, (i & 16) != 0 ? null : s2, (i & 32) != 0 ? null : s3, (i & 64) != 0 ? null : s4, (i & 128) != 0 ? null : drmdetails, (i & 256) != 0 ? null : sessiondetails, (i & 512) != 0 ? new SSAI(false, null, null, null, null, null, null, false, null, 511) : ssai1, (i & 1024) != 0 ? new CSAI(false, null, null, false, 15) : csai1, (i & 2048) != 0 ? "HTTP/1.1" : s5, (i & 4096) != 0 ? null : s6, (i & 8192) != 0 ? PlayerType.ALNEREN : playertype, (i & 16384) != 0 ? null : url1, (i & 32768) != 0 ? VideoType.HLS : videotype, (i & 65536) != 0 ? Integer.valueOf(0) : integer, (i & 131072) != 0 ? null : s7, (i & 262144) != 0 ? false : flag, (i & 524288) != 0 ? null : weakreference);
  }

  /**
   * 1048575 is 2 to the 20th minus 1, so bits 0 through 19 are all set and every one of the twenty
   * parameters takes its default; none of the null arguments passed here is kept.
   */
  public VideoSource() {
    this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        false, null, 1048575);
  }

  public final Map<String, String> getRequestHeaders() {
    return this.requestHeaders;
  }

  public final Map<String, Object> getContextParams() {
    return this.contextParams;
  }

  /**
   * Replaces the whole map rather than its contents, so any earlier reference from
   * getContextParams no longer reflects this source.
   */
  public final void setContextParams(Map<String, Object> map) {
    Intrinsics.checkNotNullParameter(map, "<set-?>");
    this.contextParams = map;
  }

  public final String getVideoId() {
    return this.videoId;
  }

  public final void setVideoId(String str) {
    this.videoId = str;
  }

  /**
   * Values the app adds beside the JavaScript's context params, such as its name.
   */
  public final Map<String, Object> getExtraParams() {
    return this.extraParams;
  }

  public final void setPathUrl(String str) {
    this.pathUrl = str;
  }

  public final void setAssetKey(String str) {
    this.assetKey = str;
  }

  public final String getAssetKey() {
    return this.assetKey;
  }

  public final void setContentId(String str) {
    this.contentId = str;
  }

  public final String getContentId() {
    return this.contentId;
  }

  public final void setTitle(String str) {
    this.title = str;
  }

  public final String getTitle() {
    return this.title;
  }

  public final void setDescription(String str) {
    this.description = str;
  }

  public final void setPosterUrl(String str) {
    this.posterUrl = str;
  }

  public final DRMDetails getDrmDetails() {
    return this.drmDetails;
  }

  public final void setDrmDetails(DRMDetails drmdetails) {
    this.drmDetails = drmdetails;
  }

  public final SessionDetails getSessionDetails() {
    return this.sessionDetails;
  }

  public final void setSessionDetails(SessionDetails sessiondetails) {
    this.sessionDetails = sessiondetails;
  }

  public final SSAI getSsai() {
    return this.ssai;
  }

  public final CSAI getCsai() {
    return this.csai;
  }

  public final String getNetworkProtocol() {
    return this.networkProtocol;
  }

  public final void setNetworkProtocol(String str) {
    Intrinsics.checkNotNullParameter(str, "<set-?>");
    this.networkProtocol = str;
  }

  public final PlayerType getPlayerType() {
    return this.playerType;
  }

  public final void setPlayerType(PlayerType playertype) {
    Intrinsics.checkNotNullParameter(playertype, "<set-?>");
    this.playerType = playertype;
  }

  public final VideoType getVideoType() {
    return this.videoType;
  }

  public final void setVideoType(VideoType videotype) {
    Intrinsics.checkNotNullParameter(videotype, "<set-?>");
    this.videoType = videotype;
  }

  public final Integer getDuration() {
    return this.duration;
  }

  public final boolean isShouldCache() {
    return this.shouldCache;
  }

  public final void setObsView(WeakReference<View> weakreference) {
    this.obsView = weakreference;
  }

  public final WeakReference<View> getObsView() {
    return this.obsView;
  }

  public final void setUrl(String s) throws MalformedURLException {
    Intrinsics.checkNotNullParameter(s, "urlString");
    // An unparseable string throws MalformedURLException here, before url or pathUrl change.
    this.url = new URL(s);
    // pathUrl keeps only protocol, "://", host and path, so port, user info, query and fragment
    // are dropped. For example, host h, port 8080, path /a.m3u8 and query t=1 give protocol plus
    // "://h/a.m3u8".
    StringBuilder stringbuilder = new StringBuilder();
    java.net.URL url1 = this.url;
    Intrinsics.checkNotNull(url1);
    stringbuilder = stringbuilder.append(url1.getProtocol()).append("://");
    url1 = this.url;
    Intrinsics.checkNotNull(url1);
    stringbuilder = stringbuilder.append(url1.getHost());
    url1 = this.url;
    Intrinsics.checkNotNull(url1);
    s = stringbuilder.append(url1.getPath()).toString();
    this.pathUrl = s;
  }

  public final String getUrl() {
    // Returns "" rather than null when no usable URL is set, so callers such as startSsai always
    // get a string.
    return this.hasUrl() ? String.valueOf(this.url) : "";
  }

  public final String getPathUrl() {
    return this.hasPathUrl() ? String.valueOf(this.pathUrl) : "";
  }

  private final boolean hasPathUrl() {
    boolean flag;
    // A pathUrl that is null or blank counts as absent, which makes getPathUrl return "" and drops
    // it from getUniqueId.
    if (this.pathUrl != null && !StringUtils.Companion.isBlank(this.pathUrl))
      flag = true;
    else
      flag = false;
    return flag;
  }

  public final boolean hasUrl() {
    boolean flag;
    if (this.url != null && !StringUtils.Companion.isBlank(String.valueOf(this.url)))
      flag = true;
    else
      flag = false;
    return flag;
  }

  public final boolean isStreamable() {
    boolean flag;
    // Two routes make a source streamable: a non-blank asset key with an SSAI URI whose provider
    // is the DAI tag, or any usable URL; either one is enough.
    if ((this.assetKey != null && !StringUtils.Companion.isBlank(this.assetKey) && this.ssai.hasSsaiUri() && Intrinsics.areEqual(this.ssai.getProvider(), SSAI.Companion.getDaiTag())) || this.hasUrl()) {
      flag = true;
    } else {
      flag = false;
    }
    return flag;
  }

  /**
   * A source behind a DRM licence is authorised content, so its requests carry the request
   * headers.
   */
  public final boolean isAuthEnable() {
    return this.drmDetails != null;
  }

  public final boolean isLiveContent() {
    boolean flag;
    // areEqual compares "LIVE" with the stored value using equals, so only the exact,
    // case-sensitive String "LIVE" counts; a missing key or any other value gives false.
    if (this.contextParams.containsKey("contentType") && Intrinsics.areEqual("LIVE", this.contextParams.get("contentType"))) {
      flag = true;
    } else {
      flag = false;
    }
    return flag;
  }

  public final void startSsai() {
    // Unlike isStreamable, this requires only a non-null asset key, not a non-blank one, and it
    // does not check for an SSAI URI. getUrl passes "" when no URL is set.
    if (Intrinsics.areEqual(SSAI.Companion.getDaiTag(), this.ssai.getProvider()) && this.assetKey != null) {
      SSAI sSAI = this.ssai;
      String key = this.assetKey;
      Intrinsics.checkNotNull(key);
      sSAI.prepareImaDai(key, this.getUrl(), this.videoType);
    }
  }

  /**
   * Concatenates contentId, pathUrl, assetKey, the DRM key and the session id, using "" for each
   * absent part. The parts have no separator, so contentId "ab" with assetKey "c" gives the same
   * id as contentId "a" with assetKey "bc".
   */
  public final String getUniqueId() {
    String detail1 = "";
    StringBuilder sb = new StringBuilder();
    String contentId = this.contentId;
    // Uses the raw pathUrl only when hasPathUrl holds, so a blank pathUrl adds nothing.
    StringBuilder sb2 = sb.append(contentId != null ? String.valueOf(contentId) : "").append(hasPathUrl() ? this.pathUrl : "");
    String assetKey = this.assetKey;
    StringBuilder assetKey1 = sb2.append(assetKey != null ? assetKey : "");
    DRMDetails drmDetails = this.drmDetails;
    String detail = "";
    // With no DRM details, nothing is appended for the key.
    if (drmDetails != null) {
      Intrinsics.checkNotNull(drmDetails);
      detail = drmDetails.getKey();
    }
    StringBuilder drm = assetKey1.append(detail);
    SessionDetails session = this.sessionDetails;
    if (session != null) {
      String sessionId = session.getSessionId();
      if (sessionId != null) {
        detail1 = sessionId;
      }
    }
    return drm.append(detail1).toString();
  }

  @Override
  public boolean equals(Object obj) {
    if (obj !=null && obj instanceof VideoSource) {
      String uniqueId = this.getUniqueId();
      String otherUniqueId = ((VideoSource)obj).getUniqueId();
      // Logs both ids at level 2 on every comparison, including those made by hash-based
      // collections.
      LogProvider.getInstance().getLogger().log(2, "VideoSource", "Host uniqueId" + uniqueId + " otherUniqueId" + otherUniqueId);
      // Two sources are equal when their joined ids match, even if title, URL query, headers or ad
      // settings differ.
      return Intrinsics.areEqual(uniqueId, otherUniqueId);
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // When every id part is empty, 0 is returned. Otherwise the hash comes from
    // the unique id, the same value equals compares.
    int hash = 0;
    String uniqueId = this.getUniqueId();
    if (uniqueId.length() <= 0)
      return hash ;
    else
      return getUniqueId().hashCode();
  }

  public String toString() {
    // videoId and extraParams are left out of this text.
    return "VideoSource(requestHeaders=" + this.requestHeaders + ", contextParams=" + this.contextParams + ", assetKey=" + this.assetKey + ", contentId=" + this.contentId + ", title=" + this.title + ", description=" + this.description + ", posterUrl=" + this.posterUrl + ", drmDetails=" + this.drmDetails + ", sessionDetails=" + this.sessionDetails + ", ssai=" + this.ssai + ", csai=" + this.csai + ", networkProtocol=" + this.networkProtocol + ", pathUrl=" + this.pathUrl + ", playerType=" + this.playerType + ", url=" + this.url + ", videoType=" + this.videoType + ", duration=" + this.duration + ", subTitle=" + this.subTitle + ", shouldCache=" + this.shouldCache + ", obsView=" + this.obsView + ')';
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // The order of writes below is the wire format. parseParcel reads the same sequence, so
    // adding, removing or reordering a field here needs the same change there.
    Intrinsics.checkNotNullParameter(out, "out");
    Parcel parcel = out;
    Map map1 = this.requestHeaders;
    // Each map is written as its size followed by that many key and value pairs; parseParcel loops
    // on that count.
    parcel.writeInt(map1.size());
    Iterator headerIterator = map1.entrySet().iterator();

    while(headerIterator.hasNext()) {
      Map.Entry header = (Map.Entry)headerIterator.next();
      out.writeString((String)header.getKey());
      out.writeString((String)header.getValue());
    }

    Map params = this.contextParams;
    out.writeInt(params.size());
    Iterator paramIterator = params.entrySet().iterator();

    while(paramIterator.hasNext()) {
      Map.Entry param = (Map.Entry)paramIterator.next();
      out.writeString((String)param.getKey());
      // writeValue records the value's type with it, so each context param must be a type Parcel
      // can write; other types make this call throw.
      out.writeValue(param.getValue());
    }

    out.writeString(this.assetKey);
    out.writeString(this.contentId);
    out.writeString(this.title);
    out.writeString(this.description);
    out.writeString(this.posterUrl);
    DRMDetails drmDetails = this.drmDetails;
    // An int flag, 1 or 0, precedes each nullable object so the reader knows whether to call that
    // type's CREATOR.
    if (drmDetails == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      drmDetails.writeToParcel(parcel, flags);
    }

    SessionDetails sessionDetails = this.sessionDetails;
    if (sessionDetails == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      sessionDetails.writeToParcel(parcel, flags);
    }

    // ssai and csai are never null because the constructor rejects null, so they are written with
    // no presence flag.
    this.ssai.writeToParcel(parcel, flags);
    this.csai.writeToParcel(parcel, flags);
    out.writeString(this.networkProtocol);
    out.writeString(this.pathUrl);
    // Enums travel as their constant names, which parseParcel turns back with valueOf.
    out.writeString(this.playerType.name());
    // URL is Serializable, and a null url is also written.
    out.writeSerializable((Serializable)this.url);
    out.writeString(this.videoType.name());
    Integer duration = this.duration;
    // Same 1 or 0 presence flag as above, followed by the value only when duration is set.
    if (duration == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      out.writeInt(duration);
    }

    out.writeString(this.subTitle);
    out.writeInt(this.shouldCache ? 1 : 0);
    // Fills the obsView slot with null, so a copy rebuilt from the Parcel has no view reference.
    out.writeValue(null);
  }

  /**
   * Rebuilds a VideoSource by reading the fields in the order writeToParcel wrote them.
   */
  public static final class Creator implements Parcelable.Creator<VideoSource> {
    public static VideoSource[] createArray(int size) {
      return new VideoSource[size];
    }

    public static VideoSource parseParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      int headerCount = parcel.readInt();
      // LinkedHashMap keeps the written order of entries. The count is only an initial capacity,
      // so a count of 0 gives an empty map.
      Map<String, String> requestHeaders = new LinkedHashMap<>(headerCount);
      for (int i = 0; i != headerCount; i++) {
        // Java evaluates arguments left to right, so the key string is read before its value,
        // matching the write order.
        requestHeaders.put(parcel.readString(), parcel.readString());
      }
      int paramCount = parcel.readInt();
      Map<String, Object> contextParams = new LinkedHashMap<>(paramCount);
      for (int i = 0; i != paramCount; i++) {
        // The VideoSource class loader is used to resolve the class of each value that readValue
        // rebuilds.
        contextParams.put(parcel.readString(), parcel.readValue(VideoSource.class.getClassLoader()));
      }
      String assetKey = parcel.readString();
      String contentId = parcel.readString();
      String title = parcel.readString();
      String description = parcel.readString();
      String posterUrl = parcel.readString();
      DRMDetails drmDetails = null;
      if (parcel.readInt() != 0) {
        drmDetails = DRMDetails.CREATOR.createFromParcel(parcel);
      }
      SessionDetails sessionDetails = null;
      if (parcel.readInt() != 0) {
        sessionDetails = SessionDetails.CREATOR.createFromParcel(parcel);
      }
      SSAI ssai = SSAI.CREATOR.createFromParcel(parcel);
      CSAI csai = CSAI.CREATOR.createFromParcel(parcel);
      String networkProtocol = parcel.readString();
      String pathUrl = parcel.readString();
      // valueOf throws IllegalArgumentException if the written name is not a constant of this
      // enum.
      PlayerType playerType = PlayerType.valueOf(parcel.readString());
      URL url = (URL) parcel.readSerializable();
      VideoType videoType = VideoType.valueOf(parcel.readString());
      Integer duration = null;
      if (parcel.readInt() != 0) {
        // The second int is read only when the flag is non-zero, so a null duration takes one int
        // in the Parcel and a set one takes two.
        duration = parcel.readInt();
      }
      String subTitle = parcel.readString();
      boolean bool = parcel.readInt() != 0;
      // This reads the null written in the obsView slot, so viewRef is null here.
      WeakReference<View> viewRef = (WeakReference<View>) parcel.readValue(VideoSource.class.getClassLoader());
      // Goes through the main constructor, so its null checks run again and the referer entry is
      // put into the rebuilt headers.
      return new VideoSource(
          requestHeaders,
          contextParams,
          assetKey,
          contentId,
          title,
          description,
          posterUrl,
          drmDetails,
          sessionDetails,
          ssai,
          csai,
          networkProtocol,
          pathUrl,
          playerType,
          url,
          videoType,
          duration,
          subTitle,
          bool,
          viewRef);
    }

    @Override
    public VideoSource createFromParcel(Parcel source) {
      // Delegates to parseParcel, which holds the read order.
      return VideoSource.Creator.parseParcel(source);
    }

    @Override
    public VideoSource[] newArray(int size) {
      return createArray(size);
    }
  }
}
