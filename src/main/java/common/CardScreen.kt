package common

import android.app.ProgressDialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.alralin.commons.cards.CardConsentFlowEnum
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.cards.TokenizationEnforceData
import com.alralin.ui.ActionBottomSheet
import com.alralin.ui.ActionMode
import com.alralin.ui.bottomsheets.DPayBottomSheet
import com.alralin.ui.bottomsheets.TokenisationBottomSheet
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lib.dreampay.R
import core.BottomSheetArguments
import core.FragmentArgument
import shared.BottomSheetArgs
import shared.BottomSheetData
import shared.formatPrice
import java.util.Calendar

// The card screen's (com.alralin.ui.card) arguments, sheets, field watchers and loader.

/** A fragment's values kept in its arguments (see core.FragmentArgument). */
object AppArgumentDelegates {
    fun nullableIntArgument(fragment: Fragment, key: String) = FragmentArgument<Int?>(key, null)

    fun stringArgument(fragment: Fragment, key: String, default: String) = FragmentArgument(key, default)

    fun intArgument(fragment: Fragment, key: String, default: Int) = FragmentArgument(key, default)
}

/** The new-card form's arguments: the flow (1 add a card, 2 add a card and pay), the order and the card page's request code. */
object CardArgs {
    data class AddCard(val cardFlow: Int, val base64Request: String, val requestCode: Int?, val checksum: String)
}

/** A parent fragment told when one of its bottom sheets goes (com.alralin.ui.BaseBottomSheet calls it). */
interface BottomSheetDismissListener {
    fun onBottomSheetDismissed(bottomSheetDialogFragment: BottomSheetDialogFragment)
}

/** The card screen's sheets, with their arguments set. */
object BottomSheets {
    /** The save-card consent sheet of [data] (accept, or skip to the final appeal). */
    fun newTokenisationSheet(data: TokenizationEnforceData, consentType: ConsentType, flow: CardConsentFlowEnum) =
        TokenisationBottomSheet().apply {
            bindArguments(BottomSheetData.TokenisationBsData(data.headerText ?: "", data.longMessages?.let { ArrayList(it) },
                data.bulletPointers?.let { ArrayList(it) }, data.artwork, consentType, flow, false))
        }

    /** A two-button question; each button reports [requestCode] to the parent fragment. */
    internal fun newConfirmationSheet(title: String, message: String, requestCode: Int, secondaryText: String, primaryText: String) =
        DPayBottomSheet().apply { setArguments(BottomSheetArgs.DPay(title, message, primaryText, secondaryText, requestCode)) }

    internal fun newActionSheet(requestCode: Int, actionMode: ActionMode, imageUrl: String?, headerText: String?,
                                longMessages: ArrayList<String>?, descriptionPointers: ArrayList<String>?, infoLink: String?,
                                infoLinkText: String?, primaryText: String?, secondaryText: String?) =
        ActionBottomSheet().apply {
            setArguments(BottomSheetArguments.ActionInformation(requestCode, imageUrl, headerText, longMessages, descriptionPointers,
                actionMode, infoLinkText, infoLink, primaryText, secondaryText))
        }
}

/** Watches the CVV field: every change is handed on; 3 or 4 digits are a CVV. */
abstract class CvvWatcher(private val field: EditText) : TextWatcher {
    abstract fun onCvvEntered(pin: String)

    fun isValid(): Boolean = field.text.toString().let { it.length in 3..4 && it.all(Char::isDigit) }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) = onCvvEntered(s?.toString().orEmpty())
}

/** Watches the expiry field, kept as MM/YY: hands on the month and the year (2000 + YY) of each change. */
abstract class ValidityWatcher(private val field: EditText) : TextWatcher {
    private var month = 0
    private var year = 0
    private var complete = false

    abstract fun onValidityChanged(isComplete: Boolean, month: Int, year: Int)

    /** A whole expiry, of a month of this year or later. */
    fun isValid(): Boolean {
        if (!complete || month !in 1..12) return false
        val now = Calendar.getInstance()
        val thisYear = now.get(Calendar.YEAR)
        return year > thisYear || (year == thisYear && month >= now.get(Calendar.MONTH) + 1)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val digits = s?.toString().orEmpty().filter(Char::isDigit).take(4)
        val text = if (digits.length > 2) digits.substring(0, 2) + "/" + digits.substring(2) else digits
        if (text != s?.toString()) {
            field.setText(text)
            field.setSelection(text.length)
            return
        }
        month = digits.take(2).toIntOrNull() ?: 0
        year = if (digits.length == 4) 2000 + digits.substring(2).toInt() else 0
        complete = digits.length == 4
        onValidityChanged(complete, month, year)
    }
}

/** The pay button's label: save for the add-card flow, else pay the order's amount (saving the card unless the consent is NONE). */
object PayButtonText {
    fun getText(context: Context, flow: CardConsentFlowEnum, consentType: ConsentType, amount: Double): String = when {
        flow == CardConsentFlowEnum.ADD_CARD -> context.getString(R.string.dpay_save_card)
        consentType == ConsentType.NONE -> context.getString(R.string.dpay_pay_amount, formatPrice(amount, true, 2))
        else -> context.getString(R.string.dpay_save_and_pay_amount, formatPrice(amount, true, 2))
    }
}

/** A busy dialog over the screen while a card call runs. */
class ProgressLoader(private val context: Context?) {
    private var dialog: ProgressDialog? = null

    fun show() {
        if (dialog?.isShowing == true || context == null) return
        dialog = ProgressDialog(context).apply {
            setCancelable(false)
            setMessage(context.getString(R.string.dpay_please_wait))
            show()
        }
    }

    fun hide() {
        dialog?.dismiss()
        dialog = null
    }
}
