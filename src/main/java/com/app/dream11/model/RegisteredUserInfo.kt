package com.app.dream11.model

import java.io.Serializable

/** The registered user's profile as sign-in returns it. */
class RegisteredUserInfo : Serializable {
    var shortRefCode: String? = null
    var mobileNum: String? = null
    var userFullName: String? = null
    var userSegment: Int = 0
    var utmSource: String? = null
    var utmRef: String? = null
    var teamName: String? = null
    var isMobileVerified: Boolean = false
}
