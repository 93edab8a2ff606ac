package core

/** The payment screens' toolbar binding under the name the pay-later screen uses. */
typealias ToolbarLayout = support.ToolbarLayoutBinding
