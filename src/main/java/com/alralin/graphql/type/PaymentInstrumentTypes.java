package com.alralin.graphql.type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each raw value equals its constant name, and it is this raw value, not name(), that is compared
 * when parsing.
 */
public enum PaymentInstrumentTypes {
  CARD("CARD"),

  NETBANKING("NETBANKING"),

  UPI("UPI"),

  WALLET("WALLET"),

  BNPL("BNPL"),

  /**
   * fallback value when the enum value is not defined in this code.
   */
  UNKNOWN__("UNKNOWN__");

  private final String rawValue;

  PaymentInstrumentTypes(String rawValue) {
    this.rawValue = rawValue;
  }

  public final String getRawValue() {
    return rawValue;
  }

  /**
   * Safely converts a String value into the corresponding enum constant, return the UNKNOWN__ value otherwise.
   */
  public static final class Companion {
    private Companion() {
    }

    /**
     * This never throws for an unrecognised value; any string that matches no raw value, including
     * one sent by a newer server, maps to UNKNOWN__.
     */
    public final PaymentInstrumentTypes safeValueOf(String rawValue) {
      Intrinsics.checkNotNullParameter(rawValue, "rawValue");
        PaymentInstrumentTypes found = null;
        PaymentInstrumentTypes[] all = PaymentInstrumentTypes.values();
        // A linear scan is fine for six constants; the first exact, case-sensitive match wins.
        for (int i = 0, length = all.length; i < length; i++) {
        PaymentInstrumentTypes type = all[i];
        if (Intrinsics.areEqual(type.getRawValue(), rawValue)) {
          found = type;
          break;
        }
      }
      // An input of "UNKNOWN__" matches that constant directly, so it gives the same result as the
      // fallback.
      return found != null ? found : UNKNOWN__;
    }

    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }

  public static final Companion Companion = new Companion(null);
}
