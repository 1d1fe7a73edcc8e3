// Stand-in for the app's REST backend (network/NetworkApi): the data and rules behind the endpoints.
// State starts from stubs/server/seed.json and changes as calls change it (sessions, orders, payments,
// refunds, member and card balances, coupons, takeout orders, handovers).
package com.braberia.ipos.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

public class Backend {

    /** A business failure: answered with HTTP 200 and {code, msg}. */
    static class Fail extends RuntimeException {
        final String code;
        Fail(String code, String msg) { super(msg); this.code = code; }
    }

    /** An answer: HTTP status and the ResponseWrapper body. */
    static class Reply {
        final int status;
        final String json;
        /** Written out here, inside the lock, as the data may be live state. */
        Reply(int status, String code, String msg, JsonElement data) {
            this.status = status;
            JsonObject body = obj("code", code, "msg", msg);
            if (data != null) body.add("data", data);
            json = GSON.toJson(body);
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    static class Session {
        String token, refreshToken, device;
        JsonObject account;
        long expiresAt, refreshExpiresAt;
        String userId() { return str(account, "userId"); }
        String shopId() { return str(account, "shopId"); }
        String merchantId() { return str(account, "merchantId"); }
    }

    static class Payment {
        String outTradeNo, orderId, codeType, payer;
        BigDecimal amount = BigDecimal.ZERO, real = BigDecimal.ZERO, gift = BigDecimal.ZERO;
        JsonObject payWay, resp;
        boolean refunded;
        /** A scan payment waiting for the customer's password: booked at the first status query. */
        Runnable waiting;
    }

    static class Refund {
        String id, orderId, status;
        BigDecimal amount;
        List<Payment> pending = new ArrayList<>();
        JsonObject resp() {
            return obj("actualRefundAmt", amount, "refundOrderId", id, "status", status,
                    "msg", status.equals("FAILURE") ? "代金券支付不可退款" : status.equals("PROCESSING") ? "退款处理中"
                            : status.equals("PART_SUCCESS") ? "部分退款成功（代金券不退）" : "退款成功");
        }
    }

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final long REFRESH_LIFETIME = 7L * 24 * 3600 * 1000;
    static final String[] TABLES = {"categories", "spus", "skus", "spuAttributes", "spuIngredients", "promotions", "promotionSkus"};

    private final JsonObject seed;
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Session> byRefresh = new HashMap<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final Map<String, Payment> payments = new LinkedHashMap<>();
    private final Map<String, Refund> refunds = new HashMap<>();
    private final Map<String, Refund> refundsByRequest = new HashMap<>();
    private final Map<String, JsonObject> prepared = new HashMap<>();
    private final Map<String, JsonObject> couponResults = new HashMap<>();
    private final Map<String, String> lastHandover = new HashMap<>();
    private long seq = 1000, version;

    Backend(Reader seedReader) {
        seed = JsonParser.parseReader(seedReader).getAsJsonObject();
        for (String t : TABLES) {
            List<JsonObject> rows = list(seed, t);
            tables.put(t, rows);
            for (JsonObject r : rows) version = Math.max(version, r.get("version").getAsLong());
        }
        String now = now();
        for (JsonObject o : list(seed, "orders")) {
            if (str(o, "saleTime").isEmpty()) o.addProperty("saleTime", now);
            o.addProperty("orderId", str(o, "id"));
            if (str(o, "orderNo").isEmpty()) o.addProperty("orderNo", "M" + str(o, "id"));
            for (JsonObject w : list(o, "payWays")) {
                Payment p = new Payment();
                p.outTradeNo = "SEED" + (++seq);
                p.orderId = str(o, "id");
                p.codeType = str(w, "codeType");
                p.amount = dec(w, "amount");
                w.addProperty("tradeNo", p.outTradeNo);
                p.payWay = w;
                payments.put(p.outTradeNo, p);
            }
            orders.add(o);
        }
        for (JsonObject t : list(seed, "takeoutOrders")) {
            if (str(t, "orderCreateTime").isEmpty()) t.addProperty("orderCreateTime", now);
        }
    }

    // ------------------------------------------------------------------ test controls

    /** Marks every access token issued so far as expired (refresh tokens stay valid). */
    public synchronized void expireAccessTokens() {
        for (Session s : sessions.values()) s.expiresAt = 0;
    }

    /** Enables or disables the account with this job number (a disabled one gets "2006"). */
    public synchronized void setAccountEnabled(String jobNumber, boolean enabled) {
        for (JsonObject a : list(seed, "accounts")) if (str(a, "jobNumber").equals(jobNumber)) a.addProperty("enabled", enabled);
    }

    /** Binds or unbinds a shop (an unbound one gets "0004"). */
    public synchronized void setShopBound(String shopId, boolean bound) {
        find(list(seed, "shops"), "id", shopId).addProperty("bound", bound);
    }

    /** Adds or replaces (by id) a row of a download table with a version above all others. */
    public synchronized void put(String table, JsonObject row) {
        List<JsonObject> rows = tables.get(table);
        rows.removeIf(r -> r.get("id").equals(row.get("id")));
        row.addProperty("version", ++version);
        rows.add(row);
    }

    /** Adds a takeout order as a platform would send it (a new order about to be pushed). */
    public synchronized void putTakeout(JsonObject row) {
        if (str(row, "orderCreateTime").isEmpty()) row.addProperty("orderCreateTime", now());
        seed.getAsJsonArray("takeoutOrders").add(row);
    }

    /** A copy of the takeout order with this id, or null. */
    public synchronized JsonObject takeoutOrder(String id) {
        JsonObject t = find(list(seed, "takeoutOrders"), "id", id);
        return t == null ? null : t.deepCopy();
    }

    /** A copy of the order with this id (or order number, or the app's trade number), or null. */
    public synchronized JsonObject order(String id) {
        JsonObject o = orderById(null, id);
        for (JsonObject x : orders) if (o == null && id != null && !id.isEmpty() && id.equals(str(x, "tradeNo"))) o = x;
        return o == null ? null : o.deepCopy();
    }

    // ------------------------------------------------------------------ dispatch

    synchronized Reply call(String ep, JsonObject b, String token, String device, String baseUrl) {
        try {
            if (ep.equals("v1/auth/jobNumberLogin")) return ok(login(b, device));
            if (ep.equals("v1/auth/refresh")) return ok(refresh(b));
            Session s = token == null ? null : sessions.get(token);
            if (s == null || System.currentTimeMillis() >= s.expiresAt) return new Reply(401, "401", "登录已过期", null);
            check(s.account, s.device, device);
            return ok(route(ep, b, s, baseUrl));
        } catch (Fail f) {
            return new Reply(f.code.equals("404") ? 404 : 200, f.code, f.getMessage(), null);
        }
    }

    private static Reply ok(JsonElement data) { return new Reply(200, "0000", "成功", data); }

    private JsonElement route(String ep, JsonObject b, Session s, String baseUrl) {
        switch (ep) {
            case "v1/user/operationAuthInfo": return authInfo(s);
            case "v1/spu/categoryDownload": return page("categories", b, s);
            case "v1/spu/spuDownload": return page("spus", b, s);
            case "v1/spu/skuDownload": return page("skus", b, s);
            case "v1/spu/spuAttributeDownload": return page("spuAttributes", b, s);
            case "v1/spu/spuIngredientDownload": return page("spuIngredients", b, s);
            case "v1/promotion/promotionDown": return page("promotions", b, s);
            case "v1/promotion/skuDown": return page("promotionSkus", b, s);
            case "v1/member/queryMemberDetail": return memberDetail(b, s);
            case "v1/card/queryCardDetail": return cardDetail(b, s);
            case "v1/group/coupon/prepare": return couponPrepare(b, s);
            case "v1/group/coupon/use": return couponUse(b, s);
            case "v1/group/coupon/query": return couponQuery(b);
            case "v1/order/createOrder": return createOrder(b, s);
            case "v1/order/pay": return pay(b, s);
            case "v1/order/quotaSale": return quotaSale(b, s);
            case "v1/order/queryPayStatus": return payStatus(b);
            case "v1/order/orderList": return orderList(b, s);
            case "v1/order/orderInfo": return orderInfo(b, s);
            case "v1/order/groupPurchaseOrderCallBack": return groupPurchase(b, s);
            case "v1/order/offLineOrderUpLoad": return offlineUpload(b, s);
            case "v1/auth/appUpgrade": return upgrade(b);
            case "v1/handover/handoverStatistic": return handover(s, false);
            case "v1/handover/saveHandover": return handover(s, true);
            case "v1/refundOrder/refundAll": return refundAll(b, s);
            case "v1/refundOrder/queryRefund": return queryRefund(b, s);
            case "v1/waimai/bindInfo": return bindInfo(s);
            case "v1/meituan/bindShop": return obj("bindShopUrl", baseUrl + "waimai/bind?type=MTWM&shopId=" + s.shopId());
            case "v1/eleme/bindShop": return obj("bindShopUrl", baseUrl + "waimai/bind?type=ELMWM&shopId=" + s.shopId());
            case "v1/meituan/unbindShop": return obj("unbindShopUrl", baseUrl + "waimai/unbind?type=MTWM&shopId=" + s.shopId());
            case "v1/eleme/unbindShop": return obj("unbindShopUrl", baseUrl + "waimai/unbind?type=ELMWM&shopId=" + s.shopId());
            case "v1/waimai/querySimpleOrderList": return takeoutList(b, s);
            case "v1/waimai/queryOrderDetailById": return takeout(b, s);
            case "v1/waimai/orderCancelReasonCode": takeout(b, s); return seed.get("cancelReasons");
            case "v1/waimai/confirmOrder": return takeoutMove(b, s, "confirm");
            case "v1/waimai/preparationMealComplete": return takeoutMove(b, s, "meal");
            case "v1/waimai/orderCancel": return takeoutMove(b, s, "cancel");
            case "v1/waimai/agreeRefund": return takeoutMove(b, s, "agree");
            case "v1/waimai/rejectRefund": return takeoutMove(b, s, "reject");
            case "v1/waimai/remindReply": return takeoutMove(b, s, "reply");
            default: throw new Fail("404", "接口不存在: " + ep);
        }
    }

    // ------------------------------------------------------------------ auth

    private void check(JsonObject account, String issuedTo, String device) {
        if (!account.get("enabled").getAsBoolean()) throw new Fail("2006", "账号已停用，无权操作");
        if (!find(list(seed, "shops"), "id", str(account, "shopId")).get("bound").getAsBoolean())
            throw new Fail("0004", "门店已解绑，请重新登录");
        if (issuedTo != null && device != null && !issuedTo.equals(device))
            throw new Fail("0005", "账号已在其他设备登录");
    }

    private JsonObject login(JsonObject b, String device) {
        String code = str(b, "merchantCode").isEmpty() ? str(b, "merchantNo") : str(b, "merchantCode");
        if (code.isEmpty() || str(b, "userName").isEmpty() || str(b, "password").isEmpty())
            throw new Fail("1000", "商户号、账号和密码不能为空");
        JsonObject m = find(list(seed, "merchants"), "code", code);
        if (m == null) throw new Fail("1001", "商户不存在");
        JsonObject a = null;
        for (JsonObject x : list(seed, "accounts"))
            if (str(x, "merchantId").equals(str(m, "id")) && str(x, "jobNumber").equals(str(b, "userName"))) a = x;
        if (a == null || !str(a, "password").equals(str(b, "password"))) throw new Fail("1002", "账号或密码错误");
        check(a, null, null);
        Session s = issue(a, device);
        JsonObject shop = find(list(seed, "shops"), "id", s.shopId());
        return obj("token", s.token, "refreshToken", s.refreshToken, "shopId", s.shopId(), "userId", s.userId(),
                "userName", str(a, "name"), "shopName", str(shop, "name"), "merchantId", s.merchantId());
    }

    private Session issue(JsonObject account, String device) {
        Session s = new Session();
        s.account = account;
        s.device = device;
        s.token = UUID.randomUUID().toString().replace("-", "");
        s.refreshToken = UUID.randomUUID().toString().replace("-", "");
        long now = System.currentTimeMillis();
        s.expiresAt = now + BackendServer.getTokenLifetimeMillis();
        s.refreshExpiresAt = now + REFRESH_LIFETIME;
        sessions.put(s.token, s);
        byRefresh.put(s.refreshToken, s);
        return s;
    }

    private JsonObject refresh(JsonObject b) {
        Session old = byRefresh.remove(str(b, "refreshToken"));
        if (old == null || System.currentTimeMillis() >= old.refreshExpiresAt) throw new Fail("1003", "登录状态失效，请重新登录");
        sessions.remove(old.token);
        check(old.account, null, null);
        Session s = issue(old.account, old.device);
        return obj("token", s.token, "refreshToken", s.refreshToken);
    }

    private JsonObject authInfo(Session s) {
        JsonObject r = new JsonObject();
        r.add("erpPayWays", seed.get("payWays"));
        r.add("posMenus", seed.get("posMenus"));
        return r;
    }

    // ------------------------------------------------------------------ paged downloads

    private JsonArray page(String table, JsonObject b, Session s) {
        long after = (long) num(b, "version", 0);
        int size = (int) num(b, "size", 30);
        List<String> visible = new ArrayList<>();
        for (JsonObject p : tables.get("promotions")) {
            List<JsonObject> shops = list(p, "shops");
            if (shops.isEmpty() || find(shops, "shopId", s.shopId()) != null) visible.add(str(p, "id"));
        }
        JsonArray out = new JsonArray();
        tables.get(table).stream()
                .filter(r -> r.get("version").getAsLong() > after)
                .filter(r -> !table.equals("promotions") || visible.contains(str(r, "id")))
                .filter(r -> !table.equals("promotionSkus") || visible.contains(str(r, "promotionId")))
                .sorted(Comparator.comparingLong(r -> r.get("version").getAsLong()))
                .limit(Math.max(size, 0)).forEach(r -> out.add(r.deepCopy()));
        // A promotion's shops choose who gets it and go with it (the app keeps them for its shop limit);
        // its SKUs come by skuDown.
        return out;
    }

    // ------------------------------------------------------------------ members, cards

    private JsonObject member(String type, String value, String merchantId) {
        if (value.isEmpty()) return null;
        for (JsonObject m : list(seed, "members")) {
            if (!str(m, "merchantId").equals(merchantId)) continue;
            boolean hit;
            switch (type) {
                case "id": hit = str(m, "id").equals(value); break;
                case "cardUid": hit = str(m, "cardUid").equals(value); break;
                default: hit = value.equals(str(m, "phone")) || value.equals(str(m, "ecardNo"))
                        || value.equals(str(m, "faceCardNo")) || value.equals(str(m, "nickName")) || value.equals(str(m, "id"));
            }
            if (hit) return m;
        }
        return null;
    }

    private JsonObject memberDetail(JsonObject b, Session s) {
        JsonObject m = member(str(b, "type"), str(b, "value"), s.merchantId());
        if (m == null) throw new Fail("5001", "会员不存在");
        return m.deepCopy();
    }

    private JsonObject card(String type, String value, String merchantId) {
        for (JsonObject c : list(seed, "cards"))
            if (str(c, "merchantId").equals(merchantId) && !value.isEmpty()
                    && value.equals(str(c, "id".equals(type) ? "id" : "cardUid"))) return c;
        return null;
    }

    private JsonObject cardDetail(JsonObject b, Session s) {
        JsonObject c = card(str(b, "type"), str(b, "value"), s.merchantId());
        if (c == null) throw new Fail("5002", "卡不存在");
        JsonObject out = c.deepCopy();
        out.remove("password");
        return out;
    }

    // ------------------------------------------------------------------ coupons (coupon host)

    private JsonObject couponPrepare(JsonObject b, Session s) {
        String platform = str(b, "platform");
        JsonArray found = new JsonArray();
        for (JsonObject c : list(seed, "coupons")) {
            boolean hit = (!str(b, "code").isEmpty() && str(b, "code").equals(str(c, "code")))
                    || (!str(b, "shortUrl").isEmpty() && str(b, "shortUrl").equals(str(c, "shortUrl")));
            if (hit && str(c, "merchantId").equals(s.merchantId()) && (platform.isEmpty() || platform.equals(str(c, "platform"))))
                found.add(c.deepCopy());
        }
        if (found.size() == 0) throw new Fail("7001", "券码不存在");
        String token = "VT" + (++seq);
        JsonObject r = obj("verifyToken", token, "channelOrderId", "CO" + seq,
                "channelStoreId", str(b, "channelStoreId").isEmpty() ? "CS" + s.shopId() : str(b, "channelStoreId"));
        r.add("coupons", found);
        prepared.put(token, r);
        return r;
    }

    private JsonObject couponUse(JsonObject b, Session s) {
        if (!prepared.containsKey(str(b, "verifyToken"))) throw new Fail("7002", "核销凭证无效，请重新验券");
        JsonArray results = new JsonArray();
        for (JsonObject req : list(b, "coupons")) {
            JsonObject c = find(list(seed, "coupons"), "encryptedCode", str(req, "encryptedCode"));
            // Every result names its coupon's original code (CouponResult.originCode), a failed one too.
            JsonObject r = obj("code", str(req, "encryptedCode"), "originCode", str(c, "code"), "orderId", str(b, "outOrderId"), "accountId", s.userId());
            if (c == null || c.get("status").getAsInt() != 0) {
                r.addProperty("result", 1);
                r.addProperty("msg", c == null ? "券码不存在" : "券码已使用");
            } else {
                c.addProperty("status", 1);
                r.addProperty("result", 0);
                r.addProperty("msg", "核销成功");
                r.addProperty("certificateId", str(c, "channelCouponId"));
                r.addProperty("verifyId", "V" + (++seq));
            }
            results.add(r);
        }
        JsonObject model = obj("outOrderId", str(b, "outOrderId"));
        model.add("results", results);
        couponResults.put(str(b, "outOrderId"), model);
        return model;
    }

    private JsonObject couponQuery(JsonObject b) {
        JsonObject model = couponResults.get(str(b, "outOrderId"));
        if (model != null) return model;
        JsonObject empty = obj("outOrderId", str(b, "outOrderId"));
        empty.add("results", new JsonArray());
        return empty;
    }

    // ------------------------------------------------------------------ orders and payments

    private JsonObject orderById(Session s, String id) {
        if (id == null || id.isEmpty()) return null;
        for (JsonObject o : orders)
            if ((s == null || str(o, "shopId").equals(s.shopId())) && (id.equals(str(o, "id")) || id.equals(str(o, "orderNo")))) return o;
        return null;
    }

    private JsonObject createOrder(JsonObject b, Session s) {
        JsonObject o = newOrder(b, s, "POS");
        return obj("orderId", str(o, "id"), "orderNo", str(o, "orderNo"));
    }

    private JsonObject newOrder(JsonObject b, Session s, String from) {
        String tradeNo = str(b, "tradeNo");
        if (!tradeNo.isEmpty())
            for (JsonObject o : orders) if (tradeNo.equals(str(o, "tradeNo")) && str(o, "shopId").equals(s.shopId())) return o;
        String id = String.valueOf(++seq);
        JsonArray items = new JsonArray();
        int n = 0;
        for (JsonObject it : list(b, "items")) items.add(item(it, id, ++n));
        BigDecimal orig = dec(b, "originalAmt"), pay = dec(b, "payAmt");
        JsonObject o = obj("id", id, "orderId", id, "orderNo", "P" + LocalDate.now().toString().replace("-", "") + id,
                "tradeNo", tradeNo, "shopId", s.shopId(), "orderFrom", from, "userId", str(b, "userId").isEmpty() ? s.userId() : str(b, "userId"),
                "cashierName", str(s.account, "name"), "daySeq", (int) num(b, "daySeq", 0),
                "originalAmt", orig, "amt", orig, "payAmt", pay, "offAmt", orig.subtract(pay).max(BigDecimal.ZERO),
                "wipeAmt", dec(b, "wipeAmt"), "changeAmt", dec(b, "changeAmt"), "cashBackAmt", dec(b, "cashBackAmt"),
                "itemQuantity", (int) num(b, "itemQuantity", items.size()),
                "remark", str(b, "remark"), "saleTime", str(b, "saleTime").isEmpty() ? now() : str(b, "saleTime"),
                "online", (int) num(b, "online", 1), "memberId", str(b, "memberId"),
                "memberPhone", str(b, "memberPhone"), "status", pay.signum() > 0 ? "WAITPAY" : "SUCCESS",
                "refundStatus", "NO_REFUND", "refundAmount", BigDecimal.ZERO, "refundTime", "", "uploaded", true);
        o.addProperty("orderStatus", str(o, "status"));
        o.add("items", items);
        o.add("promotions", b.has("orderPromotions") && b.get("orderPromotions").isJsonArray() ? b.get("orderPromotions") : new JsonArray());
        o.add("payWays", new JsonArray());
        orders.add(o);
        return o;
    }

    private JsonObject item(JsonObject it, String orderId, int n) {
        long skuId = (long) num(it, "skuId", 0);
        JsonObject sku = null;
        for (JsonObject k : tables.get("skus"))
            if (k.get("id").getAsLong() == skuId || (skuId == 0 && str(k, "barcode").equals(str(it, "barcode")))) sku = k;
        if (sku == null || sku.get("deleted").getAsBoolean()) throw new Fail("3001", "商品不存在：" + (skuId != 0 ? skuId : str(it, "barcode")));
        JsonObject spu = find(tables.get("spus"), "id", str(sku, "spuId"));
        BigDecimal qty = num(it, "quantity", 0) == 0 ? BigDecimal.ONE : dec(it, "quantity");
        BigDecimal price = dec(sku, "price"), total = dec(it, "totalSkuAmt").signum() > 0 ? dec(it, "totalSkuAmt") : price.multiply(qty);
        String itemId = orderId + "-" + n;
        JsonObject o = obj("id", itemId, "orderId", orderId, "skuId", sku.get("id").getAsLong(), "spuId", sku.get("spuId").getAsLong(),
                "name", spu == null ? str(sku, "skuName") : str(spu, "name"), "skuName", str(sku, "skuName"),
                "barcode", str(it, "barcode").isEmpty() ? str(sku, "barcode") : str(it, "barcode"),
                "unitName", spu == null ? "" : str(spu, "unitName"), "categoryId", spu == null ? 0 : spu.get("categoryId").getAsLong(),
                "categoryName", spu == null ? "" : str(spu, "categoryName"), "quantity", qty, "price", price, "orgPrice", price,
                "totalOriginalAmt", total, "totalSkuAmt", total, "payAmt", dec(it, "payAmt"),
                "offAmt", total.subtract(dec(it, "payAmt")).max(BigDecimal.ZERO), "remark", str(it, "remark"));
        JsonArray attrs = new JsonArray(), ingr = new JsonArray();
        for (JsonObject a : list(it, "attributeDetails"))
            attrs.add(obj("id", itemId + "-a" + str(a, "id"), "attributeId", a.get("id").getAsLong(), "itemId", itemId, "name", str(a, "name"), "selected", true));
        for (JsonObject g : list(it, "ingredientDetails"))
            ingr.add(obj("id", itemId + "-i" + str(g, "id"), "ingredientId", g.get("id").getAsLong(), "itemId", itemId, "name", str(g, "name"),
                    "num", (int) num(g, "num", 0), "addPrice", dec(g, "addPrice"), "payPrice", dec(g, "addPrice")));
        o.add("attributeDetails", attrs);
        o.add("ingredientDetails", ingr);
        o.add("skuPromotions", it.has("skuPromotions") && it.get("skuPromotions").isJsonArray() ? it.get("skuPromotions") : new JsonArray());
        return o;
    }

    private BigDecimal paid(String orderId) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Payment p : payments.values()) if (p.orderId.equals(orderId) && p.payWay != null) sum = sum.add(p.amount);
        return sum;
    }

