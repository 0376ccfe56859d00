package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.FilterValues
import com.app.dream11.core.service.graphql.api.type.MatchSection
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Parameters wrapped in Input are optional variables; the plain ones are required on every
 * request.
 */
public data class ShmeUpcomingMatchesQuery(
  public val slug: String,
  public val wlsId: Int,
  public val pageCount: Int,
  public val excludedTourIdsForPromotionalTourMatches: Input<List<Int>?>,
  public val filterValues: Input<List<FilterValues>?>,
  public val filterFetch: Input<Boolean>,
  public val personalizedVariant: Input<String?>,
  public val matchSection: MatchSection,
  public val page: Int,
  public val showCustomMatches: Input<Boolean?>,
  public val shouldShowMarqueePlayers: Input<Boolean?>,
  public val pageSize: Input<Int>,
  public val excludedTourIdsForSuggestedTourMatches: Input<List<Int>?>,
  public val shouldShowSuggestedTours: Input<Boolean?>
) : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
  /**
   * Identifies this operation and is tied to the exact query text, so it must be replaced whenever
   * the selected fields or variables change.
   */
  public override fun operationId(): String =
      "46d5b251a562206089936b68b60be7c4fa9016402a3b89ca56bdd9336bf3618a"

  /**
   * The query's data type and its wrapped type are the same, so the parsed data is returned
   * unchanged.
   */
  public override fun wrapData(data: Data?): Data? = data

  public data class Amount(
    public val __typename: String = "Currency",
    public val amount: Double,
    public val code: String,
    public val symbol: String
  ) {
    public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@Amount.__typename)
        writer.writeDouble(RESPONSE_FIELDS[1], this@Amount.amount)
        writer.writeString(RESPONSE_FIELDS[2], this@Amount.code)
        writer.writeString(RESPONSE_FIELDS[3], this@Amount.symbol)
      }
    }

    public companion object {
      /**
       * Every field is declared non-nullable, and marshal and invoke address them by index, so
       * this order must stay in step with both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null),
          ResponseField.forString("code", "code", null, false, null),
          ResponseField.forString("symbol", "symbol", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): Amount {
        // The !! makes parsing fail fast with a NullPointerException when the response has null or
        // is missing any of these fields.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val amount = reader.readDouble(RESPONSE_FIELDS[1])!!
        val code = reader.readString(RESPONSE_FIELDS[2])!!
        val symbol = reader.readString(RESPONSE_FIELDS[3])!!
        return Amount(__typename, amount, code, symbol)
      }

      /**
       * This delegates to invoke, so both parsing paths share the same null checks.
       */
      public fun Mapper(): ResponseFieldMapper<Amount> = ResponseFieldMapper.invoke { reader ->
        Amount(reader)
      }
    }
  }

  public data class Artwork(
    public val __typename: String = "Artwork",
    public val src: String
  ) {
    public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@Artwork.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Artwork.src)
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): Artwork {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Artwork(__typename, src)
      }

      public fun Mapper(): ResponseFieldMapper<Artwork> = ResponseFieldMapper.invoke { reader ->
        Artwork(reader)
      }
    }
  }

  /**
   * Artwork1 has the same fields and default typename as Artwork but is a separate class, so
   * values of one cannot be passed where the other is expected.
   */
  public data class Artwork1(
    public val __typename: String = "Artwork",
    public val src: String
  ) {
    public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@Artwork1.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Artwork1.src)
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): Artwork1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Artwork1(__typename, src)
      }

      public fun Mapper(): ResponseFieldMapper<Artwork1> = ResponseFieldMapper.invoke { reader ->
        Artwork1(reader)
      }
    }
  }
}
