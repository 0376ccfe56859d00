/*
 * Feeds the processor the current item list, or an empty list when no state exists, together with
 * the provider's items.
 */
package com.fentavio.storyly.data.managers.processing

import o.ItemListProvider
import o.StoryManager

internal class ItemListUpdateAction(
    @JvmField val manager: StoryManager,
    @JvmField val provider: ItemListProvider,
) : () -> Unit {

    override fun invoke() {
        manager.processor().update(
            manager.itemState.current()
                ?.items
                .orEmpty(),
            provider.provide(),
        )
    }
}
