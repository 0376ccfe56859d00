/*
 * Formats a card-number field as the user types and looks up card details from its first six
 * digits. Each user edit reaches afterTextChanged, which strips and reinserts the separator,
 * recomputes the Amex flag and validity, notifies the listener and pushes the bare digits into a
 * subject. That subject is debounced and reduced to a prefix with a changed flag. A changed prefix
 * triggers a BIN fetch whose result sets the min and max lengths and the input cap, while a
 * failure, a null result or fewer than six digits restores the defaults.
 */
package com.alralin.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Pair;

import androidx.appcompat.widget.AppCompatEditText;

import com.alralin.commons.ExtensionsKt;
import com.alralin.commons.cards.BinDetailsPaymentFlow;
import com.alralin.commons.cards.BinInfo;
import com.alralin.nonui.CardValidator;

import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import o.AndroidMainScheduler;
import o.hasSpans;
import o.requestStop;

import shared.BinDetailsFetcher;
import shared.CardLengthDefaults;
import shared.FormattedLength;
import shared.R;

public final class DPayEditText extends AppCompatEditText implements TextWatcher {


    /**
     * Every constructor sets a single space first and readAttributes falls back to one, so it is
     * never null.
     */
    private String separator;
    /**
     * Stays 0 until BIN data or resetCardLimits sets it, so until then any length up to
     * maxCardLength passes isLengthValid.
     */
    private int minCardLength;

    private boolean amexCard;

    private boolean moveToNext;

    /**
     * Both this and checksum must be non-empty, through setPaymentConfig, before lookupBin fetches
     * anything.
     */
    private String base64Request;

    /**
     * The text this class last wrote with setText; an edit whose text equals it counts as
     * self-caused and is ignored.
     */
    private String lastFormatted;

    private String checksum;
    /**
     * Counts digits without separators; 23 until BIN data or the defaults replace it.
     */
    private int maxCardLength;
    private final PublishSubject<String> inputSubject;
    private final long debounceMillis;
    /**
     * Prefix of the last debounced value, or empty when that value had fewer than six digits; a
     * fetch runs only when a new prefix differs from it.
     */
    private String lastPrefix;
    private final int prefixLength;
    private final hasSpans disposables;
    /**
     * Sent with each BIN fetch; setPaymentConfig and setMPaymentFlow both overwrite it, so the
     * later call wins.
     */
    private BinDetailsPaymentFlow paymentFlow;
    private CardInputListener listener;

    public DPayEditText(Context context) {
        super(context);
        this.separator = " ";
        this.lastFormatted = "";
        this.maxCardLength = 23;
        this.lastPrefix = "";
        this.inputSubject = PublishSubject.create();
        this.debounceMillis = 700L;
        this.prefixLength = 6;
        this.disposables = new hasSpans();
        this.paymentFlow = BinDetailsPaymentFlow.NORMAL;
        // The subject and the container must be assigned before setup, because setup subscribes to
        // the subject at once.
        this.setup((AttributeSet)null);
    }

