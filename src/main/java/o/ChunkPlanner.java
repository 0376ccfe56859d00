/*
 * Turns a table of fixed-size sample chunks into a new table in which no piece holds more samples
 * than fit in 8192 bytes. The first pass counts the pieces so the arrays can be sized exactly. The
 * second pass fills them: each piece records its byte offset and size, a start time, and a flag,
 * while the largest size and the total duration are collected along the way.
 */
package o;

import androidx.media3.common.util.Util;

final class ChunkPlanner {

    public static final class Plan {
        public final long[] offsets;
        public final int[] sizes;
        public final int maxSize;
        public final long[] starts;
        public final int[] flags;
        public final long duration;

        private Plan(long[] offsets, int[] sizes, int maxSize, long[] starts, int[] flags, long duration) {
            this.offsets = offsets;
            this.sizes = sizes;
            this.maxSize = maxSize;
            this.starts = starts;
            this.flags = flags;
            this.duration = duration;
        }
    }

    // Splits every chunk into pieces of at most 8192 bytes.
    public static Plan plan(int blockSize, long[] chunkOffsets, int[] chunkSampleCounts,
                            long durationUsPerSample) {

        // Whole samples per piece, rounded down; e.g. blockSize 4 gives 2048 samples, which is
        // exactly 8192 bytes.
        int samplesPerChunk = 8192 / blockSize;

        int newChunks = 0;
        for (int count : chunkSampleCounts) {
            // A chunk of 5000 samples at 2048 per piece gives ceil(5000/2048) = 3 pieces.
            newChunks += Util.ceilDivide(count, samplesPerChunk);
        }

        long[] newOffsets = new long[newChunks];
        int[] newSizes = new int[newChunks];
        long[] newStarts = new long[newChunks];
        int[] newFlags = new int[newChunks];

        int start = 0;
        int idx = 0;
        int maxSize = 0;

        for (int chunkIdx = 0; chunkIdx < chunkSampleCounts.length; chunkIdx++) {
            int samplesInChunk = chunkSampleCounts[chunkIdx];
            // The byte offset restarts at each source chunk's own offset, but start keeps counting
            // samples across all chunks.
            long offset = chunkOffsets[chunkIdx];
            while (samplesInChunk > 0) {
                // For 5000 samples at 2048 per piece this yields 2048, 2048, then 904, so sizes
                // 8192, 8192 and 3616 at offsets +0, +8192 and +16384.
                int sampleCount = Math.min(samplesPerChunk, samplesInChunk);
                newOffsets[idx] = offset;
                newSizes[idx] = sampleCount * blockSize;
                maxSize = Math.max(maxSize, newSizes[idx]);
                // Start time is the number of samples before this piece times the per-sample
                // duration, e.g. 0, 2048d and 4096d.
                newStarts[idx] = start * durationUsPerSample;
                newFlags[idx] = 1;
                offset += newSizes[idx];
                start += sampleCount;
                samplesInChunk -= sampleCount;
                idx++;
            }
        }

        // After the loop start holds the total sample count, so the duration is that count times
        // the per-sample duration.
        return new Plan(newOffsets, newSizes, maxSize, newStarts, newFlags,
                durationUsPerSample * start);
    }
}
