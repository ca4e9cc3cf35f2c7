// Stand-in for the app's server, which can't be had here: a small local HTTP server (OkHttp's
// MockWebServer) that answers the paths the app calls, in the envelope that MyJsonConverter reads
// ({"code":200,"msg":"success","data":...}), and with an error body
// ({"errorCode","localizedKey","localizedValue"}) and an HTTP error status for what it can't serve.
// Its WebSocket at /ws sends text frames back, answers a binary SocketProto.Model frame with that
// model, and answers a close with the same code and reason (4500 "FORCE_CLOSE" included).
// A request whose "token" header is no open session is refused with 401, as are the signed-in
// paths without one; a banner can be pushed to the open sockets as a text frame, and they can be
// closed from its side.
// It keeps only the state the app's jobs need; tests and the start command start it on 127.0.0.1
// and point the app at it through the "app.host" setting.
package backend

import com.example.obs.player.utils.Security
import com.google.gson.Gson
import com.star.livegames.ws.protobuf.SocketProto
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.toByteString
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap

class LocalBackend {
    private val gson = Gson()
    private val server = MockWebServer()

    /** False: the server-status check is refused (maintenance). */
    @Volatile var serverUp = true
    /** The client's address and country as the server reports them. */
    @Volatile var clientIp = "127.0.0.1"
    @Volatile var clientCountry = "PH"
    /** Name of the win-animation pack under [files], or null for none. */
    @Volatile var livePopup: String? = null
    /** Files served under /files/; a language pack is "lang_<abbr>.apk". */
    val files = ConcurrentHashMap<String, ByteArray>()

    /** The home screen's list: a live room, a lottery game, a link and a third-party game. */
    val rooms = mutableListOf(
        mapOf("anchorId" to "101", "title" to "Evening show", "gameType" to 0),
        mapOf("anchorId" to "102", "title" to "Late talk", "gameType" to 0),
        mapOf("anchorId" to "103", "title" to "Marble run", "gameType" to 5),
        mapOf("title" to "Lucky 5", "gameType" to 3, "gameId" to "g5", "gameName" to "Lucky 5"),
        mapOf("title" to "Events", "gameType" to 4, "jumpUrl" to "https://events.example/", "jumpType" to 1),
        mapOf("title" to "Slots", "gameType" to 7, "gameId" to "s1", "gameName" to "Slots", "platformId" to 12),
    )
    /** A live room: its anchor, show, play address, paid preview seconds (0: free) and game type (5: an interactive game, no video). */
    class LiveRoom(val nickname: String, val title: String, var liveAddress: String, var previewTime: Int = 0, var price: Double = 0.0, val gameType: Int = 0) {
        /** Accounts (member ids) following the anchor. */
        val followers: MutableSet<String> = ConcurrentHashMap.newKeySet()
        /** Accounts that paid for the show (its [price], from the wallet). */
        val payers: MutableSet<String> = ConcurrentHashMap.newKeySet()
    }
    /** The live rooms by anchor id; the home list's rooms are among them. */
    val liveRooms = ConcurrentHashMap(mapOf(
        "101" to LiveRoom("Mia", "Evening show", "rtmp://live.local/101"),
        "102" to LiveRoom("Leo", "Late talk", "rtmp://live.local/102"),
        "103" to LiveRoom("Zoe", "Marble run", "rtmp://live.local/103", gameType = 5),
    ))
    /** The notices of each type (2 platform, 3 transactions, others activities), newest first. */
    val notices = ConcurrentHashMap<Int, MutableList<Map<String, Any>>>(mapOf(
        2 to (1..35).map { mapOf("type" to 2, "title" to "Notice $it", "content" to "Platform notice $it", "createTime" to "2026-12-01 10:00", "url" to "") }.toMutableList(),
    ))
    /** Anchors reported, as "memberId:anchorId". */
    val reports = java.util.Collections.synchronizedList(mutableListOf<String>())
    /** Lottery games that take bets; checkLottery refuses the others. */
    val openLotteries: MutableSet<String> = ConcurrentHashMap.newKeySet<String>().apply { add("g5") }
    /** The game platforms' names and rates (points per unit of money). */
    val platformNames = mapOf(12L to "Slots")
    val platformRates = mapOf(12L to "1")
    /** Whether the server takes changes of the auto-transfer switch (kept per account). */
    @Volatile var autoTransferAllowed = true
    /** Each lottery period lasts this long; a period's number counts them since the epoch. */
    @Volatile var periodMs = 60_000L
    /** Orders placed: game, period, the sum bet and who placed it. */
    val orders = java.util.Collections.synchronizedList(mutableListOf<Map<String, Any>>())
    /** Money moved into each third-party platform; a game there needs at least [minimumGold]. */
    val platformBalances = ConcurrentHashMap<Long, Double>()
    val minimumGold = 10.0
    /** The customer-service address, empty for none. */
    @Volatile var customerUrl = ""
    /** Heartbeat events reported, in order. */
    val events = java.util.Collections.synchronizedList(mutableListOf<Int>())

    /** Signed-in sessions (the "token" header); a request with another token is refused (401). */
    val sessions: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** The signed-in user's price method, one of [priceMethods], and the chips of each. */
    @Volatile var priceMethodCode = "GOLD"
    val priceMethods = mapOf(
        "GOLD" to mapOf("code" to "GOLD", "currencySymbol" to "", "rate" to "1"),
        "VND" to mapOf("code" to "VND", "currencySymbol" to "₫", "rate" to "1000"),
    )
    val chips = mapOf("GOLD" to listOf("1", "10", "100", "1000"), "VND" to listOf("10000", "50000", "100000"))
    /** The wallet of sessions without an account, where money left in game platforms is recovered to. */
    @Volatile var walletBalance = 0.0
    /** Platforms whose accounts the user has not migrated. */
    val unmigrated = java.util.concurrent.CopyOnWriteArrayList<Map<String, String>>()
    /** Banners reported shown, as "source:messageId". */
    val reportedBanners = java.util.Collections.synchronizedList(mutableListOf<String>())
    /** The newest version of the app. */
    @Volatile var latestVersion = mapOf("versionCode" to 1, "content" to "", "downloadUrl" to "")
    /** An account: how it signs in, its profile, and whether a guest made it. */
    class Account(
        val memberId: String, val username: String, var password: String,
        var email: String = "", var mobile: String = "", var phoneAreaCode: String = "", val area: String = "",
        val guest: Boolean = false,
    ) {
        var signedIn = false
        var avatarUrl = ""
        /** The wallet. */
        var balance = 1000.0
        /** The auto-transfer switch (1 on). */
        var autoTransfer = 1
        /** The fund password; empty for none. */
        var txPin = ""
    }

    /** An anchor's page: who they are, their photos, and the members following them. */
    class Anchor(
        val id: String, val nickname: String, val introduction: String = "", val tags: List<String> = emptyList(),
        val isLiving: Boolean = false, val photos: List<String> = emptyList(),
        /** An anchor with a live room shares the room's followers: one follow state for both. */
        val followers: MutableSet<String> = ConcurrentHashMap.newKeySet(),
    )

