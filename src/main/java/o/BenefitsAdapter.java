/*
 * Shows a list of SubSection items in a RecyclerView, one row per item, each row an icon and a
 * heading. onCreateViewHolder inflates the row layout and wraps it in a BenefitsViewHolder, which
 * binds the views once. onBindViewHolder then hands the item at the row's position to that
 * holder's bind.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alralin.commons.wallets.Icon;
import com.alralin.commons.wallets.SubSection;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BenefitsAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list itself is kept, not a copy, so getItemCount and each bind read its current
     * contents.
     */
    private final List<SubSection> benefits;

    public final class BenefitsViewHolder extends RecyclerView.ViewHolder {
        private ViewBenefitsBinding binding;
        private final View view;

        public BenefitsViewHolder(View view2) {
            super(view2);
            Intrinsics.checkNotNullParameter(view2, "view");
            this.view = view2;
            ViewBenefitsBinding bound = ViewBenefitsBinding.bind(view2);
            Intrinsics.checkNotNullExpressionValue(bound, "bind(view)");
            this.binding = bound;
        }

        public final View getView() {
            return this.view;
        }

        public final void bind(SubSection subSection) {
            // A null item updates nothing, so a recycled row keeps whatever it showed before.
            if (subSection != null) {
                getStartIconStyle requests = Glide.with(getView().getContext());
                Icon icon = subSection.getIcon();
                // An item without an icon passes null as the source, and binding.icon is still the
                // target.
                requests.Instrument(icon == null ? null : icon.getSrc()).values(this.binding.icon);
                this.binding.heading.setText(subSection.getHeading());
            }
        }
    }

    public BenefitsAdapter(List<SubSection> list) {
        Intrinsics.checkNotNullParameter(list, "benefitsList");
        this.benefits = list;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // RecyclerView calls this generic overload. The cast holds because onCreateViewHolder only
        // makes BenefitsViewHolder instances.
        onBindViewHolder((BenefitsViewHolder) holder, i);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createViewHolder(viewGroup);
    }

    public BenefitsViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so its layout params apply.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutR.layout.view_benefits, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inflate(R.layout.view_benefits, parent, false)");
        return new BenefitsViewHolder(inflate);
    }

    public void onBindViewHolder(BenefitsViewHolder benefitsViewHolder, int i) {
        Intrinsics.checkNotNullParameter(benefitsViewHolder, "holder");
        benefitsViewHolder.bind(this.benefits.get(i));
    }

    public int getItemCount() {
        return this.benefits.size();
    }
}
