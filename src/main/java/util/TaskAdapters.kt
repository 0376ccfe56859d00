/*
 * Declares an empty class with no members.
 */
package util

class TaskAdapters
