package com.dream.sports.pluggermodule.network;

/**
 * The plug-in base's Retrofit API (o/NetworkModuleApiFactory), named only as a type.
 */
public interface IApi {
}
