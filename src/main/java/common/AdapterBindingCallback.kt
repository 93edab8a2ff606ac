package common

/** Makes the adapter of one section of the chat window; see o.BindingAdapterCallback. */
typealias AdapterBindingCallback<T> = o.BindingAdapterCallback<T>