    private JsonObject pay(JsonObject b, Session s) {
        String out = str(b, "outTradeNo").isEmpty() ? "T" + (++seq) : str(b, "outTradeNo");
        if (payments.containsKey(out)) return payments.get(out).resp;
        JsonObject o = orderById(s, str(b, "orderId"));
        if (o == null) o = orderById(s, str(b, "orderNo"));
        if (o == null) throw new Fail("4001", "订单不存在");
        if (str(o, "status").equals("SUCCESS")) throw new Fail("4002", "订单已支付成功");
        BigDecimal amount = dec(b, "amount");
        if (amount.signum() < 0) throw new Fail("4003", "支付金额有误");
        String code = str(b, "code"), type = str(b, "codeType");
        JsonObject way = find(list(seed, "payWays"), "code", code);
        if (type.isEmpty() && way != null) type = str(way, "codeType");
        Payment p = new Payment();
        p.outTradeNo = out;
        p.orderId = str(o, "id");
        p.codeType = type;
        p.payer = str(b, "payerId");
        p.amount = amount;
        String status = "SUCCESS", msg = "支付成功", memberId = "", phone = "";
        JsonObject coupon = null;
        switch (type) {
            case "MC": {
                JsonObject m = member("id", p.payer, s.merchantId());
                if (m == null) { status = "FAILURE"; msg = "会员不存在"; break; }
                memberId = str(m, "id");
                phone = str(m, "phone");
                if (!debit(m, p)) { status = "FAILURE"; msg = "会员余额不足"; }
                break;
            }
            case "VC": {
                JsonObject c = card("id", p.payer, s.merchantId());
                if (c == null) c = card("cardUid", p.payer, s.merchantId());
                if (c == null) { status = "FAILURE"; msg = "卡不存在"; break; }
                if (!c.get("active").getAsBoolean()) { status = "FAILURE"; msg = "卡未激活"; break; }
                if (c.get("supplyPassword").getAsBoolean() && !str(c, "password").equals(str(b, "payPassword"))) {
                    status = "FAILURE"; msg = "支付密码错误"; break;
                }
                p.payer = str(c, "id");
                if (!debit(c.getAsJsonObject("cnyAccount"), p)) { status = "FAILURE"; msg = "卡余额不足"; }
                break;
            }
            case "SCAN":
                if (!str(b, "authCode").matches("\\d{16,24}")) { status = "FAILURE"; msg = "付款码无效"; }
                // Above the password-free limit the customer confirms on the phone: the answer comes with the status query.
                else if (amount.compareTo(dec(seed, "scanPasswordFreeLimit")) > 0) { status = "WAITING"; msg = "等待用户输入密码"; }
                break;
            case "COUPON": {
                JsonObject c = find(list(seed, "coupons"), "code", str(b, "authCode"));
                if (c == null || c.get("status").getAsInt() != 0) { status = "FAILURE"; msg = "券码无效或已使用"; break; }
                c.addProperty("status", 1);
                p.amount = amount.min(dec(c, "amount"));
                coupon = obj("offPrice", p.amount.toPlainString(), "title", str(c.getAsJsonObject("sku"), "title"));
                break;
            }
            default:
        }
        payments.put(out, p);
        final JsonObject order = o, payWay = way;
        final String shopUser = s.userId(), payCode = code, payType = type, mid = memberId, mphone = phone;
        Runnable book = () -> {
            p.payWay = obj("id", out, "orderId", p.orderId, "orderNo", str(order, "orderNo"), "code", payCode, "codeType", payType,
                    "name", payWay == null ? payCode : str(payWay, "name"), "tradeNo", out, "memberId", mid.isEmpty() ? p.payer : mid,
                    "userId", shopUser, "amount", p.amount, "orgAmount", amount, "online", payWay == null ? 0 : payWay.get("online").getAsInt(),
                    "sort", payWay == null ? 0 : payWay.get("sort").getAsInt());
            order.getAsJsonArray("payWays").add(p.payWay);
            if (!mid.isEmpty()) { order.addProperty("memberId", mid); order.addProperty("memberPhone", mphone); }
            if (paid(p.orderId).compareTo(dec(order, "payAmt")) >= 0) {
                order.addProperty("status", "SUCCESS");
                order.addProperty("orderStatus", "SUCCESS");
            }
        };
        if (status.equals("SUCCESS")) book.run();
        if (status.equals("WAITING")) p.waiting = book;
        p.resp = obj("tradeStatus", status, "outTradeNo", out, "memberPhone", phone, "memberId", memberId, "msg", msg);
        if (coupon != null) p.resp.add("coupon", coupon);
        return p.resp;
    }

