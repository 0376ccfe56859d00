/*
 * On each playback tick, stores the position and duration on the current item and, the first time,
 * builds the timeline's metadata segments. It then advances the timeline and notifies the
 * time-update listener. Segments come from a 100-bucket map of which percents of the duration the
 * metadata items' start and end times cover, collapsed into runs.
 */
package com.fentavio.storyly.storylypresenter

import kotlin.math.min

internal class SegmentProgressUpdater(private val storyPresenter: StoryPresenter) : (Long, Long) -> Unit {
    override fun invoke(currentPostionMS: Long, totalDurationMS: Long) {
        storyPresenter.apply {
            this.currentStoryItem()?.currentSeconds = currentPostionMS
            currentStoryItem()?.totalSeconds = totalDurationMS
            val timeline = storyPresenterHint().timeline()
            // The flag stops recomputing on later ticks; it stays false while metadataItems is
            // null, so the build is retried on the next tick.
            if (!timeline.metadataPartsCalculated) {
                val items = timeline.metadataItems
                if (items != null) {
                    // Mark every percent of the duration that is covered by an item
                    val buckets = MutableList(100) { 0 }
                    for (item in items) {
                        val start = item.startTime
                        val end = item.endTime
                        if (start != null && end != null) {
                            val from = (start * 100 / totalDurationMS).toInt()
                            // For example, a duration of 10000 with start 2000 and end 4500 gives
                            // from 20 and to 46, marking buckets 20 to 45; the cap keeps to at or
                            // below 100.
                            val to = min(99, (end * 100 / totalDurationMS).toInt()) + 1
                            for (i in from until to) {
                                buckets[i] = 1
                            }
                        }
                    }
                    // Collapse runs of equal marks into (mark, cumulative end fraction) pairs
                    val parts = ArrayList<Pair<Int, Float>>()
                    var offset = 0f
                    var remaining: List<Int> = buckets
                    while (remaining.isNotEmpty()) {
                        val run = remaining.takeWhile { it == remaining[0] }
                        remaining = remaining.dropWhile { it == remaining[0] }.toList()
                        // Each pair holds the run's mark and the cumulative fraction where the run
                        // ends; runs of 20, 26 and 54 give (0, 0.2), (1, 0.46), (0, 1.0).
                        parts.add(Pair(run[0], run.size / 100f + offset))
                        offset += run.size / 100f
                    }
                    timeline.onMetadataPartsReady(parts)
                    timeline.metadataPartsCalculated = true
                }
            }
            timeline.updateProgress(currentPostionMS)
        }
        storyPresenter.storylyEvents().onTimeUpdate?.onUpdate(currentPostionMS, totalDurationMS)
    }
}
