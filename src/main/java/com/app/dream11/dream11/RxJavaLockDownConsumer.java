package com.app.dream11.dream11;

import io.reactivex.functions.Consumer;

// Ignores errors passed to the RxJava error handler.
class RxJavaLockDownConsumer implements Consumer<Throwable> {

    /**
     * Swallows every error it receives without logging or rethrowing it.
     */
    @Override
    public void accept(Throwable error) throws Exception {
    }
}
