/*
 * Wraps the Firebase Messaging token request as an Observable that emits the token string, or
 * errors with one of the two marker messages.
 */
package com.app.dream11.chat;

import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.Observable;

public class FirebaseTokenHelper {

  static final String TASK_CANCELLED = "TASK_CANCELLED";

  static final String TOKEN_EMPTY_OR_TASK_UNSUCCESSFUL = "TOKEN_EMPTY_OR_TASK_UNSUCCESSFUL";

  public static Observable<String> getToken() {
    return Observable.create(emitter -> {
      // The failure and cancel paths use tryOnError, so an error already sent by the complete
      // listener is not sent a second time.
      FirebaseMessaging.getInstance()
          .getToken()
          .addOnCompleteListener(task -> {
            // A successful task whose token is null or empty is treated as a failure.
            if (task.isSuccessful() && task.getResult() != null && !task.getResult().isEmpty()) {
              emitter.onNext(task.getResult());
            } else {
              emitter.onError(new Exception(TOKEN_EMPTY_OR_TASK_UNSUCCESSFUL));
            }
          })
          .addOnFailureListener(emitter::tryOnError)
          .addOnCanceledListener(
              () -> emitter.tryOnError(
                  new Exception(TASK_CANCELLED)
              )
          );
    });
  }
}
