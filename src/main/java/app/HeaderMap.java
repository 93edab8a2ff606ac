package app;

import java.util.Map;

/**
 * Read only lookup over header names; keys match exactly as stored.
 */
public final class HeaderMap {
   public static final HeaderMap DEFAULT = new HeaderMap(HeaderSource.empty());
   private final Map<String, String> headers;

   public HeaderMap(Map<String, String> headerMap) {
      Preconditions.checkNotNull(headerMap, "headerMap");
      this.headers = headerMap;
   }

   public final String get(String header) {
      Preconditions.checkNotNull((Object)header, "header");
      // Returns null when the header is absent or maps to null; use contains to tell these apart.
      return this.headers.get(header);
   }

   public final boolean contains(String headerName) {
      Preconditions.checkNotNull((Object)headerName, "headerName");
      return this.headers.containsKey(headerName);
   }
}
