// Stand-in for the app's HTTP API, for local runs and tests: carts, orders, draws and tickets.
package standin;

import static standin.Data.format;
import static standin.Data.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

/** Grids and bouquets in carts, favourites, orders with their tickets, and the draws. */
final class Play {
    /** A cart row or favourite: one grid, or a bouquet of several. */
    static final class Line {
        long id;
        Long gameId, bouquetId, bouquetCode;
        String display;
        BigDecimal price;
        List<List<Integer>> grids = new ArrayList<>();
    }

    private static final class Cart {
        final List<Line> lines = new ArrayList<>();
        boolean subscribed;
        int draws = 1;
    }

    private static final class Ticket {
        String barcode;
        int firstDraw, draws = 1;
        BigDecimal perDraw = BigDecimal.ZERO;
        long userId, order, gridCount;
        LocalDateTime at;
        List<List<Integer>> grids = new ArrayList<>();
    }

    private static final class Draw {
        int number;
        LocalDateTime date;
        List<Integer> balls;
        BigDecimal jackpot;
        Map<Integer, Long> winners = new HashMap<>();
    }

    private final Data data;
    private final Accounts accounts;
    private final SecureRandom random = new SecureRandom();
    private final int pick, maxBall, maxDraws, interval;
    private final BigDecimal unit;
    private final Map<Long, Cart> carts = new HashMap<>();
    private final Map<Long, List<Line>> favourites = new HashMap<>();
    private final Map<Long, List<Line>> lastOrders = new HashMap<>();
    private final Map<String, Ticket> tickets = new LinkedHashMap<>();
    private final List<Draw> draws = new ArrayList<>();
    private long nextLine = 1;
    String lastBarcode;

    Play(Data data, Accounts accounts) {
        this.data = data;
        this.accounts = accounts;
        JsonObject g = data.game;
        pick = g.get("pick").getAsInt();
        maxBall = g.get("max_ball").getAsInt();
        maxDraws = g.get("max_subscription_count").getAsInt();
        interval = g.get("interval_days").getAsInt();
        unit = Data.money(g.get("unit_price"));
        for (JsonElement e : g.getAsJsonArray("draws")) draws.add(Data.GSON.fromJson(e, Draw.class));
        for (JsonElement e : g.getAsJsonArray("tickets")) {
            Ticket t = Data.GSON.fromJson(e, Ticket.class);
            tickets.put(t.barcode, t);
        }
    }

    private static long choose(int n, int k) {
        if (k < 0 || k > n) return 0;
        long c = 1;
        for (int i = 1; i <= k; i++) c = c * (n - k + i) / i;
        return c;
    }

    private static List<String> strings(List<Integer> grid) {
        List<String> out = new ArrayList<>();
        for (int n : grid) out.add(String.valueOf(n));
        return out;
    }

    // --- offers

    private JsonObject offer(long id) {
        JsonObject o = Data.byId(data.game, "offers", id);
        if (o == null) throw ApiError.refuse("Unknown game " + id);
        return o;
    }

    /** A grid of n numbers holds C(n, pick) plays at the unit price. */
    private BigDecimal gridPrice(int numbers) {
        return unit.multiply(BigDecimal.valueOf(choose(numbers, pick)));
    }

