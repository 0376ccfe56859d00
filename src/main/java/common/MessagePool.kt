/*
 * Groups a publish/subscribe contract for NotifyEvent messages, keyed by NotifyType, with three
 * helpers that share no state. One is a consumer that turns each stream item into an EventReceiver
 * call. One is a value holder whose equality depends only on a profile user. The last is a
 * data-binding view model for an account screen: bound views read its observable fields, and its
 * methods set related flags together, such as loading with error, or visible with inactive.
 */
package common

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.app.dream11.dream11.messagepool.NotifyType
import com.app.dream11.ui.databinding.RxObservableField
import com.app.dream11Pro.R
import o.ThrowingConsumer
import o.NotifyEvent as PoolMessage
import o.ResourceProvider as IResourceProvider
import com.app.dream11.core.service.graphql.api.profile.MiniProfileQuery.User as ProfileUser
import common.SpanStyle as SpanHolder

interface MessagePool<V : PoolMessage> {
    fun subscribe(notifyType: NotifyType, callback: Listener<V>)
    fun publish(v: V)

    interface Listener<V> {
        fun onMessage(v: V)
    }

    /**
     * The received item is ignored; each emission passes only the stored receiver to
     * EventReceiver.onEvent.
     */
    class EventConsumer(val receiver: EventReceiver) : ThrowingConsumer<Any?> {
        override fun accept(item: Any?) {
            EventReceiver.onEvent(receiver)
        }

    }

    class MiniProfileQueryResponse(val user: ProfileUser) {

        //region Override
        override fun equals(other: Any?): Boolean {
            // After the identity check, two responses are equal exactly when their users are
            // equal, which keeps equals consistent with hashCode below.
            if (this === other) return true
            if (other !is MiniProfileQueryResponse) return false
            if (user != other.user) return false

            return true
        }

        override fun hashCode(): Int {
            return user.hashCode()
        }

        override fun toString(): String {
            return "MiniProfileQueryResponse(user=$user)"
        }

        //endregion

    }

    class AccountViewModel constructor(val  handler: AccountHandler, private val iResourceProvider: IResourceProvider) : BaseObservable() {
        val headline= ObservableField<String>()
        val timeLeft = ObservableField<String>()
        val loading = ObservableBoolean(false)
        val logoutPending = ObservableBoolean(false)
        val error = ObservableBoolean(false)
        /**
         * Starts at a drawable resource; it is private and no method in this class changes it.
         */
        private val profilePic = ObservableField<Int>(R.drawable.ic_checkbox_unchecked_square)
        val subtitle = ObservableField<String>()
        val message = ObservableField<String>()
        val visible = ObservableBoolean(true)
        val inactive = ObservableBoolean(false)
        /**
         * enabled and disabled start as opposites read from FeatureFlags.isEnabled, but setting
         * one later does not update the other.
         */
        val enabled = ObservableBoolean(FeatureFlags.isEnabled)
        val disabled = RxObservableField<Boolean>(!FeatureFlags.isEnabled)
        /**
         * Passed as the click action of the span built in buildSpannableText, so activating that
         * span calls handler.onTermsClick.
         */
        private val retryAction: () -> Unit = {
            handler.onTermsClick()
        }

        fun showLogoutPending() {
            logoutPending.set(true)
        }

        fun hideLogoutPending() {
            logoutPending.set(false)
        }

        fun hideProgressbar() {
            enabled.set(false)
        }

        /**
         * showMessage and hideMessage keep visible and inactive as opposites and set subtitle
         * through updateSubtitle; only hiding clears the message text.
         */
        fun showMessage() {
            visible.set(true)
            inactive.set(false)
            updateSubtitle(true)
        }

        fun hideMessage() {
            visible.set(false)
            inactive.set(true)
            message.set("")
            updateSubtitle(false)
        }

        /**
         * true selects the loading label; false selects another string resource, referenced by its
         * numeric id.
         */
        fun updateSubtitle(loading: Boolean) {
            if (loading) {
                subtitle.set(iResourceProvider.getString(R.string.label_loading))
            } else {
                subtitle.set(iResourceProvider.getString(2131887341))
            }
        }

        fun buildSpannableText(): CharSequence {
            val tosText = iResourceProvider.getString(R.string.terms_of_service)
            // A single SpanHolder built from the full text, the terms label, retryAction, a font
            // string resource and a numeric resource id; applyStyle uses this list to style
            // tosText.
            val spanArray = arrayListOf<SpanHolder>().apply {
                add(
                    SpanHolder(
                        tosText,
                        iResourceProvider.getString(R.string.terms),
                        retryAction,
                        R.string.D11Font_Regular,
                        2131099899
                    )
                )
            }
            return iResourceProvider.applyStyle(tosText, spanArray)
        }

        fun updateTimeLeft(timeLeft: String) {
            this.timeLeft.set(timeLeft)
        }

        /**
         * showLoading, showError and resetLoadingState each set both loading and error, so after
         * any of them at most one of the two is true.
         */
        fun showLoading() {
            loading.set(true)
            error.set(false)
        }

        fun showError() {
            loading.set(false)
            error.set(true)
        }

        fun resetLoadingState() {
            loading.set(false)
            error.set(false)
        }
    }

}
