/*
 * A FrameLayout that hosts the follow/unfollow UI through a ComponentHelper, which inflates its
 * layout, binds a FollowUnFollowVM and passes view events back here. The helper and this view's
 * own methods share one presenter, which is created lazily. Event type 1 opens an unfollow
 * confirmation dialog, type 3 opens an unblock bottom sheet, and type 4 shows a privacy-setting
 * title. setData pushes a profile into that presenter, and the dialog and sheet later read the
 * user name and ids from it. Before either is shown, the view's context is unwrapped to reach an
 * activity-like host.
 */
package com.app.dream11.social.profilerecommendation

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import app.FollowUnFollowPresenter
import app.FollowUnFollowVM
import com.app.dream11.R
import com.app.dream11.chat.ComponentHelper
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.social.unblockuser.ui.UnBlockUserBottomSheet
import com.app.dream11.social.unblockuser.ui.UnBlockUserBottomSheetFlowState
import common.ComponentEvent
import common.ConfirmationDialog
import o.Keep
import app.ProfileMenu as UserProfile

class FollowUnFollowComponent : FrameLayout {
    /**
     * This is built on first access, by getScreenPresenter or showUnBlockSheet, and both get the
     * same instance.
     */
    private val followUnFollowPresenter: FollowUnFollowPresenter by lazy {
        Keep.getInstance().createAddMenu()
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * This is built during construction with this view as its host. The overrides below supply the
     * layout, the binding variable and the presenter the helper needs.
     */
    val componentHelper = object : ComponentHelper<FollowUnFollowVM>(this) {
        override fun getLayout(): Int {
            return R.layout.view_follow_unfollow_component
        }

        override fun getBindingVariableId(): Int {
            // data-binding variable id
            return 11
        }

        override fun getScreenPresenter(): FollowUnFollowPresenter {
            return followUnFollowPresenter
        }

        override fun onViewEvent(event: Any) {
            // The base handling runs for every event first, including types that match no case
            // below.
            super.onViewEvent(event)
            if (event is ComponentEvent) {
                when (event.eventType) {
                    1 -> {
                        showConfirmDialog(getComponent().context)
                    }
                    3 -> {
                        showUnBlockSheet()
                    }
                    // Nothing happens when the presenter has no profile or the profile has no
                    // titleListener.
                    4 -> {
                        (getPresenter() as FollowUnFollowPresenter).profile?.titleListener?.showTitle(
                            this@FollowUnFollowComponent.context
                                .getString(R.string.privacy_setting_changed))
                    }
                }
            }
        }
    }

    private fun showUnBlockSheet() {
        // The sheet is built only when the profile has both a userId and a guid.
        // Otherwise nothing happens.
        followUnFollowPresenter.profile?.userId?.toInt()?.let { uid ->
            followUnFollowPresenter.profile?.profileData?.userId?.let { guid ->
                val unBlockUserBottomSheet = UnBlockUserBottomSheet(followUnFollowPresenter.sourceId)
                // The last flow-state field is always an empty string, and a missing userName also
                // becomes an empty string.
                unBlockUserBottomSheet.flowState = (
                    UnBlockUserBottomSheetFlowState(
                        uid,
                        guid,
                        followUnFollowPresenter.profile?.userName ?: "",
                        ""
                    )
                )
                (unwrapContext(context) as? BaseActivity)?.supportFragmentManager?.let {
                    // This runs only when the unwrapped context is a BaseActivity. A themed
                    // wrapper whose base is another kind of context makes the as? cast yield null,
                    // so the sheet is not shown.
                    unBlockUserBottomSheet.show(it, "unblock_user")
                }
            }
        }
    }

    /**
     * Shows nothing if the context unwraps to null. Positive tracks the unfollow as confirmed and
     * refreshes, negative tracks it as declined, and cross does nothing.
     */
    private fun showConfirmDialog(context: Context) {
        // The unwrapped context hosts the dialog, while the strings below are read from the
        // resources of the original context.
        unwrapContext(context)?.let {
            val confirmationListener = object :
                ConfirmationDialog.Listener {
                override fun onPositiveButtonClicked() {
                    (componentHelper.getPresenter() as FollowUnFollowPresenter).trackUnfollowDialog(true)
                    // The confirmation is tracked before refresh() runs.
                    if (componentHelper.getPresenter() is FollowUnFollowPresenter) {
                        (componentHelper.getPresenter() as FollowUnFollowPresenter).refresh()
                    }
                }

                override fun onNegativeButtonClicked() {
                    (componentHelper.getPresenter() as FollowUnFollowPresenter).trackUnfollowDialog(false)
                }

                override fun onCrossButtonClicked() {
                }
            }
            val resources = context.resources
            // The title is formatted with the screen name from the presenter's page view model.
            val title = resources.getString(
                R.string.unfollow_profile,
                componentHelper.getPresenter()?.getPageVM()?.getScreenName()
            )
            val message = resources.getString(
                R.string.unfollow_profile_msg,
                (componentHelper.getPresenter() as FollowUnFollowPresenter).profile?.userName ?: ""
            )
            val textNegativeButton = resources.getString(R.string.cancel)
            val textPositiveButton = resources.getString(R.string.okay)

            // Cancel is passed before Okay, so the negative text comes before the positive text in
            // the argument list.
            ConfirmationDialog(
                it,
                confirmationListener,
                title,
                message,
                textNegativeButton,
                textPositiveButton,
                null,
                null
            ).show()
        }
    }

    // Returns the BaseActivity itself, or the base context of a ContextThemeWrapper, else null.
    private fun unwrapContext(context: Context): Context? {
        // A ContextThemeWrapper is unwrapped only one level, so its base context may itself be
        // another wrapper rather than an activity. Example: a theme wrapper around a BaseActivity
        // yields that activity.
        val baseContext: Context? = when (context) {
            is BaseActivity -> {
                return context
            }
            is ContextThemeWrapper -> {
                context.baseContext
            }
            else -> return null
        }
        return baseContext
    }

    fun setData(profile: UserProfile) {
        // If the helper's presenter is not a FollowUnFollowPresenter, the profile is not stored.
        if (componentHelper.getPresenter() is FollowUnFollowPresenter) {
            (componentHelper.getPresenter() as FollowUnFollowPresenter).updateProfile(profile)
        }
    }
}
