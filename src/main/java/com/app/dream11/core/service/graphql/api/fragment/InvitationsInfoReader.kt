/*
 * File-private function value wrapping the InvitationsInfo constructor as a
 * ResponseReader-to-object lambda.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

private val InvitationsInfoReader: (ResponseReader) -> ContestItem.InvitationsInfo =
    { reader -> ContestItem.InvitationsInfo(reader) }
