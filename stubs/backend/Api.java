// Stand-in for the app's servers: the REST API behind Environment.apiUrl (profile, holdings, usage,
// bills and payments, orders and appointments, offers, loyalty, notifications, store locator), the
// locality search and the plain part of the card payment gateway. Part of BackendServer; every answer
// is worked out from, or written into, its in-memory state.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.BackendServer.*;

class Api {

    private static final Pattern ORDER = Pattern.compile(
            "/order-management/orders/([^/]+)(?:(/nbn)?/appointments/([^/]+)/(available-slots|slots))?");
    private static final Pattern APP_INSTANCE = Pattern.compile(
            "/notification-management/app-instances/([^/]+)(/link-user|/unlink-user)?");
    private static final Pattern RECEIPT = Pattern.compile("/charging/digital-receipt/([^/]+)");

    private final BackendServer srv;
    private final JsonObject data;
    private int sequence = 2000;

    Api(BackendServer srv) {
        this.srv = srv;
        this.data = srv.data;
    }

    Res handle(Req req, String p) {
        String m = req.method;
        // The app registers its push token and reports deliveries signed out, unlinks after its
        // tokens are gone, and finds stores signed out: these calls need no bearer token.
        if (p.startsWith("/notification-management/") && !p.endsWith("/link-user")) {
            return notifications(req, p, null);
        }
        if (m.equals("GET") && p.equals("/store-locator/geolocations")) {
            return stores(req);
        }
        Res[] failure = new Res[1];
        String userName = srv.bearer(req, failure);
        if (userName == null) {
            return failure[0];
        }
        JsonObject user = srv.user(userName);
        Matcher matcher;
        if (m.equals("GET") && p.equals("/dashboard/user-profile")) {
            JsonArray profiles = new JsonArray();
            profiles.add(o(user, "profile"));
            return envelope(req, obj("userProfile", profiles));
        } else if (m.equals("POST") && p.equals("/dashboard/user-profile/auth-token")) {
            return chatToken(req, user);
        } else if (m.equals("GET") && p.equals("/loyalty/details")) {
            if (!s(o(user, "profile"), "contactUUID").equals(req.param("id"))) {
                return error(req, 404, "NOT_FOUND", "No loyalty details for " + req.param("id"));
            }
            return envelope(req, obj("timestamp", iso(new Date()), "loyaltyDetails", o(user, "loyalty")));
        } else if (m.equals("GET") && p.equals("/dashboard/customer-holdings")) {
            return holdings(req, user);
        } else if (m.equals("GET") && p.equals("/service-summary/allowable-actions")) {
            return allowableActions(req, user);
        } else if (m.equals("POST") && p.equals("/access-management/channels/myaccount/encrypttoken")) {
            return encrypt(req, user);
        } else if (m.equals("GET") && p.equals("/media/offers")) {
            return mediaOffers(req, user);
        } else if (m.equals("GET") && p.equals("/order-management/orders")) {
            return orders(req, user);
        } else if ((matcher = ORDER.matcher(p)).matches()) {
            return order(req, user, matcher);
        } else if (m.equals("POST") && p.equals("/event-publisher/resume-cutover")) {
            return resumeCutover(req, user);
        } else if (m.equals("GET") && (matcher = RECEIPT.matcher(p)).matches()) {
            return receipt(req, user, matcher.group(1));
        } else if (m.equals("GET") && p.equals("/charging/subscriptions")) {
            if (!accountUuids(user).contains(req.param("accountUuid"))) {
                return error(req, 404, "NOT_FOUND", "Unknown account " + req.param("accountUuid"));
            }
            return envelope(req, subscriptionDetails(user, req.param("accountUuid")));
        } else if (m.equals("GET") && p.equals("/postpaid-billing-details")) {
            return billingAccounts(req, user);
        } else if (m.equals("POST") && p.equals("/payments/payment")) {
            return pay(req, user);
        } else if (m.equals("GET") && p.equals("/payments/payments-history")) {
            return paymentHistory(req, user);
        } else if (p.equals("/payments/payment-methods")) {
            return m.equals("POST") ? updatePaymentMethod(req, user) : envelope(req, obj("paymentMethods", paymentMethods(user)));
        } else if (m.equals("GET") && p.equals("/payments/client-token")) {
            return clientToken(req, user);
        } else if (m.equals("GET") && p.equals("/postpaid/datausage/postpaid-mobile-data-summary")) {
            return mobileUsage(req, user);
        } else if (m.equals("GET") && p.equals("/fixed-broadband-data-usage")) {
            return internetUsage(req, user);
        } else if (p.startsWith("/notification-management/")) {
            return notifications(req, p, userName);
        }
        return error(req, 404, "NOT_FOUND", "No such resource: " + m + " " + p);
    }

    // ---- Ownership

    private static Set<String> accountUuids(JsonObject user) {
        Set<String> ids = new HashSet<>();
        for (JsonElement account : a(o(user, "profile"), "customerAccounts")) {
            ids.add(s(account.getAsJsonObject(), "accountUUID"));
        }
        return ids;
    }

    private static Set<String> cacs(JsonObject user) {
        Set<String> ids = new HashSet<>();
        for (JsonElement account : a(o(user, "profile"), "customerAccounts")) {
            ids.add(s(account.getAsJsonObject(), "customerAccountId"));
        }
        return ids;
    }

    private List<JsonObject> userHoldings(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        Set<String> cacs = cacs(user);
        for (JsonElement h : a(data, "holdings")) {
            if (cacs.contains(s(h.getAsJsonObject(), "customerId"))) {
                list.add(h.getAsJsonObject());
            }
        }
        return list;
    }

