package shared

/** The pay-later screen under the name its OTP step uses (see core.PayLaterView). */
typealias PayLaterListener = core.PayLaterView
