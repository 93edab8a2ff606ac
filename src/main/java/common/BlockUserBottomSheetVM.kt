package common

/** The block-user sheet's page view model, as the one-to-one chat window holds the sheet. */
typealias BlockUserBottomSheetVM = PageViewModel
