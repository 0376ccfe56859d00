package common

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList

/**
 * The chat window's messages in sections (one a day), kept in key order. On screen each section is
 * one header row (its key) followed by its messages, so [size] counts the messages and
 * [extraCount] the header rows.
 */
class SectionedList<K : Comparable<K>, V> {

    /** One section: its key and its messages, oldest first. */
    class Section<K, V>(private val sectionKey: K) {
        @get:JvmName("key")
        val key: K get() = sectionKey

        fun getKey(): K = sectionKey
        val messages: ObservableList<V> = ObservableArrayList()

        fun append(items: List<V>) {
            messages.addAll(items)
        }

        fun prepend(items: List<V>) {
            messages.addAll(0, items)
        }

        /** The section's key and messages. */
        fun getItems(): ObservableList<V> = messages
    }

    val sections: ObservableList<Section<K, V>> = ObservableArrayList()

    @JvmName("sectionList")
    fun getSections(): ObservableList<Section<K, V>> = sections

    /** The section of [key], made empty in its place by key when there is none yet. */
    fun getSection(key: K): Section<K, V> {
        sections.firstOrNull { it.key == key }?.let { return it }
        val section = Section<K, V>(key)
        val index = sections.indexOfFirst { it.key > key }
        if (index < 0) sections.add(section) else sections.add(index, section)
        return section
    }

    /** Takes [item] out of [section]; a section left with no messages goes with its header row. */
    fun removeItem(section: Section<K, V>, item: V) {
        section.messages.remove(item)
        if (section.messages.isEmpty()) {
            sections.remove(section)
        }
    }

    val size: Int get() = sections.sumOf { it.messages.size }

    fun isEmpty(): Boolean = size == 0

    fun isNotEmpty(): Boolean = !isEmpty()

    /** Whether any message is in the list. */
    fun valueOf(): Boolean = isNotEmpty()

    /** The rows that are not messages: a header a section. */
    fun extraCount(): Int = sections.size

    fun getLastItem(): V? = sections.lastOrNull()?.messages?.lastOrNull()

    /** The newest message. */
    @Suppress("UNCHECKED_CAST")
    fun <T> current(): T? = getLastItem() as T?

    fun clear() {
        sections.clear()
    }
}
