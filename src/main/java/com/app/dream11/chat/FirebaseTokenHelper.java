/*
 * Wraps the Firebase messaging token request as an Observable that emits the token once or fails
 * with a named error.
 */
package com.app.dream11.chat;

import io.reactivex.Observable;
import com.google.firebase.messaging.FirebaseMessaging;

public class FirebaseTokenHelper {
    static final String TASK_CANCELLED = "TASK_CANCELLED";
    static final String TOKEN_EMPTY_OR_TASK_UNSUCCESSFUL = "TOKEN_EMPTY_OR_TASK_UNSUCCESSFUL";

    public static Observable<String> getToken() {
        // Each subscription starts its own token request; a token is emitted without onComplete.
        return Observable.create((io.reactivex.ObservableOnSubscribe<String>) emitter -> {
                    FirebaseMessaging.getInstance().getToken()
                            .addOnCompleteListener(task -> {
                                if (task.isSuccessful() && task.getResult() != null && !task.getResult().isEmpty()) {
                                    emitter.onNext(task.getResult());
                                } else if (!task.isCanceled()) {
                                    emitter.onError(new Exception(TOKEN_EMPTY_OR_TASK_UNSUCCESSFUL));
                                }
                            })
                            .addOnFailureListener(e -> emitter.tryOnError(e))
                            .addOnCanceledListener(() -> emitter.onError(new Exception(TASK_CANCELLED)));
                }
        );
    }
}
