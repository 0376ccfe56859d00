/*
 * Describes one GraphQL query for a site's not-started and upcoming matches, and maps its JSON
 * response into nested immutable Kotlin data classes. The outer class holds the query variables
 * and exposes them through an Operation.Variables object created with each instance. It also hands
 * the Apollo runtime the minified query text, the operation name and a root mapper. When a
 * response arrives, parse passes the bytes to SimpleOperationResponseParser, which calls
 * responseFieldMapper, so Data reads Site, and Site reads Matches, CustomMatches, SuggestedTours
 * and the filter list; each nested class reads its own fields in RESPONSE_FIELDS order. Each
 * nested class also has a marshaller that writes the same fields back at the same indices, so
 * RESPONSE_FIELDS, invoke and marshaller must always change together. Classes with numeric
 * suffixes mirror the same GraphQL type at a different place in the selection tree, and no branch
 * reads another branch's class.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.Behaviour
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.FilterValues
import com.app.dream11.core.service.graphql.api.type.MatchSection
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import java.io.IOException
import java.util.Date
import okio.Buffer
import okio.BufferedSource
import okio.ByteString


/**
 * Required variables are plain constructor parameters and are always sent. Each Input parameter
 * defaults to Input.absent(), which leaves the variable out entirely so the default declared in
 * QUERY_DOCUMENT applies; for example, filterFetch then falls back to true and showCustomMatches
 * to false. An Input that is defined but holds null is different: it is sent as an explicit null.
 * pageCount feeds the page argument of matches, while page feeds customMatches, and both sections
 * share excludedTourIdsForPromotionalTourMatches. Data-class equality covers only these
 * constructor values.
 */
