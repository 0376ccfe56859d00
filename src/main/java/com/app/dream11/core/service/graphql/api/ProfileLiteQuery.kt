/*
 * Fetches a fixed GraphQL query for whether the current user should see onboarding, and turns the
 * server's JSON into typed objects. To build the request, Apollo calls queryDocument, operationId
 * and composeRequestBody. A parse overload then hands the buffer to SimpleOperationResponseParser,
 * which uses responseFieldMapper to build Data, and Data reads its nested Me. The marshaller
 * methods run the same path backwards, writing fields in the order their RESPONSE_FIELDS arrays
 * list them. The query takes no variables, so every instance builds an identical request.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * Both data type parameters are Data because wrapData passes the parsed value through unchanged.
 */
class ProfileLiteQuery() : Query<ProfileLiteQuery.Data, ProfileLiteQuery.Data, Operation.Variables> {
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
     * Overloads without adapters fall back to ScalarTypeAdapters.DEFAULT, and the ByteString forms
     * first copy the bytes into an okio Buffer, so all four end in the same parser call.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    /**
     * Passes false for auto-persisted queries and true for including the document, so the default
     * body carries the full minified query text.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * Lets the caller choose both flags; for example, (true, false, ...) leaves the query text out
     * and marks the request for persisted-query handling.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Entry point the parser uses to build the root object; each call returns a new stateless
     * mapper.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return Data.Companion.Mapper()
    }

    data class Data(val me: Me) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller() { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], me.marshaller())
            }
        }

        companion object {
            /**
             * Index 0 is "me", and the trailing false marks it as non-optional, matching the
             * non-null property.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("me", "me", null, false, null))

            operator fun invoke(reader: ResponseReader): Data {
                // The !! turns a missing or null "me" into a NullPointerException, so a response
                // with no user fails parsing here instead of producing a partial Data.
                val me = reader.readObject<Me>(RESPONSE_FIELDS[0]) { reader ->
                    Me.Companion.invoke(reader)
                }!!
                return Data(me)
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return object : ResponseFieldMapper<Data> {
                    override fun map(responseReader: ResponseReader): Data {
                        return Data.Companion.invoke(responseReader)
                    }
                }
            }
        }
    }

    /**
     * The "User" default applies only when a Me is constructed by hand; parsed responses always
     * take __typename from the reader.
     */
    data class Me(
        val __typename: String = "User",
        val showOnboarding: Boolean) {

        /**
         * Writes in RESPONSE_FIELDS order, with index 0 for __typename and index 1 for
         * showOnboarding; reordering the array without changing these indices would swap the
         * fields.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller() { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeBoolean(RESPONSE_FIELDS[1], showOnboarding)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forBoolean("showOnboarding", "showOnboarding", null, false, null))

            /**
             * Both reads use !!, so an absent value throws rather than defaulting; for example, a
             * null showOnboarding in the JSON fails the whole Data parse.
             */
            operator fun invoke(reader: ResponseReader): Me {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val showOnboarding = reader.readBoolean(RESPONSE_FIELDS[1])!!
                return Me(__typename, showOnboarding)
            }

            fun Mapper(): ResponseFieldMapper<Me> {
                return object : ResponseFieldMapper<Me> {
                    override fun map(responseReader: ResponseReader): Me {
                        return Me.Companion.invoke(responseReader)
                    }
                }
            }
        }
    }

    companion object {
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "ProfileLiteQuery"
            }
        }
        /**
         * Minified once, when the companion loads; this is the string composeRequestBody includes
         * when withQueryDocument is true.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query ProfileLiteQuery {\n" +
                "  me {\n" +
                "    __typename\n" +
                "    showOnboarding\n" +
                "  }\n" +
                "}")
        /**
         * Returned unchanged by operationId(), so it has to describe the same operation as
         * QUERY_DOCUMENT.
         */
        const val OPERATION_ID: String = "4398d23fca3932dc83085b98e3ad0a7abe9faf3614775ce359c481f712df63bf"
    }
}