    val anchors = ConcurrentHashMap(mapOf(
        "101" to Anchor("101", "Mia", "Singing every evening", listOf("Music", "Chat"), true, followers = liveRooms.getValue("101").followers),
    ))
    private val uploads = java.util.concurrent.atomic.AtomicInteger()

    /** Accounts by how they are named at sign-in: "phone:<area code><number>", "email:…", "username:…". */
    val accounts = ConcurrentHashMap<String, Account>()
    /** The last code sent to each account name. */
    val sentCodes = ConcurrentHashMap<String, String>()
    /** Codes sent or sign-ins asked per account name, and how many are allowed. */
    val accessCounts = ConcurrentHashMap<String, Int>()
    @Volatile var accessLimit = 10
    /** A captcha token must come with codes (else GTCV) and sign-ins (else HMV). */
    @Volatile var captchaRequired = false
    /** The regions phone numbers may be in. */
    val regions = listOf("PH", "VN", "TH", "MY")
    /** The server-status answer's sign-in settings. */
    val signInSettings = mutableMapOf(
        "registerTypeDisplayV58" to "1", "loginDisplayV58" to "1", "registerWayV58" to "1", "registerMethodV58" to "1",
    )
    private val sessionAccounts = ConcurrentHashMap<String, Account>()
    private val memberIds = java.util.concurrent.atomic.AtomicInteger(1000)

    /** The paths asked for, in order. */
    val served = java.util.Collections.synchronizedList(mutableListOf<String>())
    private val openSockets = java.util.concurrent.CopyOnWriteArrayList<WebSocket>()

    fun start(): String {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return server.url("/").toString()
    }

    fun shutdown() = server.shutdown()

    /** Pushes a banner to every open socket, as the text frame {"cmd":1001,"data":banner}. */
    fun pushBanner(banner: Map<String, Any>) =
        openSockets.forEach { it.send(gson.toJson(mapOf("cmd" to 1001, "data" to banner))) }

    /** Sends a chat message from [uid] ([nickname]) to [anchorId]'s room, as a room's socket does. */
    fun pushChat(anchorId: String, uid: String, nickname: String, content: String) = openSockets.forEach {
        it.send(gson.toJson(mapOf("cmd" to 2001, "anchorId" to anchorId, "uid" to uid, "nickname" to nickname, "content" to content)))
    }

    /** Takes [anchorId]'s room off air and tells the open sockets ({"cmd":2002,"anchorId":...}). */
    fun endLive(anchorId: String) {
        liveRooms[anchorId]?.liveAddress = ""
        openSockets.forEach { it.send(gson.toJson(mapOf("cmd" to 2002, "anchorId" to anchorId))) }
    }

    /** Tells the open sockets that member [memberId] won [money] ({"cmd":2003,...}). */
    fun pushWin(memberId: String, money: String) =
        openSockets.forEach { it.send(gson.toJson(mapOf("cmd" to 2003, "memberId" to memberId, "money" to money))) }

    /** Tells the open sockets a broadcast: [cmd] 2004 a gift, 97001 a lucky spin win, with its [data]. */
    fun pushBroadcast(cmd: Int, data: Map<String, Any>) =
        openSockets.forEach { it.send(gson.toJson(mapOf("cmd" to cmd, "data" to gson.toJson(data)))) }

    /** The address of the file [name] under /files/. */
    fun fileAddress(name: String) = fileUrl(name)

    /** Whether a socket is open. */
    fun socketOpen() = openSockets.isNotEmpty()

    /** Closes every open socket from the server's side. */
    fun closeSockets(code: Int, reason: String) = openSockets.forEach { it.close(code, reason) }

    private fun fileUrl(name: String) = server.url("/files/$name").toString()