    /** Takes the amount from realBalance, then giftBalance; false when both together fall short. */
    private static boolean debit(JsonObject acc, Payment p) {
        BigDecimal real = dec(acc, "realBalance"), gift = dec(acc, "giftBalance");
        if (real.add(gift).compareTo(p.amount) < 0) return false;
        p.real = p.amount.min(real);
        p.gift = p.amount.subtract(p.real);
        acc.addProperty("realBalance", real.subtract(p.real));
        acc.addProperty("giftBalance", gift.subtract(p.gift));
        return true;
    }

    private JsonObject quotaSale(JsonObject b, Session s) {
        JsonObject req = obj("tradeNo", str(b, "tradeNo"), "userId", str(b, "userId"), "originalAmt", dec(b, "payAmt"),
                "payAmt", dec(b, "payAmt"), "memberId", str(b, "memberId"), "memberPhone", str(b, "memberPhone"),
                "remark", str(b, "remark"), "saleTime", str(b, "saleTime"), "itemQuantity", 0);
        if (b.has("daySeq")) req.add("daySeq", b.get("daySeq"));
        if (b.has("online")) req.add("online", b.get("online"));
        JsonObject o = newOrder(req, s, "POS");
        // The quota cashier sends the customer's payment code without a pay way: a scan payment.
        return pay(obj("orderId", str(o, "id"), "amount", dec(b, "payAmt"), "code", str(b, "code").isEmpty() ? "SCAN_R" : str(b, "code"), "codeType", str(b, "codeType"),
                "authCode", str(b, "authCode"), "payerId", str(b, "memberId"), "outTradeNo", str(b, "outTradeNo")), s);
    }

