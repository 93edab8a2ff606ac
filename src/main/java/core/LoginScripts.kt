/*
 * Builds javascript: URLs for the net banking web view. Each body is a function called at once, so
 * its variables stay out of the page's scope. Each also checks that its element exists, so a
 * missing element does nothing. Selectors are inserted as they stand and must be complete
 * expressions, while tags and values pass through quoted.
 */
package core

/**
 * The page scripts of the net banking login assist, in the shape of app.OtpScriptHelper's: each
 * selector is a page script expression for the element; the page reports back through
 * window.JSInterface (loginElementsExist, onCustomerIdInputFieldFocused,
 * onPasswordInputFieldFocused, onInputFieldTextChanged, onWebPageButtonClicked).
 */
object LoginScripts {
    /**
     * Escapes backslashes first, so the backslashes added before quotes and line breaks are not
     * doubled. Example: it's becomes 'it\'s', and a value containing a line break stays on one
     * script line.
     */
    private fun quoted(value: String): String =
        "'" + value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r") + "'"

    /** Reports which login elements exist and has the two fields report their focus. */
    fun loginElementsScript(customerIdInput: String, passwordInput: String, loginButton: String): String =
        "javascript:(function() {  var idInput = $customerIdInput;  var passwordInput = $passwordInput;  var loginButton = $loginButton;" +
            "  if(idInput) { idInput.addEventListener('focus', function() { window.JSInterface.onCustomerIdInputFieldFocused(); }, false); }" +
            "  if(passwordInput) { passwordInput.addEventListener('focus', function() { window.JSInterface.onPasswordInputFieldFocused(); }, false); }" +
            "  window.JSInterface.loginElementsExist(!!idInput, !!passwordInput, !!loginButton); })();"

    /** Reports each change of the field's text under the tag. */
    fun textChangeScript(selector: String, tag: String): String =
        "javascript:(function() {  var field = $selector;  if(field) { field.addEventListener('input', function() {" +
            " window.JSInterface.onInputFieldTextChanged(field.value, ${quoted(tag)}); }, false); } })();"

    /**
     * The value goes in as the function's argument. Setting field.value fires no input event, so a
     * textChangeScript listener on that field does not report it.
     */
    fun setValueScript(selector: String, value: String): String =
        "javascript:(function(value) {  var field = $selector;  if(field) { field.value = value; } })(${quoted(value)});"

    /** Reports each click of the page's button under the tag. */
    fun clickListenerScript(selector: String, tag: String): String =
        "javascript:(function() {  var button = $selector;  if(button) { button.addEventListener('click', function() {" +
            " window.JSInterface.onWebPageButtonClicked(${quoted(tag)}); }, false); } })();"

    /**
     * click() dispatches a click event, so a listener added by clickListenerScript on the same
     * button reports it.
     */
    fun clickScript(selector: String): String =
        "javascript:(function() {  var button = $selector;  if(button) { button.click(); } })();"

    /**
     * Fires the focus listeners that loginElementsScript added, if the field was not already
     * focused.
     */
    fun focusScript(selector: String): String =
        "javascript:(function() {  var field = $selector;  if(field) { field.focus(); } })();"
}
