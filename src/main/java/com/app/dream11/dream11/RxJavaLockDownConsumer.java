package com.app.dream11.dream11;

import o.findFocus;

// Ignores errors passed to the RxJava error handler.
class RxJavaLockDownConsumer implements findFocus {

    /**
     * Swallows every error it receives without logging or rethrowing it.
     */
    @Override
    public void accept(Object error) throws Exception {
    }
}
