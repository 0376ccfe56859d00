package o;

import android.content.Context;
import android.net.Uri;

import com.amazon.identity.auth.device.interactive.InteractiveRequestRecord;

/**
 * A listener of Amazon sign-in's interactive requests of one type (o/AggregateInteractiveListener):
 * its request type (Instrument()), its three outcomes (S, U, V) and
 * the request's response.
 */
public interface InteractiveRequestListener<S, U, V> {
    String Instrument();

    void values(V v);

    void InstrumentAction(S s);

    void Instrument(U u);

    void $values(Context context, InteractiveRequestRecord record, Uri uri);
}
