/*
 * Builds an Apollo GraphQL query that fetches a site's promotion feed banners for a required slug,
 * with optional filters for size, banner types, a date range, a tour and UTM parameters.
 * Constructor inputs become operation variables in two matching forms: a plain map from valueMap
 * and a JSON-style writer from marshaller. composeRequestBody sends those variables together with
 * QUERY_DOCUMENT. A response is parsed through responseFieldMapper into Data, which reads Site,
 * then each PromotionFeedBanner, then each Artwork. Each model's marshaller writes the same fields
 * back out, and every reader and writer looks fields up by position in its RESPONSE_FIELDS array.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.BannerUtmParams
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.FeedBannerType
import com.app.dream11.core.service.graphql.api.type.RedirectionTypes
import com.app.dream11.core.service.graphql.api.type.Size
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.ByteString
import java.io.IOException
import java.util.Date

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
/**
 * Only slug is required. Each other argument defaults to Input.absent(), which keeps it out of the
 * variables entirely. An Input that is defined but holds null is still sent, with a null value.
 */
data class MyPromotionsQuery(
  val slug: String,
  val bannerSize: Input<Size> = Input.absent(),
  val type: Input<List<FeedBannerType>> = Input.absent(),
  val startDate: Input<Date> = Input.absent(),
  val endDate: Input<Date> = Input.absent(),
  val tourId: Input<Int> = Input.absent(),
  val utmParams: Input<BannerUtmParams> = Input.absent()
) : Query<MyPromotionsQuery.Data, MyPromotionsQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // slug is always included, and every other key appears only when its Input is defined. For
    // example, slug "cricket" with only tourId defined as 5 yields {slug=cricket, tourId=5}.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["slug"] = slug
      if (bannerSize.defined) {
        result["bannerSize"] = bannerSize.value
      }
      if (type.defined) {
        result["type"] = type.value
      }
      if (startDate.defined) {
        result["startDate"] = startDate.value
      }
      if (endDate.defined) {
        result["endDate"] = endDate.value
      }
      if (tourId.defined) {
        result["tourId"] = tourId.value
      }
      if (utmParams.defined) {
        result["utmParams"] = utmParams.value
      }
      return result
    }

    // Writes the same variables as valueMap, under the same keys and the same defined checks, so
    // changes must go to both. Enums go out as their rawValue strings, and utmParams is written
    // through its own marshaller.
    override fun marshaller() = InputFieldMarshaller { writer ->
      writer.writeString("slug", slug)
      if (bannerSize.defined) {
        writer.writeString("bannerSize", bannerSize.value?.rawValue)
      }
      if (type.defined) {
        // A defined but null list writes null for "type". Otherwise each FeedBannerType's rawValue
        // is written in list order. The lambda's type parameter shadows the property.
        writer.writeList("type", type.value?.let { type ->
            object : InputFieldWriter.ListWriter {
              override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
                for (item in type) {
                  listItemWriter.writeString(item.rawValue)
                }
              }
            }
        })
      }
      if (startDate.defined) {
        // The Date is turned into wire form by whichever adapter the ScalarTypeAdapters given to
        // composeRequestBody maps to CustomType.DATE.
        writer.writeCustom("startDate", CustomType.DATE, startDate.value)
      }
      if (endDate.defined) {
        writer.writeCustom("endDate", CustomType.DATE, endDate.value)
      }
      if (tourId.defined) {
        writer.writeInt("tourId", tourId.value)
      }
      if (utmParams.defined) {
        writer.writeObject("utmParams", utmParams.value?.marshaller())
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The response parser hands this mapper the reader for the root data object, and building Data
   * starts the nested reads down to Artwork.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
      Data.invoke(it)
  }

  @Throws(IOException::class)
  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> =
      SimpleOperationResponseParser.parse(source,this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so parsing goes through the BufferedSource overload. The
   * overloads without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(
    byteString: ByteString,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Defaults to no automatic persisted query, with the query document included in the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * Data serves as both the raw and the wrapped result type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * title and redirectUrl are the only nullable properties, matching the fields whose optional
   * flag is true in RESPONSE_FIELDS.
   */
  data class PromotionFeedBanner(
    val __typename: String = "PromotionFeedBanner",
    val id: Int,
    val title: String?,
    val isExternal: Boolean,
    val redirectionType: RedirectionTypes,
    val redirectUrl: String?,
    val artwork: List<Artwork>
  ) {
    /**
     * Fields are written in index order, and redirectionType goes out as its rawValue string, the
     * form its reader expects.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], title)
      writer.writeBoolean(RESPONSE_FIELDS[3], isExternal)
      writer.writeString(RESPONSE_FIELDS[4], redirectionType.rawValue)
      writer.writeString(RESPONSE_FIELDS[5], redirectUrl)
      // Each Artwork is written as a nested object through its own marshaller.
      writer.writeList(RESPONSE_FIELDS[6], artwork) { value, listItemWriter ->
        value?.forEach{ value ->
                listItemWriter.writeObject(value.marshaller())
            }
      }
    }

    companion object {
      /**
       * Indices 0 to 6 are used by position in both marshaller and invoke, so reordering this
       * array would pair values with the wrong fields.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("title", "title", null, true, null),
        ResponseField.forBoolean("isExternal", "isExternal", null, false, null),
        ResponseField.forEnum("redirectionType", "redirectionType", null, false, null),
        ResponseField.forString("redirectUrl", "redirectUrl", null, true, null),
        ResponseField.forList("artwork", "artwork", null, false, null)
      )

      /**
       * Each !! throws NullPointerException when a non-null field is missing or null in the
       * response. title and redirectUrl may be null.
       */
      operator fun invoke(reader: ResponseReader): PromotionFeedBanner = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        val title = readString(RESPONSE_FIELDS[2])
        val isExternal = readBoolean(RESPONSE_FIELDS[3])!!
        // The enum arrives as a string and is mapped back to RedirectionTypes through safeValueOf.
        val redirectionType = RedirectionTypes.safeValueOf(readString(RESPONSE_FIELDS[4])!!)
        val redirectUrl = readString(RESPONSE_FIELDS[5])
        // The list itself must be present, and map { it!! } fails on any null element. An empty
        // JSON array gives an empty artwork list.
        val artwork = readList(RESPONSE_FIELDS[6]) { reader ->
          reader.readObject<Artwork> { reader ->
            Artwork.invoke(reader)
          }
        }!!.map { it!! }

        PromotionFeedBanner(
          __typename = __typename,
          id = id,
          title = title,
          isExternal = isExternal,
          redirectionType = redirectionType,
          redirectUrl = redirectUrl,
          artwork = artwork
        )
      }
    }
  }

  data class Artwork(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Artwork = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val src = readString(RESPONSE_FIELDS[1])!!

        Artwork(
          __typename = __typename,
          src = src
        )
      }
    }
  }

  /**
   * Root of the response. The query has one top-level field, site, and it is required.
   */
  data class Data(
    val site: Site
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], site.marshaller())
    }

    companion object {
      /**
       * The site field's slug argument is bound to the $slug variable, matching site(slug: $slug)
       * in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("site", "site", mapOf(
          "slug" to mapOf(
          "kind" to "Variable", 
          "variableName" to "slug")
        ), false, null)
      )

      /**
       * If site is absent or null in the response, !! throws, so no Data is built.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val site = readObject<Site>(RESPONSE_FIELDS[0]) { reader ->
          Site.invoke(reader)
        }!!

        Data(
          site = site
        )
      }
    }
  }

  /**
   * Wraps the banner list. promotionFeedBanners is non-null, though it may be empty.
   */
  data class Site(
    val __typename: String = "Site",
    val promotionFeedBanners: List<PromotionFeedBanner>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], promotionFeedBanners) { value, listItemWriter ->
        value?.forEach{ value ->
                listItemWriter.writeObject(value.marshaller())
            }
      }
    }

    companion object {
      /**
       * Several schema argument names differ from the variable names they read: types comes from
       * $type, startTime from $startDate and endTime from $endDate. These pairings must match
       * QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("promotionFeedBanners", "promotionFeedBanners", mapOf(
          "bannerSize" to mapOf(
          "kind" to "Variable", 
          "variableName" to "bannerSize"), 
          "types" to mapOf(
          "kind" to "Variable", 
          "variableName" to "type"), 
          "startTime" to mapOf(
          "kind" to "Variable", 
          "variableName" to "startDate"), 
          "endTime" to mapOf(
          "kind" to "Variable", 
          "variableName" to "endDate"), 
          "tourId" to mapOf(
          "kind" to "Variable", 
          "variableName" to "tourId"), 
          "utmParams" to mapOf(
          "kind" to "Variable", 
          "variableName" to "utmParams")
        ), false, null)
      )

      operator fun invoke(reader: ResponseReader): Site = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Same rule as artwork: the list and every element must be non-null, and each element is
        // built by PromotionFeedBanner.invoke.
        val promotionFeedBanners = readList(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<PromotionFeedBanner> { reader ->
            PromotionFeedBanner.invoke(reader)
          }
        }!!.map { it!! }

        Site(
          __typename = __typename,
          promotionFeedBanners = promotionFeedBanners
        )
      }
    }
  }

  companion object {
    /**
     * The id returned by operationId. It pairs with QUERY_DOCUMENT, so editing one without the
     * other leaves them describing different queries.
     */
    const val OPERATION_ID: String =
        "20e9d930478d07596c03ef9a900d5b6f823b037c2016f91f63b8f4c573112243"

    /**
     * trimMargin strips the leading "|" margins, and ${'$'} puts a literal $ into the text because
     * a bare $ would start a Kotlin string template. The result is passed through
     * QueryDocumentMinifier.minify before use.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query MyPromotionsQuery(${'$'}slug: String!, ${'$'}bannerSize: Size, ${'$'}type: [FeedBannerType!], ${'$'}startDate: Date, ${'$'}endDate: Date, ${'$'}tourId: Int, ${'$'}utmParams: BannerUtmParams) {
          |  site(slug: ${'$'}slug) {
          |    __typename
          |    promotionFeedBanners(bannerSize: ${'$'}bannerSize, types: ${'$'}type, startTime: ${'$'}startDate, endTime: ${'$'}endDate, tourId: ${'$'}tourId, utmParams: ${'$'}utmParams) {
          |      __typename
          |      id
          |      title
          |      isExternal
          |      redirectionType
          |      redirectUrl
          |      artwork {
          |        __typename
          |        src
          |      }
          |    }
          |  }
          |}
          """.trimMargin()
        )

    /**
     * The name returned by name(). It matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MyPromotionsQuery"
    }
  }
}
