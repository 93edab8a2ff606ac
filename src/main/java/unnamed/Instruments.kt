package unnamed

/** The payment ways that a mock payment answer (o.ActionResponse) is given for. */
enum class Instrument { WALLET, CARD, UPI, NET_BANKING, PAY_LATER }

/** What a mock payment answer answers: a payment way's look-up, link, payment, save-and-pay, removal or check. */
enum class InstrumentAction { FETCH, LINK, PAY, SAVE_AND_PAY, DELETE, FETCH_BIN_INFO, CHECK_SHOULD_SHOW_SDK, UNLINK }
