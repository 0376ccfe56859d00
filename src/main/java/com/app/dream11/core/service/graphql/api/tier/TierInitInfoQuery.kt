/*
 * Defines one GraphQL query for the Apollo client: it fetches the signed-in user's tier state
 * change, the current tier with its image assets, and the next tier. The single variable
 * isCbFlowEnabled goes out in the request body, and the server uses it to decide whether to return
 * two of the current-tier fields. On parsing, the response is read top down: the root mapper calls
 * Data.invoke, which calls Me.invoke, then MyTier.invoke, which builds CurrentTier (and its
 * Assets) and NextTier. Each marshaller walks the same path in reverse, so each class's readers
 * and writers must index its RESPONSE_FIELDS array in the same order.
 */
package com.app.dream11.core.service.graphql.api.tier

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.TierStateChangeEnum
import okio.ByteString
import okio.BufferedSource
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.Buffer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier

/**
 * The constructor's only value is isCbFlowEnabled, so two queries with the same flag are equal.
 * Data is the type the parser produces and also the type handed to callers.
 */
data class TierInitInfoQuery(val isCbFlowEnabled: Boolean) : Query<TierInitInfoQuery.Data, TierInitInfoQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * Parse entry point that SimpleOperationResponseParser uses; it hands the root reader to
   * Data.invoke, which reads the nested objects in turn.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
      override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
    }

  /**
   * Returns its input as is because the parsed type and the returned type are both Data.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer and calls the BufferedSource overload, so both input forms
   * go through one parser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT when no adapters are supplied.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The arguments false and true turn off automatic persisted queries and put the full query text
   * in the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this@TierInitInfoQuery, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this@TierInitInfoQuery, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose persisted-query mode and whether to send the query text. The other two
   * overloads fix these to false and true.
   */
  override fun composeRequestBody(
    shouldAutoPersist: Boolean,
    shouldIncludeQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this@TierInitInfoQuery, shouldAutoPersist,
      shouldIncludeQueryDocument, scalarTypeAdapters)

  /**
   * Root of the response. me is non-null, so a response without it cannot produce a Data.
   */
  data class Data(
    val me: Me
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeObject(RESPONSE_FIELDS[0], me.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("me", "me", null, false, null)
      )

      /**
       * The !! throws if me is null or missing. Parsing then fails as a whole instead of giving a
       * Data with no user.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
      me = reader.readObject<Me>(RESPONSE_FIELDS[0]) { reader -> Me.invoke(reader) }!!
      )

      /**
       * Builds the same result as invoke, for code that needs a ResponseFieldMapper object.
       */
      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
      }
    }
  }

  /**
   * The __typename default only applies to direct construction. invoke always passes the value
   * read from the response.
   */
  data class Me(
    val __typename: String = "User",
    val myTier: MyTier
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], myTier.marshaller())
      }
    }

    companion object {
      /**
       * The myTier arguments isProgressRequired false and isStateChangeRequired true must match
       * the literal arguments in QUERY_DOCUMENT. The values are stored as strings.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("myTier", "myTier", mapOf(Pair(
            "isProgressRequired", "false"), Pair("isStateChangeRequired", "true")), false, null)
      )

      operator fun invoke(reader: ResponseReader): Me = Me(
      __typename = reader.readString(RESPONSE_FIELDS[0])!!,
      myTier = reader.readObject<MyTier>(RESPONSE_FIELDS[1]) { reader -> MyTier.invoke(reader) }!!
      )

      fun Mapper(): ResponseFieldMapper<Me> = object : ResponseFieldMapper<Me> {
        override fun map(responseReader: ResponseReader): Me = Me.invoke(responseReader)
      }
    }
  }

  /**
   * All three payload fields are nullable. The server may omit the state change and either tier,
   * and both reading and writing pass the nulls through.
   */
  data class MyTier(
    val __typename: String = "MyTier",
    val tierStateChange: TierStateChangeEnum?,
    val currentTier: CurrentTier?,
    val nextTier: NextTier?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Writes the enum's raw string, or null when tierStateChange is absent.
        writer.writeString(RESPONSE_FIELDS[1], tierStateChange?.rawValue)
        writer.writeObject(RESPONSE_FIELDS[2], currentTier?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[3], nextTier?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("tierStateChange", "tierStateChange", null, true, null),
        ResponseField.forObject("currentTier", "currentTier", null, true, null),
        ResponseField.forObject("nextTier", "nextTier", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): MyTier = MyTier(
      __typename = reader.readString(RESPONSE_FIELDS[0])!!,
      tierStateChange = reader.readString(RESPONSE_FIELDS[1])?.let {
          TierStateChangeEnum.safeValueOf(it) },
      currentTier = reader.readObject<CurrentTier>(RESPONSE_FIELDS[2]) { reader ->
          CurrentTier.invoke(reader) },
      nextTier = reader.readObject<NextTier>(RESPONSE_FIELDS[3]) { reader ->
          NextTier.invoke(reader) }
      )

      fun Mapper(): ResponseFieldMapper<MyTier> = object : ResponseFieldMapper<MyTier> {
        override fun map(responseReader: ResponseReader): MyTier = MyTier.invoke(responseReader)
      }
    }
  }

  /**
   * name, id, rank and assets are required. isAllBenefitsClaimed and numOfBenefitsInCurrentLevel
   * are nullable because the query may leave them out.
   */
  data class CurrentTier(
    val __typename: String = "TierDetails",
    val name: String,
    val id: Int,
    val rank: Int,
    val paletteCode: String?,
    val assets: Assets,
    val isAllBenefitsClaimed: Boolean?,
    val numOfBenefitsInCurrentLevel: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], name)
        writer.writeInt(RESPONSE_FIELDS[2], id)
        writer.writeInt(RESPONSE_FIELDS[3], rank)
        writer.writeString(RESPONSE_FIELDS[4], paletteCode)
        writer.writeObject(RESPONSE_FIELDS[5], assets.marshaller())
        writer.writeBoolean(RESPONSE_FIELDS[6], isAllBenefitsClaimed)
        writer.writeInt(RESPONSE_FIELDS[7], numOfBenefitsInCurrentLevel)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forInt("rank", "rank", null, false, null),
        ResponseField.forString("paletteCode", "paletteCode", null, true, null),
        ResponseField.forObject("assets", "assets", null, false, null),
        ResponseField.forBoolean("isAllBenefitsClaimed", "isAllBenefitsClaimed", null, true,
            listOf(ResponseField.Condition.booleanCondition(
            "isCbFlowEnabled", false))),
        ResponseField.forInt("numOfBenefitsInCurrentLevel", "numOfBenefitsInCurrentLevel", null, true,
            listOf(ResponseField.Condition.booleanCondition(
            "isCbFlowEnabled", false)))
      )

      /**
       * The !! on name, id, rank and assets makes a missing required field throw while parsing.
       * The two conditional fields are read without !!, so a skipped field becomes null.
       */
      operator fun invoke(reader: ResponseReader): CurrentTier = CurrentTier(
      __typename = reader.readString(RESPONSE_FIELDS[0])!!,
      name = reader.readString(RESPONSE_FIELDS[1])!!,
      id = reader.readInt(RESPONSE_FIELDS[2])!!.toInt(),
      rank = reader.readInt(RESPONSE_FIELDS[3])!!.toInt(),
      paletteCode = reader.readString(RESPONSE_FIELDS[4]),
      assets = reader.readObject<Assets>(RESPONSE_FIELDS[5]) { reader -> Assets.invoke(reader) }!!,
      isAllBenefitsClaimed = reader.readBoolean(RESPONSE_FIELDS[6]),
      numOfBenefitsInCurrentLevel = reader.readInt(RESPONSE_FIELDS[7])
      )

      fun Mapper(): ResponseFieldMapper<CurrentTier> = object : ResponseFieldMapper<CurrentTier> {
        override fun map(responseReader: ResponseReader): CurrentTier = CurrentTier.invoke(responseReader)
      }
    }
  }

  /**
   * Every image URL is optional, and only __typename must be present.
   */
  data class Assets(
    val __typename: String = "TierAssets",
    val upgradeImgUrl: String?,
    val downgradeImgUrl: String?,
    val unlockBenefitsImgUrl: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], upgradeImgUrl)
        writer.writeString(RESPONSE_FIELDS[2], downgradeImgUrl)
        writer.writeString(RESPONSE_FIELDS[3], unlockBenefitsImgUrl)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("upgradeImgUrl", "upgradeImgUrl", null, true, null),
        ResponseField.forString("downgradeImgUrl", "downgradeImgUrl", null, true, null),
        ResponseField.forString("unlockBenefitsImgUrl", "unlockBenefitsImgUrl", null, true, null)
      )

      /**
       * A missing URL stays null, and null is written back out unchanged by the marshaller.
       */
      operator fun invoke(reader: ResponseReader): Assets = Assets(
      __typename = reader.readString(RESPONSE_FIELDS[0])!!,
      upgradeImgUrl = reader.readString(RESPONSE_FIELDS[1]),
      downgradeImgUrl = reader.readString(RESPONSE_FIELDS[2]),
      unlockBenefitsImgUrl = reader.readString(RESPONSE_FIELDS[3])
      )

      fun Mapper(): ResponseFieldMapper<Assets> = object : ResponseFieldMapper<Assets> {
        override fun map(responseReader: ResponseReader): Assets = Assets.invoke(responseReader)
      }
    }
  }

  /**
   * Short form of the next tier. Both name and id are required, although the NextTier object
   * itself may be absent from MyTier.
   */
  data class NextTier(
    val __typename: String = "TierMiniDetail",
    val name: String,
    val id: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], name)
        writer.writeInt(RESPONSE_FIELDS[2], id)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forInt("id", "id", null, false, null)
      )

      /**
       * The !! on name and id makes a NextTier with either field missing fail parsing.
       */
      operator fun invoke(reader: ResponseReader): NextTier = NextTier(
      __typename = reader.readString(RESPONSE_FIELDS[0])!!,
      name = reader.readString(RESPONSE_FIELDS[1])!!,
      id = reader.readInt(RESPONSE_FIELDS[2])!!.toInt()
      )

      fun Mapper(): ResponseFieldMapper<NextTier> = object : ResponseFieldMapper<NextTier> {
        override fun map(responseReader: ResponseReader): NextTier = NextTier.invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * Fixed identifier that operationId() returns for this query.
     */
    const val OPERATION_ID: String =
        "c6b4b451ce68955103237ecf4e521b290efc9f41d95bccc50cf5286114b81d2e"

    /**
     * Minified once, when the companion object is initialised. The \$ escapes stop Kotlin string
     * templating, so the literal $isCbFlowEnabled reaches the server. The fields and arguments
     * here must stay in step with each nested RESPONSE_FIELDS array.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query TierInitInfoQuery(\$isCbFlowEnabled: Boolean!) {\n" +
        "  me {\n" +
        "    __typename\n" +
        "    myTier(isProgressRequired: false, isStateChangeRequired: true) {\n" +
        "      __typename\n" +
        "      tierStateChange\n" +
        "      currentTier {\n" +
        "        __typename\n" +
        "        name\n" +
        "        id\n" +
        "        rank\n" +
        "        paletteCode\n" +
        "        assets {\n" +
        "          __typename\n" +
        "          upgradeImgUrl\n" +
        "          downgradeImgUrl\n" +
        "          unlockBenefitsImgUrl\n" +
        "        }\n" +
        "        isAllBenefitsClaimed @include(if: \$isCbFlowEnabled)\n" +
        "        numOfBenefitsInCurrentLevel @include(if: \$isCbFlowEnabled)\n" +
        "      }\n" +
        "      nextTier {\n" +
        "        __typename\n" +
        "        name\n" +
        "        id\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "}")

    /**
     * Name returned by name(); it matches the operation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "TierInitInfoQuery"
    }
  }

  /**
   * Marked transient, so the JVM field is left out of Java serialization. It is not a constructor
   * value, so it plays no part in the data class's equals or hashCode.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A new map is built on each call, holding only the current flag under the same key that the
    // query document declares.
    override fun valueMap(): Map<String, Any> = LinkedHashMap<String, Any>().apply {
      this["isCbFlowEnabled"] = this@TierInitInfoQuery.isCbFlowEnabled
    }

    // Writes the same single key as valueMap, so the request body and the variables map always
    // agree.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeBoolean("isCbFlowEnabled", this@TierInitInfoQuery.isCbFlowEnabled)
      }
    }
  }
}
