// Stands in for the app's REST backend (api/APIInterface.kt, api/ApiInterface.kt) and FCM's legacy send endpoint,
// on 127.0.0.1 over an in-memory store seeded from stubs/backend/seed.json; also keeps the Firebase Storage stand-in's files.
package com.tortator.essence.backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.Executors

val gson = Gson()

class HttpError(val code: Int, message: String) : Exception(message)

/** A reply with its own status and content type; a handler may return it or any value Gson turns into JSON (status 200). */
class Reply(val code: Int, val body: Any?, val type: String = "application/json")

class Req(val ex: HttpExchange, val g: List<String>, val store: Store, val base: String) {
    val bytes: ByteArray = ex.requestBody.readBytes()
    val body: JsonObject by lazy { runCatching { JsonParser.parseString(String(bytes)).asJsonObject }.getOrElse { JsonObject() } }
    val query = (ex.requestURI.rawQuery ?: "").split("&").filter { "=" in it }
        .associate { dec(it.substringBefore("=")) to dec(it.substringAfter("=")) }
    lateinit var me: JsonObject

    /** Seed and stored URLs may be paths on this server ("files/…"); they go out as full URLs. */
    fun url(s: String) = if (s.isEmpty() || "://" in s) s else base + s
}

class Router {
    class Route(val method: String, val path: Regex, val auth: Boolean, val fn: Req.() -> Any?)

    val routes = ArrayList<Route>()

    /** [path] is a regex over the request path without its leading and trailing "/". */
    fun on(method: String, path: String, auth: Boolean = true, fn: Req.() -> Any?) {
        routes += Route(method, Regex(path), auth, fn)
    }
}

object Backend {
    /** Everything the server knows; requests run locked on it, so a test reads it inside synchronized(Backend.store). */
    @Volatile
    var store = seeded()
        private set

    private fun seeded() = Store(JsonParser.parseString(File(System.getProperty("essence.backend.seed", "stubs/backend/seed.json")).readText()).asJsonObject)

    /** Starts the store again from the seed, so that one test's changes don't reach the next. */
    fun reset() {
        store = seeded()
    }

    /** Billing: invoices stay unpaid ("PENDING") unless test code sets this, after which their status answers "ACCEPTED". */
    @Volatile
    var paid = false

    /** Base URL of the running server, "" before [start]. */
    var url = ""
        private set

    private val router = Router().apply { accounts(); learning(); community(); billing() }

    /** Starts the server once per JVM (port from "essence.backend.port", 0 = any free one) and returns its base URL. */
    @Synchronized
    fun start(): String {
        if (url.isNotEmpty()) return url
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", System.getProperty("essence.backend.port", "0").toInt()), 0)
        server.createContext("/") { handle(it) }
        server.executor = Executors.newCachedThreadPool { r -> Thread(r, "backend").apply { isDaemon = true } }
        // The dispatcher thread takes the daemon flag of the thread that starts it, so the server keeps no JVM alive.
        Thread { server.start() }.apply { isDaemon = true; start(); join() }
        url = "http://127.0.0.1:${server.address.port}/"
        return url
    }

