/*
 * Assembles the header map sent with API requests from a DeviceInfo. buildHeaders copies device
 * ids, screen, OS and app-version values under fixed keys set in the constructor, and adds values
 * hashed through the device's encode. It also adds the Bearer token from authorizationPair, a
 * sanitized user agent and guest id, and a site id, locale and optional experiment token read from
 * the device's storage. Static state holds a character table and key for decodeChars, plus two
 * counters that methods rewrite modulo 128 as they run.
 */
package common;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.app.dream11.dream11.DreamApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds a map of device information headers for API requests.
 * Also constructs the Authorization Bearer header using the stored access token.
 */
public final class DeviceHeaders {

  // Rolling values that only drive the obfuscator's opaque branches.
  private static int rollingCounter = 1;
  /**
   * Shares the modulo-128 range with rollingCounter; each is rewritten from the other.
   */
  private static int pairedCounter;

  /**
   * Mixed into every decoded character together with its position.
   */
  private static long xorKey;
  private static char[] encodedChars;

  static {
    // Must run before any decodeChars call, since that reads encodedChars and xorKey.
    initDecodeTable();
    int step = rollingCounter + 17;
    pairedCounter = step % 128;
    int parity = step % 2;
  }

  /**
   * Supplies every header value except the fixed Accept type and the key names.
   */
  private final DeviceInfo device;
  private final String acceptHeader;
  private final String appVersionKey;
  private final String appVersionNameHeader;
  private final String authorizationHeader;
  private final String deviceIdKey;
  private final String deviceKey;
  private final String ek1Key;
  private final String ek2Key;
  private final String hashKey;
  private final String jsonContentType;
  private final String localeKey;
  private final String manufacturerHeader;
  private final String osTypeHeader;
  private final String osVersionHeader;
  private final String resolutionHeader;
  private final String siteIdHeader;
  private final String userAgentHeader;
  private final String versionKey;

  public DeviceHeaders(DeviceInfo device) {
    this.device = device;
    this.deviceKey = "device";
    this.deviceIdKey = "deviceId";
    this.ek1Key = "ek1";
    this.ek2Key = "ek2";
    this.manufacturerHeader = "X-Manufacturer";
    this.resolutionHeader = "X-Resolution";
    this.osVersionHeader = "X-OS-Version";
    this.osTypeHeader = "X-OS-Type";
    this.appVersionKey = "app_version";
    this.appVersionNameHeader = "X-App-Version-Name";
    this.hashKey = "a1";
    this.acceptHeader = "Accept";
    this.jsonContentType = "application/json";
    this.versionKey = "version";
    this.authorizationHeader = "Authorization";
    this.siteIdHeader = "siteId";
    this.localeKey = "locale";
    this.userAgentHeader = "user-agent";
  }

  /** Builds the full set of request headers, including auth and device info. */
  public final Map<String, String> buildHeaders() {
    Map headers = new HashMap();
    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
    // The value is built by decodeChars rather than written as a literal; the length argument
    // comes to 11, the full size of the table.
    headers.put(deviceKey, decodeChars(View.MeasureSpec.getSize(0) + 11, TextUtils.indexOf("", ""),
        (char) (Long.signum(elapsedRealtimeNanos) - 1)).intern());
    headers.put(deviceIdKey, this.device.deviceId());
    // ek1 and ek2 carry the two ids after the device's encode, while deviceId also goes out
    // unencoded.
    headers.put(ek1Key, this.device.encode(this.device.secondaryId()));
    headers.put(ek2Key, this.device.encode(this.device.deviceId()));
    headers.put(resolutionHeader, this.device.resolution());
    headers.put(manufacturerHeader, this.device.manufacturer());
    headers.put(osVersionHeader, this.device.osVersion());
    headers.put(osTypeHeader, this.device.osType());
    // The dotted version name goes through StringUtil.replace with an empty replacement, while
    // app_version below keeps the raw name.
    headers.put(appVersionNameHeader,
        StringUtil.replace(this.device.appVersionName(), ".", "", false, 4));
    headers.put(appVersionKey, this.device.appVersionName());
    // a1 encodes the four device parts joined by "###" as one string.
    headers.put(hashKey, this.device.encode(this.device.deviceId() + "###" + this.device.secondaryId() + "###" + this.device.thirdHashPart() + "###" + this.device.fourthHashPart()));
    headers.put(acceptHeader, jsonContentType);
    // Falls back to site "1" when storage has no stored site id.
    headers.put(siteIdHeader, this.device.database().storage().getString(StorageKeys.SITE_ID, "1"));
    headers.put(versionKey, "" + this.device.versionCode());
    // Reuses authorizationPair so the key and Bearer format stay in one place.
    kotlin.Pair authHeader = authorizationPair();
    headers.put(authHeader.getFirst(), authHeader.getSecond());
    String userAgent = this.device.userAgent();
    headers.put(userAgentHeader, sanitize(userAgent));
    String advertiserId = this.device.advertiserId();
    // The guest id is the advertiser id, filtered the same way as the user agent.
    headers.put("guest-id", sanitize(advertiserId));
    headers.put(localeKey, AppLocale.Companion.from(this.device.database().storage()).getLanguage().getLangKey());
    // The experiment-token header is added only when the stored token is non-empty.
    if (this.device.database().storage().experimentToken().length() != 0) {
      rollingCounter = (pairedCounter + 63) % 128;
      int tokenStep = pairedCounter + 41;
      rollingCounter = tokenStep % 128;
      if (tokenStep % 2 == 0) {
        headers.put("experiment-token", this.device.database().storage().experimentToken());
        int unreachable = 29 / 0;
      } else {
        headers.put("experiment-token", this.device.database().storage().experimentToken());
      }
    }
    return headers;
  }

