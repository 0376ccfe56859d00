package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
  /**
   * Written by marshaller and rebuilt by invoke in the same field order; __typename defaults to
   * "NotificationSubscription".
   */
  data class NotificationSubscription(
    val __typename: String = "NotificationSubscription",
    val name: String,
    val notificationSubscriptionOptions: List<NotificationSubscriptionOption>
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
      /**
       * Indices 0 to 2 are shared by marshaller and invoke, so reordering or inserting entries
       * shifts both sides; keep this order matched to the constructor parameters.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forList("notificationSubscriptionOptions",
          "notificationSubscriptionOptions", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): NotificationSubscription {
        // A null or absent __typename or name throws NullPointerException rather than falling back
        // to the constructor default.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val name = reader.readString(RESPONSE_FIELDS[1])!!
        // The list itself is required: a null list also throws through the trailing !!.
        val notificationSubscriptionOptions = reader.readList(RESPONSE_FIELDS[2]) {
                            it.readObject<NotificationSubscriptionOption> {
                                NotificationSubscriptionOption(it)
                            }
                        }!!
        // Any null element throws NullPointerException here, so one missing option fails the whole
        // object instead of being dropped.
        val notificationSubscriptionOptionsmapped =  notificationSubscriptionOptions.map {  it!! }
        return NotificationSubscription(__typename, name, notificationSubscriptionOptionsmapped)
      }

      /**
       * Wraps invoke so the reader-based parse can be passed wherever a ResponseFieldMapper is
       * expected.
       */
      fun Mapper(): ResponseFieldMapper<NotificationSubscription> = ResponseFieldMapper.invoke {
        NotificationSubscription(it)
      }
    }
  }

  /**
   * Same fields and order as NotificationSubscription, but holds NotificationSubscriptionOption1
   * items, so the two types are not interchangeable.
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
   * Same fields and order as NotificationSubscription, but bound to
   * NotificationSubscriptionOption2 items.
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

}
