/*
 * View binding for the UPI collect screen. inflate builds the layout and passes its root to bind.
 * bind looks up the request-amount button and a nested layout, then wraps that layout in its own
 * UpiCollectLayoutBinding. It either returns a binding with both views found or throws, naming the
 * first missing id.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.app.dream11Pro.R;

public final class UpiCollectBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton requestAmountButton;

  public final UpiCollectLayoutBinding upiCollectLayout;

  private UpiCollectBinding(ConstraintLayout rootView, MaterialButton requestAmountButton,
      UpiCollectLayoutBinding upiCollectLayout) {
    this.rootView = rootView;
    this.requestAmountButton = requestAmountButton;
    this.upiCollectLayout = upiCollectLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpiCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent, so layout params come from it, but never attached by this call.
    // A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_upi_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpiCollectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.request_amount_button;
      MaterialButton requestAmountButton = ViewBindings.findChildViewById(rootView, id);
      if (requestAmountButton == null) {
        break missingId;
      }

      id = R.id.upi_collect_layout;
      View upiCollectLayout = ViewBindings.findChildViewById(rootView, id);
      if (upiCollectLayout == null) {
        break missingId;
      }
      // The nested view is kept as a binding object rather than as a raw view.
      UpiCollectLayoutBinding binding_upiCollectLayout = UpiCollectLayoutBinding.bind(upiCollectLayout);

      // The root is cast, so bind needs a ConstraintLayout root.
      return new UpiCollectBinding((ConstraintLayout) rootView, requestAmountButton,
          binding_upiCollectLayout);
    }
    // id still holds the last id tried, so the message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
