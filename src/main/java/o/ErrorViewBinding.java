/*
 * Binds an inflated error layout. bind finds the message text, loading animation and retry button
 * under the given root and wraps them together with the root cast to ConstraintLayout. Lookups run
 * in a fixed order, and the first view that is missing stops binding with a NullPointerException
 * that names its resource.
 */
package o;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.app.dream11Pro.R;

public final class ErrorViewBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout root;

  public final TextView messageView;

  public final LottieAnimationView loadingAnimation;

  public final Button retryButton;

  private ErrorViewBinding(@NonNull ConstraintLayout root, @NonNull TextView messageView,
      @NonNull LottieAnimationView loadingAnimation, @NonNull Button retryButton) {
    this.root = root;
    this.messageView = messageView;
    this.loadingAnimation = loadingAnimation;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return root;
  }

  @NonNull
  public static ErrorViewBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when the labeled block is left early it still holds the
    // ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.errorMessage;
      TextView messageView = rootView.findViewById(id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.loadingAnimation;
      LottieAnimationView loadingAnimation = rootView.findViewById(id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ErrorViewBinding((ConstraintLayout) rootView, messageView, loadingAnimation,
          retryButton);
    }
    // getResourceName gives the full "package:type/entry" name, so the message identifies exactly
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
