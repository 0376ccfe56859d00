package o;

import androidx.activity.result.contract.ActivityResultContract;
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus;

/**
 * Receives results in three forms: a synchronous result, a string, or a connection status.
 */
public interface StatusCallback {

    void onResult(ActivityResultContract.SynchronousResult activityResultContract$SynchronousResult);

    void Instrument(String str);

    void Instrument(MyConnectionStatus myConnectionStatus);

}
