/*
 * Callback that receives a list of ResultEntry values through onResult.
 */
package o;

import java.util.List;

public interface ListCallback {
    void onResult(List<ResultEntry> list);
}
