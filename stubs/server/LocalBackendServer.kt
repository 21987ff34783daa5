/*
 * Every HTTP route runs its handler through handle, which holds the one Mutex, finds the account
 * from the bearer token, reads and changes the in-memory maps, and answers with JSON built by obj.
 * A Failure thrown by fail becomes that status with an error body. Writes keyed by request_id or
 * Idempotency-Key keep their first reply in Account.replies. touch raises a case's version, and
 * writes that send an older version get 409; document uploads and reviews check the version but
 * don't raise it. start must run first, because engine is lateinit and stop uses it.
 */
package server

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.PartData
import io.ktor.http.content.forEachPart
import io.ktor.server.application.ApplicationCall
import io.ktor.server.cio.CIO
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.request.contentType
import io.ktor.server.request.receive
import io.ktor.server.request.receiveMultipart
import io.ktor.server.request.receiveText
import io.ktor.server.response.respondBytes
import io.ktor.server.response.respondText
import io.ktor.server.routing.delete
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.put
import io.ktor.server.routing.routing
import io.ktor.server.websocket.DefaultWebSocketServerSession
import io.ktor.server.websocket.WebSockets
import io.ktor.server.websocket.webSocket
import io.ktor.websocket.Frame
import io.ktor.websocket.readText
import io.ktor.server.application.install
import io.ktor.utils.io.readRemaining
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.io.readByteArray
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.security.MessageDigest
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.UUID

/**
 * Stand-in for the app's backends, which can't be had here: the control plane (api.example: OAuth
 * token, userinfo and revoke; billing account, entitlements, purchase check, subscriptions, usage,
 * voices), the account backend (backend.example/v1: Firebase session, profile, privacy export and
 * erasure, voice clones), the support-case service (service.example/v1), the document archive
 * (documents.example/v1) and the bridge-call endpoint of the voice backend that links a call to a
 * case, with its TTS voices. One Ktor server on a loopback port keeps everything in memory and computes each answer
 * from the request; [LocalBackend] points the placeholder hosts at it.
 *
 * A Firebase ID token is read as a JWT whose payload carries `sub` (the uid), and optionally
 * `email`, `name` and `exp`; its signature is not checked. Control-plane tokens are the ones this
 * server issued. What the app can't do itself, a test (or the start command) does here: sign a
 * user in to the control plane ([signInControlPlane]) and record a Play purchase
 * ([recordPlayPurchase]); nothing else grants an entitlement.
 */
class LocalBackendServer private constructor() {
    private val accounts = HashMap<String, Account>()
    private val refreshTokens = HashMap<String, ControlUser>()
    private val accessTokens = HashMap<String, Pair<ControlUser, Long>>()
    private val purchases = HashMap<String, Purchase>()
    private lateinit var engine: EmbeddedServer<*, *>

    private class ControlUser(val id: String, val email: String, val name: String?, val role: String, val tenantId: String, val orgName: String)
    private class Purchase(val productId: String, var owner: String? = null, var validUntil: Instant? = null)
    private class Call(val id: String, val caseId: String, val destination: String, val turns: List<Pair<String, String>>) {
        var version = 1
        var reviewed = false
        var notes = ""
    }
    private class Doc(val id: String, val caseId: String, val seriesId: String, val revision: Int, val bytes: ByteArray, val mime: String, val label: String) {
        val sha256 = sha256Hex(bytes)
        val createdAt: Instant = Instant.now()
        var reviewedAt: Instant? = null
        var reviewNote = ""
    }
    private class Case(val id: String, var title: String, var summary: String, val sourceKind: String) {
        var version = 1
        var status = "needs_review"
        var dueDate: String? = null
        var deadlineConfirmed = false
        var notes = ""
        var goal = ""
        var plannedAction = ""
        var analysisReviewed = false
        var analysis: JsonObject? = null
        var updatedAt: Instant = Instant.now()
        val events = mutableListOf<Pair<String, Instant>>()
        val calls = LinkedHashMap<String, Call>()
        val documents = LinkedHashMap<String, Doc>()
    }
    /** A bridge or conference call the voice backend places; here nobody is dialled, the legs only change state. */
    private class BridgeCall(val id: String, val destination: String, val conference: Boolean, val userNumber: String?) {
        // A bridge call rings until its status is first read, then is connected; a conference is joined at once.
        var state = if (conference) "in_progress" else "ringing"
        val ended get() = state == "ended" || state == "completed"
        var paused = false
        val turns = mutableListOf<JsonObject>()
    }
    private class Conversation(val id: String) {
        var paused = false
        var turns = 0
    }
    private class Account(val uid: String) {
        var email: String? = null
        var displayName: String? = null
        var presentationName: String? = null
        var businessName: String? = null
        var presentationMode: String? = null
        val cases = LinkedHashMap<String, Case>()
        val voices = LinkedHashMap<String, JsonObject>()
        val ttsVoices = LinkedHashMap<String, JsonObject>()
        val scans = mutableListOf<Instant>()
        val exports = HashMap<String, String>()
        val bridgeCalls = HashMap<String, BridgeCall>()
        val conversations = LinkedHashMap<String, Conversation>()
        // Idempotency keys of writes, so a retried request gets the first answer again.
        val replies = HashMap<String, String>()
    }

    /** Signs a user in to the control plane, as its own login page would; returns the refresh token. */
    fun signInControlPlane(userId: String, email: String, name: String? = null, role: String = "member", tenantId: String = "personal", orgName: String = ""): String =
        runBlocking { mutex.withLock { newToken("rt").also { refreshTokens[it] = ControlUser(userId, email, name, role, tenantId, orgName) } } }

    /** Records a purchase as Google Play would report it; the control plane's verify binds it to an account. */
    fun recordPlayPurchase(purchaseToken: String, productId: String) {
        runBlocking { mutex.withLock { purchases[purchaseToken] = Purchase(productId) } }
    }

    fun stop() = engine.stop(100, 1000)

    private fun listen(): LocalBackendServer {
        engine = embeddedServer(CIO, host = "127.0.0.1", port = 0) { install(WebSockets); routing { routes(this) } }.start(wait = false)
        val port = runBlocking { engine.engine.resolvedConnectors().first().port }
        // The setting `voxa.backend.url` names the server's own address.
        System.setProperty(LocalBackend.PROPERTY, "http://127.0.0.1:$port")
        return this
    }

