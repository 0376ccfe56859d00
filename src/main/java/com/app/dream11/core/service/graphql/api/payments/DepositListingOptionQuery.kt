/*
 * Defines a GraphQL query for a listing of deposit options. It sends up to three variables and
 * maps the JSON reply into a tree of immutable data classes. On the request side, variables()
 * supplies a value map and an input marshaller, and composeRequestBody hands this object to
 * OperationRequestBodyComposer. On the response side, every parse overload funnels into
 * SimpleOperationResponseParser, which reads the reply in this order: Data, DepositListingPage,
 * Listing1 (with its fragments and an optional DepositSection branch), AsDepositSection, and
 * finally Listing. Each nested class reads and writes its fields by index into its own
 * RESPONSE_FIELDS array, so the invoke and marshaller methods must stay aligned with that array.
 */
package com.app.dream11.core.service.graphql.api.payments

import com.apollographql.apollo.api.Query
import com.app.dream11.core.service.graphql.api.fragment.DepositOption
import com.app.dream11.core.service.graphql.api.fragment.DepositSubSection
import com.app.dream11.core.service.graphql.api.type.DepositListingType
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString
import java.io.IOException

/**
 * page and amount default to Input.absent(), and version is required. For example,
 * DepositListingOptionQuery(version = "v") sends only the "version" variable, because absent
 * inputs are left out of both the value map and the marshalled request.
 */
