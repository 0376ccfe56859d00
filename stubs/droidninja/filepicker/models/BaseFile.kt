// Stand-in for the file picker library's picked file (the library is not served).
package droidninja.filepicker.models

/**
 * A file by its path, the one member that o.FileSelectionAdapter reads to select items by path.
 */
open class BaseFile(open val path: String)
