/*
 * Binds the views of the tokenisation know-more dialog layout to typed fields so callers reach
 * them without repeated lookups. inflate builds the layout from its resource without attaching,
 * optionally adds it to the parent itself, then hands the root to bind. bind looks up each
 * required child by ID and either returns a filled binding or throws. The binding holds only
 * references to the views it found, and getRoot and getRootLayout return the same LinearLayout.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.app.dream11Pro.R;

public final class DialogTokenisationKnowMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final MaterialButton btnCancel;
    @NonNull
    public final MaterialButton btnProceed;
    @NonNull
    public final ImageView ivCross;
    @NonNull
    public final ImageView ivTokenisationLogo;
    @NonNull
    public final RecyclerView rvBulletPointers;
    @NonNull
    public final TextView tvHeader;

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Private, so a binding only comes from bind, which has already checked that every view is
     * non-null.
     */
    private DialogTokenisationKnowMoreBinding(@NonNull LinearLayout rootLayout, @NonNull MaterialButton btnCancel,
                                              @NonNull MaterialButton btnProceed, @NonNull ImageView ivCross, @NonNull ImageView ivTokenisationLogo,
                                              @NonNull RecyclerView rvBulletPointers, @NonNull TextView tvHeader) {
        this.rootLayout = rootLayout;
        this.btnCancel = btnCancel;
        this.btnProceed = btnProceed;
        this.ivCross = ivCross;
        this.ivTokenisationLogo = ivTokenisationLogo;
        this.rvBulletPointers = rvBulletPointers;
        this.tvHeader = tvHeader;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static DialogTokenisationKnowMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the view separately, so bind always receives
        // the layout root rather than the parent that inflate returns when attaching; parent must
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_tokenisation_know_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTokenisationKnowMoreBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below.
        int id;
        missingId:
        {
            // Each lookup first stores its ID in id, so after a break the variable still names the
            // view that was not found.
            id = R.id.btnCancel;
            MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnProceed;
            MaterialButton btnProceed = ViewBindings.findChildViewById(rootView, id);
            if (btnProceed == null) {
                break missingId;
            }

            id = R.id.ivCross;
            ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
            if (ivCross == null) {
                break missingId;
            }

            id = R.id.ivTokenisationLogo;
            ImageView ivTokenisationLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivTokenisationLogo == null) {
                break missingId;
            }

            // The root itself is the outer LinearLayout; a root of another type fails this cast
            // with ClassCastException rather than the missing-view error.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.rvBulletPointers;
            RecyclerView rvBulletPointers = ViewBindings.findChildViewById(rootView, id);
            if (rvBulletPointers == null) {
                break missingId;
            }

            id = R.id.tvHeader;
            TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            return new DialogTokenisationKnowMoreBinding(rootLayout, btnCancel,
                    btnProceed, ivCross, ivTokenisationLogo, rvBulletPointers, tvHeader);
        }
        // Turns the last ID tried into its resource name; for example, if only ivCross is absent,
        // the lookups for btnCancel and btnProceed pass, id holds R.id.ivCross, and the message
        // names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
