/*
 * Defines a GraphQL query that takes no variables and fetches the current user's chat credentials,
 * a userId and token nested under me.sendBirdToken, for the Apollo runtime to send and decode. The
 * runtime builds the request body from the operation id, the minified document and the empty
 * variables. Response bytes go to the parse overloads, which all end in
 * SimpleOperationResponseParser. That parser uses Data.Mapper, which reads me and builds Me and
 * then SendBirdToken from nested readers, while each marshaller writes the same fields back in the
 * same order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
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

class ChatAuthParamsQuery : Query<ChatAuthParamsQuery.Data, ChatAuthParamsQuery.Data,
    Operation.Variables> {

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    /**
     * Data serves as both the raw and the wrapped type in the Query signature, so the parsed value
     * is passed through unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return Data.Mapper()
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The shared parser decodes the response through responseFieldMapper(), so every parse
        // overload depends on Data.Mapper.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The bytes are copied into an okio Buffer so that the BufferedSource overload does all
        // the decoding.
        val buffer = Buffer().write(byteString)
        return parse(buffer, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        // The query declares no custom scalars, so the default adapters are enough when the caller
        // supplies none.
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Going by the parameter names of the three-argument overload, this sends
        // autoPersistQueries as false and withQueryDocument as true, so the body carries the full
        // query text.
        return OperationRequestBodyComposer.compose(
            this,
            false,
            true,
            scalarTypeAdapters
        )
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            false,
            true,
            ScalarTypeAdapters.DEFAULT
        )
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )
    }

    data class Data(val me: Me) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                // The index selects the "me" field descriptor, and the nested marshaller writes
                // that object's own fields.
                it.writeObject(RESPONSE_FIELDS[0], me.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("me", "me", null, false, null)
            )

            /**
             * The "me" object is read through a nested reader; the !! throws if the reader returns
             * null for it, because me is non-null.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                        Me(reader)
                    }!!
                )
            }

            /**
             * This creates a new mapper on each call, and responseFieldMapper() uses it as the
             * entry point for decoding.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }

    /**
     * The __typename default applies only when Me is built by hand, because invoke always passes
     * the value read from the response.
     */
    data class Me(val __typename: String = "User", val sendBirdToken: SendBirdToken) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeObject(RESPONSE_FIELDS[1], sendBirdToken.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("sendBirdToken", "sendBirdToken", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Me {
                // The arguments are positional, so RESPONSE_FIELDS[0] must stay __typename and [1]
                // must stay sendBirdToken to match the constructor order.
                return Me(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readObject(RESPONSE_FIELDS[1]) { reader ->
                        SendBirdToken(reader)
                    }!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Me> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }

    data class SendBirdToken(
        val __typename: String = "SendBirdUserToken",
        val userId: String,
        val token: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeString(RESPONSE_FIELDS[1], userId)
                it.writeString(RESPONSE_FIELDS[2], token)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("userId", "userId", null, false, null),
                ResponseField.forString("token", "token", null, false, null)
            )

            /**
             * All three values are strings, so if the RESPONSE_FIELDS entries were reordered,
             * userId and token would swap without any type error. Each !! throws if its field
             * comes back null.
             */
            operator fun invoke(reader: ResponseReader): SendBirdToken {
                return SendBirdToken(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!,
                    reader.readString(RESPONSE_FIELDS[2])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<SendBirdToken> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }

    companion object {
        const val OPERATION_ID =
            "74a5d7b4f4c5d47e555c736b0820b5ca16ea987419d126a1b8f74988d9d192cb"

        /**
         * The document is minified once when the companion initializes. The field names in it must
         * match the response names in each RESPONSE_FIELDS array, because the readers look values
         * up by those names.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier
            .minify(
                "query ChatAuthParams {\n" +
                    "  me {\n" +
                    "    __typename\n" +
                    "    sendBirdToken {\n" +
                    "      __typename\n" +
                    "      userId\n" +
                    "      token\n" +
                    "    }\n" +
                    "  }\n" +
                    "}"
            )

        /**
         * This returns the same name as the query declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "ChatAuthParams"
            }
        }
    }
}
