/*
 * Defines one GraphQL query for the Apollo runtime. It sends a merchant key, account key, card
 * BIN, checksum, base64 request string and an optional payment flow, and turns the cardBinDetails
 * result into a tree of immutable data classes. On the way out, the variables object supplies both
 * a value map and an InputFieldMarshaller, and composeRequestBody passes this operation and
 * QUERY_DOCUMENT to OperationRequestBodyComposer. On the way back, every parse overload ends in
 * SimpleOperationResponseParser, which calls responseFieldMapper; that builds Data, and Data
 * reaches each nested class through its companion invoke. Each nested class keeps a private
 * RESPONSE_FIELDS array, and its reader and marshaller share the same index order for that array.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.BinDetailsPaymentFlow
import com.alralin.graphql.type.ConsentType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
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

/**
 * The five String inputs are non-null because the document declares them as String!. paymentFlow
 * defaults to Input.absent(), so a caller that leaves it out sends no paymentFlow variable at all,
 * rather than sending a null one. Being a data class, two queries with equal inputs compare equal
 * and have equal hash codes.
 */
data class CardBinEligibilityQuery(
    val merchantKey: String,
    val accountKey: String,
    val cardBin: String,
    val checksum: String,
    val base64Request: String,
    val paymentFlow: Input<BinDetailsPaymentFlow> = Input.absent()
) : Query<CardBinEligibilityQuery.Data, CardBinEligibilityQuery.Data, Operation.Variables> {
    /**
     * Returns the fixed OPERATION_ID from the companion. That value does not change with the
     * variables; only the document and its name tie it to this operation.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data is both the raw and the wrapped result type here, so wrapping hands back the same
     * instance, including null when the response carries no data.
     */
    override fun wrapData(data: CardBinEligibilityQuery.Data?): CardBinEligibilityQuery.Data? = data

    /**
     * Hands out the single variables object built at construction. Its methods read the
     * constructor properties each time they run, and since those properties are vals, every call
     * yields the same values.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Builds a mapper that calls Data.invoke with the reader for the response root.
     * SimpleOperationResponseParser uses this mapper when parse runs.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<CardBinEligibilityQuery.Data> = ResponseFieldMapper.invoke { Data(it) }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a fresh map on each call, keyed by the variable names that QUERY_DOCUMENT
        // declares. The keys must match the document spelling, for example cardBin and not bin,
        // because the Variable references in Data's RESPONSE_FIELDS and the query text both use
        // that spelling.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["merchantKey"] = merchantKey
            result["accountKey"] = accountKey
            result["cardBin"] = cardBin
            result["checksum"] = checksum
            result["base64Request"] = base64Request
            // The key is added only when the Input is defined. An absent Input leaves the key out.
            // A defined Input that holds null adds the key with a null value, so an explicit null
            // is sent instead of the variable being skipped.
            if (paymentFlow.defined) {
                // Stores the enum object itself in the map, while the marshaller below writes its
                // rawValue string. Whoever reads this map therefore sees a BinDetailsPaymentFlow
                // value, not text.
                result["paymentFlow"] = paymentFlow.value
            }
            return result
        }

        // Writes the same variables as valueMap, through the typed writer that request body
        // composition uses. All five required inputs are written as plain strings, in the order
        // they are declared in the query.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeString("merchantKey", merchantKey)
            writer.writeString("accountKey", accountKey)
            writer.writeString("cardBin", cardBin)
            writer.writeString("checksum", checksum)
            writer.writeString("base64Request", base64Request)
            // Uses the same defined check as valueMap, so both views of the variables agree on
            // whether paymentFlow is present.
            if (paymentFlow.defined) {
                // Serializes the enum through its rawValue. When the Input is defined but holds
                // null, the safe call passes null and the writer receives a null string.
                writer.writeString("paymentFlow", paymentFlow.value?.rawValue)
            }
        }
    }

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Composes the body with autoPersistQueries false and withQueryDocument true, so the full
     * document text is sent, using the adapters the caller supplies.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Same as the overload above, but with ScalarTypeAdapters.DEFAULT. This operation declares no
     * custom scalars, so the default adapters are enough for its variables.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * The only overload that lets the caller choose whether to use persisted-query mode and
     * whether to include the document text. All three overloads delegate to
     * OperationRequestBodyComposer.compose with this operation.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Wraps the bytes in a new okio Buffer so they can be read as a BufferedSource, then delegates
     * to the source overload. IOException from reading or parsing propagates to the caller.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<CardBinEligibilityQuery.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Defaults the adapters and chains to the ByteString overload above, which in turn ends in the
     * BufferedSource overload.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<CardBinEligibilityQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The single place where parsing happens. Every other parse overload arrives here, and
     * SimpleOperationResponseParser uses this operation's responseFieldMapper to build Data from
     * the JSON.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<CardBinEligibilityQuery.Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Defaults the adapters for callers that pass a source directly.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<CardBinEligibilityQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Root of the response. Its single field cardBinDetails is nullable because RESPONSE_FIELDS
     * marks it optional, so a response whose cardBinDetails is null yields Data(null) rather than
     * an error.
     */
    data class Data(
        val cardBinDetails: CardBinEligibilityQuery.CardBinDetails?
    ) : Operation.Data {
        // Writes the nested object back under the same ResponseField that the reader uses. A null
        // cardBinDetails passes a null marshaller, which writes the field as null.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS.get(0)!!, cardBinDetails?.marshaller())
        }

        companion object {
            /**
             * Describes the one root field together with its arguments. Each argument maps to a
             * Variable entry naming the query variable it takes its value from. The bin argument
             * reads the variable cardBin, so renaming either side means editing both this map and
             * QUERY_DOCUMENT. The true before the trailing null marks the field as optional.
             */
            private val RESPONSE_FIELDS =
                arrayOf(
                    ResponseField.forObject(
                        "cardBinDetails", "cardBinDetails", mapOf(
                            "merchantKey" to mapOf(
                                "kind" to "Variable", "variableName" to
                                    "merchantKey"
                            ), "accountKey" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "accountKey"
                            ), "bin" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "cardBin"
                            ), "checksum" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "checksum"
                            ), "base64Request" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "base64Request"
                            ), "paymentFlow" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "paymentFlow"
                            )
                        ), true, null
                    )
                )

            /**
             * Called through responseFieldMapper. readObject gives null when the field is null,
             * and otherwise hands a nested reader to CardBinDetails.invoke.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                cardBinDetails = reader.readObject(RESPONSE_FIELDS.get(0)!!) { reader ->
                    CardBinDetails.invoke(reader)
                }
            )
        }
    }

    /**
     * Holds the cardBinDetails selection. __typename, bin, type and issuer are required and
     * non-null, and every other property is nullable, matching the optional flags in
     * RESPONSE_FIELDS. The three tokenisation properties use separate nested classes because their
     * selections differ.
     */
    data class CardBinDetails(
        val __typename: String,
        val bin: String,
        val type: CardBinEligibilityQuery.Type,
        val issuer: String,
        val health: CardBinEligibilityQuery.Health?,
        val downHealthPolicy: CardBinEligibilityQuery.DownHealthPolicy?,
        val supportsSubscription: Boolean?,
        val consentType: ConsentType?,
        val tokenisationMessages: CardBinEligibilityQuery.TokenisationMessages?,
        val tokenisationKnowMoreDetails: CardBinEligibilityQuery.TokenisationKnowMoreDetails?,
        val tokenisationEnforcedConsentDetails: CardBinEligibilityQuery.TokenisationEnforcedConsentDetails?,
        val preSelectConsent: Boolean?
    ) {
        /**
         * Writes each property under RESPONSE_FIELDS at the same index that invoke reads from.
         * Reordering the array without changing both blocks would put values under the wrong field
         * names.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { output ->
            output.writeString(RESPONSE_FIELDS.get(0)!!, __typename)
            output.writeString(RESPONSE_FIELDS.get(1)!!, bin)
            // type is non-null, so its marshaller is always written. The nullable objects below
            // use safe calls and write null when they are absent.
            output.writeObject(RESPONSE_FIELDS.get(2)!!, type.marshaller())
            output.writeString(RESPONSE_FIELDS.get(3)!!, issuer)
            output.writeObject(RESPONSE_FIELDS.get(4)!!, health?.marshaller())
            output.writeObject(RESPONSE_FIELDS.get(5)!!, downHealthPolicy?.marshaller())
            output.writeBoolean(RESPONSE_FIELDS.get(6)!!, supportsSubscription)
            // The enum goes out as its rawValue string, which is what invoke reads back as a
            // string at index 7.
            output.writeString(RESPONSE_FIELDS.get(7)!!, consentType?.rawValue)
            output.writeObject(RESPONSE_FIELDS.get(8)!!, tokenisationMessages?.marshaller())
            output.writeObject(
                RESPONSE_FIELDS.get(9)!!, tokenisationKnowMoreDetails?.marshaller()
            )
            output.writeObject(
                RESPONSE_FIELDS.get(10)!!, tokenisationEnforcedConsentDetails?.marshaller()
            )
            output.writeBoolean(RESPONSE_FIELDS.get(11)!!, preSelectConsent)
        }

        companion object {
            /**
             * Indexes 0 through 11 follow the order of the selection in QUERY_DOCUMENT. The
             * optional flag is false for the four required fields and true for the rest, so the
             * flags line up with the nullability of the Kotlin properties.
             */
            private val RESPONSE_FIELDS =
                arrayOf<ResponseField>(
                    ResponseField.forString(
                        "__typename", "__typename", null, false,
                        null
                    ),
                    ResponseField.forString("bin", "bin", null, false, null),
                    ResponseField.forObject("type", "type", null, false, null),
                    ResponseField.forString("issuer", "issuer", null, false, null),
                    ResponseField.forObject("health", "health", null, true, null),
                    ResponseField.forObject("downHealthPolicy", "downHealthPolicy", null, true, null),
                    ResponseField.forBoolean(
                        "supportsSubscription", "supportsSubscription", null, true, null
                    ),
                    ResponseField.forEnum("consentType", "consentType", null, true, null),
                    ResponseField.forObject(
                        "tokenisationMessages", "tokenisationMessages", null, true, null
                    ),
                    ResponseField.forObject(
                        "tokenisationKnowMoreDetails", "tokenisationKnowMoreDetails", null, true,
                        null
                    ),
                    ResponseField.forObject(
                        "tokenisationEnforcedConsentDetails",
                        "tokenisationEnforcedConsentDetails", null, true, null
                    ),
                    ResponseField.forBoolean(
                        "preSelectConsent", "preSelectConsent", null, true, null
                    )
                )

            /**
             * Required fields are read with !!. If the response sends null for __typename, bin,
             * type or issuer, or leaves one of them out, a NullPointerException is thrown here and
             * parsing does not produce a CardBinDetails. Optional objects come back as null from
             * readObject without their nested invoke ever being called.
             */
            operator fun invoke(reader: ResponseReader): CardBinDetails = CardBinDetails(
                __typename = reader.readString(RESPONSE_FIELDS.get(0)!!)!!,
                bin = reader.readString(RESPONSE_FIELDS.get(1)!!)!!,
                type = reader.readObject(RESPONSE_FIELDS.get(2)!!) { reader ->
                    Type.invoke(reader)
                }!!,
                issuer = reader.readString(RESPONSE_FIELDS.get(3)!!)!!,
                health = reader.readObject(RESPONSE_FIELDS.get(4)!!) { reader ->
                    Health.invoke(reader)
                },
                downHealthPolicy = reader.readObject(RESPONSE_FIELDS.get(5)!!) { reader ->
                    DownHealthPolicy.invoke(reader)
                },
                supportsSubscription = reader.readBoolean(RESPONSE_FIELDS.get(6)!!),
                consentType = reader.readString(RESPONSE_FIELDS.get(7)!!)?.let {
                    // consentType is read as a raw string and turned into ConsentType by
                    // safeValueOf. A null string short-circuits through let and stays null without
                    // calling that conversion.
                    ConsentType.safeValueOf(it)
                },
                tokenisationMessages =reader.readObject(RESPONSE_FIELDS.get(8)!!) {reader->TokenisationMessages(reader) },
                tokenisationKnowMoreDetails =reader.readObject(RESPONSE_FIELDS.get(9)!!) {reader->TokenisationKnowMoreDetails(reader) },
                tokenisationEnforcedConsentDetails = reader.readObject(RESPONSE_FIELDS.get(10)!!) {reader->TokenisationEnforcedConsentDetails(
                    reader
                ) },
                preSelectConsent =reader.readBoolean(RESPONSE_FIELDS.get(11)!!)
            )
        }
    }

    /**
     * The card network or brand description inside cardBinDetails. All five properties are
     * non-null, and the three lists may be empty but may not contain nulls, as the reader
     * enforces.
     */
    data class Type(
        val __typename: String,
        val name: String,
        val cvvLength: List<Int>,
        val validLength: List<Int>,
        val artwork: List<CardBinEligibilityQuery.Artwork>
    ) {
        /**
         * Writes __typename and name as strings, each Int list item by item, and each artwork
         * entry through its own marshaller, using the indexes the reader uses.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { output ->
            output.writeString(RESPONSE_FIELDS.get(0)!!, __typename)
            output.writeString(RESPONSE_FIELDS.get(1)!!, name)
            // The value?.forEach handles the nullable parameter of the list writer callback. In
            // practice the list here is never null, because the property is non-null.
            output.writeList(RESPONSE_FIELDS.get(2)!!, cvvLength) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeInt(it) }
            }
            output.writeList(
                RESPONSE_FIELDS.get(3)!!, validLength
            ) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeInt(it) }
            }
            output.writeList(RESPONSE_FIELDS.get(4)!!, artwork) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it.marshaller()) }
            }
        }

        companion object {
            /**
             * All five entries have optional set to false, which matches the non-null property
             * types and the !! checks in invoke.
             */
            private val RESPONSE_FIELDS =
                arrayOf<ResponseField>(
                    ResponseField.forString(
                        "__typename", "__typename", null, false,
                        null
                    ),
                    ResponseField.forString("name", "name", null, false, null),
                    ResponseField.forList(
                        "cvvLength", "cvvLength", null, false, null
                    ),
                    ResponseField.forList(
                        "validLength", "validLength", null, false, null
                    ),
                    ResponseField.forList(
                        "artwork", "artwork", null, false, null
                    )
                )

            /**
             * For each list, the outer !! rejects a null or missing list, and map { it!! } rejects
             * any null item. For example, cvvLength [3, 4] becomes listOf(3, 4), an empty array
             * becomes an empty list, and [3, null] throws a NullPointerException during the map.
             */
            operator fun invoke(reader: ResponseReader): Type = Type(
                __typename = reader.readString(RESPONSE_FIELDS.get(0)!!)!!,
                name = reader.readString(RESPONSE_FIELDS.get(1)!!)!!,
                cvvLength = reader.readList<Int>(RESPONSE_FIELDS.get(2)!!) { reader ->
                    reader.readInt()
                }!!.map { it!! },
                validLength = reader.readList<Int>(RESPONSE_FIELDS.get(3)!!) { reader ->
                    reader.readInt()
                }!!.map { it!! },
                artwork = reader.readList<CardBinEligibilityQuery.Artwork>(RESPONSE_FIELDS.get(4)!!) { reader ->
                    reader.readObject { reader ->
                        Artwork.invoke(reader)
                    }
                }!!.map { it!! }
            )
        }
    }

    /**
     * The artwork entry under type. It selects only __typename and src, both required. It is a
     * separate class from Artwork1 and Artwork2 because those selections also request height,
     * width and type.
     */
    data class Artwork(
        val __typename: String,
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS.get(0)!!, __typename)
            writer.writeString(RESPONSE_FIELDS.get(1)!!, src)
        }

        companion object {
            private val RESPONSE_FIELDS =
                arrayOf<ResponseField>(
                    ResponseField.forString(
                        "__typename", "__typename", null, false,
                        null
                    ),
                    ResponseField.forString("src", "src", null, false, null)
                )

            operator fun invoke(reader: ResponseReader): Artwork = Artwork(
                __typename = reader.readString(RESPONSE_FIELDS.get(0)!!)!!,
                src = reader.readString(RESPONSE_FIELDS.get(1)!!)!!
            )
        }
    }

    /**
     * The health block of cardBinDetails. message, textColor and backgroundColor are required,
     * while disablePayment and icon may be null, as the optional flags in RESPONSE_FIELDS state.
     */
    data class Health(
        val __typename: String,
        val message: String,
        val disablePayment: Boolean?,
        val icon: CardBinEligibilityQuery.Icon?,
        val textColor: String,
        val backgroundColor: String
    ) {
        /**
         * Writes fields 0 to 5 in array order. disablePayment and icon are passed through as null
         * when missing, so the writer emits explicit nulls for them.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { output ->
            output.writeString(RESPONSE_FIELDS.get(0)!!, __typename)
            output.writeString(RESPONSE_FIELDS.get(1)!!, message)
            output.writeBoolean(RESPONSE_FIELDS.get(2)!!, disablePayment)
            output.writeObject(RESPONSE_FIELDS.get(3)!!, icon?.marshaller())
            output.writeString(RESPONSE_FIELDS.get(4)!!, textColor)
            output.writeString(RESPONSE_FIELDS.get(5)!!, backgroundColor)
        }

        companion object {
            private val RESPONSE_FIELDS =
                arrayOf<ResponseField>(
                    ResponseField.forString(
                        "__typename", "__typename", null, false,
                        null
                    ),
                    ResponseField.forString("message", "message", null, false, null),
                    ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
                    ResponseField.forObject(
                        "icon", "icon", null, true, null
                    ),
                    ResponseField.forString("textColor", "textColor", null, false, null),
                    ResponseField.forString(
                        "backgroundColor", "backgroundColor", null, false, null
                    )
                )

            /**
             * The !! on message, textColor and backgroundColor makes a null or missing value fail
             * with a NullPointerException. disablePayment is kept as a nullable Boolean, so false
             * and null stay distinct.
             */
            operator fun invoke(reader: ResponseReader): Health = Health(
                __typename = reader.readString(RESPONSE_FIELDS.get(0)!!)!!,
                message = reader.readString(RESPONSE_FIELDS.get(1)!!)!!,
                disablePayment = reader.readBoolean(RESPONSE_FIELDS.get(2)!!),
                icon = reader.readObject<CardBinEligibilityQuery.Icon>(RESPONSE_FIELDS.get(3)!!) { reader ->
                    Icon.invoke(reader)
                },
                textColor = reader.readString(RESPONSE_FIELDS.get(4)!!)!!,
                backgroundColor = reader.readString(RESPONSE_FIELDS.get(5)!!)!!
            )
        }
    }

    /**
     * The icon inside health. It has the same shape as Artwork but is its own class because it
     * sits under a different parent field in the selection.
     */
    data class Icon(
        val __typename: String,
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS.get(0)!!, __typename)
            writer.writeString(RESPONSE_FIELDS.get(1)!!, src)
        }

        companion object {
            private val RESPONSE_FIELDS =
                arrayOf<ResponseField>(
                    ResponseField.forString(
                        "__typename", "__typename", null, false,
                        null
                    ),
                    ResponseField.forString("src", "src", null, false, null)
                )

            operator fun invoke(reader: ResponseReader): Icon = Icon(
                __typename = reader.readString(RESPONSE_FIELDS.get(0)!!)!!,
                src = reader.readString(RESPONSE_FIELDS.get(1)!!)!!
            )
        }
    }

    /**
     * The downHealthPolicy block. Only __typename is required; shouldBlock is nullable, so callers
     * must decide what a missing value means.
     */
    data class DownHealthPolicy(
        val __typename: String,
        val shouldBlock: Boolean?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { output ->
            output.writeString(RESPONSE_FIELDS.get(0)!!, __typename)
            output.writeBoolean(RESPONSE_FIELDS.get(1)!!, shouldBlock)
        }

        companion object {
            private val RESPONSE_FIELDS =
                arrayOf<ResponseField>(
                    ResponseField.forString(
                        "__typename", "__typename", null, false,
                        null
                    ),
                    ResponseField.forBoolean("shouldBlock", "shouldBlock", null, true, null)
                )

            /**
             * Reads __typename with !!, so a missing value throws, and reads shouldBlock as a
             * nullable Boolean without any default.
             */
            operator fun invoke(reader: ResponseReader): CardBinEligibilityQuery.DownHealthPolicy =
                DownHealthPolicy(
                    __typename = reader.readString(RESPONSE_FIELDS.get(0)!!)!!,
                    shouldBlock = reader.readBoolean(RESPONSE_FIELDS.get(1)!!)
                )
        }
    }

    /**
     * The artwork under tokenisationKnowMoreDetails. src is required, while height, width and type
     * are optional, with height and width read as nullable Int. It shares its shape with Artwork2
     * but is a distinct type, so values of the two classes are never equal to each other.
     */
    data class Artwork1(
        val __typename: String,
        val src: String,
        val height: Int?,
        val width: Int?,
        val type: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS.get(0)!!, __typename)
            writer.writeString(RESPONSE_FIELDS.get(1)!!, src)
            writer.writeInt(RESPONSE_FIELDS.get(2)!!, height)
            writer.writeInt(RESPONSE_FIELDS.get(3)!!, width)
            writer.writeString(RESPONSE_FIELDS.get(4)!!, type)
        }

        companion object {
            private val RESPONSE_FIELDS =
                arrayOf<ResponseField>(
                    ResponseField.forString(
                        "__typename", "__typename", null, false,
                        null
                    ),
                    ResponseField.forString("src", "src", null, false, null),
                    ResponseField.forInt("height", "height", null, true, null),
                    ResponseField.forInt("width", "width", null, true, null),
                    ResponseField.forString("type", "type", null, true, null)
                )

            operator fun invoke(reader: ResponseReader): Artwork1 = Artwork1(
                __typename = reader.readString(RESPONSE_FIELDS.get(0)!!)!!,
                src = reader.readString(RESPONSE_FIELDS.get(1)!!)!!,
                height = reader.readInt(RESPONSE_FIELDS.get(2)!!),
                width = reader.readInt(RESPONSE_FIELDS.get(3)!!),
                type = reader.readString(RESPONSE_FIELDS.get(4)!!)
            )
        }
    }

    /**
     * The finalAppealDetails block under tokenisationEnforcedConsentDetails. All three strings are
     * required and read with !!, so a null title or message fails parsing of that object.
     */
    data class FinalAppealDetails(
        val __typename: String,
        val title: String,
        val message: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS.get(0)!!, __typename)
            writer.writeString(RESPONSE_FIELDS.get(1)!!, title)
            writer.writeString(RESPONSE_FIELDS.get(2)!!, message)
        }

        companion object {
            private val RESPONSE_FIELDS =
                arrayOf<ResponseField>(
                    ResponseField.forString(
                        "__typename", "__typename", null, false,
                        null
                    ),
                    ResponseField.forString("title", "title", null, false, null),
                    ResponseField.forString("message", "message", null, false, null)
                )

            operator fun invoke(reader: ResponseReader): FinalAppealDetails = FinalAppealDetails(
                __typename = reader.readString(RESPONSE_FIELDS.get(0)!!)!!,
                title = reader.readString(RESPONSE_FIELDS.get(1)!!)!!,
                message = reader.readString(RESPONSE_FIELDS.get(2)!!)!!
            )
        }
    }

    /**
     * The artwork under tokenisationEnforcedConsentDetails. Its fields, flags and reading logic
     * are the same as Artwork1, and only the parent field in the selection differs.
     */
    data class Artwork2(
        val __typename: String,
        val src: String,
        val height: Int?,
        val width: Int?,
        val type: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS.get(0)!!, __typename)
            writer.writeString(RESPONSE_FIELDS.get(1)!!, src)
            writer.writeInt(RESPONSE_FIELDS.get(2)!!, height)
            writer.writeInt(RESPONSE_FIELDS.get(3)!!, width)
            writer.writeString(RESPONSE_FIELDS.get(4)!!, type)
        }

        companion object {
            private val RESPONSE_FIELDS =
                arrayOf<ResponseField>(
                    ResponseField.forString(
                        "__typename", "__typename", null, false,
                        null
                    ),
                    ResponseField.forString("src", "src", null, false, null),
                    ResponseField.forInt("height", "height", null, true, null),
                    ResponseField.forInt("width", "width", null, true, null),
                    ResponseField.forString("type", "type", null, true, null)
                )

            operator fun invoke(reader: ResponseReader): Artwork2 = Artwork2(
                __typename = reader.readString(RESPONSE_FIELDS.get(0)!!)!!,
                src = reader.readString(RESPONSE_FIELDS.get(1)!!)!!,
                height = reader.readInt(RESPONSE_FIELDS.get(2)!!),
                width = reader.readInt(RESPONSE_FIELDS.get(3)!!),
                type = reader.readString(RESPONSE_FIELDS.get(4)!!)
            )
        }
    }

    /**
     * The tokenisationMessages block. Apart from __typename, every string is nullable and read
     * without !!, so any subset of these texts may be missing without causing an error.
     */
    data class TokenisationMessages(
        val __typename: String,
        val consentMessage: String?,
        val consentInfoText: String?,
        val disableMessage: String?,
        val pennyDropInfoText: String?,
        val backgroundColor: String?,
        val textColor: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS.get(0)!!, __typename)
            writer.writeString(RESPONSE_FIELDS.get(1)!!, consentMessage)
            writer.writeString(RESPONSE_FIELDS.get(2)!!, consentInfoText)
            writer.writeString(RESPONSE_FIELDS.get(3)!!, disableMessage)
            writer.writeString(RESPONSE_FIELDS.get(4)!!, pennyDropInfoText)
            writer.writeString(RESPONSE_FIELDS.get(5)!!, backgroundColor)
            writer.writeString(RESPONSE_FIELDS.get(6)!!, textColor)
        }

        companion object {
            private val RESPONSE_FIELDS =
                arrayOf<ResponseField>(
                    ResponseField.forString(
                        "__typename", "__typename", null, false,
                        null
                    ),
                    ResponseField.forString(
                        "consentMessage", "consentMessage", null, true, null
                    ),
                    ResponseField.forString(
                        "consentInfoText", "consentInfoText", null, true, null
                    ),
                    ResponseField.forString(
                        "disableMessage", "disableMessage", null, true, null
                    ),
                    ResponseField.forString(
                        "pennyDropInfoText", "pennyDropInfoText", null, true, null
                    ),
                    ResponseField.forString(
                        "backgroundColor", "backgroundColor", null, true, null
                    ),
                    ResponseField.forString("textColor", "textColor", null, true, null)
                )

            /**
             * Only __typename is forced with !!. The six optional strings are passed through as
             * they come, with null when the server omits them.
             */
            operator fun invoke(reader: ResponseReader): TokenisationMessages = TokenisationMessages(
                __typename = reader.readString(RESPONSE_FIELDS.get(0)!!)!!,
                consentMessage = reader.readString(RESPONSE_FIELDS.get(1)!!),
                consentInfoText = reader.readString(RESPONSE_FIELDS.get(2)!!),
                disableMessage = reader.readString(RESPONSE_FIELDS.get(3)!!),
                pennyDropInfoText = reader.readString(RESPONSE_FIELDS.get(4)!!),
                backgroundColor = reader.readString(RESPONSE_FIELDS.get(5)!!),
                textColor = reader.readString(RESPONSE_FIELDS.get(6)!!)
            )
        }
    }

    /**
     * Shares headerText, longMessages, bulletPointers and artwork with
     * TokenisationEnforcedConsentDetails but has no finalAppealDetails. Its artwork uses Artwork1,
     * not Artwork2.
     */
    data class TokenisationKnowMoreDetails(
        val __typename: String,
        val headerText: String,
        val longMessages: List<String>?,
        val bulletPointers: List<String>?,
        val artwork: CardBinEligibilityQuery.Artwork1?
    ) {
        /**
         * The list callbacks write each string item. A null list reaches the writer as null, and
         * the value?.forEach guard then writes no items.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS.get(0)!!, __typename)
            writer.writeString(RESPONSE_FIELDS.get(1)!!, headerText)
            writer.writeList(RESPONSE_FIELDS.get(2)!!, longMessages) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeString(it) }
            }
            writer.writeList(RESPONSE_FIELDS.get(3)!!, bulletPointers) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeString(it) }
            }
            writer.writeObject(RESPONSE_FIELDS.get(4)!!, artwork?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS =
                arrayOf<ResponseField>(
                    ResponseField.forString(
                        "__typename", "__typename", null, false,
                        null
                    ),
                    ResponseField.forString(
                        "headerText", "headerText", null, false, null
                    ),
                    ResponseField.forList(
                        "longMessages", "longMessages", null, true, null
                    ),
                    ResponseField.forList(
                        "bulletPointers", "bulletPointers", null, true, null
                    ),
                    ResponseField.forObject("artwork", "artwork", null, true, null)
                )

            /**
             * A missing or null list becomes null through the ?. on map. Inside a list, each item
             * is read with readString()!!, so a null item throws in the item reader. The following
             * map { it!! } only narrows the element type from String? to String. For example,
             * ["a", "b"] becomes listOf("a", "b"), and ["a", null] throws.
             */
            operator fun invoke(reader: ResponseReader): TokenisationKnowMoreDetails =
                TokenisationKnowMoreDetails(
                    __typename = reader.readString(RESPONSE_FIELDS.get(0)!!)!!,
                    headerText = reader.readString(RESPONSE_FIELDS.get(1)!!)!!,
                    longMessages = reader.readList<String>(RESPONSE_FIELDS.get(2)!!) { reader ->
                        reader.readString()!!
                    }?.map { it!! },
                    bulletPointers = reader.readList<String>(RESPONSE_FIELDS.get(3)!!) { reader ->
                        reader.readString()!!
                    }?.map { it!! },
                    artwork = reader.readObject<CardBinEligibilityQuery.Artwork1>(RESPONSE_FIELDS.get(4)!!) {
                            reader ->
                        Artwork1.invoke(reader)
                    }
                )
        }
    }

    /**
     * The enforced-consent block. Compared with TokenisationKnowMoreDetails it adds
     * finalAppealDetails, and its artwork uses Artwork2. Only __typename and headerText are
     * required.
     */
    data class TokenisationEnforcedConsentDetails(
        val __typename: String,
        val headerText: String,
        val longMessages: List<String>?,
        val bulletPointers: List<String>?,
        val artwork: CardBinEligibilityQuery.Artwork2?,
        val finalAppealDetails: CardBinEligibilityQuery.FinalAppealDetails?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS.get(0)!!, __typename)
            writer.writeString(RESPONSE_FIELDS.get(1)!!, headerText)
            writer.writeList(RESPONSE_FIELDS.get(2)!!, longMessages) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeString(it) }
            }
            writer.writeList(RESPONSE_FIELDS.get(3)!!, bulletPointers) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeString(it) }
            }
            writer.writeObject(RESPONSE_FIELDS.get(4)!!, artwork?.marshaller())
            // Index 5 exists only in this class's array. Adding a field here means extending
            // RESPONSE_FIELDS, invoke and QUERY_DOCUMENT together.
            writer.writeObject(RESPONSE_FIELDS.get(5)!!, finalAppealDetails?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS =
                arrayOf<ResponseField>(
                    ResponseField.forString(
                        "__typename", "__typename", null, false,
                        null
                    ),
                    ResponseField.forString(
                        "headerText", "headerText", null, false, null
                    ),
                    ResponseField.forList(
                        "longMessages", "longMessages", null, true, null
                    ),
                    ResponseField.forList(
                        "bulletPointers", "bulletPointers", null, true, null
                    ),
                    ResponseField.forObject("artwork", "artwork", null, true, null),
                    ResponseField.forObject(
                        "finalAppealDetails", "finalAppealDetails", null, true, null
                    )
                )

            /**
             * Reads the same way as TokenisationKnowMoreDetails.invoke for indexes 0 to 4, then
             * reads finalAppealDetails as an optional object that stays null when the field is
             * null.
             */
            operator fun invoke(reader: ResponseReader): TokenisationEnforcedConsentDetails =
                TokenisationEnforcedConsentDetails(
                    __typename = reader.readString(RESPONSE_FIELDS.get(0)!!)!!,
                    headerText = reader.readString(RESPONSE_FIELDS.get(1)!!)!!,
                    longMessages = reader.readList<String>(RESPONSE_FIELDS.get(2)!!) { reader ->
                        reader.readString()!!
                    }?.map { it!! },
                    bulletPointers = reader.readList<String>(RESPONSE_FIELDS.get(3)!!) { reader ->
                        reader.readString()!!
                    }?.map { it!! },
                    artwork = reader.readObject<CardBinEligibilityQuery.Artwork2>(RESPONSE_FIELDS.get(4)!!) { reader ->
                        Artwork2.invoke(reader)
                    },
                    finalAppealDetails = reader.readObject<CardBinEligibilityQuery.FinalAppealDetails>(RESPONSE_FIELDS.get(5)!!) {
                            reader ->
                        FinalAppealDetails.invoke(reader)
                    }
                )
        }
    }

    /**
     * Holds the operation id, the minified document and the operation name. These are shared by
     * every instance and are initialized once when the companion loads.
     */
    companion object {
        /**
         * Returned unchanged by operationId() for every instance, whatever the variables are.
         */
        const val OPERATION_ID: String = "aed46a9f73a4cf9b7a4775a5b394b4b2e53b49e0bc1fdc495057d5d80f6c33ab"

        /**
         * In the raw string, ${'$'} produces a literal dollar sign, because a bare $ would start
         * Kotlin string templating. The text is minified once when the companion initializes. The
         * field names in this selection must correspond to the responseName values in the nested
         * RESPONSE_FIELDS arrays, and the variable names must match the keys written by valueMap
         * and the marshaller.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """query CardBinEligibility(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}cardBin: String!, ${'$'}checksum : String!, ${'$'}base64Request: String!, ${'$'}paymentFlow:BinDetailsPaymentFlow) {
  cardBinDetails(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, bin: ${'$'}cardBin, checksum : ${'$'}checksum, base64Request : ${'$'}base64Request, paymentFlow:${'$'}paymentFlow) {
    __typename
    bin
    type {
      __typename
      name
      cvvLength
      validLength
      artwork {
        __typename
        src
      }
    }
    issuer
    health {
      __typename
      message
      disablePayment
      icon {
        __typename
        src
      }
      textColor
      backgroundColor
    }
    downHealthPolicy {
      __typename
      shouldBlock
    }
    supportsSubscription
    consentType
    tokenisationMessages {
      __typename
      consentMessage
      consentInfoText
      disableMessage
      pennyDropInfoText
      backgroundColor
      textColor
    }
    tokenisationKnowMoreDetails {
      __typename
      headerText
      longMessages
      bulletPointers
      artwork {
        __typename
        src
        height
        width
        type
      }
    }
    tokenisationEnforcedConsentDetails {
      __typename
      headerText
      longMessages
      bulletPointers
      artwork {
        __typename
        src
        height
        width
        type
      }
      finalAppealDetails {
        __typename
        title
        message
      }
    }
    preSelectConsent
  }
}"""
        )

        /**
         * An anonymous OperationName that name() returns for every instance.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            // The same identifier that follows the query keyword in QUERY_DOCUMENT, so the two
            // stay in agreement.
            override fun name(): String = "CardBinEligibility"
        }
    }
}
