/*
 * Exposes a MapBuilder's values as a live mutable collection, not a set, so duplicate values are
 * possible. Reads, iteration, clear and single removal go to the builder; adding always throws.
 * Bulk removal checks mutability before delegating to the inherited implementation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.collections.mapview

import kotlin.collections.builders.MapBuilder

/**
 * 此类是MutableMap<K, V>.values 的对应版本，作为MapBuilder的一部分
 * 执行可变性检查.
 */
internal class MapBuilderValues<V> internal constructor(private val backing: MapBuilder<*, V>) :
    AbstractMutableCollection<V>() {

    override val size: Int
        get() = backing.size

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun iterator(): MutableIterator<V> {
        return backing.valuesIterator()
    }

    override fun contains(element: V): Boolean = backing.containsValue(element)

    override fun clear() {
        backing.clear()
    }

    override fun remove(element: V): Boolean = backing.removeValue(element)

    override fun add(element: V): Boolean {
        /*增删方法，禁止调用！*/
        throw UnsupportedOperationException()
    }
    override fun addAll(elements: Collection<V>): Boolean {
        /*增删方法，禁止调用！*/
        throw UnsupportedOperationException()
    }
    /**
     * The check precedes super so it is applied even if no element ends up removed.
     */
    override fun removeAll(elements: Collection<V>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }
    override fun retainAll(elements: Collection<V>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
}
