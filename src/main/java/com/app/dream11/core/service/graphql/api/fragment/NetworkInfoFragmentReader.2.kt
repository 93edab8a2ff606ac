/*
 * Singleton function object that parses a nullable NetworkInfoFragment by forwarding the reader to
 * NetworkInfoFragment.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import o.ResponseReader

internal object NetworkInfoFragmentReader : Function1<ResponseReader, NetworkInfoFragment?> {
    public override operator fun invoke(reader: ResponseReader): NetworkInfoFragment? =
            NetworkInfoFragment.invoke(reader)
}
