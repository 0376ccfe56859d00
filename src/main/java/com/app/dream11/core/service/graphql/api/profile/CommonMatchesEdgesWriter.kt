/*
 * Writes each Edge through its own marshaller, in list order, so a null list and an empty list
 * both write no items.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object CommonMatchesEdgesWriter : Function2<List<ProfileQuery.Edge>?, ListItemWriter, Unit> {
	override operator fun invoke(ls: List<ProfileQuery.Edge>?, listItemWriter: ListItemWriter) {
		ls?.forEach { listItemWriter.writeObject(it.marshaller()) }
	}
}
