/*
 * Describes a chat-carousel scroll as an analytics event whose three optional values become a
 * property map; equality, hashing and the text form use the same three fields, so two events with
 * equal values act as one key.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import o.SourceValue;
import java.util.HashMap;
import java.util.Map;

public final class ChatCarouselScrolledEvent implements TrackedEvent {
  private final FlowValue flow;

  private final SelectionValue selection;

  private final SourceValue source;

  public ChatCarouselScrolledEvent(FlowValue flow, SelectionValue selection,
                                   SourceValue source) {
    this.flow = flow;
    this.selection = selection;
    this.source = source;
  }

  /**
   * Bits of i pick which arguments are dropped to null: 1 clears flow, 2 selection, 4 source; for
   * example i = 5 keeps only selection.
   */
  public ChatCarouselScrolledEvent(FlowValue flow, SelectionValue selection,
                                   SourceValue source, int i) {
    this((i & 1) != 0 ? (FlowValue) null : flow, (i & 2) != 0 ? (SelectionValue) null : selection, (i & 4) != 0 ? (SourceValue) null : source);
  }

  @Override
  public Map<String, Object> getProperties() {
    // Always carries "eventName"; the other keys appear only for non-null fields, so an event
    // built with no values yields a one-entry map.
    Map<String, Object> linkedHashMap = new HashMap<>();
    linkedHashMap.put("eventName", "ChatCarouselScrolled");
    FlowValue flow = this.flow;
    if (flow != null) {
      linkedHashMap.put("flow", flow.getValue());
    }
    SelectionValue selection = this.selection;
    if (selection != null) {
      linkedHashMap.put("selection", selection.getValue());
    }
    SourceValue source = this.source;
    if (source != null) {
      linkedHashMap.put("source", source.getValue());
    }
    return linkedHashMap;
  }

  public ChatCarouselScrolledEvent() {
    // Mask 7 sets all three bits, so every field is null.
    this(null, null, null, 7);
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ChatCarouselScrolledEvent)) {
      return false;
    }
    ChatCarouselScrolledEvent chatCarouselScrolledEvent = (ChatCarouselScrolledEvent) obj;
    return Intrinsics.areEqual(this.flow, chatCarouselScrolledEvent.flow) && Intrinsics.areEqual(this.selection, chatCarouselScrolledEvent.selection) && Intrinsics.areEqual(this.source, chatCarouselScrolledEvent.source);
  }

  public int hashCode() {
    FlowValue flow = this.flow;
    int i = 0;
    // Folds the fields in order with factor 31 and null as 0, giving (flow * 31 + selection) * 31
    // + source, so an all-null event hashes to 0.
    int hashCode = (flow == null ? 0 : flow.hashCode()) * 31;
    SelectionValue selection = this.selection;
    int hashCode2 = (hashCode + (selection == null ? 0 : selection.hashCode())) * 31;
    SourceValue source = this.source;
    if (source != null) {
      i = source.hashCode();
    }
    return hashCode2 + i;
  }

  public String toString() {
    return new StringBuilder("ChatCarouselScrolled(_flow=").append(this.flow).append(", _selection=").append(this.selection).append(", _source=").append(this.source).append(')').toString();
  }
}
