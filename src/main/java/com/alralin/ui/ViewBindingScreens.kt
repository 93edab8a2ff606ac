/*
 * These are pure aliases, so each pair names one type and the two names are interchangeable.
 */
package com.alralin.ui

/** The payment screens' bases under the names that the wallet onboarding's screens give them. */
typealias ViewBindingActivity<VB> = BaseActivity<VB>

typealias ViewBindingFragment<VB> = BaseFragment<VB>
