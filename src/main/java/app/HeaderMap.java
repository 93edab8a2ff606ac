/*
 * Name lookup over a header map that is held as given, without copying. get and contains both
 * reject a null name, and get returns null for an absent header.
 */
package app;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderMap {
   public static final HeaderMap DEFAULT = new HeaderMap(HeaderSource.empty());
   private final Map<String, String> headers;

   public HeaderMap(Map<String, String> headerMap) {
      Intrinsics.checkNotNull(headerMap, "headerMap");
      this.headers = headerMap;
   }

   public final String get(String header) {
      Intrinsics.checkNotNull((Object)header, "header");
      return this.headers.get(header);
   }

   public final boolean contains(String headerName) {
      Intrinsics.checkNotNull((Object)headerName, "headerName");
      return this.headers.containsKey(headerName);
   }
}
