/*
 * Declares a GraphQL query that takes no variables and fetches one optional profile with its
 * mobile-verified flag. Reading goes from responseFieldMapper into Data.invoke, which reads the
 * "profile" object through Profile.invoke. Writing goes back out through the marshallers, which
 * use the same RESPONSE_FIELDS entries. Every parse overload ends in
 * SimpleOperationResponseParser, and every composeRequestBody overload ends in
 * OperationRequestBodyComposer.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The ProfileQuery operation: the profile's mobile-verified flag alone (the badges it was
 * filed with stand in ProfileQuery).
 */
class ProfileMobileVerifiedQuery : Query<ProfileMobileVerifiedQuery.Data, ProfileMobileVerifiedQuery.Data, Operation.Variables> {

  /**
   * A constant id string, returned as is; nothing here derives it from QUERY_DOCUMENT, so it is
   * not updated when the document changes.
   */
  override fun operationId(): String = "85572d6427021815afa494a7a364b57212a4ec3572abbfbafb9be6c9ac89cb1f"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data(it) is called with a ResponseReader, so it resolves to the companion's operator invoke,
   * not to the constructor that takes a Profile.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }

  /**
   * Raw data and wrapped data are both Data here, so nothing is wrapped.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into a new Buffer so that they are parsed by the BufferedSource overload.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * By the parameter order of the three-argument overload, false turns off autoPersistQueries and
   * true keeps the query document in the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /** The response: the profile, when there is one. */
  data class Data(val profile: Profile?) : Operation.Data {
    // The profile goes under RESPONSE_FIELDS[0]; a null profile is written as a null object.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], profile?.marshaller())
    }

    companion object {
      /**
       * The last flag true marks the field as optional, which matches Data's nullable profile.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("profile", "profile", null, true, null))

      /**
       * When the response's profile is null, readObject does not run the lambda, and the result is
       * Data(null).
       */
      operator fun invoke(reader: ResponseReader): Data =
          Data(reader.readObject<Profile>(RESPONSE_FIELDS[0]) { Profile(it) })
    }
  }

  /**
   * The default lets callers build a Profile without passing a typename; reading always passes the
   * server's value.
   */
  data class Profile(val __typename: String = "Profile", val isMobileVerified: Boolean?) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], isMobileVerified)
    }

    companion object {
      /**
       * Index order matters: invoke and marshaller use index 0 for the typename and index 1 for
       * the flag.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("isMobileVerified", "isMobileVerified", null, true, null))

      /**
       * The !! throws a NullPointerException if the response lacks __typename; a missing
       * isMobileVerified is read as null.
       */
      operator fun invoke(reader: ResponseReader): Profile =
          Profile(reader.readString(RESPONSE_FIELDS[0])!!, reader.readBoolean(RESPONSE_FIELDS[1]))
    }
  }

  companion object {
    /**
     * The document asks for __typename because Profile.invoke needs it to be non-null.
     */
    val QUERY_DOCUMENT: String =
        "query ProfileQuery {\n"+
              "  profile {\n"+
              "    __typename\n"+
              "    isMobileVerified\n"+
              "  }\n"+
              "}"
    

    val OPERATION_NAME: OperationName = object : OperationName {
      // Must match the operation name declared in QUERY_DOCUMENT.
      override fun name(): String = "ProfileQuery"
    }
  }
}
