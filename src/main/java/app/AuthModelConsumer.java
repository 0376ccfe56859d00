/*
 * Adapts an RxJava Consumer so that each emitted value runs AuthFlow.process with the stored auth
 * model and key; the emitted value itself is ignored.
 */
package app;

import com.alralin.commons.AuthModel;

import io.reactivex.functions.Consumer;

public final class AuthModelConsumer implements Consumer<Object> {
    public final AuthModel authModel;
    public final String key;

    public AuthModelConsumer(AuthModel authModel, String key) {
        this.authModel = authModel;
        this.key = key;
    }

    @Override
    public final void accept(Object obj) {
        AuthFlow.process(this.authModel, this.key);
    }
}
