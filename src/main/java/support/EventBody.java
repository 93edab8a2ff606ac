/*
 * Holds an event name and a property map for Gson serialization, with both fields checked non-null
 * on construction. The flagged constructor substitutes defaults before delegating, and equals,
 * hashCode and toString all use both fields.
 */
package support;

import java.util.HashMap;
import java.util.Map;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class EventBody {
   @SerializedName(value = "eventName")
   private final String eventName;
   /**
    * Serialized under the JSON key "props", not "params".
    */
   @SerializedName(value = "props")
   private Map<String, ? extends Object> params;

   public EventBody(String eventName, Map<String, ? extends Object> params) {
      Intrinsics.checkNotNullParameter(eventName, "eventName");
      Intrinsics.checkNotNullParameter(params, "params");
      this.eventName = eventName;
      this.params = params;
   }

   // Bit 0 of defaults selects an empty event name, bit 1 an empty params map.
   public EventBody(String eventName, Map params, int defaults) {
      this((defaults & 1) != 0 ? "" : eventName, (defaults & 2) != 0 ? (Map)(new HashMap()) : params);
   }

   public EventBody() {
      // 3 sets both bits, giving name "" and a new empty HashMap; the null arguments are never
      // used.
      this((String)null, (Map)null, 3);
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof EventBody)) {
         return false;
      } else {
         EventBody other = (EventBody)obj;
         if (!Intrinsics.areEqual(this.eventName, other.eventName)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.params, other.params);
         }
      }
   }

   @Override
   public int hashCode() {
      // Built from the same two fields as equals, so equal bodies hash alike.
      return this.eventName.hashCode() * 31 + this.params.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("EventBody(eventName=");
      sb.append(this.eventName);
      sb.append(", params=");
      sb.append(this.params);
      sb.append(')');
      return sb.toString();
   }
}
