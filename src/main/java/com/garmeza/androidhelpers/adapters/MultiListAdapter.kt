package com.garmeza.androidhelpers.adapters

/** An adapter made of child adapters (the chat window's sections): o.CompositeAdapter. */
typealias MultiListAdapter = o.CompositeAdapter