data class DepositListingOptionQuery(
    val page: Input<DepositListingType> = Input.absent(),
    val version: String,
    val amount: Input<Double> = Input.absent()
) : Query<DepositListingOptionQuery.Data, DepositListingOptionQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            // The defined check separates an omitted input from one that is present but null. A
            // defined Input holding null still adds a "page" key with a null value, so the server
            // sees an explicit null.
            if (this@DepositListingOptionQuery.page.defined) {
                result["page"] = this@DepositListingOptionQuery.page.value
            }
            // version is non-null and not wrapped in Input, so it is added to the map on every
            // call.
            result["version"] = this@DepositListingOptionQuery.version
            if (this@DepositListingOptionQuery.amount.defined) {
                result["amount"] = this@DepositListingOptionQuery.amount.value
            }
            return result;
        }

        // Writes the same three variables in the same order as valueMap, using the same defined
        // checks. Keep the two methods in step when adding or renaming a variable.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            if (this@DepositListingOptionQuery.page.defined) {
                // The enum is sent as its rawValue string. A defined but null page writes a null
                // string.
                writer.writeString("page", this@DepositListingOptionQuery.page.value?.rawValue)
            }
            writer.writeString("version", this@DepositListingOptionQuery.version)
            if (this@DepositListingOptionQuery.amount.defined) {
                // amount is written as a double, matching the $amount: Float declaration in
                // QUERY_DOCUMENT.
                writer.writeDouble("amount", this@DepositListingOptionQuery.amount.value)
            }
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Used by the parser to turn the root of the reply into Data; it simply delegates to
     * Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper { responseReader -> Data.invoke(responseReader) }

    /**
     * The main parse path; the other three overloads all end up here.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the ByteString into a fresh okio Buffer, then delegates to the BufferedSource
     * overload.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Both no-adapter overloads fall back to ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes false and true in the positions that the three-argument overload fills from
     * withoutAutoPersistedQueries and withDataFields.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
            this,
            false,
            true,
            scalarTypeAdapters
        )

    /**
     * Same body as the overload above, but uses the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
        this,
        false,
        true,
        ScalarTypeAdapters.DEFAULT
    )

    override fun composeRequestBody(
        withoutAutoPersistedQueries: Boolean,
        withDataFields: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
        this,
        withoutAutoPersistedQueries,
        withDataFields,
        scalarTypeAdapters
    )

    /**
     * Returns the fixed OPERATION_ID string from the companion object.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * The query's raw data and its wrapped data are both Data, so the value is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * depositListingPage is nullable to match the nullable flag (true) on its ResponseField. A
     * null page in the reply gives Data(null), not an error.
     */
    data class Data(val depositListingPage: DepositListingPage?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], this@Data.depositListingPage?.marshaller())
        }

        companion object {
            /**
             * The argument map links GraphQL argument names to variable names, which differ here:
             * section takes $page, apiVersion takes $version, and amount takes $amount.
             */
            private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> =
                arrayOf(
                    com.apollographql.apollo.api.ResponseField.forObject(
                        "depositListingPage",
                        "depositListingPage",
                        mapOf(
                            "section" to mapOf("kind" to "Variable", "variableName" to "page"),
                            "apiVersion" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "version"
                            ),
                            "amount" to mapOf("kind" to "Variable", "variableName" to "amount")
                        ),
                        true,
                        null
                    )
                )

            fun Mapper(): ResponseFieldMapper<Data> =
                ResponseFieldMapper { reader: ResponseReader -> invoke(reader) }

            /**
             * readObject calls the lambda only for a non-null object, so DepositListingPage.invoke
             * never sees a null reader.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val depositListingPage = reader.readObject<DepositListingPage>(
                    RESPONSE_FIELDS[0]
                ) { instance: ResponseReader ->
                    DepositListingPage.invoke(
                        instance
                    )
                }
                return Data(depositListingPage)
            }
        }
    }

    /**
     * __typename defaults to "DepositListings" when built in code. When parsed, it holds whatever
     * the server returned.
     */
    data class DepositListingPage(
        val __typename: String = "DepositListings",
        val isSearchable: Boolean,
        val pageAlertText: String?,
        val listings: List<Listing1>
    ) {
        /**
         * Writes fields in RESPONSE_FIELDS index order: typename, isSearchable, pageAlertText,
         * then listings.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@DepositListingPage.__typename)
            writer.writeBoolean(RESPONSE_FIELDS[1], this@DepositListingPage.isSearchable)
            writer.writeString(RESPONSE_FIELDS[2], this@DepositListingPage.pageAlertText)
            // Each Listing1 is written as a nested object through its own marshaller. The
            // null-safe forEach guards the lambda's nullable parameter.
            writer.writeList(RESPONSE_FIELDS[3], this@DepositListingPage.listings) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeObject(value.marshaller())
                }
            }
        }

        companion object {
            /**
             * Only pageAlertText is marked optional (true). The other three are required, and
             * invoke asserts them non-null with !!.
             */
            private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> =
                arrayOf(
                    com.apollographql.apollo.api.ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null
                    ),
                    com.apollographql.apollo.api.ResponseField.forBoolean(
                        "isSearchable",
                        "isSearchable",
                        null,
                        false,
                        null
                    ),
                    com.apollographql.apollo.api.ResponseField.forString(
                        "pageAlertText",
                        "pageAlertText",
                        null,
                        true,
                        null
                    ),
                    com.apollographql.apollo.api.ResponseField.forList(
                        "listings",
                        "listings",
                        null,
                        false,
                        null
                    )
                )

            fun Mapper(): ResponseFieldMapper<DepositListingPage> =
                ResponseFieldMapper { reader: ResponseReader -> invoke(reader) }

            /**
             * A missing __typename, isSearchable or listings value throws NullPointerException. So
             * does any null element inside listings, because of map { it!! }. An empty list is
             * accepted and gives an empty listings.
             */
            operator fun invoke(reader: ResponseReader): DepositListingPage =
                DepositListingPage(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readBoolean(RESPONSE_FIELDS[1])!!,
                    reader.readString(RESPONSE_FIELDS[2]),
                    reader.readList<Listing1>(RESPONSE_FIELDS[3]) { list ->
                        list.readObject<Listing1> { instance -> Listing1.invoke(instance) }
                    }!!.map { it!! }
                )
        }
    }

    /**
     * Shared marshaller contract; among the shown classes, only AsDepositSection implements it.
     */
    interface ListingDepositPageItem {
        fun marshaller(): ResponseFieldMarshaller
    }

    /**
     * One entry of the top-level listings. fragments.depositOption is filled when the item's
     * __typename matches DepositOption. asDepositSection is filled when it matches DepositSection.
     */
    data class Listing1(
        val __typename: String = "DepositPageItems",
        val fragments: Fragments,
        val asDepositSection: AsDepositSection?
    ) {
        /**
         * Writes the typename, then the DepositOption fragment fields, then the section fields.
         * When the item is not a section, writeFragment receives null.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Listing1.__typename)
            fragments.marshaller().marshal(writer)
            writer.writeFragment(asDepositSection?.marshaller())
        }

        companion object {
            /**
             * The fragment entry at index 2 carries a DepositSection type condition, so
             * readFragment builds a value only for items of that type.
             */
            private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> =
                arrayOf(
                    com.apollographql.apollo.api.ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null
                    ),
                    com.apollographql.apollo.api.ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null
                    ),
                    com.apollographql.apollo.api.ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        java.util.Collections.singletonList(
                            com.apollographql.apollo.api.ResponseField.Condition.typeCondition(
                                arrayOf(
                                    "DepositSection"
                                )
                            )
                        )
                    )
                )

            fun Mapper(): ResponseFieldMapper<Listing1> =
                ResponseFieldMapper { reader: ResponseReader -> invoke(reader) }

            /**
             * Reads the typename first, then the fragments from the same reader, then the section
             * branch. For example, __typename "DepositOption" gives fragments.depositOption set
             * and asDepositSection null. __typename "DepositSection" gives asDepositSection set
             * and depositOption null.
             */
            operator fun invoke(reader: ResponseReader): Listing1 {
                val __typename =
                    reader.readString(RESPONSE_FIELDS[0])!!
                val fragments =
                    DepositListingOptionQuery.Listing1.Fragments.invoke(
                        reader
                    )
                val asDepositSection =
                    reader.readFragment<AsDepositSection>(
                        RESPONSE_FIELDS[2]
                    ) { instance ->
                        AsDepositSection.invoke(
                            instance
                        )
                    }
                return Listing1(__typename, fragments, asDepositSection)
            }
        }

        /**
         * Holds the named DepositOption fragment spread directly on each top-level listing.
         */
        data class Fragments(val depositOption: DepositOption?) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(this@Fragments.depositOption?.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> =
                    arrayOf(
                        com.apollographql.apollo.api.ResponseField.forFragment(
                            "__typename",
                            "__typename",
                            java.util.Collections.singletonList(
                                com.apollographql.apollo.api.ResponseField.Condition.typeCondition(
                                    arrayOf(
                                        "DepositOption"
                                    )
                                )
                            )
                        )
                    )

                fun Mapper(): ResponseFieldMapper<Fragments> =
                    ResponseFieldMapper { reader: ResponseReader -> invoke(reader) }

                /**
                 * Reads the fragment from the same reader as the parent item rather than from a
                 * nested field. The result is null unless __typename matches DepositOption.
                 */
                operator fun invoke(reader: ResponseReader): Fragments =
                    Fragments(
                        reader.readFragment<DepositOption>(
                            RESPONSE_FIELDS[0]
                        ) { instance ->
                            DepositOption.invoke(
                                instance
                            )
                        }
                    )
            }
        }
    }

    /**
     * Fields of a listing entry of type DepositSection. Unlike DepositListingPage.listings, its
     * inner listings may be null.
     */
    data class AsDepositSection(
        val __typename: String = "DepositSection",
        val displayName: String,
        val iconURL: String?,
        val listings: List<Listing>?
    ) : ListingDepositPageItem {
        /**
         * Writes fields in RESPONSE_FIELDS order. A null listings list is passed on as is.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@AsDepositSection.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@AsDepositSection.displayName)
            writer.writeString(RESPONSE_FIELDS[2], this@AsDepositSection.iconURL)
            writer.writeList(RESPONSE_FIELDS[3], this@AsDepositSection.listings) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeObject(value.marshaller())
                }
            }
        }

        companion object {
            /**
             * displayName is required (false), while iconURL and listings are optional (true).
             * invoke applies !! only to the required ones.
             */
            private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> =
                arrayOf(
                    com.apollographql.apollo.api.ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null
                    ),
                    com.apollographql.apollo.api.ResponseField.forString(
                        "displayName",
                        "displayName",
                        null,
                        false,
                        null
                    ),
                    com.apollographql.apollo.api.ResponseField.forString(
                        "iconURL",
                        "iconURL",
                        null,
                        true,
                        null
                    ),
                    com.apollographql.apollo.api.ResponseField.forList(
                        "listings",
                        "listings",
                        null,
                        true,
                        null
                    )
                )

            fun Mapper(): ResponseFieldMapper<AsDepositSection> =
                ResponseFieldMapper { reader: ResponseReader -> invoke(reader) }

            /**
             * A null listings value stays null through ?.map. A null element inside a present list
             * still throws NullPointerException, because of it!!.
             */
            operator fun invoke(reader: ResponseReader): AsDepositSection =
                AsDepositSection(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!,
                    reader.readString(RESPONSE_FIELDS[2]),
                    reader.readList<Listing>(RESPONSE_FIELDS[3]) { list ->
                        list.readObject<Listing> { instance -> Listing.invoke(instance) }
                    }?.map { it!! }
                )
        }
    }

    /**
     * One item inside a section's listings. Its content comes entirely from the fragments it
     * matches.
     */
    data class Listing(val __typename: String = "DepositSectionItems", val fragments: Fragments) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Listing.__typename)

            fragments.marshaller().marshal(writer)
        }

        /**
         * Each fragment is set only when __typename matches its type condition. For example, an
         * item of type DepositSubSection gets depositSubSection set and depositOption null.
         */
        data class Fragments(
            val depositOption: DepositOption?,
            val depositSubSection: DepositSubSection?
        ) {
            /**
             * Both fragments are always written; whichever one is null is passed as null.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(this@Fragments.depositOption?.marshaller())
                writer.writeFragment(this@Fragments.depositSubSection?.marshaller())
            }

            companion object {
                /**
                 * The two entries hold the type conditions for DepositOption and
                 * DepositSubSection, at indices 0 and 1, which invoke reads in that order.
                 */
                private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> =
                    arrayOf(
                        com.apollographql.apollo.api.ResponseField.forFragment(
                            "__typename",
                            "__typename",
                            java.util.Collections.singletonList(
                                com.apollographql.apollo.api.ResponseField.Condition.typeCondition(
                                    arrayOf(
                                        "DepositOption"
                                    )
                                )
                            )
                        ),
                        com.apollographql.apollo.api.ResponseField.forFragment(
                            "__typename",
                            "__typename",
                            java.util.Collections.singletonList(
                                com.apollographql.apollo.api.ResponseField.Condition.typeCondition(
                                    arrayOf(
                                        "DepositSubSection"
                                    )
                                )
                            )
                        )
                    )

                fun Mapper(): ResponseFieldMapper<Fragments> =
                    ResponseFieldMapper { reader: ResponseReader -> invoke(reader) }

                operator fun invoke(reader: ResponseReader): Fragments =
                    Fragments(
                        reader.readFragment<DepositOption>(
                            RESPONSE_FIELDS[0]
                        ) { instance ->
                            DepositOption.invoke(
                                instance
                            )
                        },
                        reader.readFragment<DepositSubSection>(
                            RESPONSE_FIELDS[1]
                        ) { instance ->
                            DepositSubSection.invoke(
                                instance
                            )
                        }
                    )
            }
        }

        companion object {
            /**
             * invoke reads only index 0, the required typename.
             */
            private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> =
                arrayOf(
                    com.apollographql.apollo.api.ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null
                    ),
                    com.apollographql.apollo.api.ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null
                    )
                )

            fun Mapper(): ResponseFieldMapper<Listing> =
                ResponseFieldMapper { reader: ResponseReader -> invoke(reader) }

            /**
             * A missing typename throws through !!. The fragments are read from the same reader,
             * so they share this item's __typename.
             */
            operator fun invoke(reader: ResponseReader): Listing =
                Listing(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    DepositListingOptionQuery.Listing.Fragments.invoke(reader)
                )
        }
    }

    companion object {
        /**
         * A fixed string returned by operationId(). It must change together with QUERY_DOCUMENT.
         */
        const val OPERATION_ID: String =
            "9389816c1d118b87cf0d5c0dc186c7b0e70ba5b0df48e89ce6a2fb06d38dc037"

        /**
         * Minified once, when the companion object is initialized. The \$ escapes stop Kotlin
         * string templates, so $page, $version and $amount reach the server as written. The
         * DepositOption and DepositSubSection fragment definitions here must match the fields
         * their imported classes read.
         */
        val QUERY_DOCUMENT: String =
            QueryDocumentMinifier.minify(
                "query DepositListingOptionQuery(\$page : DepositListingType, \$version: String!, \$amount: Float) {\n  depositListingPage(section: \$page, apiVersion: \$version, amount: \$amount) {\n    __typename\n    isSearchable\n    pageAlertText\n    listings {\n      __typename\n      ... on DepositSection {\n        displayName\n        iconURL\n        listings {\n          __typename\n          ...DepositOption\n          ...DepositSubSection\n        }\n      }\n      ...DepositOption\n    }\n  }\n}\nfragment DepositOption on DepositOption {\n  __typename\n  itemType\n  iconURL\n  displayName\n  id\n  status\n  statusText\n  minAmountAlertText\n  minDepositAmount\n  successRate\n  paymentOffer {\n    __typename\n    offerTag\n    offerText\n    offerId\n  }\n  aggregator {\n    __typename\n    id\n    type\n    meta {\n      __typename\n      base64Request\n      checksum\n    }\n  }\n  optionType\n  channel\n  isLinkable\n  bankCode\n  meta {\n    __typename\n    cardToken\n  }\n}\nfragment DepositSubSection on DepositSubSection {\n  __typename\n  itemType\n  displayName\n  iconURL\n  type\n}"
            )

        /**
         * Returns the same name as the query declaration in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "DepositListingOptionQuery"
        }
    }
}
