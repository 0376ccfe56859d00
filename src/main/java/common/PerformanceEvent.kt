package common

/** A step of a screen's load (api_initiated, api_response_received, view_render, stop_tracking), posted to its screen. */
class PerformanceEvent(val name: String)
