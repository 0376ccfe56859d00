/*
 * Converts one contest object of a GraphQL response to and from typed Kotlin values, following the
 * field selection in FRAGMENT_DEFINITION. Reading starts at the companion invoke(reader). It walks
 * RESPONSE_FIELDS in order, hands each nested object or list item to that nested class's own
 * invoke, and builds the immutable data class. Writing runs the other way through marshaller(),
 * which passes each nested value's marshaller to the writer. Every class keeps a private
 * RESPONSE_FIELDS array, and its reader, its writer and the array must agree index by index.
 * Several selections depend on boolean query variables, so those properties are nullable.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.Behaviour
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.CustomChannelType
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Holds one contest. Each non-null property has a RESPONSE_FIELDS entry built with the nullable
 * flag false, and invoke applies !! to it, so a response without it fails while being read rather
 * than later. __typename defaults to "Contest", so code that builds an instance by hand may leave
 * it out; invoke always passes the value it read.
 */
data class ContestItem(
  val __typename: String = "Contest",
  val contestName: String?,
  val contestCategory: ContestCategory,
  val contestType: String,
  val contestSize: Int,
  val currentSize: Int,
  val explanation: String?,
  val currentPrizeAmount: CurrentPrizeAmount?,
  val currentPrizeDisplayText: String?,
  val actualContestSize: Int?,
  val entryFee: EntryFee,
  val id: String?,
  val inviteCode: String,
  val isInfiniteEntry: Boolean,
  val isPartnerContest: Boolean?,
  val isGuaranteed: Boolean,
  val isMultipleEntry: Boolean,
  val prizeDisplayText: String?,
  val numberOfWinners: Int,
  val winnerPercent: Int,
  val behaviour: Behaviour?,
  val invitationsInfo: InvitationsInfo?,
  val myNetworkInfo: MyNetworkInfo?,
  val maxAllowedTeams: Int?,
  val winnerBreakup: List<WinnerBreakup>?,
  val prizeAmount: PrizeAmount,
  val isFreeEntry: Boolean,
  val match: Match,
  val tour: Tour,
  val site: String,
  val myTeams: List<MyTeam>?,
  val effectiveEntryFee: EffectiveEntryFee?,
  val joinedTeamsCount: Int?,
  val hasJoined: Boolean?
) {
  /**
   * Writes every property in RESPONSE_FIELDS order, the inverse of invoke. Enum properties go out
   * as their rawValue strings. Nested objects go out as their own marshallers, so the writer
   * recurses into each child.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], contestName)
    // contestCategory is non-null, so a rawValue is always written here; compare behaviour at
    // index 20, which may write null.
    writer.writeString(RESPONSE_FIELDS[2], contestCategory.rawValue)
    writer.writeString(RESPONSE_FIELDS[3], contestType)
    writer.writeInt(RESPONSE_FIELDS[4], contestSize)
    writer.writeInt(RESPONSE_FIELDS[5], currentSize)
    writer.writeString(RESPONSE_FIELDS[6], explanation)
    // A null currentPrizeAmount turns into a null marshaller for this field. entryFee at index 10
    // is non-null, so its marshaller is always built.
    writer.writeObject(RESPONSE_FIELDS[7], currentPrizeAmount?.marshaller())
    writer.writeString(RESPONSE_FIELDS[8], currentPrizeDisplayText)
    writer.writeInt(RESPONSE_FIELDS[9], actualContestSize)
    writer.writeObject(RESPONSE_FIELDS[10], entryFee.marshaller())
    // Index 11 was built with forCustomType and CustomType.ID, so this cast holds. If any other
    // kind of entry sat in this slot, the cast here and the one in invoke would throw
    // ClassCastException.
    writer.writeCustom(RESPONSE_FIELDS[11] as ResponseField.CustomTypeField, id)
    writer.writeString(RESPONSE_FIELDS[12], inviteCode)
    writer.writeBoolean(RESPONSE_FIELDS[13], isInfiniteEntry)
    // writeBoolean also takes null here, as it does for hasJoined at index 33.
    writer.writeBoolean(RESPONSE_FIELDS[14], isPartnerContest)
    writer.writeBoolean(RESPONSE_FIELDS[15], isGuaranteed)
    writer.writeBoolean(RESPONSE_FIELDS[16], isMultipleEntry)
    writer.writeString(RESPONSE_FIELDS[17], prizeDisplayText)
    writer.writeInt(RESPONSE_FIELDS[18], numberOfWinners)
    writer.writeInt(RESPONSE_FIELDS[19], winnerPercent)
    // Writes null when behaviour is absent, and reading that back through invoke gives null again.
    writer.writeString(RESPONSE_FIELDS[20], behaviour?.rawValue)
    writer.writeObject(RESPONSE_FIELDS[21], invitationsInfo?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[22], myNetworkInfo?.marshaller())
    writer.writeInt(RESPONSE_FIELDS[23], maxAllowedTeams)
    // The lambda receives the list itself. value?. writes no items for a null list, and each
    // WinnerBreakup writes its own entry through its marshaller.
    writer.writeList(RESPONSE_FIELDS[24], winnerBreakup) { value, listItemWriter ->
      value?.forEach { listItemWriter.writeObject(it.marshaller()) }
    }
    writer.writeObject(RESPONSE_FIELDS[25], prizeAmount.marshaller())
    writer.writeBoolean(RESPONSE_FIELDS[26], isFreeEntry)
    writer.writeObject(RESPONSE_FIELDS[27], match.marshaller())
    writer.writeObject(RESPONSE_FIELDS[28], tour.marshaller())
    writer.writeString(RESPONSE_FIELDS[29], site)
    // Same pattern as winnerBreakup: one object per team, each written by MyTeam's marshaller.
    writer.writeList(RESPONSE_FIELDS[30], myTeams) { value, listItemWriter ->
      value?.forEach { listItemWriter.writeObject(it.marshaller()) }
    }
    writer.writeObject(RESPONSE_FIELDS[31], effectiveEntryFee?.marshaller())
    writer.writeInt(RESPONSE_FIELDS[32], joinedTeamsCount)
    // Index 33 is the last of the 34 entries. A new property needs a new array entry plus matching
    // lines in this lambda and in invoke, all at the same index.
    writer.writeBoolean(RESPONSE_FIELDS[33], hasJoined)
  }

  /**
   * Currency value of the current prize. All four entries in its RESPONSE_FIELDS are non-nullable,
   * and invoke applies !! to each one.
   */
  data class CurrentPrizeAmount(
    val __typename: String = "Currency",
    val amount: Double,
    val code: String,
    val symbol: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
      writer.writeString(RESPONSE_FIELDS[2], code)
      writer.writeString(RESPONSE_FIELDS[3], symbol)
    }

    companion object {
      /**
       * Field indices local to this class. The amount entry is a Double, so a whole number such as
       * 500 is held as 500.0.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null),
          ResponseField.forString("code", "code", null, false, null),
          ResponseField.forString("symbol", "symbol", null, false, null)
        )

      /**
       * Reads the four fields in array order. Each !! throws NullPointerException if the reader
       * gives null, and the exception leaves through ContestItem.invoke, so no contest is built.
       */
      operator fun invoke(reader: ResponseReader): CurrentPrizeAmount = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val amount = readDouble(RESPONSE_FIELDS[1])!!
        val code = readString(RESPONSE_FIELDS[2])!!
        val symbol = readString(RESPONSE_FIELDS[3])!!
        CurrentPrizeAmount(
          __typename = __typename,
          amount = amount,
          code = code,
          symbol = symbol
        )
      }

      /**
       * Wraps invoke so that this type can be passed wherever a ResponseFieldMapper is expected. The same
       * pattern repeats in every nested class.
       */
      fun Mapper(): ResponseFieldMapper<CurrentPrizeAmount> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Entry fee with amount and symbol only. Unlike CurrentPrizeAmount it selects no code field, so
   * it has no property to hold one.
   */
  data class EntryFee(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
      writer.writeString(RESPONSE_FIELDS[2], symbol)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null),
          ResponseField.forString("symbol", "symbol", null, false, null)
        )

      operator fun invoke(reader: ResponseReader): EntryFee = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val amount = readDouble(RESPONSE_FIELDS[1])!!
        val symbol = readString(RESPONSE_FIELDS[2])!!
        EntryFee(
          __typename = __typename,
          amount = amount,
          symbol = symbol
        )
      }

      fun Mapper(): ResponseFieldMapper<EntryFee> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Invitation details, requested only when the query variable isInvitationInfoNeeded is true.
   * Inside it, every field except __typename may be null.
   */
  data class InvitationsInfo(
    val __typename: String = "InvitationInfo",
    val channelName: String?,
    val channelUrl: String?,
    val invitationsCount: Int?,
    val coverUrl: String?,
    val customType: CustomChannelType?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], channelName)
      writer.writeString(RESPONSE_FIELDS[2], channelUrl)
      writer.writeInt(RESPONSE_FIELDS[3], invitationsCount)
      writer.writeString(RESPONSE_FIELDS[4], coverUrl)
      // Optional enum, so rawValue is reached only through ?.; a null customType writes null.
      writer.writeString(RESPONSE_FIELDS[5], customType?.rawValue)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("channelName", "channelName", null, true, null),
          ResponseField.forString("channelUrl", "channelUrl", null, true, null),
          ResponseField.forInt("invitationsCount", "invitationsCount", null,
              true, null),
          ResponseField.forString("coverUrl", "coverUrl", null, true, null),
          ResponseField.forEnum("customType", "customType", null, true, null)
        )

      operator fun invoke(reader: ResponseReader): InvitationsInfo = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val channelName = readString(RESPONSE_FIELDS[1])
        val channelUrl = readString(RESPONSE_FIELDS[2])
        val invitationsCount = readInt(RESPONSE_FIELDS[3])
        val coverUrl = readString(RESPONSE_FIELDS[4])
        // The enum is converted only when the string is present, so a null string gives a null
        // customType and safeValueOf is never called with null.
        val customType = readString(RESPONSE_FIELDS[5])?.let { CustomChannelType.safeValueOf(it) }
        InvitationsInfo(
          __typename = __typename,
          channelName = channelName,
          channelUrl = channelUrl,
          invitationsCount = invitationsCount,
          coverUrl = coverUrl,
          customType = customType
        )
      }

      fun Mapper(): ResponseFieldMapper<InvitationsInfo> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Wraps NetworkInfoFragment. Its own __typename is read first, and the fragment is then read
   * from the same reader at the same object level.
   */
  data class MyNetworkInfo(
    val __typename: String = "MyNetworkInfo",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment writes its fields into this same writer, so they sit beside __typename in one
      // object rather than under a nested key.
      fragments.marshaller().marshal(writer)
    }

    /**
     * Holds the fragments spread into myNetworkInfo. Here there is one, NetworkInfoFragment, and
     * it is required.
     */
    data class Fragments(
      val networkInfoFragment: NetworkInfoFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(networkInfoFragment.marshaller())
      }

      companion object {
        /**
         * A fragment entry keyed on __typename. readFragment uses it to read the fragment out of
         * the current object instead of a child field.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
          )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The !! means NetworkInfoFragment must be readable whenever myNetworkInfo itself is
          // present.
          val networkInfoFragment = readFragment<NetworkInfoFragment>(RESPONSE_FIELDS[0]) { reader ->
            NetworkInfoFragment(reader)
          }!!
          Fragments(
            networkInfoFragment = networkInfoFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
        )

      operator fun invoke(reader: ResponseReader): MyNetworkInfo = reader.run {
        // __typename comes from this class's array; the fragment is then read through the array in
        // Fragments.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Gets the same reader, not a child reader, because the fragment's fields belong to this
        // object.
        val fragments = Fragments(reader)
        MyNetworkInfo(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<MyNetworkInfo> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One prize breakup entry, holding only its display text. The list it sits in is requested with
   * the argument limit 1.
   */
  data class WinnerBreakup(
    val __typename: String = "WinnerBreakup",
    val prizeDisplayText: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], prizeDisplayText)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("prizeDisplayText", "prizeDisplayText", null, true,
              null)
        )

      operator fun invoke(reader: ResponseReader): WinnerBreakup = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The text may be null even though the entry itself must be non-null in a present list.
        val prizeDisplayText = readString(RESPONSE_FIELDS[1])
        WinnerBreakup(
          __typename = __typename,
          prizeDisplayText = prizeDisplayText
        )
      }

      fun Mapper(): ResponseFieldMapper<WinnerBreakup> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Prize pool amount. It has the same shape as EntryFee but is its own type with its own mapper.
   */
  data class PrizeAmount(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
      writer.writeString(RESPONSE_FIELDS[2], symbol)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null),
          ResponseField.forString("symbol", "symbol", null, false, null)
        )

      operator fun invoke(reader: ResponseReader): PrizeAmount = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val amount = readDouble(RESPONSE_FIELDS[1])!!
        val symbol = readString(RESPONSE_FIELDS[2])!!
        PrizeAmount(
          __typename = __typename,
          amount = amount,
          symbol = symbol
        )
      }

      fun Mapper(): ResponseFieldMapper<PrizeAmount> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Match reference with a numeric id and a required status.
   */
  data class Match(
    val __typename: String = "Match",
    val id: Int,
    val status: MatchStatus
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      // Writes status as its rawValue, the same string form that invoke passes to
      // MatchStatus.safeValueOf.
      writer.writeString(RESPONSE_FIELDS[2], status.rawValue)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forEnum("status", "status", null, false, null)
        )

      operator fun invoke(reader: ResponseReader): Match = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        // The !! runs first, so a missing status throws NullPointerException before the string
        // reaches safeValueOf.
        val status = MatchStatus.safeValueOf(readString(RESPONSE_FIELDS[2])!!)
        Match(
          __typename = __typename,
          id = id,
          status = status
        )
      }

      fun Mapper(): ResponseFieldMapper<Match> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Tour id and name. Both are required, so either one missing fails the read.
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

      operator fun invoke(reader: ResponseReader): Tour = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        val name = readString(RESPONSE_FIELDS[2])!!
        Tour(
          __typename = __typename,
          id = id,
          name = name
        )
      }

      fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One team of the user, found only in the myTeams list, which FRAGMENT_DEFINITION requests only
   * when isJoined is true.
   */
  data class MyTeam(
    val __typename: String = "UserTeam",
    val id: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null)
        )

      operator fun invoke(reader: ResponseReader): MyTeam = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        MyTeam(
          __typename = __typename,
          id = id
        )
      }

      fun Mapper(): ResponseFieldMapper<MyTeam> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Amount only, with no symbol. In FRAGMENT_DEFINITION it sits inside the inline fragment gated
   * by isLoggedIn.
   */
  data class EffectiveEntryFee(
    val __typename: String = "Currency",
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

      operator fun invoke(reader: ResponseReader): EffectiveEntryFee = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val amount = readDouble(RESPONSE_FIELDS[1])!!
        EffectiveEntryFee(
          __typename = __typename,
          amount = amount
        )
      }

      fun Mapper(): ResponseFieldMapper<EffectiveEntryFee> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * The query text for this fragment. The enclosing operation must declare
     * isInvitationInfoNeeded, isNetworkInContestNeeded, isLoggedIn and isJoined. ${'$'} puts a
     * literal dollar sign in the raw string, because a bare $ would start a Kotlin template.
     * trimIndent removes the shared leading whitespace of every line.
     */
    val FRAGMENT_DEFINITION: String = """
        fragment ContestItem on Contest {
          __typename
          contestName
          contestCategory
          contestType
          contestSize
          currentSize
          explanation
          currentPrizeAmount {
            __typename
            amount
            code
            symbol
          }
          currentPrizeDisplayText
          actualContestSize
          entryFee {
            __typename
            amount
            symbol
          }
          id
          inviteCode
          isInfiniteEntry
          isPartnerContest
          isGuaranteed
          isMultipleEntry
          prizeDisplayText
          numberOfWinners
          winnerPercent
          isMultipleEntry
          behaviour
          invitationsInfo @include(if: ${'$'}isInvitationInfoNeeded) {
            __typename
            channelName
            channelUrl
            invitationsCount
            coverUrl
            customType
          }
          myNetworkInfo @include(if: ${'$'}isNetworkInContestNeeded) {
            __typename
            ...NetworkInfoFragment
          }
          maxAllowedTeams
          winnerBreakup(limit: 1) {
            __typename
            prizeDisplayText
          }
          prizeAmount {
            __typename
            amount
            symbol
          }
          isFreeEntry
          ... on Contest @include(if: ${'$'}isLoggedIn) {
            effectiveEntryFee {
              __typename
              amount
            }
          }
          match {
            __typename
            id
            status
          }
          tour {
            __typename
            id
            name
          }
          site
          ... on Contest @include(if: ${'$'}isJoined) {
            joinedTeamsCount
            hasJoined @include(if: ${'$'}isJoined)
          }
          myTeams @include(if: ${'$'}isJoined) {
            __typename
            id
          }
        }
        """.trimIndent()

    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("contestName", "contestName", null, true, null),
        ResponseField.forEnum("contestCategory", "contestCategory", null, false,
            null),
        ResponseField.forString("contestType", "contestType", null, false, null),
        ResponseField.forInt("contestSize", "contestSize", null, false, null),
        ResponseField.forInt("currentSize", "currentSize", null, false, null),
        ResponseField.forString("explanation", "explanation", null, true, null),
        ResponseField.forObject("currentPrizeAmount", "currentPrizeAmount", null,
            true, null),
        ResponseField.forString("currentPrizeDisplayText", "currentPrizeDisplayText",
            null, true, null),
        ResponseField.forInt("actualContestSize", "actualContestSize", null, true,
            null),
        ResponseField.forObject("entryFee", "entryFee", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forString("inviteCode", "inviteCode", null, false, null),
        ResponseField.forBoolean("isInfiniteEntry", "isInfiniteEntry", null, false, null),
        ResponseField.forBoolean("isPartnerContest", "isPartnerContest", null, true, null),
        ResponseField.forBoolean("isGuaranteed", "isGuaranteed", null, false, null),
        ResponseField.forBoolean("isMultipleEntry", "isMultipleEntry", null, false, null),
        ResponseField.forString("prizeDisplayText", "prizeDisplayText", null, true, null),
        ResponseField.forInt("numberOfWinners", "numberOfWinners", null, false, null),
        ResponseField.forInt("winnerPercent", "winnerPercent", null, false, null),
        ResponseField.forEnum("behaviour", "behaviour", null, true, null),
        ResponseField.forObject("invitationsInfo", "invitationsInfo", null, true,
            listOf(ResponseField.Condition.booleanCondition("isInvitationInfoNeeded", false))),
        ResponseField.forObject("myNetworkInfo", "myNetworkInfo", null, true,
            listOf(ResponseField.Condition.booleanCondition("isNetworkInContestNeeded", false))),
        ResponseField.forInt("maxAllowedTeams", "maxAllowedTeams", null, true,
            null),
        ResponseField.forList("winnerBreakup", "winnerBreakup", mapOf("limit" to "1"), true, null),
        ResponseField.forObject("prizeAmount", "prizeAmount", null, false, null),
        ResponseField.forBoolean("isFreeEntry", "isFreeEntry", null, false, null),
        ResponseField.forObject("match", "match", null, false, null),
        ResponseField.forObject("tour", "tour", null, false, null),
        ResponseField.forString("site", "site", null, false, null),
        ResponseField.forList("myTeams", "myTeams", null, true,
            listOf(ResponseField.Condition.booleanCondition("isJoined", false))),
        ResponseField.forObject("effectiveEntryFee", "effectiveEntryFee", null,
            true, null),
        ResponseField.forInt("joinedTeamsCount", "joinedTeamsCount", null, true,
            null),
        ResponseField.forBoolean("hasJoined", "hasJoined", null, true,
            listOf(ResponseField.Condition.booleanCondition("isJoined", false)))
      )

    /**
     * Reads the fields strictly in array order and builds the object in one step at the end. Each
     * required field uses !!, so a null from the reader aborts with NullPointerException and no
     * partial ContestItem exists. Nested objects are built through readObject by the nested
     * class's invoke.
     */
    operator fun invoke(reader: ResponseReader): ContestItem = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val contestName = readString(RESPONSE_FIELDS[1])
      // The category string is required, and !! is applied before safeValueOf sees it.
      val contestCategory = ContestCategory.safeValueOf(readString(RESPONSE_FIELDS[2])!!)
      val contestType = readString(RESPONSE_FIELDS[3])!!
      val contestSize = readInt(RESPONSE_FIELDS[4])!!
      val currentSize = readInt(RESPONSE_FIELDS[5])!!
      val explanation = readString(RESPONSE_FIELDS[6])
      // readObject gives the lambda a reader for the nested object. When the field is null, the
      // result is null and CurrentPrizeAmount is not called.
      val currentPrizeAmount = readObject<CurrentPrizeAmount>(RESPONSE_FIELDS[7]) { reader ->
        CurrentPrizeAmount(reader)
      }
      val currentPrizeDisplayText = readString(RESPONSE_FIELDS[8])
      val actualContestSize = readInt(RESPONSE_FIELDS[9])
      val entryFee = readObject<EntryFee>(RESPONSE_FIELDS[10]) { reader ->
        EntryFee(reader)
      }!!
      // id is a custom scalar read as a String and stays nullable, unlike the required Int ids of
      // Match, Tour and MyTeam.
      val id = readCustomType<String>(RESPONSE_FIELDS[11] as ResponseField.CustomTypeField)
      val inviteCode = readString(RESPONSE_FIELDS[12])!!
      val isInfiniteEntry = readBoolean(RESPONSE_FIELDS[13])!!
      val isPartnerContest = readBoolean(RESPONSE_FIELDS[14])
      val isGuaranteed = readBoolean(RESPONSE_FIELDS[15])!!
      val isMultipleEntry = readBoolean(RESPONSE_FIELDS[16])!!
      val prizeDisplayText = readString(RESPONSE_FIELDS[17])
      val numberOfWinners = readInt(RESPONSE_FIELDS[18])!!
      val winnerPercent = readInt(RESPONSE_FIELDS[19])!!
      // behaviour is optional, so safeValueOf runs only for a non-null string.
      val behaviour = readString(RESPONSE_FIELDS[20])?.let { Behaviour.safeValueOf(it) }
      // Null both when the response holds null and when isInvitationInfoNeeded is false.
      val invitationsInfo = readObject<InvitationsInfo>(RESPONSE_FIELDS[21]) { reader ->
        InvitationsInfo(reader)
      }
      val myNetworkInfo = readObject<MyNetworkInfo>(RESPONSE_FIELDS[22]) { reader ->
        MyNetworkInfo(reader)
      }
      val maxAllowedTeams = readInt(RESPONSE_FIELDS[23])
      // every entry of a present list must be non-null
      val winnerBreakup = readList<WinnerBreakup>(RESPONSE_FIELDS[24]) { reader ->
        reader.readObject<WinnerBreakup> { reader ->
          WinnerBreakup(reader)
        }
      }?.map { it!! }
      // Like entryFee, the required objects prizeAmount, match and tour end with !!, so any one of
      // them missing fails the whole read.
      val prizeAmount = readObject<PrizeAmount>(RESPONSE_FIELDS[25]) { reader ->
        PrizeAmount(reader)
      }!!
      val isFreeEntry = readBoolean(RESPONSE_FIELDS[26])!!
      val match = readObject<Match>(RESPONSE_FIELDS[27]) { reader ->
        Match(reader)
      }!!
      val tour = readObject<Tour>(RESPONSE_FIELDS[28]) { reader ->
        Tour(reader)
      }!!
      val site = readString(RESPONSE_FIELDS[29])!!
      // An empty list stays empty, and a null list stays null through ?.map rather than becoming
      // empty.
      val myTeams = readList<MyTeam>(RESPONSE_FIELDS[30]) { reader ->
        reader.readObject<MyTeam> { reader ->
          MyTeam(reader)
        }
      }?.map { it!! }
      // Its entry is nullable, so a response without this object, for example when isLoggedIn is
      // false, reads as null.
      val effectiveEntryFee = readObject<EffectiveEntryFee>(RESPONSE_FIELDS[31]) { reader ->
        EffectiveEntryFee(reader)
      }
      val joinedTeamsCount = readInt(RESPONSE_FIELDS[32])
      val hasJoined = readBoolean(RESPONSE_FIELDS[33])
      // Named arguments tie each value to its property whatever the constructor order. __typename
      // is passed explicitly, so the value read replaces the "Contest" default.
      ContestItem(
        __typename = __typename,
        contestName = contestName,
        contestCategory = contestCategory,
        contestType = contestType,
        contestSize = contestSize,
        currentSize = currentSize,
        explanation = explanation,
        currentPrizeAmount = currentPrizeAmount,
        currentPrizeDisplayText = currentPrizeDisplayText,
        actualContestSize = actualContestSize,
        entryFee = entryFee,
        id = id,
        inviteCode = inviteCode,
        isInfiniteEntry = isInfiniteEntry,
        isPartnerContest = isPartnerContest,
        isGuaranteed = isGuaranteed,
        isMultipleEntry = isMultipleEntry,
        prizeDisplayText = prizeDisplayText,
        numberOfWinners = numberOfWinners,
        winnerPercent = winnerPercent,
        behaviour = behaviour,
        invitationsInfo = invitationsInfo,
        myNetworkInfo = myNetworkInfo,
        maxAllowedTeams = maxAllowedTeams,
        winnerBreakup = winnerBreakup,
        prizeAmount = prizeAmount,
        isFreeEntry = isFreeEntry,
        match = match,
        tour = tour,
        site = site,
        myTeams = myTeams,
        effectiveEntryFee = effectiveEntryFee,
        joinedTeamsCount = joinedTeamsCount,
        hasJoined = hasJoined
      )
    }

    /**
     * Lets a ContestItem be read wherever a ResponseFieldMapper is accepted, through the same invoke()
     * used for direct construction from a reader.
     */
    fun Mapper(): ResponseFieldMapper<ContestItem> = ResponseFieldMapper { invoke(it) }
  }
}
