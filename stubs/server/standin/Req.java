// Stand-in for the app's HTTP API, for local runs and tests: one parsed request.
package standin;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Query and form fields of a request, its language, base URL and signed-in user. */
final class Req {
    final String base;
    final String lang;
    final String tail;
    private final HttpExchange exchange;
    private final Accounts accounts;
    private final Map<String, String> params = new HashMap<>();

    Req(HttpExchange exchange, String base, Accounts accounts, String tail) throws IOException {
        this.exchange = exchange;
        this.base = base;
        this.accounts = accounts;
        this.tail = tail;
        String language = header("Accept-Language");
        this.lang = language != null && language.toLowerCase().startsWith("ar") ? "ar" : "en";
        parse(exchange.getRequestURI().getRawQuery());
        String type = header("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private void parse(String encoded) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The trimmed field, or null when absent or blank. */
    String str(String key) {
        String v = params.get(key);
        return v == null || v.isBlank() ? null : v.trim();
    }

    String need(String key) {
        String v = str(key);
        if (v == null) throw ApiError.refuse("The field " + key + " is required");
        return v;
    }

    Long num(String key) {
        String v = str(key);
        if (v == null) return null;
        try {
            return Long.parseLong(v);
        } catch (NumberFormatException e) {
            throw ApiError.refuse("The field " + key + " must be a number");
        }
    }

    /** The number, or dflt when absent. */
    long num(String key, long dflt) {
        Long v = num(key);
        return v == null ? dflt : v;
    }

    BigDecimal amount(String key) {
        try {
            BigDecimal v = new BigDecimal(need(key));
            if (v.signum() <= 0) throw ApiError.refuse("The amount must be more than zero");
            return v;
        } catch (NumberFormatException e) {
            throw ApiError.refuse("The field " + key + " must be an amount");
        }
    }

    /** True for "1" or "true", false for other values, null when absent. */
    Boolean flag(String key) {
        String v = str(key);
        return v == null ? null : v.equals("1") || v.equalsIgnoreCase("true");
    }

    /** Array fields sent as key[0], key[1], ... in index order. */
    List<Long> list(String key) {
        List<Long> out = new ArrayList<>();
        for (int i = 0; params.containsKey(key + "[" + i + "]"); i++) out.add(num(key + "[" + i + "]"));
        return out;
    }

    Accounts.User userOrNull() {
        String auth = header("Authorization");
        return auth != null && auth.startsWith("Bearer ") ? accounts.sessions.get(auth.substring(7).trim()) : null;
    }

    Accounts.User user() {
        Accounts.User u = userOrNull();
        if (u == null) throw new ApiError(401, "Your session has ended. Please log in again.");
        return u;
    }
}
