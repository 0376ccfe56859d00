/*
 * Declares the getters through which a component hands out the app's services, from platform, chat
 * and HTTP access to experiments, URL previews and events.
 */
package o;

import common.AppService;
import common.EventService;
import common.EventServicesManager;
import common.HttpClient;
import common.PlatformService;

/**
 * The services of a service component, each built on first use.
 */
public interface BaseComponent {
    PlatformService getPlatformService();

    ChatService getChatService();

    EventServicesManager getEventServicesManager();

    HttpClient getHttpClient();

    AppService getAppService();

    ExperimentService getExperimentService();

    UrlPreviewService getUrlPreviewService();

    /**
     * Named for a config service but typed as GameConfigManager.
     */
    GameConfigManager getGameConfigService();

    EventService getEventService();
}
