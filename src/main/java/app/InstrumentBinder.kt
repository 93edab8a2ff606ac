package app

// Launches block in a scope built from this job; the lambda's own scope is not used.
infix fun JobHandle.bindInstrument(
    block: suspend (ObservableByte) -> Unit
): suspend (ObservableByte) -> Boolean = { _ ->
    InverseBindingListener.launch(ObservableField.fromView(this@bindInstrument), block = { block(it) }).start()
}
