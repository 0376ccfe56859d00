// Stand-in for the Giphy SDK's analytics (not served here; its pingbacks go to Giphy's server, which
// can't be had): a session of pingbacks, named only as a type (by app/PingbackSender).
package com.giphy.sdk.analytics.models

class Session
