/*
 * Turns an ItemCollection source into a list result; other sources throw.
 */
package o

internal val PlayableMapper: (ItemSource) -> ItemResult = { rows: ItemSource ->
    ItemResults.fromList((rows as ItemCollection).toList())
}
