// Stand-in for the app's HTTP API, for local runs and tests: the server and its routes.
package standin;

import static standin.Data.obj;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Serves the app's API under http://127.0.0.1:PORT/api/ from in-memory state. Start it with
 * start(port) in tests or main for local runs; codes sent by "SMS" or "email" are printed and
 * can be read back with lastCode.
 */
public final class ApiServer {
    private interface Route {
        Object handle(Req r) throws IOException;
    }

    /** A non-JSON answer: an HTML page, a PDF, an image or a redirect. */
    private record Raw(int status, String type, byte[] body, String location) {
        Raw(String type, String body) {
            this(200, type, body.getBytes(StandardCharsets.UTF_8), null);
        }
    }

    /** A card payment page waiting for its form to be sent. */
    private record Payment(Accounts.User user, BigDecimal amount, Integer draws) {}

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Data data = new Data();
    private final Accounts accounts = new Accounts(data);
    private final Play play = new Play(data, accounts);
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Payment> payments = new HashMap<>();
    private final List<JsonObject> supportRequests = new ArrayList<>();
    private final HttpServer http;

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api/", this::serve);
        routes();
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    /** The base URL the app's client uses, ending with /api/. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * The last code sent to key: an email for registration and password PINs, the mobile as
     * sent for Orange/Zain codes, country code + national number for WhatsApp transfer codes.
     */
    public synchronized String lastCode(String key) {
        return accounts.codeFor(key);
    }

    /** The last code sent to anyone. */
    public synchronized String lastCode() {
        return accounts.lastCode;
    }

    /** The barcode of the last ticket bought. */
    public synchronized String lastBarcode() {
        return play.lastBarcode;
    }

    /** Holds the next draw with these balls (random when none); returns its number. */
    public synchronized int runDraw(int... balls) {
        return play.runDraw(balls);
    }

    /** Publishes an Android version of the app (settings' android_version, e.g. "2.2.0"), forced or not. */
    public synchronized void releaseAppVersion(String version, boolean force) {
        JsonObject settings = data.content.getAsJsonObject("settings");
        settings.addProperty("android_version", version);
        settings.addProperty("force_update_android", force ? 1 : 0);
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("API stand-in at " + server.baseUrl());
    }

    private void get(String path, Route route) {
        routes.put("GET " + path, route);
    }

    private void post(String path, Route route) {
        routes.put("POST " + path, route);
    }

    private Route content(String key) {
        return r -> Data.local(data.content.get(key), r.lang, r.base);
    }

