package com.fenlaza.pmobile3.extensions

/**
 * Add item to the end of list
 */
fun <T> MutableList<T>.addItem(item: T): MutableList<T> {
    add(item)
    return this
}

/**
 * Add items to the end of list
 */
fun <T> MutableList<T>.addItems(vararg items: T): MutableList<T> {
    addAll(items)
    return this
}

/**
 * Add item to list by index and returning updated list
 */
fun <T> MutableList<T>.addItem(item: T, position: Int): MutableList<T> {
    add(position, item)
    return this
}

/**
 * Add item to list has max element by 10 by position and returning updated list
 */
fun <T> MutableList<T>.addItemMaxTen(item: T, position: Int = 0): MutableList<T> {
    if (size >= 10) {
        removeLast()
    }
    iterator().apply {
        if (hasNext()) {
            next()
        }
    }
    add(position, item)
    return this
}

/**
 * Delete item from list by index and returning updated list
 */
fun <T> MutableList<T>.deleteItem(position: Int): MutableList<T> {
    removeAt(position)
    return this
}

/**
 * Compare items of list
 * @return
 * - true if all elements in argument list contained in this list,
 * this list has same size and null if argument list is null
 * - otherwise false
 */
fun <T> Collection<T>.sameContentWith(collection: Collection<T>?): Boolean? {
    return collection?.let { this.size == collection.size && this.containsAll(collection) }
}
