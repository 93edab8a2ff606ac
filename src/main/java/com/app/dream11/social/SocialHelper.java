/*
 * Translates the server's connection status into a local ConnectionStatus, and from there into
 * labels, button captions, analytics event names and the status expected after a toggle.
 * bindStatus styles a D11TextView from a ConnectionStatus, choosing between a follow and a
 * following look and translating the caption. FOLLOW_FOLLOWER names the list tabs and their
 * positions.
 */
package com.app.dream11.social;

import android.content.res.Resources;
import android.view.View;

import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus;
import com.app.dream11Pro.R;
import com.garmeza.design.textview.D11TextView;

import o.LocalizationUtils;

public class SocialHelper {

  /**
   * These are public and mutable; getLabel returns their current values, so reassigning one
   * changes getLabel's output.
   */
  public static String followingLabel = "FOLLOWING";
  public static String followLabel = "FOLLOW";
  private static String bothLabel = "BOTH";
  private static String blockedByLabel = "BLOCKED_BY";
  private static String blockLabel = "BLOCK";
  private static String unknownLabel = "UNKNOWN";
  private static String notConnectedLabel = "NOT_CONNECTED";

  /**
   * Each getText() value is a caption key that bindStatus passes through
   * LocalizationUtils.translate. FOLLOW shows "FOLLOW BACK", BLOCK shows "UNBLOCK", and UNKNOWN is
   * empty.
   */
  public enum ConnectionStatus {
    FOLLOW {
      @Override
      public String getText() {
        return "FOLLOW BACK";
      }
    },
    FOLLOWING {
      @Override
      public String getText() {
        return "FOLLOWING";
      }
    },
    BLOCK {
      @Override
      public String getText() {
        return "UNBLOCK";
      }
    },
    BOTH {
      @Override
      public String getText() {
        return "FOLLOWING";
      }
    },
    BLOCKED_BY {
      @Override
      public String getText() {
        return "FOLLOW";
      }
    },
    NOT_CONNECTED {
      @Override
      public String getText() {
        return "FOLLOW";
      }
    },
    UNKNOWN {
      @Override
      public String getText() {
        return "";
      }
    };

    public abstract String getText();
  }

  /**
   * BLOCK has a click event here but none in getClientEventName; BLOCKED_BY and UNKNOWN give the
   * empty string.
   */
  public static String getClickEventName(ConnectionStatus connectionStatus) {
    switch (connectionStatus) {
      case FOLLOWING:
      case BOTH:
        return "UnfollowButtonClicked";
      case FOLLOW:
      case NOT_CONNECTED:
        return "FollowButtonClicked";
      case BLOCK:
        return "UnblockClicked";
      default:
        return "";
    }
  }

  public static String getClientEventName(ConnectionStatus connectionStatus) {
    switch (connectionStatus) {
      case FOLLOWING:
      case BOTH:
        return "UnfollowButtonClient";
      case FOLLOW:
      case NOT_CONNECTED:
        return "FollowButtonClient";
      default:
        return "";
    }
  }

  /**
   * A switch on a null enum throws NullPointerException, which is why getUserConnectionStatus
   * checks for null first. Any constant without a case returns UNKNOWN.
   */
  public static ConnectionStatus toConnectionStatus(MyConnectionStatus connectionStatus) {
    switch (connectionStatus) {
      case FOLLOW:
        return ConnectionStatus.FOLLOW;
      case FOLLOWING:
        return ConnectionStatus.FOLLOWING;
      case NOT_CONNECTED:
        return ConnectionStatus.NOT_CONNECTED;
      case BOTH:
        return ConnectionStatus.BOTH;
      case BLOCK:
        return ConnectionStatus.BLOCK;
      case BLOCKED_BY:
        return ConnectionStatus.BLOCKED_BY;
    }

    return ConnectionStatus.UNKNOWN;
  }

