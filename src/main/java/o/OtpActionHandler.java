/*
 * Six callbacks with no result. Only onCheckboxClick carries data: the view model whose consent
 * box was clicked.
 */
package o;

/**
 * What the mobile-verify sheet's views do when clicked (OtpVerificationBindingImpl calls these).
 */
public interface OtpActionHandler {
    void onValueClick();

    void onValuesClick();

    /** The consent checkbox; the handler flips the view model's checked state. */
    void onCheckboxClick(OtpViewModel viewModel);

    void onUnableLoggingInClick();

    void onChangeNumberClick();

    void onResendClick();
}
