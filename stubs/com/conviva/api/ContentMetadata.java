// Stand-in for the Conviva SDK's content metadata (the SDK is not served).
package com.conviva.api;

/**
 * What a monitoring session is told about the content it watches. o/ConvivaSessionBridge uses it
 * only as a type, so it holds nothing.
 */
public class ContentMetadata {
}
