package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.Buffer as getAttributeDouble
import okio.BufferedSource as getDateTime
import com.apollographql.apollo.api.Operation as onBackPressed
import com.apollographql.apollo.api.Response as onCreate
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as onLaunch
import com.apollographql.apollo.api.OperationName as onRetainNonConfigurationInstance
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged
import com.apollographql.apollo.api.ScalarTypeAdapters as removeOnContextAvailableListener
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as saveState
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer as startActivityForResult
import com.apollographql.apollo.api.internal.QueryDocumentMinifier as startIntentSenderForResult
import okio.ByteString

class FetchUserLangQuery :
    Query<FetchUserLangQuery.Data, FetchUserLangQuery.Data, onBackPressed.valueOf> {
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The query declares no variables, so every request shares one constant.
     */
    override fun variables(): onBackPressed.valueOf = onBackPressed.valueOf_3

    override fun name(): onRetainNonConfigurationInstance = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper { responseReader ->  Data.invoke(responseReader) }

    fun parse(source: getDateTime, scalarTypeAdapters: removeOnContextAvailableListener): onCreate<Data> = saveState.Instrument(source, this, scalarTypeAdapters)

    fun parse(byteString: ByteString, scalarTypeAdapters: removeOnContextAvailableListener): onCreate<Data> = parse(getAttributeDouble().values(byteString), scalarTypeAdapters)

    /**
     * Uses the default scalar adapters, which is enough because the query selects only String and
     * Boolean fields.
     */
    fun parse(source: getDateTime): onCreate<Data> = parse(source, removeOnContextAvailableListener.valueOf_3)

    fun parse(byteString: ByteString): onCreate<Data> = parse(byteString, removeOnContextAvailableListener.valueOf_3)

    /**
     * These overloads send the full query document with automatic persisted queries off.
     */
    fun composeRequestBody(scalarTypeAdapters: removeOnContextAvailableListener):
        ByteString = startActivityForResult.values(this, false, true, scalarTypeAdapters)

    fun composeRequestBody(): ByteString = startActivityForResult.values(this, false, true, removeOnContextAvailableListener.valueOf_3)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: removeOnContextAvailableListener
    ): ByteString {
        return startActivityForResult.values(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun operationId(): String = OPERATION_ID

    /**
     * Response data and wrapped data are the same type, so it is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    data class Data(
        val userLangPref: UserLangPref?
    ) : onBackPressed.values {
        override fun marshaller(): onLaunch = onLaunch { writer ->
            writer.Instrument(RESPONSE_FIELDS[0], userLangPref?.marshaller())
        }

        companion object {
            /**
             * The optional flag is true, so a missing userLangPref gives a Data holding null, and
             * the marshaller writes null for it.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.InstrumentAction.`HaptikSDK$a`("userLangPref", "userLangPref", null, true, null)
            )

            operator fun invoke(reader: onStateChanged): FetchUserLangQuery.Data {
                return FetchUserLangQuery.Data(
                    userLangPref = reader.InstrumentAction(RESPONSE_FIELDS[0]) { reader ->
                        FetchUserLangQuery.UserLangPref.invoke(reader)
                    }
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader -> invoke(responseReader) }
        }
    }

    data class UserLangPref(
        val __typename: String = "UserLangResponse",
        val preferredLang: String?,
        val success: Boolean
    ) {
        fun marshaller(): onLaunch = onLaunch { writer ->
            writer.`$values`(RESPONSE_FIELDS[0], __typename)
            writer.`$values`(RESPONSE_FIELDS[1], preferredLang)
            writer.Instrument(RESPONSE_FIELDS[2], success)
        }

        companion object {
            /**
             * Order matters: marshaller and invoke address these fields by index, 0 to 2.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.InstrumentAction.`ah$b`("__typename", "__typename", null, false, null),
                ResponseField.InstrumentAction.`ah$b`("preferredLang", "preferredLang", null, true, null),
                ResponseField.InstrumentAction.InstrumentAction("success", "success", null, false, null)
            )

            operator fun invoke(reader: onStateChanged): FetchUserLangQuery.UserLangPref {
                return FetchUserLangQuery.UserLangPref(
                    __typename = reader.InstrumentAction(RESPONSE_FIELDS[0])!!,
                    preferredLang = reader.InstrumentAction(RESPONSE_FIELDS[1]),
                    success = reader.Instrument(RESPONSE_FIELDS[2])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<UserLangPref> = ResponseFieldMapper { responseReader -> invoke(responseReader) }
        }
    }

    companion object {
        const val OPERATION_ID: String = "7f419b48c25a9f348de00ab3173295d8463402822284347fc828df8214cafb38"

        val QUERY_DOCUMENT: String = startIntentSenderForResult.values(
            """
            query FetchUserLang {
              userLangPref {
                __typename
                preferredLang
                success
              }
            }
            """.trimIndent()
        )

        val OPERATION_NAME: onRetainNonConfigurationInstance = object : onRetainNonConfigurationInstance {
            override fun name(): String = "FetchUserLang"
        }
    }
}
