/*
 * An immutable set of public final fields, assigned once by the constructor in its parameter
 * order. There are no accessors or checks.
 */
package o;

/**
 * One OTP page's settings, as OtpConfigMapper builds them from either GraphQL config query
 * (card payment page or net-banking page); timer and resend limit may be absent (null).
 */
public final class OtpPageConfig {
    public final String issuer;
    public final String urlRegex;
    public final String otpInput;
    public final String submitButton;
    public final String resendLink;
    public final String senderRegex;
    public final String messageBodyRegex;
    public final String otpRegex;
    /**
     * The two flags are primitive, so they always hold a value.
     */
    public final boolean showResendButton;
    /**
     * Boxed, so null means absent; unboxing a null into an int throws NullPointerException.
     */
    public final Integer timer;
    public final boolean disableURLScan;
    /**
     * Boxed and nullable, like timer.
     */
    public final Integer resendLimit;

    /**
     * The twelve arguments must be given in this order. The strings share one type, so swapping
     * two of them still compiles.
     */
    public OtpPageConfig(String issuer, String urlRegex, String otpInput, String submitButton, String resendLink,
            String senderRegex, String messageBodyRegex, String otpRegex, boolean showResendButton, Integer timer,
            boolean disableURLScan, Integer resendLimit) {
        this.issuer = issuer;
        this.urlRegex = urlRegex;
        this.otpInput = otpInput;
        this.submitButton = submitButton;
        this.resendLink = resendLink;
        this.senderRegex = senderRegex;
        this.messageBodyRegex = messageBodyRegex;
        this.otpRegex = otpRegex;
        this.showResendButton = showResendButton;
        this.timer = timer;
        this.disableURLScan = disableURLScan;
        this.resendLimit = resendLimit;
    }
}
