/*
 * RecyclerView adapter that shows one row per SubSection in the given list, each with an icon and
 * a heading. Rows are inflated from view_benefits. Each holder binds its views once at
 * construction and then reuses that binding on every rebind.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.alralin.commons.wallets.Icon;
import com.alralin.commons.wallets.SubSection;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HelperWidget
extends RecyclerView.Adapter {
    /**
     * The list is kept, not copied, so getItemCount and bind see any later change to it.
     */
    private final List<SubSection> benefits;

    public HelperWidget(List<SubSection> list) {
        super();
        Intrinsics.checkNotNullParameter(list, "benefitsList");
        this.benefits = list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bind((BenefitViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return this.createViewHolder(viewGroup);
    }

    public BenefitViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Passing false leaves attaching the view to the RecyclerView itself, while the parent
        // still supplies layout parameters.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_benefits, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inflate(R.layout.view_benefits, parent, false)");
        return new BenefitViewHolder(view);
    }

    public void bind(BenefitViewHolder benefitViewHolder, int n) {
        Intrinsics.checkNotNullParameter(benefitViewHolder, "holder");
        benefitViewHolder.bind(this.benefits.get(n));
    }

    @Override
    public int getItemCount() {
        return this.benefits.size();
    }

    public final class BenefitViewHolder
    extends RecyclerView.ViewHolder {
        private final View view;
        private StringKt binding;

        public BenefitViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.view = view;
            // Binding once here saves the view lookups on each rebind.
            StringKt stringKt = StringKt.bind(view);
            Intrinsics.checkNotNullExpressionValue(stringKt, "bind(view)");
            this.binding = stringKt;
        }

        public final View getView() {
            return this.view;
        }

        public final void bind(SubSection subSection) {
            // A null entry leaves the row's views untouched.
            if (subSection != null) {
                RequestManager requestManager = Glide.with(this.getView().getContext());
                Icon icon = subSection.getIcon();
                // A missing icon passes null to Glide instead of skipping the image load.
                requestManager.load(icon == null ? null : icon.getSrc()).into(this.binding.ivBenefitIcon);
                this.binding.tvBenefitDescription.setText(subSection.getHeading());
            }
        }
    }
}
