package com.app.dream11.dream11;

import common.ResultObserver;

/**
 * Holds the observer of one pending result and hands the result to it when it comes.
 */
public class ResultCallback<T> {
    private ResultObserver<? super T> observer;

    public void observe(ResultObserver<? super T> observer) {
        this.observer = observer;
    }

    public void emit(T result) {
        ResultObserver<? super T> current = observer;
        if (current != null) {
            current.onResult(result);
        }
    }
}
