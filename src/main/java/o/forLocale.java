/*
 * View binding for R.layout.fragment_creating_wallet: inflate creates the layout and optionally
 * attaches it, and bind checks that sixteen child views are present before keeping the root
 * ConstraintLayout and four of them. The kept views are the loading group, loading image, loading
 * text and wallet balance text, exposed as public final fields; the other twelve are only required
 * to exist.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.dream11Pro.R;

public final class forLocale implements ViewBinding {
    public final Group loadingGroup;
    public final ImageView loadingImage;
    public final TextView loadingText;
    private final ConstraintLayout rootView;
    public final TextView walletBalanceText;

    /**
     * Satisfies ViewBinding by returning the same ConstraintLayout that rootView() gives.
     */
    @Override
    public View getRoot() {
        return rootView();
    }

    private forLocale(ConstraintLayout constraintLayout, Group group, ImageView imageView, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.loadingGroup = group;
        this.loadingImage = imageView;
        this.loadingText = textView;
        this.walletBalanceText = textView2;
    }

    public ConstraintLayout rootView() {
        return this.rootView;
    }

    /**
     * Inflates with attachToRoot false and adds the view by hand when z is true, so viewGroup must
     * be non-null in that case; with z false it only supplies layout parameters for the inflated
     * root.
     */
    public static forLocale inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_creating_wallet, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs whether or not the view was attached, so with z true a layout missing any
        // required child throws after it was already added to viewGroup.
        return bind(inflate);
    }

    /**
     * Each lookup assigns its ID to i before searching, so when a lookup returns null, i still
     * holds that ID and the exception after the nested checks names it. Example: if tv_header is
     * absent, every earlier check passes, i is R.id.tv_header, and the message ends with that
     * resource's name.
     */
    public static forLocale bind(View view) {
        int i = R.id.bottomMargin;
        // Results such as this one, the cards, the loaders, the guidelines, the success logo and
        // the barrier are checked for null but never passed to the constructor.
        View findChildViewById = ViewBindings.findChildViewById(view, i);
        if (findChildViewById != null) {
            i = R.id.clWalletCard;
            CardView cardView = (CardView) ViewBindings.findChildViewById(view, i);
            if (cardView != null) {
                i = R.id.cllWalletCard;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                if (constraintLayout != null) {
                    i = R.id.d11AmountLoader;
                    View findChildViewById2 = ViewBindings.findChildViewById(view, i);
                    if (findChildViewById2 != null) {
                        i = R.id.dreamXAmountLoader;
                        View findChildViewById3 = ViewBindings.findChildViewById(view, i);
                        if (findChildViewById3 != null) {
                            i = R.id.groupJitLoading;
                            Group group = (Group) ViewBindings.findChildViewById(view, i);
                            if (group != null) {
                                i = R.id.guideline60;
                                Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, i);
                                if (guideline != null) {
                                    i = R.id.guidelineHalf;
                                    Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, i);
                                    if (guideline2 != null) {
                                        i = R.id.guidelineThreeForth;
                                        Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(view, i);
                                        if (guideline3 != null) {
                                            i = R.id.iv_loading;
                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                                            if (imageView != null) {
                                                i = R.id.iv_success_logo;
                                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                if (imageView2 != null) {
                                                    i = R.id.loadingStateBarrier;
                                                    Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, i);
                                                    if (barrier != null) {
                                                        i = R.id.totalAmountLoader;
                                                        View findChildViewById4 = ViewBindings.findChildViewById(view, i);
                                                        if (findChildViewById4 != null) {
                                                            i = R.id.tv_header;
                                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                                            if (textView != null) {
                                                                // loadingText is bound to tv_loading, not to
                                                                // tv_header, which is looked up just before it.
                                                                i = R.id.tv_loading;
                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                if (textView2 != null) {
                                                                    i = R.id.tv_wallet_balance;
                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                    if (textView3 != null) {
                                                                        // The root itself is cast to ConstraintLayout, so a
                                                                        // layout whose top view is another type fails with
                                                                        // ClassCastException here even when every child is
                                                                        // found.
                                                                        return new forLocale((ConstraintLayout) view, group, imageView, textView2, textView3);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric ID left
        // in i into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
