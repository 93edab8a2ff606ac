/*
 * Predicate that matches any OverflowMenuButton.`1` whose InstrumentAction() value equals that of
 * the target given at construction.
 */
package com.fentavio.storyly.storylypresenter.product.productdetail

import o.ActionMenuPresenter.OverflowMenuButton

internal class ItemEqualityCheck(private val target: OverflowMenuButton.`1`) : (OverflowMenuButton.`1`) -> Boolean {

    // region Implementations
    override fun invoke(it: OverflowMenuButton.`1`): Boolean {
        return it.InstrumentAction() == target.InstrumentAction()
    }
    // endregion
}
