/*
 * Handles clicks by calling the static j.valueOf with the layer view given at construction,
 * ignoring the clicked view.
 */
package o;

import android.view.View;

import com.fentavio.storyly.storylypresenter.storylylayer.j;

public final class CommentInputClickListener implements View.OnClickListener {

    public final j layerView;

    public CommentInputClickListener(j layerView) {
        this.layerView = layerView;
    }

    @Override
    public final void onClick(View view) {
        j.valueOf(this.layerView);
    }
}
