package app.voice3

import app.bridge.model.BridgeTurn

/** Conference turns are the bridge's turns (ConferenceBridgeClient maps both to BridgeTurn). */
typealias AiCallTurn = BridgeTurn
