/*
 * Analytics event for a selected search tag with nine value objects, of which only channelUrl and
 * searchKeyword are required. The mask constructor nulls chosen optional arguments and delegates
 * to the full one. toEventMap always writes eventName, channelUrl and search_keyword and adds each
 * optional key only for a non-null field, while equals, hashCode and toString accept nulls.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class SearchTagSelectedEvent implements AnalyticsEvent {
  private final ChannelUrl channelUrl;
  private final ChannelCustomType channelCustomType;
  private final ChannelMemberCount channelMemberCount;
  private final AdminFlag isAdmin;
  private final MediaKind mediaType;
  private final OtherUserId otherUserId;
  private final SearchKeyword searchKeyword;
  private final SearchResultCount searchResultCount;
  private final SearchType searchType;

  public SearchTagSelectedEvent(ChannelUrl channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount channelMemberCount, AdminFlag isAdmin, MediaKind mediaType, OtherUserId otherUserId, SearchKeyword searchKeyword, SearchResultCount searchResultCount, SearchType searchType) {
    // Only these two are checked because toEventMap and hashCode dereference them without guards;
    // every other field may be null.
    Intrinsics.checkNotNull(channelUrl, "_channelUrl");
    Intrinsics.checkNotNull(searchKeyword, "_search_keyword");
    this.channelUrl = channelUrl;
    this.channelCustomType = channelCustomType;
    this.channelMemberCount = channelMemberCount;
    this.isAdmin = isAdmin;
    this.mediaType = mediaType;
    this.otherUserId = otherUserId;
    this.searchKeyword = searchKeyword;
    this.searchResultCount = searchResultCount;
    this.searchType = searchType;
  }

  // Each set bit in defaultsMask replaces the matching optional argument with null.
  public SearchTagSelectedEvent(ChannelUrl channelUrl, ChannelCustomType channelCustomType, ChannelMemberCount channelMemberCount, AdminFlag isAdmin, MediaKind mediaType, OtherUserId otherUserId, SearchKeyword searchKeyword, SearchResultCount searchResultCount, SearchType searchType, int defaultsMask) {
    // Bits follow parameter position, from 2 for the second through 0x100 for the ninth. Bits 1
    // and 0x40 have no effect because channelUrl and searchKeyword always pass through. For
    // example, mask 0x24 nulls channelMemberCount and otherUserId.
    this(channelUrl, (defaultsMask & 2) != 0 ? null : channelCustomType, (defaultsMask & 4) != 0 ? null : channelMemberCount,
        (defaultsMask & 8) != 0 ? null : isAdmin, (defaultsMask & 0x10) != 0 ? null : mediaType,
        (defaultsMask & 0x20) != 0 ? null : otherUserId, searchKeyword,
        (defaultsMask & 0x80) != 0 ? null : searchResultCount, (defaultsMask & 0x100) != 0 ? null : searchType);
  }

  @Override
  public Map<String, Object> toEventMap() {
    // A new HashMap is built on each call, so the put order below sets no iteration order.
    Map map = (Map)(new HashMap());
    map.put("eventName", "SearchTagSelected");
    map.put("channelUrl", this.channelUrl.getValue());
    // A null optional leaves its key out rather than mapping it to null, so consumers must test
    // whether the key is present.
    if (this.channelCustomType != null) {
      map.put("channel_custom_type", this.channelCustomType.getValue());
    }

    if (this.channelMemberCount != null) {
      map.put("channel_member_count", this.channelMemberCount.value());
    }

    if (this.isAdmin != null) {
      map.put("isAdmin", this.isAdmin.getValue());
    }

    if (this.mediaType != null) {
      map.put("media_type", this.mediaType.getValue());
    }

    if (this.otherUserId != null) {
      map.put("other_user_id", this.otherUserId.getValue());
    }

    // Written without a guard; the constructor's null check on searchKeyword keeps this line from
    // throwing.
    map.put("search_keyword", this.searchKeyword.getValue());
    if (this.searchResultCount != null) {
      map.put("search_result_count", this.searchResultCount.getValue());
    }

    if (this.searchType != null) {
      map.put("search_type", this.searchType.getValue());
    }

    return map;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof SearchTagSelectedEvent)) {
      return false;
    } else {
      SearchTagSelectedEvent that = (SearchTagSelectedEvent)other;
      // Intrinsics.areEqual counts two nulls as equal, so events with the same optional fields
      // unset can compare equal.
      if (!Intrinsics.areEqual(this.channelUrl, that.channelUrl)) {
        return false;
      } else if (!Intrinsics.areEqual(this.channelCustomType, that.channelCustomType)) {
        return false;
      } else if (!Intrinsics.areEqual(this.channelMemberCount, that.channelMemberCount)) {
        return false;
      } else if (!Intrinsics.areEqual(this.isAdmin, that.isAdmin)) {
        return false;
      } else if (!Intrinsics.areEqual(this.mediaType, that.mediaType)) {
        return false;
      } else if (!Intrinsics.areEqual(this.otherUserId, that.otherUserId)) {
        return false;
      } else if (!Intrinsics.areEqual(this.searchKeyword, that.searchKeyword)) {
        return false;
      } else if (!Intrinsics.areEqual(this.searchResultCount, that.searchResultCount)) {
        return false;
      } else if (!Intrinsics.areEqual(this.searchType, that.searchType)) {
        return false;
      } else {
        return true;
      }
    }
  }

  @Override
  public int hashCode() {
    int urlHash = this.channelUrl.hashCode();
    // A null optional adds 0, the same as a field whose own hashCode is 0; equals still tells
    // those two apart.
    int customTypeHash = this.channelCustomType == null ? 0 : this.channelCustomType.hashCode();
    int memberCountHash = this.channelMemberCount == null ? 0 : this.channelMemberCount.hashCode();
    int adminHash = this.isAdmin == null ? 0 : this.isAdmin.hashCode();
    int mediaTypeHash = this.mediaType == null ? 0 : this.mediaType.hashCode();
    int otherUserHash = this.otherUserId == null ? 0 : this.otherUserId.hashCode();
    int keywordHash = this.searchKeyword.hashCode();
    int resultCountHash = this.searchResultCount == null ? 0 : this.searchResultCount.hashCode();
    int searchTypeHash = this.searchType == null ? 0 : this.searchType.hashCode();

    // 31-multiplier fold in field order with wrapping int overflow. With every optional null it
    // reduces to urlHash * 31^8 + keywordHash * 31^2.
    return (((((((urlHash * 31 + customTypeHash) * 31 + memberCountHash) * 31 + adminHash) * 31 + mediaTypeHash) * 31 + otherUserHash) * 31 + keywordHash) * 31 + resultCountHash) * 31 + searchTypeHash;
  }

  @Override
  public String toString() {
    // Unset fields print as null.
    return "SearchTagSelected(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _isAdmin=" + this.isAdmin + ", _media_type=" + this.mediaType + ", _other_user_id=" + this.otherUserId + ", _search_keyword=" + this.searchKeyword + ", _search_result_count=" + this.searchResultCount + ", _search_type=" + this.searchType + ')';
  }
}
