/*
 * Turns a list of contacts into their numbers, in order.
 */
package o

object ContactNumberExtractor : (List<ContactDisplayOption>) -> List<String> {
    override operator fun invoke(contacts: List<ContactDisplayOption>): List<String> =
        contacts.map { it.number }
}
