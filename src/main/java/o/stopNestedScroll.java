/*
 * RecyclerView adapter that lists PhotoDirectory folders, optionally preceded by one header row at
 * position 0. getItemViewType decides the row kind, and getItemCount adds one for the header.
 * bindFolderViewHolder maps adapter positions back to list indices, fills the thumbnail, title and
 * count, and sends clicks to the FolderClickListener given through setFolderClickListener.
 */
package o;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import droidninja.filepicker.models.PhotoDirectory;

import java.io.File;
import java.util.ArrayList;

public class stopNestedScroll extends NestedScrollingChildHelper
{
    /**
     * May be null. Click handlers read it when a click happens, so a listener set after binding
     * still gets clicks.
     */
    private FolderClickListener listener;
    private final boolean showHeaderItem;
    /**
     * Thumbnail side length in pixels; it stays 0 until computeImageSize runs in the constructor.
     */
    private int imageSize;
    private final Context context;
    private final getStartIconStyle imageLoader;
    
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int n) {
        this.bindFolderViewHolder((FolderViewHolder)holder, n);
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        return this.createFolderViewHolder(viewGroup);
    }
    
    public stopNestedScroll(final Context context, final getStartIconStyle imageLoader, final ArrayList<PhotoDirectory> list, final ArrayList<String> list2, final boolean showHeaderItem) {
        super(list, list2);
        this.context = context;
        this.imageSize = 0;
        this.showHeaderItem = showHeaderItem;
        this.imageLoader = imageLoader;
        // Divides the screen width by 3; for example, a display 1080 px wide gives a thumbnail
        // size of 360.
        this.computeImageSize(context, 3);
    }
    
    public FolderViewHolder createFolderViewHolder(final ViewGroup viewGroup) {
        return new FolderViewHolder(LayoutInflater.from(this.context).inflate(dispatchNestedPreScroll.values.item_folder_layout, viewGroup, false));
    }
    
    @Override
    public int getItemViewType(final int n) {
        if (this.showHeaderItem) {
            if (n == 0) {
                return 100;
            }
        }
        return 101;
    }
    
    public void bindFolderViewHolder(final FolderViewHolder holder, int n) {
        if (this.getItemViewType(n) == 101) {
            // The header item takes position 0, so folders are shifted by one.
            if (this.showHeaderItem) {
                --n;
            }
            // For example, with a header, adapter position 3 reads folder index 2.
            final PhotoDirectory photoDirectory = (PhotoDirectory)this.values().get(n);
            // When this check on the thumbnail's context fails, no load is started and the view
            // keeps whatever image it had.
            if (NestedScrollingParent3.Instrument(holder.thumbnail.getContext())) {
                // Passes imageSize for both dimensions, the ic_search resource and 0.5f through
                // the loader chain into the thumbnail view.
                this.imageLoader.InstrumentAction(new File(photoDirectory.Instrument())).valueOf(((getFingerprint)getFingerprint.onXdkEvent().values(this.imageSize, this.imageSize)).ah$a(dispatchNestedPreScroll.values_2.ic_search)).valueOf(0.5f).values(holder.thumbnail);
            }
            holder.title.setText(photoDirectory.ah$b());
            // The count shown is the size of the directory's ah$a() list.
            holder.count.setText(String.valueOf(photoDirectory.ah$a().size()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    if (stopNestedScroll.this.listener != null) {
                        stopNestedScroll.this.listener.onFolderClick(photoDirectory);
                    }
                }
            });
            // n is reused as the overlay visibility: 0 is View.VISIBLE for folders, and 8 is
            // View.GONE for the header.
            n = 0;
        }
        else {
            holder.thumbnail.setImageResource(dispatchNestedScroll.InstrumentAction().values());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    if (stopNestedScroll.this.listener != null) {
                        stopNestedScroll.this.listener.onHeaderClick();
                    }
                }
            });
            n = 8;
        }
        holder.overlay.setVisibility(n);
    }
    
    private void computeImageSize(final Context context, final int n) {
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager)context.getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
        this.imageSize = displayMetrics.widthPixels / n;
    }
    
    @Override
    public int getItemCount() {
        // One extra row for the header, so 5 folders give 6 items.
        if (this.showHeaderItem) {
            return this.values().size() + 1;
        }
        return this.values().size();
    }
    
    public void setFolderClickListener(final FolderClickListener listener) {
        this.listener = listener;
    }
    
    public interface FolderClickListener
    {
        void onHeaderClick();
        
        void onFolderClick(final PhotoDirectory directory);
    }
    
    public static class FolderViewHolder extends RecyclerView.ViewHolder
    {
        ImageView thumbnail;
        TextView title;
        TextView count;
        View overlay;
        public FolderViewHolder(final View itemView) {
            super(itemView);
            this.thumbnail = (ImageView)itemView.findViewById(dispatchNestedPreScroll.valueOf.iv_photo);
            this.title = (TextView)itemView.findViewById(dispatchNestedPreScroll.valueOf.folder_title);
            this.count = (TextView)itemView.findViewById(dispatchNestedPreScroll.valueOf.folder_count);
            this.overlay = itemView.findViewById(dispatchNestedPreScroll.valueOf.bottomOverlay);
            itemView.findViewById(dispatchNestedPreScroll.valueOf.transparent_bg);
        }
    }
}
