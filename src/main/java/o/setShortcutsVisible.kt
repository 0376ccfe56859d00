package o

/** The receiver of o.MenuBuilder's configuration block, named there only as a type. */
interface setShortcutsVisible