    private JsonObject payStatus(JsonObject b) {
        Payment p = payments.get(str(b, "outTradeNo"));
        if (p == null || p.resp == null) throw new Fail("4001", "支付记录不存在");
        if (p.waiting != null) {
            p.waiting.run();
            p.waiting = null;
            p.resp.addProperty("tradeStatus", "SUCCESS");
            p.resp.addProperty("msg", "支付成功");
        }
        return p.resp;
    }

    private JsonArray orderList(JsonObject b, Session s) {
        String no = str(b, "orderNo"), channel = str(b, "channelTradeNo"), start = str(b, "startTime"), end = str(b, "endTime");
        String from = str(b, "orderFrom");
        int page = Math.max(1, (int) num(b, "page", 1)), rows = (int) num(b, "rows", 30);
        List<JsonObject> hits = orders.stream()
                .filter(o -> str(o, "shopId").equals(s.shopId()))
                .filter(o -> no.isEmpty() || str(o, "orderNo").contains(no) || str(o, "id").equals(no))
                .filter(o -> channel.isEmpty() || channel.equals(str(o, "tradeNo"))
                        || list(o, "payWays").stream().anyMatch(w -> channel.equals(str(w, "tradeNo"))))
                .filter(o -> start.isEmpty() || str(o, "saleTime").compareTo(start) >= 0)
                .filter(o -> end.isEmpty() || str(o, "saleTime").compareTo(end) <= 0)
                .filter(o -> from.isEmpty() || from.equals(str(o, "orderFrom")))
                .sorted(Comparator.comparing((JsonObject o) -> str(o, "saleTime")).thenComparing(o -> str(o, "id")).reversed())
                .skip((long) (page - 1) * rows).limit(Math.max(rows, 0)).collect(Collectors.toList());
        JsonArray out = new JsonArray();
        hits.forEach(o -> out.add(view(o)));
        return out;
    }

