/*
 * Defines a GraphQL query that asks for one site by slug and, under it, the tour matches whose
 * status is NOT_STARTED or UP_COMING, optionally limited to a list of tour ids. The query object
 * holds the two variables and gives them to Apollo both as a value map and as an input marshaller.
 * It also supplies the query text, the operation id and the name that OperationRequestBodyComposer
 * puts into request bodies. On the way back, parse hands the JSON to
 * SimpleOperationResponseParser, which calls responseFieldMapper. Each nested class's invoke then
 * reads its own fields from a ResponseReader and recurses into its children, building the tree
 * Data → Site → TourMatch → Match → Squad, Tour and the other leaves. Each nested class keeps a
 * private RESPONSE_FIELDS array whose positions are shared by its reader and its marshaller, and
 * the marshaller writes the same tree back out.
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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException
import java.util.Date

/**
 * Equality and hashCode of this data class come only from slug and tourIds, because variables is
 * declared in the body rather than the constructor. slug is always sent. tourIds defaults to
 * Input.absent(), so leaving it out drops the variable from the request entirely, which is
 * different from sending null.
 */
data class PromotionalMatchesQuery(
    val slug: String,
    val tourIds: Input<List<Int>> = Input.absent()
) : Query<PromotionalMatchesQuery.Data, PromotionalMatchesQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object :
        Operation.Variables() {
        // Example: slug "abc" with tourIds absent gives {"slug": "abc"}. The same slug with
        // tourIds defined as [3, 7] gives {"slug": "abc", "tourIds": [3, 7]}.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["slug"] = slug
            // The defined flag, not the value, decides whether the key appears at all. A defined
            // Input whose value is null still adds "tourIds" with a null value.
            if (tourIds.defined) {
                result["tourIds"] = tourIds.value
            }
            return result
        }

        // Writes the same variables as valueMap, in slug-then-tourIds order, through Apollo's
        // InputFieldWriter when the request body is serialised. The two methods must stay in step
        // whenever a variable is added or renamed.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller.invoke { writer ->
                writer.writeString("slug", slug)
                if (tourIds.defined) {
                    // If tourIds is defined but its value is null, let yields null, so writeList
                    // receives no ListWriter and writes a null list. Otherwise each Int is written
                    // in list order, for example 3 then 7.
                    writer.writeList("tourIds", tourIds.value?.let { value ->
                        InputFieldWriter.ListWriter { listItemWriter ->
                            value.forEach { listItem ->
                                listItemWriter.writeInt(listItem)
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Returns the fixed OPERATION_ID constant from the companion. It is shared by every instance,
     * whatever the variable values are.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * Returns the minified query text, which composeRequestBody includes when withQueryDocument is
     * true.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data is also the wrapped type here, so the parsed root object is handed back unchanged, and
     * a null input stays null.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Builds the root Data from the reader positioned at the response's data object;
     * SimpleOperationResponseParser calls this during parse.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    override fun variables(): Operation.Variables = variables

    /**
     * Main parse path that the other three overloads delegate to. It throws IOException on
     * malformed input, and it can also throw from the !! checks inside the nested invoke functions
     * when a required field is null.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a fresh okio Buffer so they can be read as a BufferedSource by the
     * overload above.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT. Reading Match.startTime therefore depends on that set
     * having an adapter for CustomType.DATE.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Fixes autoPersistQueries to false and withQueryDocument to true, so this body carries the
     * full query text instead of relying on a persisted-query lookup.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = false,
                withQueryDocument = true,
                scalarTypeAdapters = scalarTypeAdapters
            )

    /**
     * Same body as the overload above, using the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    /**
     * Lets the caller pick both flags, for example sending only the persisted-query hash by
     * passing withQueryDocument false.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }
    /**
     * Root of the parsed response. It holds the single non-null site field, and its marshaller
     * writes that site back under RESPONSE_FIELDS[0].
     */
    data class Data(val site: Site) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], site.marshaller())
            }
        }
        companion object {
            /**
             * The argument map tells Apollo that site's slug argument comes from the query
             * variable named slug, not from a literal. The false marks the field as non-optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("site", "site", mapOf<String, Any>("slug" to mapOf<String, Any>("kind" to "Variable", "variableName" to "slug")), false, null))

            /**
             * Reads site through Site.invoke. The !! turns a null site in the response into a
             * NullPointerException rather than a Data with a missing site.
             */
            operator fun invoke(`reader`: ResponseReader): Data {
                val site: Site = reader.readObject(RESPONSE_FIELDS[0]) { reader -> Site(reader) }!!
                return Data(site = site)
            }

            /**
             * Returns a mapper that simply forwards to invoke, so it builds the same Data as
             * responseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
        }
    }
    /**
     * Site as returned under data.site. tourMatches is nullable: the field is declared optional,
     * and a missing list stays null instead of becoming empty.
     */
    data class Site(
        val __typename: String = "Site",
        val slug: String,
        val tourMatches: List<TourMatch>?
    ) {
        /**
         * Writes __typename, slug and tourMatches in the same index order that invoke reads them.
         * Shifting an entry in RESPONSE_FIELDS would misalign both.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Site.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this@Site.slug)
                // A null tourMatches list is passed through, so the value?.forEach writes nothing.
                // Each present TourMatch writes itself through its own marshaller.
                writer.writeList(RESPONSE_FIELDS[2], this@Site.tourMatches) {
                    value, listItemWriter -> value?.forEach { listItem -> listItemWriter.writeObject(listItem.marshaller()) }
                }
            }
        }

        companion object {
            /**
             * The tourMatches arguments repeat what the query text sends: the statuses literal
             * [NOT_STARTED, UP_COMING] and the tourIds variable. The two must be changed together.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("slug", "slug", null, false, null),
                ResponseField.forList("tourMatches", "tourMatches", mapOf<String, Any>("statuses" to listOf<String>("NOT_STARTED", "UP_COMING"), "tourIds" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "tourIds")), true, null))

            operator fun invoke(`reader`: ResponseReader): Site {
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val slug: String = reader.readString(RESPONSE_FIELDS[1])!!
                // readList may return null, which is kept. Any null element inside a present list
                // fails the it!! check in map, so the list never holds nulls.
                val tourMatches: List<TourMatch>? = reader.readList(RESPONSE_FIELDS[2]) { reader -> reader.readObject { reader -> TourMatch(reader) } }?.map { it!! }
                return Site(__typename = __typename, slug = slug, tourMatches = tourMatches)
            }

            fun Mapper(): ResponseFieldMapper<Site> = ResponseFieldMapper { invoke(it) }
        }
    }
    /**
     * One entry of tourMatches, holding a required list of matches. Its __typename default is only
     * used when the class is built by hand; invoke always passes the value it read.
     */
    data class TourMatch(
        val __typename: String = "MatchesInTour",
        val matches: List<Match>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@TourMatch.__typename)
                writer.writeList(RESPONSE_FIELDS[1], this@TourMatch.matches) {
                    value, listItemWriter -> value?.forEach { listItem -> listItemWriter.writeObject(listItem.marshaller()) }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("matches", "matches", null, false, null))

            operator fun invoke(`reader`: ResponseReader): TourMatch {
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                // The matches field is non-optional, so a null list throws at !!, and so does any
                // null element. An empty list is accepted and gives an empty matches.
                val matches: List<Match> = reader.readList(RESPONSE_FIELDS[1]) { reader -> reader.readObject { reader -> Match(reader) } }!!.map { it!! }
                return TourMatch(__typename = __typename, matches = matches)
            }

            fun Mapper(): ResponseFieldMapper<TourMatch> = ResponseFieldMapper { invoke(it) }
        }
    }
    /**
     * A single match under a tour. Fields typed without ? are declared non-optional in
     * RESPONSE_FIELDS and read with !!. Nullable ones mirror fields declared optional, except
     * isSelected-style booleans, which do not occur here.
     */
    data class Match(
        val __typename: String = "Match",
        val id: Int,
        val name: String,
        val startTime: Date,
        val matchDetail: String?,
        val status: MatchStatus,
        val lineupStatus: RoundLineupStatus?,
        val isFantasyLiveMatchAvailable: Boolean?,
        val contestSummary: ContestSummary?,
        val matchHighlight: MatchHighlight?,
        val squads: List<Squad>,
        val tour: Tour,
        val liveBroadcast: LiveBroadcast?,
        val isNotificationSubscribed: Boolean?,
        val notificationSubscriptions: List<NotificationSubscription>?
    ) {
        /**
         * Writes all fifteen fields in RESPONSE_FIELDS order. Enums go out as their rawValue
         * strings, and nullable nested objects write null when absent.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Match.__typename)
                writer.writeInt(RESPONSE_FIELDS[1], this@Match.id)
                writer.writeString(RESPONSE_FIELDS[2], this@Match.name)
                // The cast holds only while entry 3 is created with forCustomType; changing that
                // entry to another factory would make this cast fail at run time.
                writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, this@Match.startTime)
                writer.writeString(RESPONSE_FIELDS[4], this@Match.matchDetail)
                // status is stored as MatchStatus, so its rawValue string is what goes back into
                // the response shape.
                writer.writeString(RESPONSE_FIELDS[5], this@Match.status.rawValue)
                writer.writeString(RESPONSE_FIELDS[6], this@Match.lineupStatus?.rawValue)
                writer.writeBoolean(RESPONSE_FIELDS[7], this@Match.isFantasyLiveMatchAvailable)
                // When contestSummary is null, the safe call passes a null marshaller, so
                // writeObject records a null object for that field.
                writer.writeObject(RESPONSE_FIELDS[8], this@Match.contestSummary?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[9], this@Match.matchHighlight?.marshaller())
                writer.writeList(RESPONSE_FIELDS[10], this@Match.squads) {
                    value, listItemWriter -> value?.forEach { listItem -> listItemWriter.writeObject(listItem.marshaller()) }
                }
                writer.writeObject(RESPONSE_FIELDS[11], this@Match.tour.marshaller())
                writer.writeObject(RESPONSE_FIELDS[12], this@Match.liveBroadcast?.marshaller())
                writer.writeBoolean(RESPONSE_FIELDS[13], this@Match.isNotificationSubscribed)
                writer.writeList(RESPONSE_FIELDS[14], this@Match.notificationSubscriptions) {
                    value, listItemWriter -> value?.forEach { listItem -> listItemWriter.writeObject(listItem.marshaller()) }
                }
            }
        }

        companion object {
            /**
             * Fifteen entries, indexed 0 to 14. Both invoke and marshaller address them by
             * position, so inserting a field means renumbering every later index in both methods.
             * The boolean argument marks which fields may be null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
                ResponseField.forString("matchDetail", "matchDetail", null, true, null),
                ResponseField.forEnum("status", "status", null, false, null),
                ResponseField.forEnum("lineupStatus", "lineupStatus", null, true, null),
                ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null, true, null),
                ResponseField.forObject("contestSummary", "contestSummary", null, true, null),
                ResponseField.forObject("matchHighlight", "matchHighlight", null, true, null),
                ResponseField.forList("squads", "squads", null, false, null),
                ResponseField.forObject("tour", "tour", null, false, null),
                ResponseField.forObject("liveBroadcast", "liveBroadcast", null, true, null),
                ResponseField.forBoolean("isNotificationSubscribed", "isNotificationSubscribed", null, true, null),
                ResponseField.forList("notificationSubscriptions", "notificationSubscriptions", null, true, null))

            /**
             * Reads the fields in array order and builds one Match. The first null among the
             * non-optional fields (__typename, id, name, startTime, status, squads, tour) throws
             * at its !! and aborts the whole parse.
             */
            operator fun invoke(`reader`: ResponseReader): Match {
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val id: Int = reader.readInt(RESPONSE_FIELDS[1])!!
                val name: String = reader.readString(RESPONSE_FIELDS[2])!!
                // Decodes startTime through the adapter for CustomType.DATE in the
                // ScalarTypeAdapters given to parse. The resulting Date must be non-null.
                val startTime: Date = reader.readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
                val matchDetail: String? = reader.readString(RESPONSE_FIELDS[4])
                // status must be present. The raw string is mapped to the enum by
                // MatchStatus.safeValueOf.
                val status: MatchStatus = MatchStatus.safeValueOf(reader.readString((RESPONSE_FIELDS[5]))!!)
                // lineupStatus stays null when absent; only a present string is passed to
                // RoundLineupStatus.safeValueOf.
                val lineupStatus: RoundLineupStatus? = reader.readString(RESPONSE_FIELDS[6])?.let { RoundLineupStatus.safeValueOf(it) }
                val isFantasyLiveMatchAvailable: Boolean? = reader.readBoolean(RESPONSE_FIELDS[7])
                val contestSummary: ContestSummary? = reader.readObject(RESPONSE_FIELDS[8]) { reader -> ContestSummary(reader) }
                val matchHighlight: MatchHighlight? = reader.readObject(RESPONSE_FIELDS[9]) { reader -> MatchHighlight(reader) }
                // squads is required, so both the list and every element must be non-null. An
                // empty list passes.
                val squads: List<Squad> = reader.readList(RESPONSE_FIELDS[10]) { reader -> reader.readObject { reader -> Squad(reader) } }!!.map { it!! }
                val tour: Tour = reader.readObject(RESPONSE_FIELDS[11]) { reader -> Tour(reader) }!!
                val liveBroadcast: LiveBroadcast? = reader.readObject(RESPONSE_FIELDS[12]) { reader -> LiveBroadcast(reader) }
                val isNotificationSubscribed: Boolean? = reader.readBoolean(RESPONSE_FIELDS[13])
                // notificationSubscriptions may be null as a whole, but a present list must not
                // contain null elements.
                val notificationSubscriptions: List<NotificationSubscription>? = reader.readList(RESPONSE_FIELDS[14]) { reader -> reader.readObject { reader -> NotificationSubscription(reader) } }?.map { it!! }
                return Match(
                        __typename = __typename,
                        id = id,
                        name = name,
                        startTime = startTime,
                        matchDetail = matchDetail,
                        status = status,
                        lineupStatus = lineupStatus,
                        isFantasyLiveMatchAvailable = isFantasyLiveMatchAvailable,
                        contestSummary = contestSummary,
                        matchHighlight = matchHighlight,
                        squads = squads,
                        tour = tour,
                        liveBroadcast = liveBroadcast,
                        isNotificationSubscribed = isNotificationSubscribed,
                        notificationSubscriptions = notificationSubscriptions
                )
            }

            fun Mapper(): ResponseFieldMapper<Match> = ResponseFieldMapper { invoke(it) }
        }
    }
    /**
     * Tour a match belongs to. All four fields are required, and invoke throws at the first null
     * one.
     */
    data class Tour(
        val __typename: String = "Tour",
        val id: Int,
        val name: String,
        val slug: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Tour.__typename)
                writer.writeInt(RESPONSE_FIELDS[1], this@Tour.id)
                writer.writeString(RESPONSE_FIELDS[2], this@Tour.name)
                writer.writeString(RESPONSE_FIELDS[3], this@Tour.slug)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("slug", "slug", null, false, null))

            /**
             * Reads __typename, id, name and slug in index order 0 to 3, matching the order in
             * marshaller.
             */
            operator fun invoke(`reader`: ResponseReader): Tour {
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val id: Int = reader.readInt(RESPONSE_FIELDS[1])!!
                val name: String = reader.readString(RESPONSE_FIELDS[2])!!
                val slug: String = reader.readString(RESPONSE_FIELDS[3])!!
                return Tour(
                        __typename = __typename,
                        id = id,
                        name = name,
                        slug = slug
                )
            }

            fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper { invoke(it) }
        }
    }
    /**
     * Optional summary attached to a match. When the object is present, both of its strings are
     * required.
     */
    data class ContestSummary(
        val __typename: String = "ContestSummary",
        val tag: String,
        val amountInWords: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@ContestSummary.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this@ContestSummary.tag)
                writer.writeString(RESPONSE_FIELDS[2], this@ContestSummary.amountInWords)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("tag", "tag", null, false, null),
                ResponseField.forString("amountInWords", "amountInWords", null, false, null))

            /**
             * A present contestSummary with a null tag or amountInWords throws here. A missing
             * contestSummary never reaches this function, because readObject yields null first.
             */
            operator fun invoke(`reader`: ResponseReader): ContestSummary {
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val tag: String = reader.readString(RESPONSE_FIELDS[1])!!
                val amountInWords: String = reader.readString(RESPONSE_FIELDS[2])!!
                return ContestSummary(
                    __typename = __typename,
                    tag = tag,
                    amountInWords = amountInWords
                )
            }

            fun Mapper(): ResponseFieldMapper<ContestSummary> = ResponseFieldMapper { invoke(it) }
        }
    }
    /**
     * Optional highlight on a match. The text and color strings are required whenever the object
     * exists.
     */
    data class MatchHighlight(
        val __typename: String = "MatchHighlight",
        val text: String,
        val color: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@MatchHighlight.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this@MatchHighlight.text)
                writer.writeString(RESPONSE_FIELDS[2], this@MatchHighlight.color)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("text", "text", null, false, null),
                ResponseField.forString("color", "color", null, false, null))

            /**
             * Reads the three strings by index. A null text or color throws and fails the
             * enclosing Match parse.
             */
            operator fun invoke(`reader`: ResponseReader): MatchHighlight {
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val text: String = reader.readString(RESPONSE_FIELDS[1])!!
                val color: String = reader.readString(RESPONSE_FIELDS[2])!!
                return MatchHighlight(
                    __typename = __typename,
                    text = text,
                    color = color
                )
            }

            fun Mapper(): ResponseFieldMapper<MatchHighlight> = ResponseFieldMapper { invoke(it) }
        }
    }
    /**
     * Optional broadcast block on a match. Its own __typename default differs from the class name;
     * as with the other classes, the default only applies to hand-built instances.
     */
    data class LiveBroadcast(
        val __typename: String = "BroadcastChannel",
        val artwork: List<Artwork>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@LiveBroadcast.__typename)
                writer.writeList(RESPONSE_FIELDS[1], this@LiveBroadcast.artwork) {
                    value, listItemWriter -> value?.forEach { listItem -> listItemWriter.writeObject(listItem.marshaller()) }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("artwork", "artwork", null, false, null))

            operator fun invoke(`reader`: ResponseReader): LiveBroadcast {
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                // artwork is required inside a present LiveBroadcast. A null list or a null
                // element throws, while an empty list is allowed.
                val artwork: List<Artwork> = reader.readList(RESPONSE_FIELDS[1]) { reader -> reader.readObject { reader -> Artwork(reader) } }!!.map { it!! }
                return LiveBroadcast(
                    __typename = __typename,
                    artwork = artwork
                )
            }

            fun Mapper(): ResponseFieldMapper<LiveBroadcast> = ResponseFieldMapper { invoke(it) }
        }
    }
    /**
     * Single image entry under LiveBroadcast.artwork, carrying only its __typename and a required
     * src string.
     */
    data class Artwork(
        val __typename: String = "Artwork",
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Artwork.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this@Artwork.src)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null))

            operator fun invoke(`reader`: ResponseReader): Artwork {
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val src: String = reader.readString(RESPONSE_FIELDS[1])!!
                return Artwork(
                    __typename = __typename,
                    src = src
                )
            }

            fun Mapper(): ResponseFieldMapper<Artwork> = ResponseFieldMapper { invoke(it) }
        }
    }
    /**
     * One squad of a match. squadColorPalette and fullName may be null, while id, name, shortName
     * and both flag lists are required.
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
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Squad.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this@Squad.squadColorPalette)
                writer.writeInt(RESPONSE_FIELDS[2], this@Squad.id)
                writer.writeString(RESPONSE_FIELDS[3], this@Squad.name)
                writer.writeString(RESPONSE_FIELDS[4], this@Squad.shortName)
                writer.writeList(RESPONSE_FIELDS[5], this@Squad.flag) {
                    value, listItemWriter -> value?.forEach { listItem -> listItemWriter.writeObject(listItem.marshaller()) }
                }
                writer.writeList(RESPONSE_FIELDS[6], this@Squad.flagWithName) {
                    value, listItemWriter -> value?.forEach { listItem -> listItemWriter.writeObject(listItem.marshaller()) }
                }
                writer.writeString(RESPONSE_FIELDS[7], this@Squad.fullName)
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
                ResponseField.forString("fullName", "fullName", null, true, null))

            operator fun invoke(`reader`: ResponseReader): Squad {
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                // Read without !!, because entry 1 is declared optional, so a missing palette
                // becomes null.
                val squadColorPalette: String? = reader.readString(RESPONSE_FIELDS[1])
                val id: Int = reader.readInt(RESPONSE_FIELDS[2])!!
                val name: String = reader.readString(RESPONSE_FIELDS[3])!!
                val shortName: String = reader.readString(RESPONSE_FIELDS[4])!!
                // flag and flagWithName use the same rule: the list and each element must be
                // non-null, and empty lists are kept as empty.
                val flag: List<Flag> = reader.readList(RESPONSE_FIELDS[5]) { reader -> reader.readObject { reader -> Flag(reader) } }!!.map { it!! }
                val flagWithName: List<FlagWithName> = reader.readList(RESPONSE_FIELDS[6]) { reader -> reader.readObject { reader -> FlagWithName(reader) } }!!.map { it!! }
                val fullName: String? = reader.readString(RESPONSE_FIELDS[7])
                return Squad(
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

            fun Mapper(): ResponseFieldMapper<Squad> = ResponseFieldMapper { invoke(it) }
        }
    }
    /**
     * Same shape as Artwork (__typename and src) but a separate class, so Flag values cannot be
     * passed where Artwork is expected, even though the default __typename is the same.
     */
    data class Flag(
        val __typename: String = "Artwork",
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Flag.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this@Flag.src)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null))

            operator fun invoke(`reader`: ResponseReader): Flag {
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val src: String = reader.readString(RESPONSE_FIELDS[1])!!
                return Flag(
                    __typename = __typename,
                    src = src
                )
            }

            fun Mapper(): ResponseFieldMapper<Flag> = ResponseFieldMapper { invoke(it) }
        }
    }
    /**
     * Also shaped like Artwork. It is read from the flagWithName field instead of flag, and is
     * kept as its own type for that field.
     */
    data class FlagWithName(
        val __typename: String = "Artwork",
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@FlagWithName.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this@FlagWithName.src)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null))

            operator fun invoke(`reader`: ResponseReader): FlagWithName {
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val src: String = reader.readString(RESPONSE_FIELDS[1])!!
                return FlagWithName(
                    __typename = __typename,
                    src = src
                )
            }

            fun Mapper(): ResponseFieldMapper<FlagWithName> = ResponseFieldMapper { invoke(it) }
        }
    }
    /**
     * One notification group on a match, with a required name and a required list of options.
     */
    data class NotificationSubscription(
        val __typename: String = "NotificationSubscription",
        val name: String,
        val notificationSubscriptionOptions: List<NotificationSubscriptionOption>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@NotificationSubscription.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this@NotificationSubscription.name)
                writer.writeList(RESPONSE_FIELDS[2], this@NotificationSubscription.notificationSubscriptionOptions) {
                    value, listItemWriter -> value?.forEach { listItem -> listItemWriter.writeObject(listItem.marshaller()) }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forList("notificationSubscriptionOptions", "notificationSubscriptionOptions", null, false, null))

            operator fun invoke(`reader`: ResponseReader): NotificationSubscription {
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val name: String = reader.readString(RESPONSE_FIELDS[1])!!
                // The options list must be present and free of null elements; an empty list is
                // accepted.
                val notificationSubscriptionOptions: List<NotificationSubscriptionOption> = reader.readList(RESPONSE_FIELDS[2]) { reader -> reader.readObject { reader -> NotificationSubscriptionOption(reader) } }!!.map { it!! }
                return NotificationSubscription(
                    __typename = __typename,
                    name = name,
                    notificationSubscriptionOptions = notificationSubscriptionOptions
                )
            }

            fun Mapper(): ResponseFieldMapper<NotificationSubscription> = ResponseFieldMapper { invoke(it) }
        }
    }
    /**
     * One selectable option inside a subscription group. All five fields are required, including
     * isSelected.
     */
    data class NotificationSubscriptionOption(
        val __typename: String = "NotificationSubscriptionOptions",
        val id: Int,
        val type: String,
        val name: String,
        val isSelected: Boolean
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@NotificationSubscriptionOption.__typename)
                writer.writeInt(RESPONSE_FIELDS[1], this@NotificationSubscriptionOption.id)
                writer.writeString(RESPONSE_FIELDS[2], this@NotificationSubscriptionOption.type)
                writer.writeString(RESPONSE_FIELDS[3], this@NotificationSubscriptionOption.name)
                writer.writeBoolean(RESPONSE_FIELDS[4], this@NotificationSubscriptionOption.isSelected)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("type", "type", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forBoolean("isSelected", "isSelected", null, false, null))

            operator fun invoke(`reader`: ResponseReader): NotificationSubscriptionOption {
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val id: Int = reader.readInt(RESPONSE_FIELDS[1])!!
                val type: String = reader.readString(RESPONSE_FIELDS[2])!!
                val name: String = reader.readString(RESPONSE_FIELDS[3])!!
                // isSelected is non-optional, so a null boolean throws here instead of defaulting
                // to false.
                val isSelected: Boolean = reader.readBoolean(RESPONSE_FIELDS[4])!!
                return NotificationSubscriptionOption(
                    __typename = __typename,
                    id = id,
                    type = type,
                    name = name,
                    isSelected = isSelected
                )
            }

            fun Mapper(): ResponseFieldMapper<NotificationSubscriptionOption> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Shared constants returned by operationId, queryDocument and name. They do not depend on the
     * variables of any instance.
     */
    companion object {
        /**
         * Returned unchanged by operationId(). It is a fixed constant rather than something
         * computed from QUERY_DOCUMENT at run time, so editing the query text does not update it.
         */
        const val OPERATION_ID: String =
                "628c8244dac692098c6ab0fc948c5b1ef51e5620d77330bf8c4d2600cdd703e9"

        /**
         * The literal is trimmed at the | margin, then minified once, when the companion is
         * initialised. Its selections must match the RESPONSE_FIELDS arrays above, including the
         * fixed statuses list on tourMatches.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """
          |query PromotionalMatchesQuery(${'$'}slug: String!, ${'$'}tourIds: [Int!]) {
          |  site(slug: ${'$'}slug) {
          |    __typename
          |    slug
          |    tourMatches(statuses: [NOT_STARTED, UP_COMING], tourIds: ${'$'}tourIds) {
          |      __typename
          |      matches: matches {
          |        __typename
          |        id
          |        name
          |        startTime
          |        matchDetail
          |        status
          |        lineupStatus
          |        isFantasyLiveMatchAvailable
          |        contestSummary {
          |          __typename
          |          tag
          |          amountInWords
          |        }
          |        matchHighlight {
          |          __typename
          |          text
          |          color
          |        }
          |        squads {
          |          __typename
          |          squadColorPalette
          |          id
          |          name
          |          shortName
          |          flag {
          |            __typename
          |            src
          |          }
          |          flagWithName {
          |            __typename
          |            src
          |          }
          |          fullName
          |        }
          |        tour {
          |          __typename
          |          id
          |          name
          |          slug
          |        }
          |        liveBroadcast {
          |          __typename
          |          artwork {
          |            __typename
          |            src
          |          }
          |        }
          |        isNotificationSubscribed
          |        notificationSubscriptions {
          |          __typename
          |          name
          |          notificationSubscriptionOptions {
          |            __typename
          |            id
          |            type
          |            name
          |            isSelected
          |          }
          |        }
          |      }
          |    }
          |  }
          |}
        """.trimMargin()
        )

        /**
         * Anonymous OperationName whose name() returns the fixed string "PromotionalMatchesQuery",
         * matching the operation name in the query text.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "PromotionalMatchesQuery"
            }
        }
    }
}
