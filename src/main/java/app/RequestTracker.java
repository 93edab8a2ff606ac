/*
 * Tracks requests and starts, stops or restarts them as a group under a shared paused flag.
 * requests is backed by a WeakHashMap, so a request no longer referenced elsewhere can drop out on
 * its own, while pendingRequests holds strong references to those held back until restart.
 */
package app;

import android.util.Log;

import internal.CollectionUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public class RequestTracker {
  private final Set<TrackedRequest> requests = Collections.newSetFromMap(new WeakHashMap<TrackedRequest, Boolean>());
  private final Set<TrackedRequest> pendingRequests = new HashSet<>();
  private boolean paused;

  /**
   * While paused the request is cleared and queued in pendingRequests instead of begun; it is kept
   * in requests either way.
   */
  public void addRequest(TrackedRequest request) {
    this.requests.add(request);
    if (!this.paused) {
      request.begin();
      return;
    }
    request.clear();
    Log.isLoggable("RequestTracker", 2);
    this.pendingRequests.add(request);
  }

  /**
   * Null counts as removed; otherwise clear runs only if the request was in at least one of the
   * two sets, and the return value says whether it was.
   */
  public boolean removeRequest(TrackedRequest request) {
    boolean z = true;
    if (request == null) {
      return true;
    }
    boolean removed = this.requests.remove(request);
    if (!this.pendingRequests.remove(request) && !removed) {
      z = false;
    }
    if (!z) {
      return z;
    }
    request.clear();
    return z;
  }

  public void pauseAll() {
    this.paused = true;
    for (TrackedRequest request : CollectionUtils.snapshot(this.requests)) {
      if (request.isPaused()) {
        request.onStop();
        this.pendingRequests.add(request);
      }
    }
  }

  public void resumeAll() {
    this.paused = true;
    for (TrackedRequest request : CollectionUtils.snapshot(this.requests)) {
      if ((request.isPaused() || request.isCanceled())) {
        request.clear();
        this.pendingRequests.add(request);
      }
    }
  }

  /**
   * Clears paused, begins every request that is neither canceled nor paused, then empties the
   * pending set.
   */
  public void restartAll() {
    this.paused = false;
    for (TrackedRequest request : CollectionUtils.snapshot(this.requests)) {
      if (!(request.isCanceled() || request.isPaused())) {
        request.begin();
      }
    }
    this.pendingRequests.clear();
  }

  public void clearRequests() {
    Iterator<TrackedRequest> it = CollectionUtils.snapshot(this.requests).iterator();
    while (it.hasNext()) {
      removeRequest(it.next());
    }
    this.pendingRequests.clear();
  }

  /**
   * Clears and restarts each request that is neither canceled nor already cleared; while paused
   * those requests are queued instead.
   */
  public void retryAll() {
    for (TrackedRequest request : CollectionUtils.snapshot(this.requests)) {
      if (!(request.isCanceled() || request.isCleared())) {
        request.clear();
        if (!this.paused) {
          request.begin();
        } else {
          this.pendingRequests.add(request);
        }
      }
    }
  }

  @Override // java.lang.Object
  public String toString() {
    return super.toString() + "{numRequests=" + this.requests.size() + ", isPaused=" + this.paused + "}";
  }
}