    private void routes() {
        Accounts a = accounts;
        Play p = play;
        get("settings", content("settings"));
        get("terms", content("terms"));
        get("privacy", content("privacy"));
        get("signup-disclaimer", r -> obj("disclaimer", Data.text(data.content.get("disclaimer"), r.lang)));
        get("how-to-play", content("how_to_play"));
        get("about-us", content("about_us"));
        get("faqs", content("faqs"));
        get("contact-us", content("contact_banners"));
        get("social-media", content("social_media"));
        get("genders", content("genders"));
        get("support-categories", content("support_categories"));
        get("countries", content("countries"));
        get("regions", content("regions"));
        get("point-of-sales", this::pointsOfSale);
        get("play-banners", content("play_banners"));
        get("results-banners", content("results_banners"));
        post("contact-us", this::support);
        get("img/*", r -> new Raw("image/svg+xml", "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"320\" height=\"160\">"
                + "<rect width=\"320\" height=\"160\" fill=\"#1b5e20\"/><text x=\"16\" y=\"88\" fill=\"#fff\" font-size=\"20\">"
                + r.tail.replaceAll("[^\\w.-]", "") + "</text></svg>"));

        post("user/register", a::register);
        post("user/verify", a::verify);
        post("user/send", a::resend);
        post("user/login", a::login);
        post("user/forgot-password", a::forgot);
        post("user/forgot-password/reset", a::reset);
        post("auth/google", r -> a.social(r, true));
        post("auth/facebook", r -> a.social(r, false));
        get("user/profile", r -> a.profile(r.user(), r));
        post("user/profile/update", a::updateProfile);
        post("user/change-password", a::changePassword);
        post("user/delete", r -> a.delete(r, false));
        post("user/delete-social", r -> a.delete(r, true));
        post("user/logout", a::logout);

        get("funds", a::funds);
        post("deposit-voucher", a::voucher);
        post("deposit-orange/send-otp", r -> a.sendOtp(r, "orange-deposit"));
        post("deposit-orange/verify-otp", r -> a.verifyOtp(r, "orange-deposit"));
        post("deposit-zain/send-otp", r -> a.sendOtp(r, "zain-cash-deposit"));
        post("deposit-zain/verify-otp", r -> a.verifyOtp(r, "zain-cash-deposit"));
        post("deposit-areeba", this::cardPage);
        post("deposit-areeba/pay", this::cardPay);
        get("deposit-areeba/result", r -> new Raw("text/html; charset=utf-8", "<html><body><h3>" + html(r.str("status"))
                + "</h3><p>" + html(r.str("message")) + "</p></body></html>"));
        post("redeem-data/send-otp", a::redeemSend);
        post("redeem-data/verify-otp", a::redeemVerify);
        get("account-history", a::history);
        post("account-history/download", a::download);
        get("account-history/pdf/*", r -> new Raw(200, "application/pdf", a.pdf(r), null));
        post("push/set-player-id", a::playerId);
        get("push/inbox", a::inbox);

        get("loto-games", p::offers);
        get("loto-bouquets", p::bouquets);
        post("grid/get", p::getCart);
        post("grid/add", p::addGrid);
        post("grid/delete", p::deleteGrid);
        post("grid/clear", p::clear);
        post("bouquet/add", p::addBouquet);
        post("bouquet/delete", p::deleteBouquet);
        post("grid/favorite", p::addFavourite);
        get("favorite/get", p::getFavourites);
        post("favorite/delete", p::deleteFavourites);
        post("favorite/add-to-cart", p::playFavourites);
        post("order", p::placeOrder);
        get("play-last-order", p::replayLastOrder);
        get("order/subscriptions", p::subscriptions);
        get("next-draw", p::nextDraw);
        get("results/latest", p::latest);
        get("results/all", p::all);
        post("result", p::result);
        post("check-ticket", p::checkTicket);
        get("winners", p::winners);
        get("awards-classfications", p::awards);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            answer(ex);
        } finally {
            ex.close();
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), StandardCharsets.UTF_8).substring("/api/".length());
        Route route = routes.get(method + " " + path);
        String tail = null;
        int slash = path.lastIndexOf('/');
        if (route == null && slash > 0) {
            route = routes.get(method + " " + path.substring(0, slash) + "/*");
            tail = path.substring(slash + 1);
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        Object out;
        int status = 200;
        try {
            if (route == null) throw new ApiError(404, "No endpoint " + method + " /api/" + path);
            Req req = new Req(ex, host == null ? baseUrl() : "http://" + host + "/api/", accounts, tail);
            synchronized (this) {
                out = route.handle(req);
            }
        } catch (ApiError e) {
            status = e.code;
            out = obj("error", obj("code", e.code, "message", e.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = obj("error", obj("code", 500, "message", "Internal error", "debugger", String.valueOf(e)));
        }
        System.out.println(method + " /api/" + path + " -> " + (out instanceof Raw raw ? raw.status : status));
        if (out instanceof Raw raw) {
            if (raw.location != null) ex.getResponseHeaders().set("Location", raw.location);
            ex.getResponseHeaders().set("Content-Type", raw.type);
            ex.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
            ex.getResponseBody().write(raw.body);
        } else {
            byte[] body = gson.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, body.length);
            ex.getResponseBody().write(body);
        }
    }

    private static String html(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private JsonArray pointsOfSale(Req r) {
        Long region = r.num("region");
        String search = r.str("search") == null ? null : r.str("search").toLowerCase();
        JsonArray out = new JsonArray();
        for (JsonElement e : data.content.getAsJsonArray("points_of_sale")) {
            JsonObject pos = Data.local(e, r.lang, r.base).getAsJsonObject();
            boolean inRegion = region == null || region == 0 || pos.get("region_id").getAsLong() == region;
            String text = (pos.get("title").getAsString() + " " + pos.get("location").getAsString()).toLowerCase();
            if (inRegion && (search == null || text.contains(search))) out.add(pos);
        }
        return out;
    }

    private JsonObject support(Req r) {
        String email = r.need("email_address");
        if (!email.contains("@")) throw ApiError.refuse("The email address is not valid");
        long gender = r.num("gender", 0), country = r.num("country_of_residence", 0), category = r.num("support_category", 0);
        if (Data.byId(data.content, "genders", gender) == null
                || Data.byId(data.content, "countries", country) == null
                || Data.byId(data.content, "support_categories", category) == null) {
            throw ApiError.refuse("Choose a gender, a country and a category");
        }
        JsonObject request = obj("id", supportRequests.size() + 1, "full_name", r.need("full_name"), "email_address", email,
                "phone_number", r.need("phone_number"), "gender", gender, "country", country, "category", category,
                "message", r.need("message"));
        supportRequests.add(request);
        System.out.println("[support] " + request);
        return obj("message", "Thank you. Your request number is " + request.get("id") + ".");
    }

    /** The card page: a form that posts back here, then redirects with ?status=..&message=.. */
    private Raw cardPage(Req r) {
        Accounts.User u = r.user();
        r.need("method");
        BigDecimal amount = accounts.minimum("areeba-deposit", r.amount("amount"));
        Long draws = r.num("subscribe");
        String ref = UUID.randomUUID().toString();
        payments.put(ref, new Payment(u, amount, Boolean.TRUE.equals(r.flag("is_subscribe")) && draws != null ? draws.intValue() : null));
        return new Raw("text/html; charset=utf-8", "<!DOCTYPE html><html><body><h3>Card payment</h3><p>Amount: "
                + Data.format(amount) + "</p><form method=\"post\" action=\"" + r.base + "deposit-areeba/pay\">"
                + "<input type=\"hidden\" name=\"ref\" value=\"" + ref + "\">"
                + "<p><input name=\"card\" placeholder=\"Card number\" inputmode=\"numeric\"></p>"
                + "<p><button type=\"submit\">Pay</button></p></form>"
                + "<p><a href=\"" + result(r, "cancelled", "The payment was cancelled") + "\">Cancel</a></p></body></html>");
    }

    private static String result(Req r, String status, String message) {
        return r.base + "deposit-areeba/result?status=" + status + "&message=" + URLEncoder.encode(message, StandardCharsets.UTF_8);
    }

    /** Credits the card payment, then pays the cart from the wallet when there is one. */
    private Raw cardPay(Req r) {
        Payment pay = payments.remove(r.need("ref"));
        if (pay == null) throw ApiError.refuse("This payment page has expired");
        String card = r.str("card") == null ? "" : r.str("card").replaceAll("[\\s-]", "");
        int sum = 0;
        for (int i = 0; i < card.length(); i++) {
            int d = card.charAt(card.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        String url;
        if (!card.matches("\\d{12,19}") || sum % 10 != 0) {
            url = result(r, "failed", "The card number is not valid");
        } else {
            accounts.credit(pay.user(), "areeba-deposit", pay.amount(), "Card ending " + card.substring(card.length() - 4));
            String message = Data.format(pay.amount()) + " were added to your wallet.";
            if (play.hasCart(pay.user())) {
                try {
                    message += " " + play.order(pay.user(), pay.draws());
                } catch (ApiError e) {
                    message += " " + e.getMessage();
                }
            }
            url = result(r, "success", message);
        }
        return new Raw(302, "text/plain", new byte[0], url);
    }
}
