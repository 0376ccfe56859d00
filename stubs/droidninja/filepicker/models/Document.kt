package droidninja.filepicker.models

/**
 * Stand-in for the file picker library's picked document (the library is not served): a file by its
 * path and its name, which core/DocumentNameComparator sorts by (`Instrument()`, the name's getter
 * as the tree calls it).
 */
class Document(path: String, private val name: String) : BaseFile(path) {
    fun Instrument(): String = name
}
