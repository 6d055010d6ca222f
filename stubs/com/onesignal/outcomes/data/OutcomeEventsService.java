package com.onesignal.outcomes.data;

/**
 * Stand-in for OneSignal's {@code OutcomeEventsService}, the service outcome events are sent
 * through. No OneSignal server is reached here, and the tree calls none of its members.
 */
public interface OutcomeEventsService {
}
