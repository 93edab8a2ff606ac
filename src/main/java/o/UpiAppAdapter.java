/*
 * RecyclerView adapter for a list of UPI apps mixed with header rows. getItemViewType maps each
 * item to a header or app view type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills only app rows. Each app row shows the app's name and icon and an optional
 * health notice with text colour and icon, and it forwards clicks to the shared click listener. An
 * app whose health status equals the DOWN rank gets an overlay view and loses its click handler.
 * Rows are reused, so bind sets a new click handler and hides the overlay before deciding per app.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alralin.commons.ExtensionsKt;
import com.alralin.commons.HealthStatus;
import com.alralin.commons.upi.UpiApp;
import com.alralin.commons.upi.UpiAppHealth;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class UpiAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final UpiAppClickListener clickListener;
    private final List<UpiListItem> items;
    /**
     * Never assigned here, so it keeps its default of 0, which stays distinct from itemViewType 1.
     */
    private int headerViewType;
    private final int itemViewType;
    /**
     * Rank of the DOWN health status, read once so each bind compares against a stored int.
     */
    private final int downRank;
    
    public UpiAppAdapter(UpiAppClickListener clickListener, List<? extends UpiListItem> list) {
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        Intrinsics.checkNotNullParameter(list, "list");
        this.clickListener = clickListener;
        // The list is kept as given, not copied; positions index straight into it.
        this.items = (List<UpiListItem>)list;
        this.itemViewType = 1;
        this.downRank = HealthStatus.DOWN.getRank();
    }
    
    /**
     * Static access to downRank, used by the row holder through its outer reference.
     */
    public static final int getDownRank(UpiAppAdapter adapter) {
        return adapter.downRank;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Example: viewType 0 gives a header row and 1 an app row. Any other value, such as 5,
        // throws ClassCastException with the message "Unknown viewType 5".
        if (viewType == headerViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.upi_list_header_item, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "from(parent.context)\n                    .inflate(R.layout.upi_list_header_item, parent, false)");
            return new HeaderViewHolder(view);
        }
        if (viewType == itemViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.upi_list_item, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "from(parent.context)\n                    .inflate(R.layout.upi_list_item, parent, false)");
            return new AppViewHolder(view);
        }
        throw new ClassCastException(Intrinsics.stringPlus("Unknown viewType ", Integer.valueOf(viewType)));
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof AppViewHolder) {
            // The cast holds because only positions typed as app rows get an AppViewHolder; header
            // rows need no binding.
            UpiListItem.AppItem app = (UpiListItem.AppItem)items.get(position);
            ((AppViewHolder)holder).bind(clickListener, app.getAppInfo());
        }
    }
    
    @Override
    public int getItemViewType(int position) {
        // Any UpiListItem other than Header or AppItem throws NoWhenBranchMatchedException instead
        // of getting a type.
        UpiListItem obj = items.get(position);
        int viewType;
        if (obj instanceof UpiListItem.Header) {
            viewType = headerViewType;
        } else if (obj instanceof UpiListItem.AppItem) {
            viewType = itemViewType;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return viewType;
    }
    
    @Override
    public int getItemCount() {
        return items.size();
    }
    
    final class HeaderViewHolder extends RecyclerView.ViewHolder {
        
        public HeaderViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(UpiAppAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }
    
    final class AppViewHolder extends RecyclerView.ViewHolder {
        final UpiAppAdapter outer;
        private UpiListItemBinding binding;
        
        public AppViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(UpiAppAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(view, "view");
            outer = UpiAppAdapter.this;
            // The binding is built once per holder and reused by every bind.
            UpiListItemBinding bind = UpiListItemBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
            binding = bind;
        }
        
        private static final void handleAppClick(UpiAppClickListener $clickListener, UpiApp $appInfo) {
            Intrinsics.checkNotNullParameter($clickListener, "$clickListener");
            Intrinsics.checkNotNullParameter($appInfo, "$appInfo");
            $clickListener.onAppSelected($appInfo);
        }
        
        public final void bind(UpiAppClickListener clickListener, UpiApp appInfo) {
            Intrinsics.checkNotNullParameter(clickListener, "clickListener");
            Intrinsics.checkNotNullParameter(appInfo, "appInfo");
            // The click handler is set first so the DOWN check below can clear it. Setting it
            // replaces any handler left from the row's previous app.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    AppViewHolder.onAppClick(clickListener, appInfo);
                }
            });
            // The overlay is hidden by default, because a reused row may still show it from a DOWN
            // app bound earlier.
            binding.actionView.setVisibility(View.GONE);
            // One package name gets a fixed remote image loaded through Glide instead of its
            // installed icon.
            if (Intrinsics.areEqual("in.amazon.mShop.android.shopping", (Object) appInfo.getPackageName())) {
                Glide.with(binding.getRoot().getContext())
                        .load("https://cdn.example/public/imgs/Amazon+UPI.png").into(binding.iconView);
            } else {
                Context context = binding.getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
                Drawable appIcon = appInfo.getAppIcon(context);
                // With no icon, the view keeps whatever drawable it already had.
                if (appIcon != null) {
                    binding.iconView.setImageDrawable(appIcon);
                }
            }
            UpiAppHealth health = appInfo.getUpiHealth();
            UpiAppHealth upiAppHealth = health;
            if (upiAppHealth != null) {
                UpiAppAdapter adapter = outer;
                // The whole health block depends on a non-empty message. An empty message hides
                // the container and skips the icon and DOWN checks, so such an app stays
                // clickable.
                boolean isNotEmpty = upiAppHealth.getHealthMessage().length() > 0;
                boolean isNotEmpty2 = true;
                if (isNotEmpty) {
                    binding.health.container.setVisibility(View.VISIBLE);
                    binding.health.messageText.setText(upiAppHealth.getHealthMessage());
                    // Text colour is set only when isValidColor accepts the string; otherwise the
                    // text keeps its current colour.
                    if (ExtensionsKt.isValidColor(upiAppHealth.getTextColor())) {
                        binding.health.messageText.setTextColor(Color.parseColor(upiAppHealth.getTextColor()));
                    }
                    // isNotEmpty2 starts true and turns false for an empty icon URL, which hides
                    // the icon image instead of loading it.
                    if (upiAppHealth.getHealthIcon().length() <= 0) {
                        isNotEmpty2 = false;
                    }
                    if (isNotEmpty2) {
                        binding.health.iconImage.setVisibility(View.VISIBLE);
                        Glide.with(binding.getRoot().getContext()).load(upiAppHealth.getHealthIcon())
                                .into((ImageView) binding.health.iconImage);
                    } else {
                        binding.health.iconImage.setVisibility(View.GONE);
                    }
                    // An app whose UPI health is DOWN is shown as unavailable and cannot be picked.
                    if (upiAppHealth.getHealthStatusIdentifier() == getDownRank(adapter)) {
                        // Example: if getHealthStatusIdentifier() returns the same int as
                        // HealthStatus.DOWN.getRank(), the overlay shows and the root loses its
                        // click handler. Any other value leaves the row clickable.
                        binding.actionView.setVisibility(View.VISIBLE);
                        binding.getRoot().setOnClickListener(null);
                    }
                } else {
                    binding.health.container.setVisibility(View.GONE);
                }
            }
            // A missing health object also hides the container, so a reused row does not show an
            // earlier app's notice.
            if (health == null) {
                binding.health.container.setVisibility(View.GONE);
            }
            binding.nameText.setText(appInfo.getDisplayName());
        }
        
        /**
         * Static bridge used by the click handler. It checks both arguments for null and passes
         * the app to onAppSelected.
         */
        public static void onAppClick(UpiAppClickListener constraints, UpiApp app) {
            handleAppClick(constraints, app);
        }
    }
    
}
