package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseWriter as ListWriter
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseReader
import org.jetbrains.annotations.NotNull

class PaymentSectionsQuery : Query<PaymentSectionsQuery.Data, PaymentSectionsQuery.Data, Operation.Variables> {

    companion object

    class Artwork(
        @NotNull
        val __typename: String,
        @NotNull
        val src: String,
        val height: Int?,
        val width: Int?,
        val type: String?
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ListWriter) {
                    // Writes follow the RESPONSE_FIELDS order, and nullable height, width and type
                    // are passed through as null rather than skipped.
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], src)
                    writer.writeInt(RESPONSE_FIELDS[2], height)
                    writer.writeInt(RESPONSE_FIELDS[3], width)
                    writer.writeString(RESPONSE_FIELDS[4], type)
                }
            }
        }

        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            // An Artwork1 with identical values is still unequal here, because the type check
            // fails across the otherwise matching classes.
            if (o !is Artwork) return false

            if (__typename != o.__typename) return false
            if (src != o.src) return false
            if (height != o.height) return false
            if (width != o.width) return false
            if (type != o.type) return false

            return true
        }

        /**
         * Follows the same field order as equals so equal instances always hash alike. Multiplying
         * by 31 can overflow Int, which wraps silently and is harmless for hashing.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + src.hashCode()
            // A null height, width or type contributes 0, so two instances differing only in which
            // of these is null can share a hash while still being unequal.
            result = 31 * result + (height?.hashCode() ?: 0)
            result = 31 * result + (width?.hashCode() ?: 0)
            result = 31 * result + (type?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Artwork(__typename=$__typename, src=$src, height=$height, width=$width, type=$type)"
        }

        companion object {
            /**
             * Builds an Artwork from one response object. The !! on __typename and src throws a
             * NullPointerException if the reader yields null for either, which matches those
             * fields being marked non-optional.
             */
            operator fun invoke(reader: ResponseReader): Artwork {
                return Artwork(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!,
                    reader.readInt(RESPONSE_FIELDS[2]),
                    reader.readInt(RESPONSE_FIELDS[3]),
                    reader.readString(RESPONSE_FIELDS[4])
                )
            }

            /**
             * Each entry's position is the index used by marshal and invoke, so reordering or
             * inserting entries shifts every read and write. The boolean argument is Apollo's
             * optional flag: false for __typename and src, true for the three nullable fields.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null),
                ResponseField.forInt("height", "height", null, true, null),
                ResponseField.forInt("width", "width", null, true, null),
                ResponseField.forString("type", "type", null, true, null)
            )
        }
    }

    class Artwork1(
        @NotNull
        val __typename: String,
        @NotNull
        val src: String,
        val height: Int?,
        val width: Int?,
        val type: String?
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ListWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], src)
                    writer.writeInt(RESPONSE_FIELDS[2], height)
                    writer.writeInt(RESPONSE_FIELDS[3], width)
                    writer.writeString(RESPONSE_FIELDS[4], type)
                }
            }
        }

        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is Artwork1) return false

            if (__typename != o.__typename) return false
            if (src != o.src) return false
            if (height != o.height) return false
            if (width != o.width) return false
            if (type != o.type) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + src.hashCode()
            result = 31 * result + (height?.hashCode() ?: 0)
            result = 31 * result + (width?.hashCode() ?: 0)
            result = 31 * result + (type?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Artwork1(__typename=$__typename, src=$src, height=$height, width=$width, type=$type)"
        }

        companion object {
            /**
             * Throws on a null __typename or src for the same reason as Artwork.invoke.
             */
            operator fun invoke(reader: ResponseReader): Artwork1 {
                return Artwork1(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!,
                    reader.readInt(RESPONSE_FIELDS[2]),
                    reader.readInt(RESPONSE_FIELDS[3]),
                    reader.readString(RESPONSE_FIELDS[4])
                )
            }

            /**
             * Same layout as Artwork.RESPONSE_FIELDS, and the indices in marshal and invoke depend
             * on this order in the same way.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null),
                ResponseField.forInt("height", "height", null, true, null),
                ResponseField.forInt("width", "width", null, true, null),
                ResponseField.forString("type", "type", null, true, null)
            )
        }
    }

    /**
     * Carries only __typename and src, so it reads and writes two fields where Artwork and
     * Artwork1 handle five.
     */
    class Artwork2(
        @NotNull
        val __typename: String,
        @NotNull
        val src: String
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ListWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], src)
                }
            }
        }

        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is Artwork2) return false

            if (__typename != o.__typename) return false
            if (src != o.src) return false

            return true
        }

        /**
         * With __typename "a" (hash 97) and src "b" (hash 98), the result is 31 * 97 + 98 = 3105.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + src.hashCode()
            return result
        }

        override fun toString(): String {
            return "Artwork2(__typename=$__typename, src=$src)"
        }

        companion object {
            /**
             * Both reads are non-optional, so a null from the reader throws here instead of
             * producing an Artwork2 with missing values.
             */
            operator fun invoke(reader: ResponseReader): Artwork2 {
                return Artwork2(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!
                )
            }

            /**
             * Indices 0 and 1 must stay aligned with marshal and invoke.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )
        }
    }

    class Artwork3(
        @NotNull
        val __typename: String,
        @NotNull
        val src: String
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ListWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], src)
                }
            }
        }

        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is Artwork3) return false

            if (__typename != o.__typename) return false
            if (src != o.src) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + src.hashCode()
            return result
        }

        override fun toString(): String {
            return "Artwork3(__typename=$__typename, src=$src)"
        }

        companion object {
            operator fun invoke(reader: ResponseReader): Artwork3 {
                return Artwork3(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!
                )
            }

            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )
        }
    }

}
