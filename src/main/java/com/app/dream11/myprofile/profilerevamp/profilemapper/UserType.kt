package com.app.dream11.myprofile.profilerevamp.profilemapper

/** The kind of user a profile shows, as the profile screens tell them apart. */
enum class UserType {
    NORMAL,
    CELEBRITY,
    PAGE,
    SPORTAN,
    DELETED,
    UNKNOWN
}
