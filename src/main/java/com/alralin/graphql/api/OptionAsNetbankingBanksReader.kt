/*
 * Stateless function object that turns a ResponseReader into a
 * PaymentSectionsQuery.AsNetbankingBanks by handing the reader to
 * PaymentSectionsQuery.AsNetbankingBanks.invoke, usable wherever a reader lambda is expected.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object OptionAsNetbankingBanksReader :
  (ResponseReader) -> PaymentSectionsQuery.AsNetbankingBanks {
  override operator fun
      invoke(reader: ResponseReader): PaymentSectionsQuery.AsNetbankingBanks =
      PaymentSectionsQuery.AsNetbankingBanks.invoke(reader)
}
