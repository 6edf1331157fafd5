// Stand-in for the app's HTTP API, for local runs and tests: users, sessions and wallets.
package standin;

import static standin.Data.format;
import static standin.Data.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Users, sessions, PINs and one-time codes, wallets with their history, and inboxes. */
final class Accounts {
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter FORM_DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy");

    static final class User {
        long id;
        String name, email, phone, countryCode, region, idNumber, street, dob, password;
        String googleId, facebookId, playerId;
        Long genderId, countryId;
        boolean verified, fresh;
        BigDecimal wallet = BigDecimal.ZERO;
        final List<Move> history = new ArrayList<>();
        final List<JsonObject> inbox = new ArrayList<>();
    }

    /** One history row: an order (negative amount) or a deposit. */
    static final class Move {
        long code;
        String slug;
        BigDecimal amount;
        LocalDateTime at = LocalDateTime.now();
        List<String> lines;
    }

    /** A verification token from registration or forgot-password, with its PIN. */
    private static final class Pending {
        User user;
        String type, pin;
        boolean confirmed;
    }

    /** A one-time code sent for a deposit or a WhatsApp transfer. */
    private static final class Otp {
        String target, code;
        BigDecimal amount;
    }

    private final Data data;
    private final SecureRandom random = new SecureRandom();
    private final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, User> sessions = new HashMap<>();
    private final Map<String, Pending> pending = new HashMap<>();
    private final Map<String, Otp> otps = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Set<String> usedVouchers = new HashSet<>();
    private final Map<String, BigDecimal> whatsapp = new HashMap<>();
    private long nextUser = 1, nextCode = 100001, nextMessage = 1;
    String lastCode;

    Accounts(Data data) {
        this.data = data;
        for (JsonElement e : data.accounts.getAsJsonArray("users")) {
            User u = Data.GSON.fromJson(e, User.class);
            u.id = nextUser++;
            users.put(u.id, u);
        }
        for (Map.Entry<String, JsonElement> e : data.accounts.getAsJsonObject("whatsapp").entrySet()) {
            whatsapp.put(e.getKey(), Data.money(e.getValue()));
        }
    }

    private User add(String name, String email, String password) {
        User u = new User();
        u.id = nextUser++;
        u.name = name;
        u.email = email;
        u.password = password;
        users.put(u.id, u);
        return u;
    }

    String codeFor(String key) {
        return codes.get(key);
    }

