/*
 * Defines the GraphQL mutation that sends one rewardId to claimLoyaltyReward and reads back a
 * __typename and a success flag. On the request side, variables(), queryDocument() and name()
 * supply what the composeRequestBody overloads pass to OperationRequestBodyComposer along with
 * this object. On the response side, every parse overload ends in SimpleOperationResponseParser,
 * which builds Data through responseFieldMapper(), and Data in turn reads the nested
 * ClaimLoyaltyReward. Each nested type keeps a companion RESPONSE_FIELDS array whose index order
 * is shared by its reader and its marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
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

data class ClaimRewardMutation(
    val rewardId: String
) : Mutation<ClaimRewardMutation.Data, ClaimRewardMutation.Data, Operation.Variables> {
    /**
     * This mutation is used to claim a reward using the reward id.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a fresh map on each call with the single key "rewardId", the same name used by
        // $rewardId in QUERY_DOCUMENT and by variableName in Data.RESPONSE_FIELDS.
        override fun valueMap(): Map<String, Any?> {
            val _variables: MutableMap<String, Any> = mutableMapOf()
            _variables["rewardId"] = rewardId
            return _variables
        }

        // Writes the same value under the same key as a string, so this marshaller and valueMap
        // must be renamed together.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller.invoke { writer ->
                writer.writeString("rewardId", rewardId)
            }
        }
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * The parser calls this with a reader positioned at the root data object, so Data.invoke
     * starts from there.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke {
            Data(it)
        }
    }

    /**
     * Passes this operation to the parser, so responseFieldMapper() and the given adapters decide
     * how each field is read.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Copies the bytes into a new Buffer so the BufferedSource overload can read them.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        // DEFAULT adapters are enough for this operation because its only fields are the built-in
        // String and Boolean scalars.
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Sends the full query text and turns automatic persisted queries off.
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )
    }

    /**
     * Lets the caller choose persisted-query and document inclusion, for example sending only the
     * operation id when withQueryDocument is false.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * The wrapped type and the data type are both Data, so the value is returned unchanged.
     */
    override fun wrapData(data: Data?) = data

    /**
     * @property claimLoyaltyReward result of claiming the reward, telling
     * whether the reward was claimed successfully or not.
     */
    data class Data(
        val claimLoyaltyReward: ClaimLoyaltyReward
    ) : Operation.Data {
        /**
         * Writes claimLoyaltyReward under RESPONSE_FIELDS[0] and leaves its inner fields to
         * ClaimLoyaltyReward.marshaller().
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], claimLoyaltyReward.marshaller())
            }
        }

        companion object {
            /**
             * The argument map binds the server argument id to the rewardId variable; false marks
             * the field non-optional and null means there are no conditions.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "claimLoyaltyReward",
                    "claimLoyaltyReward",
                    mapOf(
                        "id" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "rewardId"
                        )
                    ),
                    false,
                    null
                )
            )

            operator fun invoke(reader: ResponseReader): Data {
                // The !! throws NullPointerException when claimLoyaltyReward is missing or null,
                // so parsing such a response fails instead of producing a Data.
                return Data(reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                    ClaimLoyaltyReward.invoke(reader)
                }!!)
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper.invoke {
                    Data.invoke(it)
                }
            }
        }
    }

    /**
     * @property __typename called to find out the type in an interface or a union.
     * @property success boolean value returned for the status of claim of the reward.
     */
    data class ClaimLoyaltyReward(

        val __typename: String = "ClaimLoyaltyRewardResult",
        val success: Boolean
    ) {
        /**
         * Writes __typename at index 0 and then success at index 1, the same order in which invoke
         * reads them.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeBoolean(RESPONSE_FIELDS[1], success)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("success", "success", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): ClaimLoyaltyReward {
                // A missing __typename or success throws NullPointerException here; the
                // constructor default "ClaimLoyaltyRewardResult" only applies when the class is
                // built directly, because invoke always passes the value it read.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val success = reader.readBoolean(RESPONSE_FIELDS[1])!!

                return ClaimLoyaltyReward(
                    __typename = __typename,
                    success = success
                )
            }

            fun Mapper(): ResponseFieldMapper<ClaimLoyaltyReward> {
                return ResponseFieldMapper.invoke {
                    ClaimLoyaltyReward.invoke(it)
                }
            }
        }
    }

    companion object {
        const val OPERATION_ID = "1df0031463ec1e125681d34bdc0c6dc98928f0f58765e2dfa8115ddb3e07b64b"

        /**
         * Minified once when the companion is initialised; the escaped \$ keeps Kotlin from
         * interpolating the GraphQL variable $rewardId.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation claimReward(\$rewardId: String!) {\n" +
                "  claimLoyaltyReward(id: \$rewardId) {\n" +
                "    __typename\n" +
                "    success\n" +
                "  }\n" +
                "}"
        )

        /**
         * Returns "claimReward", the same name the mutation has in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "claimReward"
            }
        }
    }
}
