package core

/** A saved card's payment request (the card page's ACS step): app.PayWithCardRequest. */
typealias AcsRequest = app.PayWithCardRequest
