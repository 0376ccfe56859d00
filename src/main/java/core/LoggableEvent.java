package core;

import java.util.Map;

/** A log record as an event of the app's analytics (core/DiagnosticLogEvent: its name and fields). */
public interface LoggableEvent {
    Map<String, Object> toEventMap();
}