    private fun routes(r: io.ktor.server.routing.Routing) = with(r) {
        // Control plane (api.example)
        post("/v1/auth/token") { call.handle { tokenGrant(call.receiveText()) } }
        get("/v1/auth/userinfo") {
            call.handle {
                val user = controlUser(call) ?: fail(401, "Ogiltig åtkomsttoken.")
                obj("sub" to user.id, "email" to user.email, "name" to user.name, "role" to user.role, "tenant_id" to user.tenantId, "org_name" to user.orgName)
            }
        }
        post("/v1/auth/revoke") {
            call.handle {
                val token = body(call.receiveText())["refresh_token"].str() ?: fail(400, "refresh_token saknas.")
                refreshTokens.remove(token)?.let { user -> accessTokens.entries.removeIf { it.value.first === user } }
                obj()
            }
        }
        get("/v1/billing/account") { call.handle { billingAccount(account(call)) } }
        get("/v1/billing/entitlements") { call.handle { obj("entitlements" to JsonArray(entitlements(account(call).uid))) } }
        post("/v1/billing/purchases/verify") { call.handle { verifyPurchase(account(call), body(call.receiveText())) } }
        get("/v1/billing/subscriptions") { call.handle { JsonArray(subscriptions(account(call).uid)) } }
        get("/v1/usage") { call.handle { usage(account(call)) } }
        get("/v1/voices") { call.handle { obj("profiles" to JsonArray(account(call).voices.values.toList())) } }
        post("/v1/voices") {
            call.handle {
                val acc = account(call)
                val name = body(call.receiveText())["name"].str()?.trim().orEmpty()
                if (name.isEmpty() || name.length > 80) fail(422, "Ange ett namn på högst 80 tecken.")
                val now = Instant.now().toString()
                obj("id" to UUID.randomUUID().toString(), "name" to name, "status" to "pending", "created_at" to now, "updated_at" to now)
                    .also { acc.voices[it["id"].str()!!] = it }
            }
        }
        // Account backend (backend.example/v1); voice4 reads usage here too.
        post("/v1/auth/firebase/session") { call.handle { session(account(call)) } }
        put("/v1/auth/firebase/profile") {
            call.handle {
                val acc = account(call)
                val b = body(call.receiveText())
                val mode = b["presentation_mode"].str()
                if (mode != null && mode !in setOf("personal", "business")) fail(422, "Okänt presentationsläge.")
                acc.presentationName = b["presentation_name"].str()?.trim()
                acc.businessName = b["business_name"].str()?.trim()
                acc.presentationMode = mode
                session(acc)
            }
        }
        post("/v1/auth/firebase/privacy/exports") {
            call.handle {
                val acc = account(call)
                val id = UUID.randomUUID().toString()
                // The export is built at once from what is held for the account.
                acc.exports[id] = obj("profile" to session(acc), "cases" to JsonArray(acc.cases.values.map(::caseJson)), "voices" to JsonArray(acc.voices.values.toList())).toString()
                obj("id" to id, "status" to "completed")
            }
        }
        post("/v1/auth/firebase/privacy/erasure-requests") {
            call.handle {
                val acc = account(call)
                if (body(call.receiveText())["confirm"].bool() != true) fail(422, "Raderingen måste bekräftas.")
                accounts.remove(acc.uid)
                purchases.values.filter { it.owner == acc.uid }.forEach { it.owner = null; it.validUntil = null }
                refreshTokens.entries.removeIf { it.value.id == acc.uid }
                accessTokens.entries.removeIf { it.value.first.id == acc.uid }
                obj("id" to UUID.randomUUID().toString(), "status" to "completed")
            }
        }
        get("/v1/auth/firebase/usage") { call.handle { usage(account(call)) } }
        // Support cases (service.example/v1) and the voice backend's health
        get("/v1/telephony/bridge/health") {
            call.handle { obj("support_case_linking_version" to 1, "route_configured" to true, "route_kind" to "local", "safe_message" to "Lokal server.") }
        }
        post("/v1/telephony/bridge/calls") { call.handle { bridgeCall(account(call), body(call.receiveText())) } }
        post("/v1/telephony/bridge/conference-calls") { call.handle { conferenceCall(account(call), body(call.receiveText())) } }
        // Voice clones (backend.example/v1) and the TTS voices the voice backend speaks with
        post("/v1/tts/clone") { call.handle { cloneVoice(call, account(call)) } }
        get("/v1/tts/voices") { call.handle { obj("voices" to JsonArray(account(call).ttsVoices.values.toList())) } }
        // The live voice conversation: opened over HTTP, carried over a WebSocket
        post("/v1/conversation/start") { call.handle { startConversation(call, account(call), body(call.receiveText())) } }
        delete("/v1/conversation/{id}") { call.handle { obj("ended" to (account(call).conversations.remove(call.parameters["id"]!!) != null)) } }
        webSocket("/v1/conversation/live") { liveConversation(this) }
        for (kind in listOf("calls", "conference-calls")) {
            get("/v1/telephony/bridge/$kind/{id}") { call.handle { callState(placed(call).also { if (it.state == "ringing") it.state = "in_progress" }) } }
            delete("/v1/telephony/bridge/$kind/{id}") { call.handle { placed(call).let { it.state = if (it.conference) "ended" else "completed"; callState(it) } } }
            post("/v1/telephony/bridge/$kind/{id}/control") { call.handle { control(placed(call), body(call.receiveText())) } }
            post("/v1/telephony/bridge/$kind/{id}/instruction") { call.handle { instruct(placed(call), body(call.receiveText())) } }
        }
        get("/v1/support/cases") { call.handle { JsonArray(account(call).cases.values.sortedByDescending { it.updatedAt }.map(::caseJson)) } }
        post("/v1/support/cases") { call.handle { createCase(account(call), body(call.receiveText())) } }
        post("/v1/support/cases/analyze") { call.handle { analyze(call, account(call)) } }
        put("/v1/support/cases/{case}") { call.handle { updateCase(case(call), body(call.receiveText())) } }
        get("/v1/support/cases/{case}/calls") { call.handle { JsonArray(case(call).calls.values.map(::callJson)) } }
        post("/v1/support/cases/{case}/calls/{call}/review") { call.handle { reviewCall(case(call), call.parameters["call"]!!, body(call.receiveText())) } }
        // Documents (documents.example/v1)
        get("/v1/cases/{case}/documents") {
            call.handle { case(call).let { obj("case_version" to it.version, "documents" to JsonArray(it.documents.values.map(::docJson))) } }
        }
        post("/v1/cases/{case}/documents") { call.handle { upload(call, account(call), case(call)) } }
        get("/v1/cases/{case}/documents/{doc}/original") {
            val doc = runCatching { mutex.withLock { document(case(call), call.parameters["doc"]!!) } }
            doc.onSuccess { call.respondBytes(it.bytes, ContentType.parse(it.mime)) }
                .onFailure { e -> (e as? Failure ?: Failure(500, e.toString())).let { call.respondText(error(it.message), ContentType.Application.Json, HttpStatusCode.fromValue(it.status)) } }
        }
        post("/v1/cases/{case}/documents/{doc}/review") { call.handle { reviewDocument(call, account(call), case(call)) } }
        voiceProfileRoutes(this)
        outboundCallRoutes(this)
        // Intent analysis (backend.example/v1): a letter photo or a spoken request becomes a suggested call
        post("/v1/documents/intents/analyze") { call.handle { analyzeIntent(call, account(call), spoken = false) } }
        post("/v1/voice/intents/analyze") { call.handle { analyzeIntent(call, account(call), spoken = true) } }
    }

