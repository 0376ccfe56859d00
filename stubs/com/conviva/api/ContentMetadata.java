package com.conviva.api;

/**
 * Stand-in for the Conviva SDK's content metadata (the SDK is not served): what a monitoring
 * session is told about the content it watches. o/ConvivaSessionBridge names it only as a type, so
 * it holds nothing here.
 */
public class ContentMetadata {
}
