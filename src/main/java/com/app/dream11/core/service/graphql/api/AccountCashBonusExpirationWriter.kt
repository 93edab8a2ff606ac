/*
 * Writes a CashBonusExpiration list through a ListItemWriter, using each element's own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

// Writes each element's marshaller, or null for a null element.
internal object AccountCashBonusExpirationWriter : Function2<List<AccountQuery.CashBonusExpiration?>?, ResponseWriter.ListItemWriter, Unit> {
  public override operator fun invoke(list: List<AccountQuery.CashBonusExpiration?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing at all, while a null element still calls writeObject(null), so a
    // list [a, null] gives two calls.
    if (list != null) {
      for (listIterator in list) {
        listItemWriter.writeObject(listIterator?.marshaller())
      }
    }
  }
}
