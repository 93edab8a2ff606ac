/*
 * Holds an error body read by Gson, where each field maps to the JSON key named in its
 * SerializedName; all five are nullable strings, and only the message text has a getter. Equality,
 * hashing and toString cover all five fields.
 */
package app;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorResponse {
  @SerializedName(value = "MsgCode")
  private String msgCode;

  @SerializedName(value = "MsgText")
  private String msgText;

  @SerializedName(value = "code")
  private String code;

  @SerializedName(value = "message")
  private String message;

  @SerializedName(value = "MsgTitle")
  private String msgTitle;

  public ErrorResponse(String str, String str2, String str3, String str4, String str5) {
    this.msgCode = str;
    this.msgText = str2;
    this.code = str3;
    this.message = str4;
    this.msgTitle = str5;
  }

  /**
   * Each set bit of i nulls one argument in declared order: 1 msgCode, 2 msgText, 4 code, 8
   * message, 16 msgTitle; for example i = 10 drops msgText and message.
   */
  public ErrorResponse(String str, String str2, String str3, String str4, String str5, int i) {
    this((i & 1) != 0 ? (String) null : str, (i & 2) != 0 ? (String) null : str2, (i & 4) != 0 ? (String) null : str3, (i & 8) != 0 ? (String) null : str4, (i & 16) != 0 ? (String) null : str5);
  }

  public final String getMsgText() {
    return this.msgText;
  }

  public ErrorResponse() {
    // Mask 31 sets all five bits, so every field starts null.
    this(null, null, null, null, null, 31);
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ErrorResponse)) {
      return false;
    }
    ErrorResponse errorType = (ErrorResponse) obj;
    // Compares field by field with null-aware equality, so two instances whose fields are all null
    // are equal.
    return Intrinsics.areEqual((Object) this.msgCode, (Object) errorType.msgCode) && Intrinsics.areEqual((Object) this.msgText, (Object) errorType.msgText) && Intrinsics.areEqual((Object) this.code, (Object) errorType.code) && Intrinsics.areEqual((Object) this.message, (Object) errorType.message) && Intrinsics.areEqual((Object) this.msgTitle, (Object) errorType.msgTitle);
  }

  public int hashCode() {
    String str = this.msgCode;
    int i = 0;
    // Same 31-multiplier fold in the field order used by equals, with null counting as 0; with
    // only msgTitle set, the result is just msgTitle's hash.
    int hashCode = (str == null ? 0 : str.hashCode()) * 31;
    String str2 = this.msgText;
    int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
    String str3 = this.code;
    int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
    String str4 = this.message;
    int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
    String str5 = this.msgTitle;
    if (str5 != null) {
      i = str5.hashCode();
    }
    return hashCode4 + i;
  }

  public String toString() {
    // Labels use the JSON key names rather than the field names, and null fields print as "null".
    return new StringBuilder("Error(MsgCode=").append((Object) this.msgCode).append(", MsgText=").append((Object) this.msgText).append(", code=").append((Object) this.code).append(", message=").append((Object) this.message).append(", MsgTitle=").append((Object) this.msgTitle).append(')').toString();
  }
}
