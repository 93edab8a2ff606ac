/*
 * Inflates fragment_wallet_credential_input and resolves its eight views once, in the constructor.
 * Each view is stored in two public fields, so both naming schemes reach the same objects. Every
 * lookup goes through find, which throws a NullPointerException naming the missing id, so a
 * constructed binding never holds a null view. A change made through one name, such as visibility
 * or text, shows through the other.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.dreampay.R;

/**
 * The view binding of the account step of the wallet-link and pay-later flows (layout
 * fragment_wallet_credential_input). The wallet screen and the pay-later screen name the same views
 * differently, so each view stands under both names: logo/logoImage, titleText/linkWalletText,
 * descriptionText/accountLinkDesc, continueButton/payButton, backButton/cancelButton,
 * progressBar/loadingView.
 */
public final class FragmentWalletCredentialInputBinding implements ViewBinding {
    private final View rootView;
    public final ImageView logo;
    public final ImageView logoImage;
    public final View partnerDivider;
    public final TextView titleText;
    public final TextView linkWalletText;
    public final TextView phoneText;
    public final TextView descriptionText;
    public final TextView accountLinkDesc;
    public final Button continueButton;
    public final Button payButton;
    public final Button backButton;
    public final Button cancelButton;
    public final ProgressBar progressBar;
    public final ProgressBar loadingView;

    private FragmentWalletCredentialInputBinding(View rootView) {
        this.rootView = rootView;
        // Chained assignment calls find once and stores one reference in both fields, so logo ==
        // logoImage always holds.
        logo = logoImage = find(rootView, R.id.logo);
        partnerDivider = find(rootView, R.id.partner_divider);
        titleText = linkWalletText = find(rootView, R.id.title_text);
        phoneText = find(rootView, R.id.phone_text);
        descriptionText = accountLinkDesc = find(rootView, R.id.description_text);
        continueButton = payButton = find(rootView, R.id.continue_button);
        backButton = cancelButton = find(rootView, R.id.back_button);
        progressBar = loadingView = find(rootView, R.id.progress_bar);
    }

    /**
     * T is erased here, and the cast happens at the constructor's assignment. A view with the
     * right id but another class therefore throws ClassCastException there, not this
     * NullPointerException.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        // Lookups run in constructor order, so with several views missing only the first in that
        // order is reported.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWalletCredentialInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached keeps the layout root as the binding's root; parent is needed only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_wallet_credential_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentWalletCredentialInputBinding(root);
    }
}
