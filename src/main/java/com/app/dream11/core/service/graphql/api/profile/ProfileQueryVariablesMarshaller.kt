/*
 * Writes the profile query's variables into Apollo's input writer under their GraphQL names,
 * taking every value from the wrapped query.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class ProfileQueryVariablesMarshaller(
    private val query: ProfileQuery
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeInt("userId", query.userId)
    // SitesListWriter writes the list item by item, reading query.sites itself.
    writer.writeList("sites", SitesListWriter(query))
    writer.writeInt("limit", query.limit)
    writer.writeString("after", query.after)
    writer.writeBoolean("isAwardsEnabled", query.isAwardsEnabled)
    writer.writeBoolean("showSkillScore", query.showSkillScore)
  }
}