    private class Failure(val status: Int, override val message: String) : RuntimeException(message)

    private fun fail(status: Int, message: String): Nothing = throw Failure(status, message)

    private fun error(message: String) = obj("error" to obj("message" to message)).toString()

    /** Runs a handler under the lock; a [Failure] becomes its status with `{"error":{"message"}}`. */
    private suspend fun ApplicationCall.handle(block: suspend () -> JsonElement) {
        val result = runCatching { mutex.withLock { block() } }
        result.onSuccess { respondText(it.toString(), ContentType.Application.Json) }
        result.onFailure { e ->
            val failure = e as? Failure ?: Failure(if (e is IllegalArgumentException) 400 else 500, e.message ?: e.toString())
            respondText(error(failure.message), ContentType.Application.Json, HttpStatusCode.fromValue(failure.status))
        }
    }

    // One request at a time touches the state.
    private val mutex = Mutex()

    // Identity -----------------------------------------------------------------------------------

    private fun bearer(call: ApplicationCall) = call.request.headers["Authorization"]?.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")?.trim()?.takeIf(String::isNotEmpty)

    private fun controlUser(call: ApplicationCall, token: String? = bearer(call)): ControlUser? = run {
        val (user, expiresAt) = accessTokens[token ?: return null] ?: return null
        user.takeIf { System.currentTimeMillis() < expiresAt }
    }

    /** The account a request is made for: a control-plane access token, else a Firebase ID token. */
    private fun account(call: ApplicationCall): Account {
        val token = bearer(call) ?: fail(401, "Inloggning krävs.")
        controlUser(call, token)?.let { user -> return accounts.getOrPut(user.id) { Account(user.id) }.also { it.email = it.email ?: user.email } }
        val claims = runCatching {
            val parts = token.split('.')
            require(parts.size == 3)
            Json.parseToJsonElement(String(Base64.getUrlDecoder().decode(parts[1]))).jsonObject
        }.getOrNull() ?: fail(401, "Ogiltig ID-token.")
        val uid = claims["sub"].str()?.takeIf(String::isNotBlank) ?: fail(401, "ID-token saknar användare.")
        claims["exp"]?.jsonPrimitive?.contentOrNull?.toLongOrNull()?.let { if (it * 1000 < System.currentTimeMillis()) fail(401, "ID-token har gått ut.") }
        return accounts.getOrPut(uid) { Account(uid) }.also { acc ->
            claims["email"].str()?.let { acc.email = it }
            claims["name"].str()?.let { acc.displayName = it }
        }
    }

    // Control plane ------------------------------------------------------------------------------

    private fun tokenGrant(raw: String): JsonElement {
        val b = body(raw)
        if (b["grant_type"].str() != "refresh_token") fail(400, "Endast refresh_token stöds.")
        if (b["client_id"].str().isNullOrBlank()) fail(400, "client_id saknas.")
        // Refresh tokens rotate: the one used is spent and a new one is issued with the access token.
        val user = refreshTokens.remove(b["refresh_token"].str() ?: "") ?: fail(401, "Ogiltig eller återkallad refresh-token.")
        val refresh = newToken("rt").also { refreshTokens[it] = user }
        val access = newToken("at").also { accessTokens[it] = user to System.currentTimeMillis() + 3_600_000 }
        return obj("access_token" to access, "token_type" to "Bearer", "expires_in" to 3600, "refresh_token" to refresh, "scope" to "account billing voices")
    }

    private val products = mapOf("voxa_premium_monthly" to "VOXA Premium")

    private fun billingAccount(acc: Account) = obj(
        "obfuscated_account_id" to sha256Hex(acc.uid.toByteArray()),
        "package_name" to "com.nortador.premium",
        "purchases_enabled" to true,
        "products" to JsonObject(products.mapValues { JsonPrimitive(it.value) }),
    )

    private fun entitlementJson(p: Purchase): JsonObject {
        val until = p.validUntil!!
        return obj(
            "product_id" to p.productId, "plan" to products[p.productId], "status" to if (until.isAfter(Instant.now())) "active" else "expired",
            "valid_from" to until.minus(30, ChronoUnit.DAYS).toString(), "valid_until" to until.toString(), "source" to "google_play",
        )
    }

    private fun entitlements(uid: String) = purchases.values.filter { it.owner == uid && it.validUntil != null }.map(::entitlementJson)

    private fun entitled(uid: String) = entitlements(uid).any { it["status"].str() == "active" }

    private fun verifyPurchase(acc: Account, b: JsonObject): JsonElement {
        val token = b["purchase_token"].str() ?: fail(422, "purchase_token saknas.")
        val purchase = purchases[token] ?: fail(422, "Köpet finns inte hos Google Play.")
        if (purchase.productId != b["product_id"].str()) fail(422, "Köpet gäller en annan produkt.")
        if (purchase.owner != null && purchase.owner != acc.uid) fail(409, "Köpet hör till ett annat konto.")
        if (purchase.owner == null) {
            purchase.owner = acc.uid
            purchase.validUntil = Instant.now().plus(30, ChronoUnit.DAYS)
        }
        return entitlementJson(purchase)
    }

    private fun subscriptions(uid: String) = purchases.entries.filter { it.value.owner == uid }.map { (token, p) ->
        val e = entitlementJson(p)
        obj("id" to sha256Hex(token.toByteArray()).take(16), "product_id" to p.productId, "plan" to e["plan"], "status" to e["status"], "auto_renewing" to true, "valid_until" to e["valid_until"], "latest_notification" to "SUBSCRIPTION_PURCHASED")
    }

    /** This month's allowance: an active membership gives 300 call minutes and 20 document scans. */
    private fun usage(acc: Account): JsonObject {
        val period = YearMonth.now(ZoneOffset.UTC)
        val allowedMinutes = if (entitled(acc.uid)) 300 else 0
        val allowedScans = if (entitled(acc.uid)) 20 else 0
        val usedScans = acc.scans.count { YearMonth.from(it.atZone(ZoneOffset.UTC)) == period }
        return obj(
            "allowed_minutes" to allowedMinutes, "used_minutes" to 0, "reserved_minutes" to 0, "remaining_minutes" to allowedMinutes,
            "allowed_scans" to allowedScans, "used_scans" to usedScans, "remaining_scans" to maxOf(0, allowedScans - usedScans), "period_key" to period.toString(),
        )
    }

    private fun session(acc: Account) = obj(
        "entitlement_active" to entitled(acc.uid), "display_name" to acc.displayName, "email" to acc.email,
        "presentation_name" to acc.presentationName, "business_name" to acc.businessName, "presentation_mode" to acc.presentationMode,
    )

    // Support cases ------------------------------------------------------------------------------

