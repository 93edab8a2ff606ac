/*
 * Shows a list of already-built views in a RecyclerView, one item per view. Each view is hosted
 * inside the LinearLayout container of an inflated item layout. createHolder inflates the item
 * layout and looks up its container once. bindHolder then moves the view for a position into that
 * container. The views list is public and is read directly on every count and every bind.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ChildViewAdapter extends RecyclerView.Adapter {
   /**
    * Holds the views themselves rather than data; each view is reattached to whichever holder
    * binds its position.
    */
   public ArrayList<View> views;

   public ChildViewAdapter(ArrayList<View> views) {
      this.views = views;
   }

   @Override
   public int getItemCount() {
      return this.views.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The cast relies on every holder having come from createHolder.
      this.bindHolder((ChildViewAdapter.ChildHolder)holder, position);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return this.createHolder(parent);
   }

   public ChildViewAdapter.ChildHolder createHolder(ViewGroup parent) {
      return new ChildViewAdapter.ChildHolder(LayoutInflater.from(parent.getContext()).inflate(PlotlineResources.LayoutResources.plotline_view_pager_item, parent, false));
   }

   public void bindHolder(ChildViewAdapter.ChildHolder holder, int position) {
      // The position indexes views directly, so it must be below views.size().
      View view = (View)this.views.get(position);
      // A view can only have one parent, so detach it from any previous container first.
      if (view.getParent() != null) {
         ((ViewGroup)view.getParent()).removeView(view);
      }

      // If the holder is reused, its container may already hold a previous view; clear it first.
      holder.container.removeAllViews();
      holder.container.addView(view);
   }

   public class ChildHolder extends RecyclerView.ViewHolder {
      public LinearLayout container;

      public ChildHolder(
         View itemView
      ) {
         super(itemView);
         // The container is looked up once per holder and reused on every rebind.
         this.container = (LinearLayout)itemView.findViewById(PlotlineResources.IdResources.linearLayout);
      }


   }
}