    JsonArray offers(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.game.getAsJsonArray("offers")) {
            JsonObject o = e.getAsJsonObject();
            out.add(obj("id", o.get("id"), "numbers", o.get("numbers"), "type", o.get("type"),
                    "price_formated", format(gridPrice(o.get("numbers").getAsInt()))));
        }
        return out;
    }

    JsonArray bouquets(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.game.getAsJsonArray("bouquets")) {
            JsonObject o = e.getAsJsonObject();
            out.add(obj("id", o.get("id"), "title", Data.text(o.get("title"), r.lang),
                    "price_formated", format(gridPrice(pick).multiply(o.get("grids").getAsBigDecimal()))));
        }
        return out;
    }

    private Line grid(long gameId, List<Long> numbers) {
        int size = offer(gameId).get("numbers").getAsInt();
        TreeSet<Integer> set = new TreeSet<>();
        for (Long n : numbers) {
            if (n == null || n < 1 || n > maxBall) throw ApiError.refuse("Numbers must be from 1 to " + maxBall);
            set.add(n.intValue());
        }
        if (set.size() != size || numbers.size() != size) throw ApiError.refuse("Choose " + size + " different numbers");
        Line l = new Line();
        l.id = nextLine++;
        l.gameId = gameId;
        l.grids.add(new ArrayList<>(set));
        l.price = gridPrice(size);
        return l;
    }

    private List<Integer> randomGrid() {
        TreeSet<Integer> set = new TreeSet<>();
        while (set.size() < pick) set.add(1 + random.nextInt(maxBall));
        return new ArrayList<>(set);
    }

    // --- cart

    private Cart cart(Req r) {
        return carts.computeIfAbsent(r.user().id, k -> new Cart());
    }

    /** Applies the is_subscribe/subscribe fields when sent: subscribe is the number of draws. */
    private void mode(Cart c, Req r) {
        Boolean on = r.flag("is_subscribe");
        if (on == null) return;
        int n = on ? (int) r.num("subscribe", c.draws) : 1;
        if (n < 1 || n > maxDraws) throw ApiError.refuse("The number of draws must be from 1 to " + maxDraws);
        c.subscribed = on;
        c.draws = n;
    }

    private BigDecimal total(Cart c) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Line l : c.lines) sum = sum.add(l.price);
        return sum.multiply(BigDecimal.valueOf(c.subscribed ? c.draws : 1));
    }

    private JsonObject cartJson(Cart c) {
        JsonArray rows = new JsonArray();
        for (Line l : c.lines) {
            rows.add(l.gameId != null
                    ? obj("id", l.id, "loto_game_id", l.gameId, "grid", strings(l.grids.get(0)), "price_formated", format(l.price))
                    : obj("id", l.id, "loto_bouquet_id", l.bouquetId, "bouquet_code", l.bouquetCode, "display", l.display,
                            "price_formated", format(l.price)));
        }
        BigDecimal total = total(c);
        return obj("grids", rows, "total_price_formated", format(total), "total_price", total,
                "is_subscribe", c.subscribed, "subscribe", c.subscribed ? c.draws : null, "max_subscription_count", maxDraws);
    }

    JsonObject getCart(Req r) {
        Cart c = cart(r);
        mode(c, r);
        return cartJson(c);
    }

    JsonObject addGrid(Req r) {
        Cart c = cart(r);
        c.lines.add(grid(r.num("loto_game_id", 0), r.list("grid")));
        return cartJson(c);
    }

    JsonObject deleteGrid(Req r) {
        Cart c = cart(r);
        long id = r.num("grid_id", 0);
        if (!c.lines.removeIf(l -> l.id == id && l.gameId != null)) throw ApiError.refuse("This grid is not in your cart");
        mode(c, r);
        return cartJson(c);
    }

    JsonObject clear(Req r) {
        Cart c = cart(r);
        c.lines.clear();
        mode(c, r);
        return cartJson(c);
    }

    /** A listed bouquet by id, or (id 0 or absent) a bouquet of quantity random grids. */
    JsonObject addBouquet(Req r) {
        Cart c = cart(r);
        Long id = r.num("loto_bouquet_id"), quantity = r.num("quantity");
        Line l = new Line();
        l.id = nextLine++;
        l.bouquetCode = l.id;
        int count;
        if (id != null && id > 0) {
            JsonObject b = Data.byId(data.game, "bouquets", id);
            if (b == null) throw ApiError.refuse("Unknown bouquet " + id);
            count = b.get("grids").getAsInt();
            l.bouquetId = id;
            l.display = Data.text(b.get("title"), r.lang);
        } else {
            if (quantity == null || quantity < 1 || quantity > 50) throw ApiError.refuse("The number of grids must be from 1 to 50");
            count = quantity.intValue();
            l.bouquetId = 0L;
            l.display = count + (r.lang.equals("ar") ? " شبكات عشوائية" : " random grids");
        }
        for (int i = 0; i < count; i++) l.grids.add(randomGrid());
        l.price = gridPrice(pick).multiply(BigDecimal.valueOf(count));
        c.lines.add(l);
        return cartJson(c);
    }

    JsonObject deleteBouquet(Req r) {
        Cart c = cart(r);
        long code = r.num("bouquet_code", 0);
        if (!c.lines.removeIf(l -> l.bouquetCode != null && l.bouquetCode == code)) throw ApiError.refuse("This bouquet is not in your cart");
        mode(c, r);
        return cartJson(c);
    }

    // --- favourites

    private List<Line> favourites(Req r) {
        return favourites.computeIfAbsent(r.user().id, k -> new ArrayList<>());
    }

    private JsonArray favouritesJson(List<Line> list) {
        JsonArray out = new JsonArray();
        for (Line l : list) out.add(obj("id", l.id, "loto_game_id", l.gameId, "grid", strings(l.grids.get(0))));
        return out;
    }

    JsonObject addFavourite(Req r) {
        favourites(r).add(grid(r.num("loto_game_id", 0), r.list("grid")));
        return obj("message", "The grid was added to your favourites");
    }

    JsonArray getFavourites(Req r) {
        return favouritesJson(favourites(r));
    }

    JsonArray deleteFavourites(Req r) {
        List<Long> ids = r.list("grids_ids");
        List<Line> list = favourites(r);
        list.removeIf(l -> ids.contains(l.id));
        return favouritesJson(list);
    }

    JsonObject playFavourites(Req r) {
        List<Long> ids = r.list("grids_ids");
        Cart c = cart(r);
        int added = 0;
        for (Line f : favourites(r)) {
            if (ids.contains(f.id)) {
                c.lines.add(copy(f));
                added++;
            }
        }
        if (added == 0) throw ApiError.refuse("Choose at least one favourite grid");
        return obj("message", added + " grids were added to your cart");
    }

    // --- orders

    JsonObject placeOrder(Req r) {
        Long n = r.num("is_subscribe");
        return obj("message", order(r.user(), n == null || n == 0 ? null : n.intValue()));
    }

    boolean hasCart(Accounts.User u) {
        return carts.containsKey(u.id) && !carts.get(u.id).lines.isEmpty();
    }

    /** Pays the cart from the wallet for one draw, or for draws draws when subscribing. */
    String order(Accounts.User u, Integer subscribe) {
        Cart c = carts.computeIfAbsent(u.id, k -> new Cart());
        if (c.lines.isEmpty()) throw ApiError.refuse("Your cart is empty");
        int count = subscribe == null ? 1 : subscribe;
        if (count < 1 || count > maxDraws) throw ApiError.refuse("The number of draws must be from 1 to " + maxDraws);
        c.subscribed = subscribe != null;
        c.draws = count;
        BigDecimal total = total(c);
        if (u.wallet.compareTo(total) < 0) {
            throw ApiError.refuse("Insufficient funds: the order costs " + format(total) + " and your balance is "
                    + format(u.wallet) + ". Please add funds.");
        }
        Ticket t = new Ticket();
        t.firstDraw = next();
        t.draws = count;
        t.userId = u.id;
        t.at = LocalDateTime.now();
        t.perDraw = total.divide(BigDecimal.valueOf(count), 2, RoundingMode.HALF_UP);
        List<String> lines = new ArrayList<>();
        for (Line l : c.lines) {
            lines.add((l.display != null ? l.display : "Grid") + ": " + format(l.price));
            for (List<Integer> g : l.grids) {
                t.grids.add(g);
                lines.add("  " + String.join(" ", strings(g)));
            }
        }
        t.gridCount = t.grids.size();
        t.barcode = String.format("%d%08d", t.firstDraw, tickets.size() + 1);
        lines.add(0, "Ticket " + t.barcode + ", draw " + t.firstDraw + (count > 1 ? " to " + (t.firstDraw + count - 1) : ""));
        t.order = accounts.move(u, "order", total.negate(), lines).code;
        tickets.put(t.barcode, t);
        lastBarcode = t.barcode;
        lastOrders.put(u.id, new ArrayList<>(c.lines));
        c.lines.clear();
        c.subscribed = false;
        c.draws = 1;
        String message = "Order " + t.order + " placed. Ticket " + t.barcode + " for draw " + t.firstDraw
                + ". Your balance is " + format(u.wallet) + ".";
        accounts.notify(u, "Order placed", message);
        return message;
    }

    JsonObject replayLastOrder(Req r) {
        List<Line> last = lastOrders.get(r.user().id);
        if (last == null) throw ApiError.refuse("You have no previous order");
        Cart c = cart(r);
        for (Line l : last) c.lines.add(copy(l));
        return obj("message", "Your last order is in your cart");
    }

    /** A new cart row with the same grids; a bouquet gets a new code. */
    private Line copy(Line l) {
        Line c = new Line();
        c.id = nextLine++;
        c.gameId = l.gameId;
        c.bouquetId = l.bouquetId;
        c.bouquetCode = l.bouquetCode == null ? null : c.id;
        c.display = l.display;
        c.price = l.price;
        c.grids = l.grids;
        return c;
    }

    JsonArray subscriptions(Req r) {
        long user = r.user().id;
        JsonArray out = new JsonArray();
        for (Ticket t : tickets.values()) {
            if (t.userId != user || t.draws < 2) continue;
            int last = t.firstDraw + t.draws - 1, remaining = Math.max(0, Math.min(t.draws, last - held()));
            out.add(obj("order_code", t.order, "number_of_draws", t.draws, "created_at", t.at.format(Accounts.STAMP),
                    "number_of_grids", t.gridCount, "remaining_draws", remaining,
                    "end_date", dateOf(last).format(Accounts.STAMP)));
        }
        return out;
    }

    // --- draws

    private int held() {
        return draws.get(draws.size() - 1).number;
    }

    private int next() {
        return held() + 1;
    }

    /** Held draws keep their date; later ones follow every interval days after the next one. */
    private LocalDateTime dateOf(int number) {
        Draw last = draws.get(draws.size() - 1);
        if (number <= last.number) return draw(number).date;
        LocalDateTime next = last.date.plusDays(interval);
        while (next.isBefore(LocalDateTime.now())) next = next.plusDays(interval);
        return next.plusDays((long) interval * (number - last.number - 1));
    }

    private Draw draw(int number) {
        for (Draw d : draws) if (d.number == number) return d;
        return null;
    }

    /** The jackpot grows by a share of the sales for that draw. */
    private BigDecimal jackpot(int number) {
        BigDecimal sales = BigDecimal.ZERO;
        for (Ticket t : tickets.values()) {
            if (t.firstDraw <= number && number < t.firstDraw + t.draws) sales = sales.add(t.perDraw);
        }
        return Data.money(data.game.get("jackpot_base")).add(sales.multiply(Data.money(data.game.get("jackpot_share"))));
    }

    JsonObject nextDraw(Req r) {
        int n = next();
        return obj("draw_number", n, "date", dateOf(n).atZone(ZoneId.systemDefault()).toEpochSecond(),
                "next_loto_jackpot_formated", format(jackpot(n)));
    }

    /** Closes the next draw with the given balls (random when none) and counts its winners. */
    int runDraw(int... balls) {
        Draw d = new Draw();
        d.number = next();
        d.date = dateOf(d.number);
        d.jackpot = jackpot(d.number);
        TreeSet<Integer> set = new TreeSet<>();
        for (int b : balls) {
            if (b < 1 || b > maxBall) throw new IllegalArgumentException("ball out of range: " + b);
            set.add(b);
        }
        if (balls.length == 0) set.addAll(randomGrid());
        if (set.size() != pick) throw new IllegalArgumentException("a draw needs " + pick + " different balls");
        d.balls = new ArrayList<>(set);
        for (Ticket t : tickets.values()) {
            if (t.firstDraw > d.number || d.number >= t.firstDraw + t.draws) continue;
            for (List<Integer> g : t.grids) {
                for (int k = 3; k <= pick; k++) d.winners.merge(k, plays(g, d.balls, k), Long::sum);
            }
        }
        draws.add(d);
        return d.number;
    }

    /** Plays inside a grid that match exactly k of the balls. */
    private long plays(List<Integer> grid, List<Integer> balls, int k) {
        int hits = 0;
        for (int n : grid) if (balls.contains(n)) hits++;
        return choose(hits, k) * choose(grid.size() - hits, pick - k);
    }

    private BigDecimal prize(int hits, Draw d) {
        for (JsonElement e : data.game.getAsJsonArray("prizes")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("hits").getAsInt() == hits) return p.has("amount") ? Data.money(p.get("amount")) : d.jackpot;
        }
        return BigDecimal.ZERO;
    }

    private JsonArray rows(Draw d, String lang) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.game.getAsJsonArray("prizes")) {
            JsonObject p = e.getAsJsonObject();
            int hits = p.get("hits").getAsInt();
            long count = d.winners.getOrDefault(hits, 0L);
            BigDecimal perGrid = count == 0 ? BigDecimal.ZERO : prize(hits, d);
            // [matched numbers, total paid, winners, prize per grid (0: nobody won)], as the result screen reads them
            out.add(Data.json(List.of(String.valueOf(hits), format(perGrid.multiply(BigDecimal.valueOf(count))),
                    String.valueOf(count), count == 0 ? "0" : format(perGrid))));
        }
        return out;
    }

    private String video(Draw d) {
        return data.game.get("youtube").getAsString() + d.number;
    }

    JsonObject latest(Req r) {
        Draw d = draws.get(draws.size() - 1);
        return obj("draw_number", d.number, "date", d.date.toLocalDate().toString(), "balls", strings(d.balls), "youtube", video(d));
    }

    JsonArray all(Req r) {
        JsonArray out = new JsonArray();
        Locale locale = Locale.forLanguageTag(r.lang);
        for (int i = draws.size() - 1; i >= 0; i--) {
            Draw d = draws.get(i);
            out.add(obj("draw_number", d.number, "date", d.date.toLocalDate().toString(),
                    "day", String.valueOf(d.date.getDayOfMonth()), "month", d.date.getMonth().getDisplayName(TextStyle.FULL, locale),
                    "year", String.valueOf(d.date.getYear()), "results", rows(d, r.lang)));
        }
        return out;
    }

    JsonObject result(Req r) {
        Long n = r.num("draw_number");
        Draw d = n == null ? null : draw(n.intValue());
        if (d == null) throw ApiError.refuse("There is no result for draw " + n);
        return obj("draw", obj("draw_number", d.number), "balls", strings(d.balls), "results", rows(d, r.lang), "youtube", video(d));
    }

    /** Checks the ticket against the latest held draw it takes part in. */
    JsonObject checkTicket(Req r) {
        String code = r.need("barcode");
        Ticket t = tickets.get(code);
        if (t == null) throw ApiError.refuse("No ticket has the code " + code);
        Draw d = null;
        for (Draw x : draws) if (x.number >= t.firstDraw && x.number < t.firstDraw + t.draws) d = x;
        if (d == null) {
            return obj("status", false, "draw_number", t.firstDraw, "ticket_id", t.barcode, "title", "The draw has not taken place yet",
                    "text", "This ticket takes part in draw " + t.firstDraw + " on " + dateOf(t.firstDraw).format(Accounts.STAMP) + ".");
        }
        BigDecimal won = BigDecimal.ZERO;
        int best = 0;
        for (List<Integer> g : t.grids) {
            for (int k = 0; k <= pick; k++) {
                long plays = plays(g, d.balls, k);
                if (plays > 0) best = Math.max(best, k);
                if (k >= 3) won = won.add(prize(k, d).multiply(BigDecimal.valueOf(plays)));
            }
        }
        boolean win = won.signum() > 0;
        return obj("status", win, "draw_number", d.number, "ticket_id", t.barcode, "date", d.date.toLocalDate().toString(),
                "title", win ? "Congratulations, you won!" : "No win this time",
                "text", "Your best grid matched " + best + " of the " + pick + " numbers of draw " + d.number + ".",
                "prize", format(won));
    }

    JsonArray winners(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.game.getAsJsonArray("winners")) {
            JsonObject o = e.getAsJsonObject();
            int number = o.get("draw").getAsInt();
            JsonObject pos = Data.byId(data.content, "points_of_sale", o.get("pos_id").getAsLong());
            out.add(obj("id", o.get("id"), "draw_id", number, "pos_id", o.get("pos_id"), "rank", o.get("rank"),
                    "image", Data.local(o.get("image"), r.lang, r.base), "name", Data.text(o.get("name"), r.lang),
                    "prize", format(Data.money(o.get("prize"))), "date", dateOf(number).toLocalDate().toString(),
                    "draw", obj("draw_number", number), "point_of_sale", Data.local(pos, r.lang, r.base)));
        }
        return out;
    }

    /** Prize tiers with the odds of a single play matching exactly that many numbers. */
    JsonObject awards(Req r) {
        JsonObject a = data.game.getAsJsonObject("awards");
        JsonArray list = new JsonArray();
        long all = choose(maxBall, pick);
        for (JsonElement e : data.game.getAsJsonArray("prizes")) {
            JsonObject p = e.getAsJsonObject();
            int hits = p.get("hits").getAsInt();
            long odds = all / (choose(pick, hits) * choose(maxBall - pick, pick - hits));
            list.add(obj("title1", Data.text(p.get("title"), r.lang),
                    "text1", p.has("amount") ? format(Data.money(p.get("amount"))) : format(jackpot(next())),
                    "bottom_text", (r.lang.equals("ar") ? "الاحتمال 1 من " : "Odds 1 in ") + odds));
        }
        return obj("title", Data.text(a.get("title"), r.lang), "text", Data.text(a.get("text"), r.lang), "awards", list);
    }
}
