package common

import javax.inject.Inject

/**
 * The app's plain HTTP client.
 */
interface RequestClient {
    class Default @Inject constructor() : RequestClient
}
