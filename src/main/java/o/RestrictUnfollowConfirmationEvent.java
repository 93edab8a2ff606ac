/*
 * Analytics event for a restrict-unfollow confirmation that carries four required value objects.
 * The constructor rejects any null, toEventMap copies each field's getValue() into a new map under
 * fixed keys beside the event name, and equals, hashCode and toString cover all four fields in the
 * same order.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class RestrictUnfollowConfirmationEvent implements AnalyticsEvent {
  private final ConnectionStatus connectionStatus;
  private final Interaction interaction;
  private final OtherUserId otherUserId;
  private final ActionSource source;

  public RestrictUnfollowConfirmationEvent(ConnectionStatus connectionStatus, Interaction interaction, OtherUserId otherUserId, ActionSource source) {
    // All checks run before any assignment, so a null argument leaves no half-built object and
    // later dereferences in toEventMap and hashCode need no null guards.
    Intrinsics.checkNotNull(connectionStatus, "_connectionStatus");
    Intrinsics.checkNotNull(interaction, "_interaction");
    Intrinsics.checkNotNull(otherUserId, "_other_user_id");
    Intrinsics.checkNotNull(source, "_source");
    this.connectionStatus = connectionStatus;
    this.interaction = interaction;
    this.otherUserId = otherUserId;
    this.source = source;
  }

  @Override
  public Map<String, Object> toEventMap() {
    Map map = (Map)(new HashMap());
    map.put("eventName", "RestrictUnfollowConfirmation");
    map.put("connectionStatus", this.connectionStatus.getValue());
    map.put("interaction", this.interaction.getValue());
    map.put("other_user_id", this.otherUserId.getValue());
    map.put("source", this.source.getValue());
    return map;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof RestrictUnfollowConfirmationEvent)) {
      return false;
    } else {
      RestrictUnfollowConfirmationEvent that = (RestrictUnfollowConfirmationEvent)other;
      if (!Intrinsics.areEqual(this.connectionStatus, that.connectionStatus)) {
        return false;
      } else if (!Intrinsics.areEqual(this.interaction, that.interaction)) {
        return false;
      } else if (!Intrinsics.areEqual(this.otherUserId, that.otherUserId)) {
        return false;
      } else if (!Intrinsics.areEqual(this.source, that.source)) {
        return false;
      } else {
        return true;
      }
    }
  }

  @Override
  public int hashCode() {
    // 31-multiplier fold in field order with wrapping int overflow. For example, field hashes 1,
    // 2, 3, 4 give ((1*31+2)*31+3)*31+4 = 31810, and reordering the fields changes the result.
    return ((this.connectionStatus.hashCode() * 31 + this.interaction.hashCode()) * 31 + this.otherUserId.hashCode()) * 31 + this.source.hashCode();
  }

  @Override
  public String toString() {
    return "RestrictUnfollowConfirmation(_connectionStatus=" + this.connectionStatus + ", _interaction=" + this.interaction + ", _other_user_id=" + this.otherUserId + ", _source=" + this.source + ')';
  }
}
