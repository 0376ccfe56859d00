/*
 * Builds a GraphQL query that fetches a match's live video player link and the match status, and
 * turns the JSON reply into typed Kotlin objects. The query class supplies the document, an
 * operation id, an operation name and the variables site, matchId and optional isVideoEnabled, and
 * Apollo writes these into the request body. On the reply, Data receives a ResponseReader, and
 * each nested class reads its own fields by index from a private RESPONSE_FIELDS array. Each
 * marshaller writes those fields back in the same index order. Fields marked non-null are forced
 * with !!, so a missing value in one of them throws a NullPointerException while the object is
 * built.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

/**
 * Only constructor properties take part in the data class equals and hashCode, so two instances
 * with equal site, matchId and isVideoEnabled compare equal. isVideoEnabled defaults to
 * Input.absent(), which leaves it out of the variables so that the document's default of false
 * applies.
 */
data class WatchAlneRenLiveQuery(
  val site: String,
  val matchId: Int,
  val isVideoEnabled: Input<Boolean> = Input.absent(),
) : Query<WatchAlneRenLiveQuery.Data, WatchAlneRenLiveQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Returns the variables as a map keyed by the names the document declares. For example, site
    // "x", matchId 5 and an absent isVideoEnabled yield a map of only two entries.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["site"] = site
      result["matchId"] = matchId
      // Optional variable: only sent when it was explicitly set
      if (isVideoEnabled.defined) {
        // A defined Input can still hold null, and in that case an explicit null is put in the map
        // instead of the key being left out.
        result["isVideoEnabled"] = isVideoEnabled.value
      }
      return result
    }

    // This must list the same names and conditions as valueMap so that both forms of the variables
    // agree.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller.invoke { writer ->
        writer.writeString("site", this@WatchAlneRenLiveQuery.site)
        writer.writeInt("matchId", this@WatchAlneRenLiveQuery.matchId)
        // This uses the same defined check as valueMap. Leaving the key out lets the server fall
        // back to the declared default of false, which drops urlForFullScreen and bannerUrl from
        // the reply.
        if (this@WatchAlneRenLiveQuery.isVideoEnabled.defined) {
          writer.writeBoolean("isVideoEnabled", this@WatchAlneRenLiveQuery.isVideoEnabled.value)
        }
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Hands the root ResponseReader to Data's invoke, which starts the top-down read of the whole
   * tree.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke { Data(it) }

  /**
   * Delegates to SimpleOperationResponseParser, which builds Data through this query's response
   * mapping. I/O errors from the source propagate as IOException.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this,
      scalarTypeAdapters)

  /**
   * The overloads that take no adapters use ScalarTypeAdapters.DEFAULT, so custom scalar adapters
   * apply only when they are passed explicitly.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Copies the bytes into a fresh okio Buffer so that the BufferedSource overload does the actual
   * parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries as false and withQueryDocument as true, so the body carries the full
   * query text.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Passes both flags through unchanged, so the composer decides what the body contains.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ):
      ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Returns the constant from the companion object; nothing here computes it from the document.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * The data type and the wrapped type are the same, so the parsed data is returned as is,
   * including null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The root of the reply. Both fields are nullable and their response fields are declared
   * optional, so a null server value yields null rather than an error.
   */
  data class Data(
    val alneRenVideoPlayerLive: AlneRenVideoPlayerLive?,
    val match: Match?,
  ) : Operation.Data {
    /**
     * Writes each child through its own marshaller, or writes null when the child is absent, using
     * the same indices the reader uses.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], alneRenVideoPlayerLive?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[1], match?.marshaller())
    }

    companion object {
      /**
       * Reads the aliased player link first and then the match, each through readObject, which
       * calls the given factory with a nested reader for the object's contents.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val alneRenVideoPlayerLive = reader.readObject<AlneRenVideoPlayerLive>(RESPONSE_FIELDS[0])
            {
              AlneRenVideoPlayerLive(it)
            }
        val match = reader.readObject<Match>(RESPONSE_FIELDS[1]) {
              Match(it)
            }
        return Data(
      alneRenVideoPlayerLive = alneRenVideoPlayerLive, 
      match = match
    )
      }

      /**
       * Factory form of invoke, giving a ResponseFieldMapper for Data without building a query.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { invoke(it) }

      /**
       * Index 0 maps the response key alneRenVideoPlayerLive to the server field
       * fcVideoPlayerLink, with its matchId argument taken from the variable of that name. Index 1
       * passes the site variable and the matchId variable as the match id argument. The order here
       * fixes the indices used above.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("alneRenVideoPlayerLive", "fcVideoPlayerLink", mapOf("matchId" to mapOf("kind" to
            "Variable", "variableName" to "matchId")), true, null),
        ResponseField.forObject("match", "match", mapOf("site" to mapOf("kind" to "Variable", "variableName" to
            "site"), "id" to mapOf("kind" to "Variable", "variableName" to "matchId")), true, null)
      )
    }
  }

  /**
   * Holds the player link data. The default __typename applies only when the constructor is called
   * without one, because invoke always passes the value read from the reply.
   */
  data class AlneRenVideoPlayerLive(
    val __typename: String = "VideoPlayerLink",
    val icon: String?,
    val text: String?,
    val url: String?,
    val urlForFullScreen: String?,
    val bannerUrl: String?,
    val isUserEntitled: Boolean,
    val fcPaymentUrl: String?,
    val fcMatchId: Int?,
    val unclaimedSubscription: UnclaimedSubscription?,
    val watchNowPayLater: WatchNowPayLater?,
    val entToken: String?,
  ) {
    /**
     * Writes all twelve fields in RESPONSE_FIELDS order, and the nullable ones are written as null
     * when unset.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], icon)
      writer.writeString(RESPONSE_FIELDS[2], text)
      writer.writeString(RESPONSE_FIELDS[3], url)
      writer.writeString(RESPONSE_FIELDS[4], urlForFullScreen)
      writer.writeString(RESPONSE_FIELDS[5], bannerUrl)
      writer.writeBoolean(RESPONSE_FIELDS[6], isUserEntitled)
      writer.writeString(RESPONSE_FIELDS[7], fcPaymentUrl)
      writer.writeInt(RESPONSE_FIELDS[8], fcMatchId)
      writer.writeObject(RESPONSE_FIELDS[9], unclaimedSubscription?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[10], watchNowPayLater?.marshaller())
      writer.writeString(RESPONSE_FIELDS[11], entToken)
    }

    companion object {
      operator fun invoke(reader: ResponseReader): AlneRenVideoPlayerLive {
        // __typename and isUserEntitled are declared non-optional, and !! turns a missing value
        // into a NullPointerException during the read.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val icon = reader.readString(RESPONSE_FIELDS[1])
        val text = reader.readString(RESPONSE_FIELDS[2])
        val url = reader.readString(RESPONSE_FIELDS[3])
        // urlForFullScreen and bannerUrl carry an include condition on isVideoEnabled, so when the
        // variable is false or absent they end up null.
        val urlForFullScreen = reader.readString(RESPONSE_FIELDS[4])
        val bannerUrl = reader.readString(RESPONSE_FIELDS[5])
        val isUserEntitled = reader.readBoolean(RESPONSE_FIELDS[6])!!
        val fcPaymentUrl = reader.readString(RESPONSE_FIELDS[7])
        // fcMatchId is read as Int?, so no default is applied when the server omits it.
        val fcMatchId = reader.readInt(RESPONSE_FIELDS[8])
        val unclaimedSubscription = reader.readObject<UnclaimedSubscription>(RESPONSE_FIELDS[9]) {
              UnclaimedSubscription(it)
            }
        val watchNowPayLater = reader.readObject<WatchNowPayLater>(RESPONSE_FIELDS[10]) {
              WatchNowPayLater(it)
            }
        val entToken = reader.readString(RESPONSE_FIELDS[11])
        return AlneRenVideoPlayerLive(
      __typename = __typename, 
      icon = icon, 
      text = text, 
      url = url, 
      urlForFullScreen = urlForFullScreen, 
      bannerUrl = bannerUrl, 
      isUserEntitled = isUserEntitled, 
      fcPaymentUrl = fcPaymentUrl, 
      fcMatchId = fcMatchId, 
      unclaimedSubscription = unclaimedSubscription, 
      watchNowPayLater = watchNowPayLater, 
      entToken = entToken
    )
      }

      fun Mapper(): ResponseFieldMapper<AlneRenVideoPlayerLive> = ResponseFieldMapper.invoke { invoke(it) }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("icon", "icon", null, true, null),
        ResponseField.forString("text", "text", null, true, null),
        ResponseField.forString("url", "url", null, true, null),
        ResponseField.forString("urlForFullScreen", "urlForFullScreen", null, true, listOf(
            ResponseField.Condition.booleanCondition("isVideoEnabled", false)
        )),
        ResponseField.forString("bannerUrl", "bannerUrl", null, true, listOf(
            ResponseField.Condition.booleanCondition("isVideoEnabled", false)
        )),
        ResponseField.forBoolean("isUserEntitled", "isUserEntitled", null, false, null),
        ResponseField.forString("fcPaymentUrl", "fcPaymentUrl", null, true, null),
        ResponseField.forInt("fcMatchId", "fcMatchId", null, true, null),
        ResponseField.forObject("unclaimedSubscription", "unclaimedSubscription", null, true, null),
        ResponseField.forObject("watchNowPayLater", "watchNowPayLater", null, true, null),
        ResponseField.forString("entToken", "entToken", null, true, null)
      )
    }
  }

  /**
   * The subscription shown under the player link. id and imageUrl are required, and the text
   * fields are optional.
   */
  data class UnclaimedSubscription(
    val __typename: String = "Subscription",
    val id: Int,
    val imageUrl: List<ImageUrl>,
    val reason: String?,
    val titleText: String?,
    val ctaText: String?,
    val closeCtaText: String?,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      // Writes each image as a nested object, and the value?. guard lets the writer be handed a
      // null list.
      writer.writeList(RESPONSE_FIELDS[2], imageUrl) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      writer.writeString(RESPONSE_FIELDS[3], reason)
      writer.writeString(RESPONSE_FIELDS[4], titleText)
      writer.writeString(RESPONSE_FIELDS[5], ctaText)
      writer.writeString(RESPONSE_FIELDS[6], closeCtaText)
    }

    companion object {
      operator fun invoke(reader: ResponseReader): UnclaimedSubscription {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        // Both the list and each element must be present. !! on the list and it!! on every element
        // throw for a null list or a null entry, so only an empty list can carry no images.
        val imageUrl = reader.readList<ImageUrl>(RESPONSE_FIELDS[2]) { reader ->
              reader.readObject<ImageUrl> { ImageUrl(it) }
            }!!.map { it!! }
        val reason = reader.readString(RESPONSE_FIELDS[3])
        val titleText = reader.readString(RESPONSE_FIELDS[4])
        val ctaText = reader.readString(RESPONSE_FIELDS[5])
        val closeCtaText = reader.readString(RESPONSE_FIELDS[6])
        return UnclaimedSubscription(
      __typename = __typename, 
      id = id, 
      imageUrl = imageUrl, 
      reason = reason, 
      titleText = titleText, 
      ctaText = ctaText, 
      closeCtaText = closeCtaText
    )
      }

      fun Mapper(): ResponseFieldMapper<UnclaimedSubscription> = ResponseFieldMapper.invoke { invoke(it) }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forList("imageUrl", "imageUrl", null, false, null),
        ResponseField.forString("reason", "reason", null, true, null),
        ResponseField.forString("titleText", "titleText", null, true, null),
        ResponseField.forString("ctaText", "ctaText", null, true, null),
        ResponseField.forString("closeCtaText", "closeCtaText", null, true, null)
      )
    }
  }

  /**
   * An artwork entry whose src and __typename are both required through !! in invoke.
   */
  data class ImageUrl(
    val __typename: String = "Artwork",
    val src: String,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      operator fun invoke(reader: ResponseReader): ImageUrl {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return ImageUrl(
      __typename = __typename, 
      src = src
    )
      }

      fun Mapper(): ResponseFieldMapper<ImageUrl> = ResponseFieldMapper.invoke { invoke(it) }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )
    }
  }

  /**
   * The pay-later block, in which every field other than __typename is nullable.
   */
  data class WatchNowPayLater(
    val __typename: String = "WatchNowPayLater",
    val showWatchNowPayLater: Boolean?,
    val wnplThresholdAmount: Int?,
    val wnplDisplayImg: List<WnplDisplayImg>?,
    val wnplTitleText: String?,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], showWatchNowPayLater)
      writer.writeInt(RESPONSE_FIELDS[2], wnplThresholdAmount)
      // Written the same way as imageUrl, and a null wnplDisplayImg is written as null.
      writer.writeList(RESPONSE_FIELDS[3], wnplDisplayImg) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      writer.writeString(RESPONSE_FIELDS[4], wnplTitleText)
    }

    companion object {
      operator fun invoke(reader: ResponseReader): WatchNowPayLater {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val showWatchNowPayLater = reader.readBoolean(RESPONSE_FIELDS[1])
        val wnplThresholdAmount = reader.readInt(RESPONSE_FIELDS[2])
        // Unlike imageUrl, the list itself may be null because of ?.map, but any null element
        // still throws through it!!. For example, a list of [a, null] fails, while a null list
        // gives null.
        val wnplDisplayImg = reader.readList<WnplDisplayImg>(RESPONSE_FIELDS[3]) { reader ->
              reader.readObject<WnplDisplayImg> { WnplDisplayImg(it) }
            }?.map { it!! }
        val wnplTitleText = reader.readString(RESPONSE_FIELDS[4])
        return WatchNowPayLater(
      __typename = __typename, 
      showWatchNowPayLater = showWatchNowPayLater, 
      wnplThresholdAmount = wnplThresholdAmount, 
      wnplDisplayImg = wnplDisplayImg, 
      wnplTitleText = wnplTitleText
    )
      }

      fun Mapper(): ResponseFieldMapper<WatchNowPayLater> = ResponseFieldMapper.invoke { invoke(it) }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("showWatchNowPayLater", "showWatchNowPayLater", null, true, null),
        ResponseField.forInt("wnplThresholdAmount", "wnplThresholdAmount", null, true, null),
        ResponseField.forList("wnplDisplayImg", "wnplDisplayImg", null, true, null),
        ResponseField.forString("wnplTitleText", "wnplTitleText", null, true, null)
      )
    }
  }

  /**
   * Has the same shape and reading rules as ImageUrl, used for the wnplDisplayImg selection.
   */
  data class WnplDisplayImg(
    val __typename: String = "Artwork",
    val src: String,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      operator fun invoke(reader: ResponseReader): WnplDisplayImg {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return WnplDisplayImg(
      __typename = __typename, 
      src = src
    )
      }

      fun Mapper(): ResponseFieldMapper<WnplDisplayImg> = ResponseFieldMapper.invoke { invoke(it) }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )
    }
  }

  /**
   * Holds the match status as the MatchStatus enum rather than as raw text.
   */
  data class Match(
    val __typename: String = "Match",
    val status: MatchStatus,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Writes the enum back as its rawValue, the string form that invoke reads.
      writer.writeString(RESPONSE_FIELDS[1], status.rawValue)
    }

    companion object {
      operator fun invoke(reader: ResponseReader): Match {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The status is read as a string and required through !!, and its conversion to the enum
        // is left to MatchStatus.safeValueOf.
        val status = reader.readString(RESPONSE_FIELDS[1])!!
        return Match(
      __typename = __typename, 
      status = MatchStatus.safeValueOf(status)
    )
      }

      fun Mapper(): ResponseFieldMapper<Match> = ResponseFieldMapper.invoke { invoke(it) }

      /**
       * status is declared as an enum field, but invoke reads it as a string and converts it
       * afterwards.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("status", "status", null, false, null)
      )
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "f16c469ba8bf1fb898c6f9a364055802bb711cfe72d1b990ad48df886d477fd0"

    /**
     * Built once when the companion object loads. trimMargin strips everything up to each '|',
     * ${'$'} yields a literal dollar sign inside the raw string, and QueryDocumentMinifier then
     * compacts the whitespace. The alias alneRenVideoPlayerLive must match the response name in
     * RESPONSE_FIELDS, or the reader finds nothing under it.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query watchAlneRenLiveQuery(${'$'}site: String!, ${'$'}matchId: Int!, ${'$'}isVideoEnabled : Boolean = false) {
          |  alneRenVideoPlayerLive: fcVideoPlayerLink(matchId: ${'$'}matchId) {
          |    __typename
          |    icon
          |    text
          |    url
          |    urlForFullScreen @include(if: ${'$'}isVideoEnabled)
          |    bannerUrl @include(if: ${'$'}isVideoEnabled)
          |    isUserEntitled
          |    fcPaymentUrl
          |    fcMatchId
          |    unclaimedSubscription {
          |      __typename
          |      id
          |      imageUrl {
          |        __typename
          |        src
          |      }
          |      reason
          |      titleText
          |      ctaText
          |      closeCtaText
          |    }
          |    watchNowPayLater {
          |      __typename
          |      showWatchNowPayLater
          |      wnplThresholdAmount
          |      wnplDisplayImg {
          |        __typename
          |        src
          |      }
          |      wnplTitleText
          |    }
          |    entToken
          |  }
          |  match(site: ${'$'}site, id: ${'$'}matchId) {
          |    __typename
          |    status
          |  }
          |}
          """.trimMargin()
        )

    /**
     * The name reported for the operation, which matches the name after the query keyword in the
     * document.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "watchAlneRenLiveQuery"
    }
  }
}
