/*
 * Binds the views of the fragment_create_wallet_success layout to typed fields so callers can
 * reach them without repeated lookups. inflate builds the layout without attaching it, adds it to
 * the parent if asked, and then passes the new tree to bind. bind looks up every required child ID
 * in a fixed order. It keeps references to the views the fields need and only checks that the
 * others exist. The first missing ID stops binding with an exception that names it. Only when
 * every check passes does the private constructor store the references, and getRoot then returns
 * the root layout.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.app.dream11Pro.R;

public final class FragmentCreateWalletSuccessBinding implements ViewBinding {
    /**
     * Nested binding built from the btnDownloadApp child, so that child's own views are reached
     * through this object.
     */
    public final DownloadAppButtonBinding span;
    /**
     * Bound from the btnGetApp ID, not from an ID that matches this field's name.
     */
    public final MaterialButton downloadAppButton;
    public final ConstraintLayout downloadAppContainer;
    /**
     * Bound from the cvDxWalletCardContainer ID.
     */
    public final CardView walletCardContainer;
    /**
     * Bound from groupJitBalance; a ConstraintLayout Group, so changing its visibility changes
     * every view it references.
     */
    public final Group jitBalanceGroup;
    public final ImageView crossIcon;
    public final RecyclerView benefitsList;
    public final TextView balanceInfoTitle;
    public final TextView benefitsHeading;
    public final TextView bonusText;
    public final TextView downloadAppDescription;
    public final TextView totalBalance;
    public final TextView walletBalance;
    public final TextView winnings;
    /**
     * The view passed to bind, cast to ConstraintLayout; it stays private and is exposed through
     * getRootLayout and getRoot.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Meets the ViewBinding contract by returning the same root as getRootLayout, typed as a plain
     * View.
     */
    @Override
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * Only bind calls this, and only after every argument has been checked non-null, so each field
     * holds a real view. rootLayout comes first in the parameters although it is the last field
     * declared.
     */
    private FragmentCreateWalletSuccessBinding(ConstraintLayout rootLayout, DownloadAppButtonBinding span,
            MaterialButton downloadAppButton, ConstraintLayout downloadAppContainer, CardView walletCardContainer,
            Group jitBalanceGroup, ImageView crossIcon, RecyclerView benefitsList, TextView balanceInfoTitle, TextView benefitsHeading,
            TextView bonusText, TextView downloadAppDescription, TextView totalBalance, TextView walletBalance, TextView winnings) {
        this.rootLayout = rootLayout;
        this.span = span;
        this.downloadAppButton = downloadAppButton;
        this.downloadAppContainer = downloadAppContainer;
        this.walletCardContainer = walletCardContainer;
        this.jitBalanceGroup = jitBalanceGroup;
        this.crossIcon = crossIcon;
        this.benefitsList = benefitsList;
        this.balanceInfoTitle = balanceInfoTitle;
        this.benefitsHeading = benefitsHeading;
        this.bonusText = bonusText;
        this.downloadAppDescription = downloadAppDescription;
        this.totalBalance = totalBalance;
        this.walletBalance = walletBalance;
        this.winnings = winnings;
    }

    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Inflates with attachToRoot set to false, so the inflater returns the layout's own root
     * rather than the parent, and that root is what bind needs.
     */
    public static FragmentCreateWalletSuccessBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_create_wallet_success, viewGroup, false);
        // The view is attached by hand only when z is true; viewGroup must then be non-null
        // because addView is called on it directly.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Checks the required IDs one by one, and i always holds the ID looked up most recently. When
     * a lookup returns null, control falls out of every nested if, and the exception at the end
     * names exactly that resource. For example, if the layout lacks tvBonus, every earlier check
     * passes, i is set to R.id.tvBonus, the lookup gives null, and the message ends with that ID's
     * resource name.
     */
    public static FragmentCreateWalletSuccessBinding bind(View view) {
        // Several IDs, such as this barrier, bottomMargin, the guideline, the logos, scrollView
        // and the title labels, are only checked for presence and then dropped. Removing one of
        // them from the layout still makes bind throw, even though no field uses it.
        int i = R.id.balanceSummaryBarrier;
        if ((Barrier) ViewBindings.findChildViewById(view, i) != null) {
            i = R.id.bottomMargin;
            // bottomMargin is looked up as a plain View with no cast, so a view of any type with
            // that ID passes the check.
            if (ViewBindings.findChildViewById(view, i) != null) {
                i = R.id.btnDownloadApp;
                View downloadAppView = ViewBindings.findChildViewById(view, i);
                if (downloadAppView != null) {
                    // The nested binding is created as soon as its root view is found, before the
                    // later IDs are checked.
                    DownloadAppButtonBinding downloadAppBinding = DownloadAppButtonBinding.bind(downloadAppView);
                    i = R.id.btnGetApp;
                    // These casts are checked only at runtime. If the view with this ID is of
                    // another type, a ClassCastException is thrown instead of the missing-view
                    // exception, and the same holds for every cast below.
                    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
                    if (materialButton != null) {
                        i = R.id.clDownloadAppContainer;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                        if (constraintLayout != null) {
                            i = R.id.cvDxWalletCardContainer;
                            CardView cardView = (CardView) ViewBindings.findChildViewById(view, i);
                            if (cardView != null) {
                                i = R.id.groupJitBalance;
                                Group group = (Group) ViewBindings.findChildViewById(view, i);
                                if (group != null) {
                                    i = R.id.guidelineGetButton;
                                    if ((Guideline) ViewBindings.findChildViewById(view, i) != null) {
                                        i = R.id.ivCross;
                                        ImageView crossImage = (ImageView) ViewBindings.findChildViewById(view, i);
                                        if (crossImage != null) {
                                            i = R.id.ivDpLogoRed;
                                            if ((ImageView) ViewBindings.findChildViewById(view, i) != null) {
                                                i = R.id.iv_success_logo;
                                                if ((ImageView) ViewBindings.findChildViewById(view, i) != null) {
                                                    i = R.id.label_get_app;
                                                    if ((TextView) ViewBindings.findChildViewById(view, i) != null) {
                                                        i = R.id.label_rupee_symbol;
                                                        if ((TextView) ViewBindings.findChildViewById(view, i) != null) {
                                                            i = R.id.llScrollContentParent;
                                                            if ((LinearLayout) ViewBindings.findChildViewById(view, i) != null) {
                                                                i = R.id.rvBenefits;
                                                                // The RecyclerView is stored as found; this method
                                                                // sets neither an adapter nor a layout manager on
                                                                // it.
                                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                                                if (recyclerView != null) {
                                                                    i = R.id.scrollView;
                                                                    if ((ScrollView) ViewBindings.findChildViewById(view, i) != null) {
                                                                        i = R.id.tvBalanceInfoTitle;
                                                                        TextView balanceInfoTitleView = (TextView) ViewBindings.findChildViewById(view, i);
                                                                        if (balanceInfoTitleView != null) {
                                                                            i = R.id.tvBenefitsHeading;
                                                                            TextView benefitsHeadingView = (TextView) ViewBindings.findChildViewById(view, i);
                                                                            if (benefitsHeadingView != null) {
                                                                                i = R.id.tvBonus;
                                                                                TextView bonusView = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                if (bonusView != null) {
                                                                                    i = R.id.tvBranding;
                                                                                    if ((TextView) ViewBindings.findChildViewById(view, i) != null) {
                                                                                        i = R.id.tvDownloadAppDescription;
                                                                                        TextView downloadAppDescriptionView = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                        if (downloadAppDescriptionView != null) {
                                                                                            i = R.id.tv_header;
                                                                                            if ((TextView) ViewBindings.findChildViewById(view, i) != null) {
                                                                                                i = R.id.tvTotalBalance;
                                                                                                TextView totalBalanceView = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (totalBalanceView != null) {
                                                                                                i = R.id.tvWalletBalance;
                                                                                                TextView walletBalanceView = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (walletBalanceView != null) {
                                                                                                i = R.id.tvWalletBalanceTitle;
                                                                                                if ((TextView) ViewBindings.findChildViewById(view, i) != null) {
                                                                                                i = R.id.tvWinnings;
                                                                                                TextView winningsView = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (winningsView != null) {
                                                                                                i = R.id.tvWinningsTitle;
                                                                                                if ((TextView) ViewBindings.findChildViewById(view, i) != null) {
                                                                                                // Reached only after all lookups succeed. The passed
                                                                                                // view itself is cast to ConstraintLayout, so bind
                                                                                                // must receive the layout's root and not a child or
                                                                                                // the parent.
                                                                                                return new FragmentCreateWalletSuccessBinding((ConstraintLayout) view, downloadAppBinding, materialButton, constraintLayout, cardView, group, crossImage, recyclerView, balanceInfoTitleView, benefitsHeadingView, bonusView, downloadAppDescriptionView, totalBalanceView, walletBalanceView, winningsView);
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
        // Reached only when a lookup returned null. getResourceName turns the numeric ID left in i
        // into its package:type/entry form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
