// Stand-in for the com.drake serialize library (not served): a property whose value is computed
// by a block on its first read and kept; writing it replaces the kept value.
package com.drake.serialize.delegate

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun <T, V> T.lazyField(block: T.(property: KProperty<*>) -> V): ReadWriteProperty<T, V> =
    object : ReadWriteProperty<T, V> {
        private var value: Any? = Unset

        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: T, property: KProperty<*>): V = synchronized(this) {
            if (value === Unset) value = thisRef.block(property)
            value as V
        }

        override fun setValue(thisRef: T, property: KProperty<*>, value: V) = synchronized(this) {
            this.value = value
        }
    }

private object Unset
