/*
 * Forwards every click on the view it is attached to into
 * AuthProviderActivity.handleProviderClick, passing along the activity given at construction.
 */
package o;

import android.view.View;

import com.dream.sports.provider.ui.AuthProviderActivity;

public final class AuthProviderClickListener implements View.OnClickListener
{
    public final AuthProviderActivity activity;
    
    public AuthProviderClickListener(final AuthProviderActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        AuthProviderActivity.handleProviderClick(this.activity);
    }
}
