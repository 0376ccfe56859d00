// Stand-in for the file picker library's screen orientation choice (the library is not served).
package droidninja.filepicker.utils

/**
 * The orientation its picker screen is locked to.
 */
enum class Orientation {
    PORTRAIT_ONLY,
    LANDSCAPE_ONLY,
    UNSPECIFIED
}
