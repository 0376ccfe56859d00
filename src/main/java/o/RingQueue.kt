/*
 * FIFO circular buffer with power-of-two capacity, starting at 16. Indices wrap through the mask
 * size-1. When an add makes tail reach head, grow doubles the buffer at once, so head==tail always
 * means empty.
 */
package o

internal open class RingQueue<T : Any> {
    private var array = arrayOfNulls<Any?>(16)
    private var head = 0
    private var tail = 0

    fun isEmpty(): Boolean = head == tail

    fun addLast(element: T) {
        array[tail] = element
        tail = (tail + 1) and (array.size - 1)
        if (tail == head) grow()
    }

    @Suppress("UNCHECKED_CAST")
    fun removeFirstOrNull(): T? {
        if (head == tail) return null
        val element = array[head]
        array[head] = null
        head = (head + 1) and (array.size - 1)
        return element as T
    }

    private fun grow() {
        val oldSize = array.size
        val newElements = arrayOfNulls<Any?>(oldSize shl 1)
        // Unrolls in order. With head 5 in 16 slots, slots 5–15 move to 0–10 and slots 0–4 move to
        // 11–15.
        array.copyInto(newElements, 0, head)
        array.copyInto(newElements, array.size - head, 0, head)
        array = newElements
        head = 0
        tail = oldSize
    }
}