    private fun case(call: ApplicationCall): Case {
        val id = call.parameters["case"]!!
        return account(call).cases[id] ?: fail(404, "Ärendet finns inte.")
    }

    private fun touch(case: Case, event: String) {
        case.version++
        case.updatedAt = Instant.now()
        case.events += event to case.updatedAt
    }

    private fun createCase(acc: Account, b: JsonObject): JsonElement {
        val requestId = b["request_id"].str() ?: fail(422, "request_id saknas.")
        acc.replies[requestId]?.let { return caseJson(acc.cases[it] ?: fail(409, "Ärendet har tagits bort.")) }
        val title = b["title"].str()?.trim().orEmpty()
        if (title.isEmpty() || title.length > 120) fail(422, "Ange en rubrik på högst 120 tecken.")
        val case = Case(UUID.randomUUID().toString(), title, b["summary"].str()?.trim().orEmpty(), "manual")
        case.events += "created" to case.updatedAt
        acc.cases[case.id] = case
        acc.replies[requestId] = case.id
        return caseJson(case)
    }

    private fun updateCase(case: Case, b: JsonObject): JsonElement {
        if (b["version"].int() != case.version) fail(409, "Ärendet har ändrats.")
        val status = b["status"].str() ?: fail(422, "status saknas.")
        if (status !in setOf("needs_review", "action_required", "waiting", "done")) fail(422, "Okänd status.")
        val due = b["due_date"].str()
        if (due != null && runCatching { LocalDate.parse(due) }.isFailure) fail(422, "Ogiltigt datum.")
        case.status = status
        case.dueDate = due
        case.deadlineConfirmed = b["deadline_confirmed"].bool() == true && due != null
        case.notes = b["notes"].str().orEmpty()
        case.goal = b["goal"].str().orEmpty()
        case.plannedAction = b["planned_action"].str().orEmpty()
        case.analysisReviewed = b["analysis_reviewed"].bool() == true
        touch(case, "updated")
        return caseJson(case)
    }

    private fun bridgeCall(acc: Account, b: JsonObject): JsonElement {
        val destination = b["destination_e164"].str() ?: fail(422, "destination_e164 saknas.")
        if (!Regex("^\\+[1-9]\\d{7,14}$").matches(destination)) fail(422, "Ogiltigt telefonnummer.")
        callAllowed(acc, b)
        val case = b["support_case_id"].str()?.let { acc.cases[it] ?: fail(404, "Ärendet finns inte.") }
        if (case != null && b["support_case_version"].int()?.let { it != case.version } == true) fail(409, "Ärendet har ändrats.")
        val goal = b["goal"].str().orEmpty()
        val call = Call(UUID.randomUUID().toString(), case?.id ?: "", destination, listOf("assistant" to goal))
        if (case != null) {
            case.calls[call.id] = call
            touch(case, "call_linked")
        }
        val placed = BridgeCall(call.id, destination, false, null).also { acc.bridgeCalls[it.id] = it }
        placed.turns += obj("role" to "assistant", "text" to goal, "id" to "t1", "delivery_status" to "spoken")
        return callState(placed)
    }

    /** The gates every placed call passes: consents (absent ones default to given), membership, minutes. */
    private fun callAllowed(acc: Account, b: JsonObject) {
        if ((b["ai_consent"] ?: b["aiConsent"]).bool() == false) fail(403, "AI-samtycke krävs för samtal.")
        if ((b["transparency_acknowledged"] ?: b["transparencyAcknowledged"]).bool() == false) fail(403, "Samtalet måste presenteras som AI-assisterat.")
        if (!entitled(acc.uid)) fail(402, "Aktivt medlemskap krävs för samtal.")
        if (usage(acc)["remaining_minutes"].int()!! <= 0) fail(429, "LIMIT_EXCEEDED: inga samtalsminuter kvar.")
    }

    /** A conference: the target, optionally the user's own phone, and the AI leg; keys in snake_case or camelCase. */
    private fun conferenceCall(acc: Account, b: JsonObject): JsonElement {
        fun field(snake: String, camel: String) = (b[snake] ?: b[camel]).str()
        val target = field("target_phone_number", "targetPhoneNumber") ?: fail(422, "target_phone_number saknas.")
        val phone = Regex("^(\\+[1-9]\\d{7,14}|0\\d{6,12})$")
        if (!phone.matches(target)) fail(422, "Ogiltigt telefonnummer.")
        val user = field("user_phone_number", "userPhoneNumber")?.also { if (!phone.matches(it)) fail(422, "Ogiltigt eget nummer.") }
        if ((field("mode", "mode") ?: "confbridge_gateway") != "confbridge_gateway") fail(422, "Okänt konferensläge.")
        callAllowed(acc, b)
        val placed = BridgeCall(UUID.randomUUID().toString(), target, true, user).also { acc.bridgeCalls[it.id] = it }
        placed.turns += obj("role" to "assistant", "text" to field("goal", "goal").orEmpty(), "id" to "t1", "delivery_status" to "spoken")
        return callState(placed)
    }

    private fun startConversation(call: ApplicationCall, acc: Account, b: JsonObject): JsonElement {
        call.request.headers["X-Parla-Request-ID"] ?: fail(400, "X-Parla-Request-ID saknas.")
        val mode = b["conversation_mode"].str() ?: fail(422, "conversation_mode saknas.")
        if (b["ai_consent"].bool() == false || b["transparency_acknowledged"].bool() == false) fail(403, "Samtycke saknas.")
        if (!entitled(acc.uid)) fail(402, "no active Parla entitlement")
        val conversation = Conversation(UUID.randomUUID().toString()).also { acc.conversations[it.id] = it }
        return obj("conversation_mode" to mode, "session_id" to conversation.id, "state" to "ready", "ai_route" to "local", "voice_route" to "local", "safe_message" to "Parla lyssnar.")
    }

