/*
 * Describes one GraphQL query that fetches a user's profile from its six arguments, and turns the
 * server's JSON answer into nested Kotlin data classes. ProfileQuery gives the Apollo runtime the
 * document, operation name, operation id and variables. Its parse overloads hand the body to
 * SimpleOperationResponseParser, which calls responseFieldMapper and so builds Data, then User,
 * then each nested type through its invoke. Most nested types pair a private RESPONSE_FIELDS array
 * with an invoke that reads by those entries and a marshaller that writes them back by the same
 * indices, so the array, reader and writer of a type must change together. The response names in
 * each array must also match the names in QUERY_DOCUMENT, including aliases such as Badges and
 * AwardEdge.
 */
package com.app.dream11.core.service.graphql.api.profile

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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.fragment.GRecentCommonMatch
import com.app.dream11.core.service.graphql.api.fragment.GRecentPerformance
import com.app.dream11.core.service.graphql.api.type.AwardType
import com.app.dream11.core.service.graphql.api.type.KycStatus
import com.app.dream11.core.service.graphql.api.type.ChannelCustomType
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.core.service.graphql.api.type.StatType
import com.app.dream11.core.service.graphql.api.type.TierType
import com.app.dream11.core.service.graphql.api.type.UserType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString


/**
 * The six constructor values are the query's arguments, and each one is bound to a $-variable of
 * the same name in QUERY_DOCUMENT. Because this is a data class, two queries with equal arguments
 * compare equal and hash alike. Data serves as both the result type and the wrapped data type,
 * which is why wrapData can return its input unchanged.
 */
