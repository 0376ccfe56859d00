package com.app.dream11.social.profilerecommendation

import app.FollowUnFollowPresenter
import app.ProfileMenu
import o.StatusCallback

// The follow component's names for its presenter's members.

/** The user the button is for (the presenter's menu data). */
val FollowUnFollowPresenter.profile: ProfileMenu?
    get() = menuData

/** Where the unblock sheet that the button opens tells its outcome (the presenter's status callback). */
val FollowUnFollowPresenter.sourceId: StatusCallback
    get() = statusCallback

fun FollowUnFollowPresenter.refresh() = refreshStatus()

fun FollowUnFollowPresenter.updateProfile(profile: ProfileMenu) = bind(profile)
