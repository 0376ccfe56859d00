/*
 * Maps one GraphQL "ContestTeams" fragment result between Apollo's response reader and writer and
 * Kotlin data classes, with a nested user object and an optional winning amount. Reading goes
 * through each companion's invoke. It pulls fields from a ResponseReader by their position in
 * RESPONSE_FIELDS and builds the data class, and Mapper wraps invoke for Apollo. Writing goes the
 * other way through marshaller, which emits the same fields by the same indexes. Each class keeps
 * its own private RESPONSE_FIELDS array, so the indexes used in invoke and marshaller must stay
 * aligned with it and with FRAGMENT_DEFINITION.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class ContestTeams(
  val __typename: String = "UserTeam",
  val id: Int,
  val name: String,
  val user: User,
  val rank: Int?,
  val winningAmount: WinningAmount?
) {
  /**
   * Index n in each writer call refers to the field declared at position n in RESPONSE_FIELDS
   * below, so reordering that array changes which key each value is written under.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeInt(RESPONSE_FIELDS[1], id)
    writer.writeString(RESPONSE_FIELDS[2], name)
    writer.writeObject(RESPONSE_FIELDS[3], user.marshaller())
    writer.writeInt(RESPONSE_FIELDS[4], rank)
    // A null winningAmount passes null to the writer for this field, which is declared optional at
    // index 5.
    writer.writeObject(RESPONSE_FIELDS[5], winningAmount?.marshaller())
  }

  data class User(
    val __typename: String = "UserInternal",
    val id: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ContestTeams.User {
        // The !! turns a missing required field into a NullPointerException instead of a
        // half-built object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        return ContestTeams.User(
          __typename = __typename,
          id = id
        )
      }

      fun Mapper(): ResponseFieldMapper<ContestTeams.User> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  data class WinningAmount(
    val __typename: String = "Currency",
    val amount: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ContestTeams.WinningAmount {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val amount = reader.readDouble(RESPONSE_FIELDS[1])!!
        return ContestTeams.WinningAmount(
          __typename = __typename,
          amount = amount
        )
      }

      fun Mapper(): ResponseFieldMapper<ContestTeams.WinningAmount> =
          ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  companion object {
    /**
     * The fourth argument to each factory is the optional flag, and only rank and winningAmount
     * pass true, matching their nullable properties.
     */
    private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forInt("id", "id", null, false, null),
      ResponseField.forString("name", "name", null, false, null),
      ResponseField.forObject("user", "user", null, false, null),
      ResponseField.forInt("rank", "rank", null, true, null),
      ResponseField.forObject("winningAmount", "winningAmount", null, true, null)
    )

    val FRAGMENT_DEFINITION: String = "fragment ContestTeams on UserTeam {\n" +
        "  __typename\n" +
        "  id\n" +
        "  name\n" +
        "  user {\n" +
        "    __typename\n" +
        "    id\n" +
        "  }\n" +
        "  rank\n" +
        "  winningAmount {\n" +
        "    __typename\n" +
        "    amount\n" +
        "  }\n" +
        "}"

    operator fun invoke(reader: ResponseReader): ContestTeams {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readInt(RESPONSE_FIELDS[1])!!
      val name = reader.readString(RESPONSE_FIELDS[2])!!
      // The reader handed to the lambda is scoped to the user object, so User.invoke reads its
      // fields by its own RESPONSE_FIELDS indexes.
      val user = reader.readObject<ContestTeams.User>(RESPONSE_FIELDS[3]) { reader ->
        com.app.dream11.core.service.graphql.api.fragment.ContestTeams.User.invoke(reader)
      }!!
      // rank and winningAmount are read without !!, so an absent value stays null rather than
      // failing.
      val rank = reader.readInt(RESPONSE_FIELDS[4])
      val winningAmount =
          reader.readObject<ContestTeams.WinningAmount>(RESPONSE_FIELDS[5]) { reader ->
        com.app.dream11.core.service.graphql.api.fragment.ContestTeams.WinningAmount.invoke(reader)
      }
      return ContestTeams(
        __typename = __typename,
        id = id,
        name = name,
        user = user,
        rank = rank,
        winningAmount = winningAmount
      )
    }

    fun Mapper(): ResponseFieldMapper<ContestTeams> = ResponseFieldMapper { reader ->
      invoke(reader)
    }
  }
}
