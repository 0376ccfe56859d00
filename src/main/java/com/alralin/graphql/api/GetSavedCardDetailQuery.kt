package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.CardCategory
import com.alralin.graphql.type.ConsentType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.ByteString

/**
 * One saved card by its token, with the tokenisation texts that the card screens show: the
 * savedCard field of the gateway's schema, the same card fields as GetSavedCardsList plus the
 * consent block of CardBinEligibility.
 */
data class GetSavedCardDetailQuery(
    val accountKey: String,
    val merchantKey: String,
    val customerId: String,
    val token: String,
    val base64Request: String,
    val checksum: String
) : Query<GetSavedCardDetailQuery.Data, GetSavedCardDetailQuery.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataFieldMapper()

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["accountKey"] = accountKey
            result["merchantKey"] = merchantKey
            result["customerId"] = customerId
            result["token"] = token
            result["base64Request"] = base64Request
            result["checksum"] = checksum
            return result
        }

        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeString("accountKey", accountKey)
            writer.writeString("merchantKey", merchantKey)
            writer.writeString("customerId", customerId)
            writer.writeString("token", token)
            writer.writeString("base64Request", base64Request)
            writer.writeString("checksum", checksum)
        }
    }

    override fun name(): OperationName = OPERATION_NAME

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    data class Data(
        val savedCard: SavedCard
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], savedCard.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("savedCard", "savedCard", mapOf(
                    "accountKey" to mapOf("kind" to "Variable", "variableName" to "accountKey"),
                    "merchantKey" to mapOf("kind" to "Variable", "variableName" to "merchantKey"),
                    "customerId" to mapOf("kind" to "Variable", "variableName" to "customerId"),
                    "token" to mapOf("kind" to "Variable", "variableName" to "token"),
                    "base64Request" to mapOf("kind" to "Variable", "variableName" to "base64Request"),
                    "checksum" to mapOf("kind" to "Variable", "variableName" to "checksum")
                ), false, null)
            )

            operator fun invoke(reader: ResponseReader): Data = Data(
                savedCard = reader.readObject(RESPONSE_FIELDS[0], SavedCardReader)!!
            )
        }
    }

    data class SavedCard(
        val __typename: String,
        val cardNumber: String,
        val category: CardCategory,
        val token: String,
        val expiry: Expiry,
        val issuer: String?,
        val type: Type,
        val nickname: String?,
        val nameOnCard: String?,
        val consentType: ConsentType?,
        val tokenisationMessages: TokenisationMessages?,
        val tokenisationKnowMoreDetails: TokenisationKnowMoreDetails?,
        val tokenisationEnforcedConsentDetails: TokenisationEnforcedConsentDetails?,
        val preSelectConsent: Boolean?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], cardNumber)
            writer.writeString(RESPONSE_FIELDS[2], category.rawValue)
            writer.writeString(RESPONSE_FIELDS[3], token)
            writer.writeObject(RESPONSE_FIELDS[4], expiry.marshaller())
            writer.writeString(RESPONSE_FIELDS[5], issuer)
            writer.writeObject(RESPONSE_FIELDS[6], type.marshaller())
            writer.writeString(RESPONSE_FIELDS[7], nickname)
            writer.writeString(RESPONSE_FIELDS[8], nameOnCard)
            writer.writeString(RESPONSE_FIELDS[9], consentType?.rawValue)
            writer.writeObject(RESPONSE_FIELDS[10], tokenisationMessages?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[11], tokenisationKnowMoreDetails?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[12], tokenisationEnforcedConsentDetails?.marshaller())
            writer.writeBoolean(RESPONSE_FIELDS[13], preSelectConsent)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("cardNumber", "cardNumber", null, false, null),
                ResponseField.forEnum("category", "category", null, false, null),
                ResponseField.forString("token", "token", null, false, null),
                ResponseField.forObject("expiry", "expiry", null, false, null),
                ResponseField.forString("issuer", "issuer", null, true, null),
                ResponseField.forObject("type", "type", null, false, null),
                ResponseField.forString("nickname", "nickname", null, true, null),
                ResponseField.forString("nameOnCard", "nameOnCard", null, true, null),
                ResponseField.forEnum("consentType", "consentType", null, true, null),
                ResponseField.forObject("tokenisationMessages", "tokenisationMessages", null, true, null),
                ResponseField.forObject("tokenisationKnowMoreDetails", "tokenisationKnowMoreDetails", null, true, null),
                ResponseField.forObject("tokenisationEnforcedConsentDetails", "tokenisationEnforcedConsentDetails", null, true, null),
                ResponseField.forBoolean("preSelectConsent", "preSelectConsent", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): SavedCard = SavedCard(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                cardNumber = reader.readString(RESPONSE_FIELDS[1])!!,
                category = CardCategory.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!),
                token = reader.readString(RESPONSE_FIELDS[3])!!,
                expiry = reader.readObject(RESPONSE_FIELDS[4], ExpiryReader)!!,
                issuer = reader.readString(RESPONSE_FIELDS[5]),
                type = reader.readObject<Type>(RESPONSE_FIELDS[6]) { Type.invoke(it) }!!,
                nickname = reader.readString(RESPONSE_FIELDS[7]),
                nameOnCard = reader.readString(RESPONSE_FIELDS[8]),
                consentType = reader.readString(RESPONSE_FIELDS[9])?.let { ConsentType.safeValueOf(it) },
                tokenisationMessages = reader.readObject<TokenisationMessages>(RESPONSE_FIELDS[10]) { TokenisationMessages.invoke(it) },
                tokenisationKnowMoreDetails = reader.readObject<TokenisationKnowMoreDetails>(RESPONSE_FIELDS[11]) { TokenisationKnowMoreDetails.invoke(it) },
                tokenisationEnforcedConsentDetails = reader.readObject<TokenisationEnforcedConsentDetails>(RESPONSE_FIELDS[12]) { TokenisationEnforcedConsentDetails.invoke(it) },
                preSelectConsent = reader.readBoolean(RESPONSE_FIELDS[13])
            )
        }
    }

    data class Expiry(
        val __typename: String,
        val year: String,
        val month: String,
        val isExpired: Boolean
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], year)
            writer.writeString(RESPONSE_FIELDS[2], month)
            writer.writeBoolean(RESPONSE_FIELDS[3], isExpired)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("year", "year", null, false, null),
                ResponseField.forString("month", "month", null, false, null),
                ResponseField.forBoolean("isExpired", "isExpired", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Expiry = Expiry(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                year = reader.readString(RESPONSE_FIELDS[1])!!,
                month = reader.readString(RESPONSE_FIELDS[2])!!,
                isExpired = reader.readBoolean(RESPONSE_FIELDS[3])!!
            )
        }
    }

    data class Type(
        val __typename: String,
        val name: String,
        val artwork: List<Artwork>
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], name)
            writer.writeList(RESPONSE_FIELDS[2], artwork, ArtworkListMarshaller)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forList("artwork", "artwork", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Type = Type(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                name = reader.readString(RESPONSE_FIELDS[1])!!,
                artwork = reader.readList<Artwork>(RESPONSE_FIELDS[2]) { item ->
                    item.readObject<Artwork> { Artwork.invoke(it) }
                }!!.map { it!! }
            )
        }
    }

    data class Artwork(
        val __typename: String,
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

            operator fun invoke(reader: ResponseReader): Artwork = Artwork(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                src = reader.readString(RESPONSE_FIELDS[1])!!
            )
        }
    }

    data class TokenisationMessages(
        val __typename: String,
        val consentMessage: String?,
        val consentInfoText: String?,
        val disableMessage: String?,
        val pennyDropInfoText: String?,
        val backgroundColor: String?,
        val textColor: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], consentMessage)
            writer.writeString(RESPONSE_FIELDS[2], consentInfoText)
            writer.writeString(RESPONSE_FIELDS[3], disableMessage)
            writer.writeString(RESPONSE_FIELDS[4], pennyDropInfoText)
            writer.writeString(RESPONSE_FIELDS[5], backgroundColor)
            writer.writeString(RESPONSE_FIELDS[6], textColor)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("consentMessage", "consentMessage", null, true, null),
                ResponseField.forString("consentInfoText", "consentInfoText", null, true, null),
                ResponseField.forString("disableMessage", "disableMessage", null, true, null),
                ResponseField.forString("pennyDropInfoText", "pennyDropInfoText", null, true, null),
                ResponseField.forString("backgroundColor", "backgroundColor", null, true, null),
                ResponseField.forString("textColor", "textColor", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): TokenisationMessages = TokenisationMessages(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                consentMessage = reader.readString(RESPONSE_FIELDS[1]),
                consentInfoText = reader.readString(RESPONSE_FIELDS[2]),
                disableMessage = reader.readString(RESPONSE_FIELDS[3]),
                pennyDropInfoText = reader.readString(RESPONSE_FIELDS[4]),
                backgroundColor = reader.readString(RESPONSE_FIELDS[5]),
                textColor = reader.readString(RESPONSE_FIELDS[6])
            )
        }
    }

    data class Artwork1(
        val __typename: String,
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

            operator fun invoke(reader: ResponseReader): Artwork1 = Artwork1(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                src = reader.readString(RESPONSE_FIELDS[1])!!
            )
        }
    }

    data class Artwork2(
        val __typename: String,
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

            operator fun invoke(reader: ResponseReader): Artwork2 = Artwork2(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                src = reader.readString(RESPONSE_FIELDS[1])!!
            )
        }
    }

    data class FinalAppealDetails(
        val __typename: String,
        val title: String,
        val message: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], title)
            writer.writeString(RESPONSE_FIELDS[2], message)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("title", "title", null, false, null),
                ResponseField.forString("message", "message", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): FinalAppealDetails = FinalAppealDetails(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                title = reader.readString(RESPONSE_FIELDS[1])!!,
                message = reader.readString(RESPONSE_FIELDS[2])!!
            )
        }
    }

    data class TokenisationKnowMoreDetails(
        val __typename: String,
        val headerText: String,
        val longMessages: List<String>?,
        val bulletPointers: List<String>?,
        val artwork: Artwork1?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], headerText)
            writer.writeList(RESPONSE_FIELDS[2], longMessages) { value, items -> value?.forEach { items.writeString(it) } }
            writer.writeList(RESPONSE_FIELDS[3], bulletPointers) { value, items -> value?.forEach { items.writeString(it) } }
            writer.writeObject(RESPONSE_FIELDS[4], artwork?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("headerText", "headerText", null, false, null),
                ResponseField.forList("longMessages", "longMessages", null, true, null),
                ResponseField.forList("bulletPointers", "bulletPointers", null, true, null),
                ResponseField.forObject("artwork", "artwork", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): TokenisationKnowMoreDetails = TokenisationKnowMoreDetails(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                headerText = reader.readString(RESPONSE_FIELDS[1])!!,
                longMessages = reader.readList<String>(RESPONSE_FIELDS[2]) { it.readString() }?.map { it!! },
                bulletPointers = reader.readList<String>(RESPONSE_FIELDS[3]) { it.readString() }?.map { it!! },
                artwork = reader.readObject(RESPONSE_FIELDS[4], KnowMoreArtworkReader)
            )
        }
    }

    data class TokenisationEnforcedConsentDetails(
        val __typename: String,
        val headerText: String,
        val longMessages: List<String>?,
        val bulletPointers: List<String>?,
        val artwork: Artwork2?,
        val finalAppealDetails: FinalAppealDetails?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], headerText)
            writer.writeList(RESPONSE_FIELDS[2], longMessages) { value, items -> value?.forEach { items.writeString(it) } }
            writer.writeList(RESPONSE_FIELDS[3], bulletPointers) { value, items -> value?.forEach { items.writeString(it) } }
            writer.writeObject(RESPONSE_FIELDS[4], artwork?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[5], finalAppealDetails?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("headerText", "headerText", null, false, null),
                ResponseField.forList("longMessages", "longMessages", null, true, null),
                ResponseField.forList("bulletPointers", "bulletPointers", null, true, null),
                ResponseField.forObject("artwork", "artwork", null, true, null),
                ResponseField.forObject("finalAppealDetails", "finalAppealDetails", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): TokenisationEnforcedConsentDetails = TokenisationEnforcedConsentDetails(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                headerText = reader.readString(RESPONSE_FIELDS[1])!!,
                longMessages = reader.readList<String>(RESPONSE_FIELDS[2]) { it.readString() }?.map { it!! },
                bulletPointers = reader.readList<String>(RESPONSE_FIELDS[3]) { it.readString() }?.map { it!! },
                artwork = reader.readObject(RESPONSE_FIELDS[4], EnforcedArtworkReader),
                finalAppealDetails = reader.readObject(RESPONSE_FIELDS[5], EnforcedFinalAppealDetailsReader)
            )
        }
    }

    companion object {
        const val OPERATION_ID: String = "b3f1c2a65d0e4f7c9a8b1d2e3f405162738495a6b7c8d9e0f1a2b3c4d5e6f708"

        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """query GetSavedCardDetail(${'$'}accountKey: String!, ${'$'}merchantKey: String!, ${'$'}customerId: String!, ${'$'}token: String!, ${'$'}base64Request: String!, ${'$'}checksum: String!) {
  savedCard(accountKey: ${'$'}accountKey, merchantKey: ${'$'}merchantKey, customerId: ${'$'}customerId, token: ${'$'}token, base64Request: ${'$'}base64Request, checksum: ${'$'}checksum) {
    __typename
    cardNumber
    category
    token
    expiry {
      __typename
      year
      month
      isExpired
    }
    issuer
    type {
      __typename
      name
      artwork {
        __typename
        src
      }
    }
    nickname
    nameOnCard
    consentType
    tokenisationMessages {
      __typename
      consentMessage
      consentInfoText
      disableMessage
      pennyDropInfoText
      backgroundColor
      textColor
    }
    tokenisationKnowMoreDetails {
      __typename
      headerText
      longMessages
      bulletPointers
      artwork {
        __typename
        src
      }
    }
    tokenisationEnforcedConsentDetails {
      __typename
      headerText
      longMessages
      bulletPointers
      artwork {
        __typename
        src
      }
      finalAppealDetails {
        __typename
        title
        message
      }
    }
    preSelectConsent
  }
}"""
        )

        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetSavedCardDetail"
        }
    }
}
