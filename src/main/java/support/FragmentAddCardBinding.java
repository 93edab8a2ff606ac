/*
 * Holds direct references to the card entry step's views, so the fragment reads them as fields
 * instead of looking them up again. inflate builds the layout and hands its root to the private
 * constructor, which finds every view by id once. The health banner's three views get their own
 * nested holder, searched within the banner's view only. getRoot returns the inflated root for the
 * fragment to use as its view.
 */
package support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alralin.ui.widgets.CardConsentView;
import com.alralin.widgets.DPayEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The view binding of the card entry step (layout fragment_add_card): the card number, expiry and
 * CVV fields in their layouts, the card's health banner, the save consent and the proceed button.
 */
public final class FragmentAddCardBinding implements ViewBinding {
    private final View rootView;
    public final DPayEditText cardNumber;
    public final TextInputLayout cardNumberLayout;
    public final EditText validityNumber;
    public final TextInputLayout validityLayout;
    public final EditText cvvNumber;
    public final TextInputLayout cvvLayout;
    public final HealthInfoBinding healthInfo;
    public final CardConsentView cardConsentView;
    public final Button proceedButton;

    private FragmentAddCardBinding(View rootView) {
        this.rootView = rootView;
        // These lookups are not checked, so a view whose id is missing from the layout leaves its
        // field null. ToolbarLayoutBinding.bind, by contrast, throws in that case.
        cardNumber = rootView.findViewById(R.id.card_number);
        cardNumberLayout = rootView.findViewById(R.id.card_number_layout);
        validityNumber = rootView.findViewById(R.id.validity_number);
        validityLayout = rootView.findViewById(R.id.validity_layout);
        cvvNumber = rootView.findViewById(R.id.cvv_number);
        cvvLayout = rootView.findViewById(R.id.cvv_layout);
        healthInfo = new HealthInfoBinding(rootView.findViewById(R.id.health_info));
        cardConsentView = rootView.findViewById(R.id.card_consent_view);
        proceedButton = rootView.findViewById(R.id.proceed_button);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets layout params made for that parent, while
        // attachToRoot stays false. The root is added to the parent only when the caller asks.
        View root = inflater.inflate(R.layout.fragment_add_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentAddCardBinding(root);
    }

    /** The card's health banner (layout card_health_info): its icon and message in their container. */
    public static final class HealthInfoBinding {
        public final LinearLayout container;
        public final ImageView icon;
        public final TextView message;

        /**
         * Only the outer binding builds this, from the banner view it found by id.
         */
        HealthInfoBinding(View rootView) {
            container = rootView.findViewById(R.id.health_container);
            icon = rootView.findViewById(R.id.health_icon);
            message = rootView.findViewById(R.id.health_message);
        }
    }
}
