/*
 * Defines a parameterless GraphQL query for the current user's profile and the typed model its
 * response maps into, built on the Apollo runtime. A response is read from the top down. A parse
 * overload hands the bytes to SimpleOperationResponseParser, which uses responseFieldMapper to
 * build Data. Data's reader builds Me, which in turn builds the nested State and FirebaseKey. Each
 * model's marshaller writes the same fields back out, and each model's companion holds a
 * RESPONSE_FIELDS table whose indexes its reader and marshaller share, so all of them must stay in
 * step with QUERY_DOCUMENT.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.VerificationStatus
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

/**
 * The type arguments are the parsed data, the value wrapData returns and the variables; this query
 * takes no variables, so variables() returns the shared empty instance.
 */
class MeQuery : Query<MeQuery.Data, MeQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Each call builds a new mapper that only delegates to Data.invoke and keeps no state of its
   * own.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()
   /**
    * Every other parse overload ends here, after filling in ScalarTypeAdapters.DEFAULT and
    * wrapping a ByteString in an okio Buffer as needed.
    */
   @Throws(IOException::class)
   override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)


   /**
    * Copies the bytes into a new Buffer so they can be read as a BufferedSource; for example,
    * parse(bytes) calls parse(bytes, DEFAULT), which comes here and then calls the source
    * overload.
    */
   @Throws(IOException::class)
   override fun parse(byteString: ByteString,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)


   @Throws(IOException::class)
   override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

   @Throws(IOException::class)
   override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

   /**
    * Both overloads without flags pass false and then true as the two composer flags and differ
    * only in their scalar adapters; the three-argument overload forwards the caller's flags
    * unchanged.
    */
   override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

   override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

   override fun composeRequestBody(
    autoPersist: Boolean,
    prettyPrint: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersist, prettyPrint, scalarTypeAdapters)

  /**
   * Data is already the type handed back to callers, so the value passes through unchanged and
   * null stays null.
   */
  override fun wrapData(data: MeQuery.Data?): MeQuery.Data? = data



  /**
   * The three project fields are optional in the field table and nullable here, so a missing value
   * reads as null rather than failing; the __typename default applies only when the object is
   * built in code, since invoke always passes the server's value.
   */
  data class FirebaseKey(
    val __typename: String = "FirebaseData",
    val firebaseProjectName: String?,
    val firebaseProjectApiKey: String?,
    val firebaseProjectDbUrl: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      // Each write must use the same index that invoke reads for that property, or values end up
      // under the wrong response name.
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this.firebaseProjectName)
        writer.writeString(RESPONSE_FIELDS[2], this.firebaseProjectApiKey)
        writer.writeString(RESPONSE_FIELDS[3], this.firebaseProjectDbUrl)
      }
    }

    companion object {
      /**
       * Each entry takes the response name, field name, arguments, optional flag and conditions;
       * only __typename is marked non-optional here.
       */
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename",
            null, false, null), ResponseField.forString("firebaseProjectName", "firebaseProjectName",
            null, true, null), ResponseField.forString("firebaseProjectApiKey",
            "firebaseProjectApiKey", null, true, null), ResponseField.forString("firebaseProjectDbUrl",
            "firebaseProjectDbUrl", null, true, null))
      /**
       * The !! on __typename throws NullPointerException if the value is null, matching its
       * non-optional entry, while the other reads let null through.
       */
      operator fun invoke(reader: ResponseReader): FirebaseKey = FirebaseKey(__typename=reader.readString(RESPONSE_FIELDS[0])!!,
            firebaseProjectName=reader.readString(RESPONSE_FIELDS[1]),
            firebaseProjectApiKey=reader.readString(RESPONSE_FIELDS[2]),
            firebaseProjectDbUrl=reader.readString(RESPONSE_FIELDS[3]))

      fun Mapper(): ResponseFieldMapper<FirebaseKey> = ResponseFieldMapper { responseReader ->
        FirebaseKey.invoke(responseReader)
      }
    }
  }

  /**
   * Both id and name are required, so when a state object is present, a null in either one aborts
   * parsing of the enclosing Me with NullPointerException.
   */
  data class State(
    val __typename: String = "State",
    val id: Int,
    val name: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this.id)
        writer.writeString(RESPONSE_FIELDS[2], this.name)
      }
    }

    companion object {
      /**
       * Index 1 is an Int field, so it is written with writeInt and read with readInt; changing a
       * field's type means changing its factory here and both of those calls.
       */
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename",
            null, false, null), ResponseField.forInt("id", "id", null, false,
            null), ResponseField.forString("name", "name", null, false, null))
      operator fun invoke(reader: ResponseReader): State = State(__typename=reader.readString(RESPONSE_FIELDS[0])!!,
            id=reader.readInt(RESPONSE_FIELDS[1])!!, name=reader.readString(RESPONSE_FIELDS[2])!!)

      fun Mapper(): ResponseFieldMapper<State> = ResponseFieldMapper { responseReader ->
        State.invoke(responseReader)
      }
    }
  }

  /**
   * The non-null properties id, showOnboarding and verified match non-optional table entries and
   * are enforced with !! in invoke; every other scalar and both nested objects may be null.
   */
  data class Me(
    val __typename: String = "User",
    val id: Int,
    val emailId: String?,
    val teamName: String?,
    val showOnboarding: Boolean,
    val verified: VerificationStatus,
    val name: String?,
    val isMobileVerified: Boolean?,
    val userSegment: Int?,
    val mobileNumber: String?,
    val referralCode: String?,
    val firstNameV1: String?,
    val utmRef: String?,
    val utmSource: String?,
    val state: State?,
    val firebaseKey: FirebaseKey?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this.id)
        writer.writeString(RESPONSE_FIELDS[2], this.emailId)
        writer.writeString(RESPONSE_FIELDS[3], this.teamName)
        writer.writeBoolean(RESPONSE_FIELDS[4], this.showOnboarding)
        // The enum goes out as its rawValue string, the same string form that invoke reads back.
        writer.writeString(RESPONSE_FIELDS[5], this.verified.rawValue)
        writer.writeString(RESPONSE_FIELDS[6], this.name)
        writer.writeBoolean(RESPONSE_FIELDS[7], this.isMobileVerified)
        writer.writeInt(RESPONSE_FIELDS[8], this.userSegment)
        writer.writeString(RESPONSE_FIELDS[9], this.mobileNumber)
        writer.writeString(RESPONSE_FIELDS[10], this.referralCode)
        writer.writeString(RESPONSE_FIELDS[11], this.firstNameV1)
        writer.writeString(RESPONSE_FIELDS[12], this.utmRef)
        writer.writeString(RESPONSE_FIELDS[13], this.utmSource)
        // When state or firebaseKey is null, null is passed in place of a nested marshaller.
        writer.writeObject(RESPONSE_FIELDS[14], this.state?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[15], this.firebaseKey?.marshaller())
      }
    }

    companion object {
      /**
       * There are sixteen entries, indexed 0 to 15 in the order the query lists the fields; the
       * reader and marshaller address them by position, so inserting a field shifts every later
       * index.
       */
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename",
            null, false, null), ResponseField.forInt("id", "id", null, false,
            null), ResponseField.forString("emailId", "emailId", null, true,
            null), ResponseField.forString("teamName", "teamName", null, true,
            null), ResponseField.forBoolean("showOnboarding", "showOnboarding",
            null, false, null), ResponseField.forEnum("verified", "verified",
            null, false, null), ResponseField.forString("name", "name", null,
            true, null), ResponseField.forBoolean("isMobileVerified", "isMobileVerified",
            null, true, null), ResponseField.forInt("userSegment", "userSegment",
            null, true, null), ResponseField.forString("mobileNumber", "mobileNumber",
            null, true, null), ResponseField.forString("referralCode", "referralCode",
            null, true, null), ResponseField.forString("firstNameV1", "firstNameV1",
            null, true, null), ResponseField.forString("utmRef", "utmRef",
            null, true, null), ResponseField.forString("utmSource", "utmSource",
            null, true, null), ResponseField.forObject("state", "state", null,
            true, null), ResponseField.forObject("firebaseKey", "firebaseKey",
            null, true, null))
      /**
       * verified is read as a required string and then passed to VerificationStatus.safeValueOf; a
       * null value throws at the !! before that call is reached.
       */
      operator fun invoke(reader: ResponseReader): Me = Me(__typename=reader.readString(RESPONSE_FIELDS[0])!!,
            id=reader.readInt(RESPONSE_FIELDS[1])!!,
            emailId=reader.readString(RESPONSE_FIELDS[2]),
            teamName=reader.readString(RESPONSE_FIELDS[3]),
            showOnboarding=reader.readBoolean(RESPONSE_FIELDS[4])!!,
            verified=VerificationStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[5])!!),
            name=reader.readString(RESPONSE_FIELDS[6]),
            isMobileVerified=reader.readBoolean(RESPONSE_FIELDS[7]),
            userSegment=reader.readInt(RESPONSE_FIELDS[8]),
            mobileNumber=reader.readString(RESPONSE_FIELDS[9]),
            referralCode=reader.readString(RESPONSE_FIELDS[10]),
            firstNameV1=reader.readString(RESPONSE_FIELDS[11]),
            utmRef=reader.readString(RESPONSE_FIELDS[12]),
            utmSource=reader.readString(RESPONSE_FIELDS[13]),
            state=reader.readObject<State>(RESPONSE_FIELDS[14]) { reader ->
              State.invoke(reader)
            }, firebaseKey=reader.readObject<FirebaseKey>(RESPONSE_FIELDS[15]) {
              // This lambda's reader shadows the outer one and reads the nested firebaseKey
              // object, so FirebaseKey's indexes apply to it and Me's do not.
              reader ->
            FirebaseKey.invoke(reader) })

      fun Mapper(): ResponseFieldMapper<Me> = ResponseFieldMapper { responseReader ->
        Me.invoke(responseReader)
      }
    }
  }

  /**
   * This is the root of the response, and its single me field is non-optional, so a response whose
   * me is null fails in invoke with NullPointerException instead of producing a Data.
   */
  data class Data(
    val me: Me
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], this.me.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forObject("me", "me", null, false,
            null))
      operator fun invoke(reader: ResponseReader): Data = Data(me=reader.readObject<Me>(RESPONSE_FIELDS[0]) { reader ->
        Me.invoke(reader)
      }!!)

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data.invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * An opaque value returned by operationId(), kept alongside the query text it is sent with.
     */
    const val OPERATION_ID: String = "56af398733970abc69ef536471ab62fa8db175ec7eca38e2169e381b7980af76"

    /**
     * The minified text is built once, when the companion is initialised; its selection set must
     * match the RESPONSE_FIELDS tables field for field, including the explicit __typename in each
     * object.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        query MeQuery {
          me {
            __typename
            id
            emailId
            teamName
            showOnboarding
            verified
            name
            isMobileVerified
            userSegment
            mobileNumber
            referralCode
            firstNameV1
            utmRef
            utmSource
            state {
              __typename
              id
              name
            }
            firebaseKey {
              __typename
              firebaseProjectName
              firebaseProjectApiKey
              firebaseProjectDbUrl
            }
          }
        }
        """.trimIndent()
          )

    /**
     * The name returned here matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MeQuery"
    }
  }
}
