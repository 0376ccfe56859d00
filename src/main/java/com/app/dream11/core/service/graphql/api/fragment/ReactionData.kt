/*
 * Holds the TopReactions fragment of a GraphQL response and converts it both ways with Apollo.
 * Each companion invoke builds an object from a ResponseReader, and each marshaller writes it back
 * through a ResponseFieldMarshaller. The top level reads a typename, a nullable list of
 * TopReaction items, a nullable count and a nullable UserReaction. Both nested types read their
 * own typename, then pass the same reader to Fragments, which reads the package-level UserReaction
 * fragment. Reads and writes index the same RESPONSE_FIELDS arrays, so each position must keep its
 * field in both directions.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Every field except __typename is nullable, matching the nullable flags in RESPONSE_FIELDS, and
 * __typename defaults to the GraphQL type name.
 */
data class ReactionData(
  val __typename: String = "TopReactions",
  val topReaction: List<TopReaction?>?,
  val count: Int?,
  val userReaction: UserReaction?
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { WRITER ->
    WRITER.writeString(RESPONSE_FIELDS[0], this@ReactionData.__typename)
    // A null list skips the loop, so no items are written. A null element is passed as a null
    // object, because element?.marshaller() yields null.
    WRITER.writeList(RESPONSE_FIELDS[1], this@ReactionData.topReaction) { value, listItemWriter ->
      if (value != null) {
        for (element in value) {
          listItemWriter.writeObject(element?.marshaller())
        }
      }
    }
    WRITER.writeInt(RESPONSE_FIELDS[2], this@ReactionData.count)
    // This is the nested ReactionData.UserReaction, not the package-level fragment class of the
    // same simple name.
    WRITER.writeObject(RESPONSE_FIELDS[3], this@ReactionData.userReaction?.marshaller())
  }

  data class TopReaction(
    val __typename: String = "Reactions",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { WRITER ->
      WRITER.writeString(RESPONSE_FIELDS[0], this@TopReaction.__typename)
      // Fragment fields go into the same writer right after the typename rather than into a nested
      // object, because the spread is flattened into this selection.
      this@TopReaction.fragments.marshaller().marshal(WRITER)
    }

    /**
     * The parameter type is written in full so it resolves to the package-level UserReaction and
     * not to the nested class named UserReaction.
     */
    data class Fragments(
      val userReaction: com.app.dream11.core.service.graphql.api.fragment.UserReaction
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { WRITER ->
        WRITER.writeFragment(this@Fragments.userReaction.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * readFragment hands the reader to the package-level parser. The !! throws
         * NullPointerException on a null result, so a built Fragments always holds a value.
         */
        operator fun invoke(reader: ResponseReader): Fragments= Fragments(
          
          userReaction = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
            com.app.dream11.core.service.graphql.api.fragment.UserReaction.invoke(reader)
          }!!
        )

        
        
        fun Mapper()= ResponseFieldMapper { response ->
        Fragments.invoke(response)
      }
        
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * The typename and the Fragments are read from the same reader, so the fragment's fields sit
       * beside __typename in one response object.
       */
      operator fun invoke(reader: ResponseReader): TopReaction = TopReaction(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        fragments = Fragments(reader)
      )
      
      
      fun Mapper()= ResponseFieldMapper { response ->
        TopReaction.invoke(response)
      }
    }
  }

  /**
   * Same shape and read path as TopReaction, used for the single userReaction field.
   */
  data class UserReaction(
    val __typename: String = "Reactions",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { WRITER ->
      WRITER.writeString(RESPONSE_FIELDS[0], this@UserReaction.__typename)
      this@UserReaction.fragments.marshaller().marshal(WRITER)
    }

    data class Fragments(
      val userReaction: com.app.dream11.core.service.graphql.api.fragment.UserReaction
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { WRITER ->
        WRITER.writeFragment(this@Fragments.userReaction.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments= Fragments(
          
          userReaction = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
            com.app.dream11.core.service.graphql.api.fragment.UserReaction.invoke(reader)
          }!!
        )
        
        fun Mapper()= ResponseFieldMapper { response ->
        Fragments.invoke(response)
      }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): UserReaction = UserReaction(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        fragments = Fragments(reader)
      )
      
      
      fun Mapper()= ResponseFieldMapper { response ->
        UserReaction.invoke(response)
      }
    }
  }

  companion object {
    /**
     * GraphQL text for this selection. Both topReaction and userReaction spread UserReaction on
     * Reactions, which is what each Fragments class reads.
     */
    val FRAGMENT_DEFINITION: String = "fragment ReactionData on TopReactions {\n  __typename\n  topReaction {\n    __typename\n    ... on Reactions {\n      ...UserReaction\n    }\n  }\n  count\n  userReaction {\n    __typename\n    ... on Reactions {\n      ...UserReaction\n    }\n  }\n}"

    /**
     * Index order must match the writes in marshaller and the reads in invoke. For example, count
     * is index 2 in both.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forList("topReaction", "topReaction", null, true, null),
      ResponseField.forInt("count", "count", null, true, null),
      ResponseField.forObject("userReaction", "userReaction", null, true, null)
    )

    /**
     * Only __typename is required, and !! turns a missing value into NullPointerException. The
     * list, count and object stay null when absent.
     */
    operator fun invoke(reader: ResponseReader): ReactionData = ReactionData(
      __typename = reader.readString(RESPONSE_FIELDS[0])!!,
      topReaction = reader.readList(RESPONSE_FIELDS[1]) { reader ->
        reader.readObject { reader ->
          TopReaction.invoke(reader)
        }
      },
      count = reader.readInt(RESPONSE_FIELDS[2]),
      userReaction = reader.readObject(RESPONSE_FIELDS[3]) { reader->
        UserReaction.invoke(reader)
      }
    )
    
    /**
     * Wraps invoke as a ResponseFieldMapper for callers that take a mapper rather than a reader
     * function.
     */
    fun Mapper()= ResponseFieldMapper { response ->
        ReactionData.invoke(response)
      }
  }
}
