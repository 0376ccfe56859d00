/*
 * Concatenates inner lists in order: [[1,2],[3]] gives [1,2,3].
 */
package com.dream.sports.pluggermodule.base

internal suspend fun flattenToList(items: List<List<Any?>>) = items.flatten()
