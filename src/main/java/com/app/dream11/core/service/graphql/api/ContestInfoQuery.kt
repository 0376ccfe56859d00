/*
 * Defines a GraphQL query, run through the Apollo runtime, that fetches one contest's details by
 * site, match id and contest id. The query object supplies its variables, the minified document
 * text, an operation id and a name. The runtime builds a request body from these and later parses
 * the JSON reply through responseFieldMapper into Data. Data holds one ContestInfo, which owns
 * EntryFee, Tour, PrizeAmount and Match. Each class reads itself from a ResponseReader in its
 * companion invoke and writes itself back in marshaller, and both paths index the same private
 * RESPONSE_FIELDS array, so that array's order binds them together.
 */
package com.app.dream11.core.service.graphql.api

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
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The three constructor values feed both valueMap and the input marshaller. As a data class, two
 * queries with equal site, matchId and id compare equal.
 */
data class ContestInfoQuery(
  val site: String,
  val matchId: Int,
  val id: String
) : Query<ContestInfoQuery.Data, ContestInfoQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
      // Builds a fresh map on each call. Its keys must match the $site, $matchId and $id variable
      // names declared in QUERY_DOCUMENT.
      override fun valueMap(): Map<String, Any> {
        val result = mutableMapOf<String, Any>()
        result["site"] = site
        result["matchId"] = matchId
        result["id"] = id
        return result
      }

      // Writes the same three values as valueMap. id is written as CustomType.ID so the
      // ScalarTypeAdapters entry for ID decides its form, matching the ID! type in the document.
      override fun marshaller(): InputFieldMarshaller {

          return object : InputFieldMarshaller {
        @Throws(IOException::class)
        override fun marshal(writer: InputFieldWriter) {
            writer.writeString("site", site)
            writer.writeInt("matchId", matchId)
            writer.writeCustom("id", CustomType.ID, id)
        }
      }
      }
  }


    /**
     * Returns the companion constant, which is the same for every instance whatever its variables.
     */
    override fun operationId(): String {
        return OPERATION_ID;
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT;
    }

    /**
     * The identity is enough here because the raw data type and the wrapped type are both Data.
     */
    override fun wrapData(data: Data?): Data? {
        return data;
    }

    override fun variables(): Operation.Variables {
        return variables;
    }

    override fun name(): OperationName {
        return OPERATION_NAME;
    }

    /**
     * Each call returns a new mapper that delegates to Data.invoke. SimpleOperationResponseParser
     * uses this mapper when one of the parse overloads below runs.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader ->
            Data.invoke(responseReader)
        };
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource,
            scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    /**
     * A ByteString is first copied into an okio Buffer so it can use the BufferedSource overload.
     * Overloads without adapters pass ScalarTypeAdapters.DEFAULT, so every path ends in the first
     * parse.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString,
            scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters);
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * This overload and the no-argument one both pass autoPersistQueries = false and
     * withQueryDocument = true, so the body carries the full query text. Only the three-argument
     * form lets a caller change those flags.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

  /**
   * Root of the response. contestInfo is non-null, so a null or missing contestInfo in the reply
   * makes invoke throw a NullPointerException.
   */
  data class Data(
    val contestInfo: ContestInfo
  ) : Operation.Data {
    /**
     * Writes contestInfo under the same descriptor used for reading, and leaves its nested fields
     * to ContestInfo.marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], contestInfo.marshaller())
    }

    companion object {
      /**
       * Each argument of contestInfo refers to the operation variable of the same name rather than
       * to a literal value. The false flag marks the field as not optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forObject("contestInfo", "contestInfo", mapOf(
                      Pair("site", mapOf("kind" to "Variable", "variableName" to "site")),
                      Pair("matchId", mapOf("kind" to "Variable", "variableName" to "matchId")),
                      Pair("id", mapOf("kind" to "Variable", "variableName" to "id"))
              ), false, null)
      )

      /**
       * The lambda builds ContestInfo from a nested reader. The !! turns a null result into a
       * NullPointerException instead of letting a null into Data.
       */
      @Suppress("UNCHECKED_CAST")
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
                contestInfo = reader.readObject<ContestInfo>(RESPONSE_FIELDS[0]) { reader ->
                  ContestInfo(reader)
                }!!
        )
      }

      /**
       * Gives the same reading as invoke, but in ResponseFieldMapper form.
       */
      fun Mapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader ->
            Data.invoke(responseReader)
        }
      }
    }
  }

    /**
     * Mirrors the selection set in QUERY_DOCUMENT. Only id, parentLeagueId and
     * prizeDistributionTemplateId are nullable, which matches the true optional flags at indexes
     * 3, 6 and 9 of RESPONSE_FIELDS.
     */
    data class ContestInfo(
      val __typename: String = "ContestInfo",
      val entryFee: EntryFee,
      val contestCategory: ContestCategory,
      val id: kotlin.String?,
      val contestSize: Int,
      val contestType: kotlin.String,
      val parentLeagueId: kotlin.String?,
      val tour: Tour,
      val isMultipleEntry: Boolean,
      val prizeDistributionTemplateId: Int?,
      val numberOfWinners: Int,
      val prizeAmount: PrizeAmount,
      val match: Match,
      val isGuaranteed: Boolean
    ) {
      /**
       * Each index must follow RESPONSE_FIELDS order. For example, index 7 is tour, so reordering
       * the array without changing this block would write tour data under another field's name.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], entryFee.marshaller())
        // The enum is written as its rawValue string, the reverse of the safeValueOf lookup in
        // invoke.
        writer.writeString(RESPONSE_FIELDS[2], contestCategory.rawValue)
        // The cast is needed because writeCustom takes a CustomTypeField. Indexes 3 and 6 are
        // built by forCustomType, which produces that subtype.
        writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, id)
        writer.writeInt(RESPONSE_FIELDS[4], contestSize)
        writer.writeString(RESPONSE_FIELDS[5], contestType)
        writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, parentLeagueId)
        writer.writeObject(RESPONSE_FIELDS[7], tour.marshaller())
        writer.writeBoolean(RESPONSE_FIELDS[8], isMultipleEntry)
        // prizeDistributionTemplateId may be null, and it is passed to writeInt as it is.
        writer.writeInt(RESPONSE_FIELDS[9], prizeDistributionTemplateId)
        writer.writeInt(RESPONSE_FIELDS[10], numberOfWinners)
        writer.writeObject(RESPONSE_FIELDS[11], prizeAmount.marshaller())
        writer.writeObject(RESPONSE_FIELDS[12], match.marshaller())
        writer.writeBoolean(RESPONSE_FIELDS[13], isGuaranteed)
      }

      companion object {
        /**
         * Position in this array fixes the index both marshaller and invoke use. The fourth
         * argument of each factory is the optional flag. The 14 entries match the 14 fields
         * selected under contestInfo in QUERY_DOCUMENT, counting __typename.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("entryFee", "entryFee", null, false, null),
                ResponseField.forEnum("contestCategory", "contestCategory", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                ResponseField.forInt("contestSize", "contestSize", null, false, null),
                ResponseField.forString("contestType", "contestType", null, false, null),
                ResponseField.forCustomType("parentLeagueId", "parentLeagueId", null, true, CustomType.ID, null),
                ResponseField.forObject("tour", "tour", null, false, null),
                ResponseField.forBoolean("isMultipleEntry", "isMultipleEntry", null, false, null),
                ResponseField.forInt("prizeDistributionTemplateId", "prizeDistributionTemplateId", null,
                        true, null),
                ResponseField.forInt("numberOfWinners", "numberOfWinners", null, false, null),
                ResponseField.forObject("prizeAmount", "prizeAmount", null, false, null),
                ResponseField.forObject("match", "match", null, false, null),
                ResponseField.forBoolean("isGuaranteed", "isGuaranteed", null, false, null)
        )

        /**
         * Every non-null property is forced with !!, so a null for any of them, such as
         * contestSize, stops parsing with a NullPointerException. The three nullable fields pass
         * through unchanged.
         */
        @Suppress("UNCHECKED_CAST")
        operator fun invoke(reader: ResponseReader): ContestInfo {
          return ContestInfo(
                  __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                  entryFee = reader.readObject<EntryFee>(RESPONSE_FIELDS[1]) { reader ->
                    EntryFee(reader)
                  }!!,
                  contestCategory = reader.readString(RESPONSE_FIELDS[2])!!.let {
                      // The string is mapped by ContestCategory.safeValueOf, so that method
                      // decides what an unrecognized category becomes.
                      ContestCategory.safeValueOf(it)
                  },
                  id = reader.readCustomType<kotlin.String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
                  contestSize = reader.readInt(RESPONSE_FIELDS[4])!!,
                  contestType = reader.readString(RESPONSE_FIELDS[5])!!,
                  parentLeagueId = reader.readCustomType<kotlin.String>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField),
                  tour = reader.readObject<Tour>(RESPONSE_FIELDS[7]) { reader ->
                    Tour(reader)
                  }!!,
                  isMultipleEntry = reader.readBoolean(RESPONSE_FIELDS[8])!!,
                  prizeDistributionTemplateId = reader.readInt(RESPONSE_FIELDS[9]),
                  numberOfWinners = reader.readInt(RESPONSE_FIELDS[10])!!,
                  prizeAmount = reader.readObject<PrizeAmount>(RESPONSE_FIELDS[11]) { reader ->
                    PrizeAmount(reader)
                  }!!,
                  match = reader.readObject<Match>(RESPONSE_FIELDS[12]) { reader ->
                    Match(reader)
                  }!!,
                  isGuaranteed = reader.readBoolean(RESPONSE_FIELDS[13])!!
          )
        }

        fun Mapper(): ResponseFieldMapper<ContestInfo> {
          return ResponseFieldMapper { responseReader ->
              ContestInfo.invoke(responseReader)
          }
        }
      }

    }

    /**
     * __typename defaults to "Match" only when the class is built in code. invoke always stores
     * the value read from the response.
     */
    data class Match(
      val __typename: String = "Match",
      val id: Int
    ) {
      /**
       * Writes in RESPONSE_FIELDS order: typename at index 0, then id at index 1.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null)
        )

        /**
         * Both fields are required, so a null id in the response throws a NullPointerException
         * here.
         */
        operator fun invoke(reader: ResponseReader): Match = Match(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                id = reader.readInt(RESPONSE_FIELDS[1])!!
        )

        fun Mapper(): ResponseFieldMapper<Match> {
          return ResponseFieldMapper { responseReader ->
              Match.invoke(responseReader)
          }
        }

      }


    }

    /**
     * Holds the entry fee amount as a Double. It has the same shape and default typename,
     * "Currency", as PrizeAmount, but it is bound to the entryFee field of ContestInfo.
     */
    data class EntryFee(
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

        /**
         * amount is read with readDouble and forced non-null, so a missing amount aborts parsing
         * of the whole ContestInfo.
         */
        operator fun invoke(reader: ResponseReader): EntryFee = EntryFee(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                amount = reader.readDouble(RESPONSE_FIELDS[1])!!
        )

        fun Mapper(): ResponseFieldMapper<EntryFee> {
          return ResponseFieldMapper { responseReader ->
              EntryFee.invoke(responseReader)
          }
        }
      }
    }

    /**
     * Same shape as Match, with __typename defaulting to "Tour". It is read and written through
     * index 7 of ContestInfo's fields.
     */
    data class Tour(
      val __typename: String = "Tour",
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

        /**
         * Both values are forced non-null, like the other nested types.
         */
        operator fun invoke(reader: ResponseReader): Tour = Tour(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                id = reader.readInt(RESPONSE_FIELDS[1])!!
        )

        fun Mapper(): ResponseFieldMapper<Tour> {
          return ResponseFieldMapper { responseReader ->
              Tour.invoke(responseReader)
          }
        }

      }
    }

    /**
     * A separate class with the same two fields as EntryFee. It is filled from the prizeAmount
     * selection at index 11 of ContestInfo's fields.
     */
    data class PrizeAmount(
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

        /**
         * A null amount throws here, just as in EntryFee.
         */
        operator fun invoke(reader: ResponseReader): PrizeAmount = PrizeAmount(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                amount = reader.readDouble(RESPONSE_FIELDS[1])!!
        )

        fun Mapper(): ResponseFieldMapper<PrizeAmount> {
          return ResponseFieldMapper { responseReader ->
              PrizeAmount.invoke(responseReader)
          }
        }

      }
    }

  /**
   * These constants are shared by every instance, whatever its variables.
   */
  companion object {
    /**
     * Returned as it is by operationId, and not computed at runtime in this class.
     */
    const val OPERATION_ID: String =
            "6387ed57a4d52ce3e96bdd606b44dde31a555a31877ca1b3d0e54645ddfa5f4a"

    /**
     * The document is minified once, when the companion is initialized. Its variable names must
     * match valueMap, and its field lists must match each class's RESPONSE_FIELDS, or parsing and
     * marshalling drift apart.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query ContestInfo(\$site: String!, \$matchId: Int!, \$id: ID!) {\n" +
                    "  contestInfo(site: \$site, matchId: \$matchId, id: \$id) {\n" +
                    "    __typename\n" +
                    "    entryFee {\n" +
                    "      __typename\n" +
                    "      amount\n" +
                    "    }\n" +
                    "    contestCategory\n" +
                    "    id\n" +
                    "    contestSize\n" +
                    "    contestType\n" +
                    "    parentLeagueId\n" +
                    "    tour {\n" +
                    "      __typename\n" +
                    "      id\n" +
                    "    }\n" +
                    "    isMultipleEntry\n" +
                    "    prizeDistributionTemplateId\n" +
                    "    numberOfWinners\n" +
                    "    prizeAmount {\n" +
                    "      __typename\n" +
                    "      amount\n" +
                    "    }\n" +
                    "    match {\n" +
                    "      __typename\n" +
                    "      id\n" +
                    "    }\n" +
                    "    isGuaranteed\n" +
                    "  }\n" +
                    "}"
    )

    /**
     * The name "ContestInfo" matches the operation name written after the query keyword in
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ContestInfo"
    }
  }
}
