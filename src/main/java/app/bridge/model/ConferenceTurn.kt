package app.bridge.model

/** A conference call's turns are the bridge's turns: the client maps both from one wire type. */
typealias ConferenceTurn = BridgeTurn
