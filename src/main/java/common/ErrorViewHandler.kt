package common

/** Shows an error over a view, as the chat window names it; see common.ErrorDispatcher. */
typealias ErrorViewHandler = ErrorDispatcher
