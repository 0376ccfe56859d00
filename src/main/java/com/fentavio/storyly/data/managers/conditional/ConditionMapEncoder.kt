/*
 * Encodes every condition value and stores the result, under the same keys, as a mutable map in
 * the shared reference.
 */
package com.fentavio.storyly.data.managers.conditional

import kotlin.jvm.internal.Ref

import o.ConditionValue

internal class ConditionMapEncoder(
    @JvmField val resultRef: Ref.ObjectRef<Map<String, ConditionValue>>,
) : (Map<String, ConditionValue>) -> Unit {

    override fun invoke(conditionMap: Map<String, ConditionValue>) {
        // Replaces whatever the reference held, without merging.
        resultRef.element = conditionMap.entries
            .associate { it.key to it.value.encode() }
            .toMutableMap()
    }
}
