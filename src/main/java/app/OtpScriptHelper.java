/*
 * Builds javascript: URLs that a WebView can load to focus, fill, submit or check for elements on
 * a payment page. It also picks the configured page whose URL regex matches, and checks an SMS
 * against sender, body and OTP patterns. Element arguments are pasted into the scripts as
 * JavaScript expressions, while the OTP value is escaped and passed as a string literal. The
 * checking scripts report back through window.JSInterface, so the page must expose an object under
 * that name with onInputFocus and elementsExist.
 */
package app;

import com.alralin.graphql.api.GetNetBankingConfigQuery;
import com.alralin.graphql.api.GetOTPReadConfigQuery;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import o.OtpOrFailedParams;

public final class OtpScriptHelper {
  public static final OtpScriptHelper INSTANCE = new OtpScriptHelper();
  
  private OtpScriptHelper() {}
  
  public static final String focusInputScript(String otpInput) {
    Intrinsics.checkNotNullParameter(otpInput, "otpInput");
    // otpInput is inserted as code, not quoted, so it must be a JavaScript expression that
    // evaluates to an element with a focus() method.
    return "javascript:(function() {  var inputText = " + otpInput + ";  inputText.focus(); })();";
  }
  
  public static final String clickResendLinkScript(String resendLink) {
    Intrinsics.checkNotNullParameter(resendLink, "resendLink");
    return "javascript:(function() {  var resendLink = " + resendLink + ";  resendLink.click(); })();";
  }
  
  public static final String submitOtpScript(String inputSelector, String submitSelector, String otpValue) {
    Intrinsics.checkNotNullParameter(otpValue, "otpValue");
    // The selectors are code evaluated in the page, while the OTP is passed as the argument of the
    // immediately invoked function, inside single quotes after escapeJs.
    return "javascript:(function(inputvalue) {  var inputText = " + inputSelector + "; inputText.value = inputvalue;  var submitButton = " + submitSelector + "; submitButton.click(); })('" + escapeJs(otpValue) + "');";
  }
  
  // Escapes a value placed inside a single-quoted JavaScript string literal.
  private static String escapeJs(String value) {
    // Backslashes are doubled before quotes are escaped; in the other order, 12'3 would become
    // 12\'3 and then 12\\'3, where the quote closes the literal.
    return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
  }
  
  public static final String checkElementsScript(boolean withResendLink, String otpInput, String submitButton, String resendLink) {
    Intrinsics.checkNotNullParameter(otpInput, "otpInput");
    Intrinsics.checkNotNullParameter(submitButton, "submitButton");
    // Both variants attach a focus listener to the input and report which elements exist; without
    // a resend link, the third flag is always true and resendLink is never read.
    return withResendLink ? (
      "javascript:( function() {  var inputText = " + otpInput + ";  var submitButton = " + submitButton + ";  var resendLink = " + resendLink + ";  if(inputText) { inputText.addEventListener('focus', function() { window.JSInterface.onInputFocus(); }, false); }  var inputTextExist = false; var submitButtonExist = false; var resendLinkExist = false;  if(inputText) { inputTextExist = true; }  if(submitButton) { submitButtonExist = true; }  if(resendLink) { resendLinkExist = true; }  window.JSInterface.elementsExist(inputTextExist, submitButtonExist, resendLinkExist); })()") : (
      "javascript:( function() {  var inputText = " + otpInput + ";  var submitButton = " + submitButton + ";  if(inputText) { inputText.addEventListener('focus', function() { window.JSInterface.onInputFocus(); }, false); }  var inputTextExist = false; var submitButtonExist = false;  if(inputText) { inputTextExist = true; }  if(submitButton) { submitButtonExist = true; }  window.JSInterface.elementsExist(inputTextExist, submitButtonExist, true); })()");
  }
  
  public static final String inputFocusListenerScript(String otpInput) {
    Intrinsics.checkNotNullParameter(otpInput, "otpInput");
    return "javascript:( function() {  var inputText = " + otpInput + ";  if(inputText) { inputText.addEventListener('focus', function() { window.JSInterface.onInputFocus(); }, false); } })()";
  }
  
  public static final GetOTPReadConfigQuery.PaymentPage findPaymentPage(List<GetOTPReadConfigQuery.PaymentPage> pages, String url) {
    Intrinsics.checkNotNullParameter(pages, "pages");
    Intrinsics.checkNotNullParameter(url, "url");
    // Returns the first page in list order whose urlRegex is found anywhere in url (find, not a
    // full match); an empty list or no match gives null.
    int last = pages.size() - 1;
    if (last >= 0) {
      int index = 0;
      while (true) {
        int next = index + 1;
        GetOTPReadConfigQuery.PaymentPage paymentPage = pages.get(index);
        if (Pattern.compile(paymentPage.getUrlRegex()).matcher((CharSequence)url).find())
          return paymentPage; 
        if (next > last)
          return null; 
        index = next;
      } 
    } 
    return null;
  }
  
  public static final GetNetBankingConfigQuery.NetBankingPaymentPage findNetBankingPage(List<GetNetBankingConfigQuery.NetBankingPaymentPage> pages, String url, boolean otpPage) {
    Intrinsics.checkNotNullParameter(pages, "pages");
    Intrinsics.checkNotNullParameter(url, "url");
    int last = pages.size() - 1;
    if (last >= 0) {
      int index = 0;
      while (true) {
        int next = index + 1;
        GetNetBankingConfigQuery.NetBankingPaymentPage netBankingPaymentPage = pages.get(index);
        String regex;
        // otpPage chooses between the OTP regex and the login-page regex; a missing regex is
        // compiled as an empty pattern.
        if (otpPage) {
          regex = netBankingPaymentPage.getOtpUrlRegex();
        } else {
          regex = netBankingPaymentPage.getLoginPageUrlRegex();
        } 
        if (regex == null)
          regex = ""; 
        if (Pattern.compile(regex).matcher((CharSequence)url).find())
          return netBankingPaymentPage; 
        if (next > last)
          return null; 
        index = next;
      } 
    } 
    return null;
  }
  
  // Collects the names of the checks that failed; on success the OTP is the first match.
  public static OtpOrFailedParams validateSms(String sender, String senderPattern, String bodyPattern, String otpPattern, String message) {
    Intrinsics.checkNotNullParameter(message, "message");
    // The checks run in the order sender, body, OTP, and every failing check is recorded, so a
    // result can list up to three names.
    AbstractCollection<String> mismatches = new ArrayList<String>();
    // A null sender skips the sender check entirely; null patterns are compiled as empty patterns
    // rather than throwing.
    if (sender != null)
      if (!Pattern.compile((senderPattern == null) ? "" : senderPattern).matcher((CharSequence)sender).find())
        mismatches.add("senderName");  
    Pattern pattern = Pattern.compile((bodyPattern == null) ? "" : bodyPattern);
    CharSequence messageText = (CharSequence)message;
    if (!pattern.matcher(messageText).find())
      mismatches.add("smsBody");  
    Matcher matcher = Pattern.compile((otpPattern == null) ? "" : otpPattern).matcher(messageText);
    if (!matcher.find())
      mismatches.add("otp");  
    if (!((Collection)mismatches).isEmpty())
      return new OtpOrFailedParams(false, null, (List)mismatches); 
    // group(0) is the whole text of the first OTP match; for the pattern \d{6} and the message
    // "Code 482913 is valid", it returns 482913.
    return new OtpOrFailedParams(true, matcher.group(0), null);
  }
}
