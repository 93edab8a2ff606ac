/*
 * Derives a key prefix from the api key, passes it to KeyResolver to fill prefix and value, and,
 * when asked, checks a non-empty value with ApiKeyValidator.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ApiKeyHolder {

  private final String apiKey;

  private final boolean hideKeyPrefix;

  private String prefix;

  private String value;

  /**
   * For example, a mask of 6 forces both flags false whatever the arguments say.
   */
  public ApiKeyHolder(String apiKey, boolean hideKeyPrefix, boolean validate, int defaultsMask) {
    // bits 2 and 4 of the mask fall back to false for the matching flag
    this(apiKey, (defaultsMask & 2) != 0 ? false : hideKeyPrefix, (defaultsMask & 4) != 0 ? false : validate);
  }

  public final String getPrefix() {
    return this.prefix;
  }

  public final String getValue() {
    return this.value;
  }

  private final String keyPrefix() {
    // A key "abc" yields "abc_"; with hideKeyPrefix set the resolver gets an empty prefix.
    return hideKeyPrefix ? "" : apiKey + '_';
  }

  public ApiKeyHolder(String apiKey, boolean hideKeyPrefix, boolean validate) {
    Intrinsics.checkNotNullParameter(apiKey, "apikey");
    this.apiKey = apiKey;
    this.hideKeyPrefix = hideKeyPrefix;
    this.prefix = "";
    this.value = "";
    // apiKey and hideKeyPrefix must already be assigned here, because keyPrefix() reads them.
    KeyResolver resolver = new KeyResolver(keyPrefix());
    this.prefix = resolver.resolvePrefix();
    this.value = resolver.resolveValue();
    if (validate) {
      // A null or empty value skips validation entirely.
      if (this.value != null && this.value.length() != 0) {
        ApiKeyValidator.validate(value);
      }
    }
  }
}
