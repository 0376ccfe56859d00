/*
 * Holds a message text and raises data-binding change events for it and for separate header,
 * footer and body ids. update signals header and footer first, then assigns text, whose setter
 * signals its own id.
 */
package o

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

/**
 * Observable text state. The numbers passed to notifyPropertyChanged are generated BR property ids.
 */
class MessageTextState : BaseObservable() {

    var presenter: ShortcutVisibilityPresenter? = null

    @field:Bindable
    var text: String? = null
        set(value) {
            field = value
            // Signals after storing, so observers read the new value.
            notifyPropertyChanged(13)
        }

    fun notifyHeaderChanged() {
        notifyPropertyChanged(32)
    }

    fun notifyFooterChanged() {
        notifyPropertyChanged(45)
    }

    fun notifyBodyChanged() {
        notifyPropertyChanged(18)
    }

    fun update(title: String?, subtitle: String?, body: String?) {
        notifyHeaderChanged()
        notifyFooterChanged()
        text = body
    }
}
