/*
 * Binds a chat user's profile picture, team name and first name into a row of views through
 * Android data binding. The constructor takes the four views found by mapBindings, clears their
 * tags and marks everything dirty. setUser sets bit 1 of mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears the flags under the object's lock and pushes the user's
 * values into the views.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.ui.CircularImageView;
import com.app.dream11.ui.CustomTextView;

public class ChatUserBinding extends ChatUserItemBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private final CustomTextView mboundView1;
    private final CustomTextView mboundView2;
    private final CircularImageView mboundView3;

    /**
     * Field changes are always reported as unhandled, so they never cause a rebind here; only
     * setUser and invalidateAll do.
     */
    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public ChatUserBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ChatUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Starting at -1 leaves every bit dirty until invalidateAll, called at the end of this
        // constructor, replaces the flags with 4.
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // The binding slots do not follow the field names: slot 1 is the image, slot 2 is the view
        // that gets the team name, and slot 3 is the view that gets the first name.
        CircularImageView circularImageView = (CircularImageView) bindings[1];
        this.mboundView3 = circularImageView;
        circularImageView.setTag(null);
        CustomTextView customTextView = (CustomTextView) bindings[2];
        this.mboundView1 = customTextView;
        customTextView.setTag(null);
        CustomTextView customTextView2 = (CustomTextView) bindings[3];
        this.mboundView2 = customTextView2;
        customTextView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full refresh; since 4 & 5 is nonzero, the next executeBindings redraws
            // all three views even if no user was ever set.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z = false;
            if (this.mDirtyFlags != 0) {
                z = true;
            }
            if (z) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        boolean z;
        // Id 91 sets the user and id 93 is reported as handled without changing anything; any
        // other id returns false.
        if (91 == i) {
            setUser((IChatUser) obj);
            z = true;
        } else {
            z = 93 == i;
        }
        return z;
    }

    public void setUser(IChatUser iChatUser) {
        this.user = iChatUser;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        String str;
        String str2;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setUser that races with this
            // pass sets a fresh bit and triggers another pass rather than being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        IChatUser iChatUser = this.user;
        String str4 = null;
        // With no user, all three values stay null, so both texts are cleared and the image call
        // gets a null url.
        if ((j & 5) == 0 || iChatUser == null) {
            str = null;
            str2 = null;
        } else {
            str4 = iChatUser.getProfilePicUrl();
            str2 = iChatUser.getFirstName();
            str = iChatUser.getTeamName();
        }
        if ((5 & j) != 0) {
            CircularImageView circularImageView = this.mboundView3;
            // The same default profile drawable is passed for both drawable arguments.
            ImageBindingAdapters.loadImage(circularImageView, str4, AppCompatResources.getDrawable(circularImageView.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), AppCompatResources.getDrawable(this.mboundView3.getContext(), com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile), false, null, null, null);
            TextViewBindingAdapter.setText(this.mboundView1, str);
            TextViewBindingAdapter.setText(this.mboundView2, str2);
        }
    }
}
