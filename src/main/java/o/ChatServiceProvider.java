/*
 * Provider that returns the chat service from a core module; get and getChatService both route
 * through the static provideChatService.
 */
package o;

import com.app.dream11.di.CoreModule;

public final class ChatServiceProvider implements ValueProvider {
  private final CoreModule module;

  @Override
  public Object get() {
    return getChatService();
  }

  public ChatServiceProvider(CoreModule paramCoreModule) {
    this.module = paramCoreModule;
  }

  public static ChatService provideChatService(CoreModule paramCoreModule) {
    // A null result throws rather than being returned; nothing is cached, so each call asks the
    // module again.
    return dagger.internal.Preconditions.checkNotNull(paramCoreModule.provideChatService());
  }

  public static ChatServiceProvider create(CoreModule paramCoreModule) {
    return new ChatServiceProvider(paramCoreModule);
  }

  public ChatService getChatService() {
    return provideChatService(this.module);
  }
}
