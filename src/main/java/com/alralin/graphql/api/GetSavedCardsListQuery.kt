/*
 * Defines a GraphQL query that asks for a customer's saved payment cards, together with the typed
 * model of its response. The outer class holds the six required variables and exposes them through
 * a variables object. Its companion supplies the minified query text, the operation id and the
 * operation name. Parsing runs through SimpleOperationResponseParser into Data.invoke, which reads
 * the savedCards list and passes each element to SavedCard.invoke; that reader descends into
 * Expiry, into Type with its Artwork list, and into Health with its optional Icon. Each nested
 * class pairs an invoke reader with a marshaller that writes the same fields back, and both index
 * one private RESPONSE_FIELDS array.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.CardCategory
import java.io.IOException
import okio.BufferedSource
import okio.Buffer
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
 * As a data class, two queries with equal variable values compare equal, and these six constructor
 * values are its only state; valueMap and the marshaller below both read them.
 */
data class GetSavedCardsListQuery(
  val merchantKey: String,
  val accountKey: String,
  val customerId: String,
  val amount: Double,
  val base64Request: String,
  val checksum: String
) : Query<GetSavedCardsListQuery.Data, GetSavedCardsListQuery.Data, Operation.Variables> {
  /**
   * Marked transient so the JVM field is left out of Java serialization. The anonymous object
   * reads the enclosing query's properties rather than holding its own copies.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys must match the $-names declared in QUERY_DOCUMENT. A new mutable map is built on every
    // call, so changing one result does not affect the query or later calls.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["merchantKey"] = merchantKey
      result["accountKey"] = accountKey
      result["customerId"] = customerId
      result["amount"] = amount
      result["base64Request"] = base64Request
      result["checksum"] = checksum
      return result
    }

    // Writes the same six variables; amount goes through writeDouble to match its Float! type in
    // the query, and the other five are written as strings.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        it.writeString("merchantKey", merchantKey)
        it.writeString("accountKey", accountKey)
        it.writeString("customerId", customerId)
        it.writeDouble("amount", amount)
        it.writeString("base64Request", base64Request)
        it.writeString("checksum", checksum)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME


  /**
   * Entry point used while parsing: the top-level data object is mapped through Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data.invoke(it)
  }

  /**
   * Data and wrapped data are the same type here, so the value passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Every parse overload ends up here. The ByteString forms first copy into an okio Buffer, and
   * the forms without adapters use ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The default body passes false for the query document and true for the operation id, so only
   * OPERATION_ID identifies the query. The three-argument overload lets callers choose to send the
   * full document instead.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    sendQueryDocument: Boolean,
    sendOperationId: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(this, sendQueryDocument, sendOperationId, scalarTypeAdapters)

  /**
   * Fixed identifier placed in the request body whenever sendOperationId is true, as selected in
   * composeRequestBody.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Top-level result; savedCards is non-null and holds no null elements, which the !! checks in
   * invoke enforce.
   */
  data class Data(
    val savedCards: List<SavedCard>
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      // An empty list writes an empty array. The null-safe forEach only answers the nullable
      // parameter type of the callback.
      it.writeList(RESPONSE_FIELDS[0], savedCards) { value, listItemWriter ->
        value?.forEach {
          listItemWriter.writeObject(it.marshaller())
        }
      }
    }

    companion object {
      /**
       * The argument map mirrors the savedCards call in the query: six entries bind to variables
       * by name, while paymentFlow and version are fixed literal values. The trailing false marks
       * the list itself as non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("savedCards", "savedCards", mapOf(
            "merchantKey" to mapOf(
              "kind" to "Variable",
              "variableName" to "merchantKey"
            ),
            "accountKey" to mapOf(
              "kind" to "Variable",
              "variableName" to "accountKey"
            ),
            "customerId" to mapOf(
              "kind" to "Variable",
              "variableName" to "customerId"
            ),
            "amount" to mapOf(
              "kind" to "Variable",
              "variableName" to "amount"
            ),
            "base64Request" to mapOf(
              "kind" to "Variable",
              "variableName" to "base64Request"
            ),
            "checksum" to mapOf(
              "kind" to "Variable",
              "variableName" to "checksum"
            ),
            "paymentFlow" to "normal",
            "version" to "V2"
          ), false, null)
      )

      /**
       * Requires both the list and each element to be present. A null list, or a response with two
       * cards and one null entry, throws NullPointerException instead of dropping the bad entry.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          savedCards = reader.readList(RESPONSE_FIELDS[0]) {
            it.readObject<SavedCard> {
              SavedCard.invoke(it)
            }
          }!!.map { it!! }
        )
      }
    }
  }

  /**
   * One card entry. Non-null properties correspond to fields declared with false in
   * RESPONSE_FIELDS and nullable ones to true, so changing a property's nullability means changing
   * that flag as well.
   */
  data class SavedCard(
    val __typename: String,
    val cardNumber: String,
    val category: CardCategory,
    val token: String,
    val expiry: Expiry,
    val issuer: String?,
    val type: Type,
    val nickname: String?,
    val nameOnCard: String?,
    val isAvailable: Boolean?,
    val errorMessage: String?,
    val promotionText: String?,
    val health: Health?
  ) {
    /**
     * Writes indices 0 to 12 in order. Category is written as its rawValue string because it is
     * declared with forEnum, and a null health writes a null object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], cardNumber)
      it.writeString(RESPONSE_FIELDS[2], category.rawValue)
      it.writeString(RESPONSE_FIELDS[3], token)
      it.writeObject(RESPONSE_FIELDS[4], expiry.marshaller())
      it.writeString(RESPONSE_FIELDS[5], issuer)
      it.writeObject(RESPONSE_FIELDS[6], type.marshaller())
      it.writeString(RESPONSE_FIELDS[7], nickname)
      it.writeString(RESPONSE_FIELDS[8], nameOnCard)
      it.writeBoolean(RESPONSE_FIELDS[9], isAvailable)
      it.writeString(RESPONSE_FIELDS[10], errorMessage)
      it.writeString(RESPONSE_FIELDS[11], promotionText)
      it.writeObject(RESPONSE_FIELDS[12], health?.marshaller())
    }

    companion object {
      /**
       * invoke and marshaller share these index positions, so inserting or reordering an entry
       * shifts every later index in both methods.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("cardNumber", "cardNumber", null, false, null),
        ResponseField.forEnum("category", "category", null, false, null),
        ResponseField.forString("token", "token", null, false, null),
        ResponseField.forObject("expiry", "expiry", null, false, null),
        ResponseField.forString("issuer", "issuer", null, true, null),
        ResponseField.forObject("type", "type", null, false, null),
        ResponseField.forString("nickname", "nickname", null, true, null),
        ResponseField.forString("nameOnCard", "nameOnCard", null, true, null),
        ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
        ResponseField.forString("errorMessage", "errorMessage", null, true, null),
        ResponseField.forString("promotionText", "promotionText", null, true, null),
        ResponseField.forObject("health", "health", null, true, null)
      )

      /**
       * Required fields are unwrapped with !!, so any missing one throws. The category text is
       * converted through CardCategory.safeValueOf, and the expiry and type readers run inside
       * readObject.
       */
      operator fun invoke(reader: ResponseReader): SavedCard {
        return SavedCard(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          cardNumber = reader.readString(RESPONSE_FIELDS[1])!!,
          category = reader.readString(RESPONSE_FIELDS[2])!!.let{ CardCategory.safeValueOf(it) },
          token = reader.readString(RESPONSE_FIELDS[3])!!,
          expiry = reader.readObject(RESPONSE_FIELDS[4]) {
            Expiry.invoke(it)
          }!!,
          issuer = reader.readString(RESPONSE_FIELDS[5]),
          type = reader.readObject(RESPONSE_FIELDS[6]) {
            Type.invoke(it)
          }!!,
          nickname = reader.readString(RESPONSE_FIELDS[7]),
          nameOnCard = reader.readString(RESPONSE_FIELDS[8]),
          isAvailable = reader.readBoolean(RESPONSE_FIELDS[9]),
          errorMessage = reader.readString(RESPONSE_FIELDS[10]),
          promotionText = reader.readString(RESPONSE_FIELDS[11]),
          health = reader.readObject(RESPONSE_FIELDS[12]) {
            Health.invoke(it)
          }
        )
      }
    }
  }

  /**
   * Card type with its name and artwork; the artwork list and every item in it must be non-null.
   */
  data class Type(
    val __typename: String,
    val name: String,
    val artwork: List<Artwork>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], name)
      it.writeList(RESPONSE_FIELDS[2], artwork) { value, listItemWriter ->
        value?.forEach {
          listItemWriter.writeObject(it.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forList("artwork", "artwork", null, false, null)
      )

      /**
       * As in Data.invoke, a null artwork list or a null entry throws, so an empty array is the
       * only accepted way to send no artwork.
       */
      operator fun invoke(reader: ResponseReader): Type {
        return Type(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          name = reader.readString(RESPONSE_FIELDS[1])!!,
          artwork = reader.readList(RESPONSE_FIELDS[2]) {
            it.readObject<Artwork> {
              Artwork.invoke(it)
            }
          }!!.map { it!! }
        )
      }
    }
  }

  /**
   * Both fields are required, and invoke throws if either is absent.
   */
  data class Artwork(
    val __typename: String,
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Artwork {
        return Artwork(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          src = reader.readString(RESPONSE_FIELDS[1])!!
        )
      }
    }
  }

  /**
   * year and month stay strings exactly as received; no parsing or range check happens here.
   * isExpired is read from the response, not computed from them.
   */
  data class Expiry(
    val __typename: String,
    val year: String,
    val month: String,
    val isExpired: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], year)
      it.writeString(RESPONSE_FIELDS[2], month)
      it.writeBoolean(RESPONSE_FIELDS[3], isExpired)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("year", "year", null, false, null),
        ResponseField.forString("month", "month", null, false, null),
        ResponseField.forBoolean("isExpired", "isExpired", null, false, null)
      )

      /**
       * isExpired is unwrapped with !!, so a missing value throws, while the boolean fields in
       * SavedCard and Health are allowed to be null.
       */
      operator fun invoke(reader: ResponseReader): Expiry {
        return Expiry(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          year = reader.readString(RESPONSE_FIELDS[1])!!,
          month = reader.readString(RESPONSE_FIELDS[2])!!,
          isExpired = reader.readBoolean(RESPONSE_FIELDS[3])!!
        )
      }
    }
  }

  /**
   * disablePayment and icon may be absent, while message and both colour strings are required.
   */
  data class Health(
    val __typename: String,
    val message: String,
    val disablePayment: Boolean?,
    val icon: Icon?,
    val textColor: String,
    val backgroundColor: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], message)
      it.writeBoolean(RESPONSE_FIELDS[2], disablePayment)
      it.writeObject(RESPONSE_FIELDS[3], icon?.marshaller())
      it.writeString(RESPONSE_FIELDS[4], textColor)
      it.writeString(RESPONSE_FIELDS[5], backgroundColor)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("message", "message", null, false, null),
        ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
        ResponseField.forObject("icon", "icon", null, true, null),
        ResponseField.forString("textColor", "textColor", null, false, null),
        ResponseField.forString("backgroundColor", "backgroundColor", null, false, null)
      )

      /**
       * icon is left without !!, unlike the required strings, so a response without an icon still
       * builds a Health.
       */
      operator fun invoke(reader: ResponseReader): Health {
        return Health(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          message = reader.readString(RESPONSE_FIELDS[1])!!,
          disablePayment = reader.readBoolean(RESPONSE_FIELDS[2]),
          icon = reader.readObject(RESPONSE_FIELDS[3]) {
            Icon.invoke(it)
          },
          textColor = reader.readString(RESPONSE_FIELDS[4])!!,
          backgroundColor = reader.readString(RESPONSE_FIELDS[5])!!
        )
      }
    }
  }

  /**
   * height and width are nullable Ints read with readInt, so an icon may omit its dimensions, as
   * may its type string.
   */
  data class Icon(
    val __typename: String,
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], src)
      it.writeInt(RESPONSE_FIELDS[2], height)
      it.writeInt(RESPONSE_FIELDS[3], width)
      it.writeString(RESPONSE_FIELDS[4], type)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null),
        ResponseField.forInt("height", "height", null, true, null),
        ResponseField.forInt("width", "width", null, true, null),
        ResponseField.forString("type", "type", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Icon {
        return Icon(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          src = reader.readString(RESPONSE_FIELDS[1])!!,
          height = reader.readInt(RESPONSE_FIELDS[2]),
          width = reader.readInt(RESPONSE_FIELDS[3]),
          type = reader.readString(RESPONSE_FIELDS[4])
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "3dba5fb917da94f3b490798765310d6aeb6ce50b866c65306dd734297b87604f"

    /**
     * Minified once when the companion is initialised. The query declares amount as Float!,
     * matching writeDouble, and passes paymentFlow and version as literals rather than variables.
     * Its selections must stay aligned with the RESPONSE_FIELDS arrays, since the readers request
     * only those names.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query GetSavedCardsList(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customerId: String!, ${'$'}amount: Float!, ${'$'}base64Request: String!, ${'$'}checksum: String!) {
        |  savedCards(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customerId: ${'$'}customerId, amount: ${'$'}amount, base64Request: ${'$'}base64Request, checksum: ${'$'}checksum, paymentFlow: normal, version: V2) {
        |    __typename
        |    cardNumber
        |    category
        |    token
        |    expiry {
        |      __typename
        |      year
        |      month
        |      isExpired
        |    }
        |    issuer
        |    type {
        |      __typename
        |      name
        |      artwork {
        |        __typename
        |        src
        |      }
        |    }
        |    nickname
        |    nameOnCard
        |    isAvailable
        |    errorMessage
        |    promotionText
        |    health {
        |      __typename
        |      message
        |      disablePayment
        |      icon {
        |        __typename
        |        src
        |        height
        |        width
        |        type
        |      }
        |      textColor
        |      backgroundColor
        |    }
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Reported through name(); it matches the operation name written in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetSavedCardsList"
    }
  }
}
