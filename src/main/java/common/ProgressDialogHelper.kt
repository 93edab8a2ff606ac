package common

/** The progress dialog of a contest join from the chat window; see common.ProgressHelper. */
typealias ProgressDialogHelper = ProgressHelper
