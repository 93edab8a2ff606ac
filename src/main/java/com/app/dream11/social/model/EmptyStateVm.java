package com.app.dream11.social.model;

/**
 * The view model of the empty state view (o.EmptyStateBinding's emptyState). No file reads a
 * member of it, so it has none.
 */
public class EmptyStateVm {
}
