package com.app.dream11.chat.chatlist

import io.reactivex.Observable

/** The stream with the item emitted first: RxJava 2's startWith under the name the band view models call it by. */
internal fun <T> Observable<T>.startWithItem(item: T): Observable<T> = startWith(item)
