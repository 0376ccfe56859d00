/*
 * Contract for assigning a string type to a view of type T.
 */
package app;

import android.view.View;

public interface ViewTypeSetter<T extends View> {
    void setType(T view, String type);
}
