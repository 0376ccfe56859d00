/*
 * Fetches two lists of net-banking banks in one GraphQL request. It asks for the same
 * netbankingBanks field twice, under the aliases popularBanks and otherBanks, and the two differ
 * only in the literal bankType argument (POPULAR or OTHERS). Both share the caller's five
 * variables and a fixed version V2. Outgoing, Apollo takes the document, id, name and variables
 * from the query object, and composeRequestBody serializes them; incoming, every parse overload
 * ends in SimpleOperationResponseParser, which uses responseFieldMapper to build Data, and Data
 * builds each list item through PopularBank or OtherBank and their nested Artwork or Artwork1.
 * Each of these types keeps a RESPONSE_FIELDS array whose index order its reader and its
 * marshaller must both follow.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.alralin.graphql.type.BankType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The four String parameters back the required String! variables of the query. base64Request
 * defaults to Input.absent(), so it is left out of the variables entirely unless the caller passes
 * an Input that is defined.
 */
data class GetAllNetBankingBanksQuery(
    val merchantKey: String,
    val accountKey: String,
    val customerId: String,
    val checksum: String,
    val base64Request: Input<String> = Input.absent()
) : Query<GetAllNetBankingBanksQuery.Data, GetAllNetBankingBanksQuery.Data, Operation.Variables> {
    /**
     * Returns the constant id kept in the companion next to QUERY_DOCUMENT; the two describe the
     * same operation.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data is both the parsed and the wrapped type, so the value, including null, is returned
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Returns the single variables object built for this instance, so repeated calls see the same
     * object.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Apollo hands this mapper a reader positioned on the response's data object; building is
     * delegated to Data.invoke in the companion.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data(responseReader)
            }
        }
    }

    /**
     * All four parse overloads end here: a ByteString is first written into a new okio Buffer, and
     * overloads without adapters pass ScalarTypeAdapters.DEFAULT.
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
     * Uses autoPersistQueries false and withQueryDocument true, so the full query text is sent
     * along with the variables.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Same body as the overload above, but with the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Lets the caller pick both flags, for example autoPersistQueries true to send the operation
     * id.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    @Transient private val variables: Operation.Variables = object : Operation.Variables() {
        // Keys here must match the $-variable names in QUERY_DOCUMENT, since the ResponseField
        // argument maps refer to them by those names.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            put("merchantKey", merchantKey)
            put("accountKey", accountKey)
            put("customerId", customerId)
            put("checksum", checksum)
            // Checks defined rather than null, so an omitted variable differs from one explicitly
            // set. With the default Input.absent(), the map holds only the four required entries.
            if (base64Request.defined) {
                put("base64Request", base64Request.value)
            }
        }

        // Writes the same values, in the same order and under the same rule for base64Request, as
        // valueMap; this is what goes into the request body.
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            @Throws(IOException::class)
            override fun marshal(writer: InputFieldWriter) {
                writer.writeString("merchantKey", merchantKey)
                writer.writeString("accountKey", accountKey)
                writer.writeString("customerId", customerId)
                writer.writeString("checksum", checksum)
                if (base64Request.defined) {
                    writer.writeString("base64Request", base64Request.value)
                }
            }
        }
    }

    /**
     * Both lists are non-null; each may be empty.
     */
    data class Data(
        val popularBanks: List<PopularBank>,
        val otherBanks: List<OtherBank>
    ) : Operation.Data {
        /**
         * Writes the lists back in RESPONSE_FIELDS order, and each item writes itself through its
         * own marshaller; a null list writes no items.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeList(RESPONSE_FIELDS[0], popularBanks) { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeObject(it.marshaller()) }
                }
                writer.writeList(RESPONSE_FIELDS[1], otherBanks) { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeObject(it.marshaller()) }
                }
            }
        }

        companion object {
            /**
             * Both entries read the server field netbankingBanks but store it under different
             * response names. Entries of kind Variable refer to the operation variables by name,
             * while bankType and version are fixed literals matching QUERY_DOCUMENT. The false
             * marks each list as non-nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forList("popularBanks", "netbankingBanks", mapOf(
                    Pair("merchantKey", mapOf(Pair("kind", "Variable"), Pair("variableName", "merchantKey"))),
                    Pair("accountKey", mapOf(Pair("kind", "Variable"), Pair("variableName", "accountKey"))),
                    Pair("customerId", mapOf(Pair("kind", "Variable"), Pair("variableName", "customerId"))),
                    Pair("checksum", mapOf(Pair("kind", "Variable"), Pair("variableName", "checksum"))),
                    Pair("base64Request", mapOf(Pair("kind", "Variable"), Pair("variableName", "base64Request"))),
                    Pair("bankType", "POPULAR"),
                    Pair("version", "V2")
                ), false, null),
                ResponseField.forList("otherBanks", "netbankingBanks", mapOf(
                    Pair("merchantKey", mapOf(Pair("kind", "Variable"), Pair("variableName", "merchantKey"))),
                    Pair("accountKey", mapOf(Pair("kind", "Variable"), Pair("variableName", "accountKey"))),
                    Pair("customerId", mapOf(Pair("kind", "Variable"), Pair("variableName", "customerId"))),
                    Pair("checksum", mapOf(Pair("kind", "Variable"), Pair("variableName", "checksum"))),
                    Pair("base64Request", mapOf(Pair("kind", "Variable"), Pair("variableName", "base64Request"))),
                    Pair("bankType", "OTHERS"),
                    Pair("version", "V2")
                ), false, null)
            )

            /**
             * Reads popularBanks and then otherBanks. The !! on each list and on each item means a
             * missing list or a null entry throws NullPointerException instead of giving a partial
             * Data, while an empty JSON array gives an empty List.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    popularBanks = reader.readList<PopularBank>(RESPONSE_FIELDS[0]) { listItemReader ->
                        listItemReader.readObject<PopularBank> { PopularBank(it) }
                    }!!.map { it!! },
                    otherBanks = reader.readList<OtherBank>(RESPONSE_FIELDS[1]) { listItemReader ->
                        listItemReader.readObject<OtherBank> { OtherBank(it) }
                    }!!.map { it!! }
                )
            }
        }
    }

    /**
     * The nested artwork object of a PopularBank; both fields are required.
     */
    data class Artwork(
        val __typename: String,
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )

            /**
             * Both strings are forced with !!, so a response lacking __typename or src throws
             * while reading.
             */
            operator fun invoke(reader: ResponseReader): Artwork {
                return Artwork(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    src = reader.readString(RESPONSE_FIELDS[1])!!
                )
            }
        }
    }

    /**
     * The first four properties are non-null and the last four nullable, matching the nullable
     * flag (fourth argument) of each RESPONSE_FIELDS entry.
     */
    data class PopularBank(
        val __typename: String,
        val name: String,
        val code: String,
        val bankType: BankType,
        val artwork: Artwork?,
        val errorMessage: String?,
        val isAvailable: Boolean?,
        val promotionText: String?
    ) {
        /**
         * The enum is written as its rawValue string, and a null artwork passes null to
         * writeObject instead of a nested marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], name)
                writer.writeString(RESPONSE_FIELDS[2], code)
                writer.writeString(RESPONSE_FIELDS[3], bankType.rawValue)
                writer.writeObject(RESPONSE_FIELDS[4], artwork?.marshaller())
                writer.writeString(RESPONSE_FIELDS[5], errorMessage)
                writer.writeBoolean(RESPONSE_FIELDS[6], isAvailable)
                writer.writeString(RESPONSE_FIELDS[7], promotionText)
            }
        }

        companion object {
            /**
             * Entries 0 to 3 are marked non-nullable and 4 to 7 nullable; invoke mirrors this by
             * using !! only on the first four.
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
             * bankType arrives as a plain string and is turned into BankType through
             * BankType.Companion.safeValueOf. Artwork is built only when the reader finds an
             * object, otherwise it stays null, and the three optional scalars are taken as read,
             * null included.
             */
            operator fun invoke(reader: ResponseReader): PopularBank {
                return PopularBank(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    name = reader.readString(RESPONSE_FIELDS[1])!!,
                    code = reader.readString(RESPONSE_FIELDS[2])!!,
                    bankType = BankType.Companion.safeValueOf(reader.readString(RESPONSE_FIELDS[3])!!),
                    artwork = reader.readObject<Artwork>(RESPONSE_FIELDS[4]) { Artwork(it) },
                    errorMessage = reader.readString(RESPONSE_FIELDS[5]),
                    isAvailable = reader.readBoolean(RESPONSE_FIELDS[6]),
                    promotionText = reader.readString(RESPONSE_FIELDS[7])
                )
            }
        }
    }

    /**
     * Same shape as Artwork but a separate type used only by OtherBank, so a change to one does
     * not reach the other.
     */
    data class Artwork1(
        val __typename: String,
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Artwork1 {
                return Artwork1(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    src = reader.readString(RESPONSE_FIELDS[1])!!
                )
            }
        }
    }

    /**
     * Mirrors PopularBank property for property, differing only in holding an Artwork1.
     */
    data class OtherBank(
        val __typename: String,
        val name: String,
        val code: String,
        val bankType: BankType,
        val artwork: Artwork1?,
        val errorMessage: String?,
        val isAvailable: Boolean?,
        val promotionText: String?
    ) {
        /**
         * Same write order and null handling as PopularBank.marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], name)
                writer.writeString(RESPONSE_FIELDS[2], code)
                writer.writeString(RESPONSE_FIELDS[3], bankType.rawValue)
                writer.writeObject(RESPONSE_FIELDS[4], artwork?.marshaller())
                writer.writeString(RESPONSE_FIELDS[5], errorMessage)
                writer.writeBoolean(RESPONSE_FIELDS[6], isAvailable)
                writer.writeString(RESPONSE_FIELDS[7], promotionText)
            }
        }

        companion object {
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
             * Follows the same rules as PopularBank.invoke: the first four fields are forced
             * non-null, and the rest may be null.
             */
            operator fun invoke(reader: ResponseReader): OtherBank {
                return OtherBank(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    name = reader.readString(RESPONSE_FIELDS[1])!!,
                    code = reader.readString(RESPONSE_FIELDS[2])!!,
                    bankType = BankType.Companion.safeValueOf(reader.readString(RESPONSE_FIELDS[3])!!),
                    artwork = reader.readObject<Artwork1>(RESPONSE_FIELDS[4]) { Artwork1(it) },
                    errorMessage = reader.readString(RESPONSE_FIELDS[5]),
                    isAvailable = reader.readBoolean(RESPONSE_FIELDS[6]),
                    promotionText = reader.readString(RESPONSE_FIELDS[7])
                )
            }
        }
    }

    /**
     * Constants shared by every instance of the query.
     */
    companion object {
        const val OPERATION_ID: String = "708e028cb5c569b98a801059c2f63ad147cbc8c2d27d84225950dc3e23f60481"

        /**
         * In the raw string, ${'$'} yields a literal dollar sign, and trimMargin strips each line
         * up to and including its leading |. The minifier then compacts the whitespace. The
         * aliases, arguments and selected fields here must stay in step with every RESPONSE_FIELDS
         * array above, or reading by alias fails.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
      |query getAllNetBankingBanks(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customerId: String!, ${'$'}checksum: String!, ${'$'}base64Request: String) {
      |  popularBanks: netbankingBanks(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customerId: ${'$'}customerId, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, bankType: POPULAR, version: V2) {
      |    __typename
      |    name
      |    code
      |    bankType
      |    artwork {
      |      __typename
      |      src
      |    }
      |    errorMessage
      |    isAvailable
      |    promotionText
      |  }
      |  otherBanks: netbankingBanks(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customerId: ${'$'}customerId, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, bankType: OTHERS, version: V2) {
      |    __typename
      |    name
      |    code
      |    bankType
      |    artwork {
      |      __typename
      |      src
      |    }
      |    errorMessage
      |    isAvailable
      |    promotionText
      |  }
      |}
      """.trimMargin()
        )

        /**
         * Must equal the operation name written in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "getAllNetBankingBanks"
        }
    }
}
