package com.dream.sports.pluggermodule.config;

/**
 * How the wait between a plug-in's HTTP retries grows, by name (the React
 * modules compare JS's policy text with these names; LINEAR is their default).
 */
public enum RetryPolicy {
    LINEAR,
    INCREMENTAL,
    QUADRATIC
}
