package com.app.dream11.integration;

import java.util.Map;

/**
 * A product that analytics events carry, as the map of its fields.
 */
public interface ProductAnalyticsObject {
    Map<String, Object> getProductDataMap();
}