    /**
     * The socket of the account's latest conversation (the path carries its token). Half a second
     * of speech makes a turn, whose reply says how much was heard and plays it back; silence makes
     * none. Pause and resume are acknowledged with the state they asked for.
     */
    private suspend fun liveConversation(ws: DefaultWebSocketServerSession) = with(ws) {
        suspend fun send(vararg pairs: Pair<String, Any?>) = outgoing.send(Frame.Text(obj(*pairs).toString()))
        val conversation = mutex.withLock { runCatching { account(call).conversations.values.lastOrNull() }.getOrNull() }
        if (conversation == null) {
            send("type" to "error", "message" to "Ingen öppen konversation.")
            return@with
        }
        send("type" to "connected", "pause_protocol" to "1")
        send("type" to "state", "state" to "listening")
        val heard = java.io.ByteArrayOutputStream()
        for (frame in incoming) {
            val m = (frame as? Frame.Text)?.let { runCatching { Json.parseToJsonElement(it.readText()).jsonObject }.getOrNull() } ?: continue
            when (val type = m["type"].str()) {
                "audio_chunk" -> if (!conversation.paused) {
                    heard.write(Base64.getDecoder().decode(m["data"].str().orEmpty()))
                    if (heard.size() < 16000) continue
                    val pcm = heard.toByteArray().also { heard.reset() }
                    val samples = java.nio.ByteBuffer.wrap(pcm).order(java.nio.ByteOrder.LITTLE_ENDIAN).asShortBuffer()
                    if ((0 until samples.limit()).none { Math.abs(samples.get(it).toInt()) > 500 }) continue
                    val turn = "turn-" + ++conversation.turns
                    send("type" to "state", "state" to "thinking", "turn_id" to turn)
                    send("type" to "assistant_text", "text" to "Jag hörde %.1f sekunder tal.".format(java.util.Locale.ROOT, pcm.size / 32000.0), "provider" to "local", "turn_id" to turn)
                    send("type" to "state", "state" to "speaking", "turn_id" to turn)
                    send("type" to "audio_chunk", "encoding" to "pcm_s16le", "data" to Base64.getEncoder().encodeToString(pcm), "sample_rate_hz" to 16000, "turn_id" to turn)
                    send("type" to "state", "state" to "listening", "turn_id" to turn)
                }
                "pause", "resume" -> {
                    conversation.paused = type == "pause"
                    heard.reset()
                    send("type" to "control_ack", "control_id" to m["control_id"].str(), "state" to if (conversation.paused) "paused" else "listening")
                }
                "interrupt" -> {
                    send("type" to "state", "state" to "interrupted")
                    send("type" to "state", "state" to "listening")
                }
            }
        }
    }

    private fun placed(call: ApplicationCall): BridgeCall =
        account(call).bridgeCalls[call.parameters["id"]!!] ?: fail(404, "Samtalet finns inte.")

    private fun control(c: BridgeCall, b: JsonObject): JsonElement {
        if (c.ended) fail(409, "Samtalet är avslutat.")
        when (b["action"].str()) {
            "pause" -> c.paused = true
            "resume" -> c.paused = false
            "hangup" -> c.state = if (c.conference) "ended" else "completed"
            else -> fail(422, "Okänd åtgärd.")
        }
        return callState(c)
    }

    /** The instruction is queued as the user's turn; the AI says it next. */
    private fun instruct(c: BridgeCall, b: JsonObject): JsonElement {
        if (c.ended) fail(409, "Samtalet är avslutat.")
        val text = b["text"].str()?.takeIf(String::isNotBlank) ?: fail(422, "text saknas.")
        if (text.length > 2000) fail(422, "Instruktionen är för lång.")
        c.turns += obj("role" to "user", "text" to text, "id" to "t${c.turns.size + 1}", "delivery_status" to "queued")
        return callState(c)
    }

    private fun callState(c: BridgeCall): JsonObject {
        val ended = c.ended
        val common = arrayOf(
            "call_id" to c.id, "paused" to c.paused, "media_connected" to (!ended && c.state != "ringing"), "voice_mode" to "no_voice",
            "turns" to JsonArray(c.turns), "safe_message" to when {
                ended -> "Samtalet till ${c.destination} är avslutat."
                c.state == "ringing" -> "Ringer upp ${c.destination}."
                else -> "Samtalet till ${c.destination} pågår."
            },
        )
        if (!c.conference) return obj(*common, "provider" to "local", "state" to c.state, "transcript_turns" to c.turns.size)
        val leg = if (ended) "left" else "joined"
        return obj(
            *common, "conference_id" to "conf-" + c.id, "status" to c.state, "ai_mode" to if (c.paused) "paused" else "active",
            "target_leg_status" to leg, "user_leg_status" to if (c.userNumber == null) "none" else leg, "ai_leg_status" to leg,
            "gateway_route" to "local", "is_simulated" to true,
        )
    }

    private fun reviewCall(case: Case, callId: String, b: JsonObject): JsonElement {
        val call = case.calls[callId] ?: fail(404, "Samtalet finns inte.")
        if (b["case_version"].int() != case.version || b["call_version"].int() != call.version) fail(409, "Ärendet eller samtalet har ändrats.")
        call.reviewed = b["reviewed"].bool() ?: true
        call.notes = b["notes"].str().orEmpty()
        call.version++
        b["planned_action"].str()?.takeIf(String::isNotBlank)?.let { case.plannedAction = it }
        touch(case, "call_result_reviewed")
        return caseJson(case)
    }

    private val analyzable = setOf("application/pdf", "image/jpeg", "image/png", "image/webp")

    /** Reads the document's text runs for a date and the sentence around it; that becomes the analysis. */
    private suspend fun analyze(call: ApplicationCall, acc: Account): JsonElement {
        val key = call.request.headers["Idempotency-Key"]?.let { runCatching { UUID.fromString(it).toString() }.getOrNull() } ?: fail(422, "Idempotency-Key saknas.")
        acc.replies[key]?.let { return caseJson(acc.cases[it] ?: fail(409, "Ärendet har tagits bort.")) }
        if (call.request.headers["X-Voxa-Ai-Consent"] != "document-analysis-v1") fail(403, "AI-samtycke saknas.")
        val mime = call.request.contentType().withoutParameters().toString()
        if (mime !in analyzable) fail(422, "Filtypen stöds inte.")
        val bytes = call.receive<ByteArray>()
        if (bytes.isEmpty()) fail(422, "Filen är tom.")
        if (bytes.size > 4_194_304) fail(413, "Dokumentet får vara högst 4 MB.")
        if (!entitled(acc.uid)) fail(402, "Aktivt AI-medlemskap krävs för dokumentanalys.")
        if (usage(acc)["remaining_scans"].int()!! <= 0) fail(429, "Inga dokumentanalyser kvar denna period.")
        acc.scans += Instant.now()
        val text = Regex("[\\p{L}\\p{N} .,:;()/-]{4,}").findAll(String(bytes, Charsets.ISO_8859_1)).joinToString(" ") { it.value.trim() }.replace(Regex("\\s+"), " ").trim()
        val date = Regex("\\d{4}-\\d{2}-\\d{2}").find(text)?.value
        val quote = date?.let { d -> text.split(Regex("(?<=[.!?])\\s+")).firstOrNull { d in it } }
        val title = text.take(60).ifBlank { "Dokument ($mime)" }
        val case = Case(UUID.randomUUID().toString(), title, text.take(200).ifBlank { "${bytes.size} byte, $mime" }, "document")
        case.dueDate = date
        case.analysis = obj(
            "requested_action" to quote, "action_required" to if (date != null) "yes" else "unclear", "deadline_text" to date, "deadline_quote" to quote,
            "questions" to JsonArray(if (date == null) listOf(JsonPrimitive("Finns det en tidsfrist?")) else emptyList()),
        )
        case.events += "interpreted" to case.updatedAt
        acc.cases[case.id] = case
        acc.replies[key] = case.id
        return caseJson(case)
    }

