/*
 * Wraps a backing map builder so its keys act as a mutable set: adds, removes, size, membership
 * and iteration all go to the map. Bulk operations first call the backing map's mutability check
 * and only then run the inherited loops. build() finishes the backing map and returns this set or
 * a shared empty instance. Serialization goes through writeReplace, which succeeds only once the
 * backing map reports it is read-only.
 */
package builders

import java.io.NotSerializableException
import java.io.Serializable

internal class SetBuilder<E>(
    private val backing: MapBuilder<E, *>
) : kotlin.collections.e_2<E>(), MutableSet<E>, Serializable {
    constructor(capacity: Int) : this(MapBuilder<E, Any>(capacity))

    companion object {
        // Shared result that build() hands out for every set that ends up with no elements.
        private val EMPTY: SetBuilder<Nothing> = SetBuilder(MapBuilder.empty())
    }

    // ---------------------------- modification ops ----------------------------

    fun build(): Set<E> {
        // Finishes the backing map first. An empty set still returns EMPTY rather than itself, so
        // the caller gets the shared instance.
        backing.build()
        return if (size > 0) this else EMPTY
    }
    override fun add(element: E): Boolean {
        return backing.addKey(element) >= 0
    }

    override fun addAll(elements: Collection<E>): Boolean {
        // Checks mutability before any element is looked at, so even an empty collection fails on
        // a set that can no longer change.
        backing.checkIsMutable()

        return super.addAll(elements)
    }

    override fun clear() {
        backing.clear()
    }

    override fun remove(element: E): Boolean {
        return backing.removeKey(element) >= 0
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }

    // ---------------------------- query operations ----------------------------

    override val size: Int
        get() = backing.size

    override fun isEmpty(): Boolean {
        return backing.isEmpty()
    }

    override fun contains(element: E): Boolean {
        return backing.containsKey(element)
    }

    override fun iterator(): MutableIterator<E> {
        return backing.keysIterator()
    }

    // -------------------------- serialization ops -----------------------------

    @Throws(NotSerializableException::class)
    private fun writeReplace(): Any {
        // Java serialization calls writeReplace and writes the returned SerializedSet in place of
        // this set. A set whose backing map is not yet read-only throws instead.
        if (backing.isReadOnly())
            return SerializedSet(this, 1)
        throw NotSerializableException("The set cannot be serialized while it is being built.")
    }
}
