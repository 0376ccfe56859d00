// Stand-in for the Sendbird chat SDK's init params (the SDK is not served): the application id.
package com.sendbird.android.params

class InitParams(val appId: String)
