/*
 * Interface joining TypeclassInstance and SequenceInstance, with an empty Defaults class.
 */
package common

interface SequenceRepeater : TypeclassInstance<Any?>, SequenceInstance {
    class Defaults
}