    private fun nextStep(case: Case): JsonObject {
        val pending = case.calls.values.count { !it.reviewed }
        val daysLeft = case.dueDate?.let { ChronoUnit.DAYS.between(LocalDate.now(ZoneOffset.UTC), LocalDate.parse(it)) }
        val (level, title, why) = when {
            case.status == "done" -> Triple("done", "Ärendet är avslutat", "Inget mer behöver göras.")
            pending > 0 -> Triple("review", "Granska samtalet", "$pending samtal väntar på granskning.")
            case.dueDate == null -> Triple("deadline", "Ta reda på tidsfristen", "Ärendet saknar datum.")
            case.plannedAction.isBlank() -> Triple("plan", "Planera nästa åtgärd", "Tidsfristen är ${case.dueDate}.")
            else -> Triple("follow_up", "Följ upp: ${case.plannedAction}", "Tidsfristen är ${case.dueDate}.")
        }
        val risk = when { daysLeft == null -> "unknown"; daysLeft < 0 -> "high"; daysLeft <= 7 -> "medium"; else -> "low" }
        return obj(
            "level" to level, "title" to title, "recommendation" to title, "why" to why, "risk" to risk, "source_label" to "Ärendet",
            "simple_explanation" to why, "notice" to if (risk == "high") "Tidsfristen har passerat." else "",
        )
    }

    private fun caseJson(case: Case) = obj(
        "id" to case.id, "version" to case.version, "title" to case.title, "summary" to case.summary, "status" to case.status,
        "due_date" to case.dueDate, "updated_at" to case.updatedAt.toString(), "source_kind" to case.sourceKind,
        "notes" to case.notes, "goal" to case.goal, "planned_action" to case.plannedAction, "analysis_reviewed" to case.analysisReviewed,
        "pending_call_reviews" to case.calls.values.count { !it.reviewed }, "content_available" to true, "analysis" to case.analysis,
        "events" to JsonArray(case.events.map { obj("kind" to it.first, "at" to it.second.toString()) }), "next_step" to nextStep(case),
    )

    private fun callJson(c: Call) = obj(
        "call_id" to c.id, "case_id" to c.caseId, "version" to c.version, "state" to "completed", "destination" to c.destination,
        "transcript" to JsonArray(c.turns.map { obj("role" to it.first, "text" to it.second) }), "reviewed" to c.reviewed, "review_notes" to c.notes,
    )

    // Documents ----------------------------------------------------------------------------------

    private fun document(case: Case, id: String) = case.documents[id] ?: fail(404, "Dokumentet finns inte.")

    private fun docJson(d: Doc) = obj(
        "id" to d.id, "case_id" to d.caseId, "series_id" to d.seriesId, "revision" to d.revision, "sha256" to d.sha256,
        "size_bytes" to d.bytes.size, "mime" to d.mime, "label" to d.label, "created_at" to d.createdAt.toString(),
        "reviewed_at" to d.reviewedAt?.toString(), "review_note" to d.reviewNote,
    )

    /** A multipart form as sent: its fields, and each file's bytes with its type. */
    private class Form(val fields: Map<String, String>, val files: List<Pair<ByteArray, String?>>)

    private suspend fun form(call: ApplicationCall): Form {
        val fields = HashMap<String, String>()
        val files = mutableListOf<Pair<ByteArray, String?>>()
        call.receiveMultipart().forEachPart { part ->
            when (part) {
                is PartData.FormItem -> fields[part.name!!] = part.value
                is PartData.FileItem -> files += part.provider().readRemaining().readByteArray() to part.contentType?.withoutParameters()?.toString()
                else -> {}
            }
            part.dispose()
        }
        return Form(fields, files)
    }

    /** Takes the multipart form or the raw body with query parameters; both carry the same fields. */
    private suspend fun upload(call: ApplicationCall, acc: Account, case: Case): JsonElement {
        val key = call.request.headers["Idempotency-Key"] ?: fail(422, "Idempotency-Key saknas.")
        acc.replies[key]?.let { return Json.parseToJsonElement(it) }
        val fields = HashMap<String, String>()
        var bytes: ByteArray? = null
        var mime: String? = null
        if (call.request.contentType().match(ContentType.MultiPart.FormData)) {
            val form = form(call)
            fields.putAll(form.fields)
            form.files.lastOrNull()?.let { (data, type) -> bytes = data; mime = type }
        } else {
            if (call.request.headers["X-Voxa-Storage-Consent"] != "document-storage-v1") fail(403, "Samtycke till lagring saknas.")
            call.request.queryParameters.let { q ->
                q["case_version"]?.let { fields["expected_case_version"] = it }
                q["label"]?.let { fields["display_name"] = it }
                q["replaces"]?.let { fields["replace_document_id"] = it }
            }
            mime = call.request.contentType().withoutParameters().toString()
            bytes = call.receive<ByteArray>()
        }
        val data = bytes ?: fail(422, "Filen saknas.")
        if (data.size > 4_194_304) fail(413, "Filen får vara högst 4 MB.")
        val label = fields["display_name"]?.trim().orEmpty()
        if (data.isEmpty() || mime !in analyzable || label.length !in 1..100) fail(422, "Välj en läsbar fil och ange ett namn.")
        if (fields["expected_case_version"]?.toIntOrNull() != case.version) fail(409, "Ärendet har ändrats.")
        val replaced = fields["replace_document_id"]?.let { document(case, it) }
        // Earlier versions are kept until the case is deleted ("Äldre versioner behålls"), and count toward the 20.
        if (case.documents.size >= 20) fail(409, "Arkivet har redan 20 dokument.")
        val doc = Doc(UUID.randomUUID().toString(), case.id, replaced?.seriesId ?: UUID.randomUUID().toString(), (replaced?.revision ?: 0) + 1, data, mime!!, label)
        // The archive reads the case's version but doesn't change it (the case page saves against it).
        case.documents[doc.id] = doc
        return obj("case" to caseJson(case), "document" to docJson(doc)).also { acc.replies[key] = it.toString() }
    }

    // Voice profiles: the voice backend's (voice-backend.example/v1) cloud enrollment of
    // an on-device voice profile, its list of enrolled profiles and the voice test. Kept apart so
    // the bridge-call work may add to the same paths. ----------------------------------------------

    // Each account's enrolled profiles, by the app's local profile id (client_profile_id).
    private val enrolledVoices = HashMap<String, LinkedHashMap<String, JsonObject>>()

    private val builtInVoice = obj(
        "voice_profile_id" to "vp-elevenlabs-river-live", "provider_name" to "ElevenLabs", "display_name" to "River (VOXA)",
        "language" to "sv-SE", "created_at" to 0.0, "is_default" to false,
    )

