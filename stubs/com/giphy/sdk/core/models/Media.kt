// Stand-in for the Giphy SDK (not served here, and its GIF search is Giphy's server, which can't be
// had): a GIF or sticker that the grids give, by its id, with its kind and its renditions, and a
// video's renditions (o/MediaUtils picks one).
package com.giphy.sdk.core.models

import android.os.Parcel
import android.os.Parcelable
import com.giphy.sdk.core.models.enums.MediaType

class Media(val id: String, val type: MediaType? = null, val images: Images = Images(), val video: Video? = null)

/** A media's image renditions. */
class Images(val original: Image? = null, val preview: Image? = null, val fixedWidth: Image? = null)

/** One rendition: its size and the URL of its GIF (parcelable, as the SDK's renditions are). */
class Image(val height: Int = 0, val width: Int = 0, val gifUrl: String? = null) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(height); dest.writeInt(width); dest.writeString(gifUrl)
    }
}

/** A media's video and its renditions. */
class Video(val assets: Assets? = null)

class Assets(val source: Asset? = null, val size360p: Asset? = null, val size480p: Asset? = null,
             val size720p: Asset? = null, val size1080p: Asset? = null)

/** One video rendition: its size and URL. */
class Asset(val width: Int = 0, val height: Int = 0, val url: String? = null) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(width); dest.writeInt(height); dest.writeString(url)
    }
}
