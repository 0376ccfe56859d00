/*
 * Defines a GraphQL query for payment sections and the Kotlin model of its response, with code to
 * read that response and to write it back out through Apollo's runtime API. PaymentSectionsQuery
 * holds five string variables and supplies the minified query text and operation name. It hands
 * parsing to SimpleOperationResponseParser, which builds Data through responseFieldMapper. Reading
 * then descends through each nested type's companion invoke: Data to PaymentSection to
 * PaymentType, then to Option, Action, Icon and Health3, with Option choosing one of four fragment
 * types by __typename. Each type keeps a private RESPONSE_FIELDS array that its reader and its
 * marshaller both index by position, and the marshallers walk the same tree in the other
 * direction. The fields in these arrays must stay in step with the selections in QUERY_DOCUMENT.
 */
package com.alralin.graphql.api

import com.alralin.graphql.type.BankType
import com.alralin.graphql.type.CardCategory
import com.alralin.graphql.type.PaymentInstrumentTypes
import com.alralin.graphql.type.ViewType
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
import com.apollographql.apollo.api.internal.ResponseReader.ObjectReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import org.jetbrains.annotations.NotNull


/**
 * Holds the five variables the query needs. As a data class, its equals, hashCode and copy cover
 * exactly these five strings, so two instances with the same values compare equal even though each
 * builds its own variables object. Every variable is a non-null String, matching the String!
 * declarations in QUERY_DOCUMENT. The type arguments make the raw data type and the wrapped data
 * type the same Data, which is why wrapData can return its argument unchanged.
 */
data class PaymentSectionsQuery(val merchantKey: String, val accountKey: String, val customerId: String, val checksum: String, val base64Request: String) : Query<PaymentSectionsQuery.Data, PaymentSectionsQuery.Data, Operation.Variables> {