data class ShmeUpcomingMatchesQuery(
        val slug: String,
        val wlsId: Int,
        val pageCount: Int,
        val excludedTourIdsForPromotionalTourMatches: Input<List<Int?>> = Input.absent(),
        val filterValues: Input<List<FilterValues>?> = Input.absent(),
        val filterFetch: Input<Boolean?> = Input.absent(),
        val personalizedVariant: Input<String?> = Input.absent(),
        val matchSection: MatchSection,
        val page: Int,
        val showCustomMatches: Input<Boolean?> = Input.absent(),
        val shouldShowMarqueePlayers: Input<Boolean?> = Input.absent(),
        val pageSize: Input<Int?> = Input.absent(),
        val excludedTourIdsForSuggestedTourMatches: Input<List<Int?>> = Input.absent(),
        val shouldShowSuggestedTours: Input<Boolean?> = Input.absent()
) : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {

    /**
     * Values shared by every instance: the fixed operation id, the query text and the operation
     * name.
     */
    companion object {

        /**
         * Fixed identifier for this operation. operationId() returns the same literal separately,
         * so if one changes the other must be kept identical.
         */
        const val OPERATION_ID: String = "46d5b251a562206089936b68b60be7c4fa9016402a3b89ca56bdd9336bf3618a"


        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query ShmeUpcomingMatches(${'$'}slug: String!, ${'$'}wlsId: Int!, ${'$'}pageCount: Int!, ${'$'}excludedTourIdsForPromotionalTourMatches: [Int!], ${'$'}filterValues: [FilterValues!] = null, ${'$'}filterFetch: Boolean = true, ${'$'}personalizedVariant: String = null, ${'$'}matchSection: MatchSection!, ${'$'}page: Int!, ${'$'}showCustomMatches: Boolean = false, ${'$'}shouldShowMarqueePlayers: Boolean = false, ${'$'}pageSize: Int = null, ${'$'}excludedTourIdsForSuggestedTourMatches: [Int!], ${'$'}shouldShowSuggestedTours: Boolean = false) {\n" +
                        "  site(slug: ${'$'}slug) {\n" +
                        "    __typename\n" +
                        "    slug\n" +
                        "    name\n" +
                        "    filter(wlsId: ${'$'}wlsId) @include(if: ${'$'}filterFetch) {\n" +
                        "      __typename\n" +
                        "      id\n" +
                        "      name\n" +
                        "      hasOptions\n" +
                        "      filterOptions {\n" +
                        "        __typename\n" +
                        "        id\n" +
                        "        name\n" +
                        "      }\n" +
                        "    }\n" +
                        "    matches: matches(excludeTourIds: ${'$'}excludedTourIdsForPromotionalTourMatches, page: ${'$'}pageCount, statuses: [NOT_STARTED, UP_COMING], filters: ${'$'}filterValues, personalizedVariant: ${'$'}personalizedVariant, pageSize: ${'$'}pageSize) {\n" +
                        "      __typename\n" +
                        "      edges {\n" +
                        "        __typename\n" +
                        "        marqueePlayers @include(if: ${'$'}shouldShowMarqueePlayers) {\n" +
                        "          __typename\n" +
                        "          players {\n" +
                        "            __typename\n" +
                        "            name\n" +
                        "            nameInitial\n" +
                        "            image\n" +
                        "          }\n" +
                        "          tooltipText\n" +
                        "        }\n" +
                        "        id\n" +
                        "        name\n" +
                        "        startTime\n" +
                        "        matchDetail\n" +
                        "        contestSummary {\n" +
                        "          __typename\n" +
                        "          tag\n" +
                        "          amountInWords\n" +
                        "        }\n" +
                        "        status\n" +
                        "        lineupStatus\n" +
                        "        isFantasyLiveMatchAvailable\n" +
                        "        matchHighlight {\n" +
                        "          __typename\n" +
                        "          text\n" +
                        "          color\n" +
                        "        }\n" +
                        "        squads {\n" +
                        "          __typename\n" +
                        "          squadColorPalette\n" +
                        "          id\n" +
                        "          name\n" +
                        "          shortName\n" +
                        "          flag {\n" +
                        "            __typename\n" +
                        "            src\n" +
                        "          }\n" +
                        "          flagWithName {\n" +
                        "            __typename\n" +
                        "            src\n" +
                        "          }\n" +
                        "          fullName\n" +
                        "        }\n" +
                        "        tour {\n" +
                        "          __typename\n" +
                        "          id\n" +
                        "          name\n" +
                        "          slug\n" +
                        "        }\n" +
                        "        liveBroadcast {\n" +
                        "          __typename\n" +
                        "          artwork {\n" +
                        "            __typename\n" +
                        "            src\n" +
                        "          }\n" +
                        "        }\n" +
                        "        isNotificationSubscribed\n" +
                        "        notificationSubscriptions {\n" +
                        "          __typename\n" +
                        "          name\n" +
                        "          notificationSubscriptionOptions {\n" +
                        "            __typename\n" +
                        "            id\n" +
                        "            type\n" +
                        "            name\n" +
                        "            isSelected\n" +
                        "          }\n" +
                        "        }\n" +
                        "      }\n" +
                        "      pageInfo {\n" +
                        "        __typename\n" +
                        "        nextPage\n" +
                        "      }\n" +
                        "    }\n" +
                        "    customMatches(excludeTourIds: ${'$'}excludedTourIdsForPromotionalTourMatches, matchSection: ${'$'}matchSection, page: ${'$'}page) @include(if: ${'$'}showCustomMatches) {\n" +
                        "      __typename\n" +
                        "      edges {\n" +
                        "        __typename\n" +
                        "        id\n" +
                        "        name\n" +
                        "        startTime\n" +
                        "        matchDetail\n" +
                        "        contestSummary {\n" +
                        "          __typename\n" +
                        "          tag\n" +
                        "          amountInWords\n" +
                        "        }\n" +
                        "        status\n" +
                        "        lineupStatus\n" +
                        "        isFantasyLiveMatchAvailable\n" +
                        "        matchHighlight {\n" +
                        "          __typename\n" +
                        "          text\n" +
                        "          color\n" +
                        "        }\n" +
                        "        squads {\n" +
                        "          __typename\n" +
                        "          squadColorPalette\n" +
                        "          id\n" +
                        "          name\n" +
                        "          shortName\n" +
                        "          flag {\n" +
                        "            __typename\n" +
                        "            src\n" +
                        "          }\n" +
                        "          flagWithName {\n" +
                        "            __typename\n" +
                        "            src\n" +
                        "          }\n" +
                        "          fullName\n" +
                        "        }\n" +
                        "        tour {\n" +
                        "          __typename\n" +
                        "          id\n" +
                        "          name\n" +
                        "          slug\n" +
                        "        }\n" +
                        "        liveBroadcast {\n" +
                        "          __typename\n" +
                        "          artwork {\n" +
                        "            __typename\n" +
                        "            src\n" +
                        "          }\n" +
                        "        }\n" +
                        "        isNotificationSubscribed\n" +
                        "        notificationSubscriptions {\n" +
                        "          __typename\n" +
                        "          name\n" +
                        "          notificationSubscriptionOptions {\n" +
                        "            __typename\n" +
                        "            id\n" +
                        "            type\n" +
                        "            name\n" +
                        "            isSelected\n" +
                        "          }\n" +
                        "        }\n" +
                        "        foryouContests {\n" +
                        "          __typename\n" +
                        "          id\n" +
                        "          name\n" +
                        "          description\n" +
                        "          totalContestCount\n" +
                        "          displayContestCount\n" +
                        "          displayContests {\n" +
                        "            __typename\n" +
                        "            _id\n" +
                        "            isInfiniteEntry\n" +
                        "            currentPrizeDisplayText\n" +
                        "            isBulkJoinEnabled\n" +
                        "            contestType\n" +
                        "            contestName\n" +
                        "            numberOfWinners\n" +
                        "            prizeAmount {\n" +
                        "              __typename\n" +
                        "              amount\n" +
                        "              code\n" +
                        "              symbol\n" +
                        "            }\n" +
                        "            winnerBreakup {\n" +
                        "              __typename\n" +
                        "              amount {\n" +
                        "                __typename\n" +
                        "                amount\n" +
                        "                code\n" +
                        "                symbol\n" +
                        "              }\n" +
                        "              endRank\n" +
                        "              prizeDisplayText\n" +
                        "              startRank\n" +
                        "              winnerPercent\n" +
                        "            }\n" +
                        "            currentPrizeAmount {\n" +
                        "              __typename\n" +
                        "              amount\n" +
                        "              symbol\n" +
                        "              code\n" +
                        "            }\n" +
                        "            hasJoined\n" +
                        "            contestSize\n" +
                        "            currentSize\n" +
                        "            entryFee {\n" +
                        "              __typename\n" +
                        "              amount\n" +
                        "              code\n" +
                        "              symbol\n" +
                        "            }\n" +
                        "            id\n" +
                        "            isFreeEntry\n" +
                        "            site\n" +
                        "            contestCategory\n" +
                        "            teamName\n" +
                        "            prizeDisplayText\n" +
                        "            behaviour\n" +
                        "            isPartnerContest\n" +
                        "            effectiveEntryFee {\n" +
                        "              __typename\n" +
                        "              amount\n" +
                        "              code\n" +
                        "              symbol\n" +
                        "            }\n" +
                        "            winnerPercent\n" +
                        "            inviteCode\n" +
                        "            explanation\n" +
                        "            joinedTeamsCount\n" +
                        "            maxAllowedTeams\n" +
                        "            isMultipleEntry\n" +
                        "            isGuaranteed\n" +
                        "            match {\n" +
                        "              __typename\n" +
                        "              id\n" +
                        "              status\n" +
                        "              name\n" +
                        "              startTime\n" +
                        "              isFantasyLiveMatchAvailable\n" +
                        "              isFantasyCommentaryAvailable\n" +
                        "            }\n" +
                        "          }\n" +
                        "        }\n" +
                        "      }\n" +
                        "      pageInfo {\n" +
                        "        __typename\n" +
                        "        nextPage\n" +
                        "      }\n" +
                        "    }\n" +
                        "    suggestedTours(excludedTourIdsForSuggestedTourMatches: ${'$'}excludedTourIdsForSuggestedTourMatches, statuses: [NOT_STARTED, UP_COMING], wlsId: ${'$'}wlsId) @include(if: ${'$'}shouldShowSuggestedTours) {\n" +
                        "      __typename\n" +
                        "      tours {\n" +
                        "        __typename\n" +
                        "        tourInfo {\n" +
                        "          __typename\n" +
                        "          id\n" +
                        "          name\n" +
                        "          slug\n" +
                        "          tourTag {\n" +
                        "            __typename\n" +
                        "            tag\n" +
                        "            icon\n" +
                        "          }\n" +
                        "        }\n" +
                        "        matches {\n" +
                        "          __typename\n" +
                        "          id\n" +
                        "          name\n" +
                        "          startTime\n" +
                        "          matchDetail\n" +
                        "          contestSummary {\n" +
                        "            __typename\n" +
                        "            tag\n" +
                        "            amountInWords\n" +
                        "          }\n" +
                        "          status\n" +
                        "          lineupStatus\n" +
                        "          isFantasyLiveMatchAvailable\n" +
                        "          matchHighlight {\n" +
                        "            __typename\n" +
                        "            text\n" +
                        "            color\n" +
                        "          }\n" +
                        "          squads {\n" +
                        "            __typename\n" +
                        "            squadColorPalette\n" +
                        "            id\n" +
                        "            name\n" +
                        "            shortName\n" +
                        "            flag {\n" +
                        "              __typename\n" +
                        "              src\n" +
                        "            }\n" +
                        "            flagWithName {\n" +
                        "              __typename\n" +
                        "              src\n" +
                        "            }\n" +
                        "            fullName\n" +
                        "          }\n" +
                        "          tour {\n" +
                        "            __typename\n" +
                        "            id\n" +
                        "            name\n" +
                        "            slug\n" +
                        "          }\n" +
                        "          liveBroadcast {\n" +
                        "            __typename\n" +
                        "            artwork {\n" +
                        "              __typename\n" +
                        "              src\n" +
                        "            }\n" +
                        "          }\n" +
                        "          isNotificationSubscribed\n" +
                        "          notificationSubscriptions {\n" +
                        "            __typename\n" +
                        "            name\n" +
                        "            notificationSubscriptionOptions {\n" +
                        "              __typename\n" +
                        "              id\n" +
                        "              type\n" +
                        "              name\n" +
                        "              isSelected\n" +
                        "            }\n" +
                        "          }\n" +
                        "        }\n" +
                        "      }\n" +
                        "    }\n" +
                        "  }\n" +
                        "}"
        )


        /**
         * Returned by name(). The string equals the operation name declared at the start of
         * QUERY_DOCUMENT, and both must stay identical when the query is renamed.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "ShmeUpcomingMatches"
        }
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Returns the variables in a LinkedHashMap, so iteration follows insertion order, which
        // here is the constructor's declaration order. The five required variables are always
        // present. Each Input is added only when defined, so a query built with only the required
        // values yields exactly slug, wlsId, pageCount, matchSection and page. matchSection is
        // stored as the enum object itself, while marshaller writes its rawValue string.
        override fun valueMap(): Map<String, Any?> {
            val result: LinkedHashMap<String, Any?> = LinkedHashMap<String, Any?>()
            result["slug"] = slug
            result["wlsId"] = wlsId
            result["pageCount"] = pageCount
            // defined is true even when the Input carries null; in that case the key maps to null
            // rather than being missing. The same rule holds for every optional variable below.
            if (excludedTourIdsForPromotionalTourMatches.defined) {
                result["excludedTourIdsForPromotionalTourMatches"] = excludedTourIdsForPromotionalTourMatches.value
            }
            if (filterValues.defined) {
                result["filterValues"] = filterValues.value
            }
            if (filterFetch.defined) {
                result["filterFetch"] = filterFetch.value
            }
            if (personalizedVariant.defined) {
                result["personalizedVariant"] = personalizedVariant.value
            }
            result["matchSection"] = matchSection
            result["page"] = page
            if (showCustomMatches.defined) {
                result["showCustomMatches"] = showCustomMatches.value
            }
            if (shouldShowMarqueePlayers.defined) {
                result["shouldShowMarqueePlayers"] = shouldShowMarqueePlayers.value
            }
            if (pageSize.defined) {
                result["pageSize"] = pageSize.value
            }
            if (excludedTourIdsForSuggestedTourMatches.defined) {
                result["excludedTourIdsForSuggestedTourMatches"] = excludedTourIdsForSuggestedTourMatches.value
            }
            if (shouldShowSuggestedTours.defined) {
                result["shouldShowSuggestedTours"] = shouldShowSuggestedTours.value
            }
            return result
        }

        // Writes the same variables as valueMap, in the same order and under the same defined
        // checks, into the variables object of the request body. Lists go through
        // InputFieldWriter.ListWriter and the enum is written as its rawValue string. Adding a
        // variable means updating valueMap, this marshaller and the declarations in QUERY_DOCUMENT
        // together.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeString("slug", slug)
            writer.writeInt("wlsId", wlsId)
            writer.writeInt("pageCount", pageCount)
            // value?.let turns a defined-but-null list into a null ListWriter, so an explicit null
            // is written. A non-null list writes each entry in order; the element type is Int?, so
            // a null entry is passed to writeInt as null.
            if (excludedTourIdsForPromotionalTourMatches.defined) {
                writer.writeList("excludedTourIdsForPromotionalTourMatches",
                        excludedTourIdsForPromotionalTourMatches.value?.let { tourIds ->
                            InputFieldWriter.ListWriter { listItemWriter ->
                                tourIds.forEach { tourId -> listItemWriter.writeInt(tourId) }
                            }
                        })
            }
            // Each FilterValues element writes itself through its own marshaller as a nested input
            // object. A defined-but-null list is again written as an explicit null.
            if (filterValues.defined) {
                writer.writeList("filterValues", filterValues.value?.let { filters ->
                    InputFieldWriter.ListWriter { listItemWriter ->
                        filters.forEach { filter -> listItemWriter.writeObject(filter.marshaller()) }
                    }
                })
            }
            // A defined Boolean Input is written as held, so a defined null reaches the request as
            // null instead of being omitted.
            if (filterFetch.defined) {
                writer.writeBoolean("filterFetch", filterFetch.value)
            }
            if (personalizedVariant.defined) {
                writer.writeString("personalizedVariant", personalizedVariant.value)
            }
            // matchSection is required, so its rawValue is written unconditionally. It is the only
            // enum among the variables.
            writer.writeString("matchSection", matchSection.rawValue)
            writer.writeInt("page", page)
            if (showCustomMatches.defined) {
                writer.writeBoolean("showCustomMatches", showCustomMatches.value)
            }
            if (shouldShowMarqueePlayers.defined) {
                writer.writeBoolean("shouldShowMarqueePlayers", shouldShowMarqueePlayers.value)
            }
            if (pageSize.defined) {
                writer.writeInt("pageSize", pageSize.value)
            }
            // Written the same way as the promotional list, but in QUERY_DOCUMENT it feeds only
            // the suggestedTours field.
            if (excludedTourIdsForSuggestedTourMatches.defined) {
                writer.writeList("excludedTourIdsForSuggestedTourMatches",
                        excludedTourIdsForSuggestedTourMatches.value?.let { tourIds ->
                            InputFieldWriter.ListWriter { listItemWriter ->
                                tourIds.forEach { tourId -> listItemWriter.writeInt(tourId) }
                            }
                        })
            }
            if (shouldShowSuggestedTours.defined) {
                writer.writeBoolean("shouldShowSuggestedTours", shouldShowSuggestedTours.value)
            }
        }
    }

    /**
     * Returns the full minified text on every call. composeRequestBody includes it in the body
     * whenever withQueryDocument is true.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Returns the single Variables object built with this instance, so repeated calls see the same
     * values.
     */
    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Entry point for reading a response. The runtime passes a reader for the data object, and
     * Data's invoke builds the whole tree from Site downward. Any !! failure deeper in the tree
     * propagates out of this mapper.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        Data(it)
    }

    /**
     * Every parse overload ends here. SimpleOperationResponseParser reads the JSON from source,
     * uses this query's responseFieldMapper for the data part, and converts custom scalars such as
     * the startTime dates through scalarTypeAdapters. It may throw IOException, as declared.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in an okio Buffer, which is a BufferedSource, so the overload above can read
     * them.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT. Callers that registered their own adapters for custom
     * scalars such as the Date fields need the overload that takes scalarTypeAdapters.
     */
    @Throws(IOException::class)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Same default adapters as the BufferedSource overload, reached through the ByteString path.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Builds the request body with the full query text and with automatic persisted queries turned
     * off. The given adapters are used for any custom scalars in the variables.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(
                    operation = this,
                    autoPersistQueries = false,
                    withQueryDocument = true,
                    scalarTypeAdapters = scalarTypeAdapters)

    /**
     * Same as the overload above, with ScalarTypeAdapters.DEFAULT in place of caller-supplied
     * adapters.
     */
    override fun composeRequestBody(): ByteString =
            OperationRequestBodyComposer.compose(
                    operation = this,
                    autoPersistQueries = false,
                    withQueryDocument = true,
                    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT)

    /**
     * Passes autoPersistQueries and withQueryDocument straight to OperationRequestBodyComposer.
     * The two other overloads fix them to false and true.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters)


  /**
   * Returns the same literal as OPERATION_ID. The two must stay equal if the identifier changes.
   */
  public override fun operationId(): String =
      "46d5b251a562206089936b68b60be7c4fa9016402a3b89ca56bdd9336bf3618a"

  /**
   * Data is both the raw data type and the wrapped type of this Query, so the parsed value is
   * returned unchanged, including null.
   */
  public override fun wrapData(data: Data?): Data? = data

  /**
   * Money value inside one WinnerBreakup row; in this query it is read by WinnerBreakup.invoke.
   * All four fields are required, so a missing or null value makes invoke throw
   * NullPointerException through !!. Its field order (amount, code, symbol) differs from
   * CurrentPrizeAmount, so positional construction must follow this class's own order.
   */
  public data class Amount(
    public val __typename: String = "Currency",
    public val amount: Double,
    public val code: String,
    public val symbol: String
  ) {

    /**
     * Writes __typename, amount, code and symbol at the same indices invoke reads them from, so
     * output written here can be read back by invoke. The labelled this refers to the Amount
     * instance, not the anonymous marshaller.
     */
    public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@Amount.__typename)
        writer.writeDouble(RESPONSE_FIELDS[1], this@Amount.amount)
        writer.writeString(RESPONSE_FIELDS[2], this@Amount.code)
        writer.writeString(RESPONSE_FIELDS[3], this@Amount.symbol)
      }
    }


    public companion object {

      /**
       * Each entry gives response name, field name, arguments, optional flag and conditions in
       * that order. An entry's index is the contract between invoke and marshaller, so inserting a
       * field means renumbering both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null),
          ResponseField.forString("code", "code", null, false, null),
          ResponseField.forString("symbol", "symbol", null, false, null)
      )


      /**
       * Reads the fields in array order. readDouble returns Double?, and !! turns a JSON null into
       * a NullPointerException instead of a default value.
       */
      public operator fun invoke(reader: ResponseReader): Amount {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val amount = reader.readDouble(RESPONSE_FIELDS[1])!!
        val code = reader.readString(RESPONSE_FIELDS[2])!!
        val symbol = reader.readString(RESPONSE_FIELDS[3])!!
        return Amount(__typename, amount, code, symbol)
      }


      /**
       * Adapter for APIs that take a ResponseFieldMapper; it only delegates to invoke.
       */
      public fun Mapper(): ResponseFieldMapper<Amount> = ResponseFieldMapper.invoke { reader ->
        Amount(reader)
      }
    }
  }

  /**
   * Artwork entry of the LiveBroadcast on a matches edge. Artwork1 and Artwork2 have the same
   * shape for the customMatches and suggestedTours branches, and each branch reads only its own
   * class.
   */
  public data class Artwork(
    public val __typename: String = "Artwork",
    public val src: String
  ) {

    public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@Artwork.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Artwork.src)
      }
    }


    public companion object {

      /**
       * Both fields are non-optional, so every artwork item must carry a src.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )


      /**
       * Throws NullPointerException if __typename or src is missing, and the exception propagates
       * through LiveBroadcast to the edge being read.
       */
      public operator fun invoke(reader: ResponseReader): Artwork {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Artwork(__typename, src)
      }


      public fun Mapper(): ResponseFieldMapper<Artwork> = ResponseFieldMapper.invoke { reader ->
        Artwork(reader)
      }
    }
  }

  /**
   * Artwork item for LiveBroadcast1, which is the live broadcast of a custom-match edge (Edge1).
   */
  public data class Artwork1(
    public val __typename: String = "Artwork",
    public val src: String
  ) {

    public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@Artwork1.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Artwork1.src)
      }
    }


    public companion object {

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )


      /**
       * Same reading rule as Artwork: both strings must be present.
       */
      public operator fun invoke(reader: ResponseReader): Artwork1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Artwork1(__typename, src)
      }


      public fun Mapper(): ResponseFieldMapper<Artwork1> = ResponseFieldMapper.invoke { reader ->
        Artwork1(reader)
      }
    }
  }

    /**
     * Contest summary of a matches edge (Edge). It is optional as a whole on the edge, but when
     * present both tag and amountInWords must be non-null.
     */
    data class ContestSummary(
        val __typename: String = "ContestSummary",
        val tag: String,
        val amountInWords: String
    ) {

        /**
         * ResponseFieldMarshaller.invoke wraps the lambda as the marshal implementation. The
         * fields are written at the indices invoke reads from.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], tag)
            writer.writeString(RESPONSE_FIELDS[2], amountInWords)
        }


        companion object {

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null), 
            ResponseField.forString("tag", "tag", null, false, null), 
            ResponseField.forString("amountInWords", "amountInWords", null, false, null))

            /**
             * Each read is !!-checked before construction, so a summary object with a null tag
             * fails here rather than producing a partial value.
             */
            operator fun invoke(reader: ResponseReader): ContestSummary {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val tag = reader.readString(RESPONSE_FIELDS[1])!!
                val amountInWords = reader.readString(RESPONSE_FIELDS[2])!!
                return ContestSummary(
                    __typename = __typename,
                    tag = tag,
                    amountInWords = amountInWords
                )
            }


            /**
             * Calls ContestSummary.invoke explicitly; this is equivalent to
             * ContestSummary(reader).
             */
            fun Mapper(): ResponseFieldMapper<ContestSummary> = ResponseFieldMapper.invoke { reader ->
                ContestSummary.invoke(reader)
            }
        }
    }

    /**
     * Artwork item of LiveBroadcast2, the live broadcast of a suggested-tour match (Match1).
     */
    data class Artwork2(
        val __typename: String = "Artwork",
        val src: String
    ) {

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], src)
        }


        companion object {

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null), 
            ResponseField.forString("src", "src", null, false, null))

            /**
             * src is required; a null value throws through !! before the object is built.
             */
            operator fun invoke(reader: ResponseReader): Artwork2 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val src = reader.readString(RESPONSE_FIELDS[1])!!
                return Artwork2(
                    __typename = __typename,
                    src = src
                )
            }


            fun Mapper(): ResponseFieldMapper<Artwork2> = ResponseFieldMapper.invoke { reader ->
                Artwork2.invoke(reader)
            }
        }
    }

    /**
     * Same shape as ContestSummary, used by Edge1 under customMatches. The two classes are kept
     * apart, so a change to one branch's selection must be mirrored here separately.
     */
    data class ContestSummary1(
        val __typename: String = "ContestSummary",
        val tag: String,
        val amountInWords: String
    ) {

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], tag)
            writer.writeString(RESPONSE_FIELDS[2], amountInWords)
        }


        companion object {

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null), 
            ResponseField.forString("tag", "tag", null, false, null), 
            ResponseField.forString("amountInWords", "amountInWords", null, false, null))

            /**
             * Same rule as ContestSummary: both strings must be present once the object exists.
             */
            operator fun invoke(reader: ResponseReader): ContestSummary1 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val tag = reader.readString(RESPONSE_FIELDS[1])!!
                val amountInWords = reader.readString(RESPONSE_FIELDS[2])!!
                return ContestSummary1(
                    __typename = __typename,
                    tag = tag,
                    amountInWords = amountInWords
                )
            }


            fun Mapper(): ResponseFieldMapper<ContestSummary1> = ResponseFieldMapper.invoke { reader ->
                ContestSummary1.invoke(reader)
            }
        }
    }

    /**
     * Same shape again, used by Match1 under suggestedTours.
     */
    data class ContestSummary2(
        val __typename: String = "ContestSummary",
        val tag: String,
        val amountInWords: String
    ) {

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], tag)
            writer.writeString(RESPONSE_FIELDS[2], amountInWords)
        }


        companion object {

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null), 
            ResponseField.forString("tag", "tag", null, false, null), 
            ResponseField.forString("amountInWords", "amountInWords", null, false, null))

            /**
             * All three fields are required and read in index order 0 to 2.
             */
            operator fun invoke(reader: ResponseReader): ContestSummary2 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val tag = reader.readString(RESPONSE_FIELDS[1])!!
                val amountInWords = reader.readString(RESPONSE_FIELDS[2])!!
                return ContestSummary2(
                    __typename = __typename,
                    tag = tag,
                    amountInWords = amountInWords
                )
            }


            fun Mapper(): ResponseFieldMapper<ContestSummary2> = ResponseFieldMapper.invoke { reader ->
                ContestSummary2.invoke(reader)
            }
        }
    }

    /**
     * Current prize of a DisplayContest; it may be null on its parent. Unlike the other currency
     * classes, its fields run amount, symbol, code, following the order selected in
     * QUERY_DOCUMENT. The constructor, invoke and marshaller all use that order, so positional
     * construction must pass symbol before code.
     */
    data class CurrentPrizeAmount(
        val __typename: String = "Currency",
        val amount: Double,
        val symbol: String,
        val code: String
    ) {

        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeDouble(RESPONSE_FIELDS[1], amount)
                writer.writeString(RESPONSE_FIELDS[2], symbol)
                writer.writeString(RESPONSE_FIELDS[3], code)
            }
        }


        companion object {

            /**
             * Index 2 is symbol and index 3 is code here. Swapping them would need matching
             * changes in invoke, marshaller and the constructor.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                    "__typename", null, false, null), ResponseField.forDouble("amount", "amount", null,
                    false, null), ResponseField.forString("symbol", "symbol", null, false, null),
                    ResponseField.forString("code", "code", null, false, null))


            operator fun `invoke`(reader: ResponseReader): CurrentPrizeAmount = reader.run {
                val __typename = `readString`(RESPONSE_FIELDS[0])!!
                val amount = readDouble(RESPONSE_FIELDS[1])!!.toDouble()
                val symbol = `readString`(RESPONSE_FIELDS[2])!!
                val code = `readString`(RESPONSE_FIELDS[3])!!
                CurrentPrizeAmount(__typename, amount, symbol, code)
            }


            /**
             * Object form of the mapper; it delegates to the companion invoke.
             */
            fun Mapper(): ResponseFieldMapper<CurrentPrizeAmount> = object : ResponseFieldMapper<CurrentPrizeAmount> {
                override fun map(reader: ResponseReader): CurrentPrizeAmount = CurrentPrizeAmount.`invoke`(reader)
            }
        }
    }

    /**
     * Paginated custom-match section, present on Site only when showCustomMatches is true. It
     * pairs the Edge1 list with its own PageInfo1, independent of the pagination of matches, which
     * uses pageCount rather than page.
     */
    data class CustomMatches(
        val __typename: String = "PaginatedMatches",
        val edges: List<Edge1>,
        val pageInfo: PageInfo1
    ) {

        /**
         * writeList hands the list and an item writer to the lambda, and each edge goes out as a
         * nested object. The ?. calls pass null through if the list or an element is null.
         */
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
                }
                writer.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller())
            }
        }


        companion object {

            /**
             * edges and pageInfo are both required, so a custom-match section that is present must
             * carry both.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                    "__typename", null, false, null), ResponseField.forList("edges", "edges", null,
                    false, null), ResponseField.forObject("pageInfo", "pageInfo", null, false, null))


            /**
             * The inner lambda reads each list element as an Edge1 object. The list itself is
             * !!-checked, and map then checks every element, so a null edge throws
             * NullPointerException during construction.
             */
            operator fun `invoke`(reader: ResponseReader): CustomMatches = reader.run {
                val __typename = `readString`(RESPONSE_FIELDS[0])!!
                val edges = `readList`<Edge1>(RESPONSE_FIELDS[1]) { reader ->
                    reader.`readObject`<Edge1> { reader -> Edge1(reader) }
                }!!
                val pageInfo = `readObject`<PageInfo1>(RESPONSE_FIELDS[2]) { reader -> PageInfo1(reader) }!!
                CustomMatches(__typename, edges.map { it!! }, pageInfo)
            }


            fun Mapper(): ResponseFieldMapper<CustomMatches> = object : ResponseFieldMapper<CustomMatches> {
                override fun map(reader: ResponseReader): CustomMatches = CustomMatches.`invoke`(reader)
            }
        }
    }

    /**
     * Root of the parsed response. site is required, so a response whose site is null fails with
     * NullPointerException in invoke, and no partial Data is returned.
     */
    data class Data(
        val site: Site
    ) : Operation.Data {

        /**
         * Writes site through Site.marshaller, which recurses down the whole tree.
         */
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeObject(RESPONSE_FIELDS[0], site.marshaller())
            }
        }


        companion object {

            /**
             * The argument map says that site's slug argument comes from the operation variable
             * slug rather than a literal value. The library resolves that reference against the
             * variables map when it needs the actual argument.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("site","site", mapOf<String, Any?>("slug"
                        to mapOf<String, Any?>("kind" to "Variable", "variableName" to "slug")), false, null))


            /**
             * Reads the single site object; !! rejects a null site before Data is built.
             */
            operator fun `invoke`(reader: ResponseReader): Data = reader.run {
                val site = `readObject`<Site>(RESPONSE_FIELDS[0]) { reader -> Site(reader) }!!
                Data(site)
            }


            fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
                override fun map(reader: ResponseReader): Data = Data.`invoke`(reader)
            }
        }
    }

  /**
   * One contest inside the ForyouContests section of a custom-match edge. Nullable properties
   * mirror optional response fields. Non-null ones are read with !!, so any of them missing makes
   * invoke throw, and the exception propagates out of every enclosing invoke. Enum properties keep
   * the converted values, while marshaller writes them back as rawValue strings.
   */
  data class DisplayContest(
    public val __typename: String = "Contest",
    public val _id: String?,
    public val isInfiniteEntry: Boolean,
    public val currentPrizeDisplayText: String?,
    public val isBulkJoinEnabled: Boolean?,
    public val contestType: String,
    public val contestName: String?,
    public val numberOfWinners: Int,
    public val prizeAmount: PrizeAmount,
    public val winnerBreakup: List<WinnerBreakup>?,
    public val currentPrizeAmount: CurrentPrizeAmount?,
    public val hasJoined: Boolean,
    public val contestSize: Int,
    public val currentSize: Int,
    public val entryFee: EntryFee,
    public val id: String?,
    public val isFreeEntry: Boolean,
    public val site: String,
    public val contestCategory: ContestCategory,
    public val teamName: String?,
    public val prizeDisplayText: String?,
    public val behaviour: Behaviour?,
    public val isPartnerContest: Boolean?,
    public val effectiveEntryFee: EffectiveEntryFee?,
    public val winnerPercent: Int,
    public val inviteCode: String,
    public val explanation: String?,
    public val joinedTeamsCount: Int?,
    public val maxAllowedTeams: Int?,
    public val isMultipleEntry: Boolean,
    public val isGuaranteed: Boolean,
    public val match: Match
  ) {

        companion object {

            /**
             * 32 entries, indices 0 to 31, in the same order as the constructor parameters. invoke
             * relies on that order because it builds DisplayContest positionally.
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

            /**
             * Arguments are positional, so argument k is read from RESPONSE_FIELDS[k] and lands in
             * the k-th constructor parameter. For example, index 18 is contestCategory, which must
             * be present and goes through ContestCategory.safeValueOf, while index 21, behaviour,
             * may be null and is only converted when present.
             */
            operator fun invoke(reader: ResponseReader): DisplayContest = reader.run {
                DisplayContest(
                    readString(RESPONSE_FIELDS[0])!!,
                    readString(RESPONSE_FIELDS[1]),
                    readBoolean(RESPONSE_FIELDS[2])!!,
                    readString(RESPONSE_FIELDS[3]),
                    readBoolean(RESPONSE_FIELDS[4]),
                    readString(RESPONSE_FIELDS[5])!!,
                    readString(RESPONSE_FIELDS[6]),
                    readInt(RESPONSE_FIELDS[7])!!,
                    readObject<PrizeAmount>(RESPONSE_FIELDS[8]) { reader -> PrizeAmount(reader) }!!,
                    readList<WinnerBreakup>(RESPONSE_FIELDS[9]) {
                        // The winnerBreakup list itself may be absent and becomes null, but each
                        // element that is present must be non-null or the map that follows throws.
                        reader ->
                        reader.readObject<WinnerBreakup> { reader -> WinnerBreakup(reader) }
                    }?.map { it!! },
                    readObject<CurrentPrizeAmount>(RESPONSE_FIELDS[10]) { reader -> CurrentPrizeAmount(reader) },
                    readBoolean(RESPONSE_FIELDS[11])!!,
                    readInt(RESPONSE_FIELDS[12])!!,
                    readInt(RESPONSE_FIELDS[13])!!,
                    readObject<EntryFee>(RESPONSE_FIELDS[14]) { reader -> EntryFee(reader) }!!,
                    readString(RESPONSE_FIELDS[15]),
                    readBoolean(RESPONSE_FIELDS[16])!!,
                    readString(RESPONSE_FIELDS[17])!!,
                    ContestCategory.safeValueOf(readString(RESPONSE_FIELDS[18])!!),
                    readString(RESPONSE_FIELDS[19]),
                    readString(RESPONSE_FIELDS[20]),
                    readString(RESPONSE_FIELDS[21])?.let { Behaviour.safeValueOf(it) },
                    readBoolean(RESPONSE_FIELDS[22]),
                    readObject<EffectiveEntryFee>(RESPONSE_FIELDS[23]) { reader -> EffectiveEntryFee(reader) },
                    readInt(RESPONSE_FIELDS[24])!!,
                    readString(RESPONSE_FIELDS[25])!!,
                    readString(RESPONSE_FIELDS[26]),
                    readInt(RESPONSE_FIELDS[27]),
                    readInt(RESPONSE_FIELDS[28]),
                    readBoolean(RESPONSE_FIELDS[29])!!,
                    readBoolean(RESPONSE_FIELDS[30])!!,
                    readObject<Match>(RESPONSE_FIELDS[31]) { reader -> Match(reader) }!!
                )
            }


            /**
             * invoke here resolves to the companion's invoke(reader), so this mapper builds the
             * same object.
             */
            fun Mapper(): ResponseFieldMapper<DisplayContest> = ResponseFieldMapper.invoke {
                invoke(it)
            }
        }

    /**
     * Writes all 32 fields back in index order. Enums go out as rawValue strings, nullable nested
     * objects pass a null marshaller, and optional scalars pass null straight to the writer.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Entry 1 is built with forString, so _id is written as a plain string.
      writer.writeString(RESPONSE_FIELDS[1], _id)
      writer.writeBoolean(RESPONSE_FIELDS[2], isInfiniteEntry)
      writer.writeString(RESPONSE_FIELDS[3], currentPrizeDisplayText)
      writer.writeBoolean(RESPONSE_FIELDS[4], isBulkJoinEnabled)
      writer.writeString(RESPONSE_FIELDS[5], contestType)
      writer.writeString(RESPONSE_FIELDS[6], contestName)
      writer.writeInt(RESPONSE_FIELDS[7], numberOfWinners)
      writer.writeObject(RESPONSE_FIELDS[8], prizeAmount.marshaller())
      // The inner value shadows the outer list parameter. The ?. guard means a null winnerBreakup
      // list writes no items.
      writer.writeList(RESPONSE_FIELDS[9], winnerBreakup) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
      // currentPrizeAmount is optional, so a null marshaller is passed when it is absent.
      writer.writeObject(RESPONSE_FIELDS[10], currentPrizeAmount?.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[11], hasJoined)
      writer.writeInt(RESPONSE_FIELDS[12], contestSize)
      writer.writeInt(RESPONSE_FIELDS[13], currentSize)
      writer.writeObject(RESPONSE_FIELDS[14], entryFee.marshaller())
      // Same as for _id. Entry 15 is a plain string field.
      writer.writeString(RESPONSE_FIELDS[15], id)
      writer.writeBoolean(RESPONSE_FIELDS[16], isFreeEntry)
      writer.writeString(RESPONSE_FIELDS[17], site)
      // contestCategory is non-null, so its rawValue is always written.
      writer.writeString(RESPONSE_FIELDS[18], contestCategory.rawValue)
      writer.writeString(RESPONSE_FIELDS[19], teamName)
      writer.writeString(RESPONSE_FIELDS[20], prizeDisplayText)
      // behaviour is optional; a null enum writes null instead of a raw value.
      writer.writeString(RESPONSE_FIELDS[21], behaviour?.rawValue)
      writer.writeBoolean(RESPONSE_FIELDS[22], isPartnerContest)
      // effectiveEntryFee may be null, and then a null marshaller is passed, as for
      // currentPrizeAmount.
      writer.writeObject(RESPONSE_FIELDS[23], effectiveEntryFee?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[24], winnerPercent)
      writer.writeString(RESPONSE_FIELDS[25], inviteCode)
      writer.writeString(RESPONSE_FIELDS[26], explanation)
      writer.writeInt(RESPONSE_FIELDS[27], joinedTeamsCount)
      writer.writeInt(RESPONSE_FIELDS[28], maxAllowedTeams)
      writer.writeBoolean(RESPONSE_FIELDS[29], isMultipleEntry)
      writer.writeBoolean(RESPONSE_FIELDS[30], isGuaranteed)
      // match is required and is always written through Match.marshaller.
      writer.writeObject(RESPONSE_FIELDS[31], match.marshaller())
    }
    }

    /**
     * One match from the matches section. marqueePlayers is nullable because it is selected only
     * when shouldShowMarqueePlayers is true. squads and tour are required, status is required and
     * lineupStatus may be null.
     */
    data class Edge(
        val __typename: String = "Match",
        val marqueePlayers: MarqueePlayers?,
        val id: Int,
        val name: String,
        val startTime: Date,
        val matchDetail: String?,
        val contestSummary: ContestSummary?,
        val status: MatchStatus,
        val lineupStatus: RoundLineupStatus?,
        val isFantasyLiveMatchAvailable: Boolean?,
        val matchHighlight: MatchHighlight?,
        val squads: List<Squad>,
        val tour: Tour,
        val liveBroadcast: LiveBroadcast?,
        val isNotificationSubscribed: Boolean?,
        val notificationSubscriptions: List<NotificationSubscription>?
    ) {

        /**
         * Writes fields in RESPONSE_FIELDS order. Enum values go out as rawValue strings and
         * optional nested objects pass a null marshaller when absent.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], marqueePlayers?.marshaller())
                writer.writeInt(RESPONSE_FIELDS[2], id)
                writer.writeString(RESPONSE_FIELDS[3], name)
                // The cast holds because entry 4 is created with forCustomType. writeCustom then
                // uses the adapter registered for CustomType.DATE to turn the Date back into its
                // scalar form.
                writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, startTime)
                writer.writeString(RESPONSE_FIELDS[5], matchDetail)
                writer.writeObject(RESPONSE_FIELDS[6], contestSummary?.marshaller())
                writer.writeString(RESPONSE_FIELDS[7], status.rawValue)
                writer.writeString(RESPONSE_FIELDS[8], lineupStatus?.rawValue)
                writer.writeBoolean(RESPONSE_FIELDS[9], isFantasyLiveMatchAvailable)
                writer.writeObject(RESPONSE_FIELDS[10], matchHighlight?.marshaller())
                // The lambda's squads parameter shadows the property and is the same list; each
                // squad is written as a nested object.
                writer.writeList(RESPONSE_FIELDS[11], squads) {
                    squads, listItemWriter ->
                    squads?.forEach { squad -> listItemWriter.writeObject(squad.marshaller()) }
                }
                writer.writeObject(RESPONSE_FIELDS[12], tour.marshaller())
                writer.writeObject(RESPONSE_FIELDS[13], liveBroadcast?.marshaller())
                writer.writeBoolean(RESPONSE_FIELDS[14], isNotificationSubscribed)
                writer.writeList(RESPONSE_FIELDS[15], notificationSubscriptions) {
                    notificationSubscriptions, listItemWriter ->
                    notificationSubscriptions?.forEach { notificationSubscription ->
                        listItemWriter.writeObject(notificationSubscription.marshaller())
                    }
                }
            }
        }


        companion object {

            /**
             * Entry 1 carries booleanCondition on shouldShowMarqueePlayers with inverted false, so
             * the field applies only when that variable is true. It is also marked optional, so
             * its absence reads as null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("marqueePlayers", "marqueePlayers", null, true, listOf(
                    ResponseField.Condition.booleanCondition("shouldShowMarqueePlayers", false)
                )),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
                ResponseField.forString("matchDetail", "matchDetail", null, true, null),
                ResponseField.forObject("contestSummary", "contestSummary", null, true, null),
                ResponseField.forEnum("status", "status", null, false, null),
                ResponseField.forEnum("lineupStatus", "lineupStatus", null, true, null),
                ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null, true, null),
                ResponseField.forObject("matchHighlight", "matchHighlight", null, true, null),
                ResponseField.forList("squads", "squads", null, false, null),
                ResponseField.forObject("tour", "tour", null, false, null),
                ResponseField.forObject("liveBroadcast", "liveBroadcast", null, true, null),
                ResponseField.forBoolean("isNotificationSubscribed", "isNotificationSubscribed", null, true, null),
                ResponseField.forList("notificationSubscriptions", "notificationSubscriptions", null, true, null)
            )


      /**
       * Reads each field into a local in index order, then converts enum strings at construction.
       * status is required and always converted, while lineupStatus is converted only when
       * present.
       */
      public operator fun invoke(reader: ResponseReader): Edge = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val marqueePlayers = readObject<MarqueePlayers>(RESPONSE_FIELDS[1]) { reader ->
          MarqueePlayers.invoke(reader)
        }
        val id = readInt(RESPONSE_FIELDS[2])!!
        val name = readString(RESPONSE_FIELDS[3])!!
        // readCustomType converts the startTime scalar into a Date using the adapter for
        // CustomType.DATE, and a null result throws through !!.
        val startTime = readCustomType<Date>(RESPONSE_FIELDS[4] as
            ResponseField.CustomTypeField)!!
        val matchDetail = readString(RESPONSE_FIELDS[5])
        val contestSummary = readObject<ContestSummary>(RESPONSE_FIELDS[6]) { reader ->
          ContestSummary.invoke(reader)
        }
        // Read as a raw string here; it becomes a MatchStatus only when the Edge is constructed
        // below.
        val status = readString(RESPONSE_FIELDS[7])!!
        val lineupStatus = readString(RESPONSE_FIELDS[8])
        val isFantasyLiveMatchAvailable = readBoolean(RESPONSE_FIELDS[9])
        val matchHighlight = readObject<MatchHighlight>(RESPONSE_FIELDS[10]) { reader ->
          MatchHighlight.invoke(reader)
        }
        // Squad items are !!-checked inside the item lambda and again in map, so a null squad
        // throws at the first check. The list itself must be present.
        val squads = readList<Squad>(RESPONSE_FIELDS[11]) { reader ->
          reader.readObject<Squad> { reader ->
            Squad.invoke(reader)
          }!!
        }!!.map { it!! }
        // tour is required, so a match without a tour aborts reading of the edge.
        val tour = readObject<Tour>(RESPONSE_FIELDS[12]) { reader ->
          Tour.invoke(reader)
        }!!
        val liveBroadcast = readObject<LiveBroadcast>(RESPONSE_FIELDS[13]) { reader ->
          LiveBroadcast.invoke(reader)
        }
        val isNotificationSubscribed = readBoolean(RESPONSE_FIELDS[14])
        // notificationSubscriptions may be absent as a whole, but each item that is present must
        // be non-null.
        val notificationSubscriptions = readList<NotificationSubscription>(RESPONSE_FIELDS[15]) {
            reader ->
          reader.readObject<NotificationSubscription> { reader ->
            NotificationSubscription.invoke(reader)
          }!!
        }?.map { it!! }
        Edge(
          __typename = __typename,
          marqueePlayers = marqueePlayers,
          id = id,
          name = name,
          startTime = startTime,
          matchDetail = matchDetail,
          contestSummary = contestSummary,
          status = status.let { MatchStatus.safeValueOf(it) },
          lineupStatus = lineupStatus?.let { RoundLineupStatus.safeValueOf(it) },
          isFantasyLiveMatchAvailable = isFantasyLiveMatchAvailable,
          matchHighlight = matchHighlight,
          squads = squads,
          tour = tour,
          liveBroadcast = liveBroadcast,
          isNotificationSubscribed = isNotificationSubscribed,
          notificationSubscriptions = notificationSubscriptions
        )
      }


      /**
       * invoke here is the companion's invoke(reader), so this mapper returns the same Edge.
       */
      public fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper.invoke { reader ->
        invoke(reader)
      }
        }
    }

  /**
   * A custom-match edge. It has the same fields as Edge without marqueePlayers, plus the optional
   * foryouContests section. Indices therefore shift down by one compared with Edge; for example,
   * startTime is entry 3 here and entry 4 in Edge.
   */
  public data class Edge1(
    public val __typename: String = "Match",
    public val id: Int,
    public val name: String,
    public val startTime: Date,
    public val matchDetail: String?,
    public val contestSummary: ContestSummary1?,
    public val status: MatchStatus,
    public val lineupStatus: RoundLineupStatus?,
    public val isFantasyLiveMatchAvailable: Boolean?,
    public val matchHighlight: MatchHighlight1?,
    public val squads: List<Squad1>,
    public val tour: Tour1,
    public val liveBroadcast: LiveBroadcast1?,
    public val isNotificationSubscribed: Boolean?,
    public val notificationSubscriptions: List<NotificationSubscription1>?,
    public val foryouContests: ForyouContests?
  ) {

    public companion object {

      /**
       * Entry 15, foryouContests, is optional and unconditional, so it is read whenever the server
       * sends it.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
          ResponseField.forString("matchDetail", "matchDetail", null, true, null),
          ResponseField.forObject("contestSummary", "contestSummary", null, true, null),
          ResponseField.forEnum("status", "status", null, false, null),
          ResponseField.forEnum("lineupStatus", "lineupStatus", null, true, null),
          ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable",
            null, true, null),
          ResponseField.forObject("matchHighlight", "matchHighlight", null, true, null),
          ResponseField.forList("squads", "squads", null, false, null),
          ResponseField.forObject("tour", "tour", null, false, null),
          ResponseField.forObject("liveBroadcast", "liveBroadcast", null, true, null),
          ResponseField.forBoolean("isNotificationSubscribed", "isNotificationSubscribed", null,
            true, null),
          ResponseField.forList("notificationSubscriptions", "notificationSubscriptions", null, true,
            null),
          ResponseField.forObject("foryouContests", "foryouContests", null, true, null)
      )


            /**
             * Named arguments are evaluated in the order written, which follows index order 0 to
             * 15, so the reads happen in the same sequence as the array. Enum strings are
             * converted inline: status must be present, while lineupStatus is converted only when
             * non-null.
             */
            operator fun invoke(reader: ResponseReader): Edge1 {
                return Edge1(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readInt(RESPONSE_FIELDS[1])!!.toInt(),
                    name = reader.readString(RESPONSE_FIELDS[2])!!,
                    startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!,
                    matchDetail = reader.readString(RESPONSE_FIELDS[4]),
                    contestSummary = reader.readObject(RESPONSE_FIELDS[5]) { reader -> ContestSummary1(reader) },
                    status = MatchStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[6])!!),
                    lineupStatus = reader.readString(RESPONSE_FIELDS[7])?.let { RoundLineupStatus.safeValueOf(it) },
                    isFantasyLiveMatchAvailable = reader.readBoolean(RESPONSE_FIELDS[8]),
                    matchHighlight = reader.readObject(RESPONSE_FIELDS[9]) { reader -> MatchHighlight1(reader) },
                    squads = reader.readList(RESPONSE_FIELDS[10]) { reader -> reader.readObject<Squad1> { reader -> Squad1(reader) } }!!.map { it!! },
                    tour = reader.readObject(RESPONSE_FIELDS[11]) { reader -> Tour1(reader) }!!,
                    liveBroadcast = reader.readObject(RESPONSE_FIELDS[12]) { reader -> LiveBroadcast1(reader) },
                    isNotificationSubscribed = reader.readBoolean(RESPONSE_FIELDS[13]),
                    notificationSubscriptions = reader.readList(RESPONSE_FIELDS[14]) { reader -> reader.readObject<NotificationSubscription1> { reader -> NotificationSubscription1(reader) } }?.map { it!! },
                    foryouContests = reader.readObject(RESPONSE_FIELDS[15]) { reader -> ForyouContests(reader) }
                )
            }


            /**
             * Delegates to the companion invoke(reader).
             */
            fun Mapper(): ResponseFieldMapper<Edge1> = ResponseFieldMapper.invoke { invoke(it) }
    }


        /**
         * Writes the sixteen fields at the same indices invoke reads them from. The nested squads
         * and notificationSubscriptions lists write each item through its own marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], name)
                // The cast holds because entry 3 is built with forCustomType.
                writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, startTime)
                writer.writeString(RESPONSE_FIELDS[4], matchDetail)
                writer.writeObject(RESPONSE_FIELDS[5], contestSummary?.marshaller())
                writer.writeString(RESPONSE_FIELDS[6], status.rawValue)
                writer.writeString(RESPONSE_FIELDS[7], lineupStatus?.rawValue)
                writer.writeBoolean(RESPONSE_FIELDS[8], isFantasyLiveMatchAvailable)
                writer.writeObject(RESPONSE_FIELDS[9], matchHighlight?.marshaller())
                writer.writeList(RESPONSE_FIELDS[10], squads) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) } }
                writer.writeObject(RESPONSE_FIELDS[11], tour.marshaller())
                writer.writeObject(RESPONSE_FIELDS[12], liveBroadcast?.marshaller())
                writer.writeBoolean(RESPONSE_FIELDS[13], isNotificationSubscribed)
                writer.writeList(RESPONSE_FIELDS[14], notificationSubscriptions) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) } }
                // foryouContests is optional, so a null marshaller is written when the section is
                // missing.
                writer.writeObject(RESPONSE_FIELDS[15], foryouContests?.marshaller())
            }
        }
  }

  /**
   * Optional effective entry fee of a DisplayContest. When present, all four fields are required.
   */
  data class EffectiveEntryFee(
    val __typename: String = "Currency",
    val amount: Double,
    val code: String,
    val symbol: String
  ) {

    companion object {

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null),
          ResponseField.forString("code", "code", null, false, null),
          ResponseField.forString("symbol", "symbol", null, false, null)
        )


      /**
       * Reads all four fields in index order with !!, so a partially filled fee object throws
       * instead of being built.
       */
      operator fun invoke(reader: ResponseReader): EffectiveEntryFee {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val amount = reader.readDouble(RESPONSE_FIELDS[1])!!
        val code = reader.readString(RESPONSE_FIELDS[2])!!
        val symbol = reader.readString(RESPONSE_FIELDS[3])!!
        return EffectiveEntryFee(
          __typename = __typename,
          amount = amount,
          code = code,
          symbol = symbol
        )
      }


      /**
       * Delegates to the companion invoke.
       */
      fun Mapper(): ResponseFieldMapper<EffectiveEntryFee> = ResponseFieldMapper { reader ->
        EffectiveEntryFee.invoke(reader)
      }
    }


    /**
     * Writes the fields back at indices 0 to 3, matching invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
      writer.writeString(RESPONSE_FIELDS[2], code)
      writer.writeString(RESPONSE_FIELDS[3], symbol)
    }
  }

  /**
   * Required entry fee of a DisplayContest. A contest without entryFee fails at the !! after
   * readObject in DisplayContest.invoke, before this invoke is reached.
   */
  data class EntryFee(
    val __typename: String = "Currency",
    val amount: Double,
    val code: String,
    val symbol: String
  ) {

    companion object {

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null),
          ResponseField.forString("code", "code", null, false, null),
          ResponseField.forString("symbol", "symbol", null, false, null)
        )


      /**
       * Same reading rule as EffectiveEntryFee: every field must be present.
       */
      operator fun invoke(reader: ResponseReader): EntryFee {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val amount = reader.readDouble(RESPONSE_FIELDS[1])!!
        val code = reader.readString(RESPONSE_FIELDS[2])!!
        val symbol = reader.readString(RESPONSE_FIELDS[3])!!
        return EntryFee(
          __typename = __typename,
          amount = amount,
          code = code,
          symbol = symbol
        )
      }


      fun Mapper(): ResponseFieldMapper<EntryFee> = ResponseFieldMapper { reader ->
        EntryFee.invoke(reader)
      }
    }


    /**
     * Writes amount as a double and the two strings in index order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
      writer.writeString(RESPONSE_FIELDS[2], code)
      writer.writeString(RESPONSE_FIELDS[3], symbol)
    }
  }

  /**
   * One filter of the site, read only when the filterFetch condition lets the field through.
   * hasOptions and filterOptions are read independently, and nothing here checks that they agree.
   */
  data class Filter(
    val __typename: String = "MatchesFilter",
    val id: Int,
    val name: String,
    val hasOptions: Boolean,
    val filterOptions: List<FilterOption>?
  ) {

    companion object {

      /**
       * Only filterOptions is optional; the other four fields must be present.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forBoolean("hasOptions", "hasOptions", null, false, null),
          ResponseField.forList("filterOptions", "filterOptions", null, true, null)
        )


      /**
       * The filterOptions list may be absent and stays null, but every item is !!-checked inside
       * the lambda, so a null option throws before map runs.
       */
      operator fun invoke(reader: ResponseReader): Filter {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        val hasOptions = reader.readBoolean(RESPONSE_FIELDS[3])!!
        val filterOptions = reader.readList(RESPONSE_FIELDS[4]) { reader ->
          reader.readObject<FilterOption> { reader ->
            FilterOption.invoke(reader)
          }!!
        }?.map { it!! }
        return Filter(
          __typename = __typename,
          id = id,
          name = name,
          hasOptions = hasOptions,
          filterOptions = filterOptions
        )
      }


      fun Mapper(): ResponseFieldMapper<Filter> = ResponseFieldMapper { reader ->
        Filter.invoke(reader)
      }
    }


    /**
     * The inner lambda's writer parameter is the list item writer and shadows the outer writer
     * inside the block.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeBoolean(RESPONSE_FIELDS[3], hasOptions)
      writer.writeList(RESPONSE_FIELDS[4], filterOptions) { value, writer ->
        value?.forEach { item -> writer.writeObject(item.marshaller()) }
      }
    }
  }

    /**
     * One selectable option of a Filter, identified by id and name; both are required.
     */
    data class FilterOption(
        val __typename: String = "FilterOptionValues",
        val id: Int,
        val name: String
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], name)
            }
        }


        companion object {

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null)
            )


            /**
             * Reads with explicit types; each !! throws NullPointerException on a missing value.
             */
            operator fun invoke(reader: ResponseReader): FilterOption {
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val id: Int = reader.readInt(RESPONSE_FIELDS[1])!!
                val name: String = reader.readString(RESPONSE_FIELDS[2])!!
                return FilterOption(__typename, id, name)
            }


            /**
             * Builds each option through the companion invoke.
             */
            fun Mapper(): ResponseFieldMapper<FilterOption> {
                return ResponseFieldMapper {
                    reader ->
                    FilterOption(reader)
                }
            }
        }
    }

    /**
     * Flag image of a Squad in the matches branch; Flag1 and Flag2 serve Squad1 and Squad2.
     */
    data class Flag(
        val __typename: String = "Artwork",
        val src: String
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
            }
        }


        companion object {

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )


            /**
             * src must be present; a null throws through !! and stops reading of the enclosing
             * squad.
             */
            operator fun invoke(reader: ResponseReader): Flag {
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val src: String = reader.readString(RESPONSE_FIELDS[1])!!
                return Flag(__typename, src)
            }


            fun Mapper(): ResponseFieldMapper<Flag> {
                return ResponseFieldMapper {
                    reader ->
                    Flag(reader)
                }
            }
        }
    }

    /**
     * Flag image of Squad1, under custom-match edges.
     */
    data class Flag1(
        val __typename: String = "Artwork",
        val src: String
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
            }
        }


        companion object {

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )


            /**
             * Same rule as Flag: both fields required.
             */
            operator fun invoke(reader: ResponseReader): Flag1 {
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val src: String = reader.readString(RESPONSE_FIELDS[1])!!
                return Flag1(__typename, src)
            }


            fun Mapper(): ResponseFieldMapper<Flag1> {
                return ResponseFieldMapper {
                    reader ->
                    Flag1(reader)
                }
            }
        }
    }

    /**
     * Flag image of Squad2, under suggested-tour matches.
     */
    data class Flag2(
        val __typename: String = "Artwork",
        val src: String
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
            }
        }


        companion object {

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )


            /**
             * Same rule as Flag: both fields required.
             */
            operator fun invoke(reader: ResponseReader): Flag2 {
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val src: String = reader.readString(RESPONSE_FIELDS[1])!!
                return Flag2(__typename, src)
            }


            fun Mapper(): ResponseFieldMapper<Flag2> {
                return ResponseFieldMapper {
                    reader ->
                    Flag2(reader)
                }
            }
        }
    }

    /**
     * Flag-with-name image of a Squad in the matches branch.
     */
    data class FlagWithName(
        val __typename: String = "Artwork",
        val src: String
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
            }
        }


        companion object {

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )


            /**
             * Reads both required strings in index order.
             */
            operator fun invoke(reader: ResponseReader): FlagWithName {
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val src: String = reader.readString(RESPONSE_FIELDS[1])!!
                return FlagWithName(__typename, src)
            }


            fun Mapper(): ResponseFieldMapper<FlagWithName> {
                return ResponseFieldMapper {
                    reader ->
                    FlagWithName(reader)
                }
            }
        }
    }

  /**
   * Flag-with-name image of Squad1, under custom-match edges.
   */
  data class FlagWithName1(
    val __typename: String = "Artwork",
    val src: String
  ) {

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }


    companion object {

      /**
       * The named arguments show what the positional form elsewhere means: responseName,
       * fieldName, arguments, optional and conditions.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString(responseName = "__typename", fieldName = "__typename", arguments =
              null, optional = false, conditions = null),
          ResponseField.forString(responseName = "src", fieldName = "src", arguments = null,
          optional = false, conditions = null)
      )


      /**
       * Both fields are required and read in index order.
       */
      operator fun invoke(reader: ResponseReader): FlagWithName1 {
         val __typename = reader.readString(RESPONSE_FIELDS[0])!!
         val src = reader.readString(RESPONSE_FIELDS[1])!!
        return FlagWithName1(
          __typename = __typename,
          src = src
        )
      }


      fun Mapper(): ResponseFieldMapper<FlagWithName1> = object : ResponseFieldMapper<FlagWithName1> {
        override fun map(reader: ResponseReader): FlagWithName1 =
            FlagWithName1.invoke(reader)
      }
    }
  }

  /**
   * Flag-with-name image of Squad2, under suggested-tour matches.
   */
  data class FlagWithName2(
    val __typename: String = "Artwork",
    val src: String
  ) {

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }


    companion object {

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString(responseName = "__typename", fieldName = "__typename", arguments =
              null, optional = false, conditions = null),
          ResponseField.forString(responseName = "src", fieldName = "src", arguments = null,
          optional = false, conditions = null)
      )


      /**
       * Same rule as FlagWithName1: __typename and src must be present.
       */
      operator fun invoke(reader: ResponseReader): FlagWithName2 {
         val __typename = reader.readString(RESPONSE_FIELDS[0])!!
         val src = reader.readString(RESPONSE_FIELDS[1])!!
        return FlagWithName2(
          __typename = __typename,
          src = src
        )
      }


      fun Mapper(): ResponseFieldMapper<FlagWithName2> = object : ResponseFieldMapper<FlagWithName2> {
        override fun map(reader: ResponseReader): FlagWithName2 =
            FlagWithName2.invoke(reader)
      }
    }
  }

  /**
   * Contest section attached to a custom-match edge. totalContestCount and displayContestCount are
   * read as given and never compared with the size of displayContests.
   */
  data class ForyouContests(
    val __typename: String = "ContestSection",
    val id: Int,
    val name: String,
    val description: String,
    val totalContestCount: Int,
    val displayContestCount: Int,
    val displayContests: List<DisplayContest>
  ) {

    /**
     * Writes the scalar fields, then each contest through DisplayContest.marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], description)
      writer.writeInt(RESPONSE_FIELDS[4], totalContestCount)
      writer.writeInt(RESPONSE_FIELDS[5], displayContestCount)
      writer.writeList(RESPONSE_FIELDS[6], displayContests) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
    }


    companion object {

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString(responseName = "__typename", fieldName = "__typename", arguments =
              null, optional = false, conditions = null),
          ResponseField.forInt(responseName = "id", fieldName = "id", arguments = null, optional =
              false, conditions = null),
          ResponseField.forString(responseName = "name", fieldName = "name", arguments = null,
          optional = false, conditions = null),
          ResponseField.forString(responseName = "description", fieldName = "description", arguments =
              null, optional = false, conditions = null),
          ResponseField.forInt(responseName = "totalContestCount", fieldName = "totalContestCount",
          arguments = null, optional = false, conditions = null),
          ResponseField.forInt(responseName = "displayContestCount", fieldName =
              "displayContestCount", arguments = null, optional = false, conditions = null),
          ResponseField.forList(responseName = "displayContests", fieldName = "displayContests",
          arguments = null, optional = false, conditions = null)
      )


      /**
       * All six scalar fields are required. The list and each contest in it are also required: the
       * !! after readList and the map that follows reject a null list or a null element.
       */
      operator fun invoke(reader: ResponseReader): ForyouContests {
         val __typename = reader.readString(RESPONSE_FIELDS[0])!!
         val id = reader.readInt(RESPONSE_FIELDS[1])!!
         val name = reader.readString(RESPONSE_FIELDS[2])!!
         val description = reader.readString(RESPONSE_FIELDS[3])!!
         val totalContestCount = reader.readInt(RESPONSE_FIELDS[4])!!
         val displayContestCount = reader.readInt(RESPONSE_FIELDS[5])!!
         // it in the outer lambda is the list item reader, and in the inner lambda it is the
         // object reader for one contest.
         val displayContests = reader.readList<DisplayContest>(RESPONSE_FIELDS[6]) {
            it.readObject<DisplayContest> {
              DisplayContest.invoke(it)
            }
          }!!

                    .map { it!! }
        return ForyouContests(
          __typename = __typename,
          id = id,
          name = name,
          description = description,
          totalContestCount = totalContestCount,
          displayContestCount = displayContestCount,
          displayContests = displayContests
        )
      }


      fun Mapper(): ResponseFieldMapper<ForyouContests> = object :
          ResponseFieldMapper<ForyouContests> {
        override fun map(reader: ResponseReader): ForyouContests =
            ForyouContests.invoke(reader)
      }
    }
  }

  /**
   * Live broadcast of a matches edge. artwork is required, but an empty list is accepted and stays
   * empty.
   */
  data class LiveBroadcast(
    val __typename: String = "BroadcastChannel",
    val artwork: List<Artwork>
  ) {

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // value_ avoids shadowing the outer value while writing each artwork item.
      writer.writeList(RESPONSE_FIELDS[1], artwork) { value, listItemWriter ->
        value?.forEach { value_ ->
          listItemWriter.writeObject(value_.marshaller())
        }
      }
    }


    companion object {

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("artwork", "artwork", null, false, null)
      )


      /**
       * Reads the artwork list; the !! rejects a missing list before the items are mapped.
       */
      operator fun invoke(reader: ResponseReader): LiveBroadcast {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val artwork = reader.readList<Artwork>(RESPONSE_FIELDS[1]) { reader -> reader.readObject<Artwork> { reader ->
            Artwork(reader)
        }
      }!!

      // map with explicit type arguments turns List<Artwork?> into List<Artwork>, throwing on any
      // null item.
      return LiveBroadcast(
            __typename = __typename,
      artwork = artwork.map<Artwork?, Artwork> { it!! }
          )
        }


      fun Mapper(): ResponseFieldMapper<LiveBroadcast> = ResponseFieldMapper { reader ->
        LiveBroadcast.invoke(reader)
      }
    }
  }

  /**
   * Live broadcast of a custom-match edge; same rules as LiveBroadcast, with Artwork1 items.
   */
  data class LiveBroadcast1(
    val __typename: String = "BroadcastChannel",
    val artwork: List<Artwork1>
  ) {

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], artwork) { value, listItemWriter ->
        value?.forEach { value_ ->
          listItemWriter.writeObject(value_.marshaller())
        }
      }
    }


    companion object {

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("artwork", "artwork", null, false, null)
      )


      /**
       * The artwork list must be present, and each item is checked when it is mapped below.
       */
      operator fun invoke(reader: ResponseReader): LiveBroadcast1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val artwork = reader.readList<Artwork1>(RESPONSE_FIELDS[1]) { reader -> reader.readObject<Artwork1> { reader ->
            Artwork1(reader)
        }
      }!!

      return LiveBroadcast1(
            __typename = __typename,
      artwork = artwork.map<Artwork1?, Artwork1> { it!! }
          )
        }


      fun Mapper(): ResponseFieldMapper<LiveBroadcast1> = ResponseFieldMapper { reader ->
        LiveBroadcast1.invoke(reader)
      }
    }
  }

  /**
   * Live broadcast of a suggested-tour match (Match1), with Artwork2 items.
   */
  data class LiveBroadcast2(
    val __typename: String = "BroadcastChannel",
    val artwork: List<Artwork2>
  ) {

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], artwork) { value, listItemWriter ->
        value?.forEach { value_ ->
          listItemWriter.writeObject(value_.marshaller())
        }
      }
    }


    companion object {

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("artwork", "artwork", null, false, null)
      )


      /**
       * Same reading rule: a required list whose items must all be non-null.
       */
      operator fun invoke(reader: ResponseReader): LiveBroadcast2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val artwork = reader.readList<Artwork2>(RESPONSE_FIELDS[1]) { reader -> reader.readObject<Artwork2> { reader ->
            Artwork2(reader)
        }
      }!!

      return LiveBroadcast2(
            __typename = __typename,
      artwork = artwork.map<Artwork2?, Artwork2> { it!! }
          )
        }


      fun Mapper(): ResponseFieldMapper<LiveBroadcast2> = ResponseFieldMapper { reader ->
        LiveBroadcast2.invoke(reader)
      }
    }
  }

  /**
   * Marquee players of a matches edge. players keeps null entries: neither the list nor its
   * elements are !!-checked, so List<Player?>? can hold nulls, and marshaller writes a null object
   * for each of them.
   */
  data class MarqueePlayers(
    val __typename: String = "MarqueePlayersData",
    val players: List<Player?>?,
    val tooltipText: String?
  ) {

    /**
     * value_?.marshaller() passes null for a null player, so a null entry survives a write and
     * read round trip.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], players) { value, listItemWriter ->
        value?.forEach { value_ ->
          listItemWriter.writeObject(value_?.marshaller())
        }
      }
      writer.writeString(RESPONSE_FIELDS[2], tooltipText)
    }


    companion object {

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("players", "players", null, true, null),
        ResponseField.forString("tooltipText", "tooltipText", null, true, null)
      )


      /**
       * The players list is left as read, including null elements; this is the only list in these
       * classes with no map over the items.
       */
      operator fun invoke(reader: ResponseReader): MarqueePlayers {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val players = reader.readList<Player>(RESPONSE_FIELDS[1]) { reader -> reader.readObject<Player> { reader ->
            Player(reader)
        }
      }

      // tooltipText is optional and stays null when absent.
      val tooltipText = reader.readString(RESPONSE_FIELDS[2])
      return MarqueePlayers(
            __typename = __typename,
      players = players,
      tooltipText = tooltipText
          )
        }


      fun Mapper(): ResponseFieldMapper<MarqueePlayers> = ResponseFieldMapper { reader ->
        MarqueePlayers.invoke(reader)
      }
    }
  }

    /**
     * The match a DisplayContest belongs to. It carries no squads or tour, only id, status, name
     * and start time, plus two optional availability flags.
     */
    data class Match(val __typename: String = "Match", val id: Int, val status: MatchStatus, val name: String, val startTime: Date, val isFantasyLiveMatchAvailable: Boolean?, val isFantasyCommentaryAvailable: Boolean?) {


        companion object {

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forEnum("status", "status", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
                ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null, true, null),
                ResponseField.forBoolean("isFantasyCommentaryAvailable", "isFantasyCommentaryAvailable", null, true, null)
            )


            /**
             * status must be present and is converted through MatchStatus.safeValueOf. startTime
             * goes through the adapter for CustomType.DATE, and the two flags stay null when
             * absent.
             */
            operator fun invoke(reader: ResponseReader): Match {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readInt(RESPONSE_FIELDS[1])!!.toInt()
                val status = MatchStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!)
                val name = reader.readString(RESPONSE_FIELDS[3])!!
                val startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
                val isFantasyLiveMatchAvailable = reader.readBoolean(RESPONSE_FIELDS[5])
                val isFantasyCommentaryAvailable = reader.readBoolean(RESPONSE_FIELDS[6])
                return Match(
                    __typename = __typename,
                    id = id,
                    status = status,
                    name = name,
                    startTime = startTime,
                    isFantasyLiveMatchAvailable = isFantasyLiveMatchAvailable,
                    isFantasyCommentaryAvailable = isFantasyCommentaryAvailable
                )
            }


            /**
             * Builds the Match through the companion invoke.
             */
            fun Mapper(): ResponseFieldMapper<Match> = ResponseFieldMapper.invoke { Match(it) }
        }


        /**
         * Writes status as its rawValue and startTime through writeCustom, which needs the
         * CustomTypeField cast that entry 4 satisfies.
         */
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], status.rawValue)
                writer.writeString(RESPONSE_FIELDS[3], name)
                writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, startTime)
                writer.writeBoolean(RESPONSE_FIELDS[5], isFantasyLiveMatchAvailable)
                writer.writeBoolean(RESPONSE_FIELDS[6], isFantasyCommentaryAvailable)
            }
        }
    }

  /**
   * A match listed under a suggested tour (Tour2). Its fields are those of Edge1 without
   * foryouContests. status and lineupStatus are declared with forString here, and startTime with
   * CustomType.DATETIME, so startTime is converted by whatever adapter is registered for that
   * type.
   */
  data class Match1(
    val __typename: String = "Match",

    val id: Int,

    val name: String,

    val startTime: Date,

    val matchDetail: String?,

    val contestSummary: ContestSummary2?,

    val status: MatchStatus,

    val lineupStatus: RoundLineupStatus?,

    val isFantasyLiveMatchAvailable: Boolean?,

    val matchHighlight: MatchHighlight2?,

    val squads: List<Squad2>,

    val tour: Tour3,

    val liveBroadcast: LiveBroadcast2?,

    val isNotificationSubscribed: Boolean?,

    val notificationSubscriptions: List<NotificationSubscription2>?
  ) {

    /**
     * Writes the fields at the indices invoke reads them from; enums go out as rawValue strings.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      // The cast holds because entry 3 is built with forCustomType.
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, startTime)
      writer.writeString(RESPONSE_FIELDS[4], matchDetail)
      writer.writeObject(RESPONSE_FIELDS[5], contestSummary?.marshaller())
      writer.writeString(RESPONSE_FIELDS[6], status.rawValue)
      writer.writeString(RESPONSE_FIELDS[7], lineupStatus?.rawValue)
      writer.writeBoolean(RESPONSE_FIELDS[8], isFantasyLiveMatchAvailable)
      writer.writeObject(RESPONSE_FIELDS[9], matchHighlight?.marshaller())
      writer.writeList(RESPONSE_FIELDS[10], squads) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      writer.writeObject(RESPONSE_FIELDS[11], tour.marshaller())
      writer.writeObject(RESPONSE_FIELDS[12], liveBroadcast?.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[13], isNotificationSubscribed)
      writer.writeList(RESPONSE_FIELDS[14], notificationSubscriptions) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
    }


    companion object {

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATETIME,
            null),
        ResponseField.forString("matchDetail", "matchDetail", null, true, null),
        ResponseField.forObject("contestSummary", "contestSummary", null, true, null),
        ResponseField.forString("status", "status", null, false, null),
        ResponseField.forString("lineupStatus", "lineupStatus", null, true, null),
        ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null,
            true, null),
        ResponseField.forObject("matchHighlight", "matchHighlight", null, true, null),
        ResponseField.forList("squads", "squads", null, false, null),
        ResponseField.forObject("tour", "tour", null, false, null),
        ResponseField.forObject("liveBroadcast", "liveBroadcast", null, true, null),
        ResponseField.forBoolean("isNotificationSubscribed", "isNotificationSubscribed", null, true,
            null),
        ResponseField.forList("notificationSubscriptions", "notificationSubscriptions", null, true,
            null)
      )


      /**
       * Reads every field into a local in index order and converts the enum strings only at
       * construction.
       */
      operator fun invoke(reader: ResponseReader): Match1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        val startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[3] as
            ResponseField.CustomTypeField)!!
        val matchDetail = reader.readString(RESPONSE_FIELDS[4])
        val contestSummary = reader.readObject<ContestSummary2>(RESPONSE_FIELDS[5]) { reader ->
          ContestSummary2(reader)
        }
        // A missing status throws here through !!, before MatchStatus conversion is attempted.
        val status = reader.readString(RESPONSE_FIELDS[6])!!
        val lineupStatus = reader.readString(RESPONSE_FIELDS[7])
        val isFantasyLiveMatchAvailable = reader.readBoolean(RESPONSE_FIELDS[8])
        val matchHighlight = reader.readObject<MatchHighlight2>(RESPONSE_FIELDS[9]) { reader ->
          MatchHighlight2(reader)
        }
        // Squad items are not checked inside the lambda; map after the !! on the list throws on a
        // null item.
        val squads = reader.readList<Squad2>(RESPONSE_FIELDS[10]) { reader ->
          reader.readObject<Squad2> { reader ->
            Squad2(reader)
          }
        }!!.map { it!! }
        val tour = reader.readObject<Tour3>(RESPONSE_FIELDS[11]) { reader ->
          Tour3(reader)
        }!!
        val liveBroadcast = reader.readObject<LiveBroadcast2>(RESPONSE_FIELDS[12]) { reader ->
          LiveBroadcast2(reader)
        }
        val isNotificationSubscribed = reader.readBoolean(RESPONSE_FIELDS[13])
        val notificationSubscriptions = reader.readList<NotificationSubscription2>(RESPONSE_FIELDS[14]) { reader ->
          reader.readObject<NotificationSubscription2> { reader ->
            NotificationSubscription2(reader)
          }
        }?.map { it!! }
        // status is always converted; lineupStatus is converted only when it is non-null.
        return Match1(__typename = __typename, id = id, name = name, startTime = startTime,
            matchDetail = matchDetail, contestSummary = contestSummary, status =
            MatchStatus.safeValueOf(status), lineupStatus = lineupStatus?.let {
            RoundLineupStatus.safeValueOf(it) }, isFantasyLiveMatchAvailable =
            isFantasyLiveMatchAvailable, matchHighlight = matchHighlight, squads = squads, tour =
            tour, liveBroadcast = liveBroadcast, isNotificationSubscribed = isNotificationSubscribed,
            notificationSubscriptions = notificationSubscriptions)
      }


      /**
       * Delegates to the companion invoke through Match1(reader).
       */
      fun Mapper(): ResponseFieldMapper<Match1> = ResponseFieldMapper.invoke { reader -> Match1(reader) }
    }
  }

  /**
   * Highlight of a matches edge. text and color are required strings and are passed through
   * unchanged.
   */
  data class MatchHighlight(
    val __typename: String = "MatchHighlight",

    val text: String,

    val color: String
  ) {

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], text)
      writer.writeString(RESPONSE_FIELDS[2], color)
    }


    companion object {

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("text", "text", null, false, null),
        ResponseField.forString("color", "color", null, false, null)
      )


      /**
       * A missing text or color throws through !!; an optional highlight as a whole is handled by
       * the edge's readObject returning null.
       */
      operator fun invoke(reader: ResponseReader): MatchHighlight {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val text = reader.readString(RESPONSE_FIELDS[1])!!
        val color = reader.readString(RESPONSE_FIELDS[2])!!
        return MatchHighlight(__typename = __typename, text = text, color = color)
      }


      fun Mapper(): ResponseFieldMapper<MatchHighlight> = ResponseFieldMapper.invoke { reader -> MatchHighlight(reader) }
    }
  }

  /**
   * Highlight of a custom-match edge; same shape as MatchHighlight.
   */
  data class MatchHighlight1(
    val __typename: String = "MatchHighlight",
    val text: String,
    val color: String
  ) {

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], text)
      writer.writeString(RESPONSE_FIELDS[2], color)
    }


    companion object {

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("text", "text", null, false, null),
        ResponseField.forString("color", "color", null, false, null)
      )


      /**
       * Constructs positionally in index order: __typename, text, color.
       */
      operator fun invoke(reader: ResponseReader): MatchHighlight1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val text = reader.readString(RESPONSE_FIELDS[1])!!
        val color = reader.readString(RESPONSE_FIELDS[2])!!
        return MatchHighlight1(__typename, text, color)
      }


      fun Mapper(): ResponseFieldMapper<MatchHighlight1> = object : ResponseFieldMapper<MatchHighlight1> {
        override fun map(reader: ResponseReader): MatchHighlight1 = MatchHighlight1.invoke(reader)
      }
    }
  }

  /**
   * Highlight of a suggested-tour match; same shape again.
   */
  data class MatchHighlight2(
    val __typename: String = "MatchHighlight",
    val text: String,
    val color: String
  ) {

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], text)
      writer.writeString(RESPONSE_FIELDS[2], color)
    }


    companion object {

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("text", "text", null, false, null),
        ResponseField.forString("color", "color", null, false, null)
      )


      /**
       * Same positional order as MatchHighlight1.
       */
      operator fun invoke(reader: ResponseReader): MatchHighlight2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val text = reader.readString(RESPONSE_FIELDS[1])!!
        val color = reader.readString(RESPONSE_FIELDS[2])!!
        return MatchHighlight2(__typename, text, color)
      }


      fun Mapper(): ResponseFieldMapper<MatchHighlight2> = object : ResponseFieldMapper<MatchHighlight2> {
        override fun map(reader: ResponseReader): MatchHighlight2 = MatchHighlight2.invoke(reader)
      }
    }
  }

  /**
   * The main paginated list under Site. It is required, so a null matches field makes Site.invoke
   * throw.
   */
  data class Matches(
    val __typename: String = "PaginatedMatches",
    val edges: List<Edge>,
    val pageInfo: PageInfo
  ) {

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Each edge is written as a nested object
      writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      writer.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller())
    }


    companion object {

      /**
       * edges and pageInfo are required at this level; the optional parts are inside each edge.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("edges", "edges", null, false, null),
        ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
      )


      /**
       * reader1 avoids shadowing the outer reader inside the lambdas.
       */
      operator fun invoke(reader: ResponseReader): Matches {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val edges = reader.readList<Edge>(RESPONSE_FIELDS[1]) { reader1 ->
          reader1.readObject<Edge> { Edge.invoke(it) }
        }!!
        val pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[2]) { reader1 ->
          PageInfo.invoke(reader1)
        }!!
        // map rejects a null edge with NullPointerException while building the result.
        return Matches(__typename, edges.map { it!! }, pageInfo)
      }


      /**
       * Object form of the mapper; it delegates to the companion invoke.
       */
      fun Mapper(): ResponseFieldMapper<Matches> = object : ResponseFieldMapper<Matches> {
        override fun map(reader: ResponseReader): Matches = Matches.invoke(reader)
      }
    }
  }

  /**
   * A named group of notification options on a matches edge. The options list is required, and so
   * is each option in it.
   */
  data class NotificationSubscription(
    val __typename: String = "NotificationSubscription",
    val name: String,
    val notificationSubscriptionOptions: List<NotificationSubscriptionOption>
  ) {

    /**
     * The list lambda's second parameter, named writer, is the list item writer and shadows the
     * outer writer inside the block.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], name)
        writer.writeList(RESPONSE_FIELDS[2],
            notificationSubscriptionOptions) { item, writer -> item?.forEach {
              val marshaller = it.marshaller()
              writer.writeObject(marshaller)
            } 
          }
      }
    }


    companion object {

      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forList("notificationSubscriptionOptions",
          "notificationSubscriptionOptions", null, false, null)
          )


      /**
       * readList returns a List of nullable options. The list is !!-checked and then mapped to
       * drop nullability, which throws on a null option.
       */
      operator fun invoke(reader: ResponseReader): NotificationSubscription {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val name = reader.readString(RESPONSE_FIELDS[1])!!
        val notificationSubscriptionOptions = reader.readList(RESPONSE_FIELDS[2]) {
                            it.readObject<NotificationSubscriptionOption> {
                                NotificationSubscriptionOption(it)
                            }
                        }!!
        val notificationSubscriptionOptionsmapped =  notificationSubscriptionOptions.map {  it!! }
        return NotificationSubscription(__typename, name, notificationSubscriptionOptionsmapped)
      }


      /**
       * Builds each subscription through the companion invoke.
       */
      fun Mapper(): ResponseFieldMapper<NotificationSubscription> = ResponseFieldMapper.invoke {
        NotificationSubscription(it)
      }
    }
  }

  /**
   * Notification group of a custom-match edge; same rules as NotificationSubscription, with option
   * type NotificationSubscriptionOption1.
   */
  data class NotificationSubscription1(
    val __typename: String = "NotificationSubscription",
    val name: String,
    val notificationSubscriptionOptions: List<NotificationSubscriptionOption1>
  ) {

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], name)
        writer.writeList(RESPONSE_FIELDS[2],
            notificationSubscriptionOptions) { item, writer -> item?.forEach {
              val marshaller = it.marshaller()
              writer.writeObject(marshaller)
            } 
          }
      }
    }


    companion object {

      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forList("notificationSubscriptionOptions",
          "notificationSubscriptionOptions", null, false, null)
          )


      /**
       * Same two-step check: the list first, then each option while mapping.
       */
      operator fun invoke(reader: ResponseReader): NotificationSubscription1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val name = reader.readString(RESPONSE_FIELDS[1])!!
        val notificationSubscriptionOptions = reader.readList(RESPONSE_FIELDS[2]) {
                            it.readObject<NotificationSubscriptionOption1> {
                                NotificationSubscriptionOption1(it)
                            }
                        }!!
        val notificationSubscriptionOptionsmapped =  notificationSubscriptionOptions.map {  it!! }
        return NotificationSubscription1(__typename, name, notificationSubscriptionOptionsmapped)
      }


      fun Mapper(): ResponseFieldMapper<NotificationSubscription1> = ResponseFieldMapper.invoke {
        NotificationSubscription1(it)
      }
    }
  }

  /**
   * Notification group of a suggested-tour match; same rules with NotificationSubscriptionOption2.
   */
  data class NotificationSubscription2(
    val __typename: String = "NotificationSubscription",
    val name: String,
    val notificationSubscriptionOptions: List<NotificationSubscriptionOption2>
  ) {

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], name)
        writer.writeList(RESPONSE_FIELDS[2],
            notificationSubscriptionOptions) { item, writer -> item?.forEach {
              val marshaller = it.marshaller()
              writer.writeObject(marshaller)
            } 
          }
      }
    }


    companion object {

      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forList("notificationSubscriptionOptions",
          "notificationSubscriptionOptions", null, false, null)
          )


      /**
       * Same two-step check as the other notification groups.
       */
      operator fun invoke(reader: ResponseReader): NotificationSubscription2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val name = reader.readString(RESPONSE_FIELDS[1])!!
        val notificationSubscriptionOptions = reader.readList(RESPONSE_FIELDS[2]) {
                            it.readObject<NotificationSubscriptionOption2> {
                                NotificationSubscriptionOption2(it)
                            }
                        }!!
        val notificationSubscriptionOptionsmapped =  notificationSubscriptionOptions.map {  it!! }
        return NotificationSubscription2(__typename, name, notificationSubscriptionOptionsmapped)
      }


      fun Mapper(): ResponseFieldMapper<NotificationSubscription2> = ResponseFieldMapper.invoke {
        NotificationSubscription2(it)
      }
    }
  }


    /**
     * One option of a notification group on a matches edge. All five fields are required.
     */
    data class NotificationSubscriptionOption(
        val __typename: String = "NotificationSubscriptionOptions", val id: Int, val type: String,
        val name: String, val isSelected: Boolean
    ) {

        /**
         * The labelled this refers to the data-class instance, not to the anonymous marshaller
         * object.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(
                        RESPONSE_FIELDS[0],
                        this@NotificationSubscriptionOption.__typename
                    )
                    writer.writeInt(RESPONSE_FIELDS[1], this@NotificationSubscriptionOption.id)
                    writer.writeString(
                        RESPONSE_FIELDS[2],
                        this@NotificationSubscriptionOption.type
                    )
                    writer.writeString(
                        RESPONSE_FIELDS[3],
                        this@NotificationSubscriptionOption.name
                    )
                    writer.writeBoolean(
                        RESPONSE_FIELDS[4],
                        this@NotificationSubscriptionOption.isSelected
                    )
                }
            }
        }


        companion object {

            /**
             * Declared without an initializer and assigned in the init block below; Kotlin
             * requires that assignment before any use.
             */
            private val RESPONSE_FIELDS: Array<ResponseField>


            /**
             * Fills a five-slot nullable array, then requireNoNulls checks that every slot is set
             * and returns it typed as Array<ResponseField>. A slot left unset would throw
             * IllegalArgumentException when the companion initializes.
             */
            init {
                val fields: Array<ResponseField?> = arrayOfNulls<ResponseField>(5)
                fields[0] = ResponseField.forString("__typename", "__typename", null, false, null)
                fields[1] = ResponseField.forInt("id", "id", null, false, null)
                fields[2] = ResponseField.forString("type", "type", null, false, null)
                fields[3] = ResponseField.forString("name", "name", null, false, null)
                fields[4] = ResponseField.forBoolean("isSelected", "isSelected", null, false, null)
                RESPONSE_FIELDS = fields.requireNoNulls()
            }


            /**
             * Checks each field for null by hand and throws NullPointerException, the same outcome
             * as !! in the other classes. id is read as Number? and converted with toInt().
             */
            operator fun invoke(reader: ResponseReader): NotificationSubscriptionOption {
                val __typename: String? = reader.readString(RESPONSE_FIELDS[0])
                if (__typename == null) {
                    throw NullPointerException()
                }
                val id: Number? = reader.readInt(RESPONSE_FIELDS[1])
                if (id == null) {
                    throw NullPointerException()
                }
                val type: String? = reader.readString(RESPONSE_FIELDS[2])
                if (type == null) {
                    throw NullPointerException()
                }
                val name: String? = reader.readString(RESPONSE_FIELDS[3])
                if (name == null) {
                    throw NullPointerException()
                }
                val isSelected: Boolean? = reader.readBoolean(RESPONSE_FIELDS[4])
                // The last check is reversed: a non-null isSelected returns the option, otherwise
                // control falls through to the throw.
                if (isSelected != null) {
                    return NotificationSubscriptionOption(__typename, id.toInt(), type, name, isSelected)
                }
                throw NullPointerException()
            }


            /**
             * invoke resolves to the companion's invoke(reader).
             */
            fun Mapper(): ResponseFieldMapper<NotificationSubscriptionOption> {
                return ResponseFieldMapper.invoke { reader -> invoke(reader) }
            }
        }
    }

    /**
     * Option of a notification group on a custom-match edge; same fields and checks as
     * NotificationSubscriptionOption.
     */
    data class NotificationSubscriptionOption1(
        val __typename: String = "NotificationSubscriptionOptions", val id: Int, val type: String,
        val name: String, val isSelected: Boolean
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(
                        RESPONSE_FIELDS[0],
                        this@NotificationSubscriptionOption1.__typename
                    )
                    writer.writeInt(RESPONSE_FIELDS[1], this@NotificationSubscriptionOption1.id)
                    writer.writeString(
                        RESPONSE_FIELDS[2],
                        this@NotificationSubscriptionOption1.type
                    )
                    writer.writeString(
                        RESPONSE_FIELDS[3],
                        this@NotificationSubscriptionOption1.name
                    )
                    writer.writeBoolean(
                        RESPONSE_FIELDS[4],
                        this@NotificationSubscriptionOption1.isSelected
                    )
                }
            }
        }


        companion object {

            /**
             * Assigned once in the init block, just as in NotificationSubscriptionOption.
             */
            private val RESPONSE_FIELDS: Array<ResponseField>


            /**
             * All five slots are set before requireNoNulls runs, so the check passes.
             */
            init {
                val fields: Array<ResponseField?> = arrayOfNulls<ResponseField>(5)
                fields[0] = ResponseField.forString("__typename", "__typename", null, false, null)
                fields[1] = ResponseField.forInt("id", "id", null, false, null)
                fields[2] = ResponseField.forString("type", "type", null, false, null)
                fields[3] = ResponseField.forString("name", "name", null, false, null)
                fields[4] = ResponseField.forBoolean("isSelected", "isSelected", null, false, null)
                RESPONSE_FIELDS = fields.requireNoNulls()
            }


            /**
             * Same hand-written null checks, ending with the reversed isSelected test.
             */
            operator fun invoke(reader: ResponseReader): NotificationSubscriptionOption1 {
                val __typename: String? = reader.readString(RESPONSE_FIELDS[0])
                if (__typename == null) {
                    throw NullPointerException()
                }
                val id: Number? = reader.readInt(RESPONSE_FIELDS[1])
                if (id == null) {
                    throw NullPointerException()
                }
                val type: String? = reader.readString(RESPONSE_FIELDS[2])
                if (type == null) {
                    throw NullPointerException()
                }
                val name: String? = reader.readString(RESPONSE_FIELDS[3])
                if (name == null) {
                    throw NullPointerException()
                }
                val isSelected: Boolean? = reader.readBoolean(RESPONSE_FIELDS[4])
                if (isSelected != null) {
                    return NotificationSubscriptionOption1(
                        __typename,
                        id.toInt(),
                        type,
                        name,
                        isSelected
                    )
                }
                throw NullPointerException()
            }


            fun Mapper(): ResponseFieldMapper<NotificationSubscriptionOption1> {
                return ResponseFieldMapper.invoke { reader -> invoke(reader) }
            }
        }
    }

    /**
     * Option of a notification group on a suggested-tour match. It uses !! rather than explicit
     * null checks, with the same result on a missing value.
     */
    data class NotificationSubscriptionOption2(
        val __typename: String = "NotificationSubscriptionOptions", 
        val id: Int, 
        val type: String, 
        val name: String, 
        val isSelected: Boolean
    ) {

        
        fun marshaller() : ResponseFieldMarshaller {
            return ResponseFieldMarshaller{ writer ->
                writer.writeString(RESPONSE_FIELDS[0],  __typename )
                writer.writeInt(RESPONSE_FIELDS[1],  id) 
                writer.writeString(RESPONSE_FIELDS[2],  type )
                writer.writeString(RESPONSE_FIELDS[3],  name )
                writer.writeBoolean(RESPONSE_FIELDS[4],  isSelected) 
            }
        }


        companion object {

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename",
                    "__typename",
                    null,
                    false,
                    null),ResponseField.forInt("id",
                    "id",
                    null,
                    false,
                    null),ResponseField.forString("type",
                    "type",
                    null,
                    false,
                    null),ResponseField.forString("name",
                    "name",
                    null,
                    false,
                    null),ResponseField.forBoolean("isSelected",
                    "isSelected",
                    null,
                    false,
                    null))

            operator fun invoke(reader: ResponseReader) : NotificationSubscriptionOption2{
                // Argument order is __typename, id, type, name, isSelected, matching
                // RESPONSE_FIELDS indices 0 to 4; every read is !!-checked.
                return NotificationSubscriptionOption2(reader.readString(RESPONSE_FIELDS[0])!!,reader.readInt(RESPONSE_FIELDS[1])!!,reader.readString(RESPONSE_FIELDS[2])!!,reader.readString(RESPONSE_FIELDS[3])!!,reader.readBoolean(RESPONSE_FIELDS[4])!!)
            }


            fun Mapper(): ResponseFieldMapper<NotificationSubscriptionOption2> = ResponseFieldMapper.invoke{ reader -> NotificationSubscriptionOption2.invoke(reader)}
        }
    }

    /**
     * Page cursor of the matches section. nextPage is optional and passed through unchanged, so
     * invoke and marshaller both accept null.
     */
    data class PageInfo(
        val __typename: String = "PageInfo", 
        val nextPage: Int?
    ) {

        
        fun marshaller() : ResponseFieldMarshaller {
            return ResponseFieldMarshaller{ writer ->
                writer.writeString(RESPONSE_FIELDS[0],  __typename )
                writer.writeInt(RESPONSE_FIELDS[1],  nextPage) 
            }
        }


        companion object {

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename",
                    "__typename",
                    null,
                    false,
                    null),ResponseField.forInt("nextPage",
                    "nextPage",
                    null,
                    true,
                    null))

            operator fun invoke(reader: ResponseReader) : PageInfo{
                // nextPage is read without !!, so a null or missing value gives null.
                return PageInfo(reader.readString(RESPONSE_FIELDS[0])!!,reader.readInt(RESPONSE_FIELDS[1]))
            }


            fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper.invoke{ reader -> PageInfo.invoke(reader)}
        }
    }

    /**
     * Page cursor of the customMatches section; same shape as PageInfo.
     */
    data class PageInfo1(
        val __typename: String = "PageInfo", 
        val nextPage: Int?
    ) {

        
        fun marshaller() : ResponseFieldMarshaller {
            return ResponseFieldMarshaller{ writer ->
                writer.writeString(RESPONSE_FIELDS[0],  __typename )
                writer.writeInt(RESPONSE_FIELDS[1],  nextPage) 
            }
        }


        companion object {

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename",
                    "__typename",
                    null,
                    false,
                    null),ResponseField.forInt("nextPage",
                    "nextPage",
                    null,
                    true,
                    null))

            operator fun invoke(reader: ResponseReader) : PageInfo1{
                // Same reading as PageInfo: __typename required, nextPage nullable.
                return PageInfo1(reader.readString(RESPONSE_FIELDS[0])!!,reader.readInt(RESPONSE_FIELDS[1]))
            }


            fun Mapper(): ResponseFieldMapper<PageInfo1> = ResponseFieldMapper.invoke{ reader -> PageInfo1.invoke(reader)}
        }
    }

    /**
     * One marquee player. image is the only optional field; name and nameInitial must be present.
     */
    data class Player(
        val __typename: String = "PlayerMarquee", 
        val name: String, 
        val nameInitial: String, 
        val image: String?
    ) {

        
        fun marshaller() : ResponseFieldMarshaller {
            return ResponseFieldMarshaller{ writer ->
                writer.writeString(RESPONSE_FIELDS[0],  __typename )
                writer.writeString(RESPONSE_FIELDS[1],  name )
                writer.writeString(RESPONSE_FIELDS[2],  nameInitial )
                writer.writeString(RESPONSE_FIELDS[3],  image )
            }
        }


        companion object {

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename",
                    "__typename",
                    null,
                    false,
                    null),ResponseField.forString("name",
                    "name",
                    null,
                    false,
                    null),ResponseField.forString("nameInitial",
                    "nameInitial",
                    null,
                    false,
                    null),ResponseField.forString("image",
                    "image",
                    null,
                    true,
                    null))

            operator fun invoke(reader: ResponseReader) : Player{
                // Reads positionally in index order; only the image read is left without !!.
                return Player(reader.readString(RESPONSE_FIELDS[0])!!,reader.readString(RESPONSE_FIELDS[1])!!,reader.readString(RESPONSE_FIELDS[2])!!,reader.readString(RESPONSE_FIELDS[3]))
            }


            fun Mapper(): ResponseFieldMapper<Player> = ResponseFieldMapper.invoke{ reader -> Player.invoke(reader)}
        }
    }

  /**
   * Required prize amount of a DisplayContest; all four fields are required.
   */
  data class PrizeAmount(
    val __typename: String = "Currency",
    val amount: Double,
    val code: String,
    val symbol: String
  ) {

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@PrizeAmount.__typename)
        writer.writeDouble(RESPONSE_FIELDS[1], this@PrizeAmount.amount)
        writer.writeString(RESPONSE_FIELDS[2], this@PrizeAmount.code)
        writer.writeString(RESPONSE_FIELDS[3], this@PrizeAmount.symbol)
      }
    }


    companion object {

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null),
          ResponseField.forString("code", "code", null, false, null),
          ResponseField.forString("symbol", "symbol", null, false, null)
      )


      /**
       * Constructs positionally in index order 0 to 3, matching the constructor's amount, code,
       * symbol order.
       */
      operator fun invoke(reader: ResponseReader): PrizeAmount {
        return PrizeAmount(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readDouble(RESPONSE_FIELDS[1])!!,
          reader.readString(RESPONSE_FIELDS[2])!!,
          reader.readString(RESPONSE_FIELDS[3])!!
        )
      }


      fun Mapper(): ResponseFieldMapper<PrizeAmount> = ResponseFieldMapper.invoke { reader ->
        invoke(reader)
      }
    }
  }

  data class Site(
    val __typename: String = "Site",
    val slug: String,
    val name: String,
    val filter: List<Filter>?,
    val matches: Matches,
    val customMatches: CustomMatches?,
    val suggestedTours: SuggestedTours?
  ) {

    /**
     * Writes the seven fields in index order. The optional sections pass a null marshaller when
     * absent.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Site.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Site.slug)
        writer.writeString(RESPONSE_FIELDS[2], this@Site.name)
        writer.writeList(RESPONSE_FIELDS[3], this@Site.filter) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
        writer.writeObject(RESPONSE_FIELDS[4], this@Site.matches.marshaller())
        writer.writeObject(RESPONSE_FIELDS[5], this@Site.customMatches?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[6], this@Site.suggestedTours?.marshaller())
      }
    }


    companion object {

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("slug", "slug", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forList("filter", "filter", mapOf(
              "wlsId" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "wlsId"
              )
          ), true, listOf(
              ResponseField.Condition.booleanCondition("filterFetch", false)
          )),
          ResponseField.forObject("matches", "matches", mapOf(
              "excludeTourIds" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "excludedTourIdsForPromotionalTourMatches"
              ),
              "page" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "pageCount"
              ),
              "statuses" to listOf("NOT_STARTED", "UP_COMING"),
              "filters" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "filterValues"
              ),
              "personalizedVariant" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "personalizedVariant"
              ),
              "pageSize" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "pageSize"
              )
          ), false, null),
          ResponseField.forObject("customMatches", "customMatches", mapOf(
              "excludeTourIds" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "excludedTourIdsForPromotionalTourMatches"
              ),
              "matchSection" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "matchSection"
              ),
              "page" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "page"
              )
          ), true, listOf(
              ResponseField.Condition.booleanCondition("showCustomMatches", false)
          )),
          ResponseField.forObject("suggestedTours", "suggestedTours", mapOf(
              "excludedTourIdsForSuggestedTourMatches" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "excludedTourIdsForSuggestedTourMatches"
              ),
              "statuses" to listOf("NOT_STARTED", "UP_COMING"),
              "wlsId" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "wlsId"
              )
          ), true, listOf(
              ResponseField.Condition.booleanCondition("shouldShowSuggestedTours", false)
          ))
      )


      /**
       * Constructs positionally, so argument order must stay __typename, slug, name, filter,
       * matches, customMatches, suggestedTours, matching indices 0 to 6.
       */
      operator fun invoke(reader: ResponseReader): Site {
        return Site(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!,
          reader.readString(RESPONSE_FIELDS[2])!!,
          // the list itself may be absent, but each item in it must be present
          reader.readList(RESPONSE_FIELDS[3]) { reader ->
                reader.readObject { reader ->
                  Filter(reader)
                }
              }?.map { it!! },
          reader.readObject(RESPONSE_FIELDS[4]) { reader ->
                Matches(reader)
              }!!,
          reader.readObject(RESPONSE_FIELDS[5]) { reader ->
                CustomMatches(reader)
              },
          reader.readObject(RESPONSE_FIELDS[6]) { reader ->
                SuggestedTours(reader)
              }
        )
      }


      /**
       * Delegates to the companion invoke(reader).
       */
      fun Mapper(): ResponseFieldMapper<Site> = ResponseFieldMapper.invoke { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * Team of a matches edge. id, name, shortName and both flag lists are required, while
   * squadColorPalette and fullName are optional.
   */
  data class Squad(
    val __typename: String = "Squad",
    val squadColorPalette: String?,
    val id: Int,
    val name: String,
    val shortName: String,
    val flag: List<Flag>,
    val flagWithName: List<FlagWithName>,
    val fullName: String?
  ) {

    /**
     * Writes each flag list through the item marshallers; the inner value shadows the outer list
     * parameter.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], squadColorPalette)
      writer.writeInt(RESPONSE_FIELDS[2], id)
      writer.writeString(RESPONSE_FIELDS[3], name)
      writer.writeString(RESPONSE_FIELDS[4], shortName)
      writer.writeList(RESPONSE_FIELDS[5], flag) { value, listItemWriter ->
        value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }}
      writer.writeList(RESPONSE_FIELDS[6], flagWithName) { value, listItemWriter ->
        value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }}
      writer.writeString(RESPONSE_FIELDS[7], fullName)
    }


    companion object {

      /**
       * Both flag lists are non-optional entries, matching the !! checks in invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename",
      "__typename", null, false, null),
      ResponseField.forString("squadColorPalette",
      "squadColorPalette", null, true, null),
      ResponseField.forInt("id", "id", null, false, null),
      ResponseField.forString("name", "name", null, false, null),
      ResponseField.forString("shortName", "shortName", null, false, null),
      ResponseField.forList("flag", "flag", null, false, null),
      ResponseField.forList("flagWithName", "flagWithName",
      null, false, null), ResponseField.forString("fullName",
      "fullName", null, true, null))


      /**
       * reader.run makes reader the receiver, although the body still names reader explicitly.
       */
      operator fun invoke(reader: ResponseReader): Squad = reader.run {
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          val squadColorPalette = reader.readString(RESPONSE_FIELDS[1])
          val id = reader.readInt(RESPONSE_FIELDS[2])!!.toInt()
          val name = reader.readString(RESPONSE_FIELDS[3])!!
          val shortName = reader.readString(RESPONSE_FIELDS[4])!!
          // The item lambda returns the object read for one flag, which may be null. The !! on the
          // list and the map over its items then reject a missing list or a null item.
          val flag = reader.readList(RESPONSE_FIELDS[5]) { reader ->
              val value = reader.readObject<Flag> { reader ->
                  Flag.invoke(reader)
              }

              value
          }!!.map { it!! }
          val flagWithName = reader.readList(RESPONSE_FIELDS[6]) { reader ->
              val value = reader.readObject<FlagWithName> { reader ->
                  FlagWithName.invoke(reader)
              }

              value
          }!!.map { it!! }
          val fullName = reader.readString(RESPONSE_FIELDS[7])
          // Constructs positionally in index order 0 to 7.
          Squad(__typename,
              squadColorPalette,
              id,
              name,
              shortName,
              flag,
              flagWithName,
              fullName)
      }


      /**
       * Delegates to the companion invoke(reader).
       */
      fun Mapper(): ResponseFieldMapper<Squad> = ResponseFieldMapper.invoke { reader ->
          invoke(reader)
      }
    }
  }

  /**
   * Team of a custom-match edge; same shape and rules as Squad, with Flag1 and FlagWithName1.
   */
  data class Squad1(
    val __typename: String = "Squad",
    val squadColorPalette: String?,
    val id: Int,
    val name: String,
    val shortName: String,
    val flag: List<Flag1>,
    val flagWithName: List<FlagWithName1>,
    val fullName: String?
  ) {

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Squad1.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Squad1.squadColorPalette)
      writer.writeInt(RESPONSE_FIELDS[2], this@Squad1.id)
      writer.writeString(RESPONSE_FIELDS[3], this@Squad1.name)
      writer.writeString(RESPONSE_FIELDS[4], this@Squad1.shortName)
      writer.writeList(RESPONSE_FIELDS[5], this@Squad1.flag) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      writer.writeList(RESPONSE_FIELDS[6], this@Squad1.flagWithName) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      writer.writeString(RESPONSE_FIELDS[7], this@Squad1.fullName)
    }


    companion object {

      // Fields in read/write order: strings, the int id, and the two asset lists
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("squadColorPalette", "squadColorPalette", null, true, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("shortName", "shortName", null, false, null),
          ResponseField.forList("flag", "flag", null, false, null),
          ResponseField.forList("flagWithName", "flagWithName", null, false, null),
          ResponseField.forString("fullName", "fullName", null, true, null)
      )


      /**
       * The first five reads keep nullability until construction, where !! throws for a required
       * null.
       */
      operator fun invoke(reader: ResponseReader): Squad1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        val squadColorPalette = reader.readString(RESPONSE_FIELDS[1])
        val id = reader.readInt(RESPONSE_FIELDS[2])
        val name = reader.readString(RESPONSE_FIELDS[3])
        val shortName = reader.readString(RESPONSE_FIELDS[4])
        // Kotlin evaluates arguments in the order written, so the flag lists and fullName are
        // still read after shortName, keeping the reader's index order.
        return Squad1(
                                __typename = __typename!!, 
                                squadColorPalette = squadColorPalette, 
                                id = id!!, 
                                name = name!!, 
                                shortName = shortName!!, 
                                flag = reader.readList<Flag1>(RESPONSE_FIELDS[5]) { listItemReader ->
          listItemReader.readObject<Flag1> {
            Flag1(it)
          }
          }!!.map { it!! }, 
                                flagWithName = reader.readList<FlagWithName1>(RESPONSE_FIELDS[6]) { listItemReader ->
          listItemReader.readObject<FlagWithName1> {
            FlagWithName1(it)
          }
          }!!.map { it!! }, 
                                fullName = reader.readString(RESPONSE_FIELDS[7]))
      }


      /**
       * Delegates to the companion invoke.
       */
      fun Mapper(): ResponseFieldMapper<Squad1> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

	/**
	 * Team of a suggested-tour match; same shape and rules as Squad, with Flag2 and FlagWithName2.
	 */
	data class Squad2(
			val __typename: String = "Squad",
	val squadColorPalette: String?,
	val id: Int,
	val name: String,
	val shortName: String,
	val flag: List<Flag2>,
	val flagWithName: List<FlagWithName2>,
	val fullName: String?
	) {

		/**
		 * Writes all eight fields at the indices invoke reads them from.
		 */
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
					writer.writeString(RESPONSE_FIELDS[0], __typename)
					writer.writeString(RESPONSE_FIELDS[1], squadColorPalette)
					writer.writeInt(RESPONSE_FIELDS[2], id)
					writer.writeString(RESPONSE_FIELDS[3], name)
					writer.writeString(RESPONSE_FIELDS[4], shortName)
					writer.writeList(RESPONSE_FIELDS[5], flag) { value, listItemWriter ->
						value?.forEach {
							listItemWriter.writeObject(it.marshaller())
						}
					}
					writer.writeList(RESPONSE_FIELDS[6], flagWithName) { value, listItemWriter ->
						value?.forEach {
							listItemWriter.writeObject(it.marshaller())
						}
					}
					writer.writeString(RESPONSE_FIELDS[7], fullName)
				}
		}


		companion object {

			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, null),
			ResponseField.forString("squadColorPalette", "squadColorPalette", null, true, null),
			ResponseField.forInt("id", "id", null, false, null),
			ResponseField.forString("name", "name", null, false, null),
			ResponseField.forString("shortName", "shortName", null, false, null),
			ResponseField.forList("flag", "flag", null, false, null),
			ResponseField.forList("flagWithName", "flagWithName", null, false, null),
			ResponseField.forString("fullName", "fullName", null, true, null)
			)


			/**
			 * RESPONSE_FIELDS is private to this companion; qualifying it with Squad2 names the
			 * same array.
			 */
			operator fun invoke(reader: ResponseReader): Squad2 = with(reader) {
				val __typename = readString(Squad2.RESPONSE_FIELDS[0])!!
				val squadColorPalette = readString(Squad2.RESPONSE_FIELDS[1])
				val id = readInt(Squad2.RESPONSE_FIELDS[2])!!
				val name = readString(Squad2.RESPONSE_FIELDS[3])!!
				val shortName = readString(Squad2.RESPONSE_FIELDS[4])!!
				// Items are read without an inner check; the list !! and the map reject a missing
				// list or a null item.
				val flag = readList<Flag2>(Squad2.RESPONSE_FIELDS[5]) { reader ->
					reader.readObject<Flag2> { reader ->
						Flag2(reader)
					}
				}!!.map { it!! }
				val flagWithName = readList<FlagWithName2>(Squad2.RESPONSE_FIELDS[6]) { reader ->
					reader.readObject<FlagWithName2> { reader ->
						FlagWithName2(reader)
					}
				}!!.map { it!! }
				val fullName = readString(Squad2.RESPONSE_FIELDS[7])
				Squad2(
						__typename = __typename,
						squadColorPalette = squadColorPalette,
						id = id,
						name = name,
						shortName = shortName,
						flag = flag,
						flagWithName = flagWithName,
						fullName = fullName
						)
			}



			/**
			 * Builds each squad through the companion invoke.
			 */
			fun Mapper(): ResponseFieldMapper<Squad2> = ResponseFieldMapper { Squad2(it) }

		}
	}

	/**
	 * Present only when shouldShowSuggestedTours is true. tours and its elements may both be null:
	 * invoke keeps the List<Tour2?> as read, and marshaller writes a null object for a null
	 * element.
	 */
	data class SuggestedTours(
			val __typename: String = "SuggestedTours",
	val tours: List<Tour2?>?
	) {

		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
					writer.writeString(RESPONSE_FIELDS[0], __typename)
					// it?.marshaller() passes null for a null tour, so a null entry survives a
					// round trip.
					writer.writeList(RESPONSE_FIELDS[1], tours) { value, listItemWriter ->
						value?.forEach {
							listItemWriter.writeObject(it?.marshaller())
						}
					}
				}
		}


		companion object {

			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, null),
			ResponseField.forList("tours", "tours", null, true, null)
			)


			/**
			 * The tours list is neither !!-checked nor mapped, so null elements pass through
			 * unchanged.
			 */
			operator fun invoke(reader: ResponseReader): SuggestedTours = with(reader) {
				val __typename = readString(SuggestedTours.RESPONSE_FIELDS[0])!!
				val tours = readList<Tour2>(SuggestedTours.RESPONSE_FIELDS[1]) { reader ->
					reader.readObject<Tour2> { reader ->
						Tour2(reader)
					}
				}
				SuggestedTours(
						__typename = __typename,
						tours = tours
						)
			}



			fun Mapper(): ResponseFieldMapper<SuggestedTours> = ResponseFieldMapper { SuggestedTours(it) }

		}
	}

	/**
	 * Tour of a matches edge; all four fields are required.
	 */
	data class Tour(
			val __typename: String = "Tour",
	val id: Int,
	val name: String,
	val slug: String
	) {

		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
					writer.writeString(RESPONSE_FIELDS[0], __typename)
					writer.writeInt(RESPONSE_FIELDS[1], id)
					writer.writeString(RESPONSE_FIELDS[2], name)
					writer.writeString(RESPONSE_FIELDS[3], slug)
				}
		}


		companion object {

			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, null),
			ResponseField.forInt("id", "id", null, false, null),
			ResponseField.forString("name", "name", null, false, null),
			ResponseField.forString("slug", "slug", null, false, null)
			)


			/**
			 * Reads each field with !!, so a tour missing its slug aborts reading of the edge.
			 */
			operator fun invoke(reader: ResponseReader): Tour = with(reader) {
				val __typename = readString(Tour.RESPONSE_FIELDS[0])!!
				val id = readInt(Tour.RESPONSE_FIELDS[1])!!
				val name = readString(Tour.RESPONSE_FIELDS[2])!!
				val slug = readString(Tour.RESPONSE_FIELDS[3])!!
				Tour(
						__typename = __typename,
						id = id,
						name = name,
						slug = slug
						)
			}



			fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper { Tour(it) }

		}
	}


  /**
   * Tour of a custom-match edge; same shape as Tour.
   */
  data class Tour1(
    val __typename: String = "Tour",
    val id: Int,
    val name: String,
    val slug: String
  ) {

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], slug)
    }


    companion object {

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("slug", "slug", null, false, null)
      )


      /**
       * Same rule as Tour: every field must be present.
       */
      operator fun invoke(reader: ResponseReader): Tour1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        val slug = reader.readString(RESPONSE_FIELDS[3])!!

        return Tour1(
          __typename = __typename,
          id = id,
          name = name,
          slug = slug
        )
      }


      fun Mapper(): ResponseFieldMapper<Tour1> = ResponseFieldMapper.invoke { Tour1(it) }
    }
  }

  /**
   * One suggested tour: an optional tourInfo plus an optional list of its matches. When the list
   * is present, each match must be non-null.
   */
  data class Tour2(
    val __typename: String = "Tours",
    val tourInfo: TourInfo?,
    val matches: List<Match1>?
  ) {

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], tourInfo?.marshaller())
      writer.writeList(RESPONSE_FIELDS[2], matches) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
    }


    companion object {

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("tourInfo", "tourInfo", null, true, null),
        ResponseField.forList("matches", "matches", null, true, null)
      )


      /**
       * tourInfo is read without !!, so a missing tourInfo leaves the tour in place with a null
       * header.
       */
      operator fun invoke(reader: ResponseReader): Tour2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val tourInfo = reader.readObject<TourInfo>(RESPONSE_FIELDS[1]) { reader ->
          TourInfo(reader)
        }

        val matches = reader.readList<Match1>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<Match1> { reader ->
            Match1(reader)
          }
        }

        // matches?.map keeps a null list as null but throws on a null match inside a present list.
        return Tour2(
          __typename = __typename,
          tourInfo = tourInfo,
          matches = matches?.map { it!! }
        )
      }


      fun Mapper(): ResponseFieldMapper<Tour2> = ResponseFieldMapper.invoke { Tour2(it) }
    }
  }

  /**
   * Tour of a suggested-tour match (Match1); same shape as Tour.
   */
  data class Tour3(
    val __typename: String = "Tour",
    val id: Int,
    val name: String,
    val slug: String
  ) {

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], slug)
    }


    companion object {

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("slug", "slug", null, false, null)
      )


      /**
       * Same rule as Tour: every field must be present.
       */
      operator fun invoke(reader: ResponseReader): Tour3 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        val slug = reader.readString(RESPONSE_FIELDS[3])!!

        return Tour3(
          __typename = __typename,
          id = id,
          name = name,
          slug = slug
        )
      }


      fun Mapper(): ResponseFieldMapper<Tour3> = ResponseFieldMapper.invoke { Tour3(it) }
    }
  }

    /**
     * Header of a suggested tour. id, name and slug are required, and tourTag is optional.
     */
    data class TourInfo(
        val __typename: String = "TourInfo",
        val id: Int,
        val name: String,
        val slug: String,
        val tourTag: TourTag?,
    ) {

        /**
         * Writes tourTag through its marshaller, or a null marshaller when the tag is absent.
         */
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], this@TourInfo.__typename)
                writer.writeInt(RESPONSE_FIELDS[1], this@TourInfo.id)
                writer.writeString(RESPONSE_FIELDS[2], this@TourInfo.name)
                writer.writeString(RESPONSE_FIELDS[3], this@TourInfo.slug)
                writer.writeObject(RESPONSE_FIELDS[4], this@TourInfo.tourTag?.marshaller())
            }
        }


        companion object {

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("slug", "slug", null, false, null),
                ResponseField.forObject("tourTag", "tourTag", null, true, null),
            )


            /**
             * tourTag is read without !!, so a missing tag gives null while the other fields still
             * must be present.
             */
            operator fun invoke(reader: ResponseReader): TourInfo {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readInt(RESPONSE_FIELDS[1])!!
                val name = reader.readString(RESPONSE_FIELDS[2])!!
                val slug = reader.readString(RESPONSE_FIELDS[3])!!
                val tourTag = reader.readObject<TourTag>(RESPONSE_FIELDS[4]) { tourTagReader ->
                    TourTag(tourTagReader)
                }
                return TourInfo(__typename, id, name, slug, tourTag)
            }


            fun Mapper(): ResponseFieldMapper<TourInfo> = ResponseFieldMapper.invoke { reader ->
                TourInfo(reader)
            }
        }
    }

    /**
     * Tag of a suggested tour's header; both tag and icon are required strings.
     */
    data class TourTag(
        val __typename: String = "TourTag",
        val tag: String,
        val icon: String,
    ) {

        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], this@TourTag.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this@TourTag.tag)
                writer.writeString(RESPONSE_FIELDS[2], this@TourTag.icon)
            }
        }


        companion object {

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("tag", "tag", null, false, null),
                ResponseField.forString("icon", "icon", null, false, null),
            )


            /**
             * Reads the three fields in index order; a missing tag or icon throws through !!.
             */
            operator fun invoke(reader: ResponseReader): TourTag {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val tag = reader.readString(RESPONSE_FIELDS[1])!!
                val icon = reader.readString(RESPONSE_FIELDS[2])!!
                return TourTag(__typename, tag, icon)
            }


            fun Mapper(): ResponseFieldMapper<TourTag> = ResponseFieldMapper.invoke { reader ->
                TourTag(reader)
            }
        }
    }

    /**
     * One prize row of a DisplayContest, with its startRank, endRank and Amount. Here
     * winnerPercent is a Double?, while DisplayContest.winnerPercent is an Int.
     */
    data class WinnerBreakup(
        val __typename: String = "WinnerBreakup",
        val amount: Amount,
        val endRank: Int,
        val prizeDisplayText: String?,
        val startRank: Int,
        val winnerPercent: Double?,
    ) {

        /**
         * Writes amount as a nested object through Amount.marshaller and writeDouble passes null
         * for a missing winnerPercent.
         */
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], this@WinnerBreakup.__typename)
                writer.writeObject(RESPONSE_FIELDS[1], this@WinnerBreakup.amount.marshaller())
                writer.writeInt(RESPONSE_FIELDS[2], this@WinnerBreakup.endRank)
                writer.writeString(RESPONSE_FIELDS[3], this@WinnerBreakup.prizeDisplayText)
                writer.writeInt(RESPONSE_FIELDS[4], this@WinnerBreakup.startRank)
                writer.writeDouble(RESPONSE_FIELDS[5], this@WinnerBreakup.winnerPercent)
            }
        }


        companion object {

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("amount", "amount", null, false, null),
                ResponseField.forInt("endRank", "endRank", null, false, null),
                ResponseField.forString("prizeDisplayText", "prizeDisplayText", null, true, null),
                ResponseField.forInt("startRank", "startRank", null, false, null),
                ResponseField.forDouble("winnerPercent", "winnerPercent", null, true, null),
            )


            /**
             * amount, endRank and startRank are required, while prizeDisplayText and winnerPercent
             * stay null when absent.
             */
            operator fun invoke(reader: ResponseReader): WinnerBreakup {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val amount = reader.readObject<Amount>(RESPONSE_FIELDS[1]) { amountReader ->
                    Amount(amountReader)
                }!!
                val endRank = reader.readInt(RESPONSE_FIELDS[2])!!
                val prizeDisplayText = reader.readString(RESPONSE_FIELDS[3])
                val startRank = reader.readInt(RESPONSE_FIELDS[4])!!
                val winnerPercent = reader.readDouble(RESPONSE_FIELDS[5])
                return WinnerBreakup(__typename, amount, endRank, prizeDisplayText, startRank, winnerPercent)
            }


            /**
             * Builds each row through the companion invoke.
             */
            fun Mapper(): ResponseFieldMapper<WinnerBreakup> = ResponseFieldMapper.invoke { reader ->
                WinnerBreakup(reader)
            }
        }
    }
}
