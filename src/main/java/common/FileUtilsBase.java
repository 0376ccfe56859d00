package common;

/**
 * The base that common/FileWalkExtensions extends: another part of Kotlin's file-utilities facade
 * (FilesKt), whose parts are chained as subclasses; it adds nothing here.
 */
class FileUtilsBase {
}
