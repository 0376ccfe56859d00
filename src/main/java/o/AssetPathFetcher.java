/*
 * Loads a value of type T from an asset path for a data fetcher, with subclasses supplying values
 * to open the asset and Instrument(T) to release it. $values opens the asset and reports either
 * the value or the IOException to the callback. The opened value is kept in data so that the
 * no-argument Instrument can release it later.
 */
package o;

import android.content.res.AssetManager;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.IOException;

public abstract class AssetPathFetcher<T> implements LoadDataFetcher<T> {
    private T data;
    private final AssetManager assetManager;
    private final String assetPath;

    protected abstract void Instrument(T t) throws IOException;

    protected abstract T values(AssetManager assetManager, String str) throws IOException;

    public AssetPathFetcher(AssetManager assetManager2, String assetPath2) {
        this.assetManager = assetManager2;
        this.assetPath = assetPath2;
    }

    @Override
    public void $values(Priority priority, LoadDataFetcher.valueOf<? super T> callback) {
        try {
            T fromAsset = values(this.assetManager, this.assetPath);
            // The value is stored only on success, so a failed open leaves data as it was.
            this.data = fromAsset;
            callback.valueOf(fromAsset);
        } catch (IOException e) {
            Log.isLoggable("AssetPathFetcher", 3);
            callback.InstrumentAction(e);
        }
    }

    @Override
    public void valueOf() {
    }

    @Override
    public void Instrument() {
        T t = this.data;
        // Nothing is released while data is still null, as it is before any successful $values. An
        // IOException thrown while releasing is not passed on.
        if (t != null) {
            try {
                Instrument(t);
            } catch (IOException e) {
            }
        }
    }

    @Override
    public DataSource InstrumentAction() {
        return DataSource.LOCAL;
    }
}
