package app.messaging

/**
 * The client a registration-token fetch belongs to; the fetch reads nothing from it.
 */
class TokenClient