    private fun voiceProfileRoutes(r: io.ktor.server.routing.Routing) = with(r) {
        post("/v1/voice/clone") { call.handle { enrollVoice(call, account(call)) } }
        // The backend's own live voice (the bridge call's default) is listed after the account's enrolled profiles.
        get("/v1/voice/profiles") { call.handle { obj("profiles" to JsonArray(enrolledVoices[account(call).uid]?.values?.toList().orEmpty() + builtInVoice)) } }
        post("/v1/voice/test") { call.handle { testVoice(account(call), body(call.receiveText())) } }
    }

    /** Enrolls 3-5 owned WAV samples under the app's profile id; the profile becomes a cloud voice. */
    private suspend fun enrollVoice(call: ApplicationCall, acc: Account): JsonElement {
        val form = form(call)
        val fields = form.fields
        val files = form.files.map { it.first }
        val consents = listOf("explicit_consent", "voice_profile_consent", "ownership_attestation", "transparency_acknowledged")
        if (consents.any { fields[it] != "true" }) fail(403, "Samtycke till röstprofil saknas.")
        val profileId = fields["client_profile_id"]?.takeIf(String::isNotBlank) ?: fail(422, "Röstprofilens id saknas.")
        val name = fields["display_name"]?.trim().orEmpty()
        if (name.length !in 2..80) fail(422, "Röstprofilen behöver ett namn på 2-80 tecken.")
        if (files.size !in 3..5) fail(422, "Röstprofilen behöver 3-5 röstprov.")
        // A WAV of 16 kHz mono PCM16: the RIFF header and at least 9.5 seconds of audio after it.
        if (files.any { it.size < 44 + 304_000 || String(it, 0, 4) != "RIFF" || String(it, 8, 4) != "WAVE" }) fail(422, "Varje röstprov måste vara en WAV-fil på minst 9,5 sekunder.")
        val seconds = files.sumOf { it.size - 44 } / 32_000
        val profiles = enrolledVoices.getOrPut(acc.uid) { LinkedHashMap() }
        profiles[profileId] = obj(
            "voice_profile_id" to profileId, "provider_name" to "ElevenLabs", "display_name" to name,
            "language" to fields["language"], "created_at" to Instant.now().epochSecond.toDouble(), "is_default" to profiles.isEmpty(),
        )
        return obj(
            "success" to true, "voice_profile_id" to profileId, "provider_name" to "ElevenLabs",
            "provider_voice_id" to "el_" + sha256Hex(profileId.toByteArray()).take(20), "audit_id" to newToken("audit"),
            "safe_message" to "Röstprofilen $name registrerades med ${files.size} prov ($seconds s).",
        )
    }

    /** Which voice a test would speak with: the enrolled profile's cloud voice, else the fallback; an absent consent defaults to given. */
    private fun testVoice(acc: Account, b: JsonObject): JsonElement {
        if (b["ai_consent"].bool() == false) fail(403, "Samtycke till AI-behandling saknas.")
        val id = b["voice_profile_id"].str()
        val profile = id?.let { enrolledVoices[acc.uid]?.get(it) }
        return obj(
            "cloud_voice_available" to (profile != null), "voice_profile_id" to id,
            "provider" to profile?.get("provider_name").str(),
            "used_voice" to if (profile != null) "cloned_voice" else "android_tts_fallback",
            "voice_clone_ready" to (profile != null), "fallback_used" to (profile == null), "clone_provider_configured" to true,
            "safe_message" to if (profile != null) "Testet spelas med ${profile["display_name"].str()}." else "Profilen är inte registrerad; testet spelas med Android TTS.",
        )
    }

    // End of voice profiles. --------------------------------------------------------------

    /** A voice cloned from one named recording; it becomes one of the account's TTS voices. */
    private suspend fun cloneVoice(call: ApplicationCall, acc: Account): JsonElement {
        val form = form(call)
        val fields = form.fields
        val bytes = form.files.lastOrNull()?.first
        val name = fields["name"]?.trim().orEmpty()
        if (name.length !in 2..80) fail(422, "Rösten behöver ett namn på 2-80 tecken.")
        val consents = listOf("explicit_consent", "voice_profile_consent", "ownership_attestation", "transparency_acknowledged")
        if (consents.any { fields[it] != "true" }) fail(403, "Samtycke till röstkloning saknas.")
        val audio = bytes ?: fail(422, "Röstinspelningen saknas.")
        if (audio.size < 4_000) fail(422, "Röstinspelningen är för kort.")
        val id = newToken("voice")
        acc.ttsVoices[id] = obj(
            "voice_id" to id, "name" to name, "category" to "cloned", "description" to fields["language"],
            "is_owner" to true, "is_cloned" to true,
        )
        return obj("success" to true, "voice_id" to id, "provider_name" to "ElevenLabs", "audit_id" to newToken("audit"), "safe_message" to "Rösten $name skapades.")
    }

    private suspend fun reviewDocument(call: ApplicationCall, acc: Account, case: Case): JsonElement {
        val key = call.request.headers["Idempotency-Key"] ?: fail(422, "Idempotency-Key saknas.")
        acc.replies[key]?.let { return Json.parseToJsonElement(it) }
        val doc = document(case, call.parameters["doc"]!!)
        val b = body(call.receiveText())
        if (b["case_version"].int() != case.version || b["sha256"].str() != doc.sha256) fail(409, "Dokumentet eller ärendet har ändrats.")
        doc.reviewedAt = Instant.now()
        doc.reviewNote = b["note"].str().orEmpty()
        return obj("case" to caseJson(case), "document" to docJson(doc)).also { acc.replies[key] = it.toString() }
    }

    // Privacy: what the server holds of an account, as its operator would see it.
    /** The ids of the data exports made for the account [uid]; empty once the account is erased. */
    fun dataExports(uid: String): Set<String> = runBlocking { mutex.withLock { accounts[uid]?.exports?.keys?.toSet().orEmpty() } }

    /** Whether the server holds an account for [uid] (an erasure removes it). */
    fun hasAccount(uid: String): Boolean = runBlocking { mutex.withLock { uid in accounts } }
    // Outbound calls: the calls backend (calls.example/v1) places a call through the
    // telephony provider; here nobody is dialled. A dry run only checks the route and ends at once.
    private fun outboundCallRoutes(r: io.ktor.server.routing.Routing) = with(r) {
        post("/v1/telephony/calls/outbound") { call.handle { outboundCall(account(call), body(call.receiveText())) } }
    }

    private fun outboundCall(acc: Account, b: JsonObject): JsonElement {
        val destination = b["destination_e164"].str() ?: fail(422, "destination_e164 saknas.")
        if (!Regex("^\\+[1-9]\\d{7,14}$").matches(destination)) fail(422, "Ogiltigt telefonnummer.")
        if (b["voice_profile_id"].str() != null && b["voice_consent"].bool() != true) fail(403, "Röstsamtycke krävs för din röst.")
        callAllowed(acc, b)
        val dryRun = b["dry_run"].bool() ?: false
        val placed = BridgeCall(UUID.randomUUID().toString(), destination, false, null)
        placed.state = if (dryRun) "completed" else "queued"
        if (!dryRun) acc.bridgeCalls[placed.id] = placed
        return obj(
            "call_id" to placed.id, "provider" to "local", "provider_call_id" to if (dryRun) null else "local-" + placed.id,
            "state" to placed.state, "dry_run" to dryRun,
            "safe_message" to if (dryRun) "Samtalsvägen till $destination är redo. Provsamtalet ringde ingen." else "Samtalet till $destination är lagt i kö.",
        )
    }

