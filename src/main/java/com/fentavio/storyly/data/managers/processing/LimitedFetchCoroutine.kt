/*
 * Suspending shortcut that applies an item limit through the manager's processor.
 */
package com.fentavio.storyly.data.managers.processing

import o.ItemLimit
import o.StoryManager

internal suspend fun StoryManager.fetchLimited(limit: ItemLimit) =
    processor().applyLimit(limit)
