/*
 * Wraps a data-binding ObservableField so it can be fed by an optional RxJava source and can also
 * pass its values on to Rx subscribers. The source is subscribed only while at least one
 * property-changed callback is registered. Both source values and direct sets go through
 * setInternal, which stores the value and pushes non-null values to the subject. Fields built with
 * a source reject direct set calls.
 */
package com.app.dream11.ui.databinding

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import io.reactivex.Observable as RxObservable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

class RxObservableField<T>(private val source: RxObservable<T>?, initialValue: T? = null) :
    ObservableField<T>() {
    private val subject: PublishSubject<T> = PublishSubject.create<T>()
    var disposable: Disposable? = null
    private var subscriptions: Int = 0

    constructor(initialValue: T? = null) : this(null, initialValue)

    /**
     * Emits every non-null value that is set on this field
     */
    fun asObservable(): RxObservable<T> = subject

    /**
     * A PublishSubject does not replay, so the initial value pushed here reaches no asObservable
     * subscriber, since none can exist yet.
     */
    init {
        if (initialValue != null) {
            setInternal(initialValue)
        }
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        super.addOnPropertyChangedCallback(callback)
        // Only the first callback, when the count goes from 0 to 1, subscribes to the source.
        // Source errors go to the empty handler and are dropped.
        if (subscriptions++ == 0) {
            disposable = source?.subscribe({
                setInternal(it)
            }, {

            })
        }
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        super.removeOnPropertyChangedCallback(callback)
        subscriptions--
        if (subscriptions == 0 && disposable?.isDisposed == false) {
            disposable?.dispose()
        }
    }

    override fun set(value: T?) {
        check(source == null) { "set cannot be called on a field that is initialized with source observable" }
        setInternal(value)
    }

    private fun setInternal(value: T?) {
        super.set(value)
        if (value != null) subject.onNext(value)
    }
}
