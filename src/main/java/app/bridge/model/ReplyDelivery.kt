/*
 * Conversation event recording which delivery channel a turn's reply used.
 */
package app.bridge.model

import app.voice.DeliveryChannel

data class ReplyDelivery(
    val turnId: String,
    val delivery: DeliveryChannel,
) : ConversationEvent
