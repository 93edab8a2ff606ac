/*
 * Holds typed references to the views of a media-preview dialog layout so callers avoid repeated
 * lookups. inflate builds the view tree from the layout resource and hands its root to bind, which
 * finds each required child by ID, fails on the first one absent, and passes the found views to
 * the private constructor. The root itself must be a FrameLayout, since bind casts it. Fields are
 * final and set once, so a binding reflects the tree as it was at bind time.
 */
package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.giphy.sdk.ui.views.GPHMediaView;
import com.giphy.sdk.ui.views.GPHVideoPlayerView;
import com.app.dream11Pro.R;

public final class GiphyMediaPreviewDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout actionsContainer;

  @NonNull
  public final TextView channelName;

  /**
   * Bound from the ID dialog_body; dialogContainer below comes from dialog_container.
   */
  @NonNull
  public final ConstraintLayout dialogBody;

  @NonNull
  public final ConstraintLayout dialogContainer;

  /**
   * Bound from the ID gphActionRemove; its label is removeActionText, bound from
   * gphActionRemoveText.
   */
  @NonNull
  public final LinearLayout gphActionRemove;

  @NonNull
  public final TextView removeActionText;

  /**
   * Bound from the ID gphActionSelect, labelled by selectActionText from gphActionSelectText.
   */
  @NonNull
  public final LinearLayout gphActionSelect;

  @NonNull
  public final TextView selectActionText;

  /**
   * Bound from the ID gphActionViewGiphy, with its label in viewGiphyActionText from
   * gphActionViewGiphyText.
   */
  @NonNull
  public final LinearLayout viewGiphyAction;

  @NonNull
  public final TextView viewGiphyActionText;

  @NonNull
  public final GPHMediaView mainGif;

  @NonNull
  public final ConstraintLayout userAttrContainer;

  @NonNull
  public final GPHMediaView userChannelGifAvatar;

  @NonNull
  public final ImageView verifiedBadge;

  /**
   * The layout must declare this ID with a GPHVideoPlayerView, or the assignment from findViewById
   * fails with ClassCastException.
   */
  @NonNull
  public final GPHVideoPlayerView videoPlayerView;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private GiphyMediaPreviewDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout actionsContainer, @NonNull TextView channelName,
      @NonNull ConstraintLayout dialogBody, @NonNull ConstraintLayout dialogContainer,
      @NonNull LinearLayout gphActionRemove, @NonNull TextView removeActionText,
      @NonNull LinearLayout gphActionSelect, @NonNull TextView selectActionText,
      @NonNull LinearLayout viewGiphyAction, @NonNull TextView viewGiphyActionText,
      @NonNull GPHMediaView mainGif, @NonNull ConstraintLayout userAttrContainer,
      @NonNull GPHMediaView userChannelGifAvatar, @NonNull ImageView verifiedBadge,
      @NonNull GPHVideoPlayerView videoPlayerView) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.channelName = channelName;
    this.dialogBody = dialogBody;
    this.dialogContainer = dialogContainer;
    this.gphActionRemove = gphActionRemove;
    this.removeActionText = removeActionText;
    this.gphActionSelect = gphActionSelect;
    this.selectActionText = selectActionText;
    this.viewGiphyAction = viewGiphyAction;
    this.viewGiphyActionText = viewGiphyActionText;
    this.mainGif = mainGif;
    this.userAttrContainer = userAttrContainer;
    this.userChannelGifAvatar = userChannelGifAvatar;
    this.verifiedBadge = verifiedBadge;
    this.videoPlayerView = videoPlayerView;
  }

  /**
   * Returned by getRoot; it is the same view passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiphyMediaPreviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind runs on a detached tree; when attachToParent is true the
    // root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.gph_media_preview_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in a fixed order, so when several are missing only the earliest in that order is
   * reported; fixing that one can reveal the next.
   */
  @NonNull
  public static GiphyMediaPreviewDialogBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each step stores the ID before its lookup, so when a break leaves the block, id still names
    // the view that was missing.
    missingId: {
      id = R.id.actionsContainer;
      ConstraintLayout actionsContainer = rootView.findViewById(id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.channelName;
      TextView channelName = rootView.findViewById(id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.dialog_body;
      ConstraintLayout dialogBody = rootView.findViewById(id);
      if (dialogBody == null) {
        break missingId;
      }

      id = R.id.dialog_container;
      ConstraintLayout dialogContainer = rootView.findViewById(id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.gphActionMore;
      LinearLayout gphActionMore = rootView.findViewById(id);
      if (gphActionMore == null) {
        break missingId;
      }

      id = R.id.gphActionRemove;
      LinearLayout gphActionRemove = rootView.findViewById(id);
      if (gphActionRemove == null) {
        break missingId;
      }

      id = R.id.gphActionRemoveText;
      TextView removeActionText = rootView.findViewById(id);
      if (removeActionText == null) {
        break missingId;
      }

      id = R.id.gphActionSelect;
      LinearLayout gphActionSelect = rootView.findViewById(id);
      if (gphActionSelect == null) {
        break missingId;
      }

      id = R.id.gphActionSelectText;
      TextView selectActionText = rootView.findViewById(id);
      if (selectActionText == null) {
        break missingId;
      }

      id = R.id.gphActionViewGiphy;
      LinearLayout viewGiphyAction = rootView.findViewById(id);
      if (viewGiphyAction == null) {
        break missingId;
      }

      id = R.id.gphActionViewGiphyText;
      TextView viewGiphyActionText = rootView.findViewById(id);
      if (viewGiphyActionText == null) {
        break missingId;
      }

      id = R.id.mainGif;
      GPHMediaView mainGif = rootView.findViewById(id);
      if (mainGif == null) {
        break missingId;
      }

      id = R.id.userAttrContainer;
      ConstraintLayout userAttrContainer = rootView.findViewById(id);
      if (userAttrContainer == null) {
        break missingId;
      }

      id = R.id.userChannelGifAvatar;
      GPHMediaView userChannelGifAvatar = rootView.findViewById(id);
      if (userChannelGifAvatar == null) {
        break missingId;
      }

      id = R.id.verifiedBadge;
      ImageView verifiedBadge = rootView.findViewById(id);
      if (verifiedBadge == null) {
        break missingId;
      }

      id = R.id.videoPlayerView;
      GPHVideoPlayerView videoPlayerView = rootView.findViewById(id);
      if (videoPlayerView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view; the cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new GiphyMediaPreviewDialogBinding((FrameLayout) rootView, actionsContainer,
          channelName, dialogBody, dialogContainer, gphActionRemove, removeActionText,
          gphActionSelect, selectActionText, viewGiphyAction, viewGiphyActionText, mainGif,
          userAttrContainer, userChannelGifAvatar, verifiedBadge, videoPlayerView);
    }
    // Turns the ID into its resource name for the message, so a missing mainGif view yields an
    // error naming the mainGif resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
