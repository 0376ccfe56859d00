package o

/** What `app.Noop` (app/EmptyBlocks.kt) takes and ignores; no member of it is called. */
interface hasCollapsibleActionView
