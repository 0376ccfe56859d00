/*
 * Defines a GraphQL query that fetches the group leaderboard band for one chat channel, identified
 * by its URL, and maps the JSON response into nested immutable data classes. The query object
 * supplies the document text, its single variable, the operation name and id, and request-body
 * composition, and it delegates parsing to the Apollo Android runtime. The runtime calls
 * responseFieldMapper(), which starts at Data and descends into GlBandForChannel, then
 * GlPotAmountInfo, then CurrentPot and AmountWon, with each level reading its own RESPONSE_FIELDS
 * in array order. Each marshaller walks the same fields in the same order to write the data back
 * out.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.GlRsStatus
import com.app.dream11.core.service.graphql.api.type.RankChange
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Equality and hashCode come only from channelUrl, because the variables object is declared in the
 * class body rather than in the constructor, so two queries for the same URL compare equal.
 */
public data class ChannelCardDataQuery(
    public val channelUrl: String
) : Query<ChannelCardDataQuery.Data, ChannelCardDataQuery.Data, Operation.Variables> {
  /**
   * This field is excluded from Java serialization. It is a property of the instance, so it always
   * reflects the channelUrl it was built with.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A LinkedHashMap keeps insertion order. The map resolves the "Variable" argument that Data
    // declares for glBandForChannel, so ChannelCardDataQuery("abc") sends channelUrl "abc" as that
    // field's argument.
    public override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
      this["channelUrl"] = this@ChannelCardDataQuery.channelUrl
    }

    // Writes the same single value as valueMap() into the request's variables JSON. A key added to
    // one of these two methods must also be added to the other.
    public override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("channelUrl", this@ChannelCardDataQuery.channelUrl)
    }
  }

  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun variables(): Operation.Variables = variables

  public override fun name(): OperationName = OPERATION_NAME

  public override fun operationId(): String = OPERATION_ID

  /**
   * No transformation takes place, so the parsed Data is returned to callers unchanged.
   */
  public override fun wrapData(data: Data?): Data? = data

  /**
   * This is the entry point the response parser uses to turn the "data" object into Data. Nested
   * objects are read through Data.invoke.
   */
  public override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke { reader ->
     Data.invoke(reader)
  }

  /**
   * All parse overloads end here. The ByteString forms wrap their bytes in an okio Buffer first,
   * and the forms without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  public override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  public override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  public override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  public override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * With these defaults the full query text is sent and automatic persisted queries are off. Only
   * the three-argument overload below lets a caller change either setting.
   */
  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  public override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  public override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * The __typename default is used only when the class is built by hand. Parsing always takes the
   * value from the response.
   */
  public data class CurrentPot(
    public val __typename: String = "Currency",
    public val amount: Double,
    public val symbol: String
  ) {
    // The write order and the indexes into RESPONSE_FIELDS must match the array below. A reordered
    // entry would write a value under the wrong key.
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeDouble(RESPONSE_FIELDS[1], this.amount)
      writer.writeString(RESPONSE_FIELDS[2], this.symbol)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null),
        ResponseField.forString("symbol", "symbol", null, false, null)
      )

      /**
       * All three fields are declared non-null. The !! throws a NullPointerException if the
       * response omits any of them or sends null, and that aborts parsing of the whole response.
       */
      public operator fun invoke(reader: ResponseReader): CurrentPot {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val amount = reader.readDouble(RESPONSE_FIELDS[1])!!
        val symbol = reader.readString(RESPONSE_FIELDS[2])!!
        return CurrentPot(
          __typename = __typename,
          amount = amount,
          symbol = symbol
        )
      }

      public fun Mapper(): ResponseFieldMapper<CurrentPot> = ResponseFieldMapper.invoke { reader ->
         CurrentPot.invoke(reader)
      }
    }
  }

  /**
   * Has the same shape and parsing rules as CurrentPot, but is kept as a separate type because it
   * maps a different field of GlPotAmountInfo.
   */
  public data class AmountWon(
    public val __typename: String = "Currency",
    public val amount: Double,
    public val symbol: String
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeDouble(RESPONSE_FIELDS[1], this.amount)
      writer.writeString(RESPONSE_FIELDS[2], this.symbol)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null),
        ResponseField.forString("symbol", "symbol", null, false, null)
      )

      /**
       * As in CurrentPot, any missing field throws rather than yielding a partial object.
       */
      public operator fun invoke(reader: ResponseReader): AmountWon {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val amount = reader.readDouble(RESPONSE_FIELDS[1])!!
        val symbol = reader.readString(RESPONSE_FIELDS[2])!!
        return AmountWon(
          __typename = __typename,
          amount = amount,
          symbol = symbol
        )
      }

      public fun Mapper(): ResponseFieldMapper<AmountWon> = ResponseFieldMapper.invoke { reader ->
         AmountWon.invoke(reader)
      }
    }
  }

  /**
   * Only __typename is required. Either pot object can be absent on its own.
   */
  public data class GlPotAmountInfo(
    public val __typename: String = "GlAmountInfo",
    public val currentPot: CurrentPot?,
    public val amountWon: AmountWon?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      // When currentPot is null, the safe call passes a null marshaller, so the field is written
      // as null rather than skipped.
      writer.writeObject(RESPONSE_FIELDS[1], this.currentPot?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], this.amountWon?.marshaller())
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("currentPot", "currentPot", null, true, null),
        ResponseField.forObject("amountWon", "amountWon", null, true, null)
      )

      /**
       * readObject returns null for a null or absent object and calls the nested reader only when
       * a value is present.
       */
      public operator fun invoke(reader: ResponseReader): GlPotAmountInfo {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val currentPot = reader.readObject<CurrentPot>(RESPONSE_FIELDS[1]) { reader ->
          CurrentPot.invoke(reader)
        }
        val amountWon = reader.readObject<AmountWon>(RESPONSE_FIELDS[2]) { reader ->
          AmountWon.invoke(reader)
        }
        return GlPotAmountInfo(
          __typename = __typename,
          currentPot = currentPot,
          amountWon = amountWon
        )
      }

      public fun Mapper(): ResponseFieldMapper<GlPotAmountInfo> =
          ResponseFieldMapper.invoke { reader ->
         GlPotAmountInfo.invoke(reader)
      }
    }
  }

  /**
   * Apart from __typename, every field is nullable and no value is enforced.
   */
  public data class GlBandForChannel(
    public val __typename: String = "GroupLeaderBoard",
    public val rank: Int?,
    public val rankChange: RankChange?,
    public val tourName: String?,
    public val tourId: Int?,
    public val rsId: Int?,
    public val incentivisationEnabled: Boolean?,
    public val rsStatus: GlRsStatus?,
    public val glPotAmountInfo: GlPotAmountInfo?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this.rank)
      // The enums go back out as their raw strings, the same form that is read in invoke below.
      writer.writeString(RESPONSE_FIELDS[2], this.rankChange?.rawValue)
      writer.writeString(RESPONSE_FIELDS[3], this.tourName)
      writer.writeInt(RESPONSE_FIELDS[4], this.tourId)
      writer.writeInt(RESPONSE_FIELDS[5], this.rsId)
      writer.writeBoolean(RESPONSE_FIELDS[6], this.incentivisationEnabled)
      writer.writeString(RESPONSE_FIELDS[7], this.rsStatus?.rawValue)
      writer.writeObject(RESPONSE_FIELDS[8], this.glPotAmountInfo?.marshaller())
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("rank", "rank", null, true, null),
        ResponseField.forEnum("rankChange", "rankChange", null, true, null),
        ResponseField.forString("tourName", "tourName", null, true, null),
        ResponseField.forInt("tourId", "tourId", null, true, null),
        ResponseField.forInt("rsId", "rsId", null, true, null),
        ResponseField.forBoolean("incentivisationEnabled", "incentivisationEnabled", null, true,
            null),
        ResponseField.forEnum("rsStatus", "rsStatus", null, true, null),
        ResponseField.forObject("glPotAmountInfo", "glPotAmountInfo", null, true, null)
      )

      /**
       * The fields are read in the same index order as RESPONSE_FIELDS.
       */
      public operator fun invoke(reader: ResponseReader): GlBandForChannel {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val rank = reader.readInt(RESPONSE_FIELDS[1])
        // The enum arrives as a string and is converted by safeValueOf. A JSON null stays null and
        // never reaches the converter.
        val rankChange = reader.readString(RESPONSE_FIELDS[2])?.let { RankChange.Companion.safeValueOf(it) }
        val tourName = reader.readString(RESPONSE_FIELDS[3])
        val tourId = reader.readInt(RESPONSE_FIELDS[4])
        val rsId = reader.readInt(RESPONSE_FIELDS[5])
        val incentivisationEnabled = reader.readBoolean(RESPONSE_FIELDS[6])
        // rsStatus is converted the same way as rankChange, by mapping the raw string through
        // GlRsStatus.safeValueOf.
        val rsStatus = reader.readString(RESPONSE_FIELDS[7])?.let { GlRsStatus.safeValueOf(it) }
        val glPotAmountInfo = reader.readObject<GlPotAmountInfo>(RESPONSE_FIELDS[8]) { reader ->
          GlPotAmountInfo.invoke(reader)
        }
        return GlBandForChannel(
          __typename = __typename,
          rank = rank,
          rankChange = rankChange,
          tourName = tourName,
          tourId = tourId,
          rsId = rsId,
          incentivisationEnabled = incentivisationEnabled,
          rsStatus = rsStatus,
          glPotAmountInfo = glPotAmountInfo
        )
      }

      public fun Mapper(): ResponseFieldMapper<GlBandForChannel> =
          ResponseFieldMapper.invoke { reader ->
         GlBandForChannel.invoke(reader)
      }
    }
  }

  /**
   * This is the root of the response. A null glBandForChannel means the server returned no band
   * for the given channel URL.
   */
  public data class Data(
    public val glBandForChannel: GlBandForChannel?
  ) : Operation.Data {
    public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this.glBandForChannel?.marshaller())
    }

    public companion object {
      /**
       * The argument map does not hold a literal value. It tells the runtime to take channelUrl
       * from the operation's variables, so the cache key and arguments follow whatever URL the
       * query was built with.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "glBandForChannel",
          "glBandForChannel",
          mapOf("channelUrl" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "channelUrl"
          )),
          true, null)
      )

      public operator fun invoke(reader: ResponseReader): Data {
        val glBandForChannel = reader.readObject<GlBandForChannel>(RESPONSE_FIELDS[0]) { reader ->
          GlBandForChannel.invoke(reader)
        }
        return Data(
          glBandForChannel = glBandForChannel
        )
      }

      public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
         Data.invoke(reader)
      }
    }
  }

  public companion object {
    /**
     * operationId() returns this value as the identifier for this operation. The value is kept
     * exactly as it is.
     */
    public const val OPERATION_ID: String =
        "23d0467a9e76d08ee9ad8ca6f67127830e1f4b4f2600f0b993233ab05ef44ab8"

    /**
     * trimMargin removes everything up to each leading "|", and the ${'$'} template produces a
     * literal "$" for the GraphQL variable sigil. The minifier then compacts the text. The
     * selection set must list the same fields, in the same nesting, as the RESPONSE_FIELDS arrays
     * above.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query ChannelCardDataQuery(${'$'}channelUrl: String!) {
          |  glBandForChannel(channelUrl: ${'$'}channelUrl) {
          |    __typename
          |    rank
          |    rankChange
          |    tourName
          |    tourId
          |    rsId
          |    incentivisationEnabled
          |    rsStatus
          |    glPotAmountInfo {
          |      __typename
          |      currentPot {
          |        __typename
          |        amount
          |        symbol
          |      }
          |      amountWon {
          |        __typename
          |        amount
          |        symbol
          |      }
          |    }
          |  }
          |}
          """.trimMargin()
        )

    /**
     * This name must match the operation name written in QUERY_DOCUMENT.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "ChannelCardDataQuery"
    }
  }
}
