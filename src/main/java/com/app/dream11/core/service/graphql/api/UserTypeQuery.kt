/*
 * Defines a GraphQL query that fetches one user by an optional integer id and turns the JSON reply
 * into typed objects. The query object supplies the minified document, the operation name and id,
 * and its variables, which feed both the request body and response parsing. Parsing runs through
 * SimpleOperationResponseParser, which uses responseFieldMapper, so Data.invoke reads the user
 * object and passes its reader to User.invoke. Each nested type keeps a RESPONSE_FIELDS array
 * whose indexes its reader and marshaller share, so the array order and the read and write calls
 * must change together.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.UserType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

/**
 * Equality and hashCode depend only on userId, because the variables object is a body property,
 * not a constructor parameter.
 */
data class UserTypeQuery(
    val userId: Input<Int> = Input.absent()
) : Query<UserTypeQuery.Data, UserTypeQuery.Data, Operation.Variables> {
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
      override fun map(responseReader: ResponseReader): Data {
        return Data.invoke(responseReader)
      }
    }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
      override fun valueMap(): Map<String, Any?> =
          run {
            val result = mutableMapOf<String, Any?>()
            if (this@UserTypeQuery.userId.defined) {
              result["userId"] = this@UserTypeQuery.userId.value
            }
            result
          }

      override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
          with (it) {
            if (this@UserTypeQuery.userId.defined) {
              writeInt("userId", this@UserTypeQuery.userId.value)
            }
          }
        }
    }

  /**
   * The other parse overloads lead here: a ByteString is first copied into an okio Buffer, and the
   * one-argument forms add ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<UserTypeQuery.Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<UserTypeQuery.Data> = parse(Buffer().write(byteString),
      scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<UserTypeQuery.Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<UserTypeQuery.Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Going by the three-argument overload's parameter order, these default forms pass
   * sendQueryDocument as false and autoPersistQuery as true.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    sendQueryDocument: Boolean,
    autoPersistQuery: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString  = OperationRequestBodyComposer.compose(this, sendQueryDocument, autoPersistQuery,
      scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * The query's data type and its wrapped type are the same, so data is returned unchanged.
   */
  override fun wrapData(data: UserTypeQuery.Data?): UserTypeQuery.Data? = data

  data class Data(
    val user: User
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        with (it) { this.writeObject(RESPONSE_FIELDS[0], this@Data.user.marshaller()) }
      }

    companion object {
      /**
       * The id argument of the user field is bound to the userId variable, so the server receives
       * whatever value the variables supply.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("user", "user", mapOf(Pair("id",
            mapOf(Pair("kind", "Variable"),
              Pair("variableName", "userId")))), false, null))

      operator fun invoke(reader: ResponseReader): UserTypeQuery.Data =
          with(reader) {
            // The user object is read with !!, so a null user in the reply throws a
            // NullPointerException instead of building Data.
            Data(user = reader.readObject<User>(RESPONSE_FIELDS[0]) { reader ->
                User.invoke(reader)
              }!!)
          }

      fun Mapper(): ResponseFieldMapper<UserTypeQuery.Data> = ResponseFieldMapper<UserTypeQuery.Data>
          {
        invoke(it)
      }
    }
  }

  data class User(
    val __typename: String = "Opponent",
    val userGuid: String?,
    val id: Int,
    val userType: UserType?,
    val teamName: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        with (it) {
          it.writeString(RESPONSE_FIELDS[0], this@User.__typename)
          it.writeString(RESPONSE_FIELDS[1], this@User.userGuid)
          it.writeInt(RESPONSE_FIELDS[2], this@User.id)
          // The enum is written back as its raw string, and a null userType writes null.
          it.writeString(RESPONSE_FIELDS[3], this@User.userType?.rawValue)
          it.writeString(RESPONSE_FIELDS[4], this@User.teamName)
        }
      }

    companion object {
      /**
       * Indexes 0 and 2 are marked non-optional and are read with !!, while indexes 1, 3 and 4 are
       * nullable and may come back null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("userGuid", "userGuid", null, true, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forEnum("userType", "userType", null, true, null),
        ResponseField.forString("teamName", "teamName", null, true, null))

      operator fun invoke(reader: ResponseReader): UserTypeQuery.User =
          with(reader) {
            // Each read uses its RESPONSE_FIELDS index. The userType string goes through
            // UserType.Companion::safeValueOf only when it is present, so a missing value stays
            // null.
            User(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
                userGuid = reader.readString(RESPONSE_FIELDS[1]),
                id = reader.readInt(RESPONSE_FIELDS[2])!!,
                userType =
                reader.readString(RESPONSE_FIELDS[3])?.let(UserType.Companion::safeValueOf),
                teamName = reader.readString(RESPONSE_FIELDS[4]))
          }

      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper<User> {
        invoke(it)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "81069053c00250161cbf40f4cbeedced56190d7332c395ed1d4fa3fe764b454d"

    /**
     * trimMargin strips the | prefixes, and each ${'$'} template inserts a literal dollar sign,
     * before the text is minified.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query UserTypeQuery(${'$'}userId: Int) {
        |  user(id: ${'$'}userId) {
        |    __typename
        |    userGuid
        |    id
        |    userType
        |    teamName
        |  }
        |}
        """.trimMargin())

    /**
     * name() returns this object, and its name matches the operation declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
        override fun name(): String = "UserTypeQuery"
      }
  }
}
