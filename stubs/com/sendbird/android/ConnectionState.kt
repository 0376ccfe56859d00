// Stand-in for the Sendbird chat SDK's connection state (the SDK is not served).
package com.sendbird.android

enum class ConnectionState { CONNECTING, OPEN, CLOSED }
