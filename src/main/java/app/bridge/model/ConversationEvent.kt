package app.bridge.model

/** What the live voice conversation reports besides its state: replies, their delivery, pause support, errors. */
interface ConversationEvent
