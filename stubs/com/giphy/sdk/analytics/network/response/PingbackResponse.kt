// Stand-in for the Giphy SDK's analytics (not served here): the server's answer to a session's
// pingbacks, named only as a type (by app/PingbackSender).
package com.giphy.sdk.analytics.network.response

class PingbackResponse
