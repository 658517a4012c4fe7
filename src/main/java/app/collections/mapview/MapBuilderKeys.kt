/*
 * Exposes a MapBuilder's keys as a live mutable set; size, lookup, iteration, clear and single
 * removal delegate to the builder. Adding keys always throws, since a key alone has no value to
 * store. Bulk removal checks mutability before running the inherited algorithm.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.collections.mapview

import kotlin.collections.builders.MapBuilder

/**
 * 此类是MutableMap<K, V>.keys 的对应版本，作为MapBuilder的一部分
 *
 * 执行可变性检查.
 */
internal class MapBuilderKeys<E> internal constructor(private val backing: MapBuilder<E, *>) :
    AbstractMutableSet<E>() {

    override val size: Int
        get() = backing.size

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun iterator(): MutableIterator<E> {
        return backing.keysIterator()
    }

    override fun contains(element: E): Boolean = backing.containsKey(element)

    override fun clear() {
        backing.clear()
    }

    /**
     * removeKey yields an int, and only a non-negative result is reported as a successful removal;
     * any negative result becomes false.
     */
    override fun remove(element: E): Boolean = backing.removeKey(element) >= 0

    override fun add(element: E): Boolean {
        /*增删方法，禁止调用！*/
        throw UnsupportedOperationException()
    }
    override fun addAll(elements: Collection<E>): Boolean {
        /*增删方法，禁止调用！*/
        throw UnsupportedOperationException()
    }
    /**
     * Checked up front so a call with an empty collection still goes through checkIsMutable.
     */
    override fun removeAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }
    override fun retainAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
}
