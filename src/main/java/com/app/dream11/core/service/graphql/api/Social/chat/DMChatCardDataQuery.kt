/*
 * Defines a GraphQL query that fetches the team name and head-to-head score of one user, looked up
 * by an integer id. The query object gives Apollo its id, document and variables for building the
 * request body. Responses go through SimpleOperationResponseParser, which calls
 * responseFieldMapper. That builds Data, which reads User, which in turn reads HeadToHeadScore
 * from the same ResponseReader. Each nested class keeps a RESPONSE_FIELDS array, and its invoke
 * reader and its marshaller use the same indices in the same order.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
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

// For query operation DMChatCardDataQuery
public data class DMChatCardDataQuery(
  public val userId: Int
) : Query<DMChatCardDataQuery.Data, DMChatCardDataQuery.Data, Operation.Variables> {
  public override fun operationId(): String = OPERATION_ID

  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun wrapData(`data`: Data?): Data? = data

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The "userId" key must match the $userId variable in QUERY_DOCUMENT and the "variableName" in
    // the argument map of Data's "user" field.
    public override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["userId"] = userId
      return result
    }

    public override
        // The value is written with writeInt because the document declares the variable as Int!,
        // which is non-null.
        fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer -> writer.writeInt("userId", userId)
    }
  }

  public override fun variables(): Operation.Variables = variables

  public override fun name(): OperationName = OPERATION_NAME

  @Throws(IOException::class)
  public
      /**
       * The other parse overloads end up here. ByteString input is first copied into an okio
       * Buffer, and overloads without adapters pass ScalarTypeAdapters.DEFAULT.
       */
      override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  public
      override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * The flags follow the parameter order of the three-argument overload below. This request has
   * autoPersistQueries false and withQueryDocument true, so the full document is sent.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  public override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this,
      autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  public override
      /**
       * The parser calls this mapper with the root reader to build Data.
       */
      fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it)
      }

  public data class Data(
    public val user: User
  ) : Operation.Data {
    public override
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer -> writer.writeObject(RESPONSE_FIELDS[0],
        user.marshaller()) }

    public companion object {
      /**
       * The "user" field takes an "id" argument bound to the userId variable. The false flag marks
       * the field as non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("user", "user", mapOf<String, Any?>("id" to mapOf<String, Any?>("kind" to "Variable",
            "variableName" to "userId")), false, null)
      )

      public operator fun invoke(reader: ResponseReader): Data {
        // If the server returns null for user, the !! throws a NullPointerException, so a missing
        // user fails the whole parse rather than yielding a null Data.
        val user = reader.readObject<User>(RESPONSE_FIELDS[0]) { reader ->
          User.invoke(reader)
        }!!
        return Data(
          user = user
        )
      }

      public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }
    }
  }

  /**
   * The "Opponent" default applies only when User is built directly, because invoke always passes
   * the __typename it read.
   */
  public data class User(
    public val __typename: String = "Opponent",
    public val teamName: String?,
    public val headToHeadScore: HeadToHeadScore?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], teamName)
      // When headToHeadScore is null, the safe call passes null and the field is written as null.
      writer.writeObject(RESPONSE_FIELDS[2], headToHeadScore?.marshaller())
    }

    public companion object {
      /**
       * __typename is required, while teamName and headToHeadScore are nullable (the true flag).
       * Their indices 0, 1 and 2 must stay aligned with invoke and marshaller.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("teamName", "teamName", null, true, null),
        ResponseField.forObject("headToHeadScore", "headToHeadScore", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): User {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val teamName = reader.readString(RESPONSE_FIELDS[1])
        // There is no !! here, so a null headToHeadScore in the response stays null, matching its
        // nullable field definition.
        val headToHeadScore = reader.readObject<HeadToHeadScore>(RESPONSE_FIELDS[2]) { reader ->
          HeadToHeadScore.invoke(reader)
        }
        return User(
          __typename = __typename,
          teamName = teamName,
          headToHeadScore = headToHeadScore
        )
      }

      public fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper { User.invoke(it) }
    }
  }

  public data class HeadToHeadScore(
    public val __typename: String = "HeadToHeadScore",
    public val opponent: Int,
    public val self: Int
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], opponent)
      writer.writeInt(RESPONSE_FIELDS[2], self)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("opponent", "opponent", null, false, null),
        ResponseField.forInt("self", "self", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): HeadToHeadScore {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // opponent and self are both required. For example, {"opponent":3,"self":5} yields
        // HeadToHeadScore(opponent=3, self=5), while a null value for either one throws on !!.
        val opponent = reader.readInt(RESPONSE_FIELDS[1])!!
        val self = reader.readInt(RESPONSE_FIELDS[2])!!
        return HeadToHeadScore(
          __typename = __typename,
          opponent = opponent,
          self = self
        )
      }

      public fun Mapper(): ResponseFieldMapper<HeadToHeadScore> = ResponseFieldMapper { HeadToHeadScore.invoke(it) }
    }
  }

  public companion object {
    public const val OPERATION_ID: String =
        "1fe1b5f833b3127db0fb4e408c85afcd9c21b2be0ad921989e21e77f7225058c"

    /**
     * The document is minified once, when the companion object is initialized. Its selection set
     * must match the RESPONSE_FIELDS arrays of Data, User and HeadToHeadScore, field for field.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query DMChatCardDataQuery(\$userId: Int!) {\n  user(id: \$userId) {\n    __typename\n    teamName\n    headToHeadScore {\n      __typename\n      opponent\n      self\n    }\n  }\n}")

    public val OPERATION_NAME: OperationName = object : OperationName {
      // This name matches the operation name declared inside QUERY_DOCUMENT.
      public override fun name(): String = "DMChatCardDataQuery"
    }
  }
}
