package common

import com.app.dream11.core.service.graphql.api.Social.chat.GetSearchQuery
import com.app.dream11.core.service.graphql.api.type.SearchTag
import io.reactivex.Observable

/** The social requests of the chat's sheets: the quick search tags of a kind (the GraphQL search). */
class SocialFeature(private val repository: GraphQLRepository) {
    fun searchTags(type: SearchTag): Observable<GetSearchQuery.Data> = repository.fetchSearch(type)
}
