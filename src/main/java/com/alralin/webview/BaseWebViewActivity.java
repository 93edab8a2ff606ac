/*
 * Hosts an AlraLinWebView together with a user-name form and a password form in one layout.
 * Subclasses supply the page title, the title-bar choice and the web clients. onCreate inflates
 * the layout, binds both forms to its root and sets up the action bar and status bar. It then
 * applies the subclass hooks in setupWebView and hides both forms. Subclasses drive the page
 * through evaluateJavaScript and switch forms with showUserNameForm and showPasswordForm, where
 * showing one form hides the other. createExitDialog builds the confirm-exit dialog, whose Yes
 * ends the activity with a user-cancelled result.
 */
package com.alralin.webview;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.alralin.commons.ErrorResult;
import com.alralin.commons.ExtensionsKt;

import o.ActivityBaseWebViewBinding;
import o.JavaScriptEvaluator;
import o.PasswordFormBinding;
import o.UserNameFormBinding;
import com.alralin.commons.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base activity that hosts a {@link AlraLinWebView} together with user name and password forms.
 */
public abstract class BaseWebViewActivity extends AppCompatActivity implements JavaScriptEvaluator {

    /**
     * Set as the activity title near the end of onCreate.
     */
    public abstract String getTitleText();

    /**
     * When false, onCreate hides the support action bar; when true, it gets an up button.
     */
    public abstract boolean showsTitleBar();

    /**
     * Subclasses may return false to stop setupWebView from giving the WebView touch focus.
     */
    public boolean shouldRequestFocus() {
        return true;
    }

    /**
     * Called once from setupWebView during onCreate, so anything it needs must already be set by
     * then.
     */
    public abstract WebViewClient createWebViewClient();

    public abstract WebChromeClient createWebChromeClient();

    /**
     * Whether url has the scheme, host and port of openedUrl, the page that the payment service
     * opened; false when either is missing.
     */
    protected static boolean isSameOrigin(String url, String openedUrl) {
        if (url == null || openedUrl == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri opened = Uri.parse(openedUrl);
        return String.valueOf(page.getScheme()).equalsIgnoreCase(String.valueOf(opened.getScheme()))
                && String.valueOf(page.getHost()).equalsIgnoreCase(String.valueOf(opened.getHost()))
                && page.getPort() == opened.getPort();
    }

    /**
     * Throws an uninitialized-property exception if called before onCreate has bound the forms.
     */
    public final UserNameFormBinding getUserNameBinding() {
        UserNameFormBinding current = userNameBinding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nbUserNameBinding");
        }
        return current;
    }

    protected final void setUserNameBinding(UserNameFormBinding userNameBinding) {
        Intrinsics.checkNotNullParameter(userNameBinding, "<set-?>");
        this.userNameBinding = userNameBinding;
    }

