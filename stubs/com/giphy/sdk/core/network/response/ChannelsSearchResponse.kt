// Stand-in for the Giphy SDK (not served here; its channel search is Giphy's server, which can't be
// had): the response of a channel search, named only as a type (by o/ChannelsSearchApi).
package com.giphy.sdk.core.network.response

class ChannelsSearchResponse
