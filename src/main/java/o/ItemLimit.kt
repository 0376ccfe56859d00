package o

/** How many items the stories SDK's processor keeps when it applies a limit (LimitedFetchCoroutine). */
class ItemLimit(@JvmField val maxItems: Int)
