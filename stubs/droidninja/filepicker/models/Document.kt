// Stand-in for the file picker library's picked document (the library is not served).
package droidninja.filepicker.models

/**
 * A file by its path and its name, which core/DocumentNameComparator sorts by (`Instrument()`
 * is the name's getter).
 */
class Document(path: String, private val name: String) : BaseFile(path) {
    fun Instrument(): String = name
}
