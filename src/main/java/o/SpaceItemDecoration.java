package o;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Item decoration that adds a fixed spacing below each item.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

	// Vertical spacing.
	private final int spacing;

	/**
	 * The value is in pixels and is applied unchanged.
	 */
	public SpaceItemDecoration(int spacing) {
		this.spacing = spacing;
	}

	/**
	 * Sets only the bottom edge, so the last item also gets the spacing.
	 */
	@Override
	public void getItemOffsets(
			android.graphics.Rect outRect,
			View view,
			RecyclerView parent,
			RecyclerView.State state) {

		// Bottom offset.
		outRect.bottom = spacing;
	}

} // SpaceItemDecoration