    private fun answer(request: RecordedRequest): MockResponse {
        val body = body(request)
        val path = request.requestUrl?.encodedPath.orEmpty()
        served.add(path)
        val token = request.getHeader("token")
        if (token != null && token !in sessions || token == null && signedInOnly.any { path.startsWith(it) }) {
            return error(401, "TOKEN_EXPIRED", "account.logged.login.again", "Please sign in again")
        }
        return when {
            path == "/ws" -> MockResponse().withWebSocketUpgrade(socket)
            path == "/plr/ip/get" -> ok(mapOf("cfConnectIp" to clientIp, "cfIpCountry" to clientCountry))
            path == "/plr/grcen/configuration/server-status" ->
                if (serverUp) ok(signInSettings)
                else error(503, "SERVER_MAINTAIN", "server.maintain", "The server is under maintenance")
            path == "/plr/grcen/configuration/migrate" -> ok(emptyMap<String, Any>())
            path == "/plr/pictures/live_popup" -> ok(livePopup?.takeIf { files.containsKey(it) }?.let(::fileUrl) ?: "")
            path == "/plr/grcen/language/pack" -> {
                val name = "lang_${request.getHeader("Accept-Language") ?: "en"}.apk"
                ok(if (files.containsKey(name)) fileUrl(name) else "")
            }
            path == "/plr/zbliv/live/list" -> ok(rooms)
            path == "/plr/zbliv/live/search" -> ok(searchRooms(body["keyword"]?.toString().orEmpty()))
            path == "/plr/zbliv/live/region-list" -> ok(regionRooms(body["areaCode"]?.toString().orEmpty()))
            path == "/order-service/game/gameCenter/checkLottery" ->
                if (body["gameId"] in openLotteries) ok("")
                else error(400, "GAME_CLOSED", "game.closed", "This game is closed")
            path == "/plr/game/lottery/period" -> {
                val now = System.currentTimeMillis()
                if (body["gameId"] !in openLotteries) error(400, "GAME_CLOSED", "game.closed", "This game is closed")
                else ok(mapOf("gameId" to body["gameId"], "issue" to (now / periodMs).toString(),
                    "beginTime" to now / periodMs * periodMs, "closeTime" to (now / periodMs + 1) * periodMs, "serverTime" to now))
            }
            path == "/plr/game/order/place" -> synchronized(orders) {
                @Suppress("UNCHECKED_CAST")
                val lines = body["orders"] as? List<Map<String, Any?>> ?: emptyList()
                val sum = lines.sumOf {
                    ((it["price"] as? String)?.toDoubleOrNull() ?: 0.0) *
                        ((it["multiple"] as? Number)?.toDouble() ?: 1.0) * ((it["betNum"] as? Number)?.toDouble() ?: 1.0)
                }
                when {
                    body["gameId"] !in openLotteries -> error(400, "GAME_CLOSED", "game.closed", "This game is closed")
                    body["issue"] != (System.currentTimeMillis() / periodMs).toString() ->
                        error(400, "ISSUE_CLOSED", "game.closed.hint", "This period is closed")
                    lines.isEmpty() || sum <= 0 -> error(400, "AMOUNT_INVALID", "amount.invalid", "Enter an amount")
                    sum > balanceOf(token) -> error(400, "BALANCE_NOT_ENOUGH", "balance.not.enough", "Your balance is not enough")
                    else -> {
                        addToWallet(token, -sum)
                        orders.add(mapOf("gameId" to body["gameId"].toString(), "issue" to body["issue"].toString(), "sum" to sum, "memberId" to member(token.orEmpty())))
                        ok(mapOf("balance" to balanceOf(token).toBigDecimal().toPlainString()))
                    }
                }
            }
            path == "/plr/yxcen/game/login-game" -> {
                val platformId = (body["platformId"] as? Number)?.toLong() ?: 0L
                val balance = platformBalances[platformId]
                ok(mapOf(
                    "loginUrl" to server.url("/games/$platformId/${body["kindId"]}").toString(),
                    "isRecharge" to (balance == null),
                    "isInsufficientBalance" to (balance != null && balance < minimumGold),
                    "minimumGoldAmount" to minimumGold.toString(),
                ))
            }
            path == "/plr/yxcen/game/logout" -> ok("")
            path == "/plr/grcen/game/up-score" -> {
                val money = body["money"]?.toString()?.toDoubleOrNull() ?: 0.0
                val platformId = body["platformId"]?.toString()?.toDoubleOrNull()?.toLong() ?: 0L
                val account = sessionAccounts[token ?: ""]
                when {
                    money <= 0 -> error(400, "AMOUNT_INVALID", "amount.invalid", "Enter an amount")
                    account != null && account.balance < money ->
                        ok(mapOf("insufficientBalance" to true, "msg" to "Your wallet holds only ${account.balance}"))
                    else -> {
                        account?.let { it.balance -= money }
                        platformBalances.merge(platformId, body["score"]?.toString()?.toDoubleOrNull() ?: money, Double::plus)
                        ok(mapOf("insufficientBalance" to false, "msg" to ""))
                    }
                }
            }
            path == "/plr/grcen/game/down-score" -> {
                val platformId = body["platformId"]?.toString()?.toDoubleOrNull()?.toLong() ?: 0L
                val score = body["score"]?.toString()?.toDoubleOrNull() ?: 0.0
                if (score <= 0 || score > (platformBalances[platformId] ?: 0.0)) {
                    error(400, "SCORE_NOT_ENOUGH", "score.not.enough", "The platform holds less than that")
                } else {
                    platformBalances.merge(platformId, -score, Double::plus)
                    addToWallet(token, score / (platformRates[platformId]?.toDoubleOrNull() ?: 1.0))
                    ok("")
                }
            }
            path == "/plr/grcen/game/rates" -> ok(platformNames.keys.map { mapOf("platformId" to it, "rate" to (platformRates[it] ?: "1")) })
            path == "/plr/grcen/game/platform-balances" -> ok(mapOf("platforms" to platformNames.keys.map(::platform)))
            path == "/plr/grcen/game/platform-balance" ->
                ok(platform(body["platformId"]?.toString()?.toDoubleOrNull()?.toLong() ?: 0L))
            path == "/plr/grcen/member-wallets/get" -> ok(mapOf("balance" to balanceOf(token).toBigDecimal().toPlainString()))
            path == "/plr/grcen/members/autoTransfer/update" -> sessionAccounts[token ?: ""].let { account ->
                val taken = autoTransferAllowed && account != null
                if (taken) account!!.autoTransfer = (body["autoTransfer"] as? Number)?.toInt() ?: 0
                ok(taken)
            }
            path == "/plr/grcen/withdraw-app/v2/addWithdrawOrder" -> {
                val account = sessionAccounts[token ?: ""]!!
                val amount = body["amount"]?.toString()?.toDoubleOrNull() ?: 0.0
                val code = body["code"]?.toString()
                when {
                    code == null || code != sentCodes[codeName(emptyMap(), token, "phone")] && code != sentCodes[codeName(emptyMap(), token, "email")] ->
                        error(400, "CODE_INVALID", "code.invalid", "The code is wrong or has expired")
                    amount <= 0 || amount > account.balance -> error(400, "BALANCE_NOT_ENOUGH", "balance.not.enough", "Your balance is not enough")
                    else -> ok("").also { account.balance -= amount }
                }
            }
            path == "/plr/grcen/configuration/new/ocs" -> ok(mapOf("customerUrl" to customerUrl, "linkMethod" to 0))
            path == "/plr/grcen/heartbeat/event" ->
                ok("").also { events.add((body["event"] as? Number)?.toInt() ?: 0) }
            path == "/plr/vuubo/setting-valuation/get" -> ok(priceMethods.getValue(priceMethodCode))
            path == "/plr/zbliv/live/into-room" -> liveRooms[body["anchorId"]]?.let { room ->
                ok(liveRoom(body["anchorId"].toString(), room, token?.let(::member)))
            } ?: error(404, "ROOM_NOT_FOUND", "live.room.not.found", "This room does not exist")
            path == "/plr/zbliv/anchor/follow" -> liveRooms[body["anchorId"]]?.let { room ->
                val memberId = member(token.orEmpty())
                if (body["focusOn"] == true) room.followers.add(memberId) else room.followers.remove(memberId)
                ok(memberId in room.followers)
            } ?: error(404, "ROOM_NOT_FOUND", "live.room.not.found", "This room does not exist")
            path.startsWith("/plr/grcen/message/get/list/") -> {
                val (type, page, size) = path.removePrefix("/plr/grcen/message/get/list/").split("/").map { it.toIntOrNull() ?: 0 }
                val list = notices[type].orEmpty()
                ok(mapOf("total" to list.size, "records" to list.drop((page - 1).coerceAtLeast(0) * size).take(size)))
            }
            path == "/plr/zbliv/live/pay" -> liveRooms[body["anchorId"]]?.let { room ->
                val memberId = member(token.orEmpty())
                synchronized(this) {
                    when {
                        memberId in room.payers -> ok("")
                        balanceOf(token) < room.price -> error(400, "BALANCE_NOT_ENOUGH", "balance.not.enough", "Your balance is not enough")
                        else -> ok("").also { addToWallet(token, -room.price); room.payers.add(memberId) }
                    }
                }
            } ?: error(404, "ROOM_NOT_FOUND", "live.room.not.found", "This room does not exist")
            path.startsWith("/plr/zbliv/gift/") || path.startsWith("/plr/zbliv/toy/") -> giftsAndToys(path, body, token)
            path == "/plr/zbliv/anchor/report" ->
                ok("").also { reports.add("${member(token.orEmpty())}:${body["anchorId"]}") }
            path == "/plr/game/chip/list" -> chips[body["priceMethod"]]?.let(::ok)
                ?: error(400, "PRICE_METHOD_UNKNOWN", "price.method.unknown", "Unknown price method")
            path == "/plr/game/recovery-member-balance" -> synchronized(platformBalances) {
                addToWallet(token, platformBalances.values.sum())
                platformBalances.clear()
                ok("")
            }
            path == "/plr/migrate-data/check" -> ok(unmigrated)
            path == "/plr/grcen/players/info" -> ok(profile(sessionAccounts[token ?: ""]))
            path == "/plr/grcen/configuration/regions" -> ok(regions)
            path == "/plr/grcen/language/list" -> ok(listOf(mapOf("abbr" to "en", "name" to "English"), mapOf("abbr" to "vi", "name" to "Tiếng Việt")))
            path == "/pages/terms" -> MockResponse().setBody("<html><body>Terms of Service</body></html>")
            path == "/plr/grcen/players/is-register" -> ok(mapOf("result" to accounts.containsKey(accountName(body))))
            path == "/plr/grcen/players/access/limit" -> {
                val count = accessCounts.merge(accountName(body), 1, Int::plus)!!
                if (count > accessLimit) error(400, "ACCESS_LIMIT", "access.limit", "Too many tries, please wait")
                else ok("")
            }
            path.startsWith("/plr/grcen/verify-code/v1/centralized/") ->
                if (captchaRequired && (body["userAnswer"] as? String).isNullOrEmpty()) {
                    error(400, "GTCV", "captcha.required", "Please verify you are human")
                } else {
                    sentCodes[codeName(body, token, path.substringAfterLast("/"))] = (100000..999999).random().toString()
                    ok("")
                }
            path.startsWith("/plr/grcen/verify-code/verify/") ->
                if (sentCodes[accountName(body)]?.equals(body["verifyCode"]) == true) ok("")
                else error(400, "CODE_INVALID", "code.invalid", "The code is wrong or has expired")
            // The signed-in account takes the phone or email the code was sent to.
            path == "/plr/grcen/players/bind" -> {
                val account = sessionAccounts[token ?: ""]
                when {
                    account == null -> error(401, "TOKEN_EXPIRED", "account.logged.login.again", "Please sign in again")
                    sentCodes[accountName(body)]?.equals(body["verifyCode"]) != true -> error(400, "CODE_INVALID", "code.invalid", "The code is wrong or has expired")
                    accounts.containsKey(accountName(body)) -> error(400, "ACCOUNT_EXISTS", "toast.account.exist", "This account is already registered")
                    else -> ok("").also {
                        body["email"]?.let { account.email = it.toString() }
                        body["mobile"]?.let { account.mobile = it.toString(); account.phoneAreaCode = body["phoneAreaCode"].toString() }
                        accounts[accountName(body)] = account
                    }
                }
            }
            // The account of the phone or email the code was sent to takes a new password.
            path == "/plr/grcen/players/reset-password" -> {
                val account = accounts[accountName(body)]
                when {
                    sentCodes[accountName(body)]?.equals(body["verifyCode"]) != true -> error(400, "CODE_INVALID", "code.invalid", "The code is wrong or has expired")
                    account == null -> error(400, "ACCOUNT_NOT_FOUND", "toast.account.not.registered", "This account is not registered")
                    else -> ok("").also { account.password = body["password"].toString() }
                }
            }
            path.startsWith("/plr/grcen/players/") && path.substringAfterLast("/") in signIns &&
                captchaRequired && (body["robotToken"] as? String).isNullOrEmpty() ->
                error(400, "HMV", "captcha.required", "Please verify you are human")
            path == "/plr/grcen/players/register" -> {
                val name = accountName(body)
                if (accounts.containsKey(name)) error(400, "ACCOUNT_EXISTS", "toast.account.exist", "This account is already registered")
                else {
                    accounts[name] = Account(
                        memberIds.incrementAndGet().toString(),
                        (body["username"] ?: body["email"] ?: body["mobile"]).toString(),
                        body["password"].toString(),
                        email = body["email"] as? String ?: "",
                        mobile = body["mobile"] as? String ?: "",
                        phoneAreaCode = body["phoneAreaCode"] as? String ?: "",
                        area = body["area"] as? String ?: "",
                    )
                    ok(mapOf("result" to true))
                }
            }
            path == "/plr/grcen/players/login" -> {
                val account = accounts[accountName(body)]
                val code = body["verifyCode"] as? String
                when {
                    account == null -> error(400, "ACCOUNT_NOT_FOUND", "toast.account.not.registered", "This account is not registered")
                    code != null && sentCodes[accountName(body)] != code ->
                        error(400, "CODE_INVALID", "code.invalid", "The code is wrong or has expired")
                    code == null && account.password != body["password"] -> error(400, "PASSWORD_WRONG", "password.wrong", "Wrong password")
                    else -> signIn(account)
                }
            }
            path == "/plr/grcen/players/guest-login" -> {
                val id = memberIds.incrementAndGet().toString()
                signIn(Account(id, "guest$id", "", guest = true).also { accounts["guest:$id"] = it })
            }
            path == "/plr/grcen/players/third-login" -> {
                val thirdToken = body["token"] as? String
                if (thirdToken.isNullOrEmpty()) error(400, "THIRD_TOKEN_INVALID", "third.token.invalid", "The sign-in was refused")
                else signIn(accounts.getOrPut("third:${(body["type"] as? Number)?.toInt()}:$thirdToken") {
                    memberIds.incrementAndGet().toString().let { Account(it, "user$it", "") }
                })
            }
            path == "/plr/grcen/user-center" -> sessionAccounts[token ?: ""].let { account ->
                ok(mapOf("nickname" to (account?.username ?: ""), "avatarUrl" to (account?.avatarUrl ?: "")))
            }
            path == "/plr/grcen/files/upload" -> {
                val name = "upload_${uploads.incrementAndGet()}"
                files[name] = request.body.clone().readByteArray()
                ok(mapOf("dlurl" to fileUrl(name)))
            }
            path == "/plr/grcen/players/tx-pin" -> sessionAccounts[token ?: ""]?.let { ok("").also { _ -> it.txPin = body["txPin"].toString() } }
                ?: error(401, "TOKEN_EXPIRED", "account.logged.login.again", "Please sign in again")
            path == "/plr/grcen/players/avatar" -> ok("").also { sessionAccounts[token ?: ""]?.avatarUrl = body["avatarUrl"] as? String ?: "" }
            path == "/plr/grcen/anchor/details" -> anchors[body["anchorId"]]?.let { ok(anchorDetails(it, token)) }
                ?: error(404, "ANCHOR_NOT_FOUND", "anchor.not.found", "No such anchor")
            path.startsWith("/plr/grcen/anchor-fans/") -> {
                val anchor = anchors[path.substringAfterLast("/")]
                val member = sessionAccounts[token ?: ""]?.memberId
                when {
                    anchor == null -> error(404, "ANCHOR_NOT_FOUND", "anchor.not.found", "No such anchor")
                    member == null -> error(401, "TOKEN_EXPIRED", "account.logged.login.again", "Please sign in again")
                    request.method == "DELETE" -> ok(emptyMap<String, Any>()).also { anchor.followers.remove(member) }
                    else -> { anchor.followers.add(member); ok(anchorDetails(anchor, token)) }
                }
            }
            path == "/plr/grcen/players/is-visitor" -> ok(mapOf("result" to (sessionAccounts[token ?: ""]?.guest == true)))
            path.startsWith("/plr/grcen/socket-banner/report/") ->
                ok("").also { reportedBanners.add(path.substringAfterLast("/") + ":" + body["messageId"]) }
            path == "/plr/grcen/app/version" -> ok(latestVersion)
            roomActivityPaths.any { path.startsWith(it) } -> roomActivities(path, body, token)
            path.startsWith("/games/") -> MockResponse().setBody("<html><body>game</body></html>")
            path.startsWith("/files/") && request.method == "GET" -> {
                val bytes = files[path.removePrefix("/files/")]
                    ?: return error(404, "FILE_NOT_FOUND", "file.not.found", "No such file")
                MockResponse().setBody(Buffer().write(bytes))
            }
            path in roomExtraPaths || path.startsWith("/plr/zbliv/reward-game/") -> answerRoomExtras(path, body, token)
            path == "/plr/zbliv/live/stream-rate" -> streamRate(body["liveId"].toString(), token)
            path == "/plr/zbliv/anchor/reward" -> reward(body["anchorId"].toString(), body["amount"].toString(), token)
            path in roomGamePaths -> roomGame(path, body + request.requestUrl!!.let { url -> url.queryParameterNames.associateWith(url::queryParameter) }, token)
            else -> error(404, "NOT_FOUND", "path.not.found", "Unknown path: $path")
        }
    }

