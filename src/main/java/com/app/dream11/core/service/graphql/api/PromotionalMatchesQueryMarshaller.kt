/*
 * Writes the query's variables, always writing slug and writing tourIds only when it is defined.
 */
package com.app.dream11.core.service.graphql.api

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
class PromotionalMatchesQueryMarshaller(private val query:PromotionalMatchesQuery):InputFieldMarshaller{
  @Throws(IOException::class)
  override fun marshal(writer:InputFieldWriter){
    writer.writeString("slug",query.slug)
    // An undefined tourIds omits the field, while a defined but null value passes null to
    // writeList.
    if(query.tourIds.defined){
      // Ids are written as ints in list order.
      writer.writeList("tourIds",query.tourIds.value?.let{InputFieldWriter.ListWriter{listItemWriter->
          it.forEach{it.let{listItemWriter.writeInt(it)}}
          }
      })
    }
  }
}