    private JsonObject orderInfo(JsonObject b, Session s) {
        JsonObject o = orderById(s, str(b, "id"));
        if (o == null) throw new Fail("4001", "订单不存在");
        return view(o);
    }

    /** An order as the order screens read it (OrderModel.orderFromName is filled by the server). */
    private static JsonObject view(JsonObject o) {
        JsonObject v = o.deepCopy();
        v.addProperty("orderFromName", sourceName(str(o, "orderFrom")));
        return v;
    }

    private JsonObject groupPurchase(JsonObject b, Session s) {
        JsonObject req = obj("tradeNo", str(b, "tradeNo").isEmpty() ? str(b, "orderNo") : str(b, "tradeNo"),
                "originalAmt", dec(b, "payAmt"), "payAmt", BigDecimal.ZERO, "saleTime", str(b, "saleTime"),
                "itemQuantity", (int) num(b, "itemQuantity", 1));
        JsonObject o = newOrder(req, s, str(b, "orderFrom").isEmpty() ? "POS" : str(b, "orderFrom"));
        if (list(o, "payWays").isEmpty()) {
            o.getAsJsonArray("payWays").add(obj("code", "GROUP", "codeType", "COUPON", "name", "团购券", "amount", dec(b, "payAmt"),
                    "tradeNo", str(b, "barcode"), "orderId", str(o, "id"), "online", 1));
            o.addProperty("payAmt", dec(b, "payAmt"));
            o.addProperty("status", "SUCCESS");
            o.addProperty("orderStatus", "SUCCESS");
        }
        return o.deepCopy();
    }

