package shared

/** The pay-later screens' analytics under the name the OTP step uses (see o.PayLaterAnalytics). */
typealias PayLaterAnalytics = o.PayLaterAnalytics
