package common

/** The chat window's adapter: one child adapter per section; see o.ObservableListAdapter. */
typealias SectionedAdapter<T> = o.ObservableListAdapter<T>