    /** Who a session is: its account's member id, else the token itself. */
    private fun member(token: String) = sessionAccounts[token]?.memberId ?: token

    private fun liveRoom(anchorId: String, room: LiveRoom, memberId: String?) = mapOf(
        "anchorId" to anchorId, "liveId" to "live-$anchorId", "nickname" to room.nickname, "title" to room.title,
        "headImg" to anchorPicture(anchorId),
        // A room off air goes the way that checks its address (playType 1); one on air plays it as it is (2).
        "liveAddress" to room.liveAddress, "playType" to (if (room.liveAddress.isEmpty()) 1 else 2), "price" to room.price.toString(),
        "previewTime" to (if (memberId != null && memberId in room.payers) 0 else room.previewTime),
        "fansNum" to room.followers.size, "focusOn" to (memberId != null && memberId in room.followers),
        "toyConnected" to (anchorId in toyAnchors),
        "gameId" to (roomGames[anchorId] ?: ""), "gameType" to room.gameType,
    ) + roomExtras(anchorId)

    private val signIns = setOf("login", "register", "guest-login", "third-login")

    /** The account name a sign-in or code request is about. */
    private fun accountName(body: Map<String, Any?>) = when {
        body["mobile"] != null -> "phone:${body["phoneAreaCode"]}${body["mobile"]}"
        body["email"] != null -> "email:${body["email"]}"
        else -> "username:${body["username"]}"
    }

