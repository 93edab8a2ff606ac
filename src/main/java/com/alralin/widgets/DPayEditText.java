/*
 * Formats a card number as it is typed and reports its validity and card details to a listener.
 * Each edit passes through afterTextChanged, which strips separators and rewrites the text in
 * groups of four. It then checks the length and the card number and pushes the bare digits into
 * inputSubject. After a 700 ms debounce, truncateInput compares the first six digits with lastBin,
 * and handleResult either starts a BIN lookup or clears earlier BIN data. A successful lookup sets
 * the minimum and maximum lengths that later edits are checked against; configure supplies the
 * listener and request data.
 */
package com.alralin.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatEditText;

import com.alralin.commons.ExtensionsKt;
import com.alralin.commons.cards.BinDetailsPaymentFlow;
import com.alralin.commons.cards.BinInfo;
import com.alralin.nonui.CardValidator;

import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import o.BinDetailsRepository;
import o.CardNumberFormatter;
import o.CardLengthDefaults;
import o.WidgetResources;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import io.reactivex.Observable;

/**
 * A text editor used for entering card numbers.
 * <p>
 * The {@link DPayEditText} formats the input as a card number, while
 * internally using a {@link CardValidator}-compatible number string.
 * </p>
 */
public final class DPayEditText extends AppCompatEditText implements TextWatcher {

    /**
     * Callback to capture updates coming from {@link DPayEditText}.
     */
    public interface CardListener {
        void onValidationChanged(boolean isComplete, boolean isAmex);

        void onBinInfo(BinInfo info);

        void onBinCleared();
    }

    /**
     * Holds the text last written by applyFormatting, so afterTextChanged can recognise its own
     * setText and stop there.
     */
    private String formattedText = "";

    private CardListener listener;
    private boolean amexCard;
    /**
     * Starts at 0, so any length up to the maximum passes until BIN data or the defaults set a
     * minimum.
     */
    private int minCardNumberLength;
    private int maxCardNumberLength = 23;

    /**
     * The request data and checksum are passed to every BIN lookup; both are set only by
     * configure.
     */
    private String base64Request;
    private String checksum;

    /**
     * The six leading digits seen on the last debounced input; an empty value means fewer than six
     * digits were typed.
     */
    private String lastBin = "";

    private BinDetailsPaymentFlow paymentFlow = BinDetailsPaymentFlow.NORMAL;
    private boolean shouldMoveToNext;

    private final int binLength = 6;
    /**
     * Holds the BIN lookup subscriptions so dispose can cancel any that are still running.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Receives the separator-free digits on every real edit; its only subscriber is the debounced
     * pipeline built in subscribeToInput.
     */
    private final PublishSubject<String> inputSubject = PublishSubject.create();
    private final long debounceMillis = 700L;


    /**
     * Overwritten by readAttributes from the separator attribute, falling back to a single space.
     */
    private String separator = " ";

    public DPayEditText(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        setup(null);
    }

