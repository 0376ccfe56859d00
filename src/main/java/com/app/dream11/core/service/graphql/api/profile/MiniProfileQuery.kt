/*
 * Defines a GraphQL query that fetches one user's profile by numeric id, built on the Apollo
 * Android runtime's Operation API. The outer class holds the two variables and hands them to the
 * runtime through variables(). The request body composer combines those variables with
 * QUERY_DOCUMENT. The response parser passes the reply's data through responseFieldMapper into
 * Data, which reads User and then each nested type. Each nested class pairs a RESPONSE_FIELDS
 * table with an invoke(reader) that builds it from a reply and a marshaller() that writes it back
 * in the same field order.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.type.ChannelCustomType
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.core.service.graphql.api.type.StatType
import com.app.dream11.core.service.graphql.api.type.UserType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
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
 * Because this is a data class, equals and hashCode come from id and isAwardsEnabled only, so two
 * queries for the same user and flag compare equal. The variables property is declared in the body
 * and takes no part in equality.
 */
data class MiniProfileQuery(
  val id: Int,
  val isAwardsEnabled: Boolean
) : Query<MiniProfileQuery.Data, MiniProfileQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    
    // Builds a fresh map on every call. The keys must match the $id and $isAwardsEnabled names
    // declared in QUERY_DOCUMENT. For example, MiniProfileQuery(42, false) yields {id=42,
    // isAwardsEnabled=false}.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
          put("id", id)
          put("isAwardsEnabled", isAwardsEnabled)
        }
    
    // Writes the same two variables as valueMap, typed as Int and Boolean, when the request body
    // is composed. Keep both in step if a variable is added or renamed.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
          writer.writeInt("id", this@MiniProfileQuery.id)
          writer.writeBoolean("isAwardsEnabled", this@MiniProfileQuery.isAwardsEnabled)
        }
  }

  /**
   * Returns the minified document, not the indented text shown in the companion.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser applies this mapper to the root of the reply's data object. Data(it) resolves to
   * Data.invoke(reader) in the companion, not to the constructor.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * All four parse overloads end here. The runtime parser reads the JSON reply and maps its data
   * object through responseFieldMapper.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer, which is a BufferedSource, so the overload above can read
   * them.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString),
        scalarTypeAdapters)

  /**
   * Falls back to the default scalar adapters. Every selected field is an Int, String, Boolean or
   * enum, so no custom adapter is needed.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
        ScalarTypeAdapters.DEFAULT)

  /**
   * Composes with autoPersistQueries false and withQueryDocument true, so the full document text
   * goes into the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
      ByteString = OperationRequestBodyComposer.compose(MiniProfileQuery@ this, false, true,
        scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(MiniProfileQuery@ this, false,
        true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose persisted-query mode and whether to include the document text. The two
   * flag-less overloads above fix these to false and true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(MiniProfileQuery@ this, autoPersistQueries,
        withQueryDocument, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is also the wrapped data type in this Query's signature, so the parsed data is returned
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Root of the reply. It holds the single user object selected by user(id: $id).
   */
  data class Data(
    val user: User
  ) : Operation.Data {
    /**
     * Writes user under RESPONSE_FIELDS[0] and delegates the nested object to User.marshaller().
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeObject(RESPONSE_FIELDS[0], this@Data.user.marshaller())
        }

    companion object {
      /**
       * The argument map ties the user field's id argument to the operation variable named id. The
       * runtime therefore takes the value from the variables, not from a literal.
       */
      private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forObject("user", "user",
            mapOf<String, Any>("id" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "id")), false, null)
      )

      /**
       * The !! throws NullPointerException if the reply's user is null or absent. In that case
       * parsing fails instead of yielding a Data without a user.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val user = reader.readObject<User>(RESPONSE_FIELDS[0]) { reader ->
          User.invoke(reader)
        }!!
        return Data(user = user)
      }

      /**
       * Builds the same reader-to-Data function that responseFieldMapper uses, for callers that
       * need a mapper without a query instance.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Holds the selected user fields. Only __typename, id and isMobileVerified are non-null, and
   * invoke enforces them with !!; every other property may be null. The __typename default applies
   * only when an instance is built in code, because invoke always passes the value read from the
   * reply.
   */
  data class User(
    val __typename: String = "Opponent",
    val id: Int,
    val userGuid: String?,
    val userType: UserType?,
    val userFullName: String?,
    val userLocation: String?,
    val teamName: String?,
    val name: String?,
    val profilePic: List<ProfilePic?>?,
    val officialTick: List<OfficialTick?>?,
    val skillScoreTotal: SkillScoreTotal?,
    val isMobileVerified: Boolean,
    val relationStatus: MyConnectionStatus?,
    val careerStats: List<CareerStat?>?,
    val channelInfo: ChannelInfo?,
    val awards: Awards?
  ) {
    /**
     * Writes fields in RESPONSE_FIELDS order. Enums go out as their rawValue strings, and null
     * nested objects are written as null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeInt(RESPONSE_FIELDS[1], id)
          writer.writeString(RESPONSE_FIELDS[2], userGuid)
          writer.writeString(RESPONSE_FIELDS[3], userType?.rawValue)
          writer.writeString(RESPONSE_FIELDS[4], userFullName)
          writer.writeString(RESPONSE_FIELDS[5], userLocation)
          writer.writeString(RESPONSE_FIELDS[6], teamName)
          writer.writeString(RESPONSE_FIELDS[7], name)
          // List items may themselves be null, which is why each one is written with
          // value?.marshaller().
          writer.writeList(RESPONSE_FIELDS[8], profilePic) { value, listItemWriter ->
                value?.forEach { value ->
                  listItemWriter.writeObject(value?.marshaller())
                }
              }
          writer.writeList(RESPONSE_FIELDS[9], officialTick) { value, listItemWriter ->
                value?.forEach { value ->
                  listItemWriter.writeObject(value?.marshaller())
                }
              }
          writer.writeObject(RESPONSE_FIELDS[10], skillScoreTotal?.marshaller())
          writer.writeBoolean(RESPONSE_FIELDS[11], isMobileVerified)
          writer.writeString(RESPONSE_FIELDS[12], relationStatus?.rawValue)
          writer.writeList(RESPONSE_FIELDS[13], careerStats) { value, listItemWriter ->
                value?.forEach { value ->
                  listItemWriter.writeObject(value?.marshaller())
                }
              }
          writer.writeObject(RESPONSE_FIELDS[14], channelInfo?.marshaller())
          writer.writeObject(RESPONSE_FIELDS[15], awards?.marshaller())
        }

    companion object {
      /**
       * Index order is the contract shared by marshaller() and invoke(): each position must name
       * the same field in both. A new field has to go in at the same index in this table, the
       * constructor and both methods.
       */
      private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("userGuid", "userGuid", null, true, null),
          ResponseField.forEnum("userType", "userType", null, true, null),
          ResponseField.forString("userFullName", "userFullName", null, true, null),
          ResponseField.forString("userLocation", "userLocation", null, true, null),
          ResponseField.forString("teamName", "teamName", null, true, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forList("profilePic", "profilePic", null, true, null),
          ResponseField.forList("officialTick", "officialTick", null, true, null),
          ResponseField.forObject("skillScoreTotal", "skillScoreTotal", null, true, null),
          ResponseField.forBoolean("isMobileVerified", "isMobileVerified", null, false,
          null),
          ResponseField.forEnum("relationStatus", "relationStatus", null, true, null),
          ResponseField.forList("careerStats", "careerStats", null, true, null),
          ResponseField.forObject("channelInfo", "channelInfo", null, true, null),
          // Only requested when the isAwardsEnabled variable is true
          ResponseField.forObject("awards", "awards",
            mapOf<String, Any>("status" to "UNLOCKED"), true, listOf(ResponseField.Condition.booleanCondition("isAwardsEnabled", inverted = false)))
      )

      /**
       * Reads positionally into the constructor, so argument order must match both the property
       * order and RESPONSE_FIELDS. Enum strings go through safeValueOf, and a null string leaves
       * the enum property null. The awards read yields null when isAwardsEnabled is false, since
       * the server omits that selection; for example, MiniProfileQuery(42, false) always parses to
       * User.awards == null.
       */
      operator fun invoke(reader: ResponseReader): User {
        return User(reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readInt(RESPONSE_FIELDS[1])!!,
            reader.readString(RESPONSE_FIELDS[2]),
            reader.readString(RESPONSE_FIELDS[3])?.let { UserType.safeValueOf(it) },
            reader.readString(RESPONSE_FIELDS[4]),
            reader.readString(RESPONSE_FIELDS[5]),
            reader.readString(RESPONSE_FIELDS[6]),
            reader.readString(RESPONSE_FIELDS[7]),
            reader.readList<ProfilePic>(RESPONSE_FIELDS[8]) { reader ->
                reader.readObject<ProfilePic> { reader ->
                  ProfilePic.invoke(reader)
                }
              },
            reader.readList<OfficialTick>(RESPONSE_FIELDS[9]) { reader ->
                reader.readObject<OfficialTick> { reader ->
                  OfficialTick.invoke(reader)
                }
              },
            reader.readObject<SkillScoreTotal>(RESPONSE_FIELDS[10]) { reader ->
                SkillScoreTotal.invoke(reader)
              },
            reader.readBoolean(RESPONSE_FIELDS[11])!!,
            reader.readString(RESPONSE_FIELDS[12])?.let { MyConnectionStatus.safeValueOf(it) },
            reader.readList<CareerStat>(RESPONSE_FIELDS[13]) { reader ->
                reader.readObject<CareerStat> { reader ->
                  CareerStat.invoke(reader)
                }
              },
            reader.readObject<ChannelInfo>(RESPONSE_FIELDS[14]) { reader ->
                ChannelInfo.invoke(reader)
              },
            reader.readObject<Awards>(RESPONSE_FIELDS[15]) { reader ->
                Awards.invoke(reader)
              })
      }

      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * One artwork entry. Both fields are required, so a null __typename or src in the reply makes
   * invoke throw NullPointerException.
   */
  data class ProfilePic(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], src)
        }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ProfilePic = ProfilePic(reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!)

      fun Mapper(): ResponseFieldMapper<ProfilePic> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Same shape and null rules as ProfilePic, kept as a separate type for the officialTick
   * selection.
   */
  data class OfficialTick(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], src)
        }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): OfficialTick = OfficialTick(reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!)

      fun Mapper(): ResponseFieldMapper<OfficialTick> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * totalScore is the only nullable field here, so readInt may return null for it without any
   * throw.
   */
  data class SkillScoreTotal(
    val __typename: String = "SkillScoreTotal",
    val totalScore: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeInt(RESPONSE_FIELDS[1], totalScore)
        }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("totalScore", "totalScore", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): SkillScoreTotal = SkillScoreTotal(reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readInt(RESPONSE_FIELDS[1]))

      fun Mapper(): ResponseFieldMapper<SkillScoreTotal> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * All four fields are required. statType is read as a string, asserted non-null, and then
   * converted with StatType.safeValueOf.
   */
  data class CareerStat(
    val __typename: String = "CareerStat",
    val statName: String,
    val statType: StatType,
    val opp: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], statName)
          // Enums are written as their rawValue, mirroring how invoke reads them back as strings.
          writer.writeString(RESPONSE_FIELDS[2], statType.rawValue)
          writer.writeString(RESPONSE_FIELDS[3], opp)
        }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("statName", "statName", null, false, null),
          ResponseField.forEnum("statType", "statType", null, false, null),
          ResponseField.forString("opp", "opp", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): CareerStat = CareerStat(reader.readString(RESPONSE_FIELDS[0])!!,
      reader.readString(RESPONSE_FIELDS[1])!!,
      reader.readString(RESPONSE_FIELDS[2])!!.let { input -> StatType.safeValueOf(input) },
      reader.readString(RESPONSE_FIELDS[3])!!)

      fun Mapper(): ResponseFieldMapper<CareerStat> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * channelUrl and customType must both be present in the reply. customType is converted from its
   * string with ChannelCustomType.safeValueOf.
   */
  data class ChannelInfo(
    val __typename: String = "ChannelInfo",
    val channelUrl: String,
    val customType: ChannelCustomType
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], channelUrl)
          writer.writeString(RESPONSE_FIELDS[2], customType.rawValue)
        }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("channelUrl", "channelUrl", null, false, null),
          ResponseField.forEnum("customType", "customType", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ChannelInfo = ChannelInfo(reader.readString(RESPONSE_FIELDS[0])!!,
      reader.readString(RESPONSE_FIELDS[1])!!,
      reader.readString(RESPONSE_FIELDS[2])!!.let { input -> ChannelCustomType.safeValueOf(input) })

      fun Mapper(): ResponseFieldMapper<ChannelInfo> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Filled only when isAwardsEnabled is true; otherwise User.awards stays null. totalAwards is
   * required, while edges may be null as a whole but never holds null items.
   */
  data class Awards(
    val __typename: String = "AwardsResponse",
    val totalAwards: Int,
    val edges: List<Edge>?
  ) {
    /**
     * Edges are non-null items, so each is marshalled without a safe call.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeInt(RESPONSE_FIELDS[1], totalAwards)
          writer.writeList(RESPONSE_FIELDS[2], edges) { value, listItemWriter ->
                value?.forEach { value ->
                  listItemWriter.writeObject(value.marshaller())
                }
              }
        }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("totalAwards", "totalAwards", null, false, null),
          ResponseField.forList("edges", "edges", null, true, null)
      )

      /**
       * A null edges list yields null, but a null item inside the list throws at it!!. For
       * example, a two-item edges array whose second item is null fails the whole parse. An absent
       * edges field gives Awards(typename, totalAwards, null).
       */
      operator fun invoke(reader: ResponseReader): Awards = Awards(reader.readString(RESPONSE_FIELDS[0])!!,
      reader.readInt(RESPONSE_FIELDS[1])!!,
      reader.readList<Edge>(RESPONSE_FIELDS[2]) { reader ->
                reader.readObject<Edge> { reader ->
                  Edge.invoke(reader)
                }
              }?.map { it!! })

      fun Mapper(): ResponseFieldMapper<Awards> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * image is required both as a list and for each item within it.
   */
  data class Edge(
    val __typename: String = "Award",
    val image: List<Image>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeList(RESPONSE_FIELDS[1], image) { value, listItemWriter ->
                value?.forEach { value ->
                  listItemWriter.writeObject(value.marshaller())
                }
              }
        }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("image", "image", null, false, null)
      )

      /**
       * The first !! throws if image is null, and the map then throws on any null item. An empty
       * list is therefore the only way an Edge can have no images.
       */
      operator fun invoke(reader: ResponseReader): Edge = Edge(reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readList<Image>(RESPONSE_FIELDS[1]) { reader ->
                reader.readObject<Image> { reader ->
                  Image.invoke(reader)
                }
              }!!.map { it!! })

      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Artwork shown for one award. It has the same required __typename and src rules as ProfilePic.
   */
  data class Image(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], src)
        }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Image = Image(reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!)

      fun Mapper(): ResponseFieldMapper<Image> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  companion object {
    /**
     * Returned as-is by operationId(). Nothing in this class derives it from QUERY_DOCUMENT or
     * checks it against the document.
     */
    const val OPERATION_ID: String = "bb3243d12533d3d31d30d666f359b045dc33f2b7866ad1f6286fd339d904946a"

    /**
     * trimMargin strips everything up to each '|', and ${'$'} puts a literal dollar sign into the
     * raw string so $id is not read as a Kotlin template. The minifier then shrinks the
     * whitespace. Each selection must match an entry in the corresponding RESPONSE_FIELDS table,
     * or invoke would look for fields the reply never contains.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query MiniProfileQuery(${'$'}id: Int!, ${'$'}isAwardsEnabled: Boolean!) {
          |  user(id: ${'$'}id) {
            |    __typename
            |    id
            |    userGuid
            |    userType
            |    userFullName
            |    userLocation
            |    teamName
            |    name
            |    profilePic {
              |      __typename
              |      src
            |    }
            |    officialTick {
              |      __typename
              |      src
            |    }
            |    skillScoreTotal {
              |      __typename
              |      totalScore
            |    }
            |    isMobileVerified
            |    relationStatus
            |    careerStats {
              |      __typename
              |      statName
              |      statType
              |      opp
            |    }
            |    channelInfo {
              |      __typename
              |      channelUrl
              |      customType
            |    }
            |    awards(status: UNLOCKED) @include(if: ${'$'}isAwardsEnabled) {
              |      __typename
              |      totalAwards
              |      edges {
                |        __typename
                |        image {
                  |          __typename
                  |          src
                |        }
              |      }
            |    }
          |  }
        |}
        """.trimMargin()
    )

    /**
     * The name reported by name(). It matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MiniProfileQuery"
    }
  }
}