    /** The wallet of the session's account; a session without one uses [walletBalance]. */
    private fun balanceOf(token: String?) = sessionAccounts[token ?: ""]?.balance ?: walletBalance

    /** Adds [amount] (taken when negative) to the wallet of [token]'s account, or to [walletBalance]. */
    private fun addToWallet(token: String?, amount: Double) {
        sessionAccounts[token ?: ""]?.let { it.balance += amount } ?: run { walletBalance += amount }
    }

    /** The account name a code goes to: the one in the request, else the session's phone or email. */
    private fun codeName(body: Map<String, Any?>, token: String?, kind: String): String {
        val account = sessionAccounts[token ?: ""]
        return when {
            body["mobile"] != null || body["email"] != null || body["username"] != null || account == null -> accountName(body)
            kind == "phone" -> "phone:${account.phoneAreaCode}${account.mobile}"
            else -> "email:${account.email}"
        }
    }

    private fun platform(platformId: Long) = mapOf(
        // The platform's points are kept as the conversion dialog sends them, and answered in hundredths, as the app reads money.
        "platformId" to platformId, "platformName" to (platformNames[platformId] ?: ""), "score" to ((platformBalances[platformId] ?: 0.0) * 100).toString(),
    )

    private fun profile(account: Account?) = mapOf(
        "txPin" to (account?.txPin ?: ""), "phoneAreaCode" to (account?.phoneAreaCode ?: ""), "username" to (account?.username ?: ""),
        "email" to (account?.email ?: ""), "mobile" to (account?.mobile?.takeIf { it.isNotEmpty() }?.let(Security::encryptComId) ?: ""), "area" to (account?.area ?: ""),
        "isVisitorFirstLogin" to (account?.guest == true && !account.signedIn),
    )

    private fun anchorDetails(anchor: Anchor, token: String?) = mapOf(
        "id" to anchor.id, "nickname" to anchor.nickname, "avatar" to anchorPicture(anchor.id), "introduction" to anchor.introduction, "tags" to anchor.tags,
        "isLiving" to anchor.isLiving, "fans" to anchor.followers.size,
        "focus" to (member(token.orEmpty()) in anchor.followers),
        "photos" to anchor.photos.mapIndexed { i, url -> mapOf("id" to "$i", "photoUrl" to url, "anchorId" to anchor.id) },
    )

