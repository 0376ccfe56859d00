/*
 * Builds one GraphQL read request for a site's offer banners and turns the JSON reply into a tree
 * of immutable Kotlin values. OffersQuery holds the request variables, and its variables object
 * exposes them both as a map and through a marshaller that writes only the inputs that are
 * defined; composeRequestBody pairs them with QUERY_DOCUMENT for sending. On the way back, every
 * parse overload reaches SimpleOperationResponseParser, which uses responseFieldMapper to build
 * Data, whose reader descends through Site into Banner, Data1, Artwork, MetaData with its two
 * fragment classes, and PromotionFeedBanner with Artwork1. Each nested class keeps a private
 * RESPONSE_FIELDS array that its invoke and marshaller both index by position, so reading and
 * writing follow the same field definitions. The banners list is asked for only when
 * shouldCallPromotionalBanner is true, and the document gives that variable a default of false.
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
import com.app.dream11.core.service.graphql.api.type.BannerUtmParams
import com.app.dream11.core.service.graphql.api.type.FeedBannerType
import com.app.dream11.core.service.graphql.api.type.RedirectionTypes
import com.app.dream11.core.service.graphql.api.type.Size
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * Only slug is required; the four Input parameters default to Input.absent(), and an absent input
 * is left out of both the variables map and the written variables, so the document's default
 * applies to shouldCallPromotionalBanner and the other three are simply unset. As a data class,
 * equals, hashCode and copy cover these five parameters only; the variables object declared in the
 * body is not part of equality.
 */
