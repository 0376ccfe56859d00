package com.instabug.apm.networking.mapping.sessions;

import com.instabug.apm.cache.model.SessionCacheModel;

/** Adds a feature's stored data to a session read from the cache. */
public interface SessionCacheMapper {
    void mapSessionCache(String sessionId, SessionCacheModel sessionCacheModel);
}
