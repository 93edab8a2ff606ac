package com.garmeza.androidhelpers.adapters

/** A child adapter with its header rows (a chat day's messages under the date): common.CompositeAdapter. */
typealias HeaderFooterWithChildrenAdapter = common.CompositeAdapter
