/*
 * Exposes the audio, video and text tracks of a media3 ExoPlayer as string-keyed maps and steers
 * which ones play by writing parameters to a DefaultTrackSelector created in the constructor. Each
 * choice arrives as a type string plus a value and is stored in a field pair. overrideTrack then
 * turns it into either a renderer disable or a selection override, and reapplyTrackSelections
 * replays the stored pairs. Bitrate settings are kept separately and applied only to the video
 * renderer by updateBitRate. Nothing takes effect until attachPlayer has been called and the
 * selector has mapped track info, because the renderer lookup needs both.
 */
package player

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.accessibility.CaptioningManager

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.ExoTrackSelection

import com.alneren.video.base.ExoPlayerConfig
import o.GravityTrackSelection as CustomTrackSelection
import android.text.TextUtils as StringUtil

import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.Locale

class ExoTrackHandler(
    private val context: Context,
    trackListener: CustomTrackSelection.SelectionListener,
    config: ExoPlayerConfig,
    private val logger: TrackLogger,
) {
    /**
     * Created once in init with the CustomTrackSelection factory; every track and bitrate change
     * in this class goes through its parameters.
     */
    val trackSelector: DefaultTrackSelector

    /**
     * Set once by attachPlayer. Until then getRendererIndex reports no renderer, so every setter
     * does nothing and every track getter returns an empty list.
     */
    private var player: ExoPlayer? = null
    /**
     * Last requested audio choice. overrideTrack treats an empty type as "default", so these
     * initial empty values replay as the default selection.
     */
    private var audioType: String = ""
    private var audioValue: Any = ""
    private var videoType: String = ""
    private var videoValue: Any = ""
    private var textSelectionType: String = ""
    private var textSelectionValue: Any = ""
    /**
     * Upper video bitrate limit, where 0 means no limit; it can be read from outside but changes
     * only through setBitrateRange.
     */
    var maxBitrate = 0
        private set
    private var minBitrate = 0
    /**
     * Target video bitrate. When it is 0 there is no target, and only the min/max range applies.
     */
    private var bitRate = 0
    private val trackSelectionFactory: CustomTrackSelection.TrackSelectionFactory =
        CustomTrackSelection.TrackSelectionFactory(config, trackListener)

    init {
        trackSelector = DefaultTrackSelector(
            context.applicationContext,
            trackSelectionFactory as ExoTrackSelection.Factory,
        )
        setBitrateRange(minBitrate, maxBitrate)
    }

    /**
     * Only the first player is kept, and later calls return without replacing it. The bitrate
     * update still returns early if the selector has no mapped track info yet.
     */
    fun attachPlayer(exoPlayer: ExoPlayer) {
        if (player != null) return
        player = exoPlayer
        updateBitRate()
    }

    /**
     * One map per audio track group, built from the group's first format only. The list is empty
     * when there is no player, no mapping or no audio renderer.
     */
    val audioTracks: ArrayList<Map<String, Any?>>
        get() {
            val audioTracks = ArrayList<Map<String, Any?>>()
            val trackGroups = getRendererTrackGroups(RENDERER_TYPE_AUDIO) ?: return audioTracks
            for (i in 0 until trackGroups.length) {
                val trackFormat = trackGroups[i].getFormat(0)
                audioTracks.add(audioFormatMap(trackFormat))
            }
            return audioTracks
        }
    val videoTracks: List<Map<String, Any?>>
        get() {
            // Keyed by height, so formats of equal height collapse to one entry, the last one
            // seen. Unknown heights are stored as 0 and share that key, and the returned order
            // follows the HashMap rather than the stream.
            val videoTracksByHeight = HashMap<Int, Map<String, Any?>>()
            val trackGroups = getRendererTrackGroups(RENDERER_TYPE_VIDEO) ?: return videoTracksByHeight.values.toList()
            for (i in 0 until trackGroups.length) {
                val trackGroup = trackGroups[i]
                for (j in 0 until trackGroup.length) {
                    val trackFormat = trackGroup.getFormat(j)
                    val trackMap = videoFormatMap(trackFormat)
                    videoTracksByHeight[trackMap["height"] as Int] = trackMap
                }
            }
            return videoTracksByHeight.values.toList()
        }
    val textTracks: ArrayList<Map<String, Any?>>
        get() {
            val textTracks = ArrayList<Map<String, Any?>>()
            // Like audioTracks, this yields one map per group, taken from its first format.
            val trackGroups = getRendererTrackGroups(RENDERER_TYPE_TEXT) ?: return textTracks
            for (i in 0 until trackGroups.length) {
                val trackFormat = trackGroups[i].getFormat(0)
                textTracks.add(textFormatMap(trackFormat))
            }
            return textTracks
        }

    /**
     * Returns the first renderer whose type equals renderType and that has at least one mapped
     * track group. It returns -1 when no player is attached, the selector has no mapped info, or
     * no renderer matches.
     */
    private fun getRendererIndex(renderType: Int): Int {
        if (player != null && trackSelector.currentMappedTrackInfo != null) {
            val selector = trackSelector
            for (i in 0 until player!!.rendererCount) {
                val trackGroupArray = selector.currentMappedTrackInfo!!.getTrackGroups(i)
                if (trackGroupArray.length == 0) continue
                if (player!!.getRendererType(i) == renderType) {
                    return i
                }
            }
        }
        return RENDERER_UNAVAILABLE
    }

    private fun getRendererTrackGroups(renderType: Int): TrackGroupArray? {
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo ?: return null
        val rendererIndex = getRendererIndex(renderType)
        return if (rendererIndex != RENDERER_UNAVAILABLE) mappedTrackInfo.getTrackGroups(rendererIndex) else null
    }

    /**
     * Replays the stored audio, video and text choices in that order, each rebuilt against the
     * current mapped track info. After reset, each one replays as the default choice.
     */
    fun reapplyTrackSelections() {
        setAudioTrack(audioType, audioValue)
        setVideoTrack(videoType, videoValue)
        setTextTrack(textSelectionType, textSelectionValue)
    }

    /** A new video starts with the default choice of each type (com.alneren.video.players.FCBaseExoPlayerView). */
    fun reset() {
        audioType = ""
        audioValue = ""
        videoType = ""
        videoValue = ""
        textSelectionType = ""
        textSelectionValue = ""
    }

    /**
     * The choice is stored before overriding, so it is kept for reapplyTrackSelections even when
     * overrideTrack returns early because no mapping exists yet.
     */
    fun setVideoTrack(type: String, value: Any) {
        videoType = type
        videoValue = value
        overrideTrack(RENDERER_TYPE_VIDEO, type, value)
    }

    fun setAudioTrack(type: String, value: Any) {
        audioType = type
        audioValue = value
        overrideTrack(RENDERER_TYPE_AUDIO, type, value)
    }

    fun setTextTrack(type: String, value: Any) {
        textSelectionType = type
        textSelectionValue = value
        overrideTrack(RENDERER_TYPE_TEXT, type, value)
    }

    /**
     * Resolves the type string to a track group and the track indices within it. It then either
     * sets a selection override with the renderer enabled, or disables the renderer. "language"
     * and "title" expect a String value, and "index" and "resolution" expect an Int; a value of
     * another class makes the cast throw ClassCastException.
     */
    private fun overrideTrack(rendererType: Int, type: String, value: Any) {
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo ?: return
        val rendererIndex = getRendererIndex(rendererType)
        if (rendererIndex == RENDERER_UNAVAILABLE) return

        val groupArray = mappedTrackInfo.getTrackGroups(rendererIndex)
        var group = RENDERER_UNAVAILABLE
        // Non-video overrides select only track 0 of the chosen group, unless the resolution
        // branch replaces that index.
        var tracks = intArrayOf(0)
        val selectionType = if (TextUtils.isEmpty(type)) AUTO_TRACK_TYPE else type
        val disabled = true
        // This disabled variant is built up front but applied only for "disabled" or when no group
        // is found. For example, a "language" request that matches no audio track turns the audio
        // renderer off.
        var parametersBuilder = trackSelector.parameters.buildUpon()
        parametersBuilder = parametersBuilder.setRendererDisabled(rendererIndex, disabled)
        val selectionParameters = parametersBuilder.build()

        if (selectionType == DISABLE_TRACK_TYPE) {
            trackSelector.setParameters(selectionParameters)
            return
        } else if (selectionType == LANGUAGE_TYPE) {
            for (i in 0 until groupArray.length) {
                val trackFormat = groupArray[i].getFormat(0)
                // Compares the first format's language exactly, so "en" does not match "eng"; the
                // first matching group wins.
                if (trackFormat.language != null && trackFormat.language == value as String) {
                    group = i
                    break
                }
            }
        } else if (selectionType == TITLE_TYPE) {
            for (i in 0 until groupArray.length) {
                val trackFormat = groupArray[i].getFormat(0)
                if (trackFormat.id != null && trackFormat.id == value as String) {
                    group = i
                    break
                }
            }
        } else if (selectionType == INDEX_TYPE) {
            // The value is a group position, not a track position. A value not below the group
            // count leaves the group unset.
            val indexValue = value as Int
            if (indexValue < groupArray.length) {
                group = indexValue
            }
        } else if (selectionType == RESOLUTION_TYPE) {
            // Every format of every group is checked against the height, and within a group the
            // first matching track is taken. The break leaves only the inner loop, so a match in a
            // later group replaces an earlier one.
            val resolution = value as Int
            for (i in 0 until groupArray.length) {
                val trackGroup = groupArray[i]
                for (j in 0 until trackGroup.length) {
                    val trackFormat = trackGroup.getFormat(j)
                    if (trackFormat.height == resolution) {
                        group = i
                        tracks[0] = j
                        break
                    }
                }
            }
        } else if (rendererType == RENDERER_TYPE_TEXT) {
            val captioningManager = context.getSystemService(Context.CAPTIONING_SERVICE) as CaptioningManager
            if (captioningManager.isEnabled) {
                group = findLocaleTrackIndex(groupArray)
            }
        } else if (rendererType == RENDERER_TYPE_AUDIO) {
            // The audio default finds a group whenever one exists, because findLocaleTrackIndex
            // falls back to 0.
            group = findLocaleTrackIndex(groupArray)
        }

        // Video is never disabled by a failed match. It falls back to every track of group 0; for
        // example, a group of 4 tracks gives indices [0, 1, 2, 3], leaving the choice among them
        // to the selector.
        if (group == RENDERER_UNAVAILABLE && rendererType == RENDERER_TYPE_VIDEO && groupArray.length != 0) {
            group = 0
            val trackGroup = groupArray[0]
            tracks = IntArray(trackGroup.length)
            for (i in 0 until trackGroup.length) {
                tracks[i] = i
            }
        }

        if (group == RENDERER_UNAVAILABLE) {
            trackSelector.setParameters(selectionParameters)
            return
        }

        // Re-reads trackSelector.parameters rather than reusing the disabled variant. The result
        // enables the renderer and replaces any earlier override for this renderer and group
        // array.
        var newTrackSelectionParameters =
            trackSelector.parameters.buildUpon()
                .setRendererDisabled(rendererIndex, false)
                .setSelectionOverride(
                    rendererIndex,
                    groupArray,
                    DefaultTrackSelector.SelectionOverride(group, *Arrays.copyOf(tracks, tracks.size)),
                ).build()
        trackSelector.setParameters(newTrackSelectionParameters)
    }

    /**
     * Applies only when either bound changes; 0 for a bound means unbounded.
     */
    fun setBitrateRange(minBitrate: Int, maxBitrate: Int) {
        if (this.maxBitrate == maxBitrate && this.minBitrate == minBitrate) return
        this.minBitrate = minBitrate
        this.maxBitrate = maxBitrate
        updateBitRate()
    }

    fun setBitRate(bitrate: Int) {
        if (bitRate != bitrate) {
            bitRate = bitrate
            updateBitRate()
        }
    }

    /**
     * Applies the bitrate fields to the video renderer. With bitRate 0 it sets only the min/max
     * limits and clears the video overrides. Otherwise it removes the limits and pins one track
     * through an override. It returns without change if there is no mapped info, no player or no
     * video renderer.
     */
    fun updateBitRate() {
        logMessage(Log.VERBOSE, "updateBitRate", "bitRate $bitRate minBitrate $minBitrate maxBitrate $maxBitrate")
        val selector = trackSelector
        val info = selector.currentMappedTrackInfo ?: return
        if (player == null) return
        val rendererIndex = getRendererIndex(RENDERER_TYPE_VIDEO)
        if (rendererIndex == RENDERER_UNAVAILABLE) return

        if (bitRate == NO_BIT_RATE_LIMIT) {
            // Each limit is widened by one: min 500000 and max 2000000 become 499999 and 2000001.
            // A limit of 0 maps to the end of the Int range.
            selector.setParameters(
                selector.buildUponParameters()
                    .setMinVideoBitrate(if (minBitrate == NO_BIT_RATE_LIMIT) Int.MIN_VALUE else minBitrate - 1)
                    .setMaxVideoBitrate(if (maxBitrate == NO_BIT_RATE_LIMIT) Int.MAX_VALUE else maxBitrate + 1)
                    .clearSelectionOverrides(rendererIndex),
            )
            return
        }

        // The limits are lifted first, so no range from an earlier call remains alongside the
        // single-track override set below.
        selector.setParameters(
            selector.buildUponParameters().setMinVideoBitrate(Int.MIN_VALUE)
                .setMaxVideoBitrate(Int.MAX_VALUE),
        )

        val trackGroupArray = info.getTrackGroups(rendererIndex)
        var maxValidTrackGroup = RENDERER_UNAVAILABLE
        var maxValidTrackIndex = RENDERER_UNAVAILABLE
        var maxValidBitrate = -1
        // Picks the highest supported bitrate not above bitRate, or the lowest one if none fits.
        for (i in 0 until trackGroupArray.length) {
            val trackGroup = trackGroupArray[i]
            for (j in 0 until trackGroup.length) {
                val trackFormat = trackGroup.getFormat(j)
                // Worked example: bitRate is 2,000,000 and the handled tracks come in the order
                // 3M, 1M, 1.5M, 2.5M. 3M is taken first, and since it is above the target, any
                // lower track replaces it, so 1M is taken. The best is now below target, so only
                // tracks above 1M and at most 2M qualify: 1.5M is taken and 2.5M is rejected. Only
                // formats reported as FORMAT_HANDLED count.
                val isAboveBitRate = maxValidBitrate > bitRate
                if (info.getTrackSupport(rendererIndex, i, j) == C.FORMAT_HANDLED &&
                    (
                        maxValidBitrate == -1 || (
                            if (isAboveBitRate) trackFormat.bitrate < maxValidBitrate else maxValidBitrate + 1 <= trackFormat.bitrate && trackFormat.bitrate <= bitRate
                            )
                        )
                ) {
                    maxValidTrackGroup = i
                    maxValidBitrate = trackFormat.bitrate
                    maxValidTrackIndex = j
                }
            }
        }
        // With no handled video track, the limits stay lifted and no override is set.
        if (maxValidTrackGroup == RENDERER_UNAVAILABLE || maxValidTrackIndex == RENDERER_UNAVAILABLE) return

        trackSelector.setParameters(
            trackSelector.buildUponParameters().setSelectionOverride(
                rendererIndex,
                trackGroupArray,
                DefaultTrackSelector.SelectionOverride(maxValidTrackGroup, maxValidTrackIndex),
            ),
        )
    }

    /**
     * Every entry carries the "ExoTrackHandler" tag, with the method name prefixed to the message.
     */
    fun logMessage(priority: Int, methodName: String, message: String?) {
        logger.log(priority, "ExoTrackHandler", "$methodName $message")
    }

    companion object {
        /**
         * The title comes from the format id. The bitrate is shown in Mbps with two decimals, so
         * 1,500,000 becomes "1.50Mbps", and an unknown bitrate (-1) becomes "".
         */
        private fun audioFormatMap(format: Format): Map<String, Any?> {
            val tracksMap = HashMap<String, Any?>()
            tracksMap["title"] = if (format.id != null) format.id else ""
            tracksMap["type"] = format.sampleMimeType
            tracksMap["language"] = if (format.language != null) format.language else ""
            tracksMap["bitrate"] = if (format.bitrate == -1) "" else String.format(Locale.US, "%.2fMbps", format.bitrate / 1000000f)
            return tracksMap
        }

        /**
         * Unknown (-1) width, height and bitrate become 0, and missing codecs or id become "".
         * videoTracks relies on height always being an Int here.
         */
        private fun videoFormatMap(trackFormat: Format): Map<String, Any?> {
            val tracksMap = HashMap<String, Any?>()
            tracksMap["width"] = if (trackFormat.width == -1) 0 else trackFormat.width
            tracksMap["height"] = if (trackFormat.height == -1) 0 else trackFormat.height
            tracksMap["bitrate"] = if (trackFormat.bitrate != -1) trackFormat.bitrate else 0
            tracksMap["codecs"] = if (StringUtil.isEmpty(trackFormat.codecs)) "" else trackFormat.codecs!!
            tracksMap["trackId"] = if (StringUtil.isEmpty(trackFormat.id)) "" else trackFormat.id!!
            return tracksMap
        }

        /**
         * Null or empty id, MIME type and language all become "".
         */
        private fun textFormatMap(format: Format): Map<String, Any?> {
            val tracksMap = HashMap<String, Any?>()
            tracksMap["title"] = if (StringUtil.isEmpty(format.id)) "" else format.id!!
            tracksMap["type"] = if (StringUtil.isEmpty(format.sampleMimeType)) "" else format.sampleMimeType!!
            tracksMap["language"] = if (StringUtil.isEmpty(format.language)) "" else format.language!!
            return tracksMap
        }

        /**
         * Returns the first group whose first format's language equals the default locale's two-
         * or three-letter code, such as "en" or "eng". It falls back to 0 when nothing matches and
         * returns -1 only for an empty array.
         */
        private fun findLocaleTrackIndex(groupArray: TrackGroupArray): Int {
            var group = RENDERER_UNAVAILABLE
            if (groupArray.length == 0) return group
            val languageCode = Locale.getDefault().language
            val isO3Code = Locale.getDefault().isO3Language
            group = 0
            for (i in 0 until groupArray.length) {
                val trackGroup = groupArray[i]
                val trackFormat = trackGroup.getFormat(0)
                if (trackFormat.language != null &&
                    (trackFormat.language == languageCode || trackFormat.language == isO3Code)
                ) {
                    group = i
                    break
                }
            }
            return group
        }

        @JvmStatic
        fun putSelectedTrackData(
            trackGroup: TrackGroup,
            trackFormat: Format,
            eventData: MutableMap<String, Any?>,
        ) {
            // Group id and type are always written. A format map is added under a type-specific
            // key only for audio, video and text; other types get just these two fields.
            eventData["trackGroupId"] = trackGroup.id
            eventData["trackGroupType"] = trackGroup.type
            when (trackGroup.type) {
                C.TRACK_TYPE_AUDIO -> eventData["selectedAudioTrack"] = audioFormatMap(trackFormat)
                C.TRACK_TYPE_VIDEO -> eventData["selectedVideoTrack"] = videoFormatMap(trackFormat)
                C.TRACK_TYPE_TEXT -> eventData["selectedTextTrack"] = textFormatMap(trackFormat)
            }
        }

        // Performs no checks on the given tracks.
        @JvmStatic
        fun validateTracks(tracks: ArrayList<Map<String, Any?>>) {}
        /**
         * Compared against player.getRendererType, which reports these same C.TRACK_TYPE_* values.
         */
        private val RENDERER_TYPE_VIDEO: Int = C.TRACK_TYPE_VIDEO
        private val RENDERER_TYPE_AUDIO: Int = C.TRACK_TYPE_AUDIO
        private val RENDERER_TYPE_TEXT: Int = C.TRACK_TYPE_TEXT
        /**
         * Shared sentinel for "no renderer", "no group" and "no track" results.
         */
        private const val RENDERER_UNAVAILABLE = -1
        /**
         * These are the type strings callers pass to the setters; matching is exact and
         * case-sensitive.
         */
        private const val AUTO_TRACK_TYPE = "default"
        private const val DISABLE_TRACK_TYPE = "disabled"
        private const val LANGUAGE_TYPE = "language"
        private const val TITLE_TYPE = "title"
        private const val INDEX_TYPE = "index"
        private const val RESOLUTION_TYPE = "resolution"
        /**
         * A bitrate, min or max of 0 means no limit or target.
         */
        private const val NO_BIT_RATE_LIMIT = 0
    }
}
