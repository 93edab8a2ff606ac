package common

/** How the items of a list are bound (layout and variable per item): bindingcollectionadapter's ItemBinding. */
typealias ItemViewBinding<T> = me.tatarka.bindingcollectionadapter2.ItemBinding<T>
