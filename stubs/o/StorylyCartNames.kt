// The Storyly SDK's cart-sheet model under the names that its update steps import from o.
package o

typealias CartFrame = common.CartFrame
typealias CartResult = common.CartResult
