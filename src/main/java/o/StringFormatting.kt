package o

import java.util.Locale

/** Trims, lowercases and splits on single spaces, then rejoins with each word passed through [capitalizeWord]. */
fun String.normalizeWords(): String {
    // Runs of spaces split into empty words, so rejoining keeps the original spacing.
    val normalizedString = this.trim().lowercase(Locale.getDefault()).split(" ").joinToString(" ") {
        it.capitalizeWord().toString()
    }
    return normalizedString
}

/** Uppercases the first non-whitespace character of each sentence and lowercases the rest. */
fun String.toTitleCase(): String {
    var capitalize = true
    val builder = StringBuilder(this)
    for (idx in builder.indices) {
        if (capitalize && !Character.isWhitespace(builder[idx])) {
            builder[idx] = builder[idx].uppercaseChar()
        } else if (!capitalize && !Character.isWhitespace(builder[idx])) {
            builder[idx] = builder[idx].lowercaseChar()
        }
        // Capitalizing stays on across whitespace after a period, so "hi. THERE" becomes "Hi.
        // There"; any other non-whitespace character turns it off.
        capitalize = (builder[idx] == '.' || capitalize && Character.isWhitespace(builder[idx]))
    }
    return builder.toString()
}

/** The word with its first character in title case. */
fun String.capitalizeWord(): String = replaceFirstChar { it.titlecase(Locale.getDefault()) }
