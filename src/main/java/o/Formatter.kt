package o

/** The amount formatter under the name that the chat contest card uses (o.Formatter); see AmountFormatter. */
typealias Formatter = AmountFormatter
