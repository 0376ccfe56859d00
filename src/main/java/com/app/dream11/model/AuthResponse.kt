/*
 * Sign-in result whose fields are mutable and Serializable, so the whole object can go through
 * Java serialization; RegisteredUserDetails nests the verification status and user info.
 */
package com.app.dream11.model

import java.io.Serializable

/** What sign-in returns about the user: ids, tokens, state and the user's details. */
class AuthResponse : Serializable {
    var userId: Int = 0
    var email: String? = null
    var teamName: String? = null
    var firstName: String? = null
    var accessToken: String? = null
    var refreshToken: String? = null
    var isShouldShowOnboarding: Boolean = false
    var stateName: String? = null
    var stateId: Int = 0
    var userDetails: RegisteredUserDetails? = null
    /**
     * Starts as an empty map rather than null; userId and stateId stay 0 when never set.
     */
    var firebaseConfig: HashMap<String, Any> = HashMap()
}

class RegisteredUserDetails : Serializable {
    val verifiedStatus: String? = null
    val userInfo: RegisteredUserInfo? = null
}