    private JsonObject offlineUpload(JsonObject b, Session s) {
        String last = null;
        for (JsonObject d : list(b, "datas")) last = str(newOrder(d, s, "POS"), "id");
        return obj("orderId", last);
    }

    private JsonObject upgrade(JsonObject b) {
        JsonObject u = seed.getAsJsonObject("upgrade").deepCopy();
        int mine = (int) num(b, "appVersionCode", 0);
        u.addProperty("updateFlag", mine < u.get("lastAppVersionCode").getAsInt() ? "1" : "0");
        return u;
    }

    // ------------------------------------------------------------------ refunds

    private JsonObject refundAll(JsonObject b, Session s) {
        Refund done = refundsByRequest.get(str(b, "tradeNo"));
        if (done != null) return done.resp();
        JsonObject o = orderById(s, str(b, "orderId"));
        if (o == null) throw new Fail("4001", "订单不存在");
        if (!str(o, "status").equals("SUCCESS")) throw new Fail("4005", "订单未支付成功，不能退款");
        String rs = str(o, "refundStatus");
        if (rs.equals("SUCCESS") || rs.equals("PROCESSING")) throw new Fail("4006", "订单已退款或正在退款");
        boolean cash = "CASH".equals(str(b, "refundType"));
        Refund r = new Refund();
        r.id = "R" + (++seq);
        r.orderId = str(o, "id");
        r.amount = BigDecimal.ZERO;
        boolean kept = false;
        for (Payment p : payments.values()) {
            if (!p.orderId.equals(r.orderId) || p.payWay == null || p.refunded) continue;
            if (p.codeType.equals("COUPON")) { kept = true; continue; }
            p.refunded = true;
            r.amount = r.amount.add(p.amount);
            if (cash) continue;
            if (p.codeType.equals("SCAN")) r.pending.add(p);
            else if (p.codeType.equals("MC")) credit(member("id", p.payer, s.merchantId()), p);
            else if (p.codeType.equals("VC")) credit(card("id", p.payer, s.merchantId()).getAsJsonObject("cnyAccount"), p);
        }
        r.status = r.amount.signum() == 0 ? "FAILURE" : !r.pending.isEmpty() ? "PROCESSING" : kept ? "PART_SUCCESS" : "SUCCESS";
        refunds.put(r.id, r);
        if (!str(b, "tradeNo").isEmpty()) refundsByRequest.put(str(b, "tradeNo"), r);
        if (r.status.equals("PROCESSING")) o.addProperty("refundStatus", "PROCESSING");
        else if (!r.status.equals("FAILURE")) settle(o, r);
        if (!str(b, "remark").isEmpty()) o.addProperty("refundRemark", str(b, "remark"));
        return r.resp();
    }

