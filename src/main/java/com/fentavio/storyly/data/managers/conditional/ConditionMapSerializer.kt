/*
 * Callback that replaces the element of the shared ObjectRef with a new mutable map holding each
 * incoming key paired with the result of toValue() on its value.
 */
package com.fentavio.storyly.data.managers.conditional

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import o.ConditionValue

class ConditionMapSerializer(@JvmField val conditionRef: Ref.ObjectRef<Map<String, ConditionValue>>) : Lambda<Unit>(1), Function1<Map<String, ConditionValue>, Unit> {
    override fun invoke(conditionMap: Map<String, ConditionValue>) {
        // Stores a copy of every condition value under its key
        conditionRef.element = conditionMap.entries.associate { (key, value) ->
            key to value.toValue()
        }.toMutableMap()
    }
}
