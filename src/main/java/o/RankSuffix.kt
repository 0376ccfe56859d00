package o

/**
 * Writes a rank as an English ordinal: 1st, 2nd, 3rd, 4th ... 11th, 12th, 13th, 21st.
 */
object RankSuffix {
  @JvmStatic
  fun format(rank: Int): String {
    val suffix = if (rank % 100 in 11..13) "th" else when (rank % 10) {
      1 -> "st"
      2 -> "nd"
      3 -> "rd"
      else -> "th"
    }
    return "$rank$suffix"
  }
}