  /**
   * FOLLOW and BOTH map to each other, FOLLOWING and BLOCK both go to NOT_CONNECTED, NOT_CONNECTED
   * goes to FOLLOWING, and BLOCKED_BY maps to itself. UNKNOWN has no case and ends at UNKNOWN.
   */
  public static ConnectionStatus getToggledStatus(ConnectionStatus connectionStatus) {
    switch (connectionStatus) {
      case FOLLOWING:
        return ConnectionStatus.NOT_CONNECTED;
      case FOLLOW:
        return ConnectionStatus.BOTH;
      case BOTH:
        return ConnectionStatus.FOLLOW;
      case NOT_CONNECTED:
        return ConnectionStatus.FOLLOWING;
      case BLOCK:
        return ConnectionStatus.NOT_CONNECTED;
      case BLOCKED_BY:
        return ConnectionStatus.BLOCKED_BY;
    }

    return ConnectionStatus.UNKNOWN;
  }

  /** toConnectionStatus under the name the follow buttons and mappers call; a null status stays null. */
  public static ConnectionStatus getUserConnectionStatus(MyConnectionStatus connectionStatus) {
    return connectionStatus == null ? null : toConnectionStatus(connectionStatus);
  }

  /** getToggledStatus under the name the follow button's presenter calls. */
  public static ConnectionStatus resolveConnectionStatus(ConnectionStatus connectionStatus) {
    return getToggledStatus(connectionStatus);
  }

  /** getClientEventName under the name the follow button's presenter calls. */
  public static String getStatusEventName(ConnectionStatus connectionStatus) {
    return getClientEventName(connectionStatus);
  }

  /**
   * A null argument throws here too; unlisted constants give unknownLabel.
   */
  public static String getLabel(MyConnectionStatus connectionStatus) {
    switch (connectionStatus) {
      case FOLLOW:
        return followLabel;
      case FOLLOWING:
        return followingLabel;
      case NOT_CONNECTED:
        return notConnectedLabel;
      case BOTH:
        return bothLabel;
      case BLOCKED_BY:
        return blockedByLabel;
      case BLOCK:
        return blockLabel;
    }

    return unknownLabel;
  }

  /**
   * A null status returns with the view untouched.
   */
  public static void bindStatus(D11TextView statusText,
      ConnectionStatus connectionStatus, boolean shouldShowFollowingTextSmall) {
    if (connectionStatus == null) {
      return;
    }

    // Only the UNKNOWN branch changes visibility, and no branch sets it back to VISIBLE, so a view
    // hidden earlier stays hidden. With shouldShowFollowingTextSmall false, FOLLOW, NOT_CONNECTED
    // and BLOCKED_BY also get the following style.
    switch (connectionStatus) {
      case FOLLOWING:
      case BOTH:
      case BLOCK:
        applyFollowingStyle(statusText, connectionStatus);
        break;
      case FOLLOW:
      case NOT_CONNECTED:
      case BLOCKED_BY:
        if (shouldShowFollowingTextSmall) {
          applyFollowStyle(statusText, connectionStatus);
        } else {
          applyFollowingStyle(statusText, connectionStatus);
        }
        break;
      case UNKNOWN:
        statusText.setVisibility(View.GONE);
        break;
    }
  }

  /**
   * White text on the follow background; the two styles differ only in text color and background
   * drawable.
   */
  private static void applyFollowStyle(D11TextView statusText,
      ConnectionStatus connectionStatus) {
    Resources res = statusText.getResources();
    statusText.setTextColor(res.getColor(R.color.whiteColor));
    statusText.setBackground(res.getDrawable(R.drawable.social_follow_button));
    statusText
        .setText(LocalizationUtils.translate(statusText.getContext(), connectionStatus.getText()));
  }

  private static void applyFollowingStyle(D11TextView statusText,
      ConnectionStatus connectionStatus) {
    Resources res = statusText.getResources();
    statusText.setTextColor(res.getColor(R.color.contest_cta_bg_color));
    statusText.setBackground(res.getDrawable(R.drawable.social_following_button));
    statusText.setText(LocalizationUtils
        .translate(statusText.getContext(), connectionStatus.getText()));
  }

  /**
   * getPos returns 0, 1 and 3; no constant returns 2.
   */
  public enum FOLLOW_FOLLOWER {

    FOLLOWERS("Followers") {
      @Override
      public int getPos() {
        return 0;
      }
    },
    FOLLOWING("Following") {
      @Override
      public int getPos() {
        return 1;
      }
    },
    FRIENDS("Friends") {
      @Override
      public int getPos() {
        return 3;
      }
    };

    public final String tabName;

    FOLLOW_FOLLOWER(String s) {
      this.tabName = s;
    }

    public abstract int getPos();
  }
}
