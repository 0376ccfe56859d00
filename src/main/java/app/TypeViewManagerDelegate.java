/*
 * Routes React Native view props to a view manager. The type prop goes to
 * TypeViewManagerInterface.setType, and every other prop goes to BaseViewManagerDelegate.
 */
package app;

import android.view.View;

import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.BaseViewManagerInterface;

public class TypeViewManagerDelegate<T extends View, U extends BaseViewManagerInterface<T> & TypeViewManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
    public TypeViewManagerDelegate(U viewManager) {
        super(viewManager);
    }

    @Override
    public void setProperty(T root, String propertyName, Object value) {
        char c = 65535;
        // The hash selects a case and equals confirms the name, so a colliding hash still falls to
        // the default branch; 65535 means no match.
        switch (propertyName.hashCode()) {
            case 3575610:
                if (propertyName.equals("type")) {
                    c = 0;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
                ((TypeViewManagerInterface) this.mViewManager).setType(root, (String) value);
                return;
            default:
                super.setProperty(root, propertyName, value);
                return;
        }
    }
}
