package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.Operation as onBackPressed
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as onLaunch
import com.apollographql.apollo.api.OperationName as onRetainNonConfigurationInstance
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

class ShmeUpcomingMatchesQuery(private val slug: String) :
    Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, onBackPressed.Variables> {

    companion object {
        fun getQUERY_DOCUMENT(): String = QUERY_DOCUMENT

        fun getOPERATION_NAME(): onRetainNonConfigurationInstance = OPERATION_NAME
    }

    data class TourInfo(
        val __typename: String = "TourInfo",
        val id: Int,
        val name: String,
        val slug: String,
        val tourTag: TourTag?,
    ) {
        fun marshaller(): onLaunch = object : onLaunch {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], this@TourInfo.__typename)
                writer.writeInt(RESPONSE_FIELDS[1], this@TourInfo.id)
                writer.writeString(RESPONSE_FIELDS[2], this@TourInfo.name)
                writer.writeString(RESPONSE_FIELDS[3], this@TourInfo.slug)
                // tourTag is optional, so a null here reaches the writer as null rather than as a
                // nested marshaller.
                writer.writeObject(RESPONSE_FIELDS[4], this@TourInfo.tourTag?.marshaller())
            }
        }

        companion object {
            /**
             * Marshal and invoke both address fields by index into this array, so reordering or
             * inserting an entry means changing the indices in all three places together.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("slug", "slug", null, false, null),
                ResponseField.forObject("tourTag", "tourTag", null, true, null),
            )

            /**
             * Every field declared non-optional (false) is unwrapped with !!, so a null for any of
             * them throws NullPointerException and no TourInfo is built. Only tourTag may come
             * back null.
             */
            operator fun invoke(reader: onStateChanged): TourInfo {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readInt(RESPONSE_FIELDS[1])!!
                val name = reader.readString(RESPONSE_FIELDS[2])!!
                val slug = reader.readString(RESPONSE_FIELDS[3])!!
                val tourTag = reader.readObject<TourTag>(RESPONSE_FIELDS[4]) { tourTagReader ->
                    TourTag(tourTagReader)
                }
                // __typename comes from the response, so the constructor default applies only when
                // a TourInfo is built directly.
                return TourInfo(__typename, id, name, slug, tourTag)
            }

            /**
             * Mapper only wraps invoke, so both paths share the same null rules.
             */
            fun Mapper(): ResponseFieldMapper<TourInfo> = ResponseFieldMapper.invoke { reader ->
                TourInfo(reader)
            }
        }
    }

    data class TourTag(
        val __typename: String = "TourTag",
        val tag: String,
        val icon: String,
    ) {
        fun marshaller(): onLaunch = object : onLaunch {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], this@TourTag.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this@TourTag.tag)
                writer.writeString(RESPONSE_FIELDS[2], this@TourTag.icon)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("tag", "tag", null, false, null),
                ResponseField.forString("icon", "icon", null, false, null),
            )

            /**
             * As with TourInfo, all three fields are non-optional, so any null aborts with
             * NullPointerException.
             */
            operator fun invoke(reader: onStateChanged): TourTag {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val tag = reader.readString(RESPONSE_FIELDS[1])!!
                val icon = reader.readString(RESPONSE_FIELDS[2])!!
                return TourTag(__typename, tag, icon)
            }

            fun Mapper(): ResponseFieldMapper<TourTag> = ResponseFieldMapper.invoke { reader ->
                TourTag(reader)
            }
        }
    }

    data class WinnerBreakup(
        val __typename: String = "WinnerBreakup",
        val amount: Amount,
        val endRank: Int,
        val prizeDisplayText: String?,
        val startRank: Int,
        val winnerPercent: Double?,
    ) {
        fun marshaller(): onLaunch = object : onLaunch {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], this@WinnerBreakup.__typename)
                writer.writeObject(RESPONSE_FIELDS[1], this@WinnerBreakup.amount.marshaller())
                writer.writeInt(RESPONSE_FIELDS[2], this@WinnerBreakup.endRank)
                writer.writeString(RESPONSE_FIELDS[3], this@WinnerBreakup.prizeDisplayText)
                writer.writeInt(RESPONSE_FIELDS[4], this@WinnerBreakup.startRank)
                writer.writeDouble(RESPONSE_FIELDS[5], this@WinnerBreakup.winnerPercent)
            }
        }

        companion object {
            /**
             * Only prizeDisplayText and winnerPercent are optional here. __typename, amount and
             * both ranks must be present or invoke throws.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("amount", "amount", null, false, null),
                ResponseField.forInt("endRank", "endRank", null, false, null),
                ResponseField.forString("prizeDisplayText", "prizeDisplayText", null, true, null),
                ResponseField.forInt("startRank", "startRank", null, false, null),
                ResponseField.forDouble("winnerPercent", "winnerPercent", null, true, null),
            )

            operator fun invoke(reader: onStateChanged): WinnerBreakup {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // The nested amount is read with its own reader, and the trailing !! rejects a
                // missing amount because the field is declared non-optional.
                val amount = reader.readObject<Amount>(RESPONSE_FIELDS[1]) { amountReader ->
                    Amount(amountReader)
                }!!
                val endRank = reader.readInt(RESPONSE_FIELDS[2])!!
                val prizeDisplayText = reader.readString(RESPONSE_FIELDS[3])
                val startRank = reader.readInt(RESPONSE_FIELDS[4])!!
                // winnerPercent is optional, so it is kept as a nullable Double with no !!.
                val winnerPercent = reader.readDouble(RESPONSE_FIELDS[5])
                return WinnerBreakup(__typename, amount, endRank, prizeDisplayText, startRank, winnerPercent)
            }

            fun Mapper(): ResponseFieldMapper<WinnerBreakup> = ResponseFieldMapper.invoke { reader ->
                WinnerBreakup(reader)
            }
        }
    }
}