    /**
     * Throws an uninitialized-property exception if called before onCreate has bound the forms.
     */
    public final PasswordFormBinding getPasswordBinding() {
        PasswordFormBinding current = passwordBinding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nbPasswordBinding");
        }
        return current;
    }


    protected UserNameFormBinding userNameBinding;

    protected final void setPasswordBinding(PasswordFormBinding passwordBinding) {
        Intrinsics.checkNotNullParameter(passwordBinding, "<set-?>");
        this.passwordBinding = passwordBinding;
    }


    protected PasswordFormBinding passwordBinding;


    private ActivityBaseWebViewBinding binding;

    /**
     * Read once in setupWebView to turn the WebView's built-in zoom controls on or off.
     */
    protected boolean isBuiltInZoomEnabled() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBaseWebViewBinding inflatedBinding = ActivityBaseWebViewBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(layoutInflater)");
        this.binding = inflatedBinding;
        if (inflatedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // Both form bindings are bound to the same root as the activity layout, so their views sit
        // inside that one inflated hierarchy.
        UserNameFormBinding userNameFormBinding = UserNameFormBinding.bind(inflatedBinding.getRoot());
        Intrinsics.checkNotNullExpressionValue(userNameFormBinding, "bind(binding.root)");
        setUserNameBinding(userNameFormBinding);
        PasswordFormBinding passwordFormBinding = PasswordFormBinding.bind(this.binding.getRoot());
        Intrinsics.checkNotNullExpressionValue(passwordFormBinding, "bind(binding.root)");
        setPasswordBinding(passwordFormBinding);
        // The content view is set before any lookups through getSupportActionBar and getWindow.
        setContentView(this.binding.getRoot());

        // Show a back button in the action bar.
        ActionBar supportActionBar = getSupportActionBar();
        // If there is no support action bar, both branches are skipped and the up button is never
        // shown.
        if (supportActionBar != null && !showsTitleBar()) {
            supportActionBar.hide();
        } else if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
        }

        Window window = getWindow();
        // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, needed for the status bar color.
        window.addFlags(Integer.MIN_VALUE);
        // Setting a status bar color only shows if the flag added above is set on the window.
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.dpay_colorPrimaryDark));

        setTitle(getTitleText());

        // Runs after setContentView, so the WebView it configures is the one on screen.
        setupWebView();
        // Both forms start hidden; a subclass shows one later with showUserNameForm or
        // showPasswordForm.
        showUserNameForm(false);
        showPasswordForm(false);
    }

    private void setupWebView() {
        AlraLinWebView webView = this.binding.webView;

        webView.getSettings().setBuiltInZoomControls(isBuiltInZoomEnabled());
        // JavaScript must be on for evaluateJavaScript to run scripts in the page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        if (shouldRequestFocus()) {
            webView.requestFocusFromTouch();
        }
        // Each call creates a new client from the subclass hook, so the hooks are not cached.
        webView.setWebViewClient(createWebViewClient());
        webView.setWebChromeClient(createWebChromeClient());
    }

    public void showLoading() {
        this.binding.progressBar.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        this.binding.progressBar.setVisibility(View.GONE);
    }

    public final AlraLinWebView getWebView() {
        AlraLinWebView webView = this.binding.webView;
        Intrinsics.checkNotNullExpressionValue(webView, "binding.webView");
        return webView;
    }

    @Override // o.JavaScriptEvaluator
    public void evaluateJavaScript(String javaScript) {
        Intrinsics.checkNotNullParameter(javaScript, "javaScript");
        // The result callback is null, so the script's return value is discarded.
        getWebView().evaluateJavascript(javaScript, null);
    }

    @Override // android.app.Activity
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // android.R.id.home is the up button enabled in onCreate; it takes the same path as the
        // system back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Showing the user-name form hides the password form, but hiding it leaves the password form
     * as it is.
     */
    public final void showUserNameForm(boolean doShow) {
        if (doShow) {
            getUserNameBinding().userNameLayout.setVisibility(View.VISIBLE);
            getPasswordBinding().passwordLayout.setVisibility(View.GONE);
        } else {
            getUserNameBinding().userNameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Mirrors showUserNameForm: showing the password form hides the user-name form.
     */
    public final void showPasswordForm(boolean doShow) {
        if (doShow) {
            getPasswordBinding().passwordLayout.setVisibility(View.VISIBLE);
            getUserNameBinding().userNameLayout.setVisibility(View.GONE);
        } else {
            getPasswordBinding().passwordLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Each call builds a new dialog; the caller decides when to show it.
     */
    protected final AlertDialog createExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Yes is routed through onDialogClick, which dismisses the dialog and finishes with a
        // user-cancelled error result.
        builder.setPositiveButton("Yes", (dialog, which) -> onDialogClick(this, dialog));

        builder.setNegativeButton("No", (dialog, which) -> {
            // When the activity is already finishing, No does nothing and the dialog goes away
            // with the activity.
            if (!isFinishing()) {
                dialog.dismiss();
            }
        });
        builder.setTitle("Are you sure?");
        builder.setMessage("Your transaction will be cancelled");

        AlertDialog create = builder.create();
        Intrinsics.checkNotNullExpressionValue(create, "Builder(this).apply {\n            setPositiveButton(\"Yes\") { dialog: DialogInterface, _: Int ->\n                if (!isFinishing) {\n                    dialog.dismiss()\n                    finishWithErrorResult(\n                        ErrorResult.userCancelled()\n                    )\n                }\n            }\n            setNegativeButton(\"No\") { dialog: DialogInterface, _: Int ->\n                if (!isFinishing) {\n                    dialog.dismiss()\n                }\n            }\n            setTitle(\"Are you sure?\")\n            setMessage(\"Your transaction will be cancelled\")\n        }.create()");
        return create;
    }

    /** The exit dialog's "Yes": the activity ends with a user-cancelled error result. */
    public static void onDialogClick(BaseWebViewActivity activity, DialogInterface dialog) {
        // When the activity is already finishing, the dialog is left alone and no second result is
        // set.
        if (!activity.isFinishing()) {
            dialog.dismiss();
            ExtensionsKt.finishWithErrorResult(activity, ErrorResult.Companion.userCancelled());
        }
    }

}