    /** The channel's answer to a refund in progress arrives with the first query: it then completes. */
    private JsonObject queryRefund(JsonObject b, Session s) {
        Refund r = refunds.get(str(b, "refundOrderId"));
        if (r == null) throw new Fail("4007", "退款单不存在");
        if (r.status.equals("PROCESSING")) {
            boolean kept = payments.values().stream().anyMatch(p -> p.orderId.equals(r.orderId) && p.payWay != null && !p.refunded);
            r.status = kept ? "PART_SUCCESS" : "SUCCESS";
            settle(orderById(null, r.orderId), r);
        }
        return r.resp();
    }

    private void settle(JsonObject o, Refund r) {
        o.addProperty("refundAmount", dec(o, "refundAmount").add(r.amount));
        o.addProperty("refundStatus", r.status);
        o.addProperty("refundTime", now());
    }

    private static void credit(JsonObject acc, Payment p) {
        if (acc == null) return;
        acc.addProperty("realBalance", dec(acc, "realBalance").add(p.real));
        acc.addProperty("giftBalance", dec(acc, "giftBalance").add(p.gift));
    }

    // ------------------------------------------------------------------ handover

    private JsonObject handover(Session s, boolean save) {
        String begin = lastHandover.getOrDefault(s.userId(), LocalDate.now() + " 00:00:00"), end = now();
        Map<String, BigDecimal> gross = new LinkedHashMap<>(), net = new LinkedHashMap<>();
        Map<String, Integer> sold = new LinkedHashMap<>(), refunded = new LinkedHashMap<>();
        BigDecimal balance = BigDecimal.ZERO, refund = BigDecimal.ZERO;
        for (JsonObject o : orders) {
            String t = str(o, "saleTime"), u = str(o, "userId");
            if (!str(o, "shopId").equals(s.shopId()) || t.compareTo(begin) <= 0 || t.compareTo(end) > 0) continue;
            if (!u.isEmpty() && !u.equals(s.userId()) || !str(o, "status").equals("SUCCESS")) continue;
            String from = str(o, "orderFrom");
            balance = balance.add(dec(o, "payAmt"));
            sold.merge(from, 1, Integer::sum);
            if (dec(o, "refundAmount").signum() > 0 && !"PROCESSING".equals(str(o, "refundStatus"))) {
                refund = refund.add(dec(o, "refundAmount"));
                refunded.merge(from, 1, Integer::sum);
            }
            for (Payment p : payments.values()) {
                if (!p.orderId.equals(str(o, "id")) || p.payWay == null) continue;
                String name = str(p.payWay, "name");
                gross.merge(name, p.amount, BigDecimal::add);
                net.merge(name, p.refunded && !"PROCESSING".equals(str(o, "refundStatus")) ? BigDecimal.ZERO : p.amount, BigDecimal::add);
            }
        }
        if (save) lastHandover.put(s.userId(), end);
        JsonObject r = obj("beginTime", begin, "endTime", end, "balance", money(balance), "refundBalance", money(refund),
                "incomeBalance", money(balance.subtract(refund)));
        r.add("incomeList", sums(net));
        r.add("payWays", sums(gross));
        r.add("orders", counts(sold));
        r.add("refundOrders", counts(refunded));
        return r;
    }

    private static JsonArray sums(Map<String, BigDecimal> m) {
        JsonArray a = new JsonArray();
        m.forEach((k, v) -> a.add(obj("name", k, "balance", v)));
        return a;
    }

    private static JsonArray counts(Map<String, Integer> m) {
        JsonArray a = new JsonArray();
        m.forEach((k, v) -> a.add(obj("name", sourceName(k), "orderFrom", k, "quantity", v)));
        return a;
    }

