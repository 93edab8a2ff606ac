/*
 * Immutable, serializable record of a message sender's id, team name and profile picture URL,
 * built by the notification mappers and held by ChatMessageInfo. All three values are checked
 * non-null at construction. The mappers supply an empty string when no profile picture is
 * available.
 */
package com.app.dream11.chat;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ChatSenderInfo implements Serializable {

  private static final long serialVersionUID = 78645371981611L;
  public static final Companion Companion = new Companion(null);

  private final String id;
  /**
   * Filled from the JSON sender name or from the user's team name.
   */
  private final String teamName;
  private final String profilePic;

  public ChatSenderInfo(String id, String teamName, String profilePic) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(teamName, "teamName");
    Intrinsics.checkNotNullParameter(profilePic, "profilePic");

    this.id = id;
    this.teamName = teamName;
    this.profilePic = profilePic;
  }

  public final String getId() {
    return id;
  }

  public final String getProfilePic() {
    return profilePic;
  }

  public final String getTeamName() {
    return teamName;
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
