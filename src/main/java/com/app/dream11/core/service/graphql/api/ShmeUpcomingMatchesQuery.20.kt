package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesQuery(
        val slug: String
) : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
  companion object {
    fun getQUERY_DOCUMENT(): String = QUERY_DOCUMENT

    fun getOPERATION_NAME(): OperationName = OPERATION_NAME
  }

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
      /**
       * Same positional rule: indices 0 to 3 are shared by marshaller and invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null),
          ResponseField.forString("code", "code", null, false, null),
          ResponseField.forString("symbol", "symbol", null, false, null)
      )

      /**
       * All four fields are required, and a null from the reader for any of them throws
       * NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): PrizeAmount {
        return PrizeAmount(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readDouble(RESPONSE_FIELDS[1])!!,
          reader.readString(RESPONSE_FIELDS[2])!!,
          reader.readString(RESPONSE_FIELDS[3])!!
        )
      }

      /**
       * Lets a parent reader build a PrizeAmount through the same invoke path.
       */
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
     * Each value is written under the RESPONSE_FIELDS entry at the same index, so the index order
     * here must match that array.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Site.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Site.slug)
        writer.writeString(RESPONSE_FIELDS[2], this@Site.name)
        // A null filter is written as a null list, and value?.forEach then writes no items.
        writer.writeList(RESPONSE_FIELDS[3], this@Site.filter) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
        writer.writeObject(RESPONSE_FIELDS[4], this@Site.matches.marshaller())
        // A null customMatches or suggestedTours is written as null, which matches a field that
        // was never fetched.
        writer.writeObject(RESPONSE_FIELDS[5], this@Site.customMatches?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[6], this@Site.suggestedTours?.marshaller())
      }
    }

    companion object {
      /**
       * Marshaller and invoke look fields up by index, so any reorder or insert here must be made
       * in both. filter, customMatches and suggestedTours are fetched only when filterFetch,
       * showCustomMatches or shouldShowSuggestedTours is true, which is why they are nullable in
       * Site. Both status lists are fixed at NOT_STARTED and UP_COMING rather than passed in as
       * variables.
       */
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
       * slug, name and matches are force-unwrapped, so a response missing any of them throws
       * NullPointerException instead of yielding a partial Site. The optional objects stay null
       * when their condition was false.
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

      fun Mapper(): ResponseFieldMapper<Site> = ResponseFieldMapper.invoke { reader ->
        invoke(reader)
      }
    }
  }
}
