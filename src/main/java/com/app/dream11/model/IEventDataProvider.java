package com.app.dream11.model;

/**
 * The data that analytics events are sent with.
 */
public interface IEventDataProvider {
}