    public DPayEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        setup(attrs);
    }

    public DPayEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        setup(attrs);
    }

    public void setAmexCard(boolean amexCard) {
        this.amexCard = amexCard;
    }

    public boolean isAmexCard() {
        return this.amexCard;
    }

    public boolean shouldMoveToNext() {
        return this.shouldMoveToNext;
    }

    public void setShouldMoveToNext(boolean shouldMoveToNext) {
        this.shouldMoveToNext = shouldMoveToNext;
    }

    public void setMaxCardNumberLength(int maxCardNumberLength) {
        this.maxCardNumberLength = maxCardNumberLength;
    }

    public void setMinCardNumberLength(int minCardNumberLength) {
        this.minCardNumberLength = minCardNumberLength;
    }

    public int getMaxCardNumberLength() {
        return this.maxCardNumberLength;
    }

    public void setMPaymentFlow(BinDetailsPaymentFlow binDetailsPaymentFlow) {
        Intrinsics.checkNotNullParameter(binDetailsPaymentFlow, "<set-?>");
        this.paymentFlow = binDetailsPaymentFlow;
    }

    /**
     * The separator is read first because afterTextChanged depends on it, and the text watcher is
     * attached last, after the pipeline it feeds exists.
     */
    private void setup(AttributeSet attributeSet) {
        readAttributes(attributeSet);
        // Disables the text selection menu (copy, paste, ...).
        setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                Intrinsics.checkNotNullParameter(actionMode, "actionMode");
                Intrinsics.checkNotNullParameter(menu, "menu");
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                Intrinsics.checkNotNullParameter(actionMode, "actionMode");
                Intrinsics.checkNotNullParameter(menu, "menu");
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                Intrinsics.checkNotNullParameter(actionMode, "actionMode");
                Intrinsics.checkNotNullParameter(menuItem, "item");
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode actionMode) {
                Intrinsics.checkNotNullParameter(actionMode, "actionMode");
            }
        });
        // Together with the callback above, this blocks long-press selection, so pasting a number
        // is not offered.
        setLongClickable(false);
        setTextIsSelectable(false);
        subscribeToInput();
        addTextChangedListener((TextWatcher) this);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(
                attrs, WidgetResources.styleable.DPayEditText, 0, 0);
        try {
            separator = typedArray.getString(WidgetResources.styleable.DPayEditText_separator);
            if (separator == null) {
                separator = " ";
            }
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * isManagePayments picks the flow sent with BIN lookups, MANAGE_PAYMENTS or NORMAL. It
     * overrides any value set earlier through setMPaymentFlow.
     */
    public void configure(CardListener listener, String base64Request, String checksum, boolean isManagePayments) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        this.listener = listener;
        this.base64Request = base64Request;
        this.checksum = checksum;
        this.paymentFlow = isManagePayments ? BinDetailsPaymentFlow.MANAGE_PAYMENTS : BinDetailsPaymentFlow.NORMAL;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String newString = String.valueOf(editable);

        // Check to see if we've return to the same text, stop if we have.
        if (Intrinsics.areEqual((Object) newString, (Object) formattedText)) {
            return;
        }
        // Remove all separators and keep only the card number.
        String substring = StringsKt.replace(
                newString,
                separator,
                "",
                false
        );

        // applyFormatting calls setText, which calls afterTextChanged again; that nested call sees
        // formattedText and returns at the equality check above.
        applyFormatting(substring);

        // Amex detection runs on every edit, replacing any value set through setAmexCard.
        this.amexCard = CardValidator.Companion.isAmexCard(substring);

        boolean isLengthValid = isLengthValid(substring);
        // An Amex number is never marked complete here, even if its length and number check pass.
        boolean isComplete = !amexCard && isLengthValid && new CardValidator(substring).isValidCardNumber();
        this.shouldMoveToNext = isComplete;

        CardListener listener = this.listener;
        if (listener != null) {
            listener.onValidationChanged(isComplete, amexCard);
        }

        // Only edits that changed the text get here, so the formatter's own echo never reaches the
        // debounce.
        this.inputSubject.onNext(substring);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    private boolean isLengthValid(String number) {
        int length = number.length();

        // Both bounds are inclusive: with min 16 and max 19, 16 and 19 digits pass but 15 and 20
        // fail.
        return minCardNumberLength <= length && length <= maxCardNumberLength;
    }

    private void applyFormatting(String clean) {
        int length = clean.length();

        StringBuilder result = new StringBuilder();

        for (int index = 0; index < length; index++) {
            // A separator goes before every fourth digit except the first, so "4111111111" becomes
            // "4111 1111 11".
            if (index % 4 == 0 && index != 0) {
                result.append(separator);
            }
            result.append(clean.charAt(index));
        }

        // The cursor is read before setText, because setText moves it.
        int currentPosition = this.getSelectionStart();

        formattedText = result.toString();
        setText(formattedText);

        // The raw cursor index is compared with the digit count: a cursor at or past the end goes
        // to the end of the formatted text, otherwise the old index is kept. For example, index 4
        // in "4111 1111 11" stays at 4.
        if (currentPosition >= clean.length()) {
            setSelection(formattedText.length());
        } else {
            setSelection(currentPosition);
        }
    }

    /**
     * Debouncing means a lookup only starts once typing pauses for 700 ms. The work runs on the io
     * scheduler and the results arrive on the main thread.
     */
    private void subscribeToInput() {
        new CompositeDisposable().add(
                inputSubject
                        .debounce(debounceMillis, TimeUnit.MILLISECONDS)
                        .flatMap(source -> truncateInput(this, source))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(pair -> handleResult(this, pair))
        );
    }

    // Emits whether the leading BIN digits changed since the last input, together with those digits.
    private static Observable<Pair<Boolean, String>> truncateInput(DPayEditText editText, String source) {
        Pair<Boolean, String> pair;
        Intrinsics.checkNotNullParameter(editText, "this$0");

        Intrinsics.checkNotNullParameter(source, "source");
        // Example: "411111234" yields (true, "411111") the first time and (false, "411111") when
        // those six digits repeat. Input shorter than six digits yields (false, "") and clears
        // lastBin, so the same BIN typed again later counts as new.
        if (source.length() >= editText.binLength) {
            int i = editText.binLength;
            String substring = source.substring(0, i);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            pair = !Intrinsics.areEqual((Object) substring, (Object) editText.lastBin) ? new Pair<>(true, substring) : new Pair<>(false, substring);
            editText.lastBin = substring;
        } else {
            editText.lastBin = "";
            pair = new Pair<>(false, "");
        }
        return Observable.just(pair);
    }

    private static void handleResult(DPayEditText editText, Pair pair) {
        Intrinsics.checkNotNullParameter(editText, "this$0");
        Intrinsics.checkNotNullParameter(pair, "pair");

        // A changed BIN starts a lookup; an empty BIN clears earlier data; an unchanged BIN does
        // nothing.
        if (((Boolean) pair.first).booleanValue()) {
            Object obj = pair.second;
            Intrinsics.checkNotNullExpressionValue(obj, "pair.second");

            editText.fetchBinInfo((String) obj);
        } else {

            Object obj2 = pair.second;
            Intrinsics.checkNotNullExpressionValue(obj2, "pair.second");

            if (((CharSequence) obj2).length() == 0) {
                editText.clearBinInfo();
            }
        }
    }

    private void fetchBinInfo(String bin) {
        // With no request data or checksum, no lookup is made and the current lengths stay as they
        // are.
        if (base64Request.isEmpty() || checksum.isEmpty()) {
            return;
        }
        disposables.add(
                BinDetailsRepository.getBinInfo(base64Request, checksum, bin, paymentFlow)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(binInfo -> {
                            applyBinInfo(binInfo);
                        }, throwable -> {
                            this.clearBinInfo();
                        })
        );
    }

    /** configure, shouldMoveToNext, isAmexCard and dispose under the names the card entry step calls. */
    public void initialize(CardListener listener, String base64Request, String checksum, boolean isManagePayments) {
        configure(listener, base64Request, checksum, isManagePayments);
    }

    public boolean isValid() {
        // Reflects the last afterTextChanged check, so it stays false for Amex numbers.
        return shouldMoveToNext;
    }

    public boolean isAmex() {
        return amexCard;
    }

    public void release() {
        dispose();
    }

    /**
     * Text changes stop being handled and running BIN lookups are disposed; the field does not
     * re-attach itself after this.
     */
    public void dispose() {
        removeTextChangedListener(this);
        disposables.clear();
    }

    private void applyBinInfo(BinInfo binInfo) {
        if (binInfo != null) {
            CardListener listener = this.listener;
            if (listener != null) {
                listener.onBinInfo(binInfo);
            }
            // Later edits use these bounds in isLengthValid; setting them does not recheck the
            // text already entered.
            setMaxCardNumberLength(binInfo.getBinMetaData().getMaxValidLength());
            setMinCardNumberLength(binInfo.getBinMetaData().getMinValidLength());
            // With a separator present, the visible text also contains separators, so the
            // character limit comes from CardNumberFormatter rather than the raw digit maximum.
            if (separator.length() >= 1) {
                ExtensionsKt.limitLength(this, CardNumberFormatter.getFormattedLength(getMaxCardNumberLength()));
            } else {
                ExtensionsKt.limitLength(this, getMaxCardNumberLength());
            }
        } else {
            clearBinInfo();
        }
    }

    /**
     * Restores the default length bounds but leaves any character limit set by applyBinInfo in
     * place.
     */
    private void clearBinInfo() {
        setMaxCardNumberLength(CardLengthDefaults.defaultMaxCardLength());
        setMinCardNumberLength(CardLengthDefaults.defaultMinCardLength());
        CardListener listener = this.listener;
        if (listener != null) {
            listener.onBinCleared();
        }
    }
}