data class ProfileQuery(
    val userId: Int,
    val sites: List<String>,
    val limit: Int,
    val after: String,
    val isAwardsEnabled: Boolean,
    val showSkillScore: Boolean
) : Query<ProfileQuery.Data, ProfileQuery.Data, Operation.Variables> {

  // The query's arguments, as a map and as written into the request
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on every call. The keys must match the $-names in the document header, for
    // example "userId" for $userId, because the server binds arguments by those names.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      // Each value is read from the enclosing query through the this@ProfileQuery label, not from
      // the map being built.
      this["userId"] = this@ProfileQuery.userId
      this["sites"] = this@ProfileQuery.sites
      this["limit"] = this@ProfileQuery.limit
      this["after"] = this@ProfileQuery.after
      this["isAwardsEnabled"] = this@ProfileQuery.isAwardsEnabled
      this["showSkillScore"] = this@ProfileQuery.showSkillScore
    }

    // Writes the variables into the request's JSON in declaration order. All six are declared
    // non-null in the document (Int!, [String!]!, Boolean!), and all six Kotlin properties are
    // non-null, so every key is written on every call.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeInt("userId", this@ProfileQuery.userId)
      // Each site is written as one string item, in the list's own order.
      writer.writeList("sites") { listItemWriter ->
        this@ProfileQuery.sites.forEach { value ->
          listItemWriter.writeString(value)
        }
      }
      // limit and after are each used twice in the document: by recentMatches under
      // recentPerformance and by commonMatches under recentCommonMatches. Both pages therefore
      // always use the same size and cursor.
      writer.writeInt("limit", this@ProfileQuery.limit)
      writer.writeString("after", this@ProfileQuery.after)
      // isAwardsEnabled is never passed to a field as an argument. It only drives the @include
      // directive on Badges, while showSkillScore becomes the argument of careerStats.
      writer.writeBoolean("isAwardsEnabled", this@ProfileQuery.isAwardsEnabled)
      writer.writeBoolean("showSkillScore", this@ProfileQuery.showSkillScore)
    }
  }

  /**
   * These accessors return constants from the companion object and the per-instance variables
   * object, so repeated calls hand back the same instances.
   */
  override fun operationId(): String = OPERATION_ID

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * The parser calls this mapper with a reader over the response's data object. Data.invoke then
   * requires a non-null user field.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
    Data(responseReader)
  }

  /**
   * Every parse overload ends here. SimpleOperationResponseParser reads the JSON body, maps its
   * data through responseFieldMapper and uses scalarTypeAdapters for custom scalar values.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)


  /**
   * Writes the bytes into a new okio Buffer so the BufferedSource overload can consume them as a
   * stream.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The overloads without an adapter argument fall back to ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The three-argument overload below gives the order of the two booleans: autoPersistQueries =
   * false and withQueryDocument = true. This overload and the next one therefore ask compose for a
   * body that carries the full query text without automatic persisted queries.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes both choices straight through to compose. With autoPersistQueries set, the operation id
   * from operationId() goes into the body alongside, or instead of, the document text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Data fills both type parameters of Query, so no conversion is needed, and a null result stays
   * null.
   */
  override fun wrapData(data: Data?): Data? = data

  companion object {

    /**
     * Returned by operationId(). It is a fixed string, so editing QUERY_DOCUMENT does not change
     * it.
     */
    const val OPERATION_ID: String = "60f3b0d2d6fa0d2d8ae71b3c278c8ab62e1039caff8ac3a3cd67de69241eabc8"


    /**
     * Minified once, when the companion object initializes. The document aliases awards(status:
     * UNLOCKED) as Badges and that field's edges as AwardEdge. Those aliases, not the schema
     * names, are the response names in User's and Badges' RESPONSE_FIELDS. limit and after are
     * shared by recentMatches and commonMatches, and sites by recentPerformance and
     * recentCommonMatches. The two fragments at the end are the selections read through
     * GRecentPerformance and GRecentCommonMatch.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query profileQuery(\$userId: Int!, \$sites: [String!]!, \$limit: Int!, \$after: String!, \$isAwardsEnabled: Boolean!, \$showSkillScore: Boolean!) {\n  user(id: \$userId) {\n    __typename\n    id\n    teamName\n    name\n    coverPicColorCode\n    userType\n    coverPic {\n      __typename\n      src\n    }\n    profilePic {\n      __typename\n      src\n    }\n    officialTick {\n      __typename\n      src\n    }\n    userTeamPrivacy {\n      __typename\n      isPrivacyEnabled\n      message\n    }\n    referralCode\n    isMobileVerified\n    mobileNumber\n    skillScore {\n      __typename\n      totalScore\n      matchesRemaining\n    }\n    userGuid\n    userLocation\n    relationStatus\n    countOfFollowers {\n      __typename\n      count\n    }\n    countOfFollowing {\n      __typename\n      count\n    }\n    careerStats(showSkillScore: \$showSkillScore) {\n      __typename\n      you\n      opp\n      statName\n      statType\n      youDisplayName\n      oppDisplayName\n    }\n    recentPerformance(sites: \$sites) {\n      __typename\n      recentMatches(limit: \$limit, after: \$after) {\n        __typename\n        ...GRecentPerformance\n      }\n    }\n    recentCommonMatches(sites: \$sites) {\n      __typename\n      commonMatchesStats {\n        __typename\n        commonMatchesCount\n        commonStats {\n          __typename\n          you\n          opp\n          statName\n          statType\n          youDisplayName\n          oppDisplayName\n        }\n      }\n      commonMatches(limit: \$limit, after: \$after) {\n        __typename\n        edges {\n          __typename\n          ...GRecentCommonMatch\n        }\n      }\n    }\n    channelInfo {\n      __typename\n      channelUrl\n      customType\n    }\n    Badges: awards(status: UNLOCKED) @include(if: \$isAwardsEnabled) {\n      __typename\n      totalAwards\n      AwardEdge: edges {\n        __typename\n        id\n        tag {\n          __typename\n          src\n        }\n        isSeen\n        image {\n          __typename\n          src\n        }\n        awardType\n        labelDisplayName\n        tierType\n      }\n    }\n  }\n}\nfragment GRecentPerformance on PaginatedRecentMatches {\n  __typename\n  edges {\n    __typename\n    id\n    tour {\n      __typename\n      id\n    }\n    name\n    startTime\n    userTeamsCount\n    dreamTeamPoints\n    roundResult\n    slug\n    displayName\n    squads {\n      __typename\n      flag {\n        __typename\n        src\n      }\n      shortName\n    }\n    bestUserTeam {\n      __typename\n      id\n      totalPoints\n    }\n  }\n}\nfragment GRecentCommonMatch on RecentCommonMatch {\n  __typename\n  id\n  name\n  startTime\n  slug\n  displayName\n  squads {\n    __typename\n    flag {\n      __typename\n      src\n    }\n    shortName\n  }\n  roundResult\n  youTeamSummary {\n    __typename\n    displayName\n    teamsCount\n    bestUserTeam {\n      __typename\n      id\n      totalPoints\n    }\n  }\n  oppTeamSummary {\n    __typename\n    displayName\n    teamsCount\n    bestUserTeam {\n      __typename\n      id\n      totalPoints\n    }\n  }\n  tour {\n    __typename\n    id\n  }\n}")


    /**
     * name() returns profileQuery, the same name the query carries in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "profileQuery"
    }

    /**
     * The same operation asking, with no arguments, for the profile of the user just created
     * (UserCreatedData); every selected name matches a field of UserCreated.
     */
    val USER_CREATED_QUERY_DOCUMENT: String = "query profileQuery {\n" +
        "  userCreated {\n" +
        "    __typename\n" +
        "    name\n" +
        "    nickname\n" +
        "    city\n" +
        "    state\n" +
        "    country\n" +
        "    contactNumber\n" +
        "    email\n" +
        "    avatar\n" +
        "    kycStatus\n" +
        "    fullName\n" +
        "    followingCount\n" +
        "    followersCount {\n" +
        "      __typename\n" +
        "      count\n" +
        "    }\n" +
        "    commonStatsCount\n" +
        "    commonMatchesStats {\n" +
        "      __typename\n" +
        "      commonMatchesCount\n" +
        "      commonStats {\n" +
        "        __typename\n" +
        "        you\n" +
        "        opp\n" +
        "        statName\n" +
        "        statType\n" +
        "        youDisplayName\n" +
        "        oppDisplayName\n" +
        "      }\n" +
        "    }\n" +
        "    maskedPanNumber\n" +
        "    maskedBankAccountNumber\n" +
        "    teamUserGenereatedName\n" +
        "    isFavourite\n" +
        "    isBlocked\n" +
        "    isOwnProfile\n" +
        "    channelId\n" +
        "    channelKey\n" +
        "    publicUid\n" +
        "  }\n" +
        "}"
  }

  /**
   * The answer of the userCreated document (USER_CREATED_QUERY_DOCUMENT): the created user's profile.
   * It has no reader or marshaller: a plain holder, not an Operation.Data.
   */
  data class UserCreatedData(
    val userCreated: UserCreated
  )

  /**
   * Holds the fields selected by USER_CREATED_QUERY_DOCUMENT under the same names. It reuses
   * CountOfFollowers for followersCount and CommonMatchesStats for commonMatchesStats. Only
   * __typename has a default, and city, state, fullName, commonMatchesStats and the two masked
   * numbers are the only nullable fields. It declares no RESPONSE_FIELDS, invoke or marshaller of
   * its own.
   */
  data class UserCreated(
    val __typename: String = "User",
    val name: String,
    val nickname: String,
    val city: String?,
    val state: String?,
    val country: String,
    val contactNumber: String,
    val email: String,
    val avatar: String,
    val kycStatus: KycStatus,
    val fullName: String?,
    val followingCount: Int,
    val followersCount: CountOfFollowers,
    val commonStatsCount: Int,
    val commonMatchesStats: CommonMatchesStats?,
    val maskedPanNumber: String?,
    val maskedBankAccountNumber: String?,
    val teamUserGenereatedName: String,
    val isFavourite: Boolean,
    val isBlocked: Boolean,
    val isOwnProfile: Boolean,
    val channelId: String,
    val channelKey: String,
    val publicUid: String
  )

  /**
   *    A Badge in a profile
   */
  data class AwardEdge(
    val __typename: String = "Award",
    /**
     *    Award id
     */
    val id: Int,
    /**
     *    Tags associated with award
     */
    val tag: List<Tag>?,
    val isSeen: Boolean?,
    /**
     *    Badge image urls
     */
    val image: List<Image>,
    /**
     *    Badge type
     */
    val awardType: AwardType,
    val labelDisplayName: String,
    /**
     *    Badge tier
     */
    val tierType: TierType
  ) {

    /**
     * The array, reader and mapper live in the companion, so instances of AwardEdge come either
     * from invoke or from direct construction.
     */
    companion object {

      /**
       * The fourth argument of each ResponseField factory marks the field optional. Here only tag
       * and isSeen are optional, and every other entry must be present in each edge of the
       * response.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forList("tag", "tag", null, true, null),
        ResponseField.forBoolean("isSeen", "isSeen", null, true, null),
        ResponseField.forList("image", "image", null, false, null),
        ResponseField.forEnum("awardType", "awardType", null, false, null),
        ResponseField.forString("labelDisplayName", "labelDisplayName", null, false, null),
        ResponseField.forEnum("tierType", "tierType", null, false, null)
      )


      /**
       * Reads the fields in array order inside reader.run, so the read calls resolve against the
       * ResponseReader. Required values use !!, so a null __typename, id, image, awardType,
       * labelDisplayName or tierType throws NullPointerException during parsing.
       */
      operator fun invoke(reader: ResponseReader): AwardEdge = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        // tag may be absent as a whole, which gives a null list. Inside a present list, map { it!!
        // } rejects any null element: for example, [ {src}, null ] throws.
        val tag = readList<Tag>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<Tag> { reader ->
            Tag(reader)
          }
        }?.map { it!! }
        val isSeen = readBoolean(RESPONSE_FIELDS[3])
        // image is required at two levels: the list itself through !! and each element through
        // it!!. An empty list is accepted and gives an empty image.
        val image = readList<Image>(RESPONSE_FIELDS[4]) { reader ->
          reader.readObject<Image> { reader ->
            Image(reader)
          }
        }!!.map { it!! }
        // Enums arrive as strings. AwardType.safeValueOf turns the raw string into the enum, and
        // marshaller writes rawValue back, so a round trip keeps the server's spelling.
        val awardType = readString(RESPONSE_FIELDS[5])!!.let {
          it -> AwardType.safeValueOf(it)
        }
        val labelDisplayName = readString(RESPONSE_FIELDS[6])!!
        // tierType follows the same string-to-enum path as awardType, through
        // TierType.safeValueOf.
        val tierType = readString(RESPONSE_FIELDS[7])!!.let {
          it -> TierType.safeValueOf(it) }
        AwardEdge(__typename = __typename, id = id, tag = tag, isSeen = isSeen, image = image,
            awardType = awardType, labelDisplayName = labelDisplayName, tierType = tierType)
      }


      /**
       * Wraps invoke in a ResponseFieldMapper for callers that take the mapper interface rather
       * than a reader.
       */
      fun Mapper(): ResponseFieldMapper<AwardEdge> {
        return ResponseFieldMapper.invoke { reader ->
          AwardEdge(reader)
        }
      }
    }


    /**
     * Writes the object back in the shape invoke expects: enums as rawValue strings, and each list
     * item through its own Tag or Image marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        // A null tag list is handed to writeList as null; the value?. guard then writes no items
        // for it.
        writer.writeList(RESPONSE_FIELDS[2], tag) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
        writer.writeBoolean(RESPONSE_FIELDS[3], isSeen)
        writer.writeList(RESPONSE_FIELDS[4], image) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
        writer.writeString(RESPONSE_FIELDS[5], awardType.rawValue)
        writer.writeString(RESPONSE_FIELDS[6], labelDisplayName)
        writer.writeString(RESPONSE_FIELDS[7], tierType.rawValue)
      }
    }
  }

  /**
   *    User's badges
   */
  data class Badges(
    val __typename: String = "AwardsResponse",
    val totalAwards: Int,
    val awardEdge: List<AwardEdge>?
  ) {

    /**
     * The companion holds the reading side of Badges, the same way AwardEdge does.
     */
    companion object {

      /**
       * The list's response name is the alias AwardEdge, while its field name is edges. This
       * matches AwardEdge: edges in the document, and the reader looks the value up by the alias.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("totalAwards", "totalAwards", null, false, null),
        ResponseField.forList("AwardEdge", "edges", null, true, null)
      )


      /**
       * totalAwards is taken from the server as is and is never checked against the number of
       * edges. For example, totalAwards 5 with 3 edges is kept unchanged.
       */
      operator fun invoke(reader: ResponseReader): Badges = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val totalAwards = readInt(RESPONSE_FIELDS[1])!!
        // Each edge is read through AwardEdge.invoke. A null edges list stays null, while a null
        // element inside the list throws.
        val awardEdge = readList<AwardEdge>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<AwardEdge> { reader ->
            AwardEdge(reader)
          }
        }?.map { it!! }
        Badges(__typename = __typename, totalAwards = totalAwards, awardEdge = awardEdge)
      }


      fun Mapper(): ResponseFieldMapper<Badges> {
        return ResponseFieldMapper.invoke { reader ->
          Badges(reader)
        }
      }
    }


    /**
     * Writes totalAwards and then each edge through AwardEdge.marshaller, under the same AwardEdge
     * response name.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], totalAwards)
        writer.writeList(RESPONSE_FIELDS[2], awardEdge) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
      }
    }
  }

  /**
   * One row of career statistics from careerStats(showSkillScore:). you, opp, statName and
   * statType are required, and the two display names may be null.
   */
  data class CareerStat(
    val __typename: String = "CareerStat",
    val you: String,
    val opp: String,
    val statName: String,
    val statType: StatType,
    val youDisplayName: String?,
    val oppDisplayName: String?
  ) {

    /**
     * Writes statType as its rawValue string, the same form invoke reads back through
     * StatType.safeValueOf. Null display names are written as null.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], this@CareerStat.__typename)
        it.writeString(RESPONSE_FIELDS[1], this@CareerStat.you)
        it.writeString(RESPONSE_FIELDS[2], this@CareerStat.opp)
        it.writeString(RESPONSE_FIELDS[3], this@CareerStat.statName)
        it.writeString(RESPONSE_FIELDS[4], this@CareerStat.statType.rawValue)
        it.writeString(RESPONSE_FIELDS[5], this@CareerStat.youDisplayName)
        it.writeString(RESPONSE_FIELDS[6], this@CareerStat.oppDisplayName)
      }
    }


    companion object {

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("you", "you", null, false, null),
        ResponseField.forString("opp", "opp", null, false, null),
        ResponseField.forString("statName", "statName", null, false, null),
        ResponseField.forEnum("statType", "statType", null, false, null),
        ResponseField.forString("youDisplayName", "youDisplayName", null, true, null),
        ResponseField.forString("oppDisplayName", "oppDisplayName", null, true, null)
      )


      /**
       * Reads inline, in the order of the named arguments. A missing you, opp, statName or
       * statType throws NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): CareerStat {
        return CareerStat(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          you = reader.readString(RESPONSE_FIELDS[1])!!,
          opp = reader.readString(RESPONSE_FIELDS[2])!!,
          statName = reader.readString(RESPONSE_FIELDS[3])!!,
          statType = StatType.safeValueOf(reader.readString(RESPONSE_FIELDS[4])!!),
          youDisplayName = reader.readString(RESPONSE_FIELDS[5]),
          oppDisplayName = reader.readString(RESPONSE_FIELDS[6])
        )
      }


      fun Mapper(): ResponseFieldMapper<CareerStat> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Both channelUrl and customType are required, but ChannelInfo as a whole is optional in User.
   */
  data class ChannelInfo(
    val __typename: String = "ChannelInfo",
    val channelUrl: String,
    val customType: ChannelCustomType
  ) {

    /**
     * customType is written as its rawValue string.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], this@ChannelInfo.__typename)
        it.writeString(RESPONSE_FIELDS[1], this@ChannelInfo.channelUrl)
        it.writeString(RESPONSE_FIELDS[2], this@ChannelInfo.customType.rawValue)
      }
    }


    companion object {

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("channelUrl", "channelUrl", null, false, null),
        ResponseField.forEnum("customType", "customType", null, false, null)
      )


      /**
       * customType passes its raw string through ChannelCustomType.safeValueOf, and the !! before
       * it rejects a missing value.
       */
      operator fun invoke(reader: ResponseReader): ChannelInfo {
        return ChannelInfo(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          channelUrl = reader.readString(RESPONSE_FIELDS[1])!!,
          customType = ChannelCustomType.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!)
        )
      }


      fun Mapper(): ResponseFieldMapper<ChannelInfo> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * One page of common matches. edges may be null, and each edge carries its match data through
   * the GRecentCommonMatch fragment.
   */
  data class CommonMatches(
    val __typename: String = "PaginatedCommonMatches",
    val edges: List<Edge>?
  ) {

    /**
     * Each edge writes itself through Edge.marshaller, which in turn writes its fragment.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], this@CommonMatches.__typename)
        it.writeList(RESPONSE_FIELDS[1], this@CommonMatches.edges) { value, listItemWriter ->
          value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
        }
      }
    }


    companion object {

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("edges", "edges", null, true, null)
      )


      /**
       * Edge(it) here is the top-level ProfileQuery.Edge, whose nested Fragments holds
       * GRecentCommonMatch.
       */
      operator fun invoke(reader: ResponseReader): CommonMatches {
        return CommonMatches(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          edges = reader.readList<Edge>(RESPONSE_FIELDS[1]) { reader ->
            reader.readObject<Edge> { Edge(it) }
          }?.map { it!! }
        )
      }


      fun Mapper(): ResponseFieldMapper<CommonMatches> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * count is read and written as a Double, so a JSON value of 12 is held as 12.0.
   */
  data class CountOfFollowers(
    val __typename: String = "Count",
    val count: Double
  ) {

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeDouble(RESPONSE_FIELDS[1], count)
      }
    }


    companion object {

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("count", "count", null, false, null)
      )


      /**
       * Both fields are required, so a missing count throws NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): CountOfFollowers {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val count = reader.readDouble(RESPONSE_FIELDS[1])!!
        return CountOfFollowers(__typename = __typename, count = count)
      }


      fun Mapper(): ResponseFieldMapper<CountOfFollowers> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Counts and rows for the matches two users have in common. It is optional inside
   * RecentCommonMatches and is also reused by UserCreated.
   */
  data class CommonMatchesStats(
    val __typename: String = "CommonMatchesStats",
    val commonMatchesCount: Int,
    val commonStats: List<CommonStat>
  ) {

    /**
     * commonStats is written item by item through CommonStat.marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], commonMatchesCount)
        writer.writeList(RESPONSE_FIELDS[2], commonStats) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
      }
    }


    companion object {

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("commonMatchesCount", "commonMatchesCount", null, false, null),
        ResponseField.forList("commonStats", "commonStats", null, false, null)
      )


      /**
       * commonStats is required: a null list or a null element throws. An empty list is accepted,
       * so commonMatchesCount can be, say, 4 while commonStats is empty.
       */
      operator fun invoke(reader: ResponseReader): CommonMatchesStats {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val commonMatchesCount = reader.readInt(RESPONSE_FIELDS[1])!!
        val commonStats = reader.readList<CommonStat>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<CommonStat> { reader ->
            CommonStat(reader)
          }
        }!!.map { it!! }
        return CommonMatchesStats(__typename = __typename, commonMatchesCount = commonMatchesCount,
            commonStats = commonStats)
      }


      fun Mapper(): ResponseFieldMapper<CommonMatchesStats> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Has the same fields and the same RESPONSE_FIELDS as CareerStat, but is a separate type used
   * inside CommonMatchesStats. Its default __typename of CareerStat applies only when it is built
   * by hand, because invoke always passes the value it reads.
   */
  data class CommonStat(
    val __typename: String = "CareerStat",
    val you: String,
    val opp: String,
    val statName: String,
    val statType: StatType,
    val youDisplayName: String?,
    val oppDisplayName: String?
  ) {

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], you)
        writer.writeString(RESPONSE_FIELDS[2], opp)
        writer.writeString(RESPONSE_FIELDS[3], statName)
        writer.writeString(RESPONSE_FIELDS[4], statType.rawValue)
        writer.writeString(RESPONSE_FIELDS[5], youDisplayName)
        writer.writeString(RESPONSE_FIELDS[6], oppDisplayName)
      }
    }


    companion object {

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("you", "you", null, false, null),
        ResponseField.forString("opp", "opp", null, false, null),
        ResponseField.forString("statName", "statName", null, false, null),
        ResponseField.forEnum("statType", "statType", null, false, null),
        ResponseField.forString("youDisplayName", "youDisplayName", null, true, null),
        ResponseField.forString("oppDisplayName", "oppDisplayName", null, true, null)
      )


      /**
       * Reads into locals first and then constructs. The required and nullable split is the same
       * as in CareerStat.invoke.
       */
      operator fun invoke(reader: ResponseReader): CommonStat {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val you = reader.readString(RESPONSE_FIELDS[1])!!
        val opp = reader.readString(RESPONSE_FIELDS[2])!!
        val statName = reader.readString(RESPONSE_FIELDS[3])!!
        val statType = StatType.safeValueOf(reader.readString(RESPONSE_FIELDS[4])!!)
        val youDisplayName = reader.readString(RESPONSE_FIELDS[5])
        val oppDisplayName = reader.readString(RESPONSE_FIELDS[6])
        return CommonStat(__typename = __typename, you = you, opp = opp, statName = statName,
            statType = statType, youDisplayName = youDisplayName, oppDisplayName = oppDisplayName)
      }


      fun Mapper(): ResponseFieldMapper<CommonStat> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Same shape as CountOfFollowers, with a Double count.
   */
  data class CountOfFollowing (
      val __typename:String = "Count",
      val count:Double
  ) {


  
  /**
   * Writes __typename and count through the companion's RESPONSE_FIELDS.
   */
  fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], this@CountOfFollowing.__typename)
        it.writeDouble(RESPONSE_FIELDS[1], this@CountOfFollowing.count)
      }
    }


  /**
   * RESPONSE_FIELDS is declared after invoke and Mapper here. That works because the array is only
   * read when invoke or marshaller runs, which happens after the companion has finished
   * initializing.
   */
  companion object {

    operator fun invoke(reader: ResponseReader): CountOfFollowing {
      return CountOfFollowing(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        count = reader.readDouble(RESPONSE_FIELDS[1])!!.toDouble()
      )
    }


    fun Mapper(): ResponseFieldMapper<CountOfFollowing> {
      return ResponseFieldMapper {   ProfileQuery.CountOfFollowing(it) }
    }


    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forDouble("count", "count", null, false, null)
    )
  }
}

  /**
   * One artwork entry, whose src is required. User keeps a list of these as coverPic.
   */
  data class CoverPic (
      val __typename:String = "Artwork",
      val src:String
  ) {


  
  fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], this@CoverPic.__typename)
        it.writeString(RESPONSE_FIELDS[1], this@CoverPic.src)
      }
    }


  companion object {

    /**
     * Both fields are required, so a missing src throws NullPointerException.
     */
    operator fun invoke(reader: ResponseReader): CoverPic {
      return CoverPic(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        src = reader.readString(RESPONSE_FIELDS[1])!!
      )
    }


    fun Mapper(): ResponseFieldMapper<CoverPic> {
      return ResponseFieldMapper {   ProfileQuery.CoverPic(it) }
    }


    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("src", "src", null, false, null)
    )
  }
}

  /**
   * Root of the response: the single user object read from the data field.
   */
  data class Data (
  val user:User) : Operation.Data {


  
  /**
   * Writes user as a nested object through User.marshaller.
   */
  override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { `$writer` ->
        `$writer`.writeObject(RESPONSE_FIELDS[0], user.marshaller())
      }
    }


  companion object {

    /**
     * user is required, so a null or missing user makes invoke throw NullPointerException.
     */
    operator fun invoke(reader: ResponseReader): Data {
      return Data(
        user = reader.readObject<User>(RESPONSE_FIELDS[0]) { `$reader` ->
          User(`$reader`)
        }!!
      )
    }


    fun Mapper(): ResponseFieldMapper<Data> {
      return ResponseFieldMapper {   ProfileQuery.Data(it) }
    }


    /**
     * The arguments map records that user's id argument is filled from the userId variable, as in
     * user(id: $userId) in the document.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forObject("user", "user", mapOf(Pair("id", mapOf(
        Pair("kind", "Variable"),
        Pair("variableName", "userId")
      ))), false, null)
    )
  }
}

  /**
   * One edge of common matches. Its own field is only __typename, and every match field comes from
   * the GRecentCommonMatch fragment, read from the same JSON object.
   */
  data class Edge (
      val __typename:String = "RecentCommonMatch",
      val fragments:Fragments
  ) {


  
  fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], this@Edge.__typename)
        // The fragment writes into the same writer, so its fields land beside __typename rather
        // than in a nested object, mirroring how invoke reads them.
        fragments.marshaller().marshal(it)
      }
    }


  companion object {

    /**
     * Reads __typename and then hands the same reader to Fragments, so both read from one edge
     * object.
     */
    operator fun invoke(reader: ResponseReader): Edge {
      return Edge(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        fragments = Fragments(reader)
      )
    }


    fun Mapper(): ResponseFieldMapper<Edge> {
      return ResponseFieldMapper {   ProfileQuery.Edge(it) }
    }


    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("__typename", "__typename", null, false, null)
    )
  }


  /**
   * Wraps the one fragment this edge spreads, ...GRecentCommonMatch.
   */
  data class Fragments (
  val gRecentCommonMatch:GRecentCommonMatch) {


  
  /**
   * writeFragment lets the fragment's own marshaller write its fields at this level.
   */
  fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller {
          it.writeFragment(gRecentCommonMatch.marshaller())
        }
      }


    companion object {

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename","__typename", null)
      )


      operator fun invoke(reader: ResponseReader): Fragments {
        // The fragment is built through GRecentCommonMatch(h), and !! turns a null fragment result
        // into NullPointerException.
        val gRecentCommonMatch = reader.readFragment<GRecentCommonMatch> (RESPONSE_FIELDS[0],{ h -> GRecentCommonMatch(h) })!!

        return Fragments(gRecentCommonMatch)
      }


      fun Mapper(): ResponseFieldMapper<Fragments> {
        return ResponseFieldMapper { ProfileQuery.Edge.Fragments(it) }
      }
    }
  }
}

  /**
   * One badge image entry, whose src is required. AwardEdge.image holds a list of these.
   */
  data class Image(
      val __typename: String = "Artwork",
      val src: String
  ) {

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], src)
    }


    companion object {

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
         ResponseField.forString("__typename", "__typename", null, false, null),
         ResponseField.forString("src", "src", null, false, null)
      )


      /**
       * Reads __typename and src, and a missing value throws.
       */
      operator fun invoke(reader: ResponseReader): Image {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Image(
         __typename = __typename,
         src = src
        )
      }


      fun Mapper(): ResponseFieldMapper<Image> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Same Artwork shape as Image. User keeps a list of these as officialTick.
   */
  data class OfficialTick(
      val __typename: String = "Artwork",
      val src: String
  ) {

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], src)
    }


    companion object {

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
         ResponseField.forString("__typename", "__typename", null, false, null),
         ResponseField.forString("src", "src", null, false, null)
      )


      operator fun invoke(reader: ResponseReader): OfficialTick {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return OfficialTick(
         __typename = __typename,
         src = src
        )
      }


      fun Mapper(): ResponseFieldMapper<OfficialTick> = ResponseFieldMapper { invoke(it)
          }
    }
  }

  /**
   * Same Artwork shape again. User keeps a list of these as profilePic.
   */
  data class ProfilePic(
      val __typename: String = "Artwork",
      val src: String
  ) {

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], src)
    }


    companion object {

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
         ResponseField.forString("__typename", "__typename", null, false, null),
         ResponseField.forString("src", "src", null, false, null)
      )


      operator fun invoke(reader: ResponseReader): ProfilePic {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return ProfilePic(
         __typename = __typename,
         src = src
        )
      }


      fun Mapper(): ResponseFieldMapper<ProfilePic> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Both parts are optional. commonMatches takes the shared limit and after variables, while
   * commonMatchesStats takes no arguments.
   */
  data class RecentCommonMatches(
      val __typename: String = "RecentCommonMatches",
      val commonMatchesStats: CommonMatchesStats?,
      val commonMatches: CommonMatches?
  ) {

    /**
     * A null part reaches writeObject as a null marshaller through the ?. call.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeObject(RESPONSE_FIELDS[1], commonMatchesStats?.marshaller())
      it.writeObject(RESPONSE_FIELDS[2], commonMatches?.marshaller())
    }


    companion object {

      /**
       * The arguments map on commonMatches binds limit and after to the variables of the same
       * names, matching commonMatches(limit: $limit, after: $after).
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
         ResponseField.forString("__typename", "__typename", null, false, null),
         ResponseField.forObject("commonMatchesStats", "commonMatchesStats", null, true,
            null),
         ResponseField.forObject("commonMatches", "commonMatches", mapOf(Pair("limit",
                   mapOf(Pair("kind", "Variable"),
                      Pair("variableName", "limit"))),
                  Pair("after",
                     mapOf(Pair("kind", "Variable"),
                        Pair("variableName", "after")))), true, null)
      )


      /**
       * Each part is read through its own invoke and is left null when the response omits it.
       */
      operator fun invoke(reader: ResponseReader): RecentCommonMatches {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val commonMatchesStats = reader.readObject<CommonMatchesStats>(RESPONSE_FIELDS[1]) { reader ->
          CommonMatchesStats(reader)
        }
        val commonMatches = reader.readObject<CommonMatches>(RESPONSE_FIELDS[2]) { reader ->
          CommonMatches(reader)
        }
        return RecentCommonMatches(
         __typename = __typename,
         commonMatchesStats = commonMatchesStats,
         commonMatches = commonMatches
        )
      }


      fun Mapper(): ResponseFieldMapper<RecentCommonMatches> = ResponseFieldMapper { invoke(it)
              }
    }
  }

  /**
   * One page of recent matches. All of its match fields come from the GRecentPerformance fragment.
   */
  data class RecentMatches(
    val __typename: String = "PaginatedRecentMatches",
    val fragments: Fragments
  ) {

    /**
     * Writes __typename, then lets the fragment write its fields into the same writer, matching
     * how invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@RecentMatches.__typename)
      this@RecentMatches.fragments.marshaller().marshal(writer)
    }


    companion object {

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )


      operator fun invoke(reader: ResponseReader): RecentMatches = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Fragments here resolves to RecentMatches.Fragments, not Edge.Fragments, because the
        // nested type is the closer one in scope.
        val fragments = Fragments(reader)
        RecentMatches(
          __typename = __typename,
          fragments = fragments
        )
      }


      fun Mapper(): ResponseFieldMapper<RecentMatches> = ResponseFieldMapper { invoke(it) }
    }


    /**
     * Wraps the ...GRecentPerformance spread for one page of recent matches.
     */
    data class Fragments(
      val gRecentPerformance: GRecentPerformance
    ) {

      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.gRecentPerformance.marshaller())
      }


      companion object {

        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )


        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // !! makes a null fragment result throw NullPointerException.
          val gRecentPerformance = readFragment<GRecentPerformance>(RESPONSE_FIELDS[0]) { reader ->
            GRecentPerformance(reader)
          }!!
          Fragments(
            gRecentPerformance = gRecentPerformance
          )
        }


        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Wrapper returned by recentPerformance(sites:). It holds the optional recentMatches page.
   */
  data class RecentPerformance(
    val __typename: String = "RecentPerformance",
    val recentMatches: RecentMatches?
  ) {

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@RecentPerformance.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@RecentPerformance.recentMatches?.marshaller())
    }


    companion object {

      /**
       * recentMatches gets limit and after from the query's variables. For example, with limit =
       * 10 the field is asked as recentMatches(limit: 10, after: $after).
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("recentMatches", "recentMatches", mapOf<String, Any>(
            "limit" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "limit"),
            "after" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "after")), true, null)
      )


      /**
       * A missing recentMatches is kept as null, and __typename is required.
       */
      operator fun invoke(reader: ResponseReader): RecentPerformance = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val recentMatches = readObject<RecentMatches>(RESPONSE_FIELDS[1]) { reader ->
          RecentMatches(reader)
        }
        RecentPerformance(
          __typename = __typename,
          recentMatches = recentMatches
        )
      }


      fun Mapper(): ResponseFieldMapper<RecentPerformance> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * totalScore may be null, while matchesRemaining is required.
   */
  data class SkillScore(
    val __typename: String = "SkillScore",
    val totalScore: Int?,
    val matchesRemaining: Int
  ) {

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@SkillScore.__typename)
      // writeInt accepts the nullable totalScore and writes null for it when it is absent.
      writer.writeInt(RESPONSE_FIELDS[1], this@SkillScore.totalScore)
      writer.writeInt(RESPONSE_FIELDS[2], this@SkillScore.matchesRemaining)
    }


    companion object {

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("totalScore", "totalScore", null, true, null),
          ResponseField.forInt("matchesRemaining", "matchesRemaining", null, false, null)
      )


      /**
       * A null totalScore is kept, and a missing matchesRemaining throws NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): SkillScore = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val totalScore = readInt(RESPONSE_FIELDS[1])
        val matchesRemaining = readInt(RESPONSE_FIELDS[2])!!
        SkillScore(
          __typename = __typename,
          totalScore = totalScore,
          matchesRemaining = matchesRemaining
        )
      }


      fun Mapper(): ResponseFieldMapper<SkillScore> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Artwork entry used for AwardEdge.tag, whose src is required.
   */
  data class Tag(
    val __typename: String = "Artwork",
    val src: String
  ) {

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Tag.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Tag.src)
    }


    companion object {

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )


      /**
       * Both fields are required, so a missing value throws.
       */
      operator fun invoke(reader: ResponseReader): Tag = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val src = readString(RESPONSE_FIELDS[1])!!
        Tag(
          __typename = __typename,
          src = src
        )
      }


      fun Mapper(): ResponseFieldMapper<Tag> = ResponseFieldMapper { invoke(it) }
    }
  }


  /**
   * Returns the same string as queryDocument().
   */
  fun document(): String = QUERY_DOCUMENT

  /**
   * The user's profile as parsed. Apart from __typename, only id and isMobileVerified are
   * non-null; every other list, object, string and enum can be absent. The default __typename of
   * Opponent applies only to instances built by hand, because invoke always passes the value it
   * reads.
   */
  data class User(
    val __typename: String = "Opponent",
    val id: Int,
    val teamName: String?,
    val name: String?,
    val coverPicColorCode: String?,
    val userType: UserType?,
    val coverPic: List<CoverPic>?,
    val profilePic: List<ProfilePic>?,
    val officialTick: List<OfficialTick>?,
    val userTeamPrivacy: UserTeamPrivacy?,
    val referralCode: String?,
    val isMobileVerified: Boolean,
    val mobileNumber: String?,
    val skillScore: SkillScore?,
    val userGuid: String?,
    val userLocation: String?,
    val relationStatus: MyConnectionStatus?,
    val countOfFollowers: CountOfFollowers?,
    val countOfFollowing: CountOfFollowing?,
    val careerStats: List<CareerStat>?,
    val recentPerformance: RecentPerformance?,
    val recentCommonMatches: RecentCommonMatches?,
    val channelInfo: ChannelInfo?,
    val badges: Badges?
  ) {

    /**
     * Writes the 24 fields in RESPONSE_FIELDS order. Nullable enums go out through ?.rawValue and
     * become null when absent, and each list item goes through its own marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@User.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this@User.id)
        writer.writeString(RESPONSE_FIELDS[2], this@User.teamName)
        writer.writeString(RESPONSE_FIELDS[3], this@User.name)
        writer.writeString(RESPONSE_FIELDS[4], this@User.coverPicColorCode)
        writer.writeString(RESPONSE_FIELDS[5], this@User.userType?.rawValue)
        writer.writeList(RESPONSE_FIELDS[6], this@User.coverPic) { value, listItemWriter ->
          value?.forEach { item ->
            listItemWriter.writeObject(item.marshaller())
          }
        }
        writer.writeList(RESPONSE_FIELDS[7], this@User.profilePic) { value, listItemWriter ->
          value?.forEach { item ->
            listItemWriter.writeObject(item.marshaller())
          }
        }
        writer.writeList(RESPONSE_FIELDS[8], this@User.officialTick) { value, listItemWriter ->
          value?.forEach { item ->
            listItemWriter.writeObject(item.marshaller())
          }
        }
        writer.writeObject(RESPONSE_FIELDS[9], this@User.userTeamPrivacy?.marshaller())
        writer.writeString(RESPONSE_FIELDS[10], this@User.referralCode)
        writer.writeBoolean(RESPONSE_FIELDS[11], this@User.isMobileVerified)
        writer.writeString(RESPONSE_FIELDS[12], this@User.mobileNumber)
        writer.writeObject(RESPONSE_FIELDS[13], this@User.skillScore?.marshaller())
        writer.writeString(RESPONSE_FIELDS[14], this@User.userGuid)
        writer.writeString(RESPONSE_FIELDS[15], this@User.userLocation)
        writer.writeString(RESPONSE_FIELDS[16], this@User.relationStatus?.rawValue)
        writer.writeObject(RESPONSE_FIELDS[17], this@User.countOfFollowers?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[18], this@User.countOfFollowing?.marshaller())
        writer.writeList(RESPONSE_FIELDS[19], this@User.careerStats) { value, listItemWriter ->
          value?.forEach { item ->
            listItemWriter.writeObject(item.marshaller())
          }
        }
        writer.writeObject(RESPONSE_FIELDS[20], this@User.recentPerformance?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[21], this@User.recentCommonMatches?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[22], this@User.channelInfo?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[23], this@User.badges?.marshaller())
      }
    }


    companion object {

      /**
       * Indices 0 to 23 tie this array to both invoke and marshal. Inserting a field in the middle
       * means shifting every later index in both places, or values will be read and written under
       * the wrong names.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("teamName", "teamName", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("coverPicColorCode", "coverPicColorCode", null, true, null),
        ResponseField.forEnum("userType", "userType", null, true, null),
        ResponseField.forList("coverPic", "coverPic", null, true, null),
        ResponseField.forList("profilePic", "profilePic", null, true, null),
        ResponseField.forList("officialTick", "officialTick", null, true, null),
        ResponseField.forObject("userTeamPrivacy", "userTeamPrivacy", null, true, null),
        ResponseField.forString("referralCode", "referralCode", null, true, null),
        ResponseField.forBoolean("isMobileVerified", "isMobileVerified", null, false, null),
        ResponseField.forString("mobileNumber", "mobileNumber", null, true, null),
        ResponseField.forObject("skillScore", "skillScore", null, true, null),
        ResponseField.forString("userGuid", "userGuid", null, true, null),
        ResponseField.forString("userLocation", "userLocation", null, true, null),
        ResponseField.forEnum("relationStatus", "relationStatus", null, true, null),
        ResponseField.forObject("countOfFollowers", "countOfFollowers", null, true, null),
        ResponseField.forObject("countOfFollowing", "countOfFollowing", null, true, null),
        ResponseField.forList("careerStats", "careerStats", mapOf<String, Any>(
          "showSkillScore" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "showSkillScore")), true, null),
        ResponseField.forObject("recentPerformance", "recentPerformance", mapOf<String, Any>(
          "sites" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "sites")), true, null),
        ResponseField.forObject("recentCommonMatches", "recentCommonMatches", mapOf<String, Any>(
          "sites" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "sites")), true, null),
        ResponseField.forObject("channelInfo", "channelInfo", null, true, null),
        // Only requested when the "isAwardsEnabled" flag is set
        ResponseField.forObject("Badges", "awards", mapOf<String, Any>(
          "status" to "UNLOCKED"), true, listOf(
          ResponseField.Condition.booleanCondition("isAwardsEnabled", false)))
      )

      /**
       * The required fields __typename, id and isMobileVerified use !!, so their absence throws.
       * Every other field is kept as null when missing. The lists of objects still reject null
       * elements through map { it!! }, and badges stays null whenever the isAwardsEnabled
       * condition leaves the field out.
       */
      operator fun invoke(reader: ResponseReader): User {
        val action = reader
        return User(
          __typename= action.readString(RESPONSE_FIELDS[0])!!,
          id= action.readInt(RESPONSE_FIELDS[1])!!,
          teamName= action.readString(RESPONSE_FIELDS[2]),
          name= action.readString(RESPONSE_FIELDS[3]),
          coverPicColorCode= action.readString(RESPONSE_FIELDS[4]),
          userType= action.readString(RESPONSE_FIELDS[5])?.let(UserType.Companion::safeValueOf),
          coverPic= action.readList(RESPONSE_FIELDS[6]) { item -> item.readObject { CoverPic(it) } }?.map { it!! },
          profilePic= action.readList(RESPONSE_FIELDS[7]) { item -> item.readObject { ProfilePic(it) } }?.map { it!! },
          officialTick= action.readList(RESPONSE_FIELDS[8]) { item -> item.readObject { OfficialTick(it) } }?.map { it!! },
          userTeamPrivacy= action.readObject(RESPONSE_FIELDS[9]) { UserTeamPrivacy(it) },
          referralCode= action.readString(RESPONSE_FIELDS[10]),
          isMobileVerified= action.readBoolean(RESPONSE_FIELDS[11])!!,
          mobileNumber= action.readString(RESPONSE_FIELDS[12]),
          skillScore= action.readObject(RESPONSE_FIELDS[13]) { SkillScore(it) },
          userGuid= action.readString(RESPONSE_FIELDS[14]),
          userLocation= action.readString(RESPONSE_FIELDS[15]),
          relationStatus= action.readString(RESPONSE_FIELDS[16])?.let(MyConnectionStatus.Companion::safeValueOf),
          countOfFollowers= action.readObject(RESPONSE_FIELDS[17]) { CountOfFollowers(it) },
          countOfFollowing= action.readObject(RESPONSE_FIELDS[18]) { CountOfFollowing(it) },
          careerStats= action.readList(RESPONSE_FIELDS[19]) { item -> item.readObject { CareerStat(it) } }?.map { it!! },
          recentPerformance= action.readObject(RESPONSE_FIELDS[20]) { RecentPerformance(it) },
          recentCommonMatches= action.readObject(RESPONSE_FIELDS[21]) { RecentCommonMatches(it) },
          channelInfo= action.readObject(RESPONSE_FIELDS[22]) { ChannelInfo(it) },
          badges= action.readObject(RESPONSE_FIELDS[23]) { Badges(it) }
        )
      }


      /**
       * Mapper form of invoke, for callers that need a ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }

    /**
     * This explicit equals replaces the data class version but compares the same 24 properties in
     * constructor order, returning false at the first difference. List fields compare as lists,
     * element by element.
     */
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other == null) return false
      if (other !is User) return false
      val user = this
      val user2 = other
      if ((user.__typename != user2.__typename)) return false
      if ((user.id != user2.id)) return false
      if ((user.teamName != user2.teamName)) return false
      if ((user.name != user2.name)) return false
      if ((user.coverPicColorCode != user2.coverPicColorCode)) return false
      if ((user.userType != user2.userType)) return false
      if ((user.coverPic != user2.coverPic)) return false
      if ((user.profilePic != user2.profilePic)) return false
      if ((user.officialTick != user2.officialTick)) return false
      if ((user.userTeamPrivacy != user2.userTeamPrivacy)) return false
      if ((user.referralCode != user2.referralCode)) return false
      if ((user.isMobileVerified != user2.isMobileVerified)) return false
      if ((user.mobileNumber != user2.mobileNumber)) return false
      if ((user.skillScore != user2.skillScore)) return false
      if ((user.userGuid != user2.userGuid)) return false
      if ((user.userLocation != user2.userLocation)) return false
      if ((user.relationStatus != user2.relationStatus)) return false
      if ((user.countOfFollowers != user2.countOfFollowers)) return false
      if ((user.countOfFollowing != user2.countOfFollowing)) return false
      if ((user.careerStats != user2.careerStats)) return false
      if ((user.recentPerformance != user2.recentPerformance)) return false
      if ((user.recentCommonMatches != user2.recentCommonMatches)) return false
      if ((user.channelInfo != user2.channelInfo)) return false
      if ((user.badges != user2.badges)) return false
      return true
    }


    /**
     * Folds the fields with the multiplier 31 in the same order equals checks them, so equal Users
     * hash equally, and Int arithmetic wraps on overflow. For example, a __typename hash h and id
     * 7 give 31*h + 7 after the second step. isMobileVerified adds 1 when true and 0 when false,
     * and any null field adds 0.
     */
    override fun hashCode(): Int {
      val action = 31
      var result = __typename.hashCode()
      result = action * result + id
      result = action * result + (teamName?.hashCode() ?:0)
      result = action * result + (name?.hashCode() ?:0)
      result = action * result + (coverPicColorCode?.hashCode() ?:0)
      result = action * result + (userType?.hashCode() ?:0)
      result = action * result + (coverPic?.hashCode() ?:0)
      result = action * result + (profilePic?.hashCode() ?:0)
      result = action * result + (officialTick?.hashCode() ?:0)
      result = action * result + (userTeamPrivacy?.hashCode() ?:0)
      result = action * result + (referralCode?.hashCode() ?:0)
      result = action * result + (if (isMobileVerified) 1 else 0)
      result = action * result + (mobileNumber?.hashCode() ?:0)
      result = action * result + (skillScore?.hashCode() ?:0)
      result = action * result + (userGuid?.hashCode() ?:0)
      result = action * result + (userLocation?.hashCode() ?:0)
      result = action * result + (relationStatus?.hashCode() ?:0)
      result = action * result + (countOfFollowers?.hashCode() ?:0)
      result = action * result + (countOfFollowing?.hashCode() ?:0)
      result = action * result + (careerStats?.hashCode() ?:0)
      result = action * result + (recentPerformance?.hashCode() ?:0)
      result = action * result + (recentCommonMatches?.hashCode() ?:0)
      result = action * result + (channelInfo?.hashCode() ?:0)
      result = action * result + (badges?.hashCode() ?:0)
      return result
    }


    /**
     * Prints every field in constructor order as User(__typename=..., id=..., ...). Null fields
     * appear as null, and nested values use their own toString.
     */
    override fun toString(): String {
      val `object` = this
      val action = StringBuilder()
      action.append("User(")
      action.append("__typename=")
      action.append(`object`.__typename)
      action.append(", ")
      action.append("id=")
      action.append(`object`.id)
      action.append(", ")
      action.append("teamName=")
      action.append(`object`.teamName)
      action.append(", ")
      action.append("name=")
      action.append(`object`.name)
      action.append(", ")
      action.append("coverPicColorCode=")
      action.append(`object`.coverPicColorCode)
      action.append(", ")
      action.append("userType=")
      action.append(`object`.userType)
      action.append(", ")
      action.append("coverPic=")
      action.append(`object`.coverPic)
      action.append(", ")
      action.append("profilePic=")
      action.append(`object`.profilePic)
      action.append(", ")
      action.append("officialTick=")
      action.append(`object`.officialTick)
      action.append(", ")
      action.append("userTeamPrivacy=")
      action.append(`object`.userTeamPrivacy)
      action.append(", ")
      action.append("referralCode=")
      action.append(`object`.referralCode)
      action.append(", ")
      action.append("isMobileVerified=")
      action.append(`object`.isMobileVerified)
      action.append(", ")
      action.append("mobileNumber=")
      action.append(`object`.mobileNumber)
      action.append(", ")
      action.append("skillScore=")
      action.append(`object`.skillScore)
      action.append(", ")
      action.append("userGuid=")
      action.append(`object`.userGuid)
      action.append(", ")
      action.append("userLocation=")
      action.append(`object`.userLocation)
      action.append(", ")
      action.append("relationStatus=")
      action.append(`object`.relationStatus)
      action.append(", ")
      action.append("countOfFollowers=")
      action.append(`object`.countOfFollowers)
      action.append(", ")
      action.append("countOfFollowing=")
      action.append(`object`.countOfFollowing)
      action.append(", ")
      action.append("careerStats=")
      action.append(`object`.careerStats)
      action.append(", ")
      action.append("recentPerformance=")
      action.append(`object`.recentPerformance)
      action.append(", ")
      action.append("recentCommonMatches=")
      action.append(`object`.recentCommonMatches)
      action.append(", ")
      action.append("channelInfo=")
      action.append(`object`.channelInfo)
      action.append(", ")
      action.append("badges=")
      action.append(`object`.badges)
      action.append(")")
      return action.toString()
    }
  }

  /**
   * Both isPrivacyEnabled and message may be null, and the whole object is optional in User.
   */
  data class UserTeamPrivacy(
    val __typename: String = "UserTeamPrivacy",
    val isPrivacyEnabled: Boolean?,
    val message: String?
  ) {

    /**
     * Writes the three fields by RESPONSE_FIELDS index, with null values written as null.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            val action1 = writer
            action1.writeString(RESPONSE_FIELDS[0],this@UserTeamPrivacy.__typename)
            action1.writeBoolean(RESPONSE_FIELDS[1],this@UserTeamPrivacy.isPrivacyEnabled)
            action1.writeString(RESPONSE_FIELDS[2],this@UserTeamPrivacy.message)
          }
        }
    }


    /**
     * Compares the same three properties the data class would, stopping at the first difference.
     */
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other == null) return false
      if (other !is UserTeamPrivacy) return false
      val userTeamPrivacy = this
      val userTeamPrivacy2 = other
      if ((userTeamPrivacy.__typename != userTeamPrivacy2.__typename)) return false
      if ((userTeamPrivacy.isPrivacyEnabled != userTeamPrivacy2.isPrivacyEnabled)) return false
      if ((userTeamPrivacy.message != userTeamPrivacy2.message)) return false
      return true
    }


    /**
     * Same 31-multiplier scheme as User.hashCode, where a null isPrivacyEnabled or message adds 0.
     */
    override fun hashCode(): Int {
      val action = 31
      var result = __typename.hashCode()
      result = action * result + (isPrivacyEnabled?.hashCode() ?:0)
      result = action * result + (message?.hashCode() ?:0)
      return result
    }


    /**
     * Prints UserTeamPrivacy(__typename=..., isPrivacyEnabled=..., message=...), with nulls shown
     * as null.
     */
    override fun toString(): String {
      val `object` = this
      val action = StringBuilder()
      action.append("UserTeamPrivacy(")
      action.append("__typename=")
      action.append(`object`.__typename)
      action.append(", ")
      action.append("isPrivacyEnabled=")
      action.append(`object`.isPrivacyEnabled)
      action.append(", ")
      action.append("message=")
      action.append(`object`.message)
      action.append(")")
      return action.toString()
    }


    companion object {

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename","__typename",null,false,null),
        ResponseField.forBoolean("isPrivacyEnabled","isPrivacyEnabled",null,true,null),
        ResponseField.forString("message","message",null,true,null)
      )

      
      /**
       * Only __typename is required. The privacy flag and message are kept as null when missing.
       */
      operator fun invoke(reader: ResponseReader): UserTeamPrivacy {
        val action = reader
        return UserTeamPrivacy(
          __typename= action.readString(RESPONSE_FIELDS[0])!!,
          isPrivacyEnabled= action.readBoolean(RESPONSE_FIELDS[1]),
          message= action.readString(RESPONSE_FIELDS[2])
        )
      }


      fun Mapper(): ResponseFieldMapper<UserTeamPrivacy> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }
}
