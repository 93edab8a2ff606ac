/*
 * Reads connection settings from a string-keyed map and substitutes defaults for absent keys:
 * empty username and password, keep-alive 60, clean session off. Each present value must already
 * have the expected boxed type; a wrong type fails in the constructor with ClassCastException.
 */
package app;

import java.io.Serializable;
import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

/**
 * Connection settings read from an options map: username, password, keep-alive interval and
 * clean-session flag.
 */
public final class MqttConnectionOptions {
   private final String username;
   private final byte[] password;
   private final int keepAlive;
   private final boolean cleanSession;

   public MqttConnectionOptions(HashMap<String, Serializable> settings) {
    Intrinsics.checkNotNullParameter(settings, "options");
    String username = (String) settings.get("username");
    this.username = username != null ? username : "";
    String password = (String) settings.get("password");
    // The password is stored as bytes in TextEncoding.CHARSET, and an absent password gives an
    // empty array. getPassword returns this same array, so changes a caller makes to it are seen
    // here.
    this.password = (password != null ? password : "").getBytes(TextEncoding.CHARSET);
    Integer keepAlive = (Integer) settings.get("keepAlive");
    this.keepAlive = keepAlive != null ? keepAlive.intValue() : 60;
    Boolean cleanSession = (Boolean) settings.get("cleanSession");
    this.cleanSession = cleanSession != null ? cleanSession.booleanValue() : false;
   }

   public final String getUsername() {
     return username;
   }

   public final byte[] getPassword() {
     return password;
   }

   public final int getKeepAlive() {
     return keepAlive;
   }

   public final boolean isCleanSession() {
     return cleanSession;
   }
}
