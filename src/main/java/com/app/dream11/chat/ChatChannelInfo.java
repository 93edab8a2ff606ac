/*
 * Immutable, serializable value holding a chat channel's id, display name, custom type and cover
 * image URL. The constructor rejects a null for any of the four through Kotlin's parameter checks,
 * so every getter returns a non-null string.
 */
package com.app.dream11.chat;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ChatChannelInfo implements Serializable {

  private static final long serialVersionUID = 68745371989123L;
  public static final Companion Companion = new Companion(null);

  private final String id;
  private final String name;
  private final String customType;
  private final String coverUrl;

  /**
   * The notification mappers pass the channel URL as id. When reading JSON they fall back to empty
   * strings for missing keys.
   */
  public ChatChannelInfo(String id, String name, String customType, String coverUrl) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(customType, "customType");
    Intrinsics.checkNotNullParameter(coverUrl, "coverUrl");

    this.id = id;
    this.name = name;
    this.customType = customType;
    this.coverUrl = coverUrl;
  }

  public final String getCoverUrl() {
    return coverUrl;
  }

  public final String getCustomType() {
    return customType;
  }

  public final String getId() {
    return id;
  }

  public final String getName() {
    return name;
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
