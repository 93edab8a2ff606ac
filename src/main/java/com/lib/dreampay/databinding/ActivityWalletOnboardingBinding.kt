package com.lib.dreampay.databinding

/** The wallet onboarding screen's binding (layout activity_wallet_onboarding) under its screen's name. */
typealias ActivityWalletOnboardingBinding = app.WalletOnboardingBinding
