/*
 * Suspending extension that overwrites the manager's stored processing state with the given value.
 */
package com.fentavio.storyly.data.managers.processing

import o.ProcessingState
import o.StoryManager

internal suspend fun StoryManager.storeProperty(value: ProcessingState) {
    storedValue = value
}
