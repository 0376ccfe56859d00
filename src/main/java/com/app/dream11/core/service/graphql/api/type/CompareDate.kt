/*
 * Holds five optional Date-scalar bounds. The marshaller writes only the ones whose Input is
 * defined.
 */
package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * GraphQL input CompareDate: a date range filter; each bound is the Date scalar.
 */
data class CompareDate(
  val endDate: Input<Any> = Input.absent(),
  val startDate: Input<Any> = Input.absent(),
  val date: Input<Any> = Input.absent(),
  val startTime: Input<Any> = Input.absent(),
  val endTime: Input<Any> = Input.absent()
) : InputType {
  /**
   * All five fields go through writeCustom with CustomType.DATE, so each value is converted by the
   * adapter for the Date scalar. CustomType.DATE names kotlin.Any as its class, which is why the
   * fields are Input<Any>.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (endDate.defined) writer.writeCustom("endDate", CustomType.DATE, endDate.value)
    if (startDate.defined) writer.writeCustom("startDate", CustomType.DATE, startDate.value)
    if (date.defined) writer.writeCustom("date", CustomType.DATE, date.value)
    // startTime and endTime are typed DATE as well, not DATETIME.
    if (startTime.defined) writer.writeCustom("startTime", CustomType.DATE, startTime.value)
    if (endTime.defined) writer.writeCustom("endTime", CustomType.DATE, endTime.value)
  }
}
