package o

/** Whether the text holds something. */
fun hasValue(value: String?): Boolean = !value.isNullOrEmpty()
