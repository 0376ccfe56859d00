/*
 * Fetches one saved card by its token over GraphQL and reads the answer into a tree of data
 * classes rooted at Data. The six constructor values reach the server through the variables
 * object, whose keys match the $-names in QUERY_DOCUMENT. Each nested class keeps a
 * RESPONSE_FIELDS array, an invoke(reader) that reads the fields by index, and a marshaller() that
 * writes them back by the same indexes. So the array, the reader, the writer and the selection set
 * in QUERY_DOCUMENT must change together. Required fields are forced with !!, so a null where the
 * schema promises a value throws while the response is read.
 */
package com.alralin.graphql.api

import com.alralin.graphql.type.CardCategory
import com.alralin.graphql.type.ConsentType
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
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * One saved card of the customer, by its token: what the card screen and the tokenisation consent
 * show. The request is signed like the other payment queries (base64 request and its checksum).
 */
data class GetSavedCardDetailQuery(
  val accountKey: String,
  val merchantKey: String,
  val customerId: String,
  val token: String,
  val base64Request: String,
  val checksum: String
) : Query<GetSavedCardDetailQuery.Data, GetSavedCardDetailQuery.Data, Operation.Variables> {
  /**
   * Marked transient, so JVM serialization skips this anonymous object. Because it is declared in
   * the class body, it also stays out of the data class's equals, hashCode, toString and copy.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The keys must match the $-names of QUERY_DOCUMENT and the variable references in the
    // arguments of Data's savedCard field. The values are read from the query's properties on each
    // call.
    override fun valueMap(): Map<String, Any?> = mapOf("merchantKey" to merchantKey, "accountKey" to accountKey,
        "customerId" to customerId, "token" to token, "base64Request" to base64Request, "checksum" to checksum)

    // Writing the variables into the request is left to
    // GetSavedCardDetailQueryMappers.VariablesMarshaller, which is given the whole query.
    override fun marshaller(): InputFieldMarshaller =
        GetSavedCardDetailQueryMappers.VariablesMarshaller(this@GetSavedCardDetailQuery)
  }

  /**
   * Always the same minified text. composeRequestBody includes it unless a caller asks otherwise.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the one variables object built at construction, not a fresh one per call.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * The shared OPERATION_NAME, the same for every instance.
   */
  override fun name(): OperationName = OPERATION_NAME

  /**
   * Hands Apollo a new DataFieldMapper for reading the data object of the response.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataFieldMapper()

  /**
   * Parses a response body into Response<Data> with the given scalar adapters. Every other parse
   * overload ends up here.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so they can be read as a BufferedSource.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses the default scalar adapters. The RESPONSE_FIELDS in this query declare only strings,
   * booleans, enums, objects and lists, with no custom scalar.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Applies the default adapters and then goes through the Buffer-based overload above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Composes the body with the query document included and automatic persisted queries off, using
   * the given adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * The same as above, with the default adapters.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose whether to ask for persisted queries and whether to include the
   * document text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Gives Apollo the fixed OPERATION_ID for this operation.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Data serves as both the operation's data type and its view type, so it passes through
   * unchanged, and a null stays null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The saved card that the token names.
   */
  data class Data(
    val savedCard: SavedCard
  ) : Operation.Data {
    /**
     * Writes the savedCard object under its one response field through SavedCard's own marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], savedCard.marshaller())
    }

    companion object {
      /**
       * The single savedCard field, which is non-null. Its arguments refer to the query variables
       * of the same names rather than to literal values.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("savedCard", "savedCard", mapOf<String, Any?>("merchantKey" to mapOf("kind" to "Variable", "variableName" to "merchantKey"), "accountKey" to mapOf("kind" to "Variable", "variableName" to "accountKey"), "customerId" to mapOf("kind" to "Variable", "variableName" to "customerId"), "token" to mapOf("kind" to "Variable", "variableName" to "token"), "base64Request" to mapOf("kind" to "Variable", "variableName" to "base64Request"), "checksum" to mapOf("kind" to "Variable", "variableName" to "checksum")), false, null)
      )

      /**
       * A null savedCard throws NullPointerException here, so a Data built from a response never
       * lacks its card.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          savedCard = reader.readObject<SavedCard>(RESPONSE_FIELDS[0]) { SavedCard(it) }!!
      )

      /**
       * Wraps invoke as a ResponseFieldMapper, creating a new one on each call.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One saved card: its masked number, expiry, network type and what the app shows about tokenising it.
   */
  data class SavedCard(
    val __typename: String = "SavedCard",
    val cardNumber: String,
    val category: CardCategory,
    val expiry: Expiry,
    val issuer: String?,
    val type: Type,
    val nickname: String?,
    val nameOnCard: String?,
    val consentType: ConsentType?,
    val preSelectConsent: Boolean?,
    val tokenisationMessages: TokenisationMessages?,
    val tokenisationKnowMoreDetails: TokenisationKnowMoreDetails?,
    val tokenisationEnforcedConsentDetails: TokenisationEnforcedConsentDetails?
  ) {
    /**
     * Writes every field back in RESPONSE_FIELDS order. Enums go out as their rawValue, and an
     * absent optional object is written through a null marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], cardNumber)
      // The category is written as its raw string, the same form that invoke reads it from.
      writer.writeString(RESPONSE_FIELDS[2], category.rawValue)
      // Expiry and type are required, so their marshallers are called directly, without a null
      // check.
      writer.writeObject(RESPONSE_FIELDS[3], expiry.marshaller())
      writer.writeString(RESPONSE_FIELDS[4], issuer)
      writer.writeObject(RESPONSE_FIELDS[5], type.marshaller())
      writer.writeString(RESPONSE_FIELDS[6], nickname)
      writer.writeString(RESPONSE_FIELDS[7], nameOnCard)
      // A missing consent type is written as null, matching the null that invoke gives when the
      // value is absent.
      writer.writeString(RESPONSE_FIELDS[8], consentType?.rawValue)
      writer.writeBoolean(RESPONSE_FIELDS[9], preSelectConsent)
      // Each optional tokenisation object is written through its own marshaller, or as null when
      // it is absent.
      writer.writeObject(RESPONSE_FIELDS[10], tokenisationMessages?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[11], tokenisationKnowMoreDetails?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[12], tokenisationEnforcedConsentDetails?.marshaller())
    }

    companion object {
      /**
       * Thirteen fields in constructor order. The boolean argument marks which may be null, and
       * invoke forces !! on exactly the five that are not: __typename, cardNumber, category,
       * expiry and type.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("cardNumber", "cardNumber", null, false, null),
          ResponseField.forEnum("category", "category", null, false, null),
          ResponseField.forObject("expiry", "expiry", null, false, null),
          ResponseField.forString("issuer", "issuer", null, true, null),
          ResponseField.forObject("type", "type", null, false, null),
          ResponseField.forString("nickname", "nickname", null, true, null),
          ResponseField.forString("nameOnCard", "nameOnCard", null, true, null),
          ResponseField.forEnum("consentType", "consentType", null, true, null),
          ResponseField.forBoolean("preSelectConsent", "preSelectConsent", null, true, null),
          ResponseField.forObject("tokenisationMessages", "tokenisationMessages", null, true, null),
          ResponseField.forObject("tokenisationKnowMoreDetails", "tokenisationKnowMoreDetails", null, true, null),
          ResponseField.forObject("tokenisationEnforcedConsentDetails", "tokenisationEnforcedConsentDetails", null, true, null)
      )

      /**
       * Reads each field by its index. For example, a response with no category fails at index 2
       * before CardCategory.safeValueOf is reached. An absent consentType skips
       * ConsentType.safeValueOf and leaves null, and an absent tokenisation object stays null.
       */
      operator fun invoke(reader: ResponseReader): SavedCard = SavedCard(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          cardNumber = reader.readString(RESPONSE_FIELDS[1])!!,
          category = CardCategory.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!),
          expiry = reader.readObject<Expiry>(RESPONSE_FIELDS[3]) { Expiry(it) }!!,
          issuer = reader.readString(RESPONSE_FIELDS[4]),
          type = reader.readObject(RESPONSE_FIELDS[5], GetSavedCardDetailQueryMappers.TypeReader)!!,
          nickname = reader.readString(RESPONSE_FIELDS[6]),
          nameOnCard = reader.readString(RESPONSE_FIELDS[7]),
          consentType = reader.readString(RESPONSE_FIELDS[8])?.let { ConsentType.safeValueOf(it) },
          preSelectConsent = reader.readBoolean(RESPONSE_FIELDS[9]),
          tokenisationMessages = reader.readObject(RESPONSE_FIELDS[10], GetSavedCardDetailQueryMappers.TokenisationMessagesReader),
          tokenisationKnowMoreDetails = reader.readObject(RESPONSE_FIELDS[11], GetSavedCardDetailQueryMappers.TokenisationKnowMoreDetailsReader),
          tokenisationEnforcedConsentDetails = reader.readObject(RESPONSE_FIELDS[12], GetSavedCardDetailQueryMappers.TokenisationEnforcedConsentDetailsReader)
      )

      /**
       * Lets a caller read a SavedCard on its own, outside Data.
       */
      fun Mapper(): ResponseFieldMapper<SavedCard> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The card's expiry month and year, and whether it has passed.
   */
  data class Expiry(
    val __typename: String = "CardExpiry",
    val year: String,
    val month: String,
    val isExpired: Boolean
  ) {
    /**
     * Writes the four fields in RESPONSE_FIELDS order. All of them are required, so a parsed
     * instance never writes a null here.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], year)
      writer.writeString(RESPONSE_FIELDS[2], month)
      writer.writeBoolean(RESPONSE_FIELDS[3], isExpired)
    }

    companion object {
      /**
       * Four required fields. Year and month stay strings as the server sends them, so no number
       * parsing happens here.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("year", "year", null, false, null),
          ResponseField.forString("month", "month", null, false, null),
          ResponseField.forBoolean("isExpired", "isExpired", null, false, null)
      )

      /**
       * Each field is forced with !!, so an expiry missing its year, month or isExpired makes the
       * whole card's parse fail.
       */
      operator fun invoke(reader: ResponseReader): Expiry = Expiry(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          year = reader.readString(RESPONSE_FIELDS[1])!!,
          month = reader.readString(RESPONSE_FIELDS[2])!!,
          isExpired = reader.readBoolean(RESPONSE_FIELDS[3])!!
      )

      fun Mapper(): ResponseFieldMapper<Expiry> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The card's network (its name) and its logos.
   */
  data class Type(
    val __typename: String = "CardType",
    val name: String,
    val artwork: List<Artwork>?
  ) {
    /**
     * Writes the name and then the artwork list item by item. For a null list, the lambda's
     * value?.forEach writes no items.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeList(RESPONSE_FIELDS[2], artwork) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
    }

    companion object {
      /**
       * The artwork list may be absent as a whole, but as invoke shows, its items may not be null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forList("artwork", "artwork", null, true, null)
      )

      /**
       * The list is read object by object into Artwork, and map with !! makes a null item throw
       * while a missing list stays null. For a list [logo, null], reading fails at the second
       * item.
       */
      operator fun invoke(reader: ResponseReader): Type = Type(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          name = reader.readString(RESPONSE_FIELDS[1])!!,
          artwork = reader.readList<Artwork>(RESPONSE_FIELDS[2]) { item -> item.readObject<Artwork> { Artwork(it) } }?.map { it!! }
      )

      fun Mapper(): ResponseFieldMapper<Type> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * A logo of the card's network.
   */
  data class Artwork(
    val __typename: String = "Artwork",
    val src: String
  ) {
    /**
     * Writes __typename and src. Artwork, Artwork1 and Artwork2 have the same shape but are
     * separate classes, one for each place an artwork is selected in QUERY_DOCUMENT.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      /**
       * Both fields are required.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * A logo without src throws here rather than giving an empty string.
       */
      operator fun invoke(reader: ResponseReader): Artwork = Artwork(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          src = reader.readString(RESPONSE_FIELDS[1])!!
      )

      fun Mapper(): ResponseFieldMapper<Artwork> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The texts and colours of the tokenisation consent shown with the card.
   */
  data class TokenisationMessages(
    val __typename: String = "TokenisationMessages",
    val consentMessage: String?,
    val consentInfoText: String?,
    val disableMessage: String?,
    val pennyDropInfoText: String?,
    val backgroundColor: String?,
    val textColor: String?
  ) {
    /**
     * Writes __typename and then the six optional texts and colours, in RESPONSE_FIELDS order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], consentMessage)
      writer.writeString(RESPONSE_FIELDS[2], consentInfoText)
      writer.writeString(RESPONSE_FIELDS[3], disableMessage)
      writer.writeString(RESPONSE_FIELDS[4], pennyDropInfoText)
      writer.writeString(RESPONSE_FIELDS[5], backgroundColor)
      writer.writeString(RESPONSE_FIELDS[6], textColor)
    }

    companion object {
      /**
       * Only __typename is required. Every text and colour may be null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("consentMessage", "consentMessage", null, true, null),
          ResponseField.forString("consentInfoText", "consentInfoText", null, true, null),
          ResponseField.forString("disableMessage", "disableMessage", null, true, null),
          ResponseField.forString("pennyDropInfoText", "pennyDropInfoText", null, true, null),
          ResponseField.forString("backgroundColor", "backgroundColor", null, true, null),
          ResponseField.forString("textColor", "textColor", null, true, null)
      )

      /**
       * Reads the six optional strings as they come. A missing one stays null rather than becoming
       * an empty string.
       */
      operator fun invoke(reader: ResponseReader): TokenisationMessages = TokenisationMessages(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          consentMessage = reader.readString(RESPONSE_FIELDS[1]),
          consentInfoText = reader.readString(RESPONSE_FIELDS[2]),
          disableMessage = reader.readString(RESPONSE_FIELDS[3]),
          pennyDropInfoText = reader.readString(RESPONSE_FIELDS[4]),
          backgroundColor = reader.readString(RESPONSE_FIELDS[5]),
          textColor = reader.readString(RESPONSE_FIELDS[6])
      )

      fun Mapper(): ResponseFieldMapper<TokenisationMessages> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The "know more" sheet about tokenisation.
   */
  data class TokenisationKnowMoreDetails(
    val __typename: String = "TokenisationDetails",
    val headerText: String?,
    val longMessages: List<String>?,
    val bulletPointers: List<String>?,
    val artwork: Artwork1?
  ) {
    /**
     * Writes the string lists item by item, and the artwork through Artwork1's marshaller, or as
     * null when it is absent.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], headerText)
      writer.writeList(RESPONSE_FIELDS[2], longMessages) { value, listItemWriter -> value?.forEach { listItemWriter.writeString(it) } }
      writer.writeList(RESPONSE_FIELDS[3], bulletPointers) { value, listItemWriter -> value?.forEach { listItemWriter.writeString(it) } }
      writer.writeObject(RESPONSE_FIELDS[4], artwork?.marshaller())
    }

    companion object {
      /**
       * The whole sheet is optional in SavedCard, and within it everything except __typename may
       * be null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("headerText", "headerText", null, true, null),
          ResponseField.forList("longMessages", "longMessages", null, true, null),
          ResponseField.forList("bulletPointers", "bulletPointers", null, true, null),
          ResponseField.forObject("artwork", "artwork", null, true, null)
      )

      /**
       * Reading fails on a null item inside longMessages or bulletPointers, though either list may
       * be missing as a whole. The artwork is read inline as an Artwork1.
       */
      operator fun invoke(reader: ResponseReader): TokenisationKnowMoreDetails = TokenisationKnowMoreDetails(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          headerText = reader.readString(RESPONSE_FIELDS[1]),
          longMessages = reader.readList<String>(RESPONSE_FIELDS[2]) { item -> item.readString() }?.map { it!! },
          bulletPointers = reader.readList<String>(RESPONSE_FIELDS[3]) { item -> item.readString() }?.map { it!! },
          artwork = reader.readObject<Artwork1>(RESPONSE_FIELDS[4]) { Artwork1(it) }
      )

      fun Mapper(): ResponseFieldMapper<TokenisationKnowMoreDetails> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The picture of the "know more" sheet.
   */
  data class Artwork1(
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

      /**
       * The same rule as for Artwork: a missing src throws.
       */
      operator fun invoke(reader: ResponseReader): Artwork1 = Artwork1(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          src = reader.readString(RESPONSE_FIELDS[1])!!
      )

      fun Mapper(): ResponseFieldMapper<Artwork1> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The sheet shown when tokenising is required, with its last appeal.
   */
  data class TokenisationEnforcedConsentDetails(
    val __typename: String = "TokenisationDetails",
    val headerText: String?,
    val longMessages: List<String>?,
    val bulletPointers: List<String>?,
    val artwork: Artwork2?,
    val finalAppealDetails: FinalAppealDetails?
  ) {
    /**
     * Writes the same fields as the know-more sheet, then the final appeal through its own
     * marshaller, or as null when it is absent.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], headerText)
      writer.writeList(RESPONSE_FIELDS[2], longMessages) { value, listItemWriter -> value?.forEach { listItemWriter.writeString(it) } }
      writer.writeList(RESPONSE_FIELDS[3], bulletPointers) { value, listItemWriter -> value?.forEach { listItemWriter.writeString(it) } }
      writer.writeObject(RESPONSE_FIELDS[4], artwork?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[5], finalAppealDetails?.marshaller())
    }

    companion object {
      /**
       * The same fields as TokenisationKnowMoreDetails, with finalAppealDetails added. Both
       * classes default their __typename to TokenisationDetails.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("headerText", "headerText", null, true, null),
          ResponseField.forList("longMessages", "longMessages", null, true, null),
          ResponseField.forList("bulletPointers", "bulletPointers", null, true, null),
          ResponseField.forObject("artwork", "artwork", null, true, null),
          ResponseField.forObject("finalAppealDetails", "finalAppealDetails", null, true, null)
      )

      /**
       * Reads like TokenisationKnowMoreDetails. The artwork becomes an Artwork2 and the optional
       * final appeal a FinalAppealDetails, and either is left null when absent.
       */
      operator fun invoke(reader: ResponseReader): TokenisationEnforcedConsentDetails = TokenisationEnforcedConsentDetails(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          headerText = reader.readString(RESPONSE_FIELDS[1]),
          longMessages = reader.readList<String>(RESPONSE_FIELDS[2]) { item -> item.readString() }?.map { it!! },
          bulletPointers = reader.readList<String>(RESPONSE_FIELDS[3]) { item -> item.readString() }?.map { it!! },
          artwork = reader.readObject<Artwork2>(RESPONSE_FIELDS[4]) { Artwork2(it) },
          finalAppealDetails = reader.readObject<FinalAppealDetails>(RESPONSE_FIELDS[5]) { FinalAppealDetails(it) }
      )

      fun Mapper(): ResponseFieldMapper<TokenisationEnforcedConsentDetails> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The picture of the required-tokenisation sheet.
   */
  data class Artwork2(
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

      /**
       * A missing src throws, as in the other artwork classes.
       */
      operator fun invoke(reader: ResponseReader): Artwork2 = Artwork2(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          src = reader.readString(RESPONSE_FIELDS[1])!!
      )

      fun Mapper(): ResponseFieldMapper<Artwork2> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The last appeal before the card is left untokenised.
   */
  data class FinalAppealDetails(
    val __typename: String = "FinalAppealDetails",
    val title: String?,
    val message: String?
  ) {
    /**
     * Writes __typename and then the optional title and message.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], title)
      writer.writeString(RESPONSE_FIELDS[2], message)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("title", "title", null, true, null),
          ResponseField.forString("message", "message", null, true, null)
      )

      /**
       * Title and message may each be missing on their own, so a caller can receive a final appeal
       * with neither.
       */
      operator fun invoke(reader: ResponseReader): FinalAppealDetails = FinalAppealDetails(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          title = reader.readString(RESPONSE_FIELDS[1]),
          message = reader.readString(RESPONSE_FIELDS[2])
      )

      fun Mapper(): ResponseFieldMapper<FinalAppealDetails> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * The fixed id that operationId() gives Apollo for this operation, the same for every
     * instance.
     */
    const val OPERATION_ID: String =
        "e0d8543edeff060f2976a776e01375081a0c6f8785a089bdf4a742bc1de7ad3d"

    /**
     * The query text, minified once when the companion object is initialised. Its arguments, field
     * selections and nested objects must line up with the RESPONSE_FIELDS arrays and the reading
     * order above.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetSavedCardDetail(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customerId: String!, ${'$'}token: String!, ${'$'}base64Request: String!, ${'$'}checksum: String!) { savedCard(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customerId: ${'$'}customerId, token: ${'$'}token, base64Request: ${'$'}base64Request, checksum: ${'$'}checksum) { __typename cardNumber category expiry { __typename year month isExpired } issuer type { __typename name artwork { __typename src } } nickname nameOnCard consentType preSelectConsent tokenisationMessages { __typename consentMessage consentInfoText disableMessage pennyDropInfoText backgroundColor textColor } tokenisationKnowMoreDetails { __typename headerText longMessages bulletPointers artwork { __typename src } } tokenisationEnforcedConsentDetails { __typename headerText longMessages bulletPointers artwork { __typename src } finalAppealDetails { __typename title message } } } }")

    /**
     * One shared OperationName whose name() gives GetSavedCardDetail, the name the document
     * declares.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetSavedCardDetail"
    }
  }
}
