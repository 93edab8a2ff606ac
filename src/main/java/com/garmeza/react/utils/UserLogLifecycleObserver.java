/*
 * Annotation-based LifecycleObserver that writes one entry per lifecycle event of the owner it is
 * added to, formatted as the class name, "::" and the callback name. For example, "Home" on resume
 * logs "Home::onResume". With a null logger, every callback does nothing.
 */
package com.garmeza.react.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import common.UserLogger;

public final class UserLogLifecycleObserver implements LifecycleObserver {
  private final String className;
  /**
   * May be null; each callback reads it into a local and checks it before logging.
   */
  private final UserLogger logger;

  public UserLogLifecycleObserver(String className, UserLogger logger) {
    this.className = className;
    this.logger = logger;
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  public final void onCreate() {
    UserLogger logger = this.logger;
    if (logger != null) {
      logger.log(this.className + "::onCreate");
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public final void onStart() {
    UserLogger logger = this.logger;
    if (logger != null) {
      logger.log(this.className + "::onStart");
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public final void onResume() {
    UserLogger logger = this.logger;
    if (logger != null) {
      logger.log(this.className + "::onResume");
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  public final void onPause() {
    UserLogger logger = this.logger;
    if (logger != null) {
      logger.log(this.className + "::onPause");
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  public final void onStop() {
    UserLogger logger = this.logger;
    if (logger != null) {
      logger.log(this.className + "::onStop");
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public final void onDestroy() {
    UserLogger logger = this.logger;
    if (logger != null) {
      logger.log(this.className + "::onDestroy");
    }
  }
}
