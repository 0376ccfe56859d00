package o;

import android.content.Context;

/**
 * What o/ProxyOpFactory makes: it holds the context and the two dependencies it is made with (no
 * file tells more of it).
 */
public final class instantiateReceiverCompat {
    final Context context;
    final setLightColor first;
    final setLightColor second;

    public instantiateReceiverCompat(Context context, setLightColor first, setLightColor second) {
        this.context = context;
        this.first = first;
        this.second = second;
    }
}
