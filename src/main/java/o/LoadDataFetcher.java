package o;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

/**
 * A fetcher of one piece of data for an image load (o/AssetPathFetcher): $values starts the load
 * and answers the callback, valueOf cancels, Instrument cleans up, InstrumentAction tells where the
 * data comes from.
 */
public interface LoadDataFetcher<T> {
    void $values(Priority priority, valueOf<? super T> callback);

    void valueOf();

    void Instrument();

    DataSource InstrumentAction();

    /** Gets the fetched data (valueOf) or the error of the load (InstrumentAction). */
    interface valueOf<T> {
        void valueOf(T data);

        void InstrumentAction(Exception e);
    }
}