    /** [anchorId]'s picture, a small one-colour PNG served under /files/, and its address. */
    private fun anchorPicture(anchorId: String): String {
        files.getOrPut("anchor_$anchorId.png") {
            val image = java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_RGB)
            image.createGraphics().apply { color = java.awt.Color(listOf(0xE57373, 0x64B5F6, 0x81C784)[Math.floorMod(anchorId.hashCode(), 3)]); fillRect(0, 0, 16, 16) }
            java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
        }
        return fileUrl("anchor_$anchorId.png")
    }

    /** A new session for [account]: its token and profile. */
    private fun signIn(account: Account): MockResponse {
        val token = openSession(account)
        val answer = ok(mapOf("token" to token, "username" to account.username, "memberId" to account.memberId, "userData" to profile(account)))
        account.signedIn = true
        return answer
    }

    /** Opens a session for [account] (as its sign-in does) and gives its token. */
    fun openSession(account: Account): String {
        val token = java.util.UUID.randomUUID().toString()
        sessions.add(token)
        sessionAccounts[token ?: ""] = account
        return token
    }

    private val signedInOnly = listOf(
        "/plr/vuubo/", "/plr/game/recovery-member-balance", "/plr/migrate-data/", "/plr/grcen/players/info", "/plr/grcen/socket-banner/",
        "/plr/grcen/players/is-visitor", "/plr/grcen/user-center", "/plr/grcen/files/upload", "/plr/grcen/players/avatar",
        "/plr/grcen/anchor-fans/", "/plr/grcen/withdraw-app/", "/plr/grcen/member-wallets/", "/plr/grcen/members/",
        "/plr/game/order/", "/plr/game/lottery/",
        "/plr/zbliv/anchor/", "/plr/zbliv/live/pay",
    )

    private val socket = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: okhttp3.Response) {
            openSockets.add(webSocket)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            openSockets.remove(webSocket)
        }

        /** A room's chat message (cmd 2001) goes to every open socket; other text comes back. */
        override fun onMessage(webSocket: WebSocket, text: String) {
            val cmd = runCatching { gson.fromJson(text, Map::class.java)["cmd"] as? Double }.getOrNull()
            if (cmd == 2001.0) openSockets.forEach { it.send(text) } else webSocket.send(text)
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            webSocket.send(SocketProto.Model.parseFrom(bytes.toByteArray()).toByteArray().toByteString())
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            openSockets.remove(webSocket)
            webSocket.close(code, reason)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun body(request: RecordedRequest): Map<String, Any?> {
        val text = request.body.clone().readUtf8()
        if (request.getHeader("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true) {
            return text.split("&").filter { it.contains("=") }.associate {
                java.net.URLDecoder.decode(it.substringBefore("="), "UTF-8") to java.net.URLDecoder.decode(it.substringAfter("="), "UTF-8")
            }
        }
        return runCatching { gson.fromJson(text, Map::class.java) as Map<String, Any?> }.getOrNull() ?: emptyMap()
    }

    private fun ok(data: Any) = MockResponse()
        .setHeader("Content-Type", "application/json")
        .setBody(gson.toJson(mapOf("code" to 200, "msg" to "success", "data" to data)))

    private fun error(status: Int, errorCode: String, key: String, value: String) = MockResponse()
        .setResponseCode(status)
        .setHeader("Content-Type", "application/json")
        .setBody(gson.toJson(mapOf("code" to status, "errorCode" to errorCode, "localizedKey" to key, "localizedValue" to value)))

    // Live search and region lists
    /** The region (area code) each live room is in. */
    val roomAreas = ConcurrentHashMap(mapOf("101" to "PH", "102" to "VN"))

    /** The rooms on air whose anchor's name or title holds [keyword] (any case); none for a blank one. */
    private fun searchRooms(keyword: String) = onAir { _, room ->
        keyword.isNotBlank() && (room.nickname.contains(keyword, true) || room.title.contains(keyword, true))
    }

    /** The rooms on air in region [areaCode]. */
    private fun regionRooms(areaCode: String) = onAir { anchorId, _ -> roomAreas[anchorId] == areaCode }

    /** The rooms on air that [filter] takes, as home list entries of a live room, by anchor id. */
    private fun onAir(filter: (String, LiveRoom) -> Boolean) = liveRooms.entries.sortedBy { it.key }
        .filter { (id, room) -> room.liveAddress.isNotEmpty() && filter(id, room) }
        .map { (id, room) -> mapOf("anchorId" to id, "title" to room.title, "nickname" to room.nickname, "gameType" to 0) }
    // Gifts and toys
    /** The gifts one may send an anchor, and the plays of an anchor's toy, with their prices. */
    val gifts = listOf(mapOf("giftId" to "rose", "name" to "Rose", "price" to "10"), mapOf("giftId" to "car", "name" to "Sports car", "price" to "500"))
    val toys = listOf(mapOf("toyId" to "wave", "name" to "Wave", "price" to "20", "seconds" to 10), mapOf("toyId" to "pulse", "name" to "Pulse", "price" to "50", "seconds" to 30))
    /** Anchors whose toy is connected (takes plays). */
    val toyAnchors: MutableSet<String> = ConcurrentHashMap.newKeySet<String>().apply { add("101") }
    /** Gifts sent, as "memberId:anchorId:giftId". */
    val giftsSent = java.util.Collections.synchronizedList(mutableListOf<String>())
    /** Each anchor's toy plays: who sent which and when it ends (a play starts when the one before ends). */
    private val toyQueues = ConcurrentHashMap<String, MutableList<Map<String, Any>>>()
    /** The first top-up package offered ({"amount","items":[{"name","count"}]}), null for none. */
    @Volatile var firstPackage: Map<String, Any>? = mapOf("amount" to "100", "items" to listOf(mapOf("name" to "Rose", "count" to 10), mapOf("name" to "Sports car", "count" to 1)))

    /** The gift and toy paths: lists, a gift or a toy play sent from the wallet (refused when short), a toy queue. */
    private fun giftsAndToys(path: String, body: Map<String, Any?>, token: String?): MockResponse = synchronized(this) {
        val anchorId = body["anchorId"]?.toString().orEmpty()
        val price = when (path) {
            "/plr/zbliv/gift/send" -> gifts.firstOrNull { it["giftId"] == body["giftId"] }?.get("price")
            "/plr/zbliv/toy/send" -> toys.firstOrNull { it["toyId"] == body["toyId"] }?.get("price")
            else -> null
        }?.toString()?.toDouble()
        when {
            path == "/plr/zbliv/gift/list" -> ok(gifts)
            path == "/plr/zbliv/gift/first-package" -> ok(firstPackage ?: mapOf("amount" to "", "items" to emptyList<Any>()))
            token == null -> error(401, "TOKEN_EXPIRED", "account.logged.login.again", "Please sign in again")
            path == "/plr/zbliv/toy/list" -> ok(toys)
            path == "/plr/zbliv/toy/queue" -> ok(toyQueues[anchorId].orEmpty().filter { it["end"] as Long > System.currentTimeMillis() })
            path !in setOf("/plr/zbliv/gift/send", "/plr/zbliv/toy/send") -> error(404, "NOT_FOUND", "path.not.found", "Unknown path: $path")
            !liveRooms.containsKey(anchorId) -> error(404, "ROOM_NOT_FOUND", "live.room.not.found", "This room does not exist")
            price == null -> error(400, "GIFT_NOT_FOUND", "gift.not.found", "No such gift")
            path == "/plr/zbliv/toy/send" && anchorId !in toyAnchors ->
                error(400, "TOY_NOT_CONNECTED", "live.toy.state.not.connected", "The anchor's toy is not connected")
            price > balanceOf(token) -> error(400, "BALANCE_NOT_ENOUGH", "balance.not.enough", "Your balance is not enough")
            else -> {
                addToWallet(token, -price)
                val nickname = sessionAccounts[token]?.username ?: member(token)
                if (path == "/plr/zbliv/gift/send") {
                    giftsSent.add("${member(token)}:$anchorId:${body["giftId"]}")
                    rankings.getOrPut(anchorId.toLongOrNull() ?: 0L) { ConcurrentHashMap() }.merge(nickname, price, Double::plus)
                } else {
                    val toy = toys.first { it["toyId"] == body["toyId"] }
                    val queue = toyQueues.getOrPut(anchorId) { java.util.concurrent.CopyOnWriteArrayList() }
                    val start = maxOf(System.currentTimeMillis(), queue.maxOfOrNull { it["end"] as Long } ?: 0L)
                    queue.add(mapOf("nickname" to nickname, "toyName" to toy["name"]!!,
                        "seconds" to toy["seconds"]!!, "end" to start + (toy["seconds"] as Int) * 1000L))
                }
                ok(mapOf("balance" to balanceOf(token).toBigDecimal().toPlainString()))
            }
        }
    }

    // Red packets and games in the room
    /** A red packet in a room: [money] left to share among [count] more takers, until it [ended]. */
    class RedPacket(val id: String, val title: String, var money: Double, var count: Int, val countdown: Int = 0) {
        @Volatile var ended = false
        /** What each member took. */
        val takers = ConcurrentHashMap<String, Double>()
    }
    /** The red packets of each room (by anchor id). */
    val redPackets = ConcurrentHashMap<String, MutableList<RedPacket>>()
    /** The games of each room's activities (by anchor id): activity id to game id, until they end. */
    val activityGames = ConcurrentHashMap<String, MutableMap<String, String>>()
    /** The reward game of each room's hover button (by anchor id): its game id. */
    val rewardGames = ConcurrentHashMap<String, String>()
    /** The games the rooms offer, by game id: name and platform (0 for an in-house lottery game). */
    val games = ConcurrentHashMap(mapOf(
        "g5" to ("Lucky 5" to 0L),
        "s1" to ("Slots" to 12L),
    ))
    private val roomExtraPaths = setOf("/plr/zbliv/red-packet/open", "/plr/zbliv/activity/game")

    /** A room's activities (its red packets not ended, its activity games) and its hover button. */
    private fun roomExtras(anchorId: String): Map<String, Any> {
        val activities = redPackets[anchorId].orEmpty().filter { !it.ended }
            .map { mapOf("id" to it.id, "type" to 1, "title" to it.title, "countdown" to it.countdown) } +
            activityGames[anchorId].orEmpty().map { (id, gameId) -> mapOf("id" to id, "type" to 2, "title" to (games[gameId]?.first ?: "")) }
        val hover = rewardGames[anchorId]?.let { mapOf("gameId" to it, "title" to (games[it]?.first ?: "")) }
        return if (hover == null) mapOf("activities" to activities) else mapOf("activities" to activities, "hoverButton" to hover)
    }

    private fun gameInfo(gameId: String) = games[gameId]?.let { (name, platformId) ->
        ok(mapOf("gameId" to gameId, "gameName" to name, "platformId" to platformId))
    } ?: error(404, "GAME_NOT_FOUND", "game.not.found", "No such game")

    /**
     * Opening a red packet (a signed-in member takes an even share of what is left, into the wallet;
     * once only), an activity's game and the reward game's info.
     */
    private fun answerRoomExtras(path: String, body: Map<String, Any?>, token: String?): MockResponse = when {
        path == "/plr/zbliv/red-packet/open" -> {
            val packet = redPackets.values.flatten().firstOrNull { it.id == body["activityId"] }
            val account = sessionAccounts[token ?: ""]
            when {
                packet == null -> error(404, "ACTIVITY_NOT_FOUND", "activity.not.found", "No such activity")
                account == null -> error(401, "TOKEN_EXPIRED", "account.logged.login.again", "Please sign in again")
                else -> synchronized(packet) {
                    val taken = packet.takers[account.memberId]
                    when {
                        taken != null -> ok(mapOf("status" to 1, "amount" to taken.toBigDecimal().toPlainString()))
                        packet.ended -> ok(mapOf("status" to 3, "amount" to "0"))
                        packet.count <= 0 -> ok(mapOf("status" to 2, "amount" to "0"))
                        else -> {
                            val amount = if (packet.count == 1) packet.money else Math.round(packet.money / packet.count * 100) / 100.0
                            packet.money -= amount
                            packet.count--
                            packet.takers[account.memberId] = amount
                            account.balance += amount
                            ok(mapOf("status" to 0, "amount" to amount.toBigDecimal().toPlainString()))
                        }
                    }
                }
            }
        }
        path == "/plr/zbliv/activity/game" ->
            activityGames.values.firstNotNullOfOrNull { it[body["activityId"]] }?.let(::gameInfo)
                ?: error(400, "ACTIVITY_ENDED", "activity.ended", "This activity has ended")
        else -> gameInfo(path.substringAfterLast("/"))
    }
    // Quality tips and the own-win banner
    /** A room's top quality kept for VIPs: its bitrate (kbps) and the grade it needs. */
    data class VipQuality(val codeRate: Int, val vipGrade: Int)
    /** The rooms (by anchor id) whose top quality is kept for VIPs. */
    val vipQualities = ConcurrentHashMap<String, VipQuality>()
    /** The members' VIP grades (0 when not named). */
    val vipGrades = ConcurrentHashMap<String, Int>()
    /** Gold each anchor was tipped. */
    val anchorTips = ConcurrentHashMap<String, Double>()

    /** The room's VIP quality when the member's grade is below it (with the lower quality's address), else no data. */
    private fun streamRate(liveId: String, token: String?): MockResponse {
        val anchorId = liveId.removePrefix("live-")
        val quality = vipQualities[anchorId]
        val room = liveRooms[anchorId]
        if (quality == null || room == null || (vipGrades[member(token.orEmpty())] ?: 0) >= quality.vipGrade) {
            return MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(mapOf("code" to 200, "msg" to "success")))
        }
        return ok(mapOf("codeRate" to quality.codeRate, "vipGrade" to quality.vipGrade, "lowerAddress" to room.liveAddress + "/sd"))
    }

    /** Tips [anchorId] [amount] gold from the session's wallet, refused when it is short. */
    private fun reward(anchorId: String, amount: String, token: String?): MockResponse = synchronized(this) {
        val sum = amount.toDoubleOrNull() ?: 0.0
        when {
            liveRooms[anchorId] == null -> error(404, "ROOM_NOT_FOUND", "live.room.not.found", "This room does not exist")
            sum <= 0 -> error(400, "AMOUNT_INVALID", "amount.invalid", "Enter an amount")
            sum > balanceOf(token) -> error(400, "BALANCE_NOT_ENOUGH", "balance.not.enough", "Your balance is not enough")
            else -> {
                addToWallet(token, -sum)
                anchorTips.merge(anchorId, sum, Double::plus)
                ok("")
            }
        }
    }

    // Games in the room
    /** The game each room plays (by anchor id); a room missing here has none. */
    val roomGames = ConcurrentHashMap(mapOf("101" to "g5", "103" to "g5"))
    /** The games the rooms offer, with whether each is played live now. */
    val goods = listOf(
        mapOf("gameId" to "g5", "gameName" to "Lucky 5", "isLive" to true),
        mapOf("gameId" to "g7", "gameName" to "Dice", "isLive" to false),
    )
    private val roomGamePaths = setOf(
        "/plr/game/goods/list", "/plr/order/getDouble", "/plr/order/doubleBet", "/plr/zbliv/v2/public/live/live-game-content", "/pages/game-trend",
    )

    /** Shares in [anchorId]'s room the bet of [uid] ([nickname]) on [gameId], one line of [price] gold, for others to follow. */
    fun pushFollowBet(anchorId: String, uid: String, nickname: String, gameId: String, price: String) = openSockets.forEach {
        it.send(gson.toJson(mapOf(
            "cmd" to 2005, "anchorId" to anchorId, "uid" to uid, "nickname" to nickname, "content" to "bet $price on $gameId, follow?",
            "order" to mapOf("orderArr" to mapOf("gameId" to gameId, "byteTypeList" to listOf(mapOf("betTypeName" to "Ball 1 big", "price" to price, "mMultiple" to 1, "betNum" to 1)))),
        )))
    }

    private fun roomGame(path: String, body: Map<String, Any?>, token: String?): MockResponse = when (path) {
        "/plr/game/goods/list" -> ok(goods)
        // The bets of a game's period ("issue") offered again at twice their amount (in hundredths).
        "/plr/order/getDouble" -> ok(orders.toList().filter { it["gameId"] == body["gameId"] && it["issue"] == body["issue"] && it["memberId"] == member(token.orEmpty()) }.map {
            val cents = (it["sum"] as Double * 100).toBigDecimal().toBigInteger()
            mapOf("realBetAmount" to cents.toString(), "multiple" to 2, "totalAmount" to (cents * 2.toBigInteger()).toString())
        })
        "/plr/order/doubleBet" -> synchronized(orders) {
            @Suppress("UNCHECKED_CAST")
            val sum = (body["list"] as? List<Map<String, Any?>>).orEmpty().sumOf { it["totalAmount"].toString().toDoubleOrNull() ?: 0.0 } / 100
            when {
                body["gameId"] !in openLotteries -> error(400, "GAME_CLOSED", "game.closed", "This game is closed")
                body["issue"] != (System.currentTimeMillis() / periodMs).toString() ->
                    error(400, "ISSUE_CLOSED", "game.closed.hint", "This period is closed")
                sum <= 0 -> error(400, "AMOUNT_INVALID", "amount.invalid", "Enter an amount")
                sum > balanceOf(token) -> error(400, "BALANCE_NOT_ENOUGH", "balance.not.enough", "Your balance is not enough")
                else -> {
                    addToWallet(token, -sum)
                    orders.add(mapOf("gameId" to body["gameId"].toString(), "issue" to body["issue"].toString(), "sum" to sum, "memberId" to member(token.orEmpty())))
                    ok(mapOf("balance" to balanceOf(token).toBigDecimal().toPlainString()))
                }
            }
        }
        // The room game's open period, as the game's page reads it.
        "/plr/zbliv/v2/public/live/live-game-content" -> System.currentTimeMillis().let { now ->
            ok(mapOf("result" to gson.toJson(mapOf("gameId" to body["gameId"], "issue" to (now / periodMs).toString(), "closeTime" to (now / periodMs + 1) * periodMs))))
        }
        // The game's trend page: its name and its last ten periods, newest first.
        else -> (System.currentTimeMillis() / periodMs).let { issue ->
            MockResponse().setBody("<html><body><h1>${games[body["gameId"]]?.first ?: ""}</h1>" + (1..10).joinToString("") { "<p>${issue - it}</p>" } + "</body></html>")
        }
    }

    // Co-mic seats, PK, ranking, lucky spin, promotion, history
    /** Rooms (anchor ids) that have co-mic seats open, and who sits on each room's seats (member ids, in order). */
    val lianmaiRooms: MutableSet<String> = ConcurrentHashMap.newKeySet<String>().apply { add("101") }
    val lianmaiSeats = ConcurrentHashMap<String, MutableList<String>>()
    /** Seated members whose microphone is off. */
    val lianmaiMuted: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val lianmaiSeatCount = 4
    /** The anchor each room's anchor plays a PK against, and whether that anchor's voice is heard. */
    val pkRivals = ConcurrentHashMap<String, String>()
    val pkVoiceOpen = ConcurrentHashMap<String, Boolean>()
    /** What members gave in each anchor's room (by numeric anchor id): nickname to amount, each gift's price added. */
    val rankings = ConcurrentHashMap<Long, MutableMap<String, Double>>()
    /** The lucky spin wheel's prizes per room; a spin wins them in turn. */
    val luckySpinPrizes = ConcurrentHashMap(mapOf("101" to listOf("10 gold", "Try again", "50 gold")))
    private val luckySpins = java.util.concurrent.atomic.AtomicInteger()

    private val roomActivityPaths = listOf("/plr/zbliv/lianmai/", "/plr/zbliv/pk/", "/plr/zbliv/live/ranking", "/plr/zbliv/lucky-spin/", "/plr/game/order/history")

    private fun roomActivities(path: String, body: Map<String, Any?>, token: String?): MockResponse {
        val anchorId = body["anchorId"]?.toString().orEmpty()
        val account = sessionAccounts[token ?: ""]
        return when (path) {
            "/plr/zbliv/lianmai/seats" -> ok(seatsOf(anchorId))
            "/plr/zbliv/lianmai/join", "/plr/zbliv/lianmai/leave", "/plr/zbliv/lianmai/mute" -> synchronized(lianmaiSeats) {
                val seats = lianmaiSeats.getOrPut(anchorId) { mutableListOf() }
                when {
                    account == null -> error(401, "TOKEN_EXPIRED", "account.logged.login.again", "Please sign in again")
                    anchorId !in lianmaiRooms -> error(400, "LIANMAI_CLOSED", "lianmai.closed", "This room has no voice seats")
                    path.endsWith("/leave") -> {
                        seats.remove(account.memberId)
                        lianmaiMuted.remove(account.memberId)
                        ok(seatsOf(anchorId))
                    }
                    path.endsWith("/mute") -> if (account.memberId !in seats) error(400, "LIANMAI_NOT_SEATED", "lianmai.not.seated", "You are not on a seat")
                        else {
                            if (body["muted"] == true) lianmaiMuted.add(account.memberId) else lianmaiMuted.remove(account.memberId)
                            ok(seatsOf(anchorId))
                        }
                    account.memberId in seats -> ok(seatsOf(anchorId))
                    seats.size >= lianmaiSeatCount -> error(400, "LIANMAI_FULL", "lianmai.full", "All seats are taken")
                    else -> { seats.add(account.memberId); ok(seatsOf(anchorId)) }
                }
            }
            "/plr/zbliv/pk/info" -> ok(mapOf(
                "otherAnchorId" to (pkRivals[anchorId] ?: ""), "otherNickname" to (pkRivals[anchorId]?.let { liveRooms[it]?.nickname } ?: ""),
                "voiceOpen" to (pkVoiceOpen[anchorId] ?: true),
            ))
            "/plr/zbliv/pk/anchor-info" -> liveRooms[anchorId]?.let { room ->
                ok(mapOf("id" to anchorId, "nickname" to room.nickname, "headImg" to anchorPicture(anchorId), "fansNum" to room.followers.size,
                    "focusOn" to (body["memberId"]?.toString() in room.followers)))
            } ?: error(404, "ROOM_NOT_FOUND", "live.room.not.found", "This room does not exist")
            "/plr/zbliv/live/ranking" -> ok(rankings[(body["anchorId"] as? Number)?.toLong() ?: 0L].orEmpty().entries
                .sortedByDescending { it.value }.take(20).map { mapOf("nickname" to it.key, "amount" to it.value.toBigDecimal().stripTrailingZeros().toPlainString()) })
            "/plr/zbliv/lucky-spin/info" -> ok(mapOf("open" to luckySpinPrizes.containsKey(anchorId), "prizes" to luckySpinPrizes[anchorId].orEmpty()))
            "/plr/zbliv/lucky-spin/draw" -> luckySpinPrizes[anchorId]?.takeIf { it.isNotEmpty() }?.let { prizes ->
                val prize = prizes[luckySpins.getAndIncrement() % prizes.size]
                // A prize of gold goes into the spinner's wallet.
                Regex("(\\d+) gold").find(prize)?.let { addToWallet(token, it.groupValues[1].toDouble()) }
                pushBroadcast(97001, mapOf("message" to "${account?.username ?: "A player"} won $prize on the lucky spin"))
                ok(prize)
            } ?: error(400, "LUCKY_SPIN_CLOSED", "lucky.spin.closed", "This room has no lucky spin")
            "/plr/game/order/history" -> ok(orders.filter { it["gameId"] == body["gameId"] && it["memberId"] == member(token.orEmpty()) }.reversed()
                .map { mapOf("issue" to it["issue"], "sum" to it["sum"].toString()) })
            else -> error(404, "NOT_FOUND", "path.not.found", "Unknown path: $path")
        }
    }

    /** [anchorId]'s room's seats: open or not, and who sits there (nickname and microphone). */
    private fun seatsOf(anchorId: String) = mapOf(
        "anchorId" to anchorId, "open" to (anchorId in lianmaiRooms),
        "users" to lianmaiSeats[anchorId].orEmpty().map { memberId ->
            mapOf("memberId" to memberId, "nickname" to (sessionAccounts.values.firstOrNull { it.memberId == memberId }?.username ?: memberId),
                "muted" to (memberId in lianmaiMuted))
        },
    )
}
