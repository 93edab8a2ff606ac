/*
 * Binds the smart video preview item layout, whose root must be a ConstraintLayout holding a
 * GifView and a sound icon; inflate builds the view tree and bind looks up and checks the
 * children.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.giphy.sdk.ui.views.GifView;
import com.app.dream11Pro.R;

public final class GphSmartVideoPreviewItemBinding implements ViewBinding {
   private final androidx.constraintlayout.widget.ConstraintLayout rootView;
   public final GifView gifView;

   @Override
   public View getRoot() {
      return this.getRootLayout();
   }

   private GphSmartVideoPreviewItemBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, GifView gifView) {
      this.rootView = rootView;
      this.gifView = gifView;
   }

   public androidx.constraintlayout.widget.ConstraintLayout getRootLayout() {
      return this.rootView;
   }

   public static GphSmartVideoPreviewItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with attach false returns the item view itself rather than the parent, so bind
      // receives the correct root; attaching is done by hand afterwards.
      View root = inflater.inflate(R.layout.gph_smart_video_preview_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static GphSmartVideoPreviewItemBinding bind(View root) {
      int id = R.id.gifView;
      GifView gifView = (GifView)root.findViewById(id);
      if (gifView != null) {
         // The cast requires the layout's root element to be a ConstraintLayout.
         androidx.constraintlayout.widget.ConstraintLayout rootLayout = (androidx.constraintlayout.widget.ConstraintLayout)root;
         // The sound icon must be present for binding to succeed, although only the GifView is
         // stored.
         id = R.id.soundIcon;
         ImageView soundIcon = (ImageView)root.findViewById(id);
         if (soundIcon != null) {
            return new GphSmartVideoPreviewItemBinding(rootLayout, gifView);
         }
      }

      // id holds whichever lookup failed: the GifView's id if it was missing, otherwise the sound
      // icon's id.
      String resourceName = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