    // Intent analysis ----------------------------------------------------------------------------

    /**
     * A letter photo (or a recorded request) as the intent backend reads it: its text is the
     * image's own text (a JPEG comment or PNG text chunk), else the readable runs of its bytes;
     * the first line is the sender, and a Swedish phone number and an ISO date are picked out of
     * the rest. The context's goal stands in for a request with no readable text.
     */
    private suspend fun analyzeIntent(call: ApplicationCall, acc: Account, spoken: Boolean): JsonElement {
        if (!call.request.contentType().match(ContentType.MultiPart.FormData)) fail(415, "Skicka filen som formulär.")
        val form = form(call)
        val fields = form.fields
        val (bytes, mime) = form.files.lastOrNull() ?: (null to null)
        if (fields["ai_consent"] != "true" || fields["transparency_acknowledged"] != "true") fail(403, "AI-samtycke saknas.")
        if (spoken && fields["audio_consent"] != "true") fail(403, "Samtycke till ljudinspelning saknas.")
        val data = bytes?.takeIf { it.isNotEmpty() } ?: fail(422, "Filen saknas.")
        if (data.size > 4_194_304) fail(413, "Filen får vara högst 4 MB.")
        if (!spoken && mime !in setOf("image/jpeg", "image/png", "image/webp")) fail(422, "Skicka en bild av brevet.")
        val context = fields["context_json"]?.let(::body) ?: fail(422, "context_json saknas.")
        val goal = context["current_goal"].str()?.takeIf(String::isNotBlank)
        val text = intentText(data).ifBlank { if (spoken) goal.orEmpty() else "" }
        val lines = text.split(Regex("[\\n.]+")).map { it.trim() }.filter { it.isNotEmpty() }
        val sender = lines.firstOrNull()?.take(80)
        val phoneRaw = Regex("(?<![\\d-])(?:\\+46|0)\\d[\\d -]{5,14}\\d").find(text)?.value?.trim()
        val phone = phoneRaw?.let { raw -> raw.filter(Char::isDigit).let { if (raw.startsWith("+")) "+$it" else "+46" + it.drop(1) } }
        val deadline = Regex("\\d{4}-\\d{2}-\\d{2}").find(text)?.value
        val what = if (spoken) "samtalet" else "brevet"
        val suggestedGoal = when {
            sender == null -> goal ?: "Ta reda på vad $what gäller"
            deadline != null -> "Ring $sender om $what före $deadline"
            else -> "Ring $sender om $what"
        }
        val result = obj(
            (if (spoken) "contact_name" else "sender") to sender,
            "summary_title" to (if (sender == null) "Texten kunde inte läsas" else if (spoken) "Samtal till $sender" else "Brev från $sender"),
            "matter_points" to JsonArray(lines.drop(1).take(3).map(::JsonPrimitive)),
            "phone_number_e164" to phone, "phone_number_raw" to phoneRaw, "suggested_goal" to suggestedGoal,
            "owl_message" to (phoneRaw?.let { "Jag hittade numret $it." } ?: "Jag hittade inget telefonnummer."),
            "one_click_title" to (if (phone != null && sender != null) "Ring $sender" else "Spara underlag"),
            "one_click_subtitle" to (phone ?: "Inget nummer hittades"),
            "confidence" to listOf(sender, phone, deadline).count { it != null } / 3f,
        )
        return if (spoken) JsonObject(result + ("transcript" to JsonPrimitive(text))) else JsonObject(result + ("deadline" to (deadline?.let(::JsonPrimitive) ?: JsonNull)))
    }

    /** The text a file carries: JPEG comment segments, PNG tEXt chunks, else its readable runs. */
    private fun intentText(bytes: ByteArray): String {
        fun u8(i: Int) = bytes[i].toInt() and 0xFF
        val parts = mutableListOf<String>()
        if (bytes.size > 4 && u8(0) == 0xFF && u8(1) == 0xD8) {
            var i = 2
            while (i + 4 <= bytes.size && u8(i) == 0xFF && u8(i + 1) !in setOf(0xDA, 0xD9)) {
                val length = (u8(i + 2) shl 8) or u8(i + 3)
                if (u8(i + 1) == 0xFE && i + 2 + length <= bytes.size) parts += String(bytes, i + 4, length - 2, Charsets.UTF_8)
                i += 2 + length
            }
        } else if (bytes.size > 8 && u8(0) == 0x89 && String(bytes, 1, 3, Charsets.US_ASCII) == "PNG") {
            var i = 8
            while (i + 8 <= bytes.size) {
                val length = (u8(i) shl 24) or (u8(i + 1) shl 16) or (u8(i + 2) shl 8) or u8(i + 3)
                if (length < 0 || i + 12 + length > bytes.size) break
                if (String(bytes, i + 4, 4, Charsets.US_ASCII) == "tEXt") parts += String(bytes, i + 8, length, Charsets.ISO_8859_1).substringAfter('\u0000')
                i += 12 + length
            }
        }
        if (parts.isNotEmpty()) return parts.joinToString("\n").trim()
        return Regex("[\\p{L}\\p{N} .,:;()/+-]{4,}").findAll(String(bytes, Charsets.UTF_8)).joinToString("\n") { it.value.trim() }.trim()
    }

    companion object {
        /** Starts the server on a free loopback port and sets `voxa.backend.url` to it. */
        @JvmStatic
        fun start(): LocalBackendServer = LocalBackendServer().listen()

        private fun newToken(kind: String) = kind + "_" + UUID.randomUUID().toString().replace("-", "")

        private fun sha256Hex(bytes: ByteArray) = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }

        private fun body(raw: String): JsonObject = runCatching { Json.parseToJsonElement(raw).jsonObject }.getOrNull() ?: throw Failure(400, "Ogiltig JSON.")

        private fun JsonElement?.str() = (this as? JsonPrimitive)?.takeIf { it !is JsonNull }?.contentOrNull
        private fun JsonElement?.int() = (this as? JsonPrimitive)?.intOrNull
        private fun JsonElement?.bool() = (this as? JsonPrimitive)?.booleanOrNull

        private fun obj(vararg pairs: Pair<String, Any?>) = JsonObject(pairs.associate { (k, v) ->
            k to when (v) {
                null -> JsonNull
                is JsonElement -> v
                is String -> JsonPrimitive(v)
                is Number -> JsonPrimitive(v)
                is Boolean -> JsonPrimitive(v)
                else -> error("$k: ${v::class}")
            }
        })
    }
}
