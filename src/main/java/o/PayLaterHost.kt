package o

/** The pay-later screen under the name its account step uses (see core.PayLaterView). */
typealias PayLaterHost = core.PayLaterView
