/*
 * Exposes a MapBuilder's entries as a live mutable set whose reads, iteration, clear and single
 * removals all go straight to the backing builder, so changes show on both sides. Adding entries
 * always throws. Bulk removal calls checkIsMutable first and then runs the inherited algorithm.
 * The file-level suppression lets this code reach MapBuilder, which is internal to the standard
 * library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.collections.mapview

import kotlin.collections.builders.MapBuilder

/**
 * 此类是HashMap<K, V>.entries 的对应版本，作为MapBuilder的一部分
 *
 * 执行可变性检查.
 */
internal class MapBuilderEntries<K, V> internal constructor(private val backing: MapBuilder<K, V>) :
    AbstractEntrySet<Map.Entry<K, V>, K, V>() {

    override val size: Int
        get() = backing.size

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun iterator(): MutableIterator<Map.Entry<K, V>> {
        return backing.entriesIterator()
    }

    override fun containsEntry(noInlineElement: Map.Entry<K, V>): Boolean  = backing.containsEntry(noInlineElement)

    override fun containsAll(elements: Collection<Map.Entry<K, V>>): Boolean {
        return backing.containsAllEntries(elements)
    }

    override fun clear() {
        backing.clear()
    }

    override fun removeEntry(element: Map.Entry<*, *>): Boolean = backing.removeEntry(element)

    override fun add(element: Map.Entry<K, V>): Boolean {
        /*增删方法，禁止调用！*/
        throw UnsupportedOperationException()
    }
    override fun addAll(elements: Collection<Map.Entry<K, V>>): Boolean {
        /*增删方法，禁止调用！*/
        throw UnsupportedOperationException()
    }
    /**
     * The check runs before super so it is applied even when the inherited loop would find nothing
     * to remove, for example when elements is empty.
     */
    override fun removeAll(elements: Collection<Map.Entry<K, V>>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }
    override fun retainAll(elements: Collection<Map.Entry<K, V>>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
}
