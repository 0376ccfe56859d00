/*
 * Wraps an ASN.1 element holding certificate extensions, created either from an existing tag and
 * bytes or from extension objects. Building from objects serializes each extension, joins them
 * inside a universal sequence (tag 16) and tags the result context-specific 3.
 */
package o

import com.appmattus.certificatetransparency.internal.utils.asn1.header.TagClass
import com.appmattus.certificatetransparency.internal.utils.asn1.header.TagForm

class CertificateExtensions private constructor(
    override val tag: HeaderTag,
    override val encoded: EncodedBytes,
    val logger: AsnLogger
) : AsnElement() {

    companion object {
        fun create(
            tag: HeaderTag,
            encoded: EncodedBytes,
            logger: AsnLogger
        ): CertificateExtensions {
            return CertificateExtensions(tag, encoded, logger)
        }

        fun fromExtensions(
            extensions: List<CertExtension>,
            logger: AsnLogger = DefaultAsnLogger
        ): CertificateExtensions {
            // The stored encoded value is the whole inner sequence, including its header. The lazy
            // extensions property relies on this when it casts the parsed result to
            // SequenceElement.
            return CertificateExtensions(
                tag = HeaderTag(TagClass.ContextSpecific, TagForm.Constructed, 3, 1),
                encoded = EncodedBytesJoiner.join(
                    extensions.map { it.serialize() }
                ).let { item ->
                    SequenceElement(
                        HeaderTag(TagClass.Universal, TagForm.Constructed, 16, 1),
                        item,
                        logger
                    ).toBytes()
                },
                logger = logger
            )
        }
    }

    // Parsed on first access from the encoded sequence of extension sequences
    val extensions: List<CertExtension> by lazy {
        (AsnParser.parse(encoded, logger) as SequenceElement).values.map {
            CertExtension.fromSequence(it as SequenceElement)
        }
    }

    /**
     * Reading extensions here runs the lazy parse, and the extensions are separated by blank
     * lines.
     */
    override fun toString(): String = extensions.joinToString(separator = "\n\n", transform = { it.toString() })
}