    /** Records a code as sent to key (an email, a mobile number) and prints it. */
    private String send(String key, String what) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(key, code);
        lastCode = code;
        System.out.println("[code] " + what + " " + code + " sent to " + key);
        return code;
    }

    private String token() {
        byte[] b = new byte[20];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private String session(User u) {
        String t = token();
        sessions.put(t, u);
        return t;
    }

    private String verification(User u, String type) {
        Pending p = new Pending();
        p.user = u;
        p.type = type;
        p.pin = send(u.email, type.equals("register") ? "PIN" : "password reset PIN");
        String t = token();
        pending.put(t, p);
        return t;
    }

    private User find(String login) {
        String key = login.trim().toLowerCase().replaceFirst("^\\+", "");
        for (User u : users.values()) {
            if (key.equalsIgnoreCase(u.email)) return u;
            if (u.phone != null && (key.equals(u.phone) || key.equals("0" + u.phone) || key.equals(u.countryCode + u.phone))) return u;
        }
        return null;
    }

    private static void password(String password, String confirmation) {
        if (password.length() < 6) throw ApiError.refuse("The password must have at least 6 characters");
        if (!password.equals(confirmation)) throw ApiError.refuse("The passwords do not match");
    }

    private void email(String email, User self) {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw ApiError.refuse("The email address is not valid");
        User other = find(email);
        if (other != null && other != self) throw ApiError.refuse("This email is already registered");
    }

    /** Sets the personal fields shared by registration and profile update. */
    private void details(User u, Req r, String dobKey, String countryKey, String phoneKey) {
        String dob = r.str(dobKey);
        if (dob != null) {
            try {
                u.dob = LocalDate.parse(dob, FORM_DATE).toString();
            } catch (DateTimeParseException e) {
                throw ApiError.refuse("The date of birth must be MM/dd/yyyy");
            }
        }
        Long country = r.num(countryKey), gender = r.num("gender");
        if (country != null && Data.byId(data.content, "countries", country) == null) throw ApiError.refuse("Unknown country");
        if (gender != null && Data.byId(data.content, "genders", gender) == null) throw ApiError.refuse("Unknown gender");
        String phone = r.str(phoneKey), code = r.str("country_code");
        if (phone != null) {
            User other = find((code == null ? "" : code.replace("+", "")) + phone.replaceFirst("^0", ""));
            if (other != null && other != u) throw ApiError.refuse("This phone number is already registered");
            u.phone = phone.replaceFirst("^0", "");
        }
        if (code != null) u.countryCode = code.replace("+", "");
        if (country != null) u.countryId = country;
        if (gender != null) u.genderId = gender;
        if (r.str("id_number") != null) u.idNumber = r.str("id_number");
        if (r.str("region") != null) u.region = r.str("region");
        if (r.str("street") != null) u.street = r.str("street");
    }

    JsonObject profile(User u, Req r) {
        JsonObject gender = u.genderId == null ? null : Data.byId(data.content, "genders", u.genderId);
        JsonObject country = u.countryId == null ? null : Data.byId(data.content, "countries", u.countryId);
        return obj("id", u.id, "name", u.name, "email", u.email, "phone", u.phone, "country_code", u.countryCode,
                "region", u.region, "id_number", u.idNumber, "street", u.street,
                "gender", Data.local(gender, r.lang, r.base), "verified", u.verified, "dob", u.dob,
                "wallet_formated", format(u.wallet), "withdrawable_amount", format(u.wallet),
                "country_of_residence", Data.local(country, r.lang, r.base), "newlyCreatedUser", u.fresh,
                "facebook_id", u.facebookId, "google_id", u.googleId);
    }

    // --- sign-up, sign-in and password

    JsonObject register(Req r) {
        String email = r.need("email").toLowerCase();
        email(email, null);
        password(r.need("password"), r.need("password_confirmation"));
        User u = add(r.need("full_name"), email, r.need("password"));
        try {
            details(u, r, "dob", "country_of_residence", "phone_number");
        } catch (ApiError e) {
            users.remove(u.id);
            throw e;
        }
        return obj("user", profile(u, r), "token", verification(u, "register"), "type", "register");
    }

    private Pending pending(Req r) {
        String t = r.header("verificationtoken");
        Pending p = t == null ? null : pending.get(t);
        if (p == null || !users.containsKey(p.user.id)) throw ApiError.refuse("The verification has expired. Please start again.");
        return p;
    }

    JsonObject verify(Req r) {
        Pending p = pending(r);
        String type = r.str("type");
        if (type != null && !type.equals(p.type)) throw ApiError.refuse("This PIN is not for " + type);
        if (!r.need("pin").equals(p.pin)) throw ApiError.refuse("The PIN is wrong");
        if (p.type.equals("forgot_password")) {
            p.confirmed = true;
            return obj("message", "PIN confirmed. Choose a new password.", "token", r.header("verificationtoken"), "type", p.type);
        }
        pending.remove(r.header("verificationtoken"));
        p.user.verified = true;
        notify(p.user, "Welcome", "Your account is ready. Good luck!");
        return obj("message", "Your account is verified", "token", session(p.user), "type", "bearer");
    }

    JsonObject resend(Req r) {
        Pending p = pending(r);
        p.pin = send(p.user.email, "PIN");
        return obj("message", "A new PIN was sent to " + p.user.email);
    }

    JsonObject login(Req r) {
        User u = find(r.need("email_or_phone"));
        if (u == null || u.password == null || !u.password.equals(r.need("password"))) {
            throw ApiError.refuse("The email, phone or password is wrong");
        }
        if (!u.verified) return obj("accessToken", verification(u, "register"), "user", profile(u, r), "type", "register");
        return obj("accessToken", session(u), "user", profile(u, r), "type", "bearer");
    }

    /** Signs in with a provider token, used as the account's provider id. */
    JsonObject social(Req r, boolean google) {
        String id = r.need("token");
        // Facebook names the user of an access token it issued (data: "facebook"); it knows no other token.
        JsonObject facebook = google ? null : data.accounts.getAsJsonObject("facebook").getAsJsonObject(id);
        if (!google && facebook == null) throw ApiError.refuse("Facebook did not accept this sign-in");
        User u = null;
        for (User x : users.values()) if (id.equals(google ? x.googleId : x.facebookId)) u = x;
        if (u == null) {
            u = add(null, null, null);
            if (google) u.googleId = id; else u.facebookId = id;
            u.verified = true;
            u.fresh = true;
            // A Google ID token is a JWT: its payload carries the account's name and e-mail.
            String[] jwt = id.split("\\.");
            if (google && jwt.length == 3) {
                JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(jwt[1]), StandardCharsets.UTF_8)).getAsJsonObject();
                u.name = claims.has("name") ? claims.get("name").getAsString() : null;
                u.email = claims.has("email") ? claims.get("email").getAsString() : null;
            }
            if (facebook != null) {
                u.name = facebook.get("name").getAsString();
                u.email = facebook.get("email").getAsString();
            }
        }
        return obj("accessToken", session(u), "user", profile(u, r), "type", "bearer");
    }

    JsonObject forgot(Req r) {
        User u = find(r.need("email"));
        if (u == null || u.password == null) throw ApiError.refuse("No account uses this email");
        return obj("message", "A PIN was sent to " + u.email, "token", verification(u, "forgot_password"), "type", "forgot_password");
    }

    JsonObject reset(Req r) {
        Pending p = pending(r);
        if (!p.type.equals("forgot_password") || !p.confirmed) throw ApiError.refuse("Confirm the PIN first");
        password(r.need("password"), r.need("password_confirmation"));
        p.user.password = r.need("password");
        pending.remove(r.header("verificationtoken"));
        sessions.values().removeIf(x -> x == p.user);
        return obj("message", "Your password was changed. Please log in.");
    }

    JsonObject changePassword(Req r) {
        User u = r.user();
        if (u.password == null || !u.password.equals(r.need("current_password"))) throw ApiError.refuse("The current password is wrong");
        password(r.need("new_password"), r.need("confirm_password"));
        u.password = r.need("new_password");
        return obj("message", "Your password was changed");
    }

    JsonObject updateProfile(Req r) {
        User u = r.user();
        String email = r.need("email").toLowerCase();
        email(email, u);
        details(u, r, "dob", "country_id", "phone");
        u.name = r.need("name");
        u.email = email;
        u.fresh = false;
        return profile(u, r);
    }

    JsonObject delete(Req r, boolean social) {
        User u = r.user();
        if (social ? u.googleId == null && u.facebookId == null : !r.need("password").equals(u.password)) {
            throw ApiError.refuse(social ? "This account does not use social sign-in" : "The password is wrong");
        }
        users.remove(u.id);
        sessions.values().removeIf(x -> x == u);
        return obj("message", "Your account was deleted");
    }

    JsonObject logout(Req r) {
        String auth = r.header("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) sessions.remove(auth.substring(7).trim());
        return obj("message", "Logged out");
    }

    // --- wallet

    /** Adds a history row and changes the wallet by amount (negative for orders). */
    Move move(User u, String slug, BigDecimal amount, List<String> lines) {
        Move m = new Move();
        m.code = nextCode++;
        m.slug = slug;
        m.amount = amount;
        m.lines = lines;
        u.wallet = u.wallet.add(amount);
        u.history.add(0, m);
        return m;
    }

    JsonObject credit(User u, String slug, BigDecimal amount, String detail) {
        move(u, slug, amount, List.of(detail));
        notify(u, "Funds added", format(amount) + " were added to your wallet");
        return obj("message", format(amount) + " were added. Your balance is " + format(u.wallet));
    }

    private JsonObject option(String slug) {
        for (JsonElement e : data.content.getAsJsonArray("funds")) {
            if (e.getAsJsonObject().get("slug").getAsString().equals(slug)) return e.getAsJsonObject();
        }
        throw new IllegalStateException("no funds option " + slug);
    }

    BigDecimal minimum(String slug, BigDecimal amount) {
        BigDecimal min = Data.money(option(slug).get("minimum"));
        if (amount.compareTo(min) < 0) throw ApiError.refuse("The minimum amount is " + format(min));
        return amount;
    }

    JsonArray funds(Req r) {
        User u = r.user();
        JsonArray out = new JsonArray();
        for (JsonElement e : data.content.getAsJsonArray("funds")) {
            JsonObject o = Data.local(e, r.lang, r.base).getAsJsonObject();
            o.addProperty("total_balance", format(u.wallet));
            out.add(o);
        }
        return out;
    }

    JsonObject voucher(Req r) {
        User u = r.user();
        String code = r.need("voucher").toUpperCase();
        JsonElement value = data.accounts.getAsJsonObject("vouchers").get(code);
        if (value == null) throw ApiError.refuse("The voucher code is not valid");
        if (!usedVouchers.add(code)) throw ApiError.refuse("This voucher was already used");
        return credit(u, "vouchers-coupons", Data.money(value), "Voucher " + code);
    }

    /** Orange and Zain: the code goes to the mobile; the deposit happens when it comes back. */
    JsonObject sendOtp(Req r, String slug) {
        User u = r.user();
        Otp o = new Otp();
        o.amount = minimum(slug, r.amount("amount"));
        o.target = r.need("mobile");
        if (!o.target.replace("+", "").matches("\\d{9,15}")) throw ApiError.refuse("The mobile number is not valid");
        o.code = send(o.target, slug + " code");
        otps.put(u.id + slug, o);
        return obj("message", "A code was sent to " + o.target);
    }

    JsonObject verifyOtp(Req r, String slug) {
        User u = r.user();
        Otp o = otps.get(u.id + slug);
        if (o == null) throw ApiError.refuse("Request a code first");
        if (o.amount.compareTo(r.amount("amount")) != 0 || !o.target.equals(r.need("mobile"))) {
            throw ApiError.refuse("The amount or mobile number changed. Request a new code.");
        }
        if (!o.code.equals(r.need("otp"))) throw ApiError.refuse("The code is wrong");
        otps.remove(u.id + slug);
        return credit(u, slug, o.amount, "Mobile " + o.target);
    }

    /** WhatsApp transfer: the number's balance moves to the wallet once its code is confirmed. */
    JsonObject redeemSend(Req r) {
        User u = r.user();
        String target = r.need("country_code").replace("+", "") + r.need("phone_number").replaceFirst("^0", "");
        BigDecimal balance = whatsapp.getOrDefault(target, BigDecimal.ZERO);
        if (balance.signum() <= 0) throw ApiError.refuse("This number has no balance to transfer");
        Otp o = new Otp();
        o.target = target;
        o.code = send(target, "WhatsApp transfer code");
        otps.put(u.id + "whatsapp", o);
        return obj("message", "A code was sent to " + target);
    }

    JsonObject redeemVerify(Req r) {
        User u = r.user();
        Otp o = otps.get(u.id + "whatsapp");
        if (o == null) throw ApiError.refuse("Request a code first");
        if (!o.code.equals(r.need("otp"))) throw ApiError.refuse("The code is wrong");
        otps.remove(u.id + "whatsapp");
        BigDecimal balance = whatsapp.put(o.target, BigDecimal.ZERO);
        if (balance == null || balance.signum() <= 0) throw ApiError.refuse("This number has no balance to transfer");
        return credit(u, "user-wallet-whatsapp", balance, "WhatsApp " + o.target);
    }

    // --- history and receipts

    JsonObject history(Req r) {
        User u = r.user();
        int size = 10, page = (int) Math.max(1, r.num("page", 1));
        List<Move> all = u.history;
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            Move m = all.get(i);
            rows.add(obj("order_code", String.valueOf(m.code), "slug", m.slug,
                    "type", Data.text(data.content.getAsJsonObject("history_types").get(m.slug), r.lang),
                    "image", r.base + "img/" + m.slug + ".svg", "total_order_price", format(m.amount.abs()),
                    "created_at", m.at.format(STAMP)));
        }
        String next = page * size < all.size() ? r.base + "account-history?page=" + (page + 1) : null;
        return obj("data", rows, "next_page_url", next);
    }

    private Move moveOf(User u, long code) {
        for (Move m : u.history) if (m.code == code) return m;
        throw new ApiError(404, "No history entry " + code);
    }

    JsonObject download(Req r) {
        Move m = moveOf(r.user(), r.num("order_code", 0));
        return obj("link", r.base + "account-history/pdf/" + m.code);
    }

    /** A one-page PDF receipt for a history entry. */
    byte[] pdf(Req r) {
        long code;
        try {
            code = Long.parseLong(r.tail);
        } catch (NumberFormatException e) {
            throw new ApiError(404, "No history entry " + r.tail);
        }
        Move m = moveOf(r.user(), code);
        List<String> lines = new ArrayList<>(List.of("Receipt " + m.code, "Date: " + m.at.format(STAMP),
                "Type: " + Data.text(data.content.getAsJsonObject("history_types").get(m.slug), "en"),
                "Amount: " + format(m.amount.abs()), ""));
        lines.addAll(m.lines);
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 16 TL 50 790 Td\n");
        for (String line : lines) {
            String safe = line.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
            text.append('(').append(safe).append(") Tj T*\n");
        }
        text.append("ET");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // --- push and inbox

    void notify(User u, String title, String message) {
        u.inbox.add(0, obj("id", nextMessage++, "title", title, "message", message,
                "date", LocalDateTime.now().format(STAMP), "read", false));
    }

    JsonObject playerId(Req r) {
        User u = r.userOrNull();
        if (u != null) u.playerId = r.need("player_id");
        return obj("message", "Saved");
    }

    /** Returns the inbox as it was, then marks every message read. */
    JsonArray inbox(Req r) {
        User u = r.user();
        JsonArray out = new JsonArray();
        for (JsonObject m : u.inbox) {
            out.add(m.deepCopy());
            m.addProperty("read", true);
        }
        return out;
    }
}
