package o

/** The group leaderboard band's adapter: bindingcollectionadapter's BindingRecyclerViewAdapter. */
typealias LeaderboardAdapter<T> = me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<T>
