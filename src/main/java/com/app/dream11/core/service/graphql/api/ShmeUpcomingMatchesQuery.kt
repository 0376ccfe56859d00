package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.FilterValues
import com.app.dream11.core.service.graphql.api.type.MatchSection
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * Apollo query for upcoming matches of one site. slug, wlsId, pageCount, matchSection and page are
 * required non-null variables. Every Input parameter defaults to absent and is sent only when the
 * caller defines it.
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

    companion object {
        /**
         * Paired with the exact text of QUERY_DOCUMENT; editing the query text without a matching
         * new ID leaves the two out of step.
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
         * Must stay equal to the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "ShmeUpcomingMatches"
        }
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            // LinkedHashMap keeps insertion order, so the variables come out in the order the
            // query declares them.
            val result: LinkedHashMap<String, Any?> = LinkedHashMap<String, Any?>()
            result["slug"] = slug
            result["wlsId"] = wlsId
            result["pageCount"] = pageCount
            // Input.absent() leaves the key out of the map, so the server falls back to the
            // default declared in QUERY_DOCUMENT. Those defaults are filterFetch true, the show
            // flags false, and null for filterValues, personalizedVariant and pageSize. A defined
            // Input holding null sends an explicit null, which replaces that default rather than
            // falling back to it.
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
            // Always present, unlike the Input-wrapped variables above and below.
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

        // Mirrors valueMap key for key and under the same defined checks, so a variable added,
        // renamed or dropped in one must change in the other too.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeString("slug", slug)
            writer.writeInt("wlsId", wlsId)
            // pageCount is bound to the page argument of matches, while page is bound to the page
            // argument of customMatches, so the two lists are paged independently.
            writer.writeInt("pageCount", pageCount)
            // A defined list whose value is null is written as null. Otherwise every id is written
            // in list order, and an empty list sends an empty array. This same list also feeds
            // excludeTourIds of customMatches.
            if (excludedTourIdsForPromotionalTourMatches.defined) {
                writer.writeList("excludedTourIdsForPromotionalTourMatches",
                        excludedTourIdsForPromotionalTourMatches.value?.let { tourIds ->
                            InputFieldWriter.ListWriter { listItemWriter ->
                                tourIds.forEach { tourId -> listItemWriter.writeInt(tourId) }
                            }
                        })
            }
            if (filterValues.defined) {
                // Each FilterValues writes itself through its own marshaller as a nested input
                // object. A defined null list is written as null.
                writer.writeList("filterValues", filterValues.value?.let { filters ->
                    InputFieldWriter.ListWriter { listItemWriter ->
                        filters.forEach { filter -> listItemWriter.writeObject(filter.marshaller()) }
                    }
                })
            }
            // A defined null is written as null here, which is not the same as leaving the flag
            // absent and getting the default of true.
            if (filterFetch.defined) {
                writer.writeBoolean("filterFetch", filterFetch.value)
            }
            if (personalizedVariant.defined) {
                writer.writeString("personalizedVariant", personalizedVariant.value)
            }
            // The enum goes over the wire as its rawValue string, so rawValue has to match the
            // schema's spelling of MatchSection.
            writer.writeString("matchSection", matchSection.rawValue)
            writer.writeInt("page", page)
            if (showCustomMatches.defined) {
                writer.writeBoolean("showCustomMatches", showCustomMatches.value)
            }
            if (shouldShowMarqueePlayers.defined) {
                writer.writeBoolean("shouldShowMarqueePlayers", shouldShowMarqueePlayers.value)
            }
            if (pageSize.defined) {
                // Left absent, the server sees the declared default of null for pageSize.
                writer.writeInt("pageSize", pageSize.value)
            }
            // Sent only to suggestedTours; the promotional exclusion list above is a separate
            // variable.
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
     * Returns the minified text built once in the companion.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Returns the single Variables object created with this instance.
     */
    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Builds Data from the response reader for each parsed response.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        Data(it)
    }

    /**
     * Reads data and errors from the source against this operation's field mapper; IOException
     * comes from reading the source.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a new Buffer so that the BufferedSource overload does all the parsing.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Only the default scalar adapters are used; pass adapters to the two-argument overload when
     * custom scalars need them.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Same default adapters as the overload above, reached through the ByteString path.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * autoPersistQueries false with withQueryDocument true means the full query text is sent, not
     * just the operation ID.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(
                    operation = this,
                    autoPersistQueries = false,
                    withQueryDocument = true,
                    scalarTypeAdapters = scalarTypeAdapters)

    /**
     * Same body as the overload above, but built with ScalarTypeAdapters.DEFAULT.
     */
    override fun composeRequestBody(): ByteString =
            OperationRequestBodyComposer.compose(
                    operation = this,
                    autoPersistQueries = false,
                    withQueryDocument = true,
                    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT)

    /**
     * The only overload that lets callers choose persisted-query mode and whether the document
     * text is included; the other two fix both flags.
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

}
