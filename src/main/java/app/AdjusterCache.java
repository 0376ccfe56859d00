package app;

import android.util.SparseArray;

public final class AdjusterCache {
    private final SparseArray<Adjuster> cache = new SparseArray();

    /**
     * One Adjuster is created per id and reused until clear.
     */
    public final Adjuster getOrCreate(int id) {
        Adjuster adjuster = (Adjuster) this.cache.get(id);
        if (adjuster != null) {
            return adjuster;
        }
        // Every new entry starts with this same fixed argument.
        adjuster = new Adjuster(9223372036854775806L);
        this.cache.put(id, adjuster);
        return adjuster;
    }

    public final void clear() {
        this.cache.clear();
    }
}