    /** Every service of the user: direct, in bundles and in subscriptions. */
    private List<JsonObject> services(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject holding : userHoldings(user)) {
            for (JsonElement view : a(holding, "servicesView")) {
                for (JsonElement service : a(view.getAsJsonObject(), "services")) {
                    list.add(service.getAsJsonObject());
                }
                for (String group : new String[]{"bundles", "subscriptions"}) {
                    for (JsonElement g : a(view.getAsJsonObject(), group)) {
                        for (JsonElement service : a(g.getAsJsonObject(), "services")) {
                            list.add(service.getAsJsonObject());
                        }
                    }
                }
            }
        }
        return list;
    }

    /** Ids the user may ask about: services (id and number), bundles, subscriptions, groups, billing accounts. */
    private Set<String> ownedIds(JsonObject user) {
        Set<String> ids = new HashSet<>();
        for (JsonObject holding : userHoldings(user)) {
            for (JsonElement v : a(holding, "servicesView")) {
                JsonObject view = v.getAsJsonObject();
                ids.add(s(view, "groupedById"));
                ids.add(s(view, "billingAccountId"));
                for (String group : new String[]{"bundles", "subscriptions"}) {
                    for (JsonElement g : a(view, group)) {
                        ids.add(s(g.getAsJsonObject(), "id"));
                    }
                }
            }
        }
        for (JsonObject service : services(user)) {
            ids.add(s(service, "id"));
            ids.add(s(service, "serviceId"));
        }
        return ids;
    }

    // ---- Customer

    private Res holdings(Req req, JsonObject user) {
        List<String> asked = req.all("cac");
        JsonArray list = new JsonArray();
        for (JsonObject holding : userHoldings(user)) {
            if (asked.isEmpty() || asked.contains(s(holding, "customerId"))) {
                JsonObject copy = holding.deepCopy();
                for (JsonElement v : a(copy, "servicesView")) {
                    JsonObject view = v.getAsJsonObject();
                    normalizeServices(a(view, "services"));
                    for (JsonElement g : a(view, "bundles")) {
                        withDefault(g.getAsJsonObject(), "paymentMode", "POSTPAID");
                        contractDays(o(g.getAsJsonObject(), "contract"));
                        normalizeServices(a(g.getAsJsonObject(), "services"));
                    }
                    for (JsonElement g : a(view, "subscriptions")) {
                        withDefault(g.getAsJsonObject(), "paymentMode", "SUBSCRIPTION");
                        normalizeServices(a(g.getAsJsonObject(), "services"));
                    }
                }
                list.add(copy);
            }
        }
        return envelope(req, obj("userType", s(user, "userType"), "customerHoldings", list));
    }

    /** Fills what the app's Service defaults would (Gson skips Kotlin defaults) and counts contract days. */
    private static void normalizeServices(JsonArray services) {
        for (JsonElement e : services) {
            JsonObject service = e.getAsJsonObject();
            Object[] defaults = {"customName", "", "subType", "", "shared", false, "paymentMode", null, "status", "ACTIVE",
                    "plan", null, "addOns", new JsonArray(), "hardware", new JsonArray(), "contract", null,
                    "attributes", new JsonArray(), "isBundleService", false, "davinci", false};
            for (int i = 0; i < defaults.length; i += 2) {
                withDefault(service, (String) defaults[i], defaults[i + 1]);
            }
            for (JsonElement addOn : a(service, "addOns")) {
                withDefault(addOn.getAsJsonObject(), "status", "INACTIVE");
            }
            contractDays(o(service, "contract"));
        }
    }

    private static void withDefault(JsonObject o, String key, Object value) {
        if (!o.has(key)) {
            o.add(key, j(value));
        }
    }

    private static void contractDays(JsonObject contract) {
        if (contract != null && parse(s(contract, "endDate")) != null) {
            contract.addProperty("daysRemaining", Math.max(0, daysBetween(new Date(), parse(s(contract, "endDate")))));
        }
    }

    private Res allowableActions(Req req, JsonObject user) {
        if (!accountUuids(user).contains(req.param("accountUUID"))) {
            return error(req, 404, "NOT_FOUND", "Unknown account " + req.param("accountUUID"));
        }
        Set<String> owned = ownedIds(user);
        JsonArray assets = new JsonArray();
        boolean any = false;
        for (String id : req.all("assetReferenceIds")) {
            if (!owned.contains(id)) {
                continue;
            }
            JsonArray actions = new JsonArray();
            for (JsonElement action : a(o(data, "allowableActions"), id)) {
                actions.add(obj("action", action));
                any = true;
            }
            assets.add(obj("assetReferenceId", id, "allowableActions", actions));
        }
        return envelope(req, obj("assets", assets, "action", any ? null : "NO_ACTIONS_ALLOWED"));
    }

    /** A signed token that carries the posted parameters to the web account pages. */
    private Res encrypt(Req req, JsonObject user) {
        JsonObject params = req.json();
        if (params.size() == 0) {
            return error(req, 400, "BAD_REQUEST", "No parameters to encrypt");
        }
        params.addProperty("userName", s(user, "userName"));
        params.addProperty("exp", System.currentTimeMillis() / 1000 + 300);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(GSON.toJson(params).getBytes(StandardCharsets.UTF_8));
        StringBuilder signature = new StringBuilder();
        for (byte b : srv.hmac(token)) {
            signature.append(String.format("%02x", b));
        }
        return envelope(req, obj("token", token, "signature", signature.toString()));
    }

    private Res chatToken(Req req, JsonObject user) {
        String contact = s(o(user, "profile"), "contactUUID");
        long now = System.currentTimeMillis() / 1000;
        JsonObject settings = o(data, "settings");
        long exp = now + 3600;
        if (settings.has("expiredChatTokens") && settings.get("expiredChatTokens").getAsInt() > 0) {
            settings.addProperty("expiredChatTokens", settings.get("expiredChatTokens").getAsInt() - 1);
            exp = now - 60;
        }
        String jwt = srv.jwt(obj("iss", req.base, "sub", contact, "name", s(user, "userName"), "iat", now, "exp", exp));
        return envelope(req, obj("jwtToken", obj("jwt", jwt, "expires", iso(new Date(exp * 1000)), "b2c_uid", contact)));
    }

    private Res mediaOffers(Req req, JsonObject user) {
        Set<String> owned = ownedIds(user);
        JsonArray list = new JsonArray();
        for (JsonElement c : a(data, "mediaOffers")) {
            if (owned.contains(s(c.getAsJsonObject(), "serviceId"))) {
                JsonObject copy = c.getAsJsonObject().deepCopy();
                for (JsonElement entitlement : a(copy, "entitlements")) {
                    contractDays(o(entitlement.getAsJsonObject(), "contract"));
                }
                list.add(copy);
            }
        }
        return envelope(req, obj("mediaOffersCollection", list));
    }

    // ---- Orders and appointments

    private Res orders(Req req, JsonObject user) {
        Set<String> cacs = new HashSet<>(req.all("customerAccountId"));
        cacs.retainAll(cacs(user));
        Set<String> uuids = new HashSet<>(req.all("accountUuid"));
        uuids.retainAll(accountUuids(user));
        JsonArray list = new JsonArray();
        for (JsonElement e : a(data, "orders")) {
            JsonObject order = e.getAsJsonObject();
            if (cacs.contains(s(order, "customerId")) || uuids.contains(s(order, "customerAccountUUId"))) {
                JsonObject summary = new JsonObject();
                for (String key : new String[]{"orderId", "orderStatus", "orderType", "orderCategory", "orderDescription",
                        "orderCompletedDate", "orderCreatedDate", "customerId", "customerAccountUUId", "billingAccountId", "url", "isLegacy"}) {
                    summary.add(key, order.get(key));
                }
                list.add(summary);
            }
        }
        return envelope(req, obj("orders", list));
    }

    private JsonObject findOrder(JsonObject user, String orderId) {
        for (JsonElement e : a(data, "orders")) {
            JsonObject order = e.getAsJsonObject();
            if (orderId.equals(s(order, "orderId")) && cacs(user).contains(s(order, "customerId"))) {
                return order;
            }
        }
        return null;
    }

    private Res order(Req req, JsonObject user, Matcher m) {
        JsonObject order = findOrder(user, m.group(1));
        if (order == null) {
            return error(req, 404, "NOT_FOUND", "Unknown order " + m.group(1));
        }
        if (m.group(3) == null) {
            return req.method.equals("GET") ? envelope(req, order) : error(req, 405, "METHOD_NOT_ALLOWED", req.method);
        }
        JsonObject appointment = null;
        for (JsonElement milestone : a(order, "milestones")) {
            JsonObject candidate = o(milestone.getAsJsonObject(), "appointment");
            if (candidate != null && m.group(3).equals(s(candidate, "appointmentId"))) {
                appointment = candidate;
            }
        }
        if (appointment == null || b(appointment, "nbnFlag") != (m.group(2) != null)) {
            return error(req, 404, "NOT_FOUND", "Unknown appointment " + m.group(3));
        }
        if (!b(appointment, "reschedulable")) {
            return error(req, 409, "NOT_RESCHEDULABLE", "This appointment can't be changed");
        }
        Map<String, JsonObject> free = freeSlots();
        if (m.group(4).equals("available-slots")) {
            return req.method.equals("GET") ? envelope(req, obj("availableSlots", new ArrayList<>(free.values())))
                    : error(req, 405, "METHOD_NOT_ALLOWED", req.method);
        }
        if (!req.method.equals("POST")) {
            return error(req, 405, "METHOD_NOT_ALLOWED", req.method);
        }
        JsonObject slot = free.get(String.valueOf(s(req.json(), "slotId")));
        if (slot == null) {
            return error(req, 409, "SLOT_UNAVAILABLE", "That time is no longer available");
        }
        for (String key : new String[]{"date", "startDate"}) {
            appointment.add(key, slot.get("startDate"));
        }
        appointment.add("endDate", slot.get("endDate"));
        appointment.addProperty("rescheduleRequired", false);
        for (JsonElement milestone : a(order, "milestones")) {
            if (o(milestone.getAsJsonObject(), "appointment") == appointment) {
                milestone.getAsJsonObject().add("milestoneDate", slot.get("startDate"));
            }
        }
        return envelope(req, appointment);
    }

    /** Morning and afternoon windows of the next days (not Sundays) that no appointment holds. */
    private Map<String, JsonObject> freeSlots() {
        Set<String> booked = new HashSet<>();
        for (JsonElement order : a(data, "orders")) {
            for (JsonElement milestone : a(order.getAsJsonObject(), "milestones")) {
                JsonObject appointment = o(milestone.getAsJsonObject(), "appointment");
                if (appointment != null) {
                    booked.add(iso(parse(s(appointment, "startDate"))));
                }
            }
        }
        Map<String, JsonObject> slots = new LinkedHashMap<>();
        Date today = midnight(new Date());
        int days = o(data, "settings").get("slotDays").getAsInt();
        for (int i = 1; i <= days; i++) {
            Date day = addDays(today, i);
            Calendar c = Calendar.getInstance();
            c.setTime(day);
            if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                continue;
            }
            for (String[] window : new String[][]{{"AM", "8", "12"}, {"PM", "13", "17"}}) {
                c.setTime(day);
                c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(window[1]));
                String start = iso(c.getTime());
                c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(window[2]));
                String id = fmt("yyyyMMdd", day) + "-" + window[0];
                if (!booked.contains(start)) {
                    slots.put(id, obj("slotId", id, "slotType", window[0], "startDate", start, "endDate", iso(c.getTime())));
                }
            }
        }
        return slots;
    }

    /** Port-in: the number moves over, the service becomes active and the order's action is done. */
    private Res resumeCutover(Req req, JsonObject user) {
        String number = req.param("serviceNumber");
        JsonObject service = null;
        for (JsonObject candidate : services(user)) {
            if (s(candidate, "serviceId").equals(number)) {
                service = candidate;
            }
        }
        if (service == null) {
            return error(req, 404, "SERVICE_NOT_FOUND", "Unknown service " + number);
        }
        JsonObject action = null;
        JsonObject order = null;
        for (JsonElement o : a(data, "orders")) {
            for (JsonElement ca : a(o.getAsJsonObject(), "customerActions")) {
                JsonObject attributes = o(o(ca.getAsJsonObject(), "products"), "productAttributes");
                if ("RESUME_CUTOVER".equals(s(ca.getAsJsonObject(), "action")) && number.equals(s(attributes, "serviceId"))) {
                    action = ca.getAsJsonObject();
                    order = o.getAsJsonObject();
                }
            }
        }
        if (action == null || !"PENDING".equals(s(service, "status"))) {
            return error(req, 409, "NOT_AWAITING_CUTOVER", "Service " + number + " is not waiting to be moved");
        }
        a(order, "customerActions").remove(action);
        order.addProperty("orderStatus", "COMPLETE");
        order.addProperty("orderCompletedDate", iso(new Date()));
        a(order, "milestones").add(obj("name", "Number moved", "type", "COMPLETED", "milestoneStatus", "COMPLETE",
                "milestoneDate", iso(new Date()), "shipment", null, "appointment", null));
        service.addProperty("status", "ACTIVE");
        for (JsonElement attribute : a(service, "attributes")) {
            if ("portInStatus".equals(s(attribute.getAsJsonObject(), "name"))) {
                attribute.getAsJsonObject().addProperty("value", "COMPLETE");
            }
        }
        return envelope(req, new JsonPrimitive(number));
    }

    // ---- Bills

    private Res billingAccounts(Req req, JsonObject user) {
        JsonArray accounts = new JsonArray();
        Date today = midnight(new Date());
        for (JsonElement e : a(data, "billingAccounts")) {
            JsonObject stored = e.getAsJsonObject();
            if (!cacs(user).contains(s(o(stored, "accountDetails"), "customerId"))) {
                continue;
            }
            JsonArray invoices = new JsonArray();
            double balance = 0;
            JsonObject last = null;
            for (JsonElement i : a(stored, "invoices")) {
                JsonObject invoice = i.getAsJsonObject();
                double forward = balance;
                balance = round2(forward + d(invoice, "newCharges") - d(invoice, "payments") + d(invoice, "adjustments"));
                String number = s(invoice, "invoiceNo");
                last = obj("adjustments", d(invoice, "adjustments"), "balanceForward", forward, "billTotal", round2(forward + d(invoice, "newCharges")),
                        "dueDate", s(invoice, "dueDate"), "invoiceNo", number, "issueDate", s(invoice, "issueDate"),
                        "newCharges", d(invoice, "newCharges"), "outstandingBalance", balance, "payments", d(invoice, "payments"),
                        "status", balance <= 0 ? "PAID" : parse(s(invoice, "dueDate")).before(today) ? "OVERDUE" : "ISSUED",
                        "invoiceMetaData", obj("documentSize", 96.0 + (number.hashCode() & 31), "documentSizeUnit", "KB", "documentSizeType", "PDF"),
                        "invoicePdfReference", obj("billType", "PDF", "issueDate", day(parse(s(invoice, "issueDate"))), "numberOfPages", 3,
                                "url", req.base + "/bills/" + number + ".pdf"));
                invoices.add(last);
            }
            for (int i = 0; i + 1 < invoices.size(); i++) {
                JsonObject next = a(stored, "invoices").get(i + 1).getAsJsonObject();
                JsonObject invoice = invoices.get(i).getAsJsonObject();
                invoice.addProperty("status", d(next, "payments") + 0.005 >= d(invoice, "outstandingBalance") ? "PAID" : "OVERDUE");
            }
            Date due = last == null ? today : parse(s(last, "dueDate"));
            int days = daysBetween(today, due);
            String status = last == null ? "FIRST_BILL" : balance <= 0 ? (balance < 0 ? "PAID_CREDIT" : "PAID")
                    : days < 0 ? "BALANCE_OVERDUE" : "PAYMENT_DUE";
            JsonObject account = obj("accountDetails", o(stored, "accountDetails"),
                    "accountBalanceSummary", obj("currentBalance", balance, "newChargeBalance", last == null ? 0 : d(last, "newCharges"),
                            "overdueAmount", days < 0 && balance > 0 ? balance : 0, "totalBalance", balance, "paymentStatus", status,
                            "billDueDate", iso(due), "daysRemainingToBillDueDate", Math.max(0, days), "daysOverdueToBillDueDate", Math.max(0, -days)),
                    "promiseToPay", obj("amount", 0, "createdDate", "", "nextInstallmentAmount", 0, "nextInstallmentDate", iso(due), "promiseToPayStatus", ""),
                    "invoiceSummaries", reversed(invoices), "paymentProfiles", a(stored, "paymentProfiles"),
                    "autoPay", obj("paymentType", "", "autoPayType", "", "dayOfMonth", "", "rechargeInterval", "", "amount", 0,
                            "nextPayDate", "", "startDate", "", "paymentInstrumentStatus", "", "frequency", ""));
            accounts.add(account);
        }
        return envelope(req, obj("accounts", accounts));
    }

    private static List<JsonElement> toList(JsonArray array) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e);
        }
        return list;
    }

    private static JsonArray reversed(JsonArray array) {
        List<JsonElement> list = toList(array);
        Collections.reverse(list);
        JsonArray result = new JsonArray();
        for (JsonElement e : list) {
            result.add(e);
        }
        return result;
    }

    private JsonArray paymentMethods(JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonElement method : a(user, "paymentMethods")) {
            list.add(withExpiry(method.getAsJsonObject()));
        }
        return list;
    }

    /** A copy of a stored card with isExpired worked out from its expiry month and year. */
    private static JsonObject withExpiry(JsonObject method) {
        JsonObject copy = method.deepCopy();
        Calendar now = Calendar.getInstance();
        int year = Integer.parseInt(s(method, "expiryYear"));
        year = year < 100 ? 2000 + year : year;
        int month = Integer.parseInt(s(method, "expiryMonth"));
        copy.addProperty("isExpired", year < now.get(Calendar.YEAR) || year == now.get(Calendar.YEAR) && month < now.get(Calendar.MONTH) + 1);
        return copy;
    }

    /** A card of the user by tid, also one that a newer card has replaced (older payments show it). */
    private JsonObject findMethod(JsonObject user, String tid) {
        for (String list : new String[]{"paymentMethods", "pastPaymentMethods"}) {
            for (JsonElement method : a(user, list)) {
                if (s(method.getAsJsonObject(), "tid").equals(tid)) {
                    return withExpiry(method.getAsJsonObject());
                }
            }
        }
        return null;
    }

    private JsonObject billing(String accountUuid) {
        JsonObject all = o(data, "subscriptionBilling");
        if (!all.has(accountUuid)) {
            all.add(accountUuid, obj("subscriptions", new JsonArray(), "charges", new JsonArray()));
        }
        return o(all, accountUuid);
    }

    private JsonObject subscriptionDetails(JsonObject user, String accountUuid) {
        JsonObject billing = billing(accountUuid);
        JsonObject failed = o(billing, "failed");
        JsonObject method = s(billing, "tid") == null ? null : findMethod(user, s(billing, "tid"));
        Date today = midnight(new Date());
        TreeMap<String, List<JsonObject>> byDate = new TreeMap<>();
        for (JsonElement c : a(billing, "charges")) {
            if (!b(c.getAsJsonObject(), "paid")) {
                String due = s(c.getAsJsonObject(), "dueDate");
                if (!byDate.containsKey(due)) {
                    byDate.put(due, new ArrayList<JsonObject>());
                }
                byDate.get(due).add(c.getAsJsonObject());
            }
        }
        JsonArray upcoming = new JsonArray();
        JsonArray products = new JsonArray();
        double overdueTotal = 0;
        for (Map.Entry<String, List<JsonObject>> entry : byDate.entrySet()) {
            Date due = parse(entry.getKey());
            boolean overdue = due.before(today);
            boolean collecting = overdue && failed != null;
            JsonArray charges = new JsonArray();
            double total = 0;
            for (JsonObject c : entry.getValue()) {
                double amount = d(c, "amount");
                total += amount;
                charges.add(obj("inCollections", collecting, "failedTransacionId", collecting ? s(failed, "transactionId") : null,
                        "subscriptionId", s(c, "subscriptionId"), "units", 1, "description", s(c, "description"), "totalAmount", amount,
                        "chargeMetaData", chargeMetaData(s(c, "description"), s(c, "serviceId"), s(c, "subscriptionId"), amount),
                        "totalAmountDisplay", money(amount)));
                if (overdue) {
                    overdueTotal += amount;
                    products.add(obj("subscriptionId", s(c, "subscriptionId"), "status", "OVERDUE", "description", s(c, "description"),
                            "type", "SUBSCRIPTION", "subtype", "MOBILE", "overDueAmount", amount, "overDueAmountDisplay", money(amount),
                            "productRelationships", new JsonArray()));
                }
            }
            total = round2(total);
            upcoming.add(obj("isOverdue", overdue, "paymentDate", entry.getKey(), "totalAmount", total, "paymentDateDisplay", dateDisplay(due),
                    "overdueDate", overdue ? entry.getKey() : null, "overdueDateDisplay", overdue ? dateDisplay(due) : null,
                    "totalAmountDisplay", money(total), "paymentMethod", method, "charges", charges));
        }
        JsonArray failedPayments = new JsonArray();
        if (failed != null && overdueTotal > 0) {
            overdueTotal = round2(overdueTotal);
            Date failedOn = parse(s(failed, "date"));
            failedPayments.add(obj("transactionId", s(failed, "transactionId"), "totalOverDueAmount", overdueTotal,
                    "totalOverDueAmountDisplay", money(overdueTotal), "transactionDate", s(failed, "date"), "transactionDateDisplay", dateDisplay(failedOn),
                    "paymentAttributes", obj("errorCode", failed.get("errorCode"), "errorReason", s(failed, "errorReason"), "paymentMethod", method),
                    "alertMessage", s(failed, "alertMessage"), "showPayNow", true,
                    "collectionStatus", obj("nextAction", s(failed, "nextAction"), "nextActionStartDate", s(failed, "nextActionStartDate"),
                            "nextActionStartDateDisplay", dateDisplay(parse(s(failed, "nextActionStartDate"))), "products", products)));
        }
        return obj("customerAccountUuid", accountUuid, "subscriptions", a(billing, "subscriptions"), "failedPayments", failedPayments,
                "upcomingPayments", upcoming);
    }

    private static JsonObject chargeMetaData(String summary, String serviceId, String productId, double amount) {
        return obj("summary", summary, "serviceId", serviceId, "productId", productId, "allowance", null, "amount", amount,
                "discountAmount", null, "publisherABN", null, "publisherContactNumber", null, "noOfRepayments", 0,
                "noOfRepaymentsSettled", 0, "additionalNote", null);
    }

    /** Pays the overdue subscription charges with a stored card (tid) or a new card's nonce. */
    private Res pay(Req req, JsonObject user) {
        JsonObject body = req.json();
        JsonObject payment = o(body, "payment") != null ? o(body, "payment") : new JsonObject();
        String account = s(body, "accountNumber");
        if (!accountUuids(user).contains(account)) {
            return paymentError(req, "3002", "We couldn't find that account");
        }
        Set<String> lines = new HashSet<>();
        JsonObject order = o(body, "order");
        if (order != null) {
            for (Map.Entry<String, JsonElement> field : order.entrySet()) {
                if (field.getValue().isJsonArray()) {
                    for (JsonElement line : field.getValue().getAsJsonArray()) {
                        lines.add(s(line.getAsJsonObject(), "productInstanceId"));
                    }
                }
            }
        }
        JsonObject billing = billing(account);
        Date today = midnight(new Date());
        List<JsonObject> due = new ArrayList<>();
        for (JsonElement e : a(billing, "charges")) {
            JsonObject charge = e.getAsJsonObject();
            if (!b(charge, "paid") && parse(s(charge, "dueDate")).before(today)
                    && (lines.isEmpty() || lines.contains(s(charge, "subscriptionId")))) {
                due.add(charge);
            }
        }
        if (due.isEmpty()) {
            return paymentError(req, "3001", "There is nothing overdue to pay");
        }
        String token = first(payment, "paymentToken", "paymentMethodId", "token");
        JsonObject method = token == null ? null : findMethod(user, token);
        JsonObject card = token == null ? null : srv.nonces.get(token);
        if (method == null && card != null && !b(card, "consumed") && s(user, "userName").equals(s(card, "user"))) {
            card.addProperty("consumed", true);
            method = cardMethod(card);
        }
        if (method == null || b(method, "isExpired")) {
            return paymentError(req, "3005", method == null ? "That card can't be used" : "That card has expired");
        }
        if (declined(method)) {
            return paymentError(req, "3004", "The payment was declined: insufficient funds");
        }
        if (card != null && (b(payment, "saveToVault") || b(payment, "createDefault"))) {
            saveMethod(user, method);
        }
        JsonArray items = new JsonArray();
        for (JsonObject charge : due) {
            charge.addProperty("paid", true);
            items.add(obj("name", s(charge, "description"), "productInstanceId", s(charge, "subscriptionId"), "type", "SUBSCRIPTION",
                    "amount", d(charge, "amount")));
        }
        boolean stillOverdue = false;
        for (JsonElement e : a(billing, "charges")) {
            stillOverdue |= !b(e.getAsJsonObject(), "paid") && parse(s(e.getAsJsonObject(), "dueDate")).before(today);
        }
        if (!stillOverdue) {
            billing.remove("failed");
        }
        int n = ++sequence;
        Date now = new Date();
        JsonObject record = obj("transactionId", "TXN-" + n, "receiptId", "RCP-" + n, "orderId", "ORD-P" + n, "accountUuid", account,
                "date", iso(now), "tid", s(method, "tid"), "items", items);
        if (findMethod(user, s(method, "tid")) == null) {
            record.add("paymentMethod", method);
        }
        a(data, "payments").add(record);
        return envelope(req, obj("orderId", "ORD-P" + n, "isSuccess", "true", "isError", "false", "transactionId", "TXN-" + n,
                "transactionDate", iso(now), "transactionDateDisplay", dateDisplay(now), "alertMessage", null));
    }

    private static String first(JsonObject o, String... keys) {
        for (String key : keys) {
            if (s(o, key) != null && !s(o, key).isEmpty()) {
                return s(o, key);
            }
        }
        return null;
    }

    private boolean declined(JsonObject method) {
        String mpan = s(method, "displayMPan");
        for (JsonElement lastFour : a(o(data, "settings"), "declinedCardLastFour")) {
            if (mpan.endsWith(lastFour.getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static Res paymentError(Req req, String code, String message) {
        return error(req, 422, code, message);
    }

    private static JsonObject cardMethod(JsonObject card) {
        String type = s(card, "cardType");
        String methodType = type.equals("Visa") ? "VISA" : type.equals("MasterCard") ? "MASTER_CARD" : "AMEX";
        return withExpiry(obj("tid", "pm-" + UUID.randomUUID().toString().substring(0, 8), "methodType", methodType,
                "displayMPan", "**** **** **** " + s(card, "lastFour"), "logoLink", "", "method", "CREDIT_CARD", "status", "ACTIVE",
                "expiryMonth", s(card, "expiryMonth"), "expiryYear", s(card, "expiryYear")));
    }

    /** The new card replaces the stored one and pays the subscriptions from now on. */
    private void saveMethod(JsonObject user, JsonObject method) {
        JsonObject stored = method.deepCopy();
        stored.remove("isExpired");
        if (!user.has("pastPaymentMethods")) {
            user.add("pastPaymentMethods", new JsonArray());
        }
        a(user, "pastPaymentMethods").addAll(a(user, "paymentMethods"));
        JsonArray methods = new JsonArray();
        methods.add(stored);
        user.add("paymentMethods", methods);
        for (String account : accountUuids(user)) {
            billing(account).addProperty("tid", s(method, "tid"));
        }
    }

    private Res updatePaymentMethod(Req req, JsonObject user) {
        String nonce = s(o(req.json(), "paymentMethod"), "paymentNonce");
        JsonObject card = nonce == null ? null : srv.nonces.get(nonce);
        if (card == null || b(card, "consumed") || !s(user, "userName").equals(s(card, "user"))) {
            return paymentError(req, "3005", "That card can't be used");
        }
        card.addProperty("consumed", true);
        JsonObject method = cardMethod(card);
        if (declined(method)) {
            return paymentError(req, "3004", "The card was declined");
        }
        saveMethod(user, method);
        return envelope(req, obj("paymentMethod", method));
    }

    private Res clientToken(Req req, JsonObject user) {
        String fingerprint = srv.newId();
        srv.fingerprints.put(fingerprint, new BackendServer.Grant(s(user, "userName"), 24 * 3600 * 1000L));
        String token = GSON.toJson(obj("version", 2, "configUrl", req.base + "/braintree/v1/configuration",
                "authorizationFingerprint", fingerprint));
        return envelope(req, obj("clientToken", obj("value", Base64.getEncoder().encodeToString(token.getBytes(StandardCharsets.UTF_8)))));
    }

    /** One stored payment as the app's PaymentTransaction. */
    private JsonObject transaction(JsonObject user, JsonObject p) {
        JsonObject method = o(p, "paymentMethod") != null ? o(p, "paymentMethod") : findMethod(user, s(p, "tid"));
        boolean credit = b(p, "credit");
        JsonArray items = new JsonArray();
        List<String> names = new ArrayList<>();
        double total = 0;
        for (JsonElement e : a(p, "items")) {
            JsonObject item = e.getAsJsonObject();
            total += d(item, "amount");
            names.add(s(item, "name"));
            items.add(obj("amount", d(item, "amount"), "amountDisplay", money(credit ? -d(item, "amount") : d(item, "amount")),
                    "name", s(item, "name"), "productInstanceId", s(item, "productInstanceId"), "type", s(item, "type")));
        }
        total = round2(total);
        Date date = parse(s(p, "date"));
        return obj("digitalReceiptLink", "", "orderId", s(p, "orderId"), "orderPayment", !s(p, "orderId").isEmpty(), "orderTrackerLink", "",
                "paymentDate", day(date), "paymentDateDisplay", dateDisplay(date), "paymentMethod", method, "paymentItems", items,
                "productDescriptions", names, "receiptId", s(p, "receiptId"), "recurringPayment", b(p, "recurring"),
                "pendingPayment", b(p, "pending"), "totalAmount", total, "totalAmountDisplay", money(credit ? -total : total),
                "transactionId", s(p, "transactionId"), "transactionType", credit ? "credit" : "debit", "type", "CREDIT_CARD");
    }

    private Res paymentHistory(Req req, JsonObject user) {
        String account = req.param("accountUuid");
        Date start = parse(req.param("startDate"));
        Date end = parse(req.param("endDate"));
        if (start == null || end == null) {
            return error(req, 400, "BAD_REQUEST", "startDate and endDate (dd-MM-yyyy) are required");
        }
        if (!accountUuids(user).contains(account)) {
            return error(req, 404, "NOT_FOUND", "Unknown account " + account);
        }
        Date until = addDays(midnight(end), 1);
        List<JsonObject> payments = new ArrayList<>();
        for (JsonElement e : a(data, "payments")) {
            JsonObject p = e.getAsJsonObject();
            Date date = parse(s(p, "date"));
            if (account.equals(s(p, "accountUuid")) && !date.before(midnight(start)) && date.before(until)) {
                payments.add(p);
            }
        }
        Collections.sort(payments, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject x, JsonObject y) {
                return parse(s(y, "date")).compareTo(parse(s(x, "date")));
            }
        });
        Map<String, List<JsonObject>> byMonth = new LinkedHashMap<>();
        for (JsonObject p : payments) {
            String key = fmt("yyyy-MM", parse(s(p, "date")));
            if (!byMonth.containsKey(key)) {
                byMonth.put(key, new ArrayList<JsonObject>());
            }
            byMonth.get(key).add(transaction(user, p));
        }
        JsonArray months = new JsonArray();
        for (List<JsonObject> transactions : byMonth.values()) {
            double total = 0;
            for (JsonObject t : transactions) {
                total += "credit".equals(s(t, "transactionType")) ? -d(t, "totalAmount") : d(t, "totalAmount");
            }
            total = round2(total);
            Date date = parse(s(transactions.get(0), "paymentDate"));
            months.add(obj("displayTotalAmount", true, "month", fmt("MMMM", date), "monthlyTotalAmount", total,
                    "monthlyTotalAmountDisplay", money(total), "paymentTransactions", transactions, "year", fmt("yyyy", date),
                    "viewType", "loaded", "message", ""));
        }
        return envelope(req, obj("customerAccountUuid", account, "paymentTransactionsByMonths", months));
    }

    private Res receipt(Req req, JsonObject user, String receiptId) {
        String account = req.param("accountUuid");
        for (JsonElement e : a(data, "payments")) {
            JsonObject p = e.getAsJsonObject();
            if (receiptId.equals(s(p, "receiptId")) && accountUuids(user).contains(s(p, "accountUuid"))
                    && (account == null || account.equals(s(p, "accountUuid")))) {
                JsonObject t = transaction(user, p);
                boolean credit = "credit".equals(s(t, "transactionType"));
                JsonArray charges = new JsonArray();
                boolean media = false;
                for (JsonElement i : a(t, "paymentItems")) {
                    JsonObject item = i.getAsJsonObject();
                    media |= "MEDIA".equals(s(item, "type"));
                    charges.add(obj("units", 1, "description", s(item, "name"), "descriptionURL", null, "periodDescription", null,
                            "isCredit", credit, "totalAmount", d(item, "amount"), "totalAmountDisplay", item.get("amountDisplay"),
                            "gstFlag", true, "firstSubscriptionFlag", false,
                            "chargeMetaData", chargeMetaData(s(item, "name"), null, s(item, "productInstanceId"), d(item, "amount"))));
                }
                JsonObject profile = o(user, "profile");
                JsonObject home = o(profile, "homeAddress");
                JsonObject merchant = o(o(data, "settings"), "merchant");
                Date date = parse(s(p, "date"));
                double total = d(t, "totalAmount");
                JsonObject receipt = obj("customerAccountUuid", s(p, "accountUuid"), "receiptTitle", credit ? "Refund receipt" : "Tax invoice",
                        "merchantDetails", obj("merchantName", s(merchant, "merchantName"), "ABN", s(merchant, "ABN")),
                        "customerDetails", obj("fullName", s(profile, "firstName") + " " + s(profile, "lastName"), "firstName", s(profile, "firstName"),
                                "lastName", s(profile, "lastName"), "emailAddress", s(profile, "emailID"), "contactNumber", s(profile, "mobilePhone"),
                                "legalBillingAddress", obj("addressline1", home == null ? "" : s(home, "addressLine1"),
                                        "addressline2", home == null ? "" : s(home, "addressLine2"), "addressline3", "",
                                        "city", home == null ? null : s(home, "locality"), "state", home == null ? "" : s(home, "state"),
                                        "postcode", home == null ? null : s(home, "postcode"))),
                        "receiptId", receiptId, "orderId", s(p, "orderId"), "isMediaReceipt", media, "receiptDate", iso(date),
                        "receiptDateDisplay", dateDisplay(date), "paymentDate", iso(date), "paymentDateDisplay", dateDisplay(date),
                        "paymentStatus", b(p, "pending") ? "PENDING" : "PAID", "paymentType", "CREDIT_CARD", "paymentMethod", t.get("paymentMethod"),
                        "isCredit", credit, "totalAmount", total, "totalAmountDisplay", t.get("totalAmountDisplay"), "gstAmount", round2(total / 11),
                        "charges", charges, "getHelpPhoneNumber", s(merchant, "helpPhone"), "getHelpLink", s(merchant, "helpLink"),
                        "getHelpHoursOfOperation", s(merchant, "helpHours"));
                return envelope(req, obj("digitalReceipt", receipt));
            }
        }
        return error(req, 404, "NOT_FOUND", "Unknown receipt " + receiptId);
    }

    // ---- Usage

    private static final double MB = 1024;

    private Res mobileUsage(Req req, JsonObject user) {
        String key = null;
        for (String name : new String[]{"serviceId", "billingAccountId", "chargePointId"}) {
            if (req.param(name) != null) {
                key = req.param(name);
            }
        }
        JsonObject entry = o(o(data, "usage"), String.valueOf(key));
        if (key == null || !ownedIds(user).contains(key) || entry == null || entry.has("daily")) {
            return error(req, 404, "NOT_FOUND", "No mobile usage for " + key);
        }
        Date[] cycle = cycle(entry);
        double total = d(entry, "allowance") + d(entry, "extra");
        Map<String, Double> members = new LinkedHashMap<>();
        if (entry.has("members")) {
            for (Map.Entry<String, JsonElement> member : o(entry, "members").entrySet()) {
                members.put(member.getKey(), member.getValue().getAsDouble());
            }
        } else {
            members.put(key, d(entry, "used"));
        }
        double used = 0;
        for (double value : members.values()) {
            used += value;
        }
        used = round2(used);
        String treatment = s(entry, "excessTreatment");
        boolean shaped = b(entry, "shaped") || "EXCESS_SLOWED".equals(treatment) && used >= total;
        JsonArray services = new JsonArray();
        for (Map.Entry<String, Double> member : members.entrySet()) {
            services.add(obj("serviceId", member.getKey(), "shaped", shaped, "used", member.getValue() * MB, "usedDisplay", gb(member.getValue()),
                    "usedPercentage", String.valueOf(total > 0 ? Math.round(member.getValue() * 100 / total) : 0)));
        }
        double over = round2(used - total);
        boolean payg = "EXCESS_CHARGED".equals(treatment) && over > 0;
        // Amounts in MB, as the app's usage model takes them (its detail screen shows them in GB); displays in GB.
        JsonObject usage = obj("available", d(entry, "allowance") * MB, "daysRemaining", daysBetween(new Date(), cycle[1]), "services", services,
                "shaped", shaped, "startCurrentBillingCycle", iso(cycle[0]), "startNextBillingCycle", iso(cycle[1]), "totalAvailable", total * MB,
                "unit", "MB", "used", used * MB, "usedDisplay", gb(used), "remainingDisplay", gb(Math.max(0, total - used)), "availableDisplay", gb(total),
                "paygDisplay", payg ? gb(over) : "", "paygCharge", payg ? String.format(Locale.US, "$%.2f", Math.ceil(over) * d(entry, "paygRatePerGB")) : "",
                "excessTreatment", treatment);
        JsonArray list = new JsonArray();
        list.add(usage);
        return envelope(req, obj("timestamp", iso(new Date()), "usage", list));
    }

    private Res internetUsage(Req req, JsonObject user) {
        String serviceId = req.param("serviceId");
        JsonObject entry = o(o(data, "usage"), String.valueOf(serviceId));
        if (serviceId == null || !ownedIds(user).contains(serviceId) || entry == null || !entry.has("daily")) {
            return error(req, 404, "NOT_FOUND", "No internet usage for " + serviceId);
        }
        Date[] cycle = cycle(entry);
        JsonArray pattern = a(entry, "daily");
        JsonArray daily = new JsonArray();
        double used = 0;
        int days = daysBetween(cycle[0], new Date());
        for (int i = 0; i <= days; i++) {
            JsonArray use = pattern.get(i % pattern.size()).getAsJsonArray();
            double down = use.get(0).getAsDouble(), up = use.get(1).getAsDouble(), sum = round2(down + up);
            used += sum;
            daily.add(obj("date", iso(addDays(cycle[0], i)), "usage", sum, "unit", "GB", "download", down, "upload", up,
                    "domestic", sum, "roaming", 0.0, "cwifiDomestic", 0.0, "cwifiRoaming", 0.0, "cwifiTotal", 0.0));
        }
        used = round2(used);
        double allowance = d(entry, "allowance");
        JsonArray category = new JsonArray();
        category.add(obj("available", allowance, "availableUnit", "GB", "used", used));
        JsonArray list = new JsonArray();
        list.add(obj("startCurrentBillingCycle", iso(cycle[0]), "startNextBillingCycle", iso(cycle[1]), "excessTreatment", s(entry, "excessTreatment"),
                "summary", obj("available", allowance, "availableUnit", "GB", "used", used, "usedUnit", "GB", "category", category), "daily", daily));
        return envelope(req, obj("usage", list));
    }

    /** The current billing cycle: from the last cycle day up to today, to the same day next month. */
    private static Date[] cycle(JsonObject entry) {
        Calendar c = Calendar.getInstance();
        c.setTime(midnight(new Date()));
        int cycleDay = entry.get("cycleDay").getAsInt();
        if (c.get(Calendar.DAY_OF_MONTH) < cycleDay) {
            c.add(Calendar.MONTH, -1);
        }
        c.set(Calendar.DAY_OF_MONTH, Math.min(cycleDay, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        Date start = c.getTime();
        c.add(Calendar.MONTH, 1);
        c.set(Calendar.DAY_OF_MONTH, Math.min(cycleDay, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return new Date[]{start, c.getTime()};
    }

    private static String gb(double value) {
        return String.format(Locale.US, "%sGB", java.math.BigDecimal.valueOf(round2(value)).stripTrailingZeros().toPlainString());
    }

    // ---- Stores and localities

    private Res stores(Req req) {
        double lat, lon;
        try {
            lat = Double.parseDouble(req.param("latitude"));
            lon = Double.parseDouble(req.param("longitude"));
        } catch (RuntimeException e) {
            return error(req, 400, "BAD_REQUEST", "latitude and longitude are required");
        }
        String type = String.valueOf(req.param("storeSearchType"));
        if (!type.matches("RETAIL|BUSINESS_CENTRE|HOTSPOT|ALL")) {
            return error(req, 400, "BAD_REQUEST", "storeSearchType must be RETAIL, BUSINESS_CENTRE, HOTSPOT or ALL");
        }
        double radius = d(o(data, "settings"), "storeRadiusKm");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : a(data, "stores")) {
            JsonObject store = e.getAsJsonObject();
            boolean typeMatches = type.equals("ALL") || (type.equals("HOTSPOT") ? b(store, "hasHotspot")
                    : "STORE".equals(s(store, "type")) && type.equals(s(store, "category")));
            double km = round2(distanceKm(lat, lon, d(store, "lat"), d(store, "lon")));
            if (typeMatches && km <= radius) {
                found.add(obj("name", s(store, "name"), "address", o(store, "address"), "phone", s(store, "phone"),
                        "operatingHoursList", store.has("hours") ? a(store, "hours") : a(o(data, "settings"), "storeHours"),
                        "geoLocation", obj("latitude", d(store, "lat"), "longitude", d(store, "lon")), "distance", km,
                        "geoLocationType", s(store, "type"), "geoLocationCategory", s(store, "category"),
                        "geoLocationSubCategory", s(store, "subCategory"), "hasHotspot", b(store, "hasHotspot")));
            }
        }
        Collections.sort(found, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject x, JsonObject y) {
                return Double.compare(d(x, "distance"), d(y, "distance"));
            }
        });
        return envelope(req, obj("geoLocationDetails", found));
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    /** Suburbs whose name (or a word of it) starts with the query, postcodes that start with it. */
    Res localities(Req req) {
        JsonObject body = req.json();
        String query = body.has("query") ? s(body, "query") : req.param("query");
        List<String> granularity = new ArrayList<>();
        for (JsonElement g : a(body, "granularity")) {
            granularity.add(g.getAsString());
        }
        granularity.addAll(req.all("granularity"));
        if (granularity.isEmpty()) {
            granularity.add("SUBURB");
            granularity.add("POSTCODE");
        }
        String q = query == null ? "" : query.trim().toUpperCase(Locale.US);
        JsonArray results = new JsonArray();
        for (JsonElement e : a(data, "localities")) {
            JsonObject locality = e.getAsJsonObject();
            String suburb = s(locality, "suburb");
            boolean bySuburb = granularity.contains("SUBURB") && (suburb.startsWith(q) || suburb.contains(" " + q));
            boolean byPostcode = granularity.contains("POSTCODE") && s(locality, "postcode").startsWith(q);
            if (!q.isEmpty() && (bySuburb || byPostcode) && results.size() < 10) {
                results.add(obj("address", obj("display", suburb + " " + s(locality, "state") + " " + s(locality, "postcode"),
                        "postcode", s(locality, "postcode"), "suburb", suburb, "state", s(locality, "state")),
                        "centrePoint", obj("lat", d(locality, "lat"), "lon", d(locality, "lon"))));
            }
        }
        return json(200, obj("keywords", query == null ? "" : query, "results", results));
    }

    // ---- Notifications

    private Res notifications(Req req, String p, String userName) {
        JsonArray instances = list("appInstances");
        JsonObject body = req.json();
        if (p.equals("/notification-management/delivery-status") && req.method.equals("POST")) {
            String status = String.valueOf(s(body, "notificationStatus"));
            if (s(body, "uuid") == null || !status.matches("RECEIVED|PROCESSED_SUCCESS|USER_CLICKED|PROCESSED_FAILED_NO_USER|PROCESSED_FAILED")) {
                return error(req, 400, "BAD_REQUEST", "uuid and a known notificationStatus are required");
            }
            list("deliveryStatuses").add(obj("uuid", s(body, "uuid"), "notificationStatus", status, "at", iso(new Date())));
            return envelope(req, null);
        }
        if (p.equals("/notification-management/app-instances") && req.method.equals("POST")) {
            if (s(body, "pushNotificationToken") == null || s(body, "pushNotificationToken").isEmpty()) {
                return error(req, 400, "BAD_REQUEST", "pushNotificationToken is required");
            }
            JsonObject instance = null;
            for (JsonElement e : instances) {
                if (s(body, "pushNotificationToken").equals(s(e.getAsJsonObject(), "pushNotificationToken"))) {
                    instance = e.getAsJsonObject();
                }
            }
            if (instance == null) {
                instance = obj("appInstanceId", UUID.randomUUID().toString(), "linkedUser", null);
                instances.add(instance);
            }
            copyFields(body, instance);
            return envelope(req, obj("appInstanceId", s(instance, "appInstanceId")));
        }
        Matcher m = APP_INSTANCE.matcher(p);
        JsonObject instance = null;
        if (m.matches()) {
            for (JsonElement e : instances) {
                if (m.group(1).equals(s(e.getAsJsonObject(), "appInstanceId"))) {
                    instance = e.getAsJsonObject();
                }
            }
        }
        if (instance == null) {
            return error(req, 404, "NOT_FOUND", "No such app instance: " + p);
        }
        if (m.group(2) == null && req.method.equals("PUT")) {
            copyFields(body, instance);
            return envelope(req, null);
        }
        if (m.group(2) != null && req.method.equals("POST")) {
            if (s(body, "pushNotificationToken") != null) {
                instance.addProperty("pushNotificationToken", s(body, "pushNotificationToken"));
            }
            instance.add("linkedUser", j(m.group(2).equals("/link-user") ? userName : null));
            return envelope(req, null);
        }
        return error(req, 405, "METHOD_NOT_ALLOWED", req.method + " " + p);
    }

    private JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return a(data, name);
    }

    private static void copyFields(JsonObject from, JsonObject to) {
        for (Map.Entry<String, JsonElement> field : from.entrySet()) {
            to.add(field.getKey(), field.getValue());
        }
        to.addProperty("updatedAt", iso(new Date()));
    }

    // ---- Card gateway (the part of it the Braintree SDK talks to)

    Res gateway(Req req, String p) {
        JsonObject body = req.json();
        String fingerprint = p.equals("/v1/configuration") ? req.param("authorizationFingerprint") : s(body, "authorizationFingerprint");
        BackendServer.Grant grant = fingerprint == null ? null : srv.fingerprints.get(fingerprint);
        if (grant == null || grant.expired()) {
            return json(401, obj("error", obj("message", "Authorization fingerprint is invalid")));
        }
        if (p.equals("/v1/configuration") && req.method.equals("GET")) {
            // Every value in this configuration is fixed for every merchant: no PayPal, no 3-D
            // Secure, CVV as the only challenge and three card types. Braintree's configuration
            // endpoint instead answers with the settings of the merchant account that the
            // fingerprint belongs to.
            return json(200, obj("clientApiUrl", req.base + "/braintree", "environment", "development", "merchantId", "symetia-backend",
                    "challenges", j(java.util.Arrays.asList("cvv")), "creditCards",
                    obj("supportedCardTypes", j(java.util.Arrays.asList("Visa", "MasterCard", "American Express"))), "paypalEnabled", false,
                    "threeDSecureEnabled", false));
        }
        if (!p.equals("/v1/payment_methods/credit_cards") || !req.method.equals("POST")) {
            return json(404, obj("error", obj("message", "Not found")));
        }
        JsonObject card = o(body, "creditCard") != null ? o(body, "creditCard") : new JsonObject();
        String number = String.valueOf(s(card, "number")).replaceAll("[ -]", "");
        String month = s(card, "expirationMonth"), year = s(card, "expirationYear");
        if (s(card, "expirationDate") != null && s(card, "expirationDate").contains("/")) {
            String[] parts = s(card, "expirationDate").split("/");
            month = parts[0];
            year = parts[1];
        }
        // Only numbers with a Visa, MasterCard or American Express prefix get a type here, so a
        // card of any other brand, such as Discover or JCB, fails as an invalid number. Braintree
        // itself recognises more card brands than these three.
        String type = number.startsWith("4") ? "Visa" : number.matches("5[1-5].*|2[2-7].*") ? "MasterCard"
                : number.matches("3[47].*") ? "American Express" : null;
        JsonArray fieldErrors = new JsonArray();
        if (type == null || !number.matches("\\d{13,19}") || !luhn(number)) {
            fieldErrors.add(obj("field", "number", "message", "Credit card number is invalid", "code", "81715"));
        }
        Calendar now = Calendar.getInstance();
        int m = month == null || !month.trim().matches("\\d{1,2}") ? 0 : Integer.parseInt(month.trim());
        int y = year == null || !year.trim().matches("\\d{2}|\\d{4}") ? 0 : Integer.parseInt(year.trim());
        y = y < 100 && y > 0 ? 2000 + y : y;
        if (m < 1 || m > 12 || y < now.get(Calendar.YEAR) || y == now.get(Calendar.YEAR) && m < now.get(Calendar.MONTH) + 1) {
            fieldErrors.add(obj("field", "expirationDate", "message", "Expiration date is invalid", "code", "81712"));
        }
        String cvv = s(card, "cvv");
        // This stub checks the CVV only for being 3 or 4 digits, and a card posted without one
        // passes. Braintree can also have the issuer verify the CVV and decline the card according
        // to the merchant's rules.
        if (cvv != null && !cvv.matches("\\d{3,4}")) {
            fieldErrors.add(obj("field", "cvv", "message", "CVV must be 3 or 4 digits", "code", "81707"));
        }
        if (fieldErrors.size() > 0) {
            JsonArray errors = new JsonArray();
            errors.add(obj("field", "creditCard", "fieldErrors", fieldErrors));
            return json(422, obj("error", obj("message", "Credit card is invalid"), "fieldErrors", errors));
        }
        // The nonce lives only in this server's memory and does not expire; it is spent only by
        // being marked consumed when a payment or a new payment method uses it. Braintree nonces
        // are single-use too, but they also expire three hours after they are created.
        String nonce = UUID.randomUUID().toString();
        String lastFour = number.substring(number.length() - 4);
        srv.nonces.put(nonce, obj("user", grant.user, "cardType", type, "lastFour", lastFour, "expiryMonth", String.format("%02d", m),
                "expiryYear", String.valueOf(y), "consumed", false));
        JsonArray cards = new JsonArray();
        cards.add(obj("type", "CreditCard", "nonce", nonce, "description", "ending in " + lastFour.substring(2), "consumed", false,
                "details", obj("cardType", type, "lastTwo", lastFour.substring(2), "lastFour", lastFour, "bin", number.substring(0, 6))));
        return json(201, obj("creditCards", cards));
    }

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }
}
