/*
 * Builds and caches the compose-span objects on demand and wires them together: trace settings,
 * the handler that stores spans, the repository fed by listeners, the listener manager, and
 * mappers for session caching and JSON. Settings and the manager live in volatile static fields,
 * while the handler lives only in a weak reference. Each getter reads the field first and, if it
 * is empty, checks again under the service locator lock before building. Any builder returns null
 * when a dependency from ServiceLocator is missing. That null passes up through every caller
 * instead of throwing, so a later call tries again.
 */
package com.instabug.apm.compose.compose_spans;

import com.instabug.apm.cache.handler.session.SessionMetaDataCacheHandler;
import com.instabug.apm.common.concurrent.KeyedExecutor;
import com.instabug.apm.compose.compose_spans.configuration.ComposeSpansConfigurationHandler;
import com.instabug.apm.compose.compose_spans.configuration.ComposeTraceConfiguration;
import com.instabug.apm.compose.compose_spans.configuration.ComposeTraceSettings;
import com.instabug.apm.compose.compose_spans.handler.ComposeSpansCacheHandler;
import com.instabug.apm.compose.compose_spans.handler.ComposeSpansDatabaseCache;
import com.instabug.apm.compose.compose_spans.handler.ComposeSpansHandler;
import com.instabug.apm.compose.compose_spans.handler.ComposeSpansHandlerImpl;
import com.instabug.apm.compose.compose_spans.model.ComposeSpansCursorParser;
import com.instabug.apm.compose.compose_spans.model.transform.ComposeSpanNameSanitizer;
import com.instabug.apm.compose.compose_spans.model.transform.ComposeSpansCacheModelMapper;
import com.instabug.apm.compose.compose_spans.model.transform.ComposeSpansContentValuesMapper;
import com.instabug.apm.compose.compose_spans.model.transform.ComposeSpansJsonMapper;
import com.instabug.apm.configuration.APMConfigurationProvider;
import com.instabug.apm.configuration.ConfigurationHandler;
import com.instabug.apm.configuration.PreferencePropertyFactory;
import com.instabug.apm.di.ServiceLocator;
import com.instabug.apm.handler.session.SessionHandler2;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.networking.mapping.sessions.SessionCacheMapper;
import com.instabug.apm.networking.mapping.sessions.SessionJsonMapper;
import com.instabug.library.factory.Factory;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.map.Mapper;
import com.instabug.library.parse.Parser;
import com.instabug.library.util.LimitConstraintApplier;
import com.instabug.library.util.threading.OrderedExecutorService;
import com.instabug.library.util.threading.PoolProvider;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public final class ComposeSpansProvider {
    private static volatile ComposeTraceSettings composeTraceSettings;
    /**
     * Weak, so the handler lives only while something else, such as a repository or manager, holds
     * it strongly; once it is collected, getComposeSpansHandler builds a new one.
     */
    private static volatile WeakReference handlerManagerRef;
    private static volatile ComposeSpansManager composeSpansManager;
    public static final ComposeSpansProvider INSTANCE = new ComposeSpansProvider();

    private ComposeSpansProvider() {}

    private ComposeSpansHandlerImpl createHandlerManager() {
        SessionMetaDataCacheHandler cacheHandler = ServiceLocator.getSessionMetaDataCacheHandler();
        if (cacheHandler == null) {
            return null;
        }
        ComposeSpansCacheHandler spansCacheHandler = createCacheHandler();
        if (spansCacheHandler == null) {
            return null;
        }
        ComposeTraceSettings settings = getComposeTraceSettings();
        if (settings == null) {
            return null;
        }
        InternalLogger apmLogger = ServiceLocator.getApmLogger();
        ComposeSpansHandlerImpl handler = new ComposeSpansHandlerImpl(spansCacheHandler, cacheHandler, settings,
                apmLogger);
        // Publishing the weak reference before returning lets later getComposeSpansHandler calls
        // reuse this instance while it is still reachable.
        handlerManagerRef = new WeakReference<>(handler);
        return handler;
    }

    private ComposeSpansManager createListenerManager() {
        Factory listenerFactory = createListenerFactory();
        if (listenerFactory == null) {
            return null;
        }
        ComposeTraceSettings settings = getComposeTraceSettings();
        if (settings == null) {
            return null;
        }
        // Calls the handler getter a second time; it yields the same instance the repository got,
        // as long as the weak reference was not cleared in between.
        ComposeSpansHandler spansHandler = getComposeSpansHandler();
        if (spansHandler == null) {
            return null;
        }
        APMConfigurationProvider apmConfigurationProvider = ServiceLocator.getApmConfigurationProvider();
        ComposeSpansListenerManager manager = new ComposeSpansListenerManager(apmConfigurationProvider,
                createExecutor(), listenerFactory, settings, spansHandler);
        // Stored only after every dependency was found, so a failed build leaves the field null
        // and the next getComposeSpansManager call retries.
        composeSpansManager = manager;
        return manager;
    }

    private ComposeTraceConfiguration createTraceConfiguration() {
        PreferencePropertyFactory featureEnabledProperty = ServiceLocator.getPreferencePropertyFactory();
        if (featureEnabledProperty == null) {
            return null;
        }
        PreferencePropertyFactory layoutEnabledProperty = ServiceLocator.getSecondaryPreferencePropertyFactory();
        if (layoutEnabledProperty == null) {
            return null;
        }
        APMConfigurationProvider apmConfigurationProvider = ServiceLocator.getApmConfigurationProvider();
        LimitConstraintApplier limitConstraintApplier = ServiceLocator.getLimitConstraintApplier();
        ComposeTraceConfiguration configuration = new ComposeTraceConfiguration(apmConfigurationProvider,
                limitConstraintApplier, featureEnabledProperty, layoutEnabledProperty);
        composeTraceSettings = configuration;
        return configuration;
    }

    private Mapper createNameSanitizer() {
        InternalLogger apmLogger = ServiceLocator.getApmLogger();
        return new ComposeSpanNameSanitizer(150, apmLogger);
    }

    private Mapper createCacheModelMapper() {
        return new ComposeSpansCacheModelMapper();
    }

    private Mapper createContentValuesMapper() {
        return new ComposeSpansContentValuesMapper();
    }

    private Parser createCursorParser() {
        return new ComposeSpansCursorParser();
    }

    /**
     * Creates a new database-backed cache on every call; it is not cached here, so each caller
     * gets its own instance.
     */
    public final ComposeSpansCacheHandler createCacheHandler() {
        DatabaseManager databaseManager = ServiceLocator.getDatabaseManager();
        if (databaseManager == null) {
            return null;
        }
        InternalLogger apmLogger = ServiceLocator.getApmLogger();
        return new ComposeSpansDatabaseCache(databaseManager, createContentValuesMapper(), createCursorParser(),
                apmLogger);
    }

    public final Mapper createComposeSpansJsonMapper() {
        return new ComposeSpansJsonMapper();
    }

    public final ConfigurationHandler createConfigurationHandler() {
        ComposeTraceSettings settings = getComposeTraceSettings();
        // Null when the settings could not be built.
        return settings != null ? new ComposeSpansConfigurationHandler(settings) : null;
    }

    public final Factory createListenerFactory() {
        ComposeSpansRepository repository = createRepository();
        return repository != null ? new ComposeSpansEventListenerFactory(repository) : null;
    }

    public final ComposeSpansManager getComposeSpansManager() {
        ComposeSpansManager manager = composeSpansManager;
        if (manager == null) {
            // This is the locator's shared lock, and Java monitors are reentrant, so the nested
            // getComposeTraceSettings and getComposeSpansHandler calls made while building the
            // manager can take it again without deadlock.
            synchronized (ServiceLocator.getServiceLocatorLock()) {
                ComposeSpansManager current = composeSpansManager;
                manager = current == null ? createListenerManager() : current;
            }
        }
        return manager;
    }

    public final SessionCacheMapper createSessionCacheMapper() {
        ComposeSpansHandler handler = getComposeSpansHandler();
        return handler != null ? new ComposeSpansSessionCacheMapper(handler) : null;
    }

    public final ComposeTraceSettings getComposeTraceSettings() {
        ComposeTraceSettings settings = composeTraceSettings;
        if (settings == null) {
            synchronized (ServiceLocator.getServiceLocatorLock()) {
                ComposeTraceSettings current = composeTraceSettings;
                settings = current == null ? createTraceConfiguration() : current;
            }
        }
        return settings;
    }

    public final Executor createExecutor() {
        OrderedExecutorService orderedExecutor = PoolProvider.getInstance().getOrderedExecutor();
        // Each call returns a new wrapper, but all of them tag work with the same key, so tasks
        // from every executor built here go to the ordered pool under one key.
        return new KeyedExecutor("ComposeEventDispatcher", orderedExecutor);
    }

    public final ComposeSpansHandler getComposeSpansHandler() {
        Reference ref = handlerManagerRef;
        ComposeSpansHandler handler;
        if (ref != null) {
            // A live referent is returned without locking; the check repeats under the lock
            // because the referent may have been cleared or created in the meantime.
            handler = (ComposeSpansHandler) ref.get();
            if (handler != null) {
                return handler;
            }
        }
        synchronized (ServiceLocator.getServiceLocatorLock()) {
            Reference current = handlerManagerRef;
            // Builds a fresh handler when none was ever made or the previous one was garbage
            // collected; the result may still be null.
            if (current == null || (handler = (ComposeSpansHandler) current.get()) == null) {
                handler = createHandlerManager();
            }
        }
        return handler;
    }

    /**
     * Each call makes a new repository with its own empty span map, so spans opened through one
     * repository cannot be closed through another.
     */
    public final ComposeSpansRepository createRepository() {
        ComposeSpansHandler handler = getComposeSpansHandler();
        if (handler != null) {
            SessionHandler2 sessionHandler = ServiceLocator.getSessionHandler();
            // Without a session handler no repository is made, and createListenerFactory returns
            // null as well.
            if (sessionHandler != null) {
                return new ComposeSpansRepositoryImpl(handler, sessionHandler, createCacheModelMapper(),
                        createNameSanitizer());
            }
        }
        return null;
    }

    public final SessionJsonMapper createSessionJsonMapper() {
        // Needs nothing from ServiceLocator, so unlike the other builders it never returns null.
        return new ComposeSpansSessionJsonMapper(createComposeSpansJsonMapper());
    }
}
