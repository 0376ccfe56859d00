/*
 * Describes one GraphQL operation that fetches a site's match listing by slug, maps its JSON
 * response into nested immutable Kotlin objects, and writes those objects back out. The query
 * class holds the operation text and name in its companion. Each nested data class pairs a
 * RESPONSE_FIELDS array with two counterparts: a companion invoke that reads the fields and a
 * marshaller that writes them. Both walk the array by index in the same order. Reading starts at
 * Data, which reads site, and descends through object and list fields, each level building its
 * children through their own invoke before calling its constructor. Required fields are
 * dereferenced with !!, so a null where a value is expected throws rather than yielding a partial
 * object.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.Behaviour
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.apollographql.apollo.api.internal.ResponseWriter as ListWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The only operation variable. The site argument in Data refers to it by the name slug, which must
 * match the $slug declared in QUERY_DOCUMENT.
 */
class ShmeUpcomingMatchesQuery(
    val slug: String
) : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
    /**
     * Holds operation metadata shared by every instance; only slug differs between queries.
     */
    companion object {
        val QUERY_DOCUMENT: String =
            "query ShmeUpcomingMatches(${'$'}slug: String) {\n  site(slug: ${'$'}slug) {\n    __typename\n    appConfig {\n      keys\n    }\n    loggedInUserInfo @include(if: false) {\n      userId\n      bettingStatus\n      userName\n      letKyc\n      phoneNumber\n      cashFreeT\n      v3Oauth\n      imageUrl\n      displayName\n      email\n      userBalance\n      isKycFullyVerified\n      modals\n      symbol\n      zeta\n      lastUserActivityEventTypeId\n      isBlockedForWithdrawal\n      age\n      starsBalance\n      entitlements\n      userBlackList\n      userWhiteList\n    }\n    matchCardView {\n      __typename\n      customMatches(\n        entityName: \"matches\"\n        innings: true\n        statsType: [\"batsmen\", \"bowlers\"]\n        status: [\"upcoming\", \"live\", \"completed\", \"notification\"]\n        types: [0]\n      ) {\n        __typename\n        edges {\n          __typename\n          node {\n            __typename\n            _id\n            minTeam\n            date\n            endDate\n            facts {\n              text\n            }\n            lineups\n            eta\n            liveFeedUrl\n            startDate\n            shortName\n            rank\n            seriesName\n            multiDayRank\n            isFixtureExpandable\n            status\n            type\n            liveScoreCardDeeplink\n            description\n            teams {\n              __typename\n              _id\n              short_name\n              name\n              shortName\n              logo\n            }\n            isNonSquadMatch\n            isFlashMatch\n            lineups_out\n            liveStreamStatus\n            lineups_time_diff\n            metaPage {\n              __typename\n              matchFrontDeeplink {\n                __typename\n                isVersusEnabled\n                isLobbyEnabled\n                mechanism\n                label\n              }\n              screenDeeplink {\n                __typename\n                label\n                isEnabled\n              }\n            }\n            awayTeam {\n              __typename\n              _id\n              name\n              shortName\n              logo\n              short_name\n            }\n            homeTeam {\n              __typename\n              _id\n              name\n              shortName\n              logo\n              short_name\n            }\n          }\n        }\n        totalCount\n        pageInfo {\n          __typename\n          prevPage\n          nextPage\n        }\n      }\n    }\n  }\n}"

        /**
         * The name returned here equals the operation name after the query keyword in
         * QUERY_DOCUMENT, so a rename has to change both.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun `name`(): String = "ShmeUpcomingMatches"
        }
    }

    /**
     * Currency value with amount, display symbol and code. The __typename default applies only to
     * direct construction, since invoke passes along whatever string it read.
     */
    data class CurrentPrizeAmount(
        val __typename: String = "Currency",
        val amount: Double,
        val symbol: String,
        val code: String
    ) {
        /**
         * Writes the fields in the same index order as RESPONSE_FIELDS. Reordering that array
         * without updating these indexes would write values under the wrong response keys.
         */
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ListWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeDouble(RESPONSE_FIELDS[1], amount)
                writer.writeString(RESPONSE_FIELDS[2], symbol)
                writer.writeString(RESPONSE_FIELDS[3], code)
            }
        }

        companion object {
            /**
             * All four fields are flagged non-optional by the false argument, which is what the !!
             * reads in invoke rely on.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                    "__typename", null, false, null), ResponseField.forDouble("amount", "amount", null,
                    false, null), ResponseField.forString("symbol", "symbol", null, false, null),
                    ResponseField.forString("code", "code", null, false, null))

            /**
             * Runs with reader as receiver. Each !! throws NullPointerException if the field is
             * absent or null, so for example a null code aborts the whole parse, not just this
             * object.
             */
            operator fun `invoke`(reader: ResponseReader): CurrentPrizeAmount = reader.run {
                val __typename = `readString`(RESPONSE_FIELDS[0])!!
                val amount = readDouble(RESPONSE_FIELDS[1])!!.toDouble()
                val symbol = `readString`(RESPONSE_FIELDS[2])!!
                val code = `readString`(RESPONSE_FIELDS[3])!!
                CurrentPrizeAmount(__typename, amount, symbol, code)
            }

            /**
             * Adapts invoke to the ResponseFieldMapper interface for callers that take a mapper
             * object rather than a function.
             */
            fun Mapper(): ResponseFieldMapper<CurrentPrizeAmount> = object : ResponseFieldMapper<CurrentPrizeAmount> {
                override fun map(reader: ResponseReader): CurrentPrizeAmount = CurrentPrizeAmount.`invoke`(reader)
            }
        }
    }

    /**
     * One page of match edges plus its paging info; the default __typename is overwritten by the
     * value read in invoke.
     */
    data class CustomMatches(
        val __typename: String = "PaginatedMatches",
        val edges: List<Edge1>,
        val pageInfo: PageInfo1
    ) {
        /**
         * Mirrors invoke: __typename first, then edges as a list whose items each use their own
         * marshaller, then pageInfo as a nested object.
         */
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ListWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The list callback is typed with nullable value and items, hence the ?. calls.
                // Because edges is a non-null list of non-null Edge1, every item ends up written.
                writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
                }
                writer.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller())
            }
        }

        companion object {
            /**
             * Indexes 0 to 2 must stay aligned with both invoke and marshaller; edges and pageInfo
             * are flagged non-optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                    "__typename", null, false, null), ResponseField.forList("edges", "edges", null,
                    false, null), ResponseField.forObject("pageInfo", "pageInfo", null, false, null))

            operator fun `invoke`(reader: ResponseReader): CustomMatches = reader.run {
                val __typename = `readString`(RESPONSE_FIELDS[0])!!
                // Each list item is read as its own Edge1 object. The list itself must be present,
                // or !! throws. A null item throws instead of being filtered out.
                val edges = `readList`<Edge1>(RESPONSE_FIELDS[1]) { reader ->
                    reader.`readObject`<Edge1> { reader -> Edge1(reader) }
                }!!.map { it!! }
                // pageInfo is read as a nested object through PageInfo1's own invoke; a null value
                // throws via !!.
                val pageInfo = `readObject`<PageInfo1>(RESPONSE_FIELDS[2]) { reader -> PageInfo1(reader) }!!
                CustomMatches(__typename, edges, pageInfo)
            }

            fun Mapper(): ResponseFieldMapper<CustomMatches> = object : ResponseFieldMapper<CustomMatches> {
                override fun map(reader: ResponseReader): CustomMatches = CustomMatches.`invoke`(reader)
            }
        }
    }

    /**
     * Root response type and the first type argument of Query; everything else in the result is
     * reached through site.
     */
    data class Data(
        val site: Site
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ListWriter) {
                // Delegates to site's marshaller, so writing recurses down the same tree that
                // reading builds.
                writer.writeObject(RESPONSE_FIELDS[0], site.marshaller())
            }
        }

        companion object {
            /**
             * The argument map marks site's slug argument as kind Variable named slug. It is
             * therefore resolved from the operation's variables instead of being taken as a
             * literal value.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("site","site", mapOf<String, Any?>("slug"
                        to mapOf<String, Any?>("kind" to "Variable", "variableName" to "slug")), false, null))

            operator fun `invoke`(reader: ResponseReader): Data = reader.run {
                // A null site in the response throws here via !!, so Data never holds a missing
                // site.
                val site = `readObject`<Site>(RESPONSE_FIELDS[0]) { reader -> Site(reader) }!!
                Data(site)
            }

            /**
             * Mapper for the root type, wrapping invoke the same way the nested types do.
             */
            fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
                override fun map(reader: ResponseReader): Data = Data.`invoke`(reader)
            }
        }
    }

    /**
     * Contest record with prize, fee, entry and match details. Only isBulkJoinEnabled,
     * isPartnerContest, joinedTeamsCount and maxAllowedTeams are typed nullable, and each of these
     * fields is flagged optional in RESPONSE_FIELDS.
     */
    data class DisplayContest(
        val __typename: String = "Contest",
        val _id: String,
        val isInfiniteEntry: Boolean,
        val currentPrizeDisplayText: String,
        val isBulkJoinEnabled: Boolean?,
        val contestType: String,
        val contestName: String,
        val numberOfWinners: Int,
        val prizeAmount: PrizeAmount,
        val winnerBreakup: List<WinnerBreakup>,
        val currentPrizeAmount: CurrentPrizeAmount,
        val hasJoined: Boolean,
        val contestSize: Int,
        val currentSize: Int,
        val entryFee: EntryFee,
        val id: String,
        val isFreeEntry: Boolean,
        val site: String,
        val contestCategory: ContestCategory,
        val teamName: String,
        val prizeDisplayText: String,
        val behaviour: Behaviour,
        val isPartnerContest: Boolean?,
        val effectiveEntryFee: EffectiveEntryFee,
        val winnerPercent: Int,
        val inviteCode: String,
        val explanation: String,
        val joinedTeamsCount: Int?,
        val maxAllowedTeams: Int?,
        val isMultipleEntry: Boolean,
        val isGuaranteed: Boolean,
        val match: Match
    ) {
        companion object {
            /**
             * The fourth argument of each entry says whether the field may be null.
             * contestCategory and behaviour are declared with forEnum, matching their
             * ContestCategory and Behaviour property types. The position of each entry fixes the
             * index used to read or write that field.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                    "__typename", null, false, null), ResponseField.forString("_id", "_id", null, true,
                    null), ResponseField.forBoolean("isInfiniteEntry", "isInfiniteEntry", null, false,
                    null), ResponseField.forString("currentPrizeDisplayText", "currentPrizeDisplayText",
                    null, false, null), ResponseField.forBoolean("isBulkJoinEnabled",
                    "isBulkJoinEnabled", null, true, null), ResponseField.forString("contestType",
                    "contestType", null, false, null), ResponseField.forString("contestName",
                    "contestName", null, false, null), ResponseField.forInt("numberOfWinners",
                    "numberOfWinners", null, false, null),
                    ResponseField.forObject("prizeAmount", "prizeAmount", null, false, null),
                    ResponseField.forList("winnerBreakup", "winnerBreakup", null, false, null),
                    ResponseField.forObject("currentPrizeAmount", "currentPrizeAmount", null, false,
                    null), ResponseField.forBoolean("hasJoined", "hasJoined", null, false, null),
                    ResponseField.forInt("contestSize", "contestSize", null, false, null),
                    ResponseField.forInt("currentSize", "currentSize", null, false, null), ResponseField.forObject("entryFee",
                    "entryFee", null, false, null), ResponseField.forString("id", "id", null, false,
                    null), ResponseField.forBoolean("isFreeEntry", "isFreeEntry", null, false, null),
                    ResponseField.forString("site", "site", null, false, null), ResponseField.forEnum("contestCategory", "contestCategory", null, false, null),
	                ResponseField.forString("teamName", "teamName", null, false, null),
	                ResponseField.forString("prizeDisplayText", "prizeDisplayText", null, false, null),
                    ResponseField.forEnum("behaviour", "behaviour", null, false, null),
                    ResponseField.forBoolean("isPartnerContest", "isPartnerContest", null, true, null),
                    ResponseField.forObject("effectiveEntryFee", "effectiveEntryFee", null, false,
                    null), ResponseField.forInt("winnerPercent", "winnerPercent", null, false, null),
                    ResponseField.forString("inviteCode", "inviteCode", null, false, null),
                    ResponseField.forString("explanation", "explanation", null, true, null),
                    ResponseField.forInt("joinedTeamsCount", "joinedTeamsCount", null, true, null),
                    ResponseField.forInt("maxAllowedTeams", "maxAllowedTeams", null, true, null), ResponseField.forBoolean("isMultipleEntry", "isMultipleEntry", null, false, null),
                    ResponseField.forBoolean("isGuaranteed", "isGuaranteed", null, false, null), ResponseField.forObject("match",
                    "match", null, false, null))
        }
    }
}
