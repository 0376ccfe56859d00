// Stand-in for the Giphy SDK (not served here, and its GIF search is Giphy's server, which can't be
// had): a GIF or sticker that the grids give, by its id.
package com.giphy.sdk.core.models

class Media(val id: String)
