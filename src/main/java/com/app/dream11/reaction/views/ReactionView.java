/*
 * Shows one reaction's image, stretched to the view's bounds and loaded from the reaction's URL,
 * with the ReactionDrawables placeholder passed as both drawable arguments. It caches its screen
 * position in a Point that onLayout zeroes, so getLocation measures it again after each layout.
 */
package com.app.dream11.reaction.views;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import common.ImageLoader;
import o.Reaction;
import common.ReactionDrawables;

public class ReactionView extends AppCompatImageView {
    private final Point location;
    private final Reaction reaction;

    public ReactionView(Context context, Reaction reaction) {
        super(context);
        this.reaction = reaction;
        Point point = new Point();
        location = point;
        setScaleType(ScaleType.FIT_XY);
        Drawable drawable = ReactionDrawables.getPlaceholder(reaction, context);
        ImageLoader.load((ImageView) this, reaction.getImageUrl(), drawable, drawable, false, "", "");
    }

    public final Reaction getReaction() {
        return reaction;
    }

    public final Point getLocation() {
        // Screen position is recomputed whenever it has been reset to zero
        if (location.x == 0 || location.y == 0) {
            int[] coordinates = new int[2];
            getLocationOnScreen(coordinates);
            location.set(coordinates[0], coordinates[1]);
        }
        return location;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The zeroing always follows, even when getLocation has just measured the position inside
        // this call.
        getLocation().set(0, 0);
    }
}
