/*
 * A data handler that first calls the presenter's static noop and then, through also, passes the
 * query data to showFromData; it returns Unit.
 */
package common

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery

import kotlin.jvm.internal.Lambda

class ShowOnData internal constructor(private val icon: AlneRenLivePresenter) : Lambda<Unit>(1), UnaryFunction<WatchAlneRenLiveQuery.Data, Unit> {
    override fun invoke(data: WatchAlneRenLiveQuery.Data) = AlneRenLivePresenter.noop().also { icon.showFromData(data) }
}
