/*
 * Abstract data binding for a player preview layout that holds the circular text, team image and
 * name text views as final fields set in the constructor, plus a bindable PreviewPlayerInfo
 * variable. The first three constructor arguments pass unchanged to ViewDataBinding.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.teamselection.teampreivew.PreviewPlayerInfo;
import com.app.dream11.ui.CircularTextView;
import com.app.dream11.ui.TeamPreviewImageView;
import com.garmeza.design.textview.D11TextView;

public abstract class PlayerPreviewBinding extends ViewDataBinding {
    public final CircularTextView circularText;
    @Bindable
    protected PreviewPlayerInfo playerInfo;
    public final D11TextView nameText;
    public final TeamPreviewImageView teamImage;

    protected PlayerPreviewBinding(Object obj, View view, int i, CircularTextView circularTextView, TeamPreviewImageView teamPreviewImageView, D11TextView d11TextView) {
        super(obj, view, i);
        this.circularText = circularTextView;
        this.teamImage = teamPreviewImageView;
        this.nameText = d11TextView;
    }
}
