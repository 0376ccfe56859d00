/*
 * Describes the GraphQL query ContestShare for the Apollo client. The four constructor values
 * become the query's variables, and the request body is composed from the minified document plus
 * those variables. A response is parsed back into a tree of nested data classes rooted at Data.
 * Each nested class pairs a RESPONSE_FIELDS table with an invoke that reads a ResponseReader field
 * by field, and a marshaller that writes the same fields back by the same indexes. A table, its
 * reader and its writer must therefore be edited together. Parsing goes through
 * SimpleOperationResponseParser, which builds Data with the mapper from responseFieldMapper.
 */
package com.app.dream11.core.service.graphql.api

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
import com.app.dream11.core.service.graphql.api.type.Behaviour
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import java.io.IOException
import java.util.Date
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * One contest of a match, as it is shared in a chat: the contest card's data and the banners shown
 * with it.
 */
data class ContestShareQuery(
  val site: String,
  val matchId: Int,
  val tourId: Int,
  val contestId: String
) : Query<ContestShareQuery.Data, ContestShareQuery.Data, Operation.Variables> {
  /**
   * Marked transient so Java serialization of the query skips this anonymous object; equality and
   * hashing of the data class use only the four constructor values anyway.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The keys must match the variableName entries in Data's RESPONSE_FIELDS arguments and the $
    // names in QUERY_DOCUMENT, because each argument of kind Variable is looked up by name in this
    // map; renaming one side alone leaves the field with a missing argument.
    override fun valueMap(): Map<String, Any?> =
        mapOf("site" to site, "matchId" to matchId, "tourId" to tourId, "contestId" to contestId)

    // Hands the whole query, not this map, to ContestShareVariablesMarshaller.
    override fun marshaller(): InputFieldMarshaller = ContestShareVariablesMarshaller(this@ContestShareQuery)
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the same variables object on every call, built once with the query.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The mapper that SimpleOperationResponseParser uses to turn the response's data object into
   * Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ContestShareResponseFieldMapper()

  /**
   * All other parse overloads end here: the ByteString ones copy the bytes into a fresh Buffer
   * first, and the ones without adapters pass ScalarTypeAdapters.DEFAULT, whose adapters then
   * decode custom scalars such as startTime.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Both short overloads pass autoPersistQueries false and withQueryDocument true, so the body
   * carries the full query text with the variables rather than relying on the operation id.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * Data and the wrapped type are the same class, so the parsed data passes through unchanged,
   * null included.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The shared contest and the banners shown with it.
   */
  data class Data(
    val __typename: String = "Data",
    val contest: Contest?,
    val sharedBanners: List<SharedBanner>?
  ) : Operation.Data {
    /**
     * A null contest writes a null object, and a null banner list writes nothing from the item
     * lambda because of value?.forEach.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], contest?.marshaller())
      writer.writeList(RESPONSE_FIELDS[2], sharedBanners) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
    }

    companion object {
      /**
       * The fourth argument of each ResponseField says whether the field may be null; all three
       * top-level fields are optional here, and the nested maps tie the contest's four arguments
       * and sharedBanners' site to the query's variables.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, true, null),
          ResponseField.forObject("contest", "contest", mapOf<String, Any?>("site" to mapOf("kind" to "Variable", "variableName" to "site"), "matchId" to mapOf("kind" to "Variable", "variableName" to "matchId"), "tourId" to mapOf("kind" to "Variable", "variableName" to "tourId"), "contestId" to mapOf("kind" to "Variable", "variableName" to "contestId")), true, null),
          ResponseField.forList("sharedBanners", "sharedBanners", mapOf<String, Any?>("site" to mapOf("kind" to "Variable", "variableName" to "site")), true, null)
      )

      /**
       * A missing __typename falls back to "Data". A null contest or a null banner list stays
       * null, but a null item inside the list fails the it!! in map, so a list like [banner, null]
       * aborts the whole parse instead of dropping one item.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          __typename = reader.readString(RESPONSE_FIELDS[0]) ?: "Data",
          contest = reader.readObject<Contest>(RESPONSE_FIELDS[1]) { Contest(it) },
          sharedBanners = reader.readList<SharedBanner>(RESPONSE_FIELDS[2]) { item -> item.readObject<SharedBanner> { SharedBanner(it) } }?.map { it!! }
      )

      /**
       * Wraps invoke for callers that need a ResponseFieldMapper, so they build Data the same way.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One contest as shared: its entry, prize, tour and match.
   */
  data class Contest(
    val __typename: String = "Contest",
    val id: String?,
    val inviteCode: String,
    val contestName: String?,
    val contestType: String,
    val contestCategory: ContestCategory,
    val contestSize: Int,
    val isPartnerContest: Boolean,
    val isMultipleEntry: Boolean,
    val isGuaranteed: Boolean,
    val prizeDisplayText: String?,
    val behaviour: Behaviour,
    val entryFee: EntryFee,
    val prizeAmount: PrizeAmount,
    val tour: Tour,
    val match: Match
  ) {
    /**
     * Enums go out as their rawValue strings and the four nested objects through their own
     * marshallers, mirroring invoke field for field.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], inviteCode)
      writer.writeString(RESPONSE_FIELDS[3], contestName)
      writer.writeString(RESPONSE_FIELDS[4], contestType)
      writer.writeString(RESPONSE_FIELDS[5], contestCategory.rawValue)
      writer.writeInt(RESPONSE_FIELDS[6], contestSize)
      writer.writeBoolean(RESPONSE_FIELDS[7], isPartnerContest)
      writer.writeBoolean(RESPONSE_FIELDS[8], isMultipleEntry)
      writer.writeBoolean(RESPONSE_FIELDS[9], isGuaranteed)
      writer.writeString(RESPONSE_FIELDS[10], prizeDisplayText)
      writer.writeString(RESPONSE_FIELDS[11], behaviour.rawValue)
      writer.writeObject(RESPONSE_FIELDS[12], entryFee.marshaller())
      writer.writeObject(RESPONSE_FIELDS[13], prizeAmount.marshaller())
      writer.writeObject(RESPONSE_FIELDS[14], tour.marshaller())
      writer.writeObject(RESPONSE_FIELDS[15], match.marshaller())
    }

    companion object {
      /**
       * Only id, contestName and prizeDisplayText are optional; every other field is declared
       * non-null, and invoke enforces that with !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("id", "id", null, true, null),
          ResponseField.forString("inviteCode", "inviteCode", null, false, null),
          ResponseField.forString("contestName", "contestName", null, true, null),
          ResponseField.forString("contestType", "contestType", null, false, null),
          ResponseField.forEnum("contestCategory", "contestCategory", null, false, null),
          ResponseField.forInt("contestSize", "contestSize", null, false, null),
          ResponseField.forBoolean("isPartnerContest", "isPartnerContest", null, false, null),
          ResponseField.forBoolean("isMultipleEntry", "isMultipleEntry", null, false, null),
          ResponseField.forBoolean("isGuaranteed", "isGuaranteed", null, false, null),
          ResponseField.forString("prizeDisplayText", "prizeDisplayText", null, true, null),
          ResponseField.forEnum("behaviour", "behaviour", null, false, null),
          ResponseField.forObject("entryFee", "entryFee", null, false, null),
          ResponseField.forObject("prizeAmount", "prizeAmount", null, false, null),
          ResponseField.forObject("tour", "tour", null, false, null),
          ResponseField.forObject("match", "match", null, false, null)
      )

      /**
       * Each !! turns a missing required field into a NullPointerException for the whole response:
       * a contest with contestSize 0 parses fine, but one whose contestSize is null fails. The two
       * enums are read as strings and converted through safeValueOf of ContestCategory and
       * Behaviour.
       */
      operator fun invoke(reader: ResponseReader): Contest = Contest(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readString(RESPONSE_FIELDS[1]),
          inviteCode = reader.readString(RESPONSE_FIELDS[2])!!,
          contestName = reader.readString(RESPONSE_FIELDS[3]),
          contestType = reader.readString(RESPONSE_FIELDS[4])!!,
          contestCategory = ContestCategory.safeValueOf(reader.readString(RESPONSE_FIELDS[5])!!),
          contestSize = reader.readInt(RESPONSE_FIELDS[6])!!,
          isPartnerContest = reader.readBoolean(RESPONSE_FIELDS[7])!!,
          isMultipleEntry = reader.readBoolean(RESPONSE_FIELDS[8])!!,
          isGuaranteed = reader.readBoolean(RESPONSE_FIELDS[9])!!,
          prizeDisplayText = reader.readString(RESPONSE_FIELDS[10]),
          behaviour = Behaviour.safeValueOf(reader.readString(RESPONSE_FIELDS[11])!!),
          entryFee = reader.readObject<EntryFee>(RESPONSE_FIELDS[12]) { EntryFee(it) }!!,
          prizeAmount = reader.readObject<PrizeAmount>(RESPONSE_FIELDS[13]) { PrizeAmount(it) }!!,
          tour = reader.readObject<Tour>(RESPONSE_FIELDS[14]) { Tour(it) }!!,
          match = reader.readObject<Match>(RESPONSE_FIELDS[15]) { Match(it) }!!
      )

      fun Mapper(): ResponseFieldMapper<Contest> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The contest's entry fee.
   */
  data class EntryFee(
    val __typename: String = "EntryFee",
    val amount: Double
  ) {
    /**
     * Writes amount as a Double, matching the forDouble field it is declared with.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null)
      )

      /**
       * Both fields are required, so an entry fee without amount fails the parse at !!.
       */
      operator fun invoke(reader: ResponseReader): EntryFee = EntryFee(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          amount = reader.readDouble(RESPONSE_FIELDS[1])!!
      )

      fun Mapper(): ResponseFieldMapper<EntryFee> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The contest's prize pool.
   */
  data class PrizeAmount(
    val __typename: String = "PrizeAmount",
    val amount: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null)
      )

      /**
       * Same shape as EntryFee: a prize pool without amount fails the parse at !!.
       */
      operator fun invoke(reader: ResponseReader): PrizeAmount = PrizeAmount(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          amount = reader.readDouble(RESPONSE_FIELDS[1])!!
      )

      fun Mapper(): ResponseFieldMapper<PrizeAmount> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The tour (series) the contest's match belongs to.
   */
  data class Tour(
    val __typename: String = "Tour",
    val id: Int,
    val name: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null)
      )

      /**
       * All three fields are required, so a tour without a name fails the parse of the whole
       * contest.
       */
      operator fun invoke(reader: ResponseReader): Tour = Tour(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readInt(RESPONSE_FIELDS[1])!!,
          name = reader.readString(RESPONSE_FIELDS[2])!!
      )

      fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The match of the contest, with its two squads.
   */
  data class Match(
    val __typename: String = "Match",
    val id: Int,
    val name: String,
    val startTime: Date,
    val status: MatchStatus,
    val squads: List<Squad>?
  ) {
    /**
     * startTime is written through the DATETIME custom scalar and status as its rawValue; a null
     * squads list writes nothing from the item lambda.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      // The cast holds because forCustomType builds a CustomTypeField; invoke makes the same cast
      // when reading.
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, startTime)
      writer.writeString(RESPONSE_FIELDS[4], status.rawValue)
      writer.writeList(RESPONSE_FIELDS[5], squads) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
    }

    companion object {
      /**
       * squads is the only optional field of a match; startTime is declared as the DATETIME custom
       * scalar and read as a java.util.Date.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATETIME, null),
          ResponseField.forEnum("status", "status", null, false, null),
          ResponseField.forList("squads", "squads", null, true, null)
      )

      /**
       * A match with no squads keeps null, while a list holding a null squad fails at it!!.
       */
      operator fun invoke(reader: ResponseReader): Match = Match(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readInt(RESPONSE_FIELDS[1])!!,
          name = reader.readString(RESPONSE_FIELDS[2])!!,
          startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!,
          status = MatchStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[4])!!),
          squads = reader.readList<Squad>(RESPONSE_FIELDS[5]) { item -> item.readObject<Squad> { Squad(it) } }?.map { it!! }
      )

      fun Mapper(): ResponseFieldMapper<Match> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One side of the match, with its flags.
   */
  data class Squad(
    val __typename: String = "Squad",
    val id: Int,
    val shortName: String?,
    val flag: List<Flag>?,
    val flagWithName: List<FlagWithName>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], shortName)
      writer.writeList(RESPONSE_FIELDS[3], flag) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
      writer.writeList(RESPONSE_FIELDS[4], flagWithName) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("shortName", "shortName", null, true, null),
          ResponseField.forList("flag", "flag", null, true, null),
          ResponseField.forList("flagWithName", "flagWithName", null, true, null)
      )

      /**
       * Only id is required; shortName and both flag lists may be null, but a null item inside
       * either list fails at it!!.
       */
      operator fun invoke(reader: ResponseReader): Squad = Squad(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readInt(RESPONSE_FIELDS[1])!!,
          shortName = reader.readString(RESPONSE_FIELDS[2]),
          flag = reader.readList<Flag>(RESPONSE_FIELDS[3]) { item -> item.readObject<Flag> { Flag(it) } }?.map { it!! },
          flagWithName = reader.readList<FlagWithName>(RESPONSE_FIELDS[4]) { item -> item.readObject<FlagWithName> { FlagWithName(it) } }?.map { it!! }
      )

      fun Mapper(): ResponseFieldMapper<Squad> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * A squad's flag image.
   */
  data class Flag(
    val __typename: String = "Flag",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      /**
       * Flag and FlagWithName carry the same single required src field, so their tables, readers
       * and writers match apart from the default __typename.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Flag = Flag(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          src = reader.readString(RESPONSE_FIELDS[1])!!
      )

      fun Mapper(): ResponseFieldMapper<Flag> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * A squad's flag image with its name.
   */
  data class FlagWithName(
    val __typename: String = "FlagWithName",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): FlagWithName = FlagWithName(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          src = reader.readString(RESPONSE_FIELDS[1])!!
      )

      fun Mapper(): ResponseFieldMapper<FlagWithName> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * A banner shown with the shared contest.
   */
  data class SharedBanner(
    val __typename: String = "SharedBanner",
    val id: String,
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("id", "id", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * id and src are both required; one banner missing src fails the whole Data, since Data
       * builds each list item through this invoke.
       */
      operator fun invoke(reader: ResponseReader): SharedBanner = SharedBanner(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readString(RESPONSE_FIELDS[1])!!,
          src = reader.readString(RESPONSE_FIELDS[2])!!
      )

      fun Mapper(): ResponseFieldMapper<SharedBanner> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * Sent in place of the document only when a body is composed with autoPersistQueries true; it
     * is a constant and is not computed from QUERY_DOCUMENT at run time, so editing the document
     * leaves it unchanged.
     */
    const val OPERATION_ID: String =
        "8c87047509d5a1f6a73d9571bcf514c7dd1b41efa4ccbf7e60686712583b02bf"

    /**
     * ${'$'} puts a literal dollar sign into the Kotlin string, giving $site and the others;
     * minify runs once, when the companion loads. The selection set must name every field the
     * RESPONSE_FIELDS tables read, or required ones come back missing and fail at !!.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query ContestShare(${'$'}site: String!, ${'$'}matchId: Int!, ${'$'}tourId: Int!, ${'$'}contestId: ID!) { contest(site: ${'$'}site, matchId: ${'$'}matchId, tourId: ${'$'}tourId, contestId: ${'$'}contestId) { __typename id inviteCode contestName contestType contestCategory contestSize isPartnerContest isMultipleEntry isGuaranteed prizeDisplayText behaviour entryFee { __typename amount } prizeAmount { __typename amount } tour { __typename id name } match { __typename id name startTime status squads { __typename id shortName flag { __typename src } flagWithName { __typename src } } } } sharedBanners(site: ${'$'}site) { __typename id src } }")

    /**
     * Names the operation ContestShare, the same name the query keyword gives in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ContestShare"
    }
  }
}
