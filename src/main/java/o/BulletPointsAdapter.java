/*
 * Displays a list of bullet points in a RecyclerView. onCreateViewHolder inflates one row layout
 * per holder. onBindViewHolder looks up the item at the row's position and hands it to the holder,
 * which sets the text and shows or hides the marker. The adapter keeps the list it was given, so
 * item count and contents follow that same list.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class BulletPointsAdapter extends RecyclerView.Adapter
{
    /**
     * Stored by reference, not copied. getItemCount and bindHolder both read it on each call, so
     * changes to the caller's list show once the RecyclerView is told of them.
     */
    private final ArrayList<BulletPoint> items;
    
    public BulletPointsAdapter(final ArrayList<BulletPoint> list) {
        super();
        Intrinsics.checkNotNullParameter(list, "pointersList");
        this.items = list;
    }
    
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n) {
        this.bindHolder((BulletPointViewHolder)viewHolder, n);
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        // Every row uses the same layout, so the view type n is not consulted.
        return (RecyclerView.ViewHolder)this.createHolder(viewGroup);
    }
    
    public BulletPointViewHolder createHolder(final ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself. The parent
        // is still passed so the root's layout params are resolved against it.
        final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_consent_bullet_pointers, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context)\n            .inflate(R.layout.view_consent_bullet_pointers, parent, false)");
        return new BulletPointViewHolder(inflate);
    }
    
    public void bindHolder(final BulletPointViewHolder bulletPointViewHolder, final int n) {
        Intrinsics.checkNotNullParameter(bulletPointViewHolder, "holder");
        // Position n must lie in 0..size-1, or ArrayList.get throws IndexOutOfBoundsException.
        final Object value = this.items.get(n);
        Intrinsics.checkNotNullExpressionValue(value, "pointersList[position]");
        bulletPointViewHolder.bind((BulletPoint)value);
    }
    
    @Override
    public int getItemCount() {
        return this.items.size();
    }
    
    public final class BulletPointViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * Created once per holder in the constructor and reused each time the holder is rebound to
         * another item.
         */
        private ViewConsentBulletPointersBinding binding;
        
        public BulletPointViewHolder(final View view) {
            super(view);
            Intrinsics.checkNotNullParameter(BulletPointsAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(view, "view");
            final ViewConsentBulletPointersBinding viewBinding = ViewConsentBulletPointersBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(viewBinding, "bind(view)");
            this.binding = viewBinding;
        }
        
        public final void bind(final BulletPoint bulletPoint) {
            Intrinsics.checkNotNullParameter(bulletPoint, "bulletPoint");
            this.binding.text.setText((CharSequence)bulletPoint.getText());
            // GONE rather than INVISIBLE, so a hidden marker takes no space in the row.
            this.binding.marker.setVisibility(bulletPoint.isMarkerVisible() ? View.VISIBLE : View.GONE);
        }
    }
}
