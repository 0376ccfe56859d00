/*
 * Represents a constructed ASN element whose content bytes hold a run of child elements. The
 * children are parsed lazily on first call to items(), by reading a header from the remaining
 * bytes and passing exactly that element's bytes to parseAsnElement. fromList goes the other way
 * and builds the encoding by joining each child's toElement() bytes.
 */
package o

class AsnConstructed(private val tag: AsnTag, private val encoded: AsnBytes, private val logger: AsnLogger) : AsnElement() {

    // Child elements, read one after another from the encoded content
    private val items: List<AsnElement> by lazy {
        ArrayList<AsnElement>().apply {
            var pos = 0
            while (pos < encoded().size()) {
                val rest = encoded().slice(pos, encoded().size())
                readAsnHeader(rest, logger()).let {
                    // totalLength covers the header plus the content, so it both bounds the slice
                    // and moves pos forward. For example, a child with total length 5 at pos 0
                    // moves pos to 5.
                    add(parseAsnElement(rest.slice(0, it.totalLength()), logger()))
                    pos += it.totalLength()
                }
            }
        }
    }

    override fun tag(): AsnTag = tag
    override fun encoded(): AsnBytes = encoded
    fun logger(): AsnLogger = logger
    fun items(): List<AsnElement> = items
    /**
     * Tag number 0x10 prints as SEQUENCE and any other tag prints as SET, with each child on its
     * own line indented by two spaces.
     */
    override fun toString(): String =
        (if (tag().hasNumber(0x10)) "SEQUENCE" else "SET") + " (${items().size} elem)" +
                items().joinToString("\n", "\n") { it.toString() }.prependIndent("  ")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AsnConstructed) return false

        if (tag != other.tag) return false
        if (encoded != other.encoded) return false
        // The logger counts toward equality, so two elements with equal bytes but different
        // loggers are not equal.
        if (logger != other.logger) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tag.hashCode()
        result = 31 * result + encoded.hashCode()
        result = 31 * result + logger.hashCode()
        return result
    }

    companion object {
        fun create(
            tag: AsnTag,
            encoded: AsnBytes,
            logger: AsnLogger,
        ): AsnConstructed {
            return AsnConstructed(tag, encoded, logger)
        }

        fun fromList(
            tag: AsnTag,
            values: List<AsnElement>,
            logger: AsnLogger,
        ): AsnConstructed {
            return AsnConstructed(tag, concatAsnBytes(values.map { it.toElement() }), logger)
        }
    }
}
