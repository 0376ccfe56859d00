/*
 * Describes a GraphQL query that takes one integer user id and fetches that user's guid, relation
 * status, total skill score and head-to-head score. The query object hands its variables, minified
 * document, name and operation id to the Apollo runtime, and turns the reply into nested data
 * classes. Parsing runs from the ByteString overloads into the BufferedSource overload, then
 * through SimpleOperationResponseParser to responseFieldMapper, which calls Data.invoke, then
 * User.invoke, then the SkillScoreTotal and HeadToHeadScore readers. Each class reads and writes
 * its fields by index into its own RESPONSE_FIELDS array, so order matters.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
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

public data class GetOpponentInformationForChatWindowQuery(
  public val userId: Int
) : Query<GetOpponentInformationForChatWindowQuery.Data, GetOpponentInformationForChatWindowQuery.Data,
    Operation.Variables> {
  /**
   * Left out of Java serialization. Both valueMap and marshaller expose the single variable
   * "userId", which must match $userId in QUERY_DOCUMENT and the "variableName" argument in Data's
   * field.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("userId", userId)
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeInt("userId", userId)
    }
  }

  /**
   * Returns the fixed OPERATION_ID string from the companion object.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
      Data.invoke(responseReader)
    }

  /**
   * The cast is needed because the shared parser returns a Response typed to the general operation
   * data.
   */
  @Throws(IOException::class)
  public override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
       Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
      as Response<Data>

  /**
   * Copies the bytes into a fresh okio Buffer so the BufferedSource overload does the parsing.
   */
  @Throws(IOException::class)
  public override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
       Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters) as Response<Data>

  /**
   * Both no-adapter overloads fall back to ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  public override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  public override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * This overload always passes false and true as the two flags; the three-argument overload below
   * lets callers choose them.
   */
  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
       ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  public override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(z: Boolean, z1: Boolean, scalarTypeAdapters: ScalarTypeAdapters):
       ByteString = OperationRequestBodyComposer.compose(this, z, z1, scalarTypeAdapters)

  /**
   * Data serves as both the raw and the wrapped result type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  public data class Data(
    public val user: User
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], user.marshaller())
    }

    public companion object {
      /**
       * The "user" field takes an argument "id" that is bound to the "userId" variable at read
       * time. The false marks the field as non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("user", "user",
          mapOf<String, Any?>("id" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "userId")), false, null))

      public operator  fun invoke(reader: ResponseReader): Data {
        // If the reply has no user object, the !! throws a NullPointerException instead of
        // building Data.
        val user: User = reader.readObject<User>(RESPONSE_FIELDS[0]) { reader ->
          User.invoke(reader)
        }!!

        return Data(user)
      }

      public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
          Data.invoke(responseReader)
        }
    }
  }

  /**
   * The __typename default applies only when a User is built directly; invoke always passes the
   * value it read.
   */
  public data class User(
    public val __typename: String = "Opponent",
    public val userGuid: String?,
    /**
    * Opponent to user relation status
    */
    public val relationStatus: MyConnectionStatus?,
    public val skillScoreTotal: SkillScoreTotal?,
    public val headToHeadScore: HeadToHeadScore?
  ) {
    /**
     * Writes fields in the same index order as RESPONSE_FIELDS. A null status or nested object is
     * written as null.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], userGuid)
        // The enum is written back as its raw string.
        writer.writeString(RESPONSE_FIELDS[2], relationStatus?.rawValue)
        writer.writeObject(RESPONSE_FIELDS[3], skillScoreTotal?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[4], headToHeadScore?.marshaller())
      }

    public companion object {
      /**
       * The index positions here are what invoke and marshaller use. Reordering this array without
       * changing them would mix up fields.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("userGuid", "userGuid", null, true,
          null), ResponseField.forEnum("relationStatus", "relationStatus", null, true, null),
          ResponseField.forObject("skillScoreTotal", "skillScoreTotal", null, true, null),
          ResponseField.forObject("headToHeadScore", "headToHeadScore", null, true, null))

      public operator  fun invoke(reader: ResponseReader): User {
        // A null __typename fails the cast to String and throws.
        val __typename = reader.readString(RESPONSE_FIELDS[0]) as String
        val userGuid = reader.readString(RESPONSE_FIELDS[1])
        // A missing status skips safeValueOf through ?.let, so relationStatus stays null.
        val relationStatus = reader.readString(RESPONSE_FIELDS[2])?.let {
          MyConnectionStatus.safeValueOf(it) }
        // Both nested objects are nullable here, so a missing object gives null rather than an
        // exception.
        val skillScoreTotal = reader.readObject<SkillScoreTotal>(RESPONSE_FIELDS[3]) { reader ->
          SkillScoreTotal.invoke(reader)
        }

        val headToHeadScore = reader.readObject<HeadToHeadScore>(RESPONSE_FIELDS[4]) { reader ->
          HeadToHeadScore.invoke(reader)
        }

        return User(__typename, userGuid, relationStatus, skillScoreTotal, headToHeadScore)
      }

      /**
       * Gives the same mapping as invoke, wrapped as a ResponseFieldMapper for callers that need
       * one.
       */
      public fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper { responseReader ->
          User.invoke(responseReader)
        }
    }
  }

  public data class SkillScoreTotal(
    public val __typename: String = "SkillScoreTotal",
    public val totalScore: Int?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], totalScore)
      }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forInt("totalScore", "totalScore", null, true,
          null))

      public operator  fun invoke(reader: ResponseReader): SkillScoreTotal {
        val __typename = reader.readString(RESPONSE_FIELDS[0]) as String
        // totalScore is declared nullable, so a null value passes straight through.
        val totalScore = reader.readInt(RESPONSE_FIELDS[1])
        return SkillScoreTotal(__typename, totalScore)
      }

      public fun Mapper(): ResponseFieldMapper<SkillScoreTotal> = ResponseFieldMapper {
          responseReader -> SkillScoreTotal.invoke(responseReader)
        }
    }
  }

  public data class HeadToHeadScore(
    public val __typename: String = "HeadToHeadScore",
    public val self: Int,
    public val opponent: Int
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], self)
        writer.writeInt(RESPONSE_FIELDS[2], opponent)
      }

    public companion object {
      /**
       * self and opponent are marked non-nullable (false), unlike totalScore.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forInt("self", "self", null, false, null),
          ResponseField.forInt("opponent", "opponent", null, false, null))

      public operator  fun invoke(reader: ResponseReader): HeadToHeadScore {
        val __typename = reader.readString(RESPONSE_FIELDS[0]) as String
        // A null self or opponent throws at the !!, so a partial head-to-head score never produces
        // an object.
        val self = reader.readInt(RESPONSE_FIELDS[1])!!
        val opponent = reader.readInt(RESPONSE_FIELDS[2])!!
        return HeadToHeadScore(__typename, self, opponent)
      }

      public fun Mapper(): ResponseFieldMapper<HeadToHeadScore> = ResponseFieldMapper {
          responseReader -> HeadToHeadScore.invoke(responseReader)
        }
    }
  }

  public companion object {
    public val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetOpponentInformationForChatWindow"
    }

    /**
     * trimMargin strips the "|" prefixes, and ${'$'} emits a literal dollar sign so Kotlin does
     * not interpolate $userId. The minifier then compacts the text. The selected fields must match
     * the RESPONSE_FIELDS arrays above.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query GetOpponentInformationForChatWindow(${'$'}userId:Int!) {
        |  user(id: ${'$'}userId) {
        |    __typename
        |    userGuid
        |    relationStatus
        |    skillScoreTotal {
        |      __typename
        |      totalScore
        |    }
        |    headToHeadScore {
        |      __typename
        |      self
        |      opponent
        |    }
        |  }
        |}
        """.trimMargin())

    /**
     * A fixed identifier string returned by operationId(); it must stay paired with this query
     * document.
     */
    public const val OPERATION_ID: String =
    "7ebc1e179afb0f3e074c1e3a082414d79368e1ced7ab18537fb238e00902c9a0"
  }
}