    private static String sourceName(String from) {
        switch (from) {
            case "POS": return "堂食";
            case "MTWM": return "美团外卖";
            case "MINI": return "扫码点餐";
            case "JDWM": return "京东外卖";
            case "ELMWM": return "饿了么外卖";
            case "CODE_PLATE": return "码牌";
            default: return from;
        }
    }

    // ------------------------------------------------------------------ takeout

    private JsonObject bindInfo(Session s) {
        JsonObject r = new JsonObject();
        for (JsonObject b : list(seed, "takeoutBindings"))
            if (str(b, "shopId").equals(s.shopId())) r.add(str(b, "type"), obj("platShopName", str(b, "platShopName"), "type", 1));
        return r;
    }

    /** The bind and unbind pages the app opens in its web view (GET, no token). */
    synchronized String bindPage(String path, Map<String, String> q) {
        String type = q.getOrDefault("type", ""), shopId = q.getOrDefault("shopId", "");
        JsonObject shop = find(list(seed, "shops"), "id", shopId);
        if (shop == null || !(type.equals("MTWM") || type.equals("ELMWM"))) return "参数错误";
        JsonArray all = seed.getAsJsonArray("takeoutBindings");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject b = all.get(i).getAsJsonObject();
            if (str(b, "shopId").equals(shopId) && str(b, "type").equals(type)) all.remove(i);
        }
        if (path.endsWith("/bind")) all.add(obj("shopId", shopId, "type", type, "platShopName", str(shop, "name")));
        return path.endsWith("/bind") ? "绑定成功" : "解绑成功";
    }

    private JsonArray takeoutList(JsonObject b, Session s) {
        String third = str(b, "thirdOrderId"), start = str(b, "startTime"), end = str(b, "endTime");
        int page = Math.max(1, (int) num(b, "page", 1)), rows = (int) num(b, "rows", 30);
        Comparator<JsonObject> byTime = Comparator.comparing(t -> str(t, "orderCreateTime"));
        List<JsonObject> hits = list(seed, "takeoutOrders").stream()
                .filter(t -> str(t, "shopId").equals(s.shopId()))
                .filter(t -> third.isEmpty() || third.equals(str(t, "thirdOrderId")) || third.equals(str(t, "thirdOrderIdView")))
                .filter(t -> !b.has("status") || b.get("status").isJsonNull() || b.get("status").getAsInt() == t.get("status").getAsInt())
                .filter(t -> !"apply".equals(str(b, "refundNotifyType")) || t.get("status").getAsInt() == 1405)
                .filter(t -> !b.has("disposeOrderRemind") || b.get("disposeOrderRemind").isJsonNull()
                        || (b.get("disposeOrderRemind").getAsBoolean() == t.get("disposeOrderRemind").getAsBoolean()
                        && t.get("orderRemindCount").getAsInt() > 0))
                .filter(t -> start.isEmpty() || str(t, "orderCreateTime").compareTo(start) >= 0)
                .filter(t -> end.isEmpty() || str(t, "orderCreateTime").compareTo(end) <= 0)
                .sorted("desc".equals(str(b, "orderByTime")) ? byTime.reversed() : byTime)
                .skip((long) (page - 1) * rows).limit(Math.max(rows, 0)).collect(Collectors.toList());
        JsonArray out = new JsonArray();
        hits.forEach(t -> out.add(t.deepCopy()));
        return out;
    }

    private JsonObject takeoutRow(JsonObject b, Session s) {
        for (JsonObject t : list(seed, "takeoutOrders"))
            if (str(t, "shopId").equals(s.shopId()) && str(t, "id").equals(str(b, "id"))) return t;
        throw new Fail("6002", "外卖订单不存在");
    }

    private JsonObject takeout(JsonObject b, Session s) { return takeoutRow(b, s).deepCopy(); }

    private JsonObject takeoutMove(JsonObject b, Session s, String op) {
        JsonObject t = takeoutRow(b, s);
        int st = t.get("status").getAsInt(), next;
        switch (op) {
            case "confirm": next = st == 100 ? 110 : -1; break;
            case "meal": next = st == 110 ? 113 : -1; break;
            case "cancel": next = st == 100 || st == 110 || st == 113 ? 410 : -1; break;
            case "agree": next = st == 1405 ? 410 : -1; break;
            case "reject": next = st == 1405 ? ((int) num(t, "statusBeforeRefund", 110)) : -1; break;
            default:
                if (t.get("orderRemindCount").getAsInt() == 0 || t.get("disposeOrderRemind").getAsBoolean())
                    throw new Fail("6001", "没有待回复的催单");
                t.addProperty("disposeOrderRemind", true);
                return t.deepCopy();
        }
        if (next < 0) throw new Fail("6001", "订单当前状态不允许此操作");
        t.addProperty("status", next);
        if (op.equals("cancel")) { t.addProperty("cancelReason", str(b, "reason")); t.addProperty("cancelReasonCode", str(b, "reasonCode")); }
        if (op.equals("reject")) t.addProperty("rejectReason", str(b, "reason"));
        if (next == 410 || op.equals("meal")) t.addProperty(next == 410 ? "orderCompletedTime" : "logisticsConfirmTime", now());
        return t.deepCopy();
    }

    // ------------------------------------------------------------------ JSON helpers

    static String now() { return LocalDateTime.now().format(TIME); }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static BigDecimal dec(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? BigDecimal.ZERO : e.getAsBigDecimal();
    }

    static double num(JsonObject o, String k, double def) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? def : e.getAsDouble();
    }

    static String money(BigDecimal v) { return v.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    static List<JsonObject> list(JsonObject o, String k) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = o.get(k);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsJsonObject());
        return out;
    }

    static JsonObject find(List<JsonObject> rows, String k, String v) {
        for (JsonObject r : rows) if (str(r, k).equals(v)) return r;
        return null;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v != null) o.addProperty(k, v.toString());
        }
        return o;
    }
}
