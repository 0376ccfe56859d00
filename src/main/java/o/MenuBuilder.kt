package o

/** No-op configuration block for a [setShortcutsVisible]. */
internal val noOpShortcutsInit: setShortcutsVisible.() -> Unit = {}
