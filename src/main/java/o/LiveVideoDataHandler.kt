/*
 * Lets the controller be used as a function, passing each query result to handleData.
 */
package o

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery

class LiveVideoDataHandler(private val owner: LiveVideoController) :
  (WatchAlneRenLiveQuery.Data) -> Unit {
  override fun invoke(p1: WatchAlneRenLiveQuery.Data) {
    owner.handleData(p1)
  }

}
