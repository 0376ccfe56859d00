package common

import com.app.dream11.core.factory.ServiceFactory
import shared.ErrorFeatureResponse

/** Turns a failed call into the app's error (its error policies: message and action). */
class ErrorResponseMapper {
    fun mapError(throwable: Throwable): ErrorFeatureResponse =
        ServiceFactory.getInstance().provider.mapError(throwable)
}
