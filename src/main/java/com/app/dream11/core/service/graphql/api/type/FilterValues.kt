package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * GraphQL input FilterValues of the upcoming matches query. No caller builds one, so it holds no
 * field: the list is sent only when the app hands one in.
 */
class FilterValues : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { }
}
