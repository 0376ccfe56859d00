/*
 * Declares a cache contract: an instance takes byte payloads with a timeout, is wired to a
 * timestamp adjuster, an extractor output and an ID generator, and is later released. A nested
 * Provider lists the caches by index and creates one for each stream index and Group. Group
 * bundles a format, a name, keyed byte items and a raw payload. IdGenerator hands out sequential
 * IDs, optionally prefixed by a fragment number, and generateNewId must be called before any ID is
 * read.
 */
package app;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.ExtractorOutput;

import android.util.SparseArray;

import androidx.media3.common.ParserException;

import java.util.Collections;
import java.util.List;

public interface IconCache {
    void fetch(ParsableByteArray payload, int timeoutMs) throws ParserException;

    void handle(TimestampAdjuster context, ExtractorOutput output, IdGenerator idGenerator);

    void release();

    interface Provider {
        SparseArray<IconCache> getCaches();

        IconCache create(int streamIndex, Group group);
    }

    final class KeyedBytes {
        public final byte[] data;
        public final String key;

        public KeyedBytes(String key, byte[] data) {
            this.key = key;
            this.data = data;
        }
    }

    final class Group {
        public final int format;
        public final List<KeyedBytes> items;
        public final String name;
        public final byte[] payload;

        public Group(int format, String name, List<KeyedBytes> specificData, byte[] matroskaData) {
            this.format = format;
            this.name = name;
            // A null list becomes an empty list, and any other list is wrapped read-only, so items
            // is never null. The wrapper is a view, so it still reflects later changes to the
            // caller's list.
            this.items = specificData == null ? Collections.emptyList() : Collections.unmodifiableList(specificData);
            this.payload = matroskaData;
        }
    }

    final class IdGenerator {
        private final String prefix;
        private final int initialId;
        private final int step;
        private int currentId;
        private String currentIdString;

        public IdGenerator(int initialId, int step) {
            // Integer.MIN_VALUE stands for "no fragment number" and gives an empty prefix.
            this(Integer.MIN_VALUE, initialId, step);
        }

        public IdGenerator(int fragmentStartNumber, int initialId, int step) {
            // For example, a fragmentStartNumber of 3 gives the prefix "3/".
            this.prefix = fragmentStartNumber != Integer.MIN_VALUE ? fragmentStartNumber + "/" : "";
            this.initialId = initialId;
            this.step = step;
            // Integer.MIN_VALUE also marks "no ID generated yet", and ensureGenerated checks for
            // it.
            currentId = Integer.MIN_VALUE;
            currentIdString = "";
        }

        public void generateNewId() {
            // Example: with initialId 1, step 2 and prefix "3/", successive calls give the IDs 1,
            // 3 and 5 and the strings "3/1", "3/3" and "3/5".
            currentId = currentId == Integer.MIN_VALUE ? initialId : currentId + step;
            currentIdString = prefix + currentId;
        }

        public int getId() {
            ensureGenerated();
            return currentId;
        }

        public String getIdString() {
            ensureGenerated();
            return currentIdString;
        }

        private void ensureGenerated() {
            if (currentId == Integer.MIN_VALUE) {
                throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
            }
        }
    }
}
