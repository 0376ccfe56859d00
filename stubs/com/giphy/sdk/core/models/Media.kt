// Stand-in for the Giphy SDK (not served here, and its GIF search is Giphy's server, which can't be
// had): a GIF or sticker that the grids give, by its id, with its kind and its renditions.
package com.giphy.sdk.core.models

import com.giphy.sdk.core.models.enums.MediaType

class Media(val id: String, val type: MediaType? = null, val images: Images = Images())

/** A media's renditions; only the original one is read. */
class Images(val original: Image? = null)

/** One rendition: its size and the URL of its GIF. */
class Image(val height: Int = 0, val width: Int = 0, val gifUrl: String? = null)
