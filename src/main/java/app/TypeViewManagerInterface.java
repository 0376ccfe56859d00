package app;

import android.view.View;

/** The setter of a react-native-svg view manager's "type" prop, which app.TypeViewManagerDelegate routes it to. */
public interface TypeViewManagerInterface<T extends View> {
    void setType(T view, String value);
}
