package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.InputFieldWriter

// InputFieldWriter's writers as this package's operations call them, naming the variable by
// `variable`; each writes the value under that variable name.

internal fun InputFieldWriter.writeInt(variable: String, value: Int?) = writeInt(variable, value)

internal fun InputFieldWriter.writeString(variable: String, value: String?) = writeString(variable, value)