    private fun handle(ex: HttpExchange) {
        val reply = try {
            val path = ex.requestURI.rawPath.trim('/')
            val hits = router.routes.filter { it.path.matches(path) }
            val route = hits.firstOrNull { it.method == ex.requestMethod }
                ?: throw HttpError(if (hits.isEmpty()) 404 else 405, "Not found.")
            val req = Req(ex, route.path.matchEntire(path)!!.groupValues.drop(1).map(::dec), store, url)
            val out = synchronized(store) {
                if (route.auth) req.me = store.byToken(ex.requestHeaders.getFirst("Authorization")) ?: throw HttpError(401, "Invalid token.")
                route.fn(req)
            }
            out as? Reply ?: Reply(200, out)
        } catch (e: HttpError) {
            Reply(e.code, obj("detail" to e.message))
        } catch (e: Exception) {
            Reply(500, obj("detail" to e.toString()))
        }
        val bytes = when (val b = reply.body) {
            null -> ByteArray(0)
            is ByteArray -> b
            is String -> b.toByteArray()
            else -> gson.toJson(b).toByteArray()
        }
        ex.responseHeaders.add("Content-Type", reply.type)
        ex.sendResponseHeaders(reply.code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    @JvmStatic
    fun main(args: Array<String>) {
        println(start())
        Thread.currentThread().join()
    }
}

class Store(seed: JsonObject) {
    /** Rows by table: users, courses, lessons, chapters, quizzes, assessment, banners, posts, comments, replies, notifications,
     *  common_notifications, preferences, plans, vocabulary, enrollments, answers, invoices, pushes (FCM sends).
     *  Likes are "liked_by" lists of user ids in their rows. */
    val tables = HashMap<String, MutableList<JsonObject>>()

    /** Uploaded and generated files by path under files/: content type and bytes. */
    val files = HashMap<String, Pair<String, ByteArray>>()
    var reviewState = seed.get("review_state")?.asBoolean ?: false
    private val seq = HashMap<String, Int>()

    init {
        for ((name, rows) in seed.entrySet()) if (rows.isJsonArray) tables[name] = rows.asJsonArray.map { it.asJsonObject }.toMutableList()
        table("users").forEach(::newUser)
    }

    fun table(name: String) = tables.getOrPut(name) { ArrayList() }
    fun nextId(name: String) = (seq[name] ?: table(name).maxOfOrNull { it.i("id") } ?: 0).plus(1).also { seq[name] = it }
    fun add(name: String, row: JsonObject) = row.also { it.addProperty("id", nextId(name)); table(name) += it }
    fun find(name: String, id: String) = table(name).firstOrNull { it.s("id") == id }
    fun get(name: String, id: String) = find(name, id) ?: throw HttpError(404, "Not found.")
    fun byEmail(email: String) = table("users").firstOrNull { it.s("email").equals(email.trim(), ignoreCase = true) }
    fun byToken(header: String?) = header?.removePrefix("Token ")?.trim()?.takeIf { it.isNotEmpty() }
        ?.let { key -> table("users").firstOrNull { it.s("key") == key } }

    /** Fills a user row's missing fields (seeded or registered) and gives it a token key and a student record. */
    fun newUser(u: JsonObject) = u.apply {
        val defaults = obj("key" to UUID.randomUUID().toString().replace("-", ""), "password" to "", "phone" to "",
            "gender" to "not set", "image" to "", "institution" to "not set", "date_of_birth" to "", "location" to "not set",
            "is_student" to true, "is_teacher" to false, "date_joined" to now(), "last_login" to now(), "device_id" to "",
            "banned" to false, "package_tag" to "Free", "is_subscribed" to false, "package_end" to 0L,
            "preferences" to JsonArray(), "memorized" to JsonArray(), "flash_cursor" to 0)
        for ((k, v) in defaults.entrySet()) if (!has(k) || get(k).isJsonNull) add(k, v)
        val st = obj("student_level" to "not set", "scores" to 0f, "student_location" to "not set", "quiz_completed" to "false")
        getAsJsonObject("student")?.entrySet()?.forEach { (k, v) -> st.add(k, v) }
        st.addProperty("id", nextId("students"))
        add("student", st)
    }
}

fun dec(s: String): String = URLDecoder.decode(s.replace("+", "%2B"), "UTF-8")
fun now(): String = OffsetDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSxxx"))
fun obj(vararg p: Pair<String, Any?>) = JsonObject().apply { for ((k, v) in p) add(k, gson.toJsonTree(v)) }
fun JsonObject.s(k: String): String = get(k)?.takeIf { it.isJsonPrimitive }?.asString ?: ""
fun JsonObject.i(k: String): Int = s(k).toDoubleOrNull()?.toInt() ?: 0
fun JsonObject.f(k: String): Float = s(k).toFloatOrNull() ?: 0f
fun JsonObject.b(k: String): Boolean = s(k).equals("true", ignoreCase = true)
fun JsonObject.o(k: String): JsonObject = getAsJsonObject(k) ?: JsonObject().also { add(k, it) }
fun JsonObject.arr(k: String): JsonArray = get(k)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray().also { add(k, it) }
fun JsonObject.rows(k: String): List<JsonObject> = arr(k).map { it.asJsonObject }
fun JsonObject.strs(k: String): List<String> = arr(k).map { it.asString }

/** Copies the given body fields that are present and non-null onto a row. */
fun JsonObject.update(body: JsonObject, vararg keys: String) {
    for (k in keys) body.get(k)?.takeUnless { it.isJsonNull }?.let { add(k, it) }
}

/** Accounts: sign-up, login, profile, student record, score, package, ban, device, preferences, leaderboard. */
fun Router.accounts() {
    on("GET", "user/get-email/([^/]+)", auth = false) {
        if (store.byEmail(g[0]) == null) Reply(404, obj("message" to "Email Not Found")) else obj("message" to "Email Found")
    }
    on("POST", "accounts/registration", auth = false) {
        val email = body.s("email").trim()
        if (email.isEmpty() || body.s("password1").isEmpty()) throw HttpError(400, "Email and password are required.")
        if (body.s("password1") != body.s("password2")) throw HttpError(400, "The two password fields didn't match.")
        if (store.byEmail(email) != null) throw HttpError(400, "A user is already registered with this e-mail address.")
        val u = store.add("users", obj("email" to email, "password" to body.s("password1")))
        u.update(body, "fullname", "phone", "gender", "image", "institution", "is_student", "is_teacher")
        store.newUser(u)
        Reply(201, obj("key" to u.s("key"), "user" to u.s("id"), "user_info" to userInfo(u)))
    }
    // Google sign-in logs in with a fixed password, so any registered email gets in.
    on("POST", "accounts/login", auth = false) {
        val u = store.byEmail(body.s("email")) ?: throw HttpError(400, "Unable to log in with provided credentials.")
        u.addProperty("last_login", now())
        obj("key" to u.s("key"), "user" to u.s("id"), "user_info" to userInfo(u))
    }
    on("PUT", "student-users/user/([^/]+)") {
        if (g[0] != me.s("id")) throw HttpError(403, "You can only change your own profile.")
        val email = body.s("email")
        if (email.isNotEmpty() && store.byEmail(email).let { it != null && it !== me }) throw HttpError(400, "Email is taken.")
        me.update(body, "email", "fullname", "phone", "gender", "institution", "date_of_birth", "location", "is_student", "is_teacher")
        obj("email" to me.s("email"), "is_student" to me.b("is_student"), "is_teacher" to me.b("is_teacher"), "phone" to me.s("phone"),
            "gender" to me.s("gender"), "fullname" to me.s("fullname"), "institution" to me.s("institution"))
    }
    on("PUT", "student-users/student/([^/]+)") {
        val st = me.o("student")
        if (g[0] != st.s("id")) throw HttpError(403, "You can only change your own student record.")
        st.update(body, "student_level", "scores", "student_location", "quiz_completed")
        student(me)
    }
    on("GET", "user/user-details") {
        val names = me.s("fullname").split(" ", limit = 2)
        obj("date_joined" to me.s("date_joined"), "date_of_birth" to me.s("date_of_birth"), "email" to me.s("email"),
            "first_name" to names[0], "fullname" to me.s("fullname"), "gender" to me.s("gender"), "id" to me.i("id"),
            "image" to url(me.s("image")), "institution" to me.s("institution"), "is_active" to true,
            "is_student" to me.b("is_student"), "is_subscribed" to subscribed(me), "is_teacher" to me.b("is_teacher"),
            "last_login" to me.s("last_login"), "last_name" to names.getOrElse(1) { "" }, "location" to me.s("location"),
            "package_tag" to me.s("package_tag"), "phone" to me.s("phone"), "username" to me.s("email").substringBefore("@"))
    }
    on("GET", "user/student-score") { obj("scores" to me.o("student").f("scores")) }
    on("PUT", "user/student-score") {
        me.o("student").addProperty("scores", body.f("scores"))
        obj("scores" to me.o("student").f("scores"))
    }
    on("GET", "user/user-package") { userPackage(me) }
    on("PUT", "user/user-package") {
        val tag = body.s("package_tag")
        val plan = store.table("plans").firstOrNull { it.o("package").s("title") == tag } ?: throw HttpError(400, "Unknown package.")
        me.addProperty("package_tag", tag)
        me.addProperty("is_subscribed", body.b("is_subscribed"))
        me.addProperty("package_end", System.currentTimeMillis() + plan.o("package").i("duration_day") * 86_400_000L)
        userPackage(me)
    }
    on("GET", "user/is-user-banned") { obj("is_banned" to me.b("banned")) }
    on("PUT", "user/user-device") {
        me.addProperty("device_id", body.s("device_id"))
        obj("device_id" to me.s("device_id"))
    }
    on("GET", "user/preference-list") {
        store.table("preferences").map { obj("id" to it.i("id"), "title" to it.s("title"), "isSelected" to (it.s("title") in me.strs("preferences"))) }
    }
    on("POST", "user/user-preference") {
        val titles = store.table("preferences").map { it.s("title") }
        me.add("preferences", gson.toJsonTree(body.strs("preference").filter { it in titles }))
        obj("preference" to me.arr("preferences"))
    }
    on("GET", "user/position") {
        val ranked = store.table("users").sortedWith(compareBy({ -it.o("student").f("scores") }, { it.i("id") }))
        fun row(u: JsonObject) = obj("fullname" to u.s("fullname"), "image" to url(u.s("image")), "institution" to u.s("institution"),
            "scores" to u.o("student").f("scores").toString(), "position" to ranked.indexOf(u) + 1)
        obj("my_position" to row(me).apply { addProperty("email", me.s("email")) },
            "top_100_positions" to ranked.take(100).map { row(it).apply { addProperty("user", it.s("id")) } })
    }
}

fun Req.userInfo(u: JsonObject) = obj("is_student" to u.b("is_student"), "is_teacher" to u.b("is_teacher"),
    "user_details" to obj("email" to u.s("email"), "phone" to u.s("phone"), "gender" to u.s("gender"),
        "fullname" to u.s("fullname"), "students" to student(u)))

fun Req.student(u: JsonObject): JsonObject {
    val st = u.o("student")
    val courses = store.table("courses").filter { c -> store.lessonsOf(c).any { store.enrollment(u, it) != null } }
    val done = store.table("courses").count { store.tally(u, store.quizzesOfCourse(it)).complete }
    return obj("id" to st.s("id"), "num_of_courses_enrolled" to courses.size.toString(), "num_of_courses_complete" to done.toString(),
        "student_level" to st.s("student_level"), "scores" to st.f("scores"), "student_location" to st.s("student_location"),
        "quiz_completed" to st.s("quiz_completed"))
}

fun remainingDays(u: JsonObject) = maxOf(0L, (u.s("package_end").toLong() - System.currentTimeMillis() + 86_399_999L) / 86_400_000L)
fun subscribed(u: JsonObject) = u.b("is_subscribed") && remainingDays(u) > 0
fun userPackage(u: JsonObject) = obj("package_tag" to u.s("package_tag"), "is_subscribed" to subscribed(u), "remaining_days" to remainingDays(u).toString())

/** Subscription plans, invoices and their payment page, uploaded files, and FCM's send. */
fun Router.billing() {
    on("GET", "subscription") {
        store.table("plans").map { p ->
            obj("id" to p.s("id"), "package" to p.o("package"), "price" to p.s("price"), "discount" to p.s("discount"),
                "discount_start" to p.s("discount_start"), "discount_end" to p.s("discount_end"))
        }
    }
    on("POST", "subscription/create-invoice/([^/]+)") {
        val plan = store.get("plans", g[0])
        val inv = store.add("invoices", obj("user" to me.i("id"), "plan" to plan.i("id"), "amount" to plan.s("price"),
            "status" to "PENDING", "created" to now()))
        listOf(obj("response" to obj("result" to "success",
            "data" to obj("invoice_id" to inv.s("id"), "payment_url" to base + "pay/" + inv.s("id")))))
    }
    on("GET", "subscription/status/([^/]+)") {
        val inv = store.find("invoices", g[0])?.takeIf { it.s("user") == me.s("id") } ?: throw HttpError(404, "Not found.")
        if (Backend.paid) inv.addProperty("status", "ACCEPTED")
        obj("status" to inv.s("status"))
    }
    on("GET", "pay/([^/]+)", auth = false) {
        val inv = store.get("invoices", g[0])
        val plan = store.get("plans", inv.s("plan")).o("package").s("title")
        Reply(200, "<html><body><h1>Invoice ${inv.s("id")}</h1><p>Package: $plan</p><p>Amount: ${inv.s("amount")}</p>" +
            "<p>Status: ${inv.s("status")}</p><a href=\"${base}payment-success/${inv.s("id")}\">Back to the app</a></body></html>",
            "text/html; charset=utf-8")
    }
    on("GET", "payment-success/([^/]+)", auth = false) { Reply(200, "<html><body>Returning to the app…</body></html>", "text/html; charset=utf-8") }
    on("PUT", "files/(.+)", auth = false) {
        store.files[g[0]] = (ex.requestHeaders.getFirst("Content-Type") ?: "application/octet-stream") to bytes
        obj("name" to g[0], "size" to bytes.size, "url" to base + "files/" + g[0])
    }
    on("GET", "files/(.+)", auth = false) {
        val (type, data) = store.files[g[0]] ?: throw HttpError(404, "Not found.")
        Reply(200, data, type)
    }
    // The public FCM legacy send endpoint refuses a request without a valid server key in its
    // Authorization header, while this route takes any header or none and only records it in the
    // pushes row. It also delivers nothing: delivered is true only for a /topics/ target or for a
    // device_id that some user has stored.
    on("POST", "fcm/send", auth = false) {
        val to = body.s("to")
        val ok = to.startsWith("/topics/") || store.table("users").any { to.isNotEmpty() && it.s("device_id") == to }
        val push = store.add("pushes", obj("to" to to, "title" to body.o("data").s("title"), "body" to body.o("data").s("body"),
            "authorization" to ex.requestHeaders.getFirst("Authorization"), "delivered" to ok, "created" to now()))
        // Every answer here has the multicast shape, even for a /topics/ target, for which the
        // public legacy endpoint answers with a single message_id field instead.
        obj("multicast_id" to push.i("id"), "success" to if (ok) 1 else 0, "failure" to if (ok) 0 else 1, "canonical_ids" to 0,
            "results" to listOf(if (ok) obj("message_id" to "0:${push.s("id")}") else obj("error" to "NotRegistered")))
    }
}
