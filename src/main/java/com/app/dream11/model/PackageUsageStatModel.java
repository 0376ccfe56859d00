package com.app.dream11.model;

/**
 * One app's usage statistics, as {@code o/StorageApi.getUsageStats} lists them; named only as a type.
 */
public class PackageUsageStatModel {
}