    @Transient
    private val variables: Operation.Variables = object: Operation.Variables() {

        // These keys must match the $-variable names in QUERY_DOCUMENT and the variableName
        // entries in Data's RESPONSE_FIELDS. Renaming one without the others breaks the link
        // between the paymentSections arguments and the values sent.
        override fun valueMap() = mapOf("merchantKey" to merchantKey,
                "accountKey" to accountKey,
                "customerId" to customerId,
                "checksum" to checksum,
                "base64Request" to base64Request)

        // Writes the five operation variables into the request
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeString("merchantKey", this@PaymentSectionsQuery.merchantKey)
            // Like the write above, the remaining writes use the same keys as valueMap, so both
            // views of the variables agree; all five values are non-null and are written every
            // time.
            writer.writeString("accountKey", this@PaymentSectionsQuery.accountKey)
            writer.writeString("customerId", this@PaymentSectionsQuery.customerId)
            writer.writeString("checksum", this@PaymentSectionsQuery.checksum)
            writer.writeString("base64Request", this@PaymentSectionsQuery.base64Request)
        }
    }

    /**
     * Returns the shared text, which is minified once when the companion is initialised and not
     * again on each call.
     */
    override fun queryDocument() = QUERY_DOCUMENT

    /**
     * Returns the same variables object on every call; its values cannot change because the five
     * properties are vals.
     */
    override fun variables() = variables

    /**
     * Returns the shared OPERATION_NAME, whose name() is the same word that follows query in
     * QUERY_DOCUMENT.
     */
    override fun name() = OPERATION_NAME

    /**
     * Identity: raw and wrapped data share the Data type, so a null input stays null.
     */
    override fun wrapData(data: Data?) = data

    /**
     * Entry point that turns a reader positioned at the data object into Data. Data(it) resolves
     * to the companion's operator invoke and not to the constructor, because it is a
     * ResponseReader and not a list. From there, reading descends through PaymentSection and the
     * other nested invokes.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        Data(it)
    }

    /**
     * Base overload; the other three parse methods all end up here. SimpleOperationResponseParser
     * reads the body from source and receives this query, whose responseFieldMapper builds Data,
     * together with the given adapters for custom scalars.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * Copies the bytes into a fresh okio Buffer so they can be read as a BufferedSource, then
     * hands off to the overload above.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    /**
     * Uses ScalarTypeAdapters.DEFAULT. That is enough here because this query's fields are all
     * strings, ints, booleans and enums.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * A ByteString without adapters takes this path: this method, then parse(ByteString, DEFAULT),
     * then parse(Buffer, DEFAULT), then the parser.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Passes autoPersistQueries = false and withQueryDocument = true. By the parameter names of
     * the three-argument overload below, this means persisted queries are off and the query text
     * goes into the body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * Uses the same flags as the method above, with the default adapters.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * The only overload that lets the caller choose both flags; the other two fix them at false
     * and true.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    /**
     * Constants shared by every instance of the query. QUERY_DOCUMENT and OPERATION_NAME are built
     * once, when the companion is initialised.
     */
    companion object {


        /**
         * Literal string that operationId() returns unchanged.
         */
        const val OPERATION_ID: String = "c98b53fc6f20c18106522bcaceef743d1f3f4b3b624727da2e577c6702d8629c"


        // Query text, minified before it is sent
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query PaymentSections(\$merchantKey: String!, \$accountKey: String!, \$customerId: String!, \$checksum: String!, \$base64Request: String!) {\n  paymentSections(merchantKey: \$merchantKey, accountKey: \$accountKey, customerId: \$customerId, checksum: \$checksum, base64Request: \$base64Request, paymentFlow: normal, version: V2) {\n    __typename\n    title\n    paymentTypes {\n      __typename\n      type\n      displayName\n      description\n      icon {\n        __typename\n        src\n        height\n        width\n        type\n      }\n      isAvailable\n      errorMessage\n      promotionText\n      options {\n        __typename\n        ... on CardDetails {\n          cardNumber\n          category\n          token\n          expiry {\n            __typename\n            year\n            month\n            isExpired\n          }\n          issuer\n          type {\n            __typename\n            name\n            pattern\n            validLength\n            cvvLength\n            artwork {\n              __typename\n              src\n              height\n              width\n              type\n            }\n          }\n          nickname\n          nameOnCard\n          isAvailable\n          errorMessage\n          promotionText\n          health {\n            __typename\n            disablePayment\n            message\n            icon {\n              __typename\n              src\n            }\n            textColor\n            backgroundColor\n          }\n        }\n        ... on NetbankingBanks {\n          name\n          code\n          bankType\n          artwork {\n            __typename\n            src\n            height\n            width\n            type\n          }\n          errorMessage\n          isAvailable\n          promotionText\n        }\n        ... on WalletDetails {\n          name\n          code\n          artwork {\n            __typename\n            src\n          }\n          isLinkable\n          isRechargeable\n          errorMessage\n          isAvailable\n          promotionText\n          health {\n            __typename\n            disablePayment\n            message\n            icon {\n              __typename\n              src\n            }\n            textColor\n            backgroundColor\n          }\n        }\n        ... on UPIDetails {\n          name\n          code\n          artwork {\n            __typename\n            src\n          }\n          appName\n          vpa\n          errorMessage\n          isAvailable\n          promotionText\n          health {\n            __typename\n            disablePayment\n            message\n            icon {\n              __typename\n              src\n            }\n            textColor\n            backgroundColor\n          }\n        }\n      }\n      actions {\n        __typename\n        type\n        displayName\n        icon {\n          __typename\n          src\n        }\n        isAvailable\n        errorMessage\n        promotionText\n      }\n      health {\n        __typename\n        disablePayment\n        message\n        icon {\n          __typename\n          src\n        }\n        textColor\n        backgroundColor\n      }\n      viewType\n      numberOfOptionsToDisplay\n    }\n  }\n}")


        /**
         * A single shared object whose name() returns the operation name; every query instance
         * returns it from name().
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "PaymentSections"
        }
    }

    /**
     * One entry of a payment type's actions list. Only __typename and type are required; the other
     * five fields may be null. Unlike PaymentType.type, type here is a plain String, so reading
     * and writing involve no enum conversion. As a data class, its equality covers all seven
     * fields, including the nested Icon4.
     */
    data class Action(val __typename: String, val type: String, val displayName: String?, val icon: Icon4?, val isAvailable: Boolean?, val errorMessage: String?, val promotionText: String?) {


        /**
         * Writes the seven fields back under the same RESPONSE_FIELDS entries the reader uses.
         * When there is no icon, writeObject receives a null marshaller.
         */
        fun marshaller() = ResponseFieldMarshaller {
            // with(it) makes the writer the receiver, so the bare write calls go to it while the
            // field names still resolve to this Action's properties.
            with (it) {
                writeString(RESPONSE_FIELDS[0], __typename)
                writeString(RESPONSE_FIELDS[1], type)
                writeString(RESPONSE_FIELDS[2], displayName)
                writeObject(RESPONSE_FIELDS[3], icon?.marshaller())
                writeBoolean(RESPONSE_FIELDS[4], isAvailable)
                writeString(RESPONSE_FIELDS[5], errorMessage)
                writeString(RESPONSE_FIELDS[6], promotionText)
            }
        }


        companion object {


            /**
             * invoke and marshaller both index positions 0 to 6 of this array. The fourth argument
             * of each factory marks the field optional; only the first two pass false, matching
             * the two uses of !! in invoke.
             */
            private val RESPONSE_FIELDS =  arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                                                   ResponseField.forString("type", "type", null, false, null),
                                                   ResponseField.forString("displayName", "displayName", null, true, null),
                                                   ResponseField.forObject("icon", "icon", null, true, null),
                                                   ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
                                                   ResponseField.forString("errorMessage", "errorMessage", null, true, null),
                                                   ResponseField.forString("promotionText", "promotionText", null, true, null))


            /**
             * Reads each field by its RESPONSE_FIELDS entry and builds the Action. A null
             * __typename or type throws NullPointerException at the !!, while a missing icon
             * yields null without building an Icon4.
             */
            operator fun invoke(reader: ResponseReader) =
                Action(reader.readString(RESPONSE_FIELDS[0])!!,
                       reader.readString(RESPONSE_FIELDS[1])!!,
                       reader.readString(RESPONSE_FIELDS[2]),
                       reader.readObject<Icon4>(RESPONSE_FIELDS[3]) { iconReader -> Icon4(iconReader) },
                       reader.readBoolean(RESPONSE_FIELDS[4]),
                       reader.readString(RESPONSE_FIELDS[5]),
                       reader.readString(RESPONSE_FIELDS[6]))
        }
    }


    class Artwork(
        @NotNull
        val __typename: String,
        @NotNull
        val src: String,
        val height: Int?,
        val width: Int?,
        val type: String?
    ) {


        /**
         * Returns a new marshaller on each call, which writes the five fields in RESPONSE_FIELDS
         * order. A null height or width goes to writeInt as null.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], src)
                    writer.writeInt(RESPONSE_FIELDS[2], height)
                    writer.writeInt(RESPONSE_FIELDS[3], width)
                    writer.writeString(RESPONSE_FIELDS[4], type)
                }
            }
        }


        /**
         * Value equality over all five fields. o must be an Artwork, so an Artwork1 holding
         * identical values does not compare equal.
         */
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is Artwork) return false

            if (__typename != o.__typename) return false
            if (src != o.src) return false
            if (height != o.height) return false
            if (width != o.width) return false
            if (type != o.type) return false

            return true
        }


        /**
         * A 31-based hash over the same five fields as equals, with 0 for each null. For
         * __typename "A" (hash 65), src "B" (hash 66) and the rest null: 65*31+66 = 2081, and
         * three more multiplications by 31 with 0 added give 61995071.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + src.hashCode()
            result = 31 * result + (height?.hashCode() ?: 0)
            result = 31 * result + (width?.hashCode() ?: 0)
            result = 31 * result + (type?.hashCode() ?: 0)
            return result
        }


        /**
         * Lists all five fields in declaration order.
         */
        override fun toString(): String {
            return "Artwork(__typename=$__typename, src=$src, height=$height, width=$width, type=$type)"
        }


        companion object {

            /**
             * Reads the two required strings with !!, so a null __typename or src throws
             * NullPointerException; the three optional fields pass through as null.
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
             * Declared after invoke but initialised with the companion, so it is ready before any
             * call to invoke or marshaller can index it.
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
     * Same shape and code as Artwork, used by AsNetbankingBanks; the query selects src, height,
     * width and type for NetbankingBanks artwork. Its equals accepts only Artwork1, so values
     * never compare equal across the two classes.
     */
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
                override fun marshal(writer: ResponseWriter) {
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
             * Like Artwork's invoke: __typename and src must be non-null, and the sizes and type
             * may be null.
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
     * Artwork for a wallet option. It holds only __typename and src because the WalletDetails
     * selection asks for no sizes, and both fields are required.
     */
    class Artwork2(
        @NotNull
        val __typename: String,
        @NotNull
        val src: String
    ) {


        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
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
         * For example, __typename "A" (65) and src "B" (66) give 31*65+66 = 2081.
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
             * A null in either field throws NullPointerException at its !!.
             */
            operator fun invoke(reader: ResponseReader): Artwork2 {
                return Artwork2(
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

    /**
     * Same two-field shape as Artwork2, used by AsUPIDetails. The is-check in equals keeps
     * Artwork2 and Artwork3 apart even when their values match.
     */
    class Artwork3(
        @NotNull
        val __typename: String,
        @NotNull
        val src: String
    ) {


        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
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


  /**
   * Card fields of an Option, filled when the option's __typename matches CardDetails. __typename,
   * cardNumber, category, token, expiry and type are required; the other seven fields may be null.
   * category is held as the CardCategory enum and is written as its raw string.
   */
  public class AsCardDetails(
    public val __typename: String,
    public val cardNumber: String,
    public val category: CardCategory,
    public val token: String,
    public val expiry: Expiry,
    public val issuer: String?,
    public val type: Type,
    public val nickname: String?,
    public val nameOnCard: String?,
    public val isAvailable: Boolean?,
    public val errorMessage: String?,
    public val promotionText: String?,
    public val health: Health?
  ) {

    /**
     * Writes the thirteen fields in RESPONSE_FIELDS order. expiry and type are required, so their
     * marshallers are always passed, while health may pass null. category goes out as its rawValue
     * string.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], cardNumber)
      writer.writeString(RESPONSE_FIELDS[2], category.rawValue)
      writer.writeString(RESPONSE_FIELDS[3], token)
      writer.writeObject(RESPONSE_FIELDS[4], expiry.marshaller())
      writer.writeString(RESPONSE_FIELDS[5], issuer)
      writer.writeObject(RESPONSE_FIELDS[6], type.marshaller())
      writer.writeString(RESPONSE_FIELDS[7], nickname)
      writer.writeString(RESPONSE_FIELDS[8], nameOnCard)
      writer.writeBoolean(RESPONSE_FIELDS[9], isAvailable)
      writer.writeString(RESPONSE_FIELDS[10], errorMessage)
      writer.writeString(RESPONSE_FIELDS[11], promotionText)
      writer.writeObject(RESPONSE_FIELDS[12], health?.marshaller())
    }

    
    /**
     * Compares all thirteen fields. expiry, type and health use the value-based equals of the data
     * classes Expiry, Type and Health.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsCardDetails) return false
      if (__typename != other.__typename) return false
      if (cardNumber != other.cardNumber) return false
      if (category != other.category) return false
      if (token != other.token) return false
      if (expiry != other.expiry) return false
      if (issuer != other.issuer) return false
      if (type != other.type) return false
      if (nickname != other.nickname) return false
      if (nameOnCard != other.nameOnCard) return false
      if (isAvailable != other.isAvailable) return false
      if (errorMessage != other.errorMessage) return false
      if (promotionText != other.promotionText) return false
      if (health != other.health) return false
      return true
    }

    
    /**
     * Hashes the same thirteen fields in the same order as equals, with 0 for each null optional
     * field. result*31 + h is the same recurrence as 31*result + h used elsewhere.
     */
    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + cardNumber.hashCode()
      result = result * 31 + category.hashCode()
      result = result * 31 + token.hashCode()
      result = result * 31 + expiry.hashCode()
      result = result * 31 + (issuer?.hashCode() ?: 0)
      result = result * 31 + type.hashCode()
      result = result * 31 + (nickname?.hashCode() ?: 0)
      result = result * 31 + (nameOnCard?.hashCode() ?: 0)
      result = result * 31 + (isAvailable?.hashCode() ?: 0)
      result = result * 31 + (errorMessage?.hashCode() ?: 0)
      result = result * 31 + (promotionText?.hashCode() ?: 0)
      result = result * 31 + (health?.hashCode() ?: 0)
      return result
    }

    
    public override fun toString(): String = """AsCardDetails(__typename=$__typename, cardNumber=$cardNumber, category=$category, token=$token, expiry=$expiry, issuer=$issuer, type=$type, nickname=$nickname, nameOnCard=$nameOnCard, isAvailable=$isAvailable, errorMessage=$errorMessage, promotionText=$promotionText, health=$health)"""

    
    public companion object {

      /**
       * category is declared with forEnum but read through readString. Indexes 4, 6 and 12 are the
       * nested objects expiry, type and health; only health is optional among them.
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
       * Runs with the reader as receiver, so the bare readString and readObject calls go to it.
       * Each nested lambda's own reader parameter shadows the outer one and reads inside that
       * nested object.
       */
      public operator fun invoke(reader: ResponseReader): AsCardDetails = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val cardNumber = readString(RESPONSE_FIELDS[1])!!
        // Converts the required raw string into CardCategory; a null value fails at !! before the
        // conversion runs.
        val category = CardCategory.safeValueOf(readString(RESPONSE_FIELDS[2])!!)
        val token = readString(RESPONSE_FIELDS[3])!!
        // expiry is required: a null object throws at the trailing !!, and otherwise Expiry's
        // invoke reads its four fields.
        val expiry = readObject<Expiry>(RESPONSE_FIELDS[4]) { reader ->
          Expiry(reader)
        }!!
        val issuer = readString(RESPONSE_FIELDS[5])
        // type is required in the same way; Type's invoke reads three lists in addition to its
        // strings.
        val type = readObject<Type>(RESPONSE_FIELDS[6]) { reader ->
          Type(reader)
        }!!
        val nickname = readString(RESPONSE_FIELDS[7])
        val nameOnCard = readString(RESPONSE_FIELDS[8])
        val isAvailable = readBoolean(RESPONSE_FIELDS[9])
        val errorMessage = readString(RESPONSE_FIELDS[10])
        val promotionText = readString(RESPONSE_FIELDS[11])
        // health is optional, so a null here leaves the field null and no Health is built.
        val health = readObject<Health>(RESPONSE_FIELDS[12]) { reader ->
          Health(reader)
        }
        AsCardDetails(
          __typename = __typename,
          cardNumber = cardNumber,
          category = category,
          token = token,
          expiry = expiry,
          issuer = issuer,
          type = type,
          nickname = nickname,
          nameOnCard = nameOnCard,
          isAvailable = isAvailable,
          errorMessage = errorMessage,
          promotionText = promotionText,
          health = health
        )
      }
    }
  }
  
  /**
   * Netbanking fields of an Option, filled when __typename matches NetbankingBanks. name, code and
   * bankType are required along with __typename; artwork, errorMessage, isAvailable and
   * promotionText may be null. Unlike the other three option types it has no health field,
   * matching the query's NetbankingBanks selection.
   */
  public class AsNetbankingBanks(
    public val __typename: String,
    public val name: String,
    public val code: String,
    public val bankType: BankType,
    public val artwork: Artwork1?,
    public val errorMessage: String?,
    public val isAvailable: Boolean?,
    public val promotionText: String?
  ) {

    /**
     * Writes eight fields. bankType goes out as its rawValue, and artwork goes out as a null
     * marshaller when absent. errorMessage comes before isAvailable here, the same order as in
     * RESPONSE_FIELDS and the query.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeString(RESPONSE_FIELDS[2], code)
      writer.writeString(RESPONSE_FIELDS[3], bankType.rawValue)
      writer.writeObject(RESPONSE_FIELDS[4], artwork?.marshaller())
      writer.writeString(RESPONSE_FIELDS[5], errorMessage)
      writer.writeBoolean(RESPONSE_FIELDS[6], isAvailable)
      writer.writeString(RESPONSE_FIELDS[7], promotionText)
    }

    
    /**
     * Value equality over all eight fields; artwork uses Artwork1's equals, which compares by
     * value.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsNetbankingBanks) return false
      if (__typename != other.__typename) return false
      if (name != other.name) return false
      if (code != other.code) return false
      if (bankType != other.bankType) return false
      if (artwork != other.artwork) return false
      if (errorMessage != other.errorMessage) return false
      if (isAvailable != other.isAvailable) return false
      if (promotionText != other.promotionText) return false
      return true
    }

    
    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + name.hashCode()
      result = result * 31 + code.hashCode()
      result = result * 31 + bankType.hashCode()
      result = result * 31 + (artwork?.hashCode() ?: 0)
      result = result * 31 + (errorMessage?.hashCode() ?: 0)
      result = result * 31 + (isAvailable?.hashCode() ?: 0)
      result = result * 31 + (promotionText?.hashCode() ?: 0)
      return result
    }

    
    public override fun toString(): String = """AsNetbankingBanks(__typename=$__typename, name=$name, code=$code, bankType=$bankType, artwork=$artwork, errorMessage=$errorMessage, isAvailable=$isAvailable, promotionText=$promotionText)"""

    
    public companion object {

      /**
       * Index 3 is the enum bankType and index 4 is the optional artwork object.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("code", "code", null, false, null),
        ResponseField.forEnum("bankType", "bankType", null, false, null),
        ResponseField.forObject("artwork", "artwork", null, true, null),
        ResponseField.forString("errorMessage", "errorMessage", null, true, null),
        ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
        ResponseField.forString("promotionText", "promotionText", null, true, null)
      )

      
      /**
       * Reads fields in index order. A null in any of the first four fields throws
       * NullPointerException at its !!, and artwork is read through Artwork1's invoke.
       */
      public operator fun invoke(reader: ResponseReader): AsNetbankingBanks = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val name = readString(RESPONSE_FIELDS[1])!!
        val code = readString(RESPONSE_FIELDS[2])!!
        // Calls safeValueOf through the companion explicitly, which resolves to the same call as
        // BankType.safeValueOf.
        val bankType = BankType.Companion.safeValueOf(readString(RESPONSE_FIELDS[3])!!)
        val artwork = readObject<Artwork1>(RESPONSE_FIELDS[4]) { reader ->
          Artwork1(reader)
        }
        val errorMessage = readString(RESPONSE_FIELDS[5])
        val isAvailable = readBoolean(RESPONSE_FIELDS[6])
        val promotionText = readString(RESPONSE_FIELDS[7])
        AsNetbankingBanks(
          __typename = __typename,
          name = name,
          code = code,
          bankType = bankType,
          artwork = artwork,
          errorMessage = errorMessage,
          isAvailable = isAvailable,
          promotionText = promotionText
        )
      }
    }
  }

    /**
     * Wallet fields of an Option, filled when __typename matches WalletDetails. Only __typename,
     * name and code are required. Its companion invoke is a plain function, not an operator, so
     * callers write AsWalletDetails.invoke(reader); AsWalletDetails(reader) would target the
     * ten-argument constructor and would not compile.
     */
    class AsWalletDetails(
        val __typename: String,
        val name: String,
        val code: String,
        val artwork: Artwork2?,
        val isLinkable: Boolean?,
        val isRechargeable: Boolean?,
        val errorMessage: String?,
        val isAvailable: Boolean?,
        val promotionText: String?,
        val health: Health1?
    ) {


        companion object {

            /**
             * Declared without a value and assigned once, in the init block below, before the
             * companion finishes initialising.
             */
            private val RESPONSE_FIELDS: Array<ResponseField>


            init {
                // Ten slots for ten fields. Adding a field means growing this size and adding a
                // matching fields[i] assignment.
                val fields = arrayOfNulls<ResponseField>(10)
                fields[0] = ResponseField.forString("__typename", "__typename", null, false, null)
                fields[1] = ResponseField.forString("name", "name", null, false, null)
                fields[2] = ResponseField.forString("code", "code", null, false, null)
                fields[3] = ResponseField.forObject("artwork", "artwork", null, true, null)
                fields[4] = ResponseField.forBoolean("isLinkable", "isLinkable", null, true, null)
                fields[5] = ResponseField.forBoolean("isRechargeable", "isRechargeable", null, true, null)
                fields[6] = ResponseField.forString("errorMessage", "errorMessage", null, true, null)
                fields[7] = ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null)
                fields[8] = ResponseField.forString("promotionText", "promotionText", null, true, null)
                fields[9] = ResponseField.forObject("health", "health", null, true, null)
                // requireNoNulls throws IllegalArgumentException if any slot was left unset, so a
                // skipped index fails when the companion initialises, not later at a read.
                RESPONSE_FIELDS = fields.requireNoNulls()
            }


            /**
             * Reads the ten fields in index order. Only the first three use !!, so a null
             * __typename, name or code throws NullPointerException.
             */
            fun invoke(reader: ResponseReader): AsWalletDetails {
                val typename = reader.readString(AsWalletDetails.RESPONSE_FIELDS[0])!!
                val name = reader.readString(AsWalletDetails.RESPONSE_FIELDS[1])!!
                val code = reader.readString(AsWalletDetails.RESPONSE_FIELDS[2])!!
                // artwork and health are read through the nested types' invoke. The lambda
                // parameter named reader shadows the outer reader and reads inside that object.
                val artwork = reader.readObject(AsWalletDetails.RESPONSE_FIELDS[3]) { reader -> Artwork2.invoke(reader) }
                val isLinkable = reader.readBoolean(AsWalletDetails.RESPONSE_FIELDS[4])
                val isRechargeable = reader.readBoolean(AsWalletDetails.RESPONSE_FIELDS[5])
                val errorMessage = reader.readString(AsWalletDetails.RESPONSE_FIELDS[6])
                val isAvailable = reader.readBoolean(AsWalletDetails.RESPONSE_FIELDS[7])
                val promotionText = reader.readString(AsWalletDetails.RESPONSE_FIELDS[8])
                val health = reader.readObject(AsWalletDetails.RESPONSE_FIELDS[9]) { reader -> Health1.invoke(reader) }
                return AsWalletDetails(typename, name, code, artwork, isLinkable, isRechargeable, errorMessage, isAvailable, promotionText, health)
            }
        }


        /**
         * Writes all ten fields under the same indexes invoke uses; artwork and health pass a null
         * marshaller when absent.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(AsWalletDetails.RESPONSE_FIELDS[0], this@AsWalletDetails.__typename)
                    writer.writeString(AsWalletDetails.RESPONSE_FIELDS[1], this@AsWalletDetails.name)
                    writer.writeString(AsWalletDetails.RESPONSE_FIELDS[2], this@AsWalletDetails.code)
                    writer.writeObject(AsWalletDetails.RESPONSE_FIELDS[3], if (this@AsWalletDetails.artwork != null) this@AsWalletDetails.artwork!!.marshaller() else null)
                    writer.writeBoolean(AsWalletDetails.RESPONSE_FIELDS[4], this@AsWalletDetails.isLinkable)
                    writer.writeBoolean(AsWalletDetails.RESPONSE_FIELDS[5], this@AsWalletDetails.isRechargeable)
                    writer.writeString(AsWalletDetails.RESPONSE_FIELDS[6], this@AsWalletDetails.errorMessage)
                    writer.writeBoolean(AsWalletDetails.RESPONSE_FIELDS[7], this@AsWalletDetails.isAvailable)
                    writer.writeString(AsWalletDetails.RESPONSE_FIELDS[8], this@AsWalletDetails.promotionText)
                    writer.writeObject(AsWalletDetails.RESPONSE_FIELDS[9], if (this@AsWalletDetails.health != null) this@AsWalletDetails.health!!.marshaller() else null)
                }
            }
        }


        /**
         * Value equality across all ten fields, checked in declaration order; it returns false at
         * the first difference.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is AsWalletDetails) {
                return false
            }
            val walletDetails = other as AsWalletDetails
            if (this.__typename != walletDetails.__typename) {
                return false
            }
            if (this.name != walletDetails.name) {
                return false
            }
            if (this.code != walletDetails.code) {
                return false
            }
            if (this.artwork != walletDetails.artwork) {
                return false
            }
            if (this.isLinkable != walletDetails.isLinkable) {
                return false
            }
            if (this.isRechargeable != walletDetails.isRechargeable) {
                return false
            }
            if (this.errorMessage != walletDetails.errorMessage) {
                return false
            }
            if (this.isAvailable != walletDetails.isAvailable) {
                return false
            }
            if (this.promotionText != walletDetails.promotionText) {
                return false
            }
             return if (this.health != walletDetails.health) false else true
        }


        /**
         * Gives the same result as the usual recurrence result = 31*result + h over the ten
         * fields, with 0 for each null. With every optional field null and typename, name and code
         * hashing to t, n and c, the value is (31*t + n)*31 + c, multiplied by 31 seven more
         * times.
         */
        override fun hashCode(): Int {
            val typenameHash = this.__typename.hashCode()
            val nameHash = this.name.hashCode()
            val codeHash = this.code.hashCode()
            val artwork = this.artwork
            val artworkHash = if (artwork == null) 0 else artwork.hashCode()
            val isLinkable = this.isLinkable
            val isLinkableHash = if (isLinkable == null) 0 else isLinkable.hashCode()
            val isRechargeable = this.isRechargeable
            val isRechargeableHash = if (isRechargeable == null) 0 else isRechargeable.hashCode()
            val errorMessage = this.errorMessage
            val errorMessageHash = if (errorMessage == null) 0 else errorMessage.hashCode()
            val isAvailable = this.isAvailable
            val isAvailableHash = if (isAvailable == null) 0 else isAvailable.hashCode()
            val promotionText = this.promotionText
            val promotionTextHash = if (promotionText == null) 0 else promotionText.hashCode()
            val health = this.health
            return 31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * typenameHash + nameHash) + codeHash) + artworkHash) + isLinkableHash) + isRechargeableHash) + errorMessageHash) + isAvailableHash) + promotionTextHash) + if (health == null) 0 else health.hashCode()
        }


        override fun toString(): String {
            return StringBuilder("AsWalletDetails(__typename=").append(this.__typename).append(", name=").append(this.name).append(", code=").append(this.code).append(", artwork=").append(this.artwork).append(", isLinkable=").append(this.isLinkable).append(", isRechargeable=").append(this.isRechargeable).append(", errorMessage=").append(this.errorMessage).append(", isAvailable=").append(this.isAvailable).append(", promotionText=").append(this.promotionText).append(", health=").append(this.health).append(")").toString()
        }
    }

    /**
     * UPI fields of an Option, filled when __typename matches UPIDetails. It mirrors
     * AsWalletDetails in structure, with appName and vpa in place of isLinkable and
     * isRechargeable. Its nested types are Artwork3 and Health2, and it has the same non-operator
     * invoke, called as AsUPIDetails.invoke.
     */
    class AsUPIDetails(
        val __typename: String,
        val name: String,
        val code: String,
        val artwork: Artwork3?,
        val appName: String?,
        val vpa: String?,
        val errorMessage: String?,
        val isAvailable: Boolean?,
        val promotionText: String?,
        val health: Health2?
    ) {


        companion object {

            private val RESPONSE_FIELDS: Array<ResponseField>


            init {
                // As in AsWalletDetails, the array size must equal the number of assignments that
                // follow.
                val fields = arrayOfNulls<ResponseField>(10)
                fields[0] = ResponseField.forString("__typename", "__typename", null, false, null)
                fields[1] = ResponseField.forString("name", "name", null, false, null)
                fields[2] = ResponseField.forString("code", "code", null, false, null)
                fields[3] = ResponseField.forObject("artwork", "artwork", null, true, null)
                fields[4] = ResponseField.forString("appName", "appName", null, true, null)
                fields[5] = ResponseField.forString("vpa", "vpa", null, true, null)
                fields[6] = ResponseField.forString("errorMessage", "errorMessage", null, true, null)
                fields[7] = ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null)
                fields[8] = ResponseField.forString("promotionText", "promotionText", null, true, null)
                fields[9] = ResponseField.forObject("health", "health", null, true, null)
                // Throws IllegalArgumentException during companion setup if any of the ten slots
                // is unset.
                RESPONSE_FIELDS = fields.requireNoNulls()
            }


            /**
             * Only __typename, name and code are forced non-null; appName and vpa are optional
             * strings that stay null when absent.
             */
            fun invoke(reader: ResponseReader): AsUPIDetails {
                val typename = reader.readString(AsUPIDetails.RESPONSE_FIELDS[0])!!
                val name = reader.readString(AsUPIDetails.RESPONSE_FIELDS[1])!!
                val code = reader.readString(AsUPIDetails.RESPONSE_FIELDS[2])!!
                val artwork = reader.readObject(AsUPIDetails.RESPONSE_FIELDS[3]) { reader -> Artwork3.invoke(reader) }
                val appName = reader.readString(AsUPIDetails.RESPONSE_FIELDS[4])
                val vpa = reader.readString(AsUPIDetails.RESPONSE_FIELDS[5])
                val errorMessage = reader.readString(AsUPIDetails.RESPONSE_FIELDS[6])
                val isAvailable = reader.readBoolean(AsUPIDetails.RESPONSE_FIELDS[7])
                val promotionText = reader.readString(AsUPIDetails.RESPONSE_FIELDS[8])
                val health = reader.readObject(AsUPIDetails.RESPONSE_FIELDS[9]) { reader -> Health2.invoke(reader) }
                return AsUPIDetails(typename, name, code, artwork, appName, vpa, errorMessage, isAvailable, promotionText, health)
            }
        }


        /**
         * Writes the ten fields under the indexes invoke uses, with null marshallers for an absent
         * artwork or health.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(AsUPIDetails.RESPONSE_FIELDS[0], this@AsUPIDetails.__typename)
                    writer.writeString(AsUPIDetails.RESPONSE_FIELDS[1], this@AsUPIDetails.name)
                    writer.writeString(AsUPIDetails.RESPONSE_FIELDS[2], this@AsUPIDetails.code)
                    writer.writeObject(AsUPIDetails.RESPONSE_FIELDS[3], if (this@AsUPIDetails.artwork != null) this@AsUPIDetails.artwork!!.marshaller() else null)
                    writer.writeString(AsUPIDetails.RESPONSE_FIELDS[4], this@AsUPIDetails.appName)
                    writer.writeString(AsUPIDetails.RESPONSE_FIELDS[5], this@AsUPIDetails.vpa)
                    writer.writeString(AsUPIDetails.RESPONSE_FIELDS[6], this@AsUPIDetails.errorMessage)
                    writer.writeBoolean(AsUPIDetails.RESPONSE_FIELDS[7], this@AsUPIDetails.isAvailable)
                    writer.writeString(AsUPIDetails.RESPONSE_FIELDS[8], this@AsUPIDetails.promotionText)
                    writer.writeObject(AsUPIDetails.RESPONSE_FIELDS[9], if (this@AsUPIDetails.health != null) this@AsUPIDetails.health!!.marshaller() else null)
                }
            }
        }


        /**
         * Value equality over the ten fields, returning false at the first field that differs.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is AsUPIDetails) {
                return false
            }
            val uPIDetails = other as AsUPIDetails
            if (this.__typename != uPIDetails.__typename) {
                return false
            }
            if (this.name != uPIDetails.name) {
                return false
            }
            if (this.code != uPIDetails.code) {
                return false
            }
            if (this.artwork != uPIDetails.artwork) {
                return false
            }
            if (this.appName != uPIDetails.appName) {
                return false
            }
            if (this.vpa != uPIDetails.vpa) {
                return false
            }
            if (this.errorMessage != uPIDetails.errorMessage) {
                return false
            }
            if (this.isAvailable != uPIDetails.isAvailable) {
                return false
            }
            if (this.promotionText != uPIDetails.promotionText) {
                return false
            }
             return if (this.health != uPIDetails.health) false else true
        }


        /**
         * Same 31-based scheme as AsWalletDetails.hashCode, but over appName and vpa where that
         * one uses isLinkable and isRechargeable.
         */
        override fun hashCode(): Int {
            val typenameHash = this.__typename.hashCode()
            val nameHash = this.name.hashCode()
            val codeHash = this.code.hashCode()
            val artwork = this.artwork
            val artworkHash = if (artwork == null) 0 else artwork.hashCode()
            val appName = this.appName
            val appNameHash = if (appName == null) 0 else appName.hashCode()
            val vpa = this.vpa
            val vpaHash = if (vpa == null) 0 else vpa.hashCode()
            val errorMessage = this.errorMessage
            val errorMessageHash = if (errorMessage == null) 0 else errorMessage.hashCode()
            val isAvailable = this.isAvailable
            val isAvailableHash = if (isAvailable == null) 0 else isAvailable.hashCode()
            val promotionText = this.promotionText
            val promotionTextHash = if (promotionText == null) 0 else promotionText.hashCode()
            val health = this.health
            return 31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * typenameHash + nameHash) + codeHash) + artworkHash) + appNameHash) + vpaHash) + errorMessageHash) + isAvailableHash) + promotionTextHash) + if (health == null) 0 else health.hashCode()
        }


        override fun toString(): String {
            return StringBuilder("AsUPIDetails(__typename=").append(this.__typename).append(", name=").append(this.name).append(", code=").append(this.code).append(", artwork=").append(this.artwork).append(", appName=").append(this.appName).append(", vpa=").append(this.vpa).append(", errorMessage=").append(this.errorMessage).append(", isAvailable=").append(this.isAvailable).append(", promotionText=").append(this.promotionText).append(", health=").append(this.health).append(")").toString()
        }
    }

  /**
   * Root of the response: the paymentSections list, which may be null as a whole. As a data class,
   * its equality compares the list element by element using PaymentSection's equals.
   */
  data class Data(
    val paymentSections: List<PaymentSection>?
  ) : Operation.Data {

    /**
     * Writes the list under the single RESPONSE_FIELDS entry. The callback writes each section's
     * marshaller as one list item, and value?.forEach guards it against a null list.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeList(RESPONSE_FIELDS[0], this@Data.paymentSections) { value, listItemWriter ->
        value?.forEach { section ->
          listItemWriter.writeObject(section.marshaller())
        }
      }
    }


    companion object {

      // The field's arguments are bound to the query's variables, plus two fixed values.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList("paymentSections", "paymentSections", mapOf(
            "merchantKey" to mapOf(
              "kind" to "Variable",
              "variableName" to "merchantKey"), 
            "accountKey" to mapOf(
              "kind" to "Variable",
              "variableName" to "accountKey"), 
            "customerId" to mapOf(
              "kind" to "Variable",
              "variableName" to "customerId"), 
            "checksum" to mapOf(
              "kind" to "Variable",
              "variableName" to "checksum"), 
            "base64Request" to mapOf(
              "kind" to "Variable",
              "variableName" to "base64Request"), 
            "paymentFlow" to "normal", 
            "version" to "V2"), true, null)
        )


      /**
       * Reads the list, building each element through PaymentSection's invoke. A null list stays
       * null, but a null element throws NullPointerException at it!!, so a list of [section, null]
       * makes the read fail instead of dropping the null.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.let { r ->
        val paymentSections = r.readList<PaymentSection>(RESPONSE_FIELDS[0]) { listReader ->
          listReader.readObject<PaymentSection> { objectReader ->
            PaymentSection(objectReader)
          }
        }?.map { it!! }
        Data(paymentSections)
      }
    }
  }

  /**
   * Expiry of a card. All four fields are required, and year and month are kept as strings, not
   * numbers.
   */
  data class Expiry(
    val __typename: String,
    val year: String,
    val month: String,
    val isExpired: Boolean
  ) {

    /**
     * Writes the four fields in RESPONSE_FIELDS order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Expiry.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Expiry.year)
      writer.writeString(RESPONSE_FIELDS[2], this@Expiry.month)
      writer.writeBoolean(RESPONSE_FIELDS[3], this@Expiry.isExpired)
    }


    companion object {

      /**
       * Every entry is non-optional, including the Boolean isExpired.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), 
          ResponseField.forString("year", "year", null, false, null), 
          ResponseField.forString("month", "month", null, false, null), 
          ResponseField.forBoolean("isExpired", "isExpired", null, false, null)
        )


      /**
       * Reads all four fields with !!, so a null in any of them, isExpired included, throws
       * NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): Expiry = reader.let { r ->
        val __typename = r.readString(RESPONSE_FIELDS[0])!!
        val year = r.readString(RESPONSE_FIELDS[1])!!
        val month = r.readString(RESPONSE_FIELDS[2])!!
        val isExpired = r.readBoolean(RESPONSE_FIELDS[3])!!
        Expiry(__typename, year, month, isExpired)
      }
    }
  }

  /**
   * Health status attached to a card option. disablePayment and icon may be null; message,
   * textColor and backgroundColor are required. Health1, Health2 and Health3 have the same fields
   * and code and differ only in their icon class, so a Health never equals a Health1 with the same
   * values.
   */
  data class Health(
    val __typename: String,
    val disablePayment: Boolean?,
    val message: String,
    val icon: Icon1?,
    val textColor: String,
    val backgroundColor: String
  ) {

    /**
     * Writes six fields; icon goes through Icon1's marshaller, or as null when absent.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Health.__typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], this@Health.disablePayment)
      writer.writeString(RESPONSE_FIELDS[2], this@Health.message)
      writer.writeObject(RESPONSE_FIELDS[3], this@Health.icon?.marshaller())
      writer.writeString(RESPONSE_FIELDS[4], this@Health.textColor)
      writer.writeString(RESPONSE_FIELDS[5], this@Health.backgroundColor)
    }


    companion object {

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), 
          ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null), 
          ResponseField.forString("message", "message", null, false, null), 
          ResponseField.forObject("icon", "icon", null, true, null), 
          ResponseField.forString("textColor", "textColor", null, false, null), 
          ResponseField.forString("backgroundColor", "backgroundColor", null, false, null)
        )


      /**
       * A null __typename, message, textColor or backgroundColor throws NullPointerException. A
       * null disablePayment stays null; it does not become false.
       */
      operator fun invoke(reader: ResponseReader): Health = reader.let { r ->
        val __typename = r.readString(RESPONSE_FIELDS[0])!!
        val disablePayment = r.readBoolean(RESPONSE_FIELDS[1])
        val message = r.readString(RESPONSE_FIELDS[2])!!
        val icon = r.readObject<Icon1>(RESPONSE_FIELDS[3]) { reader ->
          Icon1(reader)
        }

        val textColor = r.readString(RESPONSE_FIELDS[4])!!
        val backgroundColor = r.readString(RESPONSE_FIELDS[5])!!
        Health(__typename, disablePayment, message, icon, textColor, backgroundColor)
      }
    }
  }

  /**
   * Health for a wallet option, with Icon2 as its icon type.
   */
  data class Health1(
    val __typename: String,
    val disablePayment: Boolean?,
    val message: String,
    val icon: Icon2?,
    val textColor: String,
    val backgroundColor: String
  ) {

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Health1.__typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], this@Health1.disablePayment)
      writer.writeString(RESPONSE_FIELDS[2], this@Health1.message)
      writer.writeObject(RESPONSE_FIELDS[3], this@Health1.icon?.marshaller())
      writer.writeString(RESPONSE_FIELDS[4], this@Health1.textColor)
      writer.writeString(RESPONSE_FIELDS[5], this@Health1.backgroundColor)
    }


    companion object {

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), 
          ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null), 
          ResponseField.forString("message", "message", null, false, null), 
          ResponseField.forObject("icon", "icon", null, true, null), 
          ResponseField.forString("textColor", "textColor", null, false, null), 
          ResponseField.forString("backgroundColor", "backgroundColor", null, false, null)
        )


      /**
       * Same null rules as Health's invoke: four required strings, with optional disablePayment
       * and icon.
       */
      operator fun invoke(reader: ResponseReader): Health1 = reader.let { r ->
        val __typename = r.readString(RESPONSE_FIELDS[0])!!
        val disablePayment = r.readBoolean(RESPONSE_FIELDS[1])
        val message = r.readString(RESPONSE_FIELDS[2])!!
        val icon = r.readObject<Icon2>(RESPONSE_FIELDS[3]) { reader ->
          Icon2(reader)
        }

        val textColor = r.readString(RESPONSE_FIELDS[4])!!
        val backgroundColor = r.readString(RESPONSE_FIELDS[5])!!
        Health1(__typename, disablePayment, message, icon, textColor, backgroundColor)
      }
    }
  }

  /**
   * Health for a UPI option, with Icon3 as its icon type.
   */
  data class Health2(
    val __typename: String,
    val disablePayment: Boolean?,
    val message: String,
    val icon: Icon3?,
    val textColor: String,
    val backgroundColor: String
  ) {



    /**
     * it.run makes the writer the receiver, so the bare write calls go to it while the field names
     * still resolve to this Health2's properties.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.run {
        writeString(RESPONSE_FIELDS[0], __typename)
        writeBoolean(RESPONSE_FIELDS[1], disablePayment)
        writeString(RESPONSE_FIELDS[2], message)
        writeObject(RESPONSE_FIELDS[3], icon?.marshaller())
        writeString(RESPONSE_FIELDS[4], textColor)
        writeString(RESPONSE_FIELDS[5], backgroundColor)
      }
    }


    companion object {

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
        ResponseField.forString("message", "message", null, false, null),
        ResponseField.forObject("icon", "icon", null, true, null),
        ResponseField.forString("textColor", "textColor", null, false, null),
        ResponseField.forString("backgroundColor", "backgroundColor", null, false, null)
      )


      /**
       * Builds Health2 straight from the reader with named arguments. They are evaluated in the
       * written order, which is the index order.
       */
      operator fun invoke(reader: ResponseReader): Health2 = Health2(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        disablePayment = reader.readBoolean(RESPONSE_FIELDS[1]),
        message = reader.readString(RESPONSE_FIELDS[2])!!,
        icon = reader.readObject<Icon3>(RESPONSE_FIELDS[3]) { reader ->
          Icon3(reader)
        },
        textColor = reader.readString(RESPONSE_FIELDS[4])!!,
        backgroundColor = reader.readString(RESPONSE_FIELDS[5])!!
      )
    }
  }

  /**
   * Health for a whole PaymentType, with Icon5 as its icon type.
   */
  data class Health3(
    val __typename: String,
    val disablePayment: Boolean?,
    val message: String,
    val icon: Icon5?,
    val textColor: String,
    val backgroundColor: String
  ) {



    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.run {
        writeString(RESPONSE_FIELDS[0], __typename)
        writeBoolean(RESPONSE_FIELDS[1], disablePayment)
        writeString(RESPONSE_FIELDS[2], message)
        writeObject(RESPONSE_FIELDS[3], icon?.marshaller())
        writeString(RESPONSE_FIELDS[4], textColor)
        writeString(RESPONSE_FIELDS[5], backgroundColor)
      }
    }


    companion object {

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
        ResponseField.forString("message", "message", null, false, null),
        ResponseField.forObject("icon", "icon", null, true, null),
        ResponseField.forString("textColor", "textColor", null, false, null),
        ResponseField.forString("backgroundColor", "backgroundColor", null, false, null)
      )


      /**
       * As in Health2, a null in any of the four required strings throws at its !!.
       */
      operator fun invoke(reader: ResponseReader): Health3 = Health3(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        disablePayment = reader.readBoolean(RESPONSE_FIELDS[1]),
        message = reader.readString(RESPONSE_FIELDS[2])!!,
        icon = reader.readObject<Icon5>(RESPONSE_FIELDS[3]) { reader ->
          Icon5(reader)
        },
        textColor = reader.readString(RESPONSE_FIELDS[4])!!,
        backgroundColor = reader.readString(RESPONSE_FIELDS[5])!!
      )
    }
  }

  /**
   * Icon of a PaymentType. It is the only icon class with height, width and type, and its src and
   * __typename are required.
   */
  data class Icon(
    val __typename: String,
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
  ) {



    /**
     * Writes the five fields in index order; null sizes are written as null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.run {
        writeString(RESPONSE_FIELDS[0], __typename)
        writeString(RESPONSE_FIELDS[1], src)
        writeInt(RESPONSE_FIELDS[2], height)
        writeInt(RESPONSE_FIELDS[3], width)
        writeString(RESPONSE_FIELDS[4], type)
      }
    }


    companion object {

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null),
        ResponseField.forInt("height", "height", null, true, null),
        ResponseField.forInt("width", "width", null, true, null),
        ResponseField.forString("type", "type", null, true, null)
      )


      /**
       * Optional sizes stay null when missing, while a null src throws NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): Icon = Icon(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        src = reader.readString(RESPONSE_FIELDS[1])!!,
        height = reader.readInt(RESPONSE_FIELDS[2]),
        width = reader.readInt(RESPONSE_FIELDS[3]),
        type = reader.readString(RESPONSE_FIELDS[4])
      )
    }
  }

  /**
   * Two-field icon used inside Health. Icon2, Icon3, Icon4 and Icon5 share its shape and serve
   * Health1, Health2, Action and Health3.
   */
  data class Icon1(
    val __typename: String,
    val src: String
  ) {



    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.run {
        writeString(RESPONSE_FIELDS[0], __typename)
        writeString(RESPONSE_FIELDS[1], src)
      }
    }


    companion object {

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )


      /**
       * Both fields are required and forced with !!.
       */
      operator fun invoke(reader: ResponseReader): Icon1 = Icon1(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        src = reader.readString(RESPONSE_FIELDS[1])!!
      )
    }
  }

  /**
   * Icon used by Health1; because it is a separate data class, it never equals an Icon1 with the
   * same values.
   */
  data class Icon2(
    val __typename: String,
    val src: String
  ) {

    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@Icon2.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Icon2.src)
      }
    }


    companion object {

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )


      /**
       * Reads the two required strings in index order and throws NullPointerException on a null.
       */
      operator fun invoke(reader: ResponseReader): Icon2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Icon2(__typename, src)
      }
    }
  }

  /**
   * Icon used by Health2.
   */
  data class Icon3(
    val __typename: String,
    val src: String
  ) {

    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@Icon3.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Icon3.src)
      }
    }


    companion object {

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )


      operator fun invoke(reader: ResponseReader): Icon3 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Icon3(__typename, src)
      }
    }
  }

  /**
   * Icon used by Action.
   */
  data class Icon4(
    val __typename: String,
    val src: String
  ) {

    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@Icon4.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Icon4.src)
      }
    }


    companion object {

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )


      operator fun invoke(reader: ResponseReader): Icon4 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Icon4(__typename, src)
      }
    }
  }

  /**
   * Icon used by Health3.
   */
  data class Icon5(
    val __typename: String,
    val src: String
  ) {

    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@Icon5.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Icon5.src)
      }
    }


    companion object {

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )


      operator fun invoke(reader: ResponseReader): Icon5 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Icon5(__typename, src)
      }
    }
  }

  /**
   * One option of a payment type. __typename is always read. Apollo's reader returns null for a
   * fragment whose type condition does not match __typename, so only the matching one of the four
   * fragment fields is filled. All four are null for a type name other than CardDetails,
   * NetbankingBanks, WalletDetails or UPIDetails.
   */
  data class Option(
    val __typename: String,
    val asCardDetails: AsCardDetails?,
    val asNetbankingBanks: AsNetbankingBanks?,
    val asWalletDetails: AsWalletDetails?,
    val asUPIDetails: AsUPIDetails?
  ) {

    /**
     * Writes __typename, then hands each fragment's marshaller to writeFragment in the same order
     * as RESPONSE_FIELDS, or null when that fragment is absent.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@Option.__typename)
        writer.writeFragment(this@Option.asCardDetails?.marshaller())
        writer.writeFragment(this@Option.asNetbankingBanks?.marshaller())
        writer.writeFragment(this@Option.asWalletDetails?.marshaller())
        writer.writeFragment(this@Option.asUPIDetails?.marshaller())
      }
    }


    companion object {

      // The type name, then one fragment per concrete option type
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename",
          listOf(ResponseField.Condition.typeCondition(arrayOf("CardDetails")))),
        ResponseField.forFragment("__typename", "__typename",
          listOf(ResponseField.Condition.typeCondition(arrayOf("NetbankingBanks")))),
        ResponseField.forFragment("__typename", "__typename",
          listOf(ResponseField.Condition.typeCondition(arrayOf("WalletDetails")))),
        ResponseField.forFragment("__typename", "__typename",
          listOf(ResponseField.Condition.typeCondition(arrayOf("UPIDetails"))))
      )


      /**
       * Reads __typename first, then tries the four fragments in index order, each through its
       * type's invoke. For an option whose __typename is WalletDetails, only the third
       * readFragment produces a value.
       */
      operator fun invoke(reader: ResponseReader): Option {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // AsCardDetails.invoke reads from the same object as the outer reader, since an inline
        // fragment's fields sit beside __typename and not in a nested object.
        val asCardDetails = reader.readFragment(RESPONSE_FIELDS[1], { fragmentReader ->
          AsCardDetails.invoke(fragmentReader)
        })
        val asNetbankingBanks = reader.readFragment(RESPONSE_FIELDS[2], { fragmentReader ->
          AsNetbankingBanks.invoke(fragmentReader)
        })
        val asWalletDetails = reader.readFragment(RESPONSE_FIELDS[3], { fragmentReader ->
          AsWalletDetails.invoke(fragmentReader)
        })
        val asUPIDetails = reader.readFragment(RESPONSE_FIELDS[4], { fragmentReader ->
          AsUPIDetails.invoke(fragmentReader)
        })
        return Option(__typename, asCardDetails, asNetbankingBanks, asWalletDetails, asUPIDetails)
      }
    }
  }

    /**
     * A titled group of payment types. __typename and title are required, and paymentTypes may be
     * null as a whole.
     */
    data class PaymentSection(
        val __typename: String,
        val title: String,
        val paymentTypes: List<PaymentType>?
    ) {

        /**
         * Writes the list of payment types as one object per item; listItems?. guards against a
         * null list.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this.title)
            writer.writeList(RESPONSE_FIELDS[2], this.paymentTypes) { listItems, listItemWriter ->
                listItems?.forEach { listItem -> listItemWriter.writeObject(listItem.marshaller()) }
            }
        }


        companion object {

            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("title", "title", null, false, null),
                ResponseField.forList("paymentTypes", "paymentTypes", null, true, null)
            )


            operator fun invoke(reader: ResponseReader): PaymentSection {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val title = reader.readString(RESPONSE_FIELDS[1])!!
                // Builds each element through PaymentType's invoke. A null list stays null, while
                // a null element throws at it!!.
                val paymentTypes = reader.readList<PaymentType>(RESPONSE_FIELDS[2]) { reader ->
                    reader.readObject<PaymentType> { reader -> PaymentType.invoke(reader) }
                }?.map { it!! }
                return PaymentSection(
                    __typename = __typename,
                    title = title,
                    paymentTypes = paymentTypes
                )
            }
        }
    }

    /**
     * One payment method within a section. Its required fields are __typename, type, displayName,
     * icon and isAvailable; the others may be null. type and viewType are enums written as raw
     * strings, and options, actions and health carry the nested detail.
     */
    data class PaymentType(
        val __typename: String,
        val type: PaymentInstrumentTypes,
        val displayName: String,
        val description: String?,
        val icon: Icon,
        val isAvailable: Boolean,
        val errorMessage: String?,
        val promotionText: String?,
        val options: List<Option>?,
        val actions: List<Action>?,
        val health: Health3?,
        val viewType: ViewType?,
        val numberOfOptionsToDisplay: Int?
    ) {

        /**
         * Writes thirteen fields in RESPONSE_FIELDS order. icon is required, so its marshaller is
         * always passed; health may pass null; each list writes one object per element.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            // type is non-null, so rawValue is read without a null check.
            writer.writeString(RESPONSE_FIELDS[1], this.type.rawValue)
            writer.writeString(RESPONSE_FIELDS[2], this.displayName)
            writer.writeString(RESPONSE_FIELDS[3], this.description)
            writer.writeObject(RESPONSE_FIELDS[4], this.icon.marshaller())
            writer.writeBoolean(RESPONSE_FIELDS[5], this.isAvailable)
            writer.writeString(RESPONSE_FIELDS[6], this.errorMessage)
            writer.writeString(RESPONSE_FIELDS[7], this.promotionText)
            writer.writeList(RESPONSE_FIELDS[8], this.options) { listItems, listItemWriter ->
                listItems?.forEach { listItem -> listItemWriter.writeObject(listItem.marshaller()) }
            }
            writer.writeList(RESPONSE_FIELDS[9], this.actions) { listItems, listItemWriter ->
                listItems?.forEach { listItem -> listItemWriter.writeObject(listItem.marshaller()) }
            }
            writer.writeObject(RESPONSE_FIELDS[10], this.health?.marshaller())
            // A null viewType writes null instead of calling rawValue.
            writer.writeString(RESPONSE_FIELDS[11], this.viewType?.rawValue)
            writer.writeInt(RESPONSE_FIELDS[12], this.numberOfOptionsToDisplay)
        }


        companion object {

            /**
             * The index order here must match both invoke and marshaller. Indexes 1 and 11 are
             * enums, 4 and 10 are objects, and 8 and 9 are lists.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("type", "type", null, false, null),
                ResponseField.forString("displayName", "displayName", null, false, null),
                ResponseField.forString("description", "description", null, true, null),
                ResponseField.forObject("icon", "icon", null, false, null),
                ResponseField.forBoolean("isAvailable", "isAvailable", null, false, null),
                ResponseField.forString("errorMessage", "errorMessage", null, true, null),
                ResponseField.forString("promotionText", "promotionText", null, true, null),
                ResponseField.forList("options", "options", null, true, null),
                ResponseField.forList("actions", "actions", null, true, null),
                ResponseField.forObject("health", "health", null, true, null),
                ResponseField.forEnum("viewType", "viewType", null, true, null),
                ResponseField.forInt("numberOfOptionsToDisplay", "numberOfOptionsToDisplay", null, true, null)
            )


            operator fun invoke(reader: ResponseReader): PaymentType {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // The raw string is required; a null throws NullPointerException before
                // PaymentInstrumentTypes.safeValueOf runs.
                val type = PaymentInstrumentTypes.Companion.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!)
                val displayName = reader.readString(RESPONSE_FIELDS[2])!!
                val description = reader.readString(RESPONSE_FIELDS[3])
                // icon is required, so a null object throws at !!; health at index 10 is optional
                // and is not forced.
                val icon = reader.readObject<Icon>(RESPONSE_FIELDS[4]) { reader -> Icon.invoke(reader) }!!
                // isAvailable is a required Boolean here, although it is optional in the option
                // and action types.
                val isAvailable = reader.readBoolean(RESPONSE_FIELDS[5])!!
                val errorMessage = reader.readString(RESPONSE_FIELDS[6])
                val promotionText = reader.readString(RESPONSE_FIELDS[7])
                // options and actions follow the same rule: a null list stays null, and a null
                // element throws at it!!.
                val options = reader.readList<Option>(RESPONSE_FIELDS[8]) { reader ->
                    reader.readObject<Option> { reader -> Option.invoke(reader) }
                }?.map { it!! }
                val actions = reader.readList<Action>(RESPONSE_FIELDS[9]) { reader ->
                    reader.readObject<Action> { reader -> Action.invoke(reader) }
                }?.map { it!! }
                val health = reader.readObject<Health3>(RESPONSE_FIELDS[10]) { reader -> Health3.invoke(reader) }
                // Unlike type, viewType is optional: ?.let skips safeValueOf and keeps null when
                // the string is absent.
                val viewType = reader.readString(RESPONSE_FIELDS[11])?.let { ViewType.safeValueOf(it) }
                // Optional Int; null means the field was absent or null, not zero.
                val numberOfOptionsToDisplay = reader.readInt(RESPONSE_FIELDS[12])
                return PaymentType(
                    __typename = __typename,
                    type = type,
                    displayName = displayName,
                    description = description,
                    icon = icon,
                    isAvailable = isAvailable,
                    errorMessage = errorMessage,
                    promotionText = promotionText,
                    options = options,
                    actions = actions,
                    health = health,
                    viewType = viewType,
                    numberOfOptionsToDisplay = numberOfOptionsToDisplay
                )
            }
        }
    }

  /**
   * Card type details: required name and pattern, plus three required lists. validLength and
   * cvvLength hold ints and artwork holds Artwork objects. The two int lists are declared as
   * List<Int?>, but invoke forces every element non-null.
   */
  public data class Type(
    public val __typename: String,
    public val name: String,
    public val pattern: String,
    public val validLength: List<Int?>,
    public val cvvLength: List<Int?>,
    public val artwork: List<Artwork>,
  ) {

    public companion object {

      /**
       * All six fields are non-optional, including the three lists at indexes 3 to 5.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("pattern", "pattern", null, false, null),
          ResponseField.forList("validLength", "validLength", null, false, null),
          ResponseField.forList("cvvLength", "cvvLength", null, false, null),
          ResponseField.forList("artwork", "artwork", null, false, null)
      )


      /**
       * Runs with the reader as receiver and reads the three strings, then each list in turn. Any
       * null string, list or list element throws NullPointerException.
       */
      public operator fun invoke(reader: ResponseReader): Type = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val name = readString(RESPONSE_FIELDS[1])!!
        val pattern = readString(RESPONSE_FIELDS[2])!!
        // Reads each item as an Int. The !! after readList fails on a null list, and it!! fails on
        // a null element. For [16, 19] the result is that list unchanged.
        val validLength = readList(RESPONSE_FIELDS[3]) { reader ->
            val item = reader.readInt()
            
            item
        }!!.map {
          it!!
        }
        // cvvLength follows the same rules as validLength.
        val cvvLength = readList(RESPONSE_FIELDS[4]) { reader ->
            val item = reader.readInt()
            
            item
        }!!.map {
          it!!
        }
        // Reads each artwork item as an object through Artwork's invoke, then forces it non-null
        // as with the int lists.
        val artwork = readList(RESPONSE_FIELDS[5]) { reader ->
            val item = reader.readObject<Artwork> { reader ->
              Artwork(reader)
            }
            
            item
        }!!.map {
          it!!
        }

        return Type(
          __typename = __typename,
          name = name,
          pattern = pattern,
          validLength = validLength,
          cvvLength = cvvLength,
          artwork = artwork
        )
      }
    }


    /**
     * Writes the three strings, then each list one element at a time: ints with writeInt and
     * artwork objects through their own marshaller.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeString(RESPONSE_FIELDS[2], pattern)
      writer.writeList(RESPONSE_FIELDS[3], validLength) { list, listItemWriter ->
        list?.forEach { value ->
          listItemWriter.writeInt(value)
        }
      }
      writer.writeList(RESPONSE_FIELDS[4], cvvLength) { list, listItemWriter ->
        list?.forEach { value ->
          listItemWriter.writeInt(value)
        }
      }
      writer.writeList(RESPONSE_FIELDS[5], artwork) { list, listItemWriter ->
        list?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
    }
  }
}
