/*
 * Wraps a Sendbird MemberListQuery as an Observable. Each subscription calls the query's next once
 * and turns every returned Member into an IGroupUser through the data extractor. hasMoreMember
 * reports whether the query has further pages, so a caller can keep fetching while it is true.
 */
package com.app.dream11.chat.groups;

import com.app.dream11.chat.ISendbirdDataExtractor;
import com.app.dream11.chat.interfaces.IChatGroupMemberList;
import com.app.dream11.chat.interfaces.IGroupUser;
import com.sendbird.android.user.Member;
import com.sendbird.android.user.query.MemberListQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;

public final class GroupMemberListQuery implements IChatGroupMemberList {
  private final MemberListQuery query;
  private final ISendbirdDataExtractor dataExtractor;

  public GroupMemberListQuery(MemberListQuery query, ISendbirdDataExtractor dataExtractor) {
    this.query = query;
    this.dataExtractor = dataExtractor;
  }

  @Override
  public Observable<List<IGroupUser>> fetchMemberList() {
    Observable<List<IGroupUser>> memberListObservable =
        Observable
            .create(
                emitter -> query.next((members, e) -> {
                  // A Sendbird error is mapped by the extractor before subscribers see it, and
                  // nothing is emitted once the subscriber has disposed.
                  if ((e != null) && !emitter.isDisposed()) {
                    emitter.onError(dataExtractor.mapErrorFromSendbird((Throwable) e));
                    emitter.onComplete();
                  } else if (members != null) {
                    if (!emitter.isDisposed()) {
                      List<IGroupUser> groupUsers = new ArrayList<>();
                      for (Member member : members) {
                        groupUsers.add(dataExtractor.getGroupUser(member));
                      }
                      emitter.onNext(groupUsers);
                      emitter.onComplete();
                    }
                  } else if (!emitter.isDisposed()) {
                    List<IGroupUser> emptyList = Collections
                        .emptyList();
                    emitter.onNext(emptyList);
                    emitter.onComplete();
                  }
                }));

    return memberListObservable;
  }

  @Override
  public boolean hasMoreMember() {
    return query.getHasNext();
  }
}