data class OffersQuery(
    val slug: String,
    val bannerSize: Input<Size> = Input.absent(),
    val types: Input<List<FeedBannerType>> = Input.absent(),
    val utmParams: Input<BannerUtmParams> = Input.absent(),
    val shouldCallPromotionalBanner: Input<Boolean> = Input.absent()
) : Query<OffersQuery.Data, OffersQuery.Data, Operation.Variables> {
    // Built once per query instance and left out of serialization
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a fresh map on each call with slug always present and each optional key added
        // only when its Input is defined; a defined input holding null still adds its key with a
        // null value. For example, OffersQuery(slug = "home") yields a one-entry map, and also
        // defining types gives two entries.
        override fun valueMap(): Map<String, Any?> {
            val result: MutableMap<String, Any?> = mutableMapOf()
            result["slug"] = slug
            if (bannerSize.defined) {
                result["bannerSize"] = bannerSize.value
            }
            if (types.defined) {
                result["types"] = types.value
            }
            if (utmParams.defined) {
                result["utmParams"] = utmParams.value
            }
            // Leaving this key out lets the declared default of false apply, so the include
            // directive on banners keeps that list out of the reply.
            if (shouldCallPromotionalBanner.defined) {
                result["shouldCallPromotionalBanner"] = shouldCallPromotionalBanner.value
            }
            // Each call returns a new map, so changes a caller makes to it do not reach later
            // calls.
            return result
        }

        // Writes the same keys in the same order as valueMap but in wire form: enums as rawValue
        // strings, the list through a ListWriter and utmParams through its own marshaller. The
        // keys must match the variable names declared in QUERY_DOCUMENT, since the server binds
        // them by name.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeString("slug", this@OffersQuery.slug)
            if (this@OffersQuery.bannerSize.defined) {
                // The safe call means a defined but null Size passes null to the writer instead of
                // failing on rawValue.
                writer.writeString("bannerSize", this@OffersQuery.bannerSize.value?.rawValue)
            }
            if (this@OffersQuery.types.defined) {
                // Each FeedBannerType is written as its rawValue in list order; a defined but null
                // list passes null instead of a ListWriter. The same types variable feeds both the
                // banners and the promotionFeedBanners arguments in the document.
                writer.writeList("types", this@OffersQuery.types.value?.let { values ->
                    InputFieldWriter.ListWriter { listItemWriter ->
                        values.forEach { value -> listItemWriter.writeString(value.rawValue) }
                    }
                })
            }
            if (this@OffersQuery.utmParams.defined) {
                // The nested object's field names and values come from the marshaller of
                // BannerUtmParams, not from this class.
                writer.writeObject("utmParams", this@OffersQuery.utmParams.value?.marshaller())
            }
            if (this@OffersQuery.shouldCallPromotionalBanner.defined) {
                // Written as a boolean; in the document it drives the include directive on
                // banners.
                writer.writeBoolean("shouldCallPromotionalBanner", this@OffersQuery.shouldCallPromotionalBanner.value)
            }
        }
    }

    /**
     * Returns the fixed OPERATION_ID from the companion, identical for every instance whatever its
     * variables.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * Returns the minified text built once in the companion, not a copy rebuilt per call.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Returns the one variables object created with this instance rather than a new one per call.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * The parser uses this mapper to build the root Data from the reply; Data(it) resolves to
     * Data.Companion.invoke, which reads the site object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        Data(it)
    }

    /**
     * Data serves as both the raw and the wrapped type in the Query signature, so the value passes
     * through unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Supplies ScalarTypeAdapters.DEFAULT; the fields read in this file are strings, ints,
     * booleans, enums, lists and objects, with no custom scalar types.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * The streaming parse that the other overloads reach: the parser reads the JSON from source,
     * builds Data through this operation's responseFieldMapper and wraps it in a Response, while
     * read failures surface as IOException.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(
            source = source,
            operation = this,
            scalarTypeAdapters = scalarTypeAdapters
        )

    /**
     * Delegates with the default adapters to the ByteString overload below.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Copies the bytes into a new okio Buffer, which is a BufferedSource, so both input forms
     * share the single streaming parse path.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Delegates with the default adapters to the overload below.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    /**
     * Fixed choices: automatic persisted queries off and the full document text included, so the
     * body carries the whole query.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )

    /**
     * Same composer call as above, but both flags come from the caller instead of being fixed to
     * false and true.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Root of the reply, holding only the non-null site object.
     */
    data class Data(
        val site: Site
    ) : Operation.Data {
        // Writes site back under its field definition through Site's marshaller, so a parsed Data
        // can be serialized again in the same shape.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], site.marshaller())
        }

        companion object {
            /**
             * site takes its slug argument from the slug variable; the false flag marks the field
             * non-nullable, which invoke enforces with a non-null assertion.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "site", "site",
                    mapOf("slug" to mapOf("kind" to "Variable", "variableName" to "slug")), false, null
                )
            )

            /**
             * Reads the site object through Site's reader and asserts the result; a reply whose
             * site is missing or null throws NullPointerException here and no Data is built.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val site: Site = reader.readObject<Site>(RESPONSE_FIELDS[0]) { reader2 ->
                    Site(reader2)
                }!!
                return Data(site)
            }

            /**
             * Returns a mapper that calls invoke, for code that needs a ResponseFieldMapper
             * instead of the operator.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
                Data(it)
            }
        }
    }

    /**
     * __typename defaults to Site only when the class is built directly; invoke always passes the
     * value read from the reply. banners is nullable because it is conditional, while
     * promotionFeedBanners is always requested.
     */
    data class Site(
        val __typename: String = "Site",
        val slug: String,
        val banners: List<Banner>?,
        val promotionFeedBanners: List<PromotionFeedBanner>
    ) {
        /**
         * Writes fields in RESPONSE_FIELDS order; the lambda's null-safe forEach copes with a null
         * banners list by writing no items.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], slug)
            writer.writeList(RESPONSE_FIELDS[2], banners, { values, listItemWriter ->
                values?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
            })
            // promotionFeedBanners is non-null in this class, so its lambda always receives a
            // list, possibly empty.
            writer.writeList(RESPONSE_FIELDS[3], promotionFeedBanners, { values, listItemWriter ->
                values?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
            })
        }

        companion object {
            /**
             * Position fixes the index used by marshaller and invoke: 0 __typename, 1 slug, 2
             * banners, 3 promotionFeedBanners. banners is nullable and carries a non-inverted
             * boolean condition on shouldCallPromotionalBanner, mirroring the include directive so
             * the reader skips it when the condition does not hold; promotionFeedBanners binds
             * three variables and is non-nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("slug", "slug", null, false, null),
                ResponseField.forList(
                    "banners", "banners",
                    mapOf("types" to mapOf("kind" to "Variable", "variableName" to "types")), true,
                    listOf(ResponseField.Condition.booleanCondition("shouldCallPromotionalBanner", false))
                ),
                ResponseField.forList(
                    "promotionFeedBanners", "promotionFeedBanners",
                    mapOf(
                        "bannerSize" to mapOf("kind" to "Variable", "variableName" to "bannerSize"),
                        "types" to mapOf("kind" to "Variable", "variableName" to "types"),
                        "utmParams" to mapOf("kind" to "Variable", "variableName" to "utmParams")
                    ), false, null
                )
            )

            /**
             * __typename, slug and the promotionFeedBanners list are asserted non-null, so a reply
             * missing any of them throws NullPointerException.
             */
            operator fun invoke(reader: ResponseReader): Site {
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val slug: String = reader.readString(RESPONSE_FIELDS[1])!!
                // A skipped or null banners field gives null, which the safe call keeps; a present
                // list is copied by map, which throws if any element is null.
                val banners: List<Banner>? = reader.readList<Banner>(RESPONSE_FIELDS[2]) { listItemReader ->
                    listItemReader.readObject<Banner> { reader2 -> Banner(reader2) }
                }?.map { it!! }
                // Unlike banners, both the list and every element must be non-null; an empty list
                // is accepted and gives an empty list.
                val promotionFeedBanners: List<PromotionFeedBanner> =
                    reader.readList<PromotionFeedBanner>(RESPONSE_FIELDS[3]) { listItemReader ->
                        listItemReader.readObject<PromotionFeedBanner> { reader2 -> PromotionFeedBanner(reader2) }
                    }!!.map { it!! }
                return Site(__typename, slug, banners, promotionFeedBanners)
            }

            /**
             * Mapper for reading a Site object by itself, outside Data.
             */
            fun Mapper(): ResponseFieldMapper<Site> = ResponseFieldMapper.invoke {
                Site(it)
            }
        }
    }

    /**
     * One group of banners sharing a FeedBannerType, each carrying a required data list of Data1
     * entries.
     */
    data class Banner(
        val __typename: String = "Banner",
        val type: FeedBannerType,
        val data: List<Data1>
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The enum goes out as its rawValue string, the form that safeValueOf reads back in
            // invoke.
            writer.writeString(RESPONSE_FIELDS[1], type.rawValue)
            // Each Data1 is written through its own marshaller, keeping list order.
            writer.writeList(RESPONSE_FIELDS[2], data, { values, listItemWriter ->
                values?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
            })
        }

        companion object {
            /**
             * type is declared as an enum field, yet the reader takes it as a string and converts
             * it afterwards.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("type", "type", null, false, null),
                ResponseField.forList("data", "data", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Banner {
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                // The raw string is asserted non-null before conversion; how an unlisted value is
                // mapped is up to FeedBannerType.safeValueOf.
                val type: FeedBannerType = FeedBannerType.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!)
                // The data list must be present and contain no nulls; each element is parsed by
                // Data1's reader.
                val data: List<Data1> = reader.readList<Data1>(RESPONSE_FIELDS[2]) { listItemReader ->
                    listItemReader.readObject<Data1> { reader2 -> Data1(reader2) }
                }!!.map { it!! }
                return Banner(__typename, type, data)
            }

            fun Mapper(): ResponseFieldMapper<Banner> = ResponseFieldMapper.invoke {
                Banner(it)
            }
        }
    }

    /**
     * One entry of Banner.data. Its default __typename is PromotionFeedBanner rather than a name
     * of its own, but invoke always replaces it with the value read. Nullable members match fields
     * declared nullable in RESPONSE_FIELDS; the rest are asserted non-null on read.
     */
    data class Data1(
        val __typename: String = "PromotionFeedBanner",
        val id: Int,
        val artwork: List<Artwork>,
        val redirectUrl: String?,
        val title: String?,
        val size: String,
        val type: FeedBannerType,
        val isExternal: Boolean,
        val redirectionType: RedirectionTypes,
        val metaData: MetaData?,
        val companyName: String?
    ) {
        /**
         * Writes all eleven fields in index order; enums go out as rawValue strings, metaData
         * through its marshaller or as null, and artwork item by item through Artwork.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            writer.writeList(RESPONSE_FIELDS[2], artwork, { values, listItemWriter ->
                values?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
            })
            writer.writeString(RESPONSE_FIELDS[3], redirectUrl)
            writer.writeString(RESPONSE_FIELDS[4], title)
            // size is a plain String here, not the Size enum used by the bannerSize variable, so
            // it is written unchanged.
            writer.writeString(RESPONSE_FIELDS[5], size)
            writer.writeString(RESPONSE_FIELDS[6], type.rawValue)
            writer.writeBoolean(RESPONSE_FIELDS[7], isExternal)
            writer.writeString(RESPONSE_FIELDS[8], redirectionType.rawValue)
            writer.writeObject(RESPONSE_FIELDS[9], metaData?.marshaller())
            writer.writeString(RESPONSE_FIELDS[10], companyName)
        }

        companion object {
            /**
             * Indexes: 0 __typename, 1 id, 2 artwork, 3 redirectUrl, 4 title, 5 size, 6 type, 7
             * isExternal, 8 redirectionType, 9 metaData, 10 companyName. Moving an entry shifts
             * which definition each index refers to in both marshaller and invoke, so the two must
             * change together.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forList("artwork", "artwork", null, false, null),
                ResponseField.forString("redirectUrl", "redirectUrl", null, true, null),
                ResponseField.forString("title", "title", null, true, null),
                ResponseField.forString("size", "size", null, false, null),
                ResponseField.forEnum("type", "type", null, false, null),
                ResponseField.forBoolean("isExternal", "isExternal", null, false, null),
                ResponseField.forEnum("redirectionType", "redirectionType", null, false, null),
                ResponseField.forObject("metaData", "metaData", null, true, null),
                ResponseField.forString("companyName", "companyName", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Data1 {
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val id: Int = reader.readInt(RESPONSE_FIELDS[1])!!
                val artwork: List<Artwork> = reader.readList<Artwork>(RESPONSE_FIELDS[2]) { listItemReader ->
                    listItemReader.readObject<Artwork> { reader2 -> Artwork(reader2) }
                }!!.map { it!! }
                // redirectUrl and title are nullable in the document and kept as read, null
                // included.
                val redirectUrl: String? = reader.readString(RESPONSE_FIELDS[3])
                val title: String? = reader.readString(RESPONSE_FIELDS[4])
                val size: String = reader.readString(RESPONSE_FIELDS[5])!!
                // type and redirectionType arrive as strings and become enums through their
                // safeValueOf helpers after a non-null assertion.
                val type: FeedBannerType = FeedBannerType.safeValueOf(reader.readString(RESPONSE_FIELDS[6])!!)
                val isExternal: Boolean = reader.readBoolean(RESPONSE_FIELDS[7])!!
                val redirectionType: RedirectionTypes =
                    RedirectionTypes.safeValueOf(reader.readString(RESPONSE_FIELDS[8])!!)
                // metaData is optional; a null object in the reply leaves this member null.
                val metaData: MetaData? = reader.readObject<MetaData>(RESPONSE_FIELDS[9]) { reader2 ->
                    MetaData(reader2)
                }
                val companyName: String? = reader.readString(RESPONSE_FIELDS[10])
                return Data1(
                    __typename, id, artwork, redirectUrl, title, size, type, isExternal, redirectionType,
                    metaData, companyName
                )
            }

            fun Mapper(): ResponseFieldMapper<Data1> = ResponseFieldMapper.invoke {
                Data1(it)
            }
        }
    }

    /**
     * Image for a Banner.data entry; only src is required, while height, width and type may be
     * null.
     */
    data class Artwork(
        val __typename: String = "Artwork",
        val src: String,
        val height: Int?,
        val width: Int?,
        val type: String?
    ) {
        /**
         * Nullable height, width and type are written as given, so a null that was read stays null
         * when written back.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], src)
            writer.writeInt(RESPONSE_FIELDS[2], height)
            writer.writeInt(RESPONSE_FIELDS[3], width)
            writer.writeString(RESPONSE_FIELDS[4], type)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null),
                ResponseField.forInt("height", "height", null, true, null),
                ResponseField.forInt("width", "width", null, true, null),
                ResponseField.forString("type", "type", null, true, null)
            )

            /**
             * Only __typename and src are asserted; an artwork object holding just those two
             * parses with height, width and type null.
             */
            operator fun invoke(reader: ResponseReader): Artwork {
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val src: String = reader.readString(RESPONSE_FIELDS[1])!!
                val height: Int? = reader.readInt(RESPONSE_FIELDS[2])
                val width: Int? = reader.readInt(RESPONSE_FIELDS[3])
                val type: String? = reader.readString(RESPONSE_FIELDS[4])
                return Artwork(__typename, src, height, width, type)
            }

            fun Mapper(): ResponseFieldMapper<Artwork> = ResponseFieldMapper.invoke {
                Artwork(it)
            }
        }
    }

    /**
     * Polymorphic metadata: __typename is always read, and the two fragment members are filled in
     * according to which type condition that name matches, so at most one of them is set.
     */
    data class MetaData(
        val __typename: String = "BannerMetaDataDetails",
        val asBannerSideNav: AsBannerSideNav?,
        val asBannerDSAdsHome: AsBannerDSAdsHome?
    ) {
        /**
         * Writes __typename, then hands each fragment's marshaller to writeFragment; a null
         * fragment passes null instead of a marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeFragment(asBannerSideNav?.marshaller())
            writer.writeFragment(asBannerDSAdsHome?.marshaller())
        }

        companion object {
            /**
             * Both fragment entries use __typename as key; only their type conditions tell them
             * apart, BannerSideNav at index 1 and BannerDSAdsHome at index 2.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment(
                    "__typename", "__typename",
                    listOf(ResponseField.Condition.typeCondition(arrayOf("BannerSideNav")))
                ),
                ResponseField.forFragment(
                    "__typename", "__typename",
                    listOf(ResponseField.Condition.typeCondition(arrayOf("BannerDSAdsHome")))
                )
            )

            /**
             * Reads __typename first, then tries each fragment; a fragment is read only when the
             * object's type name matches its condition, so a BannerSideNav object sets
             * asBannerSideNav and leaves asBannerDSAdsHome null.
             */
            operator fun invoke(reader: ResponseReader): MetaData {
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val asBannerSideNav: AsBannerSideNav? =
                    reader.readFragment<AsBannerSideNav>(RESPONSE_FIELDS[1]) { reader2 ->
                        AsBannerSideNav(reader2)
                    }
                val asBannerDSAdsHome: AsBannerDSAdsHome? =
                    reader.readFragment<AsBannerDSAdsHome>(RESPONSE_FIELDS[2]) { reader2 ->
                        AsBannerDSAdsHome(reader2)
                    }
                return MetaData(__typename, asBannerSideNav, asBannerDSAdsHome)
            }

            fun Mapper(): ResponseFieldMapper<MetaData> = ResponseFieldMapper.invoke {
                MetaData(it)
            }
        }
    }

    /**
     * Fields present when metaData is a BannerSideNav; header and subHeader may both be null.
     */
    data class AsBannerSideNav(
        val __typename: String = "BannerSideNav",
        val header: String?,
        val subHeader: String?
    ) : MetaDatumBannerMetaDataDetail {
        /**
         * Writes the same three fields it reads, so MetaData's marshaller can embed it through the
         * shared interface.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], header)
            writer.writeString(RESPONSE_FIELDS[2], subHeader)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("header", "header", null, true, null),
                ResponseField.forString("subHeader", "subHeader", null, true, null)
            )

            /**
             * header and subHeader come from the metaData object itself, since the inline fragment
             * in the document adds fields to it instead of nesting a new object.
             */
            operator fun invoke(reader: ResponseReader): AsBannerSideNav {
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val header: String? = reader.readString(RESPONSE_FIELDS[1])
                val subHeader: String? = reader.readString(RESPONSE_FIELDS[2])
                return AsBannerSideNav(__typename, header, subHeader)
            }

            fun Mapper(): ResponseFieldMapper<AsBannerSideNav> = ResponseFieldMapper.invoke {
                AsBannerSideNav(it)
            }
        }
    }

    /**
     * Fields present when metaData is a BannerDSAdsHome: two required artwork lists, each allowed
     * to be empty but not to contain nulls.
     */
    data class AsBannerDSAdsHome(
        val __typename: String = "BannerDSAdsHome",
        val artworkLarge: List<ArtworkLarge>,
        val artworkSmall: List<ArtworkSmall>
    ) : MetaDatumBannerMetaDataDetail {
        /**
         * Writes artworkLarge, then artworkSmall, each item through its own class's marshaller.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeList(RESPONSE_FIELDS[1], artworkLarge, { values, listItemWriter ->
                values?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
            })
            writer.writeList(RESPONSE_FIELDS[2], artworkSmall, { values, listItemWriter ->
                values?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
            })
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("artworkLarge", "artworkLarge", null, false, null),
                ResponseField.forList("artworkSmall", "artworkSmall", null, false, null)
            )

            /**
             * Both lists are asserted present and every element non-null; a missing list or a null
             * item throws NullPointerException.
             */
            operator fun invoke(reader: ResponseReader): AsBannerDSAdsHome {
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val artworkLarge: List<ArtworkLarge> =
                    reader.readList<ArtworkLarge>(RESPONSE_FIELDS[1]) { listItemReader ->
                        listItemReader.readObject<ArtworkLarge> { reader2 -> ArtworkLarge(reader2) }
                    }!!.map { it!! }
                val artworkSmall: List<ArtworkSmall> =
                    reader.readList<ArtworkSmall>(RESPONSE_FIELDS[2]) { listItemReader ->
                        listItemReader.readObject<ArtworkSmall> { reader2 -> ArtworkSmall(reader2) }
                    }!!.map { it!! }
                return AsBannerDSAdsHome(__typename, artworkLarge, artworkSmall)
            }

            fun Mapper(): ResponseFieldMapper<AsBannerDSAdsHome> = ResponseFieldMapper.invoke {
                AsBannerDSAdsHome(it)
            }
        }
    }

    /**
     * Shared contract for the two fragment classes, each of which supplies a marshaller that
     * writes itself back out.
     */
    interface MetaDatumBannerMetaDataDetail {
        fun marshaller(): ResponseFieldMarshaller
    }

    /**
     * Same fields and parsing rules as Artwork, kept as a separate type for the artworkLarge list,
     * so values of the two types are not interchangeable.
     */
    data class ArtworkLarge(
        val __typename: String = "Artwork",
        val src: String,
        val height: Int?,
        val width: Int?,
        val type: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], src)
            writer.writeInt(RESPONSE_FIELDS[2], height)
            writer.writeInt(RESPONSE_FIELDS[3], width)
            writer.writeString(RESPONSE_FIELDS[4], type)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null),
                ResponseField.forInt("height", "height", null, true, null),
                ResponseField.forInt("width", "width", null, true, null),
                ResponseField.forString("type", "type", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): ArtworkLarge {
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val src: String = reader.readString(RESPONSE_FIELDS[1])!!
                val height: Int? = reader.readInt(RESPONSE_FIELDS[2])
                val width: Int? = reader.readInt(RESPONSE_FIELDS[3])
                val type: String? = reader.readString(RESPONSE_FIELDS[4])
                return ArtworkLarge(__typename, src, height, width, type)
            }

            fun Mapper(): ResponseFieldMapper<ArtworkLarge> = ResponseFieldMapper.invoke {
                ArtworkLarge(it)
            }
        }
    }

    /**
     * Same fields and rules as ArtworkLarge, used for the artworkSmall list.
     */
    data class ArtworkSmall(
        val __typename: String = "Artwork",
        val src: String,
        val height: Int?,
        val width: Int?,
        val type: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], src)
            writer.writeInt(RESPONSE_FIELDS[2], height)
            writer.writeInt(RESPONSE_FIELDS[3], width)
            writer.writeString(RESPONSE_FIELDS[4], type)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null),
                ResponseField.forInt("height", "height", null, true, null),
                ResponseField.forInt("width", "width", null, true, null),
                ResponseField.forString("type", "type", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): ArtworkSmall {
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val src: String = reader.readString(RESPONSE_FIELDS[1])!!
                val height: Int? = reader.readInt(RESPONSE_FIELDS[2])
                val width: Int? = reader.readInt(RESPONSE_FIELDS[3])
                val type: String? = reader.readString(RESPONSE_FIELDS[4])
                return ArtworkSmall(__typename, src, height, width, type)
            }

            fun Mapper(): ResponseFieldMapper<ArtworkSmall> = ResponseFieldMapper.invoke {
                ArtworkSmall(it)
            }
        }
    }

    /**
     * One entry of the non-nullable promotionFeedBanners list, which the document requests with
     * bannerSize, types and utmParams whatever the value of shouldCallPromotionalBanner.
     */
    data class PromotionFeedBanner(
        val __typename: String = "PromotionFeedBanner",
        val id: Int,
        val redirectUrl: String?,
        val redirectionType: RedirectionTypes,
        val isExternal: Boolean,
        val title: String?,
        val artwork: List<Artwork1>,
        val companyName: String?
    ) {
        /**
         * Eight fields in index order; redirectionType goes out as its rawValue and artwork item
         * by item through Artwork1.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            writer.writeString(RESPONSE_FIELDS[2], redirectUrl)
            writer.writeString(RESPONSE_FIELDS[3], redirectionType.rawValue)
            writer.writeBoolean(RESPONSE_FIELDS[4], isExternal)
            writer.writeString(RESPONSE_FIELDS[5], title)
            writer.writeList(RESPONSE_FIELDS[6], artwork, { values, listItemWriter ->
                values?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
            })
            writer.writeString(RESPONSE_FIELDS[7], companyName)
        }

        companion object {
            /**
             * Indexes: 0 __typename, 1 id, 2 redirectUrl, 3 redirectionType, 4 isExternal, 5
             * title, 6 artwork, 7 companyName; this order differs from Data1's, so index numbers
             * do not carry over between the two classes.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("redirectUrl", "redirectUrl", null, true, null),
                ResponseField.forEnum("redirectionType", "redirectionType", null, false, null),
                ResponseField.forBoolean("isExternal", "isExternal", null, false, null),
                ResponseField.forString("title", "title", null, true, null),
                ResponseField.forList("artwork", "artwork", null, false, null),
                ResponseField.forString("companyName", "companyName", null, true, null)
            )

            /**
             * Assertions on __typename, id, redirectionType, isExternal and the artwork list mean
             * any of them missing throws NullPointerException; redirectUrl, title and companyName
             * may be null.
             */
            operator fun invoke(reader: ResponseReader): PromotionFeedBanner {
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val id: Int = reader.readInt(RESPONSE_FIELDS[1])!!
                val redirectUrl: String? = reader.readString(RESPONSE_FIELDS[2])
                val redirectionType: RedirectionTypes =
                    RedirectionTypes.safeValueOf(reader.readString(RESPONSE_FIELDS[3])!!)
                val isExternal: Boolean = reader.readBoolean(RESPONSE_FIELDS[4])!!
                val title: String? = reader.readString(RESPONSE_FIELDS[5])
                val artwork: List<Artwork1> = reader.readList<Artwork1>(RESPONSE_FIELDS[6]) { listItemReader ->
                    listItemReader.readObject<Artwork1> { reader2 -> Artwork1(reader2) }
                }!!.map { it!! }
                val companyName: String? = reader.readString(RESPONSE_FIELDS[7])
                return PromotionFeedBanner(
                    __typename, id, redirectUrl, redirectionType, isExternal, title, artwork, companyName
                )
            }

            fun Mapper(): ResponseFieldMapper<PromotionFeedBanner> = ResponseFieldMapper.invoke {
                PromotionFeedBanner(it)
            }
        }
    }

    /**
     * Reduced artwork with only __typename and src, matching the two fields the document asks for
     * under promotionFeedBanners.
     */
    data class Artwork1(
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
                ResponseField.forString("src", "src", null, false, null)
            )

            /**
             * Both fields are required; a null for either throws NullPointerException.
             */
            operator fun invoke(reader: ResponseReader): Artwork1 {
                val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val src: String = reader.readString(RESPONSE_FIELDS[1])!!
                return Artwork1(__typename, src)
            }

            fun Mapper(): ResponseFieldMapper<Artwork1> = ResponseFieldMapper.invoke {
                Artwork1(it)
            }
        }
    }

    /**
     * Constants shared by every OffersQuery instance.
     */
    companion object {
        /**
         * Returned as is by operationId(); it is a fixed literal, not computed at run time from
         * QUERY_DOCUMENT.
         */
        const val OPERATION_ID: String = "015af38eba4d1c6b356f4b96c7b52c49e3c6134d949ab622243259b4e8eccfba"

        // The document is minified before it is sent
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
        |query Offers(${'$'}slug: String!, ${'$'}bannerSize: Size, ${'$'}types: [FeedBannerType!], ${'$'}utmParams: BannerUtmParams, ${'$'}shouldCallPromotionalBanner: Boolean = false) {
        |  site(slug: ${'$'}slug) {
        |    __typename
        |    slug
        |    banners(types: ${'$'}types) @include(if: ${'$'}shouldCallPromotionalBanner) {
        |      __typename
        |      type
        |      data {
        |        __typename
        |        id
        |        artwork {
        |          __typename
        |          src
        |          height
        |          width
        |          type
        |        }
        |        redirectUrl
        |        title
        |        size
        |        type
        |        isExternal
        |        redirectionType
        |        metaData {
        |          __typename
        |          ... on BannerSideNav {
        |            header
        |            subHeader
        |          }
        |          ... on BannerDSAdsHome {
        |            artworkLarge {
        |              __typename
        |              src
        |              height
        |              width
        |              type
        |            }
        |            artworkSmall {
        |              __typename
        |              src
        |              height
        |              width
        |              type
        |            }
        |          }
        |        }
        |        companyName
        |      }
        |    }
        |    promotionFeedBanners(bannerSize: ${'$'}bannerSize, types: ${'$'}types, utmParams: ${'$'}utmParams) {
        |      __typename
        |      id
        |      redirectUrl
        |      redirectionType
        |      isExternal
        |      title
        |      artwork {
        |        __typename
        |        src
        |      }
        |      companyName
        |    }
        |  }
        |}
        """.trimMargin()
        )

        /**
         * name() gives Offers, the same name the document declares after the query keyword.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "Offers"
        }
    }
}