    public DPayEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.separator = " ";
        this.lastFormatted = "";
        this.maxCardLength = 23;
        this.lastPrefix = "";
        this.inputSubject = PublishSubject.create();
        this.debounceMillis = 700L;
        this.prefixLength = 6;
        this.disposables = new hasSpans();
        this.paymentFlow = BinDetailsPaymentFlow.NORMAL;
        this.setup(attributeSet);
    }

    public DPayEditText(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.separator = " ";
        this.lastFormatted = "";
        this.maxCardLength = 23;
        this.lastPrefix = "";
        this.inputSubject = PublishSubject.create();
        this.debounceMillis = 700L;
        this.prefixLength = 6;
        this.disposables = new hasSpans();
        this.paymentFlow = BinDetailsPaymentFlow.NORMAL;
        this.setup(attributeSet);
    }

    public final void setMinCardNumberLength(int length) {
        this.minCardLength = length;
    }

    public final int getMaxCardNumberLength() {
        return this.maxCardLength;
    }

    public final void setMaxCardNumberLength(int length) {
        this.maxCardLength = length;
    }

    public final boolean isMoveToNext() {
        return this.moveToNext;
    }

    public final void setShouldMoveToNext(boolean moveToNext) {
        this.moveToNext = moveToNext;
    }

    public final void setAmexCard(boolean amexCard) {
        this.amexCard = amexCard;
    }

    public final boolean isAmexCard() {
        return this.amexCard;
    }

    public final void setMPaymentFlow(BinDetailsPaymentFlow paymentFlow) {
        this.paymentFlow = paymentFlow;
    }

    private final void setup(AttributeSet attributeSet) {
        this.readAttributes(attributeSet);
        this.setCustomSelectionActionModeCallback(new DPayEditTextActionModeCallback());
        this.setLongClickable(false);
        this.setTextIsSelectable(false);
        // Subscribing before the watcher is registered means the subject already has a subscriber
        // when the first edit emits, since a PublishSubject drops values nobody is subscribed to.
        this.subscribeToInput();
        this.addTextChangedListener(this);
    }

    private final void readAttributes(AttributeSet attributeSet) {
        // The finally block recycles the TypedArray even if reading the attribute throws.
        TypedArray attributes = this.getContext().getTheme().obtainStyledAttributes(attributeSet, R.styleable.DPayEditText, 0, 0);

        try {
            String separator = attributes.getString(R.styleable.DPayEditText_separator);
            if(separator == null) {
                separator = " ";
            }

            this.separator = separator;
        } finally {
            attributes.recycle();
        }
    }

    public final void setPaymentConfig(CardInputListener listener, String base64Request, String checksum, boolean manageMode) {
        this.listener = listener;
        this.base64Request = base64Request;
        this.checksum = checksum;
        this.paymentFlow = manageMode ? BinDetailsPaymentFlow.MANAGE_PAYMENTS : BinDetailsPaymentFlow.NORMAL;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = String.valueOf(editable);
        // Skip the change caused by our own reformatting.
        if (!text.equals(this.lastFormatted)) {
            // Example with a space separator: "4111 11112" becomes "411111112" here and "4111 1111
            // 2" after applySeparators.
            String unformatted = text.replace(this.separator, "");
            // setText inside this call fires afterTextChanged again with text equal to
            // lastFormatted, which the guard skips, so formatting does not recurse.
            this.applySeparators(unformatted);
            this.amexCard = CardValidator.Companion.isAmexCard(unformatted);
            // Valid only if the length is within min..max inclusive, the number is not Amex and
            // CardValidator accepts it, so an Amex number always reports invalid.
            boolean isValid = this.isLengthValid(unformatted) && !this.amexCard && (new CardValidator(unformatted)).isValidCardNumber();
            this.moveToNext = isValid;
            CardInputListener listener = this.listener;
            if (listener != null) {
                listener.onValidationChanged(isValid, this.amexCard);
            }

            // Emitted after the listener call, so validation feedback is immediate while the BIN
            // lookup waits for the debounce.
            this.inputSubject.onNext(unformatted);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    private final boolean isLengthValid(String text) {
        int length = text.length();
        // Example: with min 16 and max 19, 16 to 19 digits pass and 15 or 20 fail.
        return this.minCardLength <= length && length <= this.maxCardLength;
    }

    // Inserts the separator after every four digits.
    private final void applySeparators(String input) {
        int length = input.length();
        StringBuilder result = new StringBuilder();
        int index = 0;
        if (length > 0) {
            do {
                int i = index++;
                // The separator goes before positions 4, 8, 12 and so on, never before the first
                // digit; empty input yields an empty string.
                if (i % 4 == 0 && i != 0) {
                    result.append(this.separator);
                }

                char ch = input.charAt(i);
                result.append(ch);
            } while(index < length);
        }

        // The cursor is read before setText moves it. If it was at or past the bare-digit length
        // it goes to the end of the formatted text, otherwise the same index is reused; example:
        // "41111" with cursor 5 becomes "4111 1" with cursor 6.
        int selectionStart = this.getSelectionStart();
        this.lastFormatted = result.toString();
        this.setText(this.lastFormatted);
        this.setSelection(selectionStart >= input.length() ? this.lastFormatted.length() : selectionStart);
    }

    private final void subscribeToInput() {
        final DPayEditText editText = this;
        // Debounce passes a value only after 700 ms with no newer one, flatMap pairs it with a
        // changed flag, and handlePrefix runs on the main scheduler; the container receives the
        // subscription.
        editText.disposables.$values(editText.inputSubject.debounce(editText.debounceMillis, TimeUnit.MILLISECONDS).flatMap((digits) -> {
            return extractPrefix(editText, digits);
        }).subscribeOn(requestStop.$values()).observeOn(AndroidMainScheduler.$values()).subscribe((pair) -> {
            handlePrefix(editText, pair);
        }));
    }

    // Pairs the card prefix with whether it differs from the previous one.
    private static final Observable<Pair> extractPrefix(DPayEditText editText, String s) {
        Pair prefix;
        // Example: "411111" after an empty lastPrefix gives (true, "411111"); then "4111112" gives
        // (false, "411111"); dropping to "4111" gives (false, "") and clears lastPrefix, so
        // retyping the same six digits fetches again.
        if (s.length() >= editText.prefixLength) {
            String newPrefix = s.substring(0, editText.prefixLength);
            prefix = !newPrefix.equals(editText.lastPrefix) ? new Pair(true, newPrefix) : new Pair(false, newPrefix);
            editText.lastPrefix = newPrefix;
        } else {
            editText.lastPrefix = "";
            prefix = new Pair(false, "");
        }

        return Observable.just(prefix);
    }

    private static final void handlePrefix(DPayEditText editText, Pair pair) {
        // A changed prefix fetches BIN data, an unchanged non-empty prefix does nothing, and the
        // empty prefix of a short number restores the default limits.
        if ((Boolean)pair.first) {
            editText.lookupBin((String)pair.second);
        } else if (((CharSequence)pair.second).length() == 0) {
            editText.resetCardLimits();
        }

    }

    private final void lookupBin(String prefix) {
        // Without a request and a checksum from setPaymentConfig, no fetch is made and the current
        // limits stay.
        if (this.base64Request.length() != 0) {
            if (this.checksum.length() != 0) {
                final DPayEditText editText = this;
                // Success goes to applyBinInfo on the main scheduler, and any error restores the
                // default limits.
                this.disposables.$values(BinDetailsFetcher.fetchBinInfo(this.base64Request, this.checksum, prefix, this.paymentFlow).observeOn(AndroidMainScheduler.$values()).subscribe(binInfo -> onBinInfoReceived(editText, binInfo), throwable -> onBinLookupFailed(editText)));
            }
        }

    }

    private static final void onBinInfoReceived(DPayEditText editText, BinInfo binInfo) {
        editText.applyBinInfo(binInfo);
    }

    private static final void onBinLookupFailed(DPayEditText editText) {
        editText.resetCardLimits();
    }

    public final void clearInput() {
        // Removing the watcher stops reformatting and emission for later edits; after that, the
        // container that received both subscriptions is called with no arguments.
        this.removeTextChangedListener(this);
        this.disposables.$values();
    }

    private final void applyBinInfo(BinInfo data) {
        if (data == null) {
            this.resetCardLimits();
        } else {
            CardInputListener listener = this.listener;
            if (listener != null) {
                // The listener hears of the result before the new limits apply.
                listener.onBinInfoResolved(data);
            }

            this.setMaxCardNumberLength(data.getBinMetaData().getMaxLength());
            this.setMinCardNumberLength(data.getBinMetaData().getMinLength());
            // With a separator the cap must cover the formatted text, so the digit limit goes
            // through FormattedLength.withSeparators; with an empty separator the digit limit is
            // the cap itself.
            if (this.separator.length() >= 1) {
                ExtensionsKt.limitLength(this, FormattedLength.withSeparators(this.getMaxCardNumberLength()));
            } else {
                ExtensionsKt.limitLength(this, this.getMaxCardNumberLength());
            }
        }
    }

    private final void resetCardLimits() {
        // Restores the CardLengthDefaults limits and the matching cap, then tells the listener, in
        // that order.
        this.maxCardLength = CardLengthDefaults.maxLength();
        this.minCardLength = CardLengthDefaults.minLength();
        if (this.separator.length() >= 1) {
            ExtensionsKt.limitLength(this, FormattedLength.withSeparators(this.maxCardLength));
        } else {
            ExtensionsKt.limitLength(this, this.maxCardLength);
        }
        CardInputListener listener = this.listener;
        if (listener != null) {
            listener.onLimitsReset();
        }

    }


    /**
     * onValidationChanged follows each user edit, onBinInfoResolved comes before new limits from a
     * BIN result, and onLimitsReset follows each restore of the defaults.
     */
    public interface CardInputListener {
        void onValidationChanged(boolean isValid, boolean isAmex);

        void onLimitsReset();

        void onBinInfoResolved(BinInfo binInfo);
    }
}
