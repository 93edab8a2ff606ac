// Stand-in for the Storyly SDK's cart-sheet states, which no registry here serves: how the sheet
// was closed (CartSheetMode) and whether the checkout bar waits on a cart update (CartIndicatorState,
// which the sheet's update steps call CartSheetState).
package com.fentavio.storyly.storylypresenter.cart.sheet

enum class CartSheetMode { Default, WithGoToCheckout }

enum class CartIndicatorState { Default, Loading }

typealias CartSheetState = CartIndicatorState
