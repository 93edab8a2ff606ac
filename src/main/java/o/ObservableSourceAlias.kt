package o

/** RxJava's ObservableSource under the name that its Kotlin callers use. */
typealias `lambda$addOnControllableInsetsChangedListener$0$androidx_core_view_WindowInsetsControllerCompat$Impl30`<T> = io.reactivex.ObservableSource<T>
