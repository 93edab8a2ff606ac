/*
 * Supplies one ViewPager page per carousel image URL of an inbox message. instantiateItem inflates
 * a page and picks its image view by the message orientation. bindImage then loads the image with
 * Glide, adds the page to the container and attaches a click handler that reports to the owning
 * inbox list fragment. The fragment is held weakly, so clicks that arrive after it is collected do
 * nothing.
 */
package o;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.clevertap.android.sdk.inbox.CTInboxListViewFragment;
import com.clevertap.android.sdk.inbox.CTInboxMessage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class CarouselImagePagerAdapter extends PagerAdapter {
    private final Context context;

    private View currentView;

    /**
     * Weak so the adapter does not keep the fragment alive; getFragment may therefore return null.
     */
    private final WeakReference<CTInboxListViewFragment> fragmentRef;

    /**
     * Passed back to the fragment with every click, together with the clicked page position.
     */
    private final int index;

    private final ArrayList<String> imageUrls;

    private final LinearLayout.LayoutParams layoutParams;

    private final CTInboxMessage message;

    @Override
    public int getCount() {
        return this.imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // Each page is its own key object, so views are matched to keys by identity.
        return view == obj;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView((View) obj);
    }

    CarouselImagePagerAdapter(Context context, CTInboxListViewFragment fragment, CTInboxMessage message, LinearLayout.LayoutParams layoutParams, int index) {
        this.context = context;
        this.fragmentRef = new WeakReference<>(fragment);
        this.imageUrls = message.getCarouselImages();
        this.layoutParams = layoutParams;
        this.message = message;
        this.index = index;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false because bindImage adds the page itself. If the
        // orientation is neither "l" nor "p", the view is returned without being bound or added.
        this.currentView = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.inbox_carousel_image_layout, viewGroup, false);
        try {
            if (this.message.getOrientation().equalsIgnoreCase("l")) {
                bindImage((ImageView) this.currentView.findViewById(R.id.imageView), this.currentView, i, viewGroup);
            } else if (this.message.getOrientation().equalsIgnoreCase("p")) {
                bindImage((ImageView) this.currentView.findViewById(R.id.squareImageView), this.currentView, i, viewGroup);
            }
        } catch (NoClassDefFoundError e) {
            // A NoClassDefFoundError raised while binding is logged here, and the bare inflated
            // view is still returned.
            Logs.logCaughtError();
        }
        return this.currentView;
    }

    void bindImage(ImageView imageView, View view, int i, ViewGroup viewGroup) {
        imageView.setVisibility(0);
        try {
            // The "ct_image" drawable serves as both the placeholder and the error image.
            Glide.with(imageView.getContext()).load(this.imageUrls.get(i)).apply(((RequestOptions) new RequestOptions().placeholder(Utils.getImageResource(this.context, "ct_image"))).error(Utils.getImageResource(this.context, "ct_image"))).into(imageView);
        } catch (NoSuchMethodError e) {
            // If a RequestOptions method is missing at runtime, the image is loaded again with no
            // placeholder or error image.
            Logs.logCaughtError();
            Glide.with(imageView.getContext()).load(this.imageUrls.get(i)).into(imageView);
        }
        // The page joins the container only here, so a page that was never bound is never added.
        viewGroup.addView(view, this.layoutParams);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CTInboxListViewFragment fragment = CarouselImagePagerAdapter.this.getFragment();
                if (fragment != null) {
                    // Reports this adapter's index and the clicked page position i.
                    fragment.handleViewPagerClick(CarouselImagePagerAdapter.this.index, i);
                }
            }
        });
    }

    CTInboxListViewFragment getFragment() {
        return this.fragmentRef.get();
    }

}