  /** Removes control and non-ASCII characters (tabs are kept) if the app config asks for it. */
  private static String sanitize(String raw) {
    int step = pairedCounter + 57;
    rollingCounter = step % 128;
    DreamApplication application = DreamApplication.getInstance();
    if (step % 2 == 0) {
      Object obj = null;
      obj.hashCode();
    }
    // Stays false unless the application, its config and its feature flags are all present and the
    // flag asks for stripping.
    boolean stripNonAscii = false;
    if (application != null) {
      AppConfig experimentConfig = application.getConfig();
      if (experimentConfig != null) {
        FeatureFlags flags = experimentConfig.getFeatureFlags();
        if (flags != null) {
          int flagStep = pairedCounter + 115;
          rollingCounter = flagStep % 128;
          stripNonAscii = flags.shouldRemoveNonAsciiChar();
        }
      }
    }
    if (!stripNonAscii) {
      // Input is returned unchanged here, including a null one.
      return raw;
    } else {
      String str = "";
      int loopStep = rollingCounter + 79;
      pairedCounter = loopStep % 128;
      int loopParity = loopStep % 2;
      // Rebuilds the string one kept character at a time; tabs always survive, and characters
      // below a space are always dropped.
      for (int index = 0; index < raw.length(); ++index) {
        char c = raw.charAt(index);
        if (c != '\t') {
          boolean keep;
          if (c >= ' ') {
            int charStep = pairedCounter + 43;
            rollingCounter = charStep % 128;
            keep = charStep % 2 == 0 ? c < ')' : c < 127;
          } else {
            keep = false;
          }
          if (!keep) {
            continue;
          }
        }

        // Reached either for a tab or for a character that passed the keep test.
        str = str + c;
      }

      return str;
    }
  }

  public final kotlin.Pair<String, String> authorizationPair() {
    java.lang.String token = StorageExtensions.readString(
        this.device.database().storage(), "access_token", null, 2, null);
    // If the stored token is null, string concatenation yields "Bearer null".
    kotlin.Pair authPair = new kotlin.Pair(this.authorizationHeader, "Bearer " + token);
    int step = rollingCounter + 121;
    pairedCounter = step % 128;
    int parity = step % 2;
    return authPair;
  }

  static void initDecodeTable() {
    xorKey = -3177319306816382767L;
    encodedChars = new char[]{'a', '\u18bf', '\u31c6', '\u4a01', '\u632b', '\u7c7c', '\u9482', '\uadd1',
        '\uc6fd', '\udf35', '\uf846'};
  }

  private static String decodeChars(int length, int offset, char key) {
    // The lock guards DecodeState.position, a shared static index that concurrent calls would
    // otherwise overwrite.
    synchronized (DecodeState.lock) {
      char[] chars = new char[length];
      DecodeState.position = 0;
      while (DecodeState.position < length) {
        // Each output char is the table entry at position plus offset, XORed with position times
        // xorKey and with key, then cut to 16 bits; offset plus length must not exceed the 11
        // table entries.
        chars[DecodeState.position] = (char)((encodedChars[DecodeState.position + offset]) ^ (DecodeState.position * xorKey) ^ key);
        DecodeState.position++;
      }
      return new String(chars);
    }
  }
}
