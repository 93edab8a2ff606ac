/*
 * Turns an exact, case-sensitive region code into one of four Region constants, and rejects
 * anything else with IllegalArgumentException.
 */
package o;

import com.amazon.identity.auth.device.api.authorization.Region;

public final class RegionParser {
  public static Region parse(String paramString) {
    // Null and empty input are rejected before any match is tried.
    if (paramString == null || paramString.length() == 0)
      throw new IllegalArgumentException("regionString cannot be null or empty"); 
    if ("AUTO".equals(paramString))
      return Region.AUTO; 
    if ("NA".equals(paramString))
      return Region.NA; 
    if ("EU".equals(paramString))
      return Region.EU; 
    if ("FE".equals(paramString))
      return Region.FE; 
    // Any other text, e.g. "na", fails with the input in the message.
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("Undefined region for string: ");
    stringBuilder.append(paramString);
    throw new IllegalArgumentException(stringBuilder.toString());
  }
}
