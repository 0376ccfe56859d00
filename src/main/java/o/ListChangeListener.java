/*
 * Callback that receives the whole list after it changes.
 */
package o;

import java.util.List;

public interface ListChangeListener<T> {
    void onListChanged(List<T> list);
}
