package o

/** An enum constant that stands for a bit flag: its value and the mask it is tested under (FlagMatcher, ListChangeRegistry). */
interface BitFlag {
    val value: Int
    val mask: Int
}
