// Stand-in for the app's backend services: the SyviRen REST API (/api/...), the FastChecklist .asp
// API (deals, checklists, tasks, calendar, MLS settings, background checks), the MLS listing
// service and its photo host, the county-records lookup and Google Places. One small HTTP server
// (the JDK's com.sun.net.httpserver) on 127.0.0.1, routing on the path alone (the hosts in the app
// are placeholders), with in-memory state seeded from one plain data file (data.json beside this
// file). Requests are checked (token, API key pair, ids, parameters) and answered from the state;
// updates change what later requests return. Nothing makes a user subscribed but setSubscribed,
// which only test code calls.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.BiFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {
    public static final String DEFAULT_DATA = "stubs/server/data.json";

    private final HttpServer http;
    private final Map<String, Object> db;
    private final Map<String, String> tokens = new HashMap<>();   // access token -> e-mail
    private final Set<String> subscribed = new HashSet<>();       // e-mails, set by tests only
    private final List<Map<String, Object>> outbox = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();    // uploaded documents by id
    private final SecureRandom random = new SecureRandom();
    private final List<Route> routes = new ArrayList<>();
    private final LocalDate today = LocalDate.now();
    private long nextId = 900000;

    private Backend(int port, String dataFile) throws IOException {
        db = load(dataFile);
        seed();
        defineRoutes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        http.start();
    }

    public static Backend start(int port) throws IOException { return start(port, DEFAULT_DATA); }

    public static Backend start(int port, String dataFile) throws IOException { return new Backend(port, dataFile); }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    /** For tests only: makes the user subscribed (or not), which creating a contract needs. */
    public synchronized void setSubscribed(String email, boolean on) {
        if (on) subscribed.add(email.toLowerCase()); else subscribed.remove(email.toLowerCase());
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        Backend b = start(port, args.length > 1 ? args[1] : DEFAULT_DATA);
        System.out.println("Backend stand-in on http://127.0.0.1:" + b.port());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> load(String dataFile) throws IOException {
        Path p = Paths.get(dataFile);
        String text;
        if (Files.exists(p)) text = Files.readString(p);
        else try (InputStream in = Backend.class.getResourceAsStream("/server/data.json")) {
            if (in == null) throw new IOException("data file not found: " + dataFile);
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return (Map<String, Object>) Json.parse(text);
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private static final class Req {
        String method, path, ip = "127.0.0.1";
        final Map<String, String> p = new LinkedHashMap<>();
        Map<String, String> headers = new HashMap<>();
        Matcher m;
        String p(String k) { return p.getOrDefault(k, ""); }
        String g(int i) { return m.group(i); }
    }

    private static final class Resp {
        final int status; final byte[] body; final String type;
        Resp(int status, byte[] body, String type) { this.status = status; this.body = body; this.type = type; }
    }

    /** Thrown by handlers for an error answer: HTTP status and JSON body. */
    @SuppressWarnings("serial")
    private static final class Fail extends RuntimeException {
        final int status; final Object body;
        Fail(int status, Object body) { super(String.valueOf(body)); this.status = status; this.body = body; }
    }

    private static final class Route {
        final String method; final Pattern pattern; final BiFunction<Req, Map<String, Object>, Object> handler; final boolean bearer;
        Route(String method, String regex, boolean bearer, BiFunction<Req, Map<String, Object>, Object> handler) {
            this.method = method; this.pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE); this.bearer = bearer; this.handler = handler;
        }
    }

    private void get(String regex, BiFunction<Req, Map<String, Object>, Object> h) { routes.add(new Route("GET", regex, false, h)); }
    private void post(String regex, BiFunction<Req, Map<String, Object>, Object> h) { routes.add(new Route("POST", regex, false, h)); }
    /** Bearer-authenticated routes: the handler gets the token's user. */
    private void getB(String regex, BiFunction<Req, Map<String, Object>, Object> h) { routes.add(new Route("GET", regex, true, h)); }
    private void postB(String regex, BiFunction<Req, Map<String, Object>, Object> h) { routes.add(new Route("POST", regex, true, h)); }

    private void exchange(HttpExchange ex) throws IOException {
        Resp r;
        try {
            Req q = read(ex);
            synchronized (this) { r = dispatch(q); }
        } catch (Fail f) {
            r = json(f.status, f.body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            r = json(500, err("server_error", String.valueOf(e)));
        }
        ex.getResponseHeaders().set("Content-Type", r.type);
        ex.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(r.body); }
    }

    private Resp dispatch(Req q) {
        String path = q.path.length() > 1 && q.path.endsWith("/") ? q.path.substring(0, q.path.length() - 1) : q.path;
        boolean pathKnown = false;
        for (Route rt : routes) {
            Matcher m = rt.pattern.matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!rt.method.equals(q.method)) continue;
            q.m = m;
            Object out = rt.handler.apply(q, rt.bearer ? bearerUser(q) : null);
            return out instanceof Resp ? (Resp) out : json(200, out);
        }
        if (pathKnown) throw new Fail(405, err("method_not_allowed", q.method + " is not allowed on " + q.path));
        throw new Fail(404, err("not_found", "No such endpoint: " + q.path));
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req q = new Req();
        q.method = ex.getRequestMethod().toUpperCase();
        q.path = ex.getRequestURI().getRawPath();
        q.ip = ex.getRemoteAddress().getAddress().getHostAddress();
        q.path = URLDecoder.decode(q.path.replace("+", "%2B"), StandardCharsets.UTF_8);
        ex.getRequestHeaders().forEach((k, v) -> q.headers.put(k.toLowerCase(), v.get(0)));
        parseForm(ex.getRequestURI().getRawQuery(), q.p);
        byte[] raw;
        try (InputStream in = ex.getRequestBody()) { raw = in.readAllBytes(); }
        String type = q.headers.getOrDefault("content-type", "");
        if (type.toLowerCase().startsWith("multipart/form-data")) parseMultipart(raw, type, q.p);
        else {
            String body = new String(raw, StandardCharsets.UTF_8);
            if (body.startsWith("jsonObjStr=")) {       // the app posts JSON as one form field, raw or encoded
                String v = body.substring(11);
                q.p.put("jsonObjStr", v.startsWith("{") ? v : decode(v));
            } else parseForm(body, q.p);
        }
        return q;
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try { return URLDecoder.decode(s, StandardCharsets.UTF_8); } catch (IllegalArgumentException e) { return s; }
    }

    private static void parseMultipart(byte[] raw, String type, Map<String, String> into) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!bm.find()) throw new Fail(400, err("invalid_request", "multipart body without boundary"));
        String body = new String(raw, StandardCharsets.ISO_8859_1), delim = "--" + bm.group(1);
        for (String part : body.split(Pattern.quote(delim))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            Matcher nm = Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, head));
            if (!nm.find()) continue;
            String v = part.substring(head + 4);
            if (v.endsWith("\r\n")) v = v.substring(0, v.length() - 2);
            into.put(nm.group(1), new String(v.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    private static Resp json(int status, Object v) {
        return new Resp(status, Json.write(v).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static Map<String, Object> err(String error, String message) { return obj("error", error, "error_message", message); }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String need(Req q, String name) {
        String v = q.p(name).trim();
        if (v.isEmpty() || v.equals("null")) throw new Fail(400, err("missing_parameter", "Missing parameter " + name));
        return v;
    }

    // ---------------------------------------------------------------- data helpers

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> list(String name) {
        return (List<Map<String, Object>>) db.computeIfAbsent(name, k -> new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Map<String, Object> m, String name) {
        return (List<Map<String, Object>>) m.computeIfAbsent(name, k -> new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Map<String, Object> m, String name) {
        return (Map<String, Object>) m.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    private static String s(Map<String, Object> m, String k) {
        Object v = m.get(k);
        return v == null ? "" : v instanceof Double && (Double) v == Math.rint((Double) v) ? String.valueOf(((Double) v).longValue()) : String.valueOf(v);
    }

    private static boolean b(Map<String, Object> m, String k) { return Boolean.TRUE.equals(m.get(k)) || "true".equals(m.get(k)); }

    private static long n(Map<String, Object> m, String k) {
        try { return (long) Double.parseDouble(s(m, k)); } catch (NumberFormatException e) { return 0; }
    }

    private static Map<String, Object> find(List<Map<String, Object>> l, String key, String value) {
        for (Map<String, Object> m : l) if (s(m, key).equalsIgnoreCase(value)) return m;
        return null;
    }

    private static Map<String, Object> found(Map<String, Object> m, String what, String id) {
        if (m == null) throw new Fail(404, err("not_found", what + " " + id + " was not found"));
        return m;
    }

    private static Map<String, Object> copy(Map<String, Object> m, String... keys) {
        Map<String, Object> c = new LinkedHashMap<>();
        for (String k : keys) c.put(k, m.get(k));
        return c;
    }

    private long newId() { return ++nextId; }

    private String token() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static boolean validEmail(String e) { return e.matches("[^@\\s,]+@[^@\\s,]+\\.[^@\\s,]+"); }

    private static final DateTimeFormatter MDY = DateTimeFormatter.ofPattern("M/d/yyyy");
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");

    private LocalDate day(Map<String, Object> m, String offsetKey) { return today.plusDays(n(m, offsetKey)); }

    private static LocalDate parseMdy(String s) {
        try { return LocalDate.parse(s.trim(), MDY); } catch (RuntimeException e) {
            throw new Fail(400, err("invalid_date", "Not a M/D/YYYY date: " + s));
        }
    }

    private String now() { return LocalDateTime.now().format(ISO); }

    private void mail(String to, String subject, String text) {
        outbox.add(obj("to", to, "subject", subject, "text", text, "sent", now()));
    }

    // ---------------------------------------------------------------- seeding

    /** Turns the data file's day offsets into dates and builds each contract from its template. */
    private void seed() {
        for (Map<String, Object> u : list("users")) u.put("subscription_Expire_Date", u.containsKey("subscription_Expire_Days")
                ? day(u, "subscription_Expire_Days").atStartOfDay().format(ISO) : "");
        for (Map<String, Object> t : list("templates")) {
            int i = 0;
            for (Map<String, Object> f : list(t, "fields")) f.put("fieldID", n(t, "value") * 100 + ++i);
        }
        for (Map<String, Object> c : list("contracts")) buildContract(c, user(s(c, "createdBy")), "127.0.0.1");
        for (Map<String, Object> c : list("contacts")) c.put("created", day(c, "createdDays").atTime(9, 0).format(ISO));
        seedDeals();
        seedChecks();
    }

    // ---------------------------------------------------------------- accounts (login page)

    private Map<String, Object> user(String email) { return find(list("users"), "user_Email", email); }

    private Map<String, Object> bearerUser(Req q) {
        String h = q.headers.getOrDefault("authorization", "");
        String email = h.regionMatches(true, 0, "Bearer ", 0, 7) ? tokens.get(h.substring(7).trim()) : null;
        Map<String, Object> u = email == null ? null : user(email);
        if (u == null) throw new Fail(401, err("invalid_token", "The access token is missing, unknown or expired. Please log in again."));
        return u;
    }

    private Map<String, Object> team(Map<String, Object> u) { return find(list("teams"), "teamID", s(u, "teamID")); }

    private Map<String, Object> me(Map<String, Object> u) {
        Map<String, Object> team = team(u);
        Map<String, Object> m = copy(u, "fullName", "user_Email", "user_Mobile", "office_Name", "roles", "address", "city",
                "firstName", "lastName", "zip", "office_Email", "user_Contact_No", "office_Address", "office_City", "office_State",
                "office_Zip", "user_ID", "user_Roles", "team_MemberID", "teamID");
        m.put("teamName", team == null ? "" : s(team, "teamName"));
        m.put("active", s(u, "active"));
        m.put("teamRole", s(u, "teamRole"));
        m.put("isTeamOwner", s(u, "teamRole").equals("Owner"));
        m.put("subscription_Name", s(u, "subscription_Name"));
        m.put("isSubscribed", subscribed.contains(s(u, "user_Email").toLowerCase()));
        m.put("subscription_Expire_Date", s(u, "subscription_Expire_Date"));
        m.replaceAll((k, v) -> v == null ? "" : v);
        return m;
    }

    private Object login(Req q, Map<String, Object> none) {
        String email = q.p("client_id").trim(), password = q.p("client_secret");
        if (email.isEmpty() || password.isEmpty() || q.p("grant_type").isEmpty())
            throw new Fail(400, err("invalid_request", "client_id, client_secret and grant_type are required."));
        Map<String, Object> u = user(email);
        if (u == null || !s(u, "password").equals(password))
            throw new Fail(400, err("invalid_grant", "The e-mail or password is incorrect."));
        String t = token();
        // Tokens are never removed from this map, so a token keeps working until the server stops,
        // even though the answer's expires_in (in OAuth 2, the token's lifetime in seconds) says
        // 86400.
        tokens.put(t, s(u, "user_Email"));
        return obj("access_token", t, "token_type", "bearer", "expires_in", 86400);
    }

    private Object signUp(Req q, Map<String, Object> none) {
        String email = q.p("email").trim(), pw = q.p("Password");
        String problem = !validEmail(email) ? "Please enter a valid e-mail address."
                : user(email) != null ? "An account with the e-mail " + email + " already exists."
                : pw.length() < 8 ? "The password must be 8 characters or longer."
                : !pw.matches(".*[~#!@$*%^:_|-].*") ? "The password must contain a special character (~#!@$*%^:_|-)."
                : !pw.equals(q.p("ConfirmPassword")) ? "The passwords do not match."
                : !q.p("TNC").equalsIgnoreCase("true") ? "You must agree to the terms and conditions." : null;
        Map<String, Object> plan = find(list("plans"), "id", q.p("SID"));
        if (problem == null && plan == null) problem = "Please choose a plan.";
        if (problem != null) return obj("isSuccess", false, "message", "", "error_message", problem);
        Map<String, Object> u = obj("user_Email", email, "password", pw, "active", "true", "fullName", email.substring(0, email.indexOf('@')),
                "firstName", "", "lastName", "", "user_Mobile", "", "office_Name", "", "roles", "Agent", "address", "", "city", "",
                "zip", "", "office_Email", "", "user_Contact_No", "", "office_Address", "", "office_City", "", "office_State", "",
                "office_Zip", "", "user_ID", newId(), "user_Roles", "User", "team_MemberID", "", "teamID", "", "teamRole", "",
                "subscription_Name", s(plan, "name"), "subscription_Expire_Date",
                q.p("IsStartTrial").equalsIgnoreCase("true") ? today.plusDays(14).atStartOfDay().format(ISO) : "");
        list("users").add(u);
        mail(email, "Confirm your e-mail", "Please confirm your SyviRen account.");
        return obj("isSuccess", true, "message", "Your account has been created. Please check " + email + " to confirm your e-mail address.",
                "error_message", "");
    }

    private Object resendConfirmation(Req q, Map<String, Object> none) {
        String email = need(q, "email");
        if (user(email) == null) throw new Fail(404, obj("isSuccess", false, "error_message", "No account uses the e-mail " + email + "."));
        mail(email, "Confirm your e-mail", "Please confirm your SyviRen account.");
        return obj("isSuccess", true, "message", "The confirmation e-mail was sent again to " + email + ".");
    }

    // ---------------------------------------------------------------- FastChecklist (.asp) credentials

    private void apiKey(Req q) {
        Map<String, Object> api = map(db, "api");
        if (!q.p("API_Key").equals(s(api, "key")) || !q.p("API_Secret").equals(s(api, "secret")))
            throw new Fail(401, err("invalid_api_key", "API_Key / API_Secret are missing or wrong."));
    }

    /** The .asp API's key pair, then the subscriber (and user, when sent) it names. */
    private Map<String, Object> asp(Req q, boolean userNeeded) {
        apiKey(q);
        String sub = need(q, "idSubscriber");
        if (find(list("subscribers"), "idSubscriber", sub) == null) throw new Fail(404, err("not_found", "Subscriber " + sub + " was not found"));
        if (!userNeeded && q.p("idUser").isEmpty()) return null;
        String id = need(q, "idUser");
        Map<String, Object> fc = find(list("fcUsers"), "id", id);
        if (fc == null || !s(fc, "idSubscriber").equals(sub)) throw new Fail(404, err("not_found", "User " + id + " was not found for subscriber " + sub));
        return fc;
    }

    private static Map<String, Object> fcView(Map<String, Object> fc) {
        Map<String, Object> v = new LinkedHashMap<>(fc);
        v.put("Password", "");
        return v;
    }

    /** APIUpdateUser.asp: the FastChecklist side of the account, created on first sync, updated from the app's fields. */
    private Object updateUser(Req q, Map<String, Object> none) {
        apiKey(q);
        String email = need(q, "user_Email");
        Map<String, Object> u = user(email);
        if (u == null) throw new Fail(404, err("not_found", "No account uses the e-mail " + email));
        if (!q.p("user_Password").isEmpty() && !q.p("user_Password").equals(s(u, "password")))
            throw new Fail(401, err("invalid_grant", "The password is incorrect."));
        Map<String, Object> fc = find(list("fcUsers"), "Email", email);
        if (fc == null) {
            String sub = String.valueOf(newId());
            list("subscribers").add(obj("idSubscriber", sub, "CompanyName", s(u, "office_Name")));
            fc = obj("id", String.valueOf(newId()), "Name", s(u, "fullName"), "Username", email, "Password", "", "idSubscriber", sub,
                    "Owner", "1", "DealsEditAccess", "1", "TemplatesEditAcces", "1", "LastLogin", "", "LastUpdate", "",
                    "CompanyName", s(u, "office_Name"), "Email", email, "Telephone", "", "Address", "", "Address2", "", "City", "",
                    "State", "", "ZipCode", "", "Country", "USA", "EmailFrom", email, "EmailReply", email, "EmailServerName", "",
                    "EmailServerPort", "", "EmailUser", "", "EmailPassword", "", "EmailSetupComplete", "0", "Website", "", "FillContractRoles", "",
                    "idMLS", "0", "MLSID", "", "UseFastChecklist", 1L, "Notification_Channel", "", "HomePage", "");
            list("fcUsers").add(fc);
        }
        String[][] sync = {{"fullName", "Name"}, {"user_Mobile", "Telephone"}, {"office_Name", "CompanyName"}, {"address", "Address"},
                {"city", "City"}, {"office_State", "State"}, {"zip", "ZipCode"}, {"Notification_Channel", "Notification_Channel"}};
        for (String[] f : sync) {
            String v = q.p(f[0]).trim();
            if (!v.isEmpty() && !v.equals("null")) fc.put(f[1], v);
        }
        fc.put("LastLogin", now());
        fc.put("LastUpdate", now());
        return List.of(fcView(fc));
    }

    // ---------------------------------------------------------------- contracts (REST, Bearer)

    private boolean sees(Map<String, Object> u, Map<String, Object> rec) {
        String t = s(u, "teamID");
        return (!t.isEmpty() && t.equals(s(rec, "teamID"))) || s(rec, "createdBy").equalsIgnoreCase(s(u, "user_Email"));
    }

    private Map<String, Object> contract(Map<String, Object> u, String id) {
        Map<String, Object> c = find(list("contracts"), "id", id);
        if (c == null || !sees(u, c)) throw new Fail(404, err("not_found", "Contract " + id + " was not found"));
        return c;
    }

    private Map<String, Object> template(String id) { return find(list("templates"), "value", id); }

    private static String docUrl(Object docId, String what) { return "https://docs-portal.example/documents/" + docId + "/" + what; }

    private Map<String, Object> newDocument(Map<String, Object> c, String name, String when) {
        String id = String.valueOf(newId());
        return obj("contract_DocumentID", id, "contractID", c.get("id"), "docName", name, "isArchived", false,
                "viewUrl", docUrl(id, "view"), "downloadUrl", docUrl(id, "download"), "created", when);
    }

    /** A contract's folders, documents, form fields, people and first log entry, from its template. */
    private void buildContract(Map<String, Object> c, Map<String, Object> by, String ip) {
        Map<String, Object> tpl = template(s(c, "templateID"));
        String created = c.containsKey("createdDays") ? day(c, "createdDays").atTime(10, 30).format(ISO) : now();
        c.put("created", created);
        List<Map<String, Object>> folders = list(c, "folders");
        for (Map<String, Object> tf : tpl == null ? List.of(obj("name", "Documents", "documents", List.of())) : list(tpl, "folders")) {
            Map<String, Object> f = obj("id", newId(), "name", tf.get("name"), "documents", new ArrayList<>());
            for (Object d : (List<?>) tf.get("documents")) list(f, "documents").add(newDocument(c, String.valueOf(d), created));
            folders.add(f);
        }
        Map<String, Object> values = map(c, "values");
        List<Map<String, Object>> fields = list(c, "fields");
        if (tpl != null) for (Map<String, Object> tf : list(tpl, "fields")) {
            String type = s(tf, "field_Type"), name = s(tf, "field_For");
            Object v = values.get(name);
            Map<String, Object> f = obj("fieldID", newId(), "field_Type", type, "field_For", name, "field_Text_Content", "",
                    "field_IsChecked", false, "field_Assigned_To", s(tf, "field_Assigned_To"), "orderNo", fields.size() + 1,
                    "is_DropDown_Field", false, "Size", 12);
            if (type.equals("DROPDOWN")) {
                f.put("is_DropDown_Field", true);
                f.put("dropDown_Name", name);
                f.put("field_Text_Content", v == null ? "" : String.valueOf(v));
                List<Map<String, Object>> opts = new ArrayList<>();
                for (Object o : (List<?>) tf.get("options"))
                    opts.add(obj("optionVal", o, "field_For", name + "_" + o, "field_IsSelected", o.equals(v), "fieldID", newId()));
                f.put("options", opts);
            } else if (type.equals("CHECKBOX")) {
                f.put("field_IsChecked", Boolean.TRUE.equals(v));
                f.put("field_Text_Content", Boolean.TRUE.equals(v) ? "Yes" : "No");
            } else if (type.equals("DATE") && v instanceof Number) {
                f.put("field_Text_Content", today.plusDays(((Number) v).longValue()).format(MDY));
            } else if (v != null) f.put("field_Text_Content", String.valueOf(v));
            fields.add(f);
        }
        for (Map<String, Object> p : list(c, "people")) addPersonFields(p, String.valueOf(newId()));
        log(c, by, "Contract_Created", "Contract created", "Contract " + s(c, "name") + " was created"
                + (tpl == null ? "" : " from " + s(tpl, "text")), "", "", ip, created);
        if (c.containsKey("updatedDays") && n(c, "updatedDays") > n(c, "createdDays"))
            log(c, by, "Form_Fields_Updated", "Form updated", "The contract's form was filled in", "", "", ip,
                    day(c, "updatedDays").atTime(15, 0).format(ISO));
    }

    private static void addPersonFields(Map<String, Object> p, String id) {
        p.put("contract_PeopleID", id);
        for (String k : new String[]{"name", "email", "phone", "address", "city", "state", "zip", "country", "role"}) p.putIfAbsent(k, "");
    }

    private void log(Map<String, Object> c, Map<String, Object> by, String event, String title, String message,
                     String docIds, String docNames, String ip, String when) {
        list(c, "logs").add(obj("id", newId(), "contractID", c.get("id"), "event", event,
                "eventByUser", by == null ? "" : s(by, "user_Email"), "user_FullName", by == null ? "" : s(by, "fullName"),
                "created_DateUTC", when, "event_Description", Json.write(obj("Title", title, "Message", message, "Status", "Success")),
                "eventDescObj", obj("title", title, "message", message), "docIds", docIds, "docs_Name", docNames,
                "iP_Address", ip, "isBadRequest", false));
        c.put("updated", when);
    }

    private List<Map<String, Object>> documents(Map<String, Object> c) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> f : list(c, "folders")) all.addAll(list(f, "documents"));
        return all;
    }

    private Map<String, Object> document(Map<String, Object> c, String docId) {
        return found(find(documents(c), "contract_DocumentID", docId), "Document", docId);
    }

    private Object contractsPage(Req q, Map<String, Object> u) {
        int page = (int) Math.max(0, parseLong(q.g(1))), size = (int) Math.min(100, parseLong(q.p.getOrDefault("pageSize", "20")));
        if (page < 1 || size < 1) throw new Fail(400, err("invalid_request", "page and pageSize must be 1 or more"));
        String search = q.p("searchText").trim().toLowerCase(), sortBy = q.p("sortBy");
        boolean archived = q.p("showArchived").equalsIgnoreCase("true");
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> c : list("contracts"))
            if (sees(u, c) && (archived || !b(c, "archived")) && s(c, "name").toLowerCase().contains(search)) hits.add(c);
        Comparator<Map<String, Object>> by = Comparator.comparing(c -> s(c, sortBy.equalsIgnoreCase("Name") ? "name"
                : sortBy.equalsIgnoreCase("Updated") ? "updated" : "created"), String.CASE_INSENSITIVE_ORDER);
        hits.sort(q.p("sortOrder").equalsIgnoreCase("ASC") ? by : by.reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : hits.subList(Math.min(hits.size(), (page - 1) * size), Math.min(hits.size(), page * size))) {
            Map<String, Object> tpl = template(s(c, "templateID"));
            rows.add(obj("contractID", c.get("id"), "name", c.get("name"), "createdDate_UTC", c.get("created"),
                    "updatedDate_UTC", c.get("updated"), "total_Documents", documents(c).stream().filter(d -> !b(d, "isArchived")).count(),
                    "template_Name", tpl == null ? "" : s(tpl, "text"), "isArchived", b(c, "archived")));
        }
        return obj("totalContracts", hits.size(), "page", page, "pageSize", size, "contracts", rows, "error", "", "error_message", "");
    }

    private static long parseLong(String s) {
        try { return (long) Double.parseDouble(s.trim()); } catch (NumberFormatException e) {
            throw new Fail(400, err("invalid_request", "Not a number: " + s));
        }
    }

    private Object contractDetail(Req q, Map<String, Object> u) {
        Map<String, Object> c = contract(u, q.g(1));
        return obj("contractID", c.get("id"), "name", c.get("name"), "createdDate_UTC", c.get("created"),
                "updatedDate_UTC", c.get("updated"), "isArchived", b(c, "archived"), "folders", list(c, "folders"));
    }

    private Object uploadDocument(Req q, Map<String, Object> u) {
        Map<String, Object> c = contract(u, q.g(1));
        Map<String, Object> folder = found(find(list(c, "folders"), "id", q.g(2)), "Folder", q.g(2));
        if (!decode(q.p("ContractID")).equals(s(c, "id")) || !decode(q.p("FolderID")).equals(s(folder, "id")))
            return obj("success", false, "error_message", "ContractID and FolderID must match the path.");
        String name = decode(q.p("DocName")).trim(), mime = decode(q.p("MIME_Type"));
        byte[] bytes;
        try { bytes = Base64.getMimeDecoder().decode(q.p("Document_Buffer")); } catch (IllegalArgumentException e) { bytes = new byte[0]; }
        if (name.isEmpty() || bytes.length == 0) return obj("success", false, "error_message", "DocName and Document_Buffer are required.");
        if (mime.equals("application/pdf") && !new String(bytes, 0, Math.min(5, bytes.length), StandardCharsets.ISO_8859_1).equals("%PDF-"))
            return obj("success", false, "error_message", "The file is not a PDF.");
        Map<String, Object> d = newDocument(c, name, now());
        files.put(s(d, "contract_DocumentID"), bytes);
        list(folder, "documents").add(d);
        log(c, u, "Document_Uploaded", "Document uploaded", name + " was added to " + s(folder, "name"),
                s(d, "contract_DocumentID"), name, q.ip, now());
        return obj("success", true, "contract_DocumentID", d.get("contract_DocumentID"), "docName", name);
    }

    private Object activityLogs(Req q, Map<String, Object> u) {
        List<Map<String, Object>> logs = new ArrayList<>(list(contract(u, q.g(1)), "logs"));
        logs.sort(Comparator.comparing((Map<String, Object> l) -> s(l, "created_DateUTC")).reversed());
        return obj("logs", logs);
    }

    private Object shareToEmail(Req q, Map<String, Object> u) {
        Map<String, Object> c = contract(u, need(q, "ContractID"));
        List<String> names = new ArrayList<>(), ids = new ArrayList<>();
        for (String id : need(q, "DocIds").split(",")) if (!id.isBlank()) {
            Map<String, Object> d = document(c, id.trim());
            ids.add(id.trim());
            names.add(s(d, "docName"));
        }
        List<String> to = new ArrayList<>();
        for (String e : need(q, "toemailarrstr").split("[,;]")) if (!e.isBlank()) {
            if (!validEmail(e.trim())) throw new Fail(400, err("invalid_email", "Not an e-mail address: " + e.trim()));
            to.add(e.trim());
        }
        for (String e : to) mail(e, "Documents from " + s(u, "fullName"), String.join(", ", names));
        log(c, u, "Shared_By_Email", "Documents shared", String.join(", ", names) + " sent to " + String.join(", ", to),
                String.join(",", ids), String.join(", ", names), q.ip, now());
        return obj("success", true, "sent", to.size());
    }

    private static final Map<String, String> SHARE_ROLES = Map.of("VIEW_ONLY", "View only", "CAN_SIGN", "Can sign",
            "CAN_FILL__SIGN", "Can fill & sign", "CAN_EDIT_IN_PRIVATE", "Can edit in private");

    @SuppressWarnings("unchecked")
    private Object shareToFill(Req q, Map<String, Object> u) {
        Map<String, Object> c = contract(u, q.g(1));
        Map<String, Object> body;
        try { body = (Map<String, Object>) Json.parse(need(q, "jsonObjStr")); } catch (RuntimeException e) {
            throw new Fail(400, err("invalid_request", "jsonObjStr is not a JSON object"));
        }
        if (!s(body, "ContractID").equals(s(c, "id"))) return obj("success", false, "error_message", "ContractID does not match.");
        List<String> names = new ArrayList<>();
        for (String id : s(body, "DocIDs").split(",")) {
            Map<String, Object> d = find(documents(c), "contract_DocumentID", id.trim());
            if (d == null) return obj("success", false, "error_message", "Unknown document " + id);
            names.add(s(d, "docName"));
        }
        List<Map<String, Object>> people = body.get("People") instanceof List ? (List<Map<String, Object>>) body.get("People") : List.of();
        if (people.isEmpty()) return obj("success", false, "error_message", "No people to share with.");
        for (Map<String, Object> p : people) {
            Map<String, Object> person = find(list(c, "people"), "contract_PeopleID", s(p, "ID_Str").replaceFirst("^CP", ""));
            if (person == null) return obj("success", false, "error_message", "Unknown person " + s(p, "ID_Str"));
            if (!SHARE_ROLES.containsKey(s(p, "Role"))) return obj("success", false, "error_message", "Unknown role " + s(p, "Role"));
        }
        for (Map<String, Object> p : people) {
            Map<String, Object> person = find(list(c, "people"), "contract_PeopleID", s(p, "ID_Str").replaceFirst("^CP", ""));
            list(c, "shares").add(obj("contract_PeopleID", person.get("contract_PeopleID"), "role", p.get("Role"),
                    "docIds", body.get("DocIDs"), "attachPdf", b(body, "IsAttachPDF"), "sent", now()));
            mail(s(person, "email"), s(u, "fullName") + " shared documents with you (" + SHARE_ROLES.get(s(p, "Role")) + ")", String.join(", ", names));
            log(c, u, "Shared_To_Sign", "Documents shared", String.join(", ", names) + " shared with " + s(person, "name")
                    + " (" + SHARE_ROLES.get(s(p, "Role")) + ")", s(body, "DocIDs"), String.join(", ", names), q.ip, now());
        }
        return obj("success", true);
    }

    private Object editUri(Req q, Map<String, Object> u) {
        Map<String, Object> d = document(contract(u, q.g(1)), q.g(2));
        return obj("edit_url", docUrl(d.get("contract_DocumentID"), "edit") + "?token=" + token().substring(0, 16));
    }

    private Object documentPage(Req q, Map<String, Object> none) {
        Map<String, Object> d = null;
        for (Map<String, Object> c : list("contracts")) if (d == null) d = find(documents(c), "contract_DocumentID", q.g(1));
        found(d, "Document", q.g(1));
        if (q.g(2).equalsIgnoreCase("download")) {
            byte[] pdf = files.containsKey(q.g(1)) ? files.get(q.g(1)) : pdf(s(d, "docName"));
            return new Resp(200, pdf, "application/pdf");
        }
        String html = "<html><head><title>" + s(d, "docName") + "</title></head><body><h1>" + s(d, "docName") + "</h1><p>"
                + (q.g(2).equalsIgnoreCase("edit") ? "Editing" : "Viewing") + " document " + q.g(1) + "</p></body></html>";
        return new Resp(200, html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    /** A one-page PDF showing the document's name. */
    private static byte[] pdf(String title) {
        String text = title.replaceAll("[()\\\\]", " ");
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                null, "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        String stream = "BT /F1 18 Tf 72 720 Td (" + text + ") Tj ET";
        objs[3] = "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream";
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        int[] at = new int[objs.length];
        for (int i = 0; i < objs.length; i++) { at[i] = b.length(); b.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n"); }
        int xref = b.length();
        b.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int a : at) b.append(String.format("%010d 00000 n \n", a));
        b.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // templates, new contracts, form fields

    private Object availableTemplates(Req q, Map<String, Object> u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : list("templates")) out.add(obj("text", t.get("text"), "value", t.get("value")));
        return out;
    }

    private Object templateForm(Req q, Map<String, Object> u) {
        Map<String, Object> t = found(template(q.g(1)), "Template", q.g(1));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : list(t, "fields"))
            out.add(obj("fieldID", f.get("fieldID"), "field_Type", f.get("field_Type"), "field_For", f.get("field_For"),
                    "field_Assigned_To", s(f, "field_Assigned_To")));
        return obj("templateID", t.get("value"), "name", t.get("text"), "fields", out);
    }

    private Object createContract(Req q, Map<String, Object> u) {
        if (!subscribed.contains(s(u, "user_Email").toLowerCase()))
            throw new Fail(403, err("subscription_required", "You must have a subscription to create contracts."));
        String name = need(q, "Name"), tplId = q.p.getOrDefault("ContractTemplateID", "0").trim();
        if (!tplId.equals("0") && !tplId.isEmpty()) found(template(tplId), "Template", tplId);
        long id = 1001;
        for (Map<String, Object> c : list("contracts")) id = Math.max(id, n(c, "id") + 1);
        Map<String, Object> c = obj("id", id, "name", name, "teamID", s(u, "teamID"), "createdBy", s(u, "user_Email"),
                "templateID", tplId.isEmpty() ? 0L : parseLong(tplId), "archived", false);
        buildContract(c, u, q.ip);
        list("contracts").add(c);
        return obj("success", true, "values", obj("CID", id, "Name", name));
    }

    private Object contractForm(Req q, Map<String, Object> u) {
        Map<String, Object> c = contract(u, q.g(1));
        return obj("contractID", c.get("id"), "fields", list(c, "fields"));
    }

    @SuppressWarnings("unchecked")
    private Object updateFields(Req q, Map<String, Object> u) {
        Map<String, Object> c = contract(u, q.g(1)), body;
        try { body = (Map<String, Object>) Json.parse(need(q, "jsonObjStr")); } catch (RuntimeException e) {
            throw new Fail(400, err("invalid_request", "jsonObjStr is not a JSON object"));
        }
        if (!s(body, "ContractID").equals(s(c, "id"))) return obj("success", false, "error_message", "ContractID does not match.");
        List<Map<String, Object>> fields = list(c, "fields");
        List<Runnable> changes = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (Map<String, Object> in : body.get("Fields") instanceof List ? (List<Map<String, Object>>) body.get("Fields") : List.<Map<String, Object>>of()) {
            Map<String, Object> f = find(fields, "fieldID", s(in, "fieldID"));
            if (f == null) return obj("success", false, "error_message", "Unknown field " + s(in, "fieldID"));
            String type = s(f, "field_Type"), text = s(in, "field_Text_Content");
            if (type.equals("DATE") && !text.isEmpty()) parseMdy(text);
            if (type.equals("CHECKBOX") && !text.equals("Yes") && !text.equals("No"))
                return obj("success", false, "error_message", "A checkbox takes Yes or No: " + s(f, "field_For"));
            names.add(s(f, "field_For"));
            changes.add(() -> {
                f.put("field_Text_Content", text);
                if (type.equals("CHECKBOX")) f.put("field_IsChecked", text.equals("Yes"));
            });
        }
        for (Map<String, Object> in : body.get("Dropdown_Fields") instanceof List ? (List<Map<String, Object>>) body.get("Dropdown_Fields") : List.<Map<String, Object>>of()) {
            Map<String, Object> owner = null, option = null;
            for (Map<String, Object> f : fields) for (Map<String, Object> o : list(f, "options"))
                if (s(o, "fieldID").equals(s(in, "fieldID"))) { owner = f; option = o; }
            if (option == null) return obj("success", false, "error_message", "Unknown option field " + s(in, "fieldID"));
            Map<String, Object> dd = owner, chosen = option;
            names.add(s(dd, "field_For"));
            changes.add(() -> {
                for (Map<String, Object> o : list(dd, "options")) o.put("field_IsSelected", o == chosen);
                dd.put("field_Text_Content", chosen.get("optionVal"));
            });
        }
        if (changes.isEmpty()) return obj("success", false, "error_message", "No fields to update.");
        changes.forEach(Runnable::run);
        log(c, u, "Form_Fields_Updated", "Form updated", String.join(", ", names) + " changed", "", "", q.ip, now());
        return obj("success", true, "updated", changes.size());
    }

    // the contract's people

    private List<Object> personRoles() { return new ArrayList<>((List<?>) db.get("personRoles")); }

    private Object personRolesList(Req q, Map<String, Object> u) {
        List<Map<String, Object>> out = new ArrayList<>(List.of(obj("text", "Select Role", "value", "")));
        for (Object r : personRoles()) out.add(obj("text", r, "value", r));
        return out;
    }

    private Object contractPeople(Req q, Map<String, Object> u) {
        Map<String, Object> c = contract(u, q.g(1));
        List<Map<String, Object>> people = new ArrayList<>();
        for (Map<String, Object> p : list(c, "people"))
            people.add(obj("contract_PeopleID", p.get("contract_PeopleID"), "person_Name", p.get("name"), "person_Email", p.get("email"),
                    "person_Phone", p.get("phone"), "person_Role", p.get("role")));
        Map<String, Object> tpl = template(s(c, "templateID"));
        return obj("people", people, "assignedToRoles", tpl == null ? personRoles() : tpl.get("roles"));
    }

    private Map<String, Object> person(Map<String, Object> c, String id) {
        return found(find(list(c, "people"), "contract_PeopleID", id), "Person", id);
    }

    private Object personDetail(Req q, Map<String, Object> u) {
        Map<String, Object> p = person(contract(u, q.g(1)), q.g(2));
        Map<String, Object> out = copy(p, "name", "email", "phone", "address", "city", "state", "zip", "country", "role");
        out.put("id", p.get("contract_PeopleID"));
        return out;
    }

    /** Name, Email, Phone, Address, City, State, Zip, Country (capitalised or not) into a record; null if fine, else the problem. */
    private static String personForm(Req q, Map<String, Object> into) {
        String name = q.p("Name").isEmpty() ? q.p("name") : q.p("Name"), email = q.p("Email").isEmpty() ? q.p("email") : q.p("Email");
        if (name.trim().isEmpty()) return "A name is required.";
        if (!validEmail(email.trim())) return "A valid e-mail is required.";
        for (String k : new String[]{"name", "email", "phone", "address", "city", "state", "zip", "country"}) {
            String cap = Character.toUpperCase(k.charAt(0)) + k.substring(1);
            into.put(k, (q.p.containsKey(cap) ? q.p(cap) : q.p(k)).trim());
        }
        return null;
    }

    private String roleOf(Req q) {
        for (String r : new String[]{q.p("Role"), q.p("AddAs")}) if (personRoles().contains(r.trim())) return r.trim();
        return null;
    }

    private Object newPerson(Req q, Map<String, Object> u) {
        Map<String, Object> c = contract(u, q.g(1)), p = new LinkedHashMap<>();
        String problem = personForm(q, p), role = roleOf(q);
        if (problem == null && role == null) problem = "Please select a role.";
        if (problem != null) return obj("success", false, "error", "invalid_person", "error_message", problem);
        p.put("role", role);
        addPersonFields(p, String.valueOf(newId()));
        list(c, "people").add(p);
        if (find(visibleContacts(u), "email", s(p, "email")) == null) addContact(u, p);
        log(c, u, "Person_Added", "Person added", s(p, "name") + " was added as " + role, "", "", q.ip, now());
        return obj("success", true, "contract_PeopleID", p.get("contract_PeopleID"));
    }

    private Object updatePerson(Req q, Map<String, Object> u) {
        Map<String, Object> c = contract(u, q.g(1)), p = person(c, q.g(2)), form = new LinkedHashMap<>();
        String problem = !q.p("ID").isEmpty() && !q.p("ID").equals(q.g(2)) ? "ID does not match the person." : personForm(q, form);
        if (problem != null) return obj("success", false, "error", "invalid_person", "error_message", problem);
        p.putAll(form);
        String role = roleOf(q);
        if (role != null) p.put("role", role);
        log(c, u, "Person_Updated", "Person updated", s(p, "name") + " (" + s(p, "role") + ") was updated", "", "", q.ip, now());
        return obj("success", true);
    }

    private Object teamPeople(Req q, Map<String, Object> u) {
        contract(u, q.g(1));
        String t = q.p("searchtxt").trim().toLowerCase();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : visibleContacts(u))
            if ((s(c, "name") + " " + s(c, "email") + " " + s(c, "phone")).toLowerCase().contains(t) && out.size() < 10)
                out.add(obj("id", c.get("teamPersonID"), "email", c.get("email"), "phone", c.get("phone"), "name", c.get("name")));
        return out;
    }

    // contacts (People)

    private List<Map<String, Object>> visibleContacts(Map<String, Object> u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : list("contacts")) if (sees(u, c)) out.add(c);
        return out;
    }

    private Map<String, Object> addContact(Map<String, Object> u, Map<String, Object> form) {
        Map<String, Object> c = obj("teamPersonID", String.valueOf(newId()), "teamID", s(u, "teamID"), "createdBy", s(u, "user_Email"), "created", now());
        for (String k : new String[]{"name", "email", "phone", "address", "city", "state", "zip", "country"}) c.put(k, s(form, k));
        list("contacts").add(c);
        return c;
    }

    private Map<String, Object> contact(Map<String, Object> u, String id) {
        Map<String, Object> c = find(list("contacts"), "teamPersonID", id);
        if (c == null || !sees(u, c)) throw new Fail(404, err("not_found", "Contact " + id + " was not found"));
        return c;
    }

    private Object contactsPage(Req q, Map<String, Object> u) {
        int page = (int) parseLong(q.p.getOrDefault("page", "1")), size = (int) Math.min(100, parseLong(q.p.getOrDefault("pageSize", "100")));
        if (page < 1 || size < 1) throw new Fail(400, err("invalid_request", "page and pageSize must be 1 or more"));
        String t = q.p("searchText").trim().toLowerCase();
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> c : visibleContacts(u))
            if ((s(c, "name") + " " + s(c, "email") + " " + s(c, "phone") + " " + s(c, "city")).toLowerCase().contains(t)) hits.add(c);
        Comparator<Map<String, Object>> by = Comparator.comparing(c -> s(c, q.p("sortBy").equalsIgnoreCase("Name") ? "name" : "created"),
                String.CASE_INSENSITIVE_ORDER);
        hits.sort(q.p("sortOrder").equalsIgnoreCase("ASC") ? by : by.reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : hits.subList(Math.min(hits.size(), (page - 1) * size), Math.min(hits.size(), page * size)))
            rows.add(contactView(c, "teamPersonID"));
        return obj("size", rows.size(), "total", hits.size(), "contacts", rows, "error", "", "error_message", "");
    }

    private static Map<String, Object> contactView(Map<String, Object> c, String idKey) {
        Map<String, Object> v = obj(idKey, c.get("teamPersonID"));
        v.putAll(copy(c, "name", "email", "phone", "address", "city", "state", "zip", "country"));
        return v;
    }

    private Object contactDetail(Req q, Map<String, Object> u) { return contactView(contact(u, q.g(1)), "id"); }

    private Object contactCreate(Req q, Map<String, Object> u) {
        Map<String, Object> form = new LinkedHashMap<>();
        String problem = personForm(q, form);
        if (problem == null && find(visibleContacts(u), "email", s(form, "email")) != null) problem = "A contact with that e-mail already exists.";
        if (problem != null) return obj("success", false, "error", "invalid_contact", "error_message", problem);
        return obj("success", true, "id", addContact(u, form).get("teamPersonID"));
    }

    private Object contactUpdate(Req q, Map<String, Object> u) {
        Map<String, Object> c = contact(u, q.g(1)), form = new LinkedHashMap<>();
        String problem = !q.p("ID").isEmpty() && !q.p("ID").equals(q.g(1)) ? "ID does not match the contact." : personForm(q, form);
        if (problem != null) return obj("success", false, "error", "invalid_contact", "error_message", problem);
        c.putAll(form);
        return obj("success", true);
    }

    // ---------------------------------------------------------------- deals, checklists, tasks, calendar (.asp)

    private Map<String, Object> deal(String sub, String id) {
        Map<String, Object> d = find(list("deals"), "id", id);
        if (d == null || !s(d, "idSubscriber").equals(sub)) throw new Fail(404, err("not_found", "Deal " + id + " was not found"));
        return d;
    }

    private Map<String, Object> inSub(String listName, String sub, String id, String what) {
        Map<String, Object> m = find(list(listName), "id", id);
        if (m == null || !s(m, "idSubscriber").equals(sub)) throw new Fail(404, err("not_found", what + " " + id + " was not found"));
        return m;
    }

    private String stageName(Map<String, Object> d) {
        Map<String, Object> st = find(list("stages"), "id", s(d, "idStage"));
        return st == null ? "" : s(st, "Stage");
    }

    private String sellerName(Map<String, Object> d) {
        Map<String, Object> fc = find(list("fcUsers"), "id", s(d, "idSeller"));
        return fc == null ? "" : s(fc, "Name");
    }

    private Map<String, Object> folder(Map<String, Object> item) {
        Map<String, Object> f = find(list("folders"), "id", s(item, "idFolder"));
        return f == null ? obj("FolderCategory", "", "FolderDetail", "") : f;
    }

    private static String due(Map<String, Object> item) { return s(item, "Due_Date"); }

    private static boolean isTask(Map<String, Object> item) { return !due(item).isEmpty(); }

    private void touch(Map<String, Object> d) { d.put("changed", now()); }

    private void seedDeals() {
        for (Map<String, Object> d : list("deals")) {
            d.put("created", day(d, "createdDays").atTime(9, 0).format(ISO));
            d.put("changed", day(d, "changedDays").atTime(17, 0).format(ISO));
            for (Map<String, Object> it : list(d, "checklist")) {
                it.put("idDeal", d.get("id"));
                it.put("Due_Date", it.containsKey("dueDays") ? day(it, "dueDays").format(MDY) : "");
            }
        }
    }

    private long percent(Map<String, Object> d) {
        List<Map<String, Object>> cl = list(d, "checklist");
        return cl.isEmpty() ? -1 : Math.round(100.0 * cl.stream().filter(i -> b(i, "Complete")).count() / cl.size());
    }

    private Map<String, Object> dealRow(Map<String, Object> d) {
        long pc = percent(d);
        String stage = stageName(d), seller = sellerName(d);
        StringBuilder sum = new StringBuilder("Type: " + s(d, "Type") + "<br>Stage: " + (stage.isEmpty() ? "Not selected" : stage)
                + "<br>Seller: " + (seller.isEmpty() ? "Not selected" : seller));
        List<Map<String, Object>> cl = list(d, "checklist");
        sum.append("<br>Checklist: ").append(cl.stream().filter(i -> b(i, "Complete")).count()).append(" of ").append(cl.size()).append(" complete");
        cl.stream().filter(i -> isTask(i) && !b(i, "Complete")).min(Comparator.comparing(i -> LocalDate.parse(due(i), MDY)))
                .ifPresent(i -> sum.append("<br>Next task: ").append(s(i, "ChecklistDescription")).append(" due ").append(due(i)));
        if (!s(d, "Note").isEmpty()) sum.append("<br>Note: ").append(s(d, "Note"));
        return obj("id", d.get("id"), "Description", d.get("Description"), "Complete", pc < 0 ? "NULL" : (Object) pc,
                "Stage", stage.isEmpty() ? "NULL" : stage, "idStage", s(d, "idStage"), "Seller", seller, "idSeller", s(d, "idSeller"),
                "Type", d.get("Type"), "Created", d.get("created"), "Last_Changed", d.get("changed"), "Archived", b(d, "archived"),
                "Summary", sum.toString());
    }

    private Object dealsList(Req q, Map<String, Object> none) {
        asp(q, false);
        String sub = q.p("idSubscriber"), search = q.p("Search").trim().toLowerCase(), sort = q.p("SortBy").trim();
        String stage = q.p("idStage").trim(), seller = q.p("idSeller").trim();
        boolean archived = sort.equalsIgnoreCase("Archived");
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> d : list("deals")) {
            if (!s(d, "idSubscriber").equals(sub) || b(d, "archived") != archived) continue;
            if (!(s(d, "Description") + " " + s(d, "Note") + " " + s(d, "Type")).toLowerCase().contains(search)) continue;
            if (!stage.isEmpty() && !stage.equals("0") && !s(d, "idStage").equals(stage)) continue;
            if (!seller.isEmpty() && !seller.equals("0") && !s(d, "idSeller").equals(seller)) continue;
            hits.add(d);
        }
        Comparator<Map<String, Object>> byChanged = Comparator.comparing((Map<String, Object> d) -> s(d, "changed")).reversed();
        switch (sort.toLowerCase()) {
            case "stage": hits.sort(Comparator.comparingLong((Map<String, Object> d) -> n(d, "idStage") == 0 ? Long.MAX_VALUE : n(d, "idStage"))); break;
            case "first_created": hits.sort(Comparator.comparing(d -> s(d, "created"))); break;
            case "percent_complete": hits.sort(Comparator.comparingLong(this::percent).reversed()); break;
            default: hits.sort(byChanged);
        }
        if (hits.isEmpty()) return new Resp(200, new byte[0], "application/json");  // the legacy API's "no deals" answer
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : hits) out.add(dealRow(d));
        return out;
    }

    private Object stagesList(Req q, Map<String, Object> none) {
        asp(q, false);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> st : list("stages")) if (s(st, "idSubscriber").equals(q.p("idSubscriber"))) out.add(copy(st, "id", "Stage"));
        return out;
    }

    private Object usersList(Req q, Map<String, Object> none) {
        asp(q, false);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> fc : list("fcUsers")) if (s(fc, "idSubscriber").equals(q.p("idSubscriber"))) out.add(copy(fc, "id", "Name", "Email"));
        return out;
    }

    private Map<String, Object> detailRow(Object id, String type, String name, String folder, String due, String value, String complete) {
        return obj("id", id, "FieldType", type, "Name", name, "Folder", folder, "Due", due, "Value", value, "Complete", complete);
    }

    private Object dealDetail(Req q, Map<String, Object> none) {
        asp(q, false);
        Map<String, Object> d = deal(q.p("idSubscriber"), need(q, "idDeal"));
        List<Map<String, Object>> rows = new ArrayList<>();
        String stage = stageName(d), seller = sellerName(d);
        rows.add(detailRow(1, "Main Parameter", "Name", "Deal", "", s(d, "Description"), ""));
        rows.add(detailRow(2, "Main Parameter", "Note", "Deal", "", s(d, "Note"), ""));
        rows.add(detailRow(3, "Main Parameter", "Type", "Deal", "", s(d, "Type"), ""));
        rows.add(detailRow(4, "Main Parameter", "Stage", "Deal", "", stage.isEmpty() ? "0" : stage, ""));
        rows.add(detailRow(5, "Main Parameter", "Seller", "Deal", "", seller.isEmpty() ? "0" : seller, ""));
        Map<String, Object> values = map(d, "attributes");
        for (Map<String, Object> a : list("attributes")) if (s(a, "idSubscriber").equals(s(d, "idSubscriber")))
            rows.add(detailRow(a.get("id"), "Attribute", s(a, "Name"), "Attributes", "", s(values, s(a, "id")), ""));
        for (boolean tasks : new boolean[]{false, true}) {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> it : list(d, "checklist")) if (isTask(it) == tasks) items.add(it);
            items.sort(Comparator.comparing((Map<String, Object> it) -> n(it, "idFolder")).thenComparing(it -> tasks ? LocalDate.parse(due(it), MDY) : LocalDate.MIN));
            for (Map<String, Object> it : items)
                rows.add(detailRow(it.get("id"), tasks ? "Task" : "Checklist", s(it, "ChecklistDescription"), s(folder(it), "FolderDetail"),
                        due(it), s(it, "Notes"), b(it, "Complete") ? "Yes" : "No"));
        }
        return rows;
    }

    /** Checks the caller may edit the deal, then applies the change and answers the changed field. */
    private Object dealUpdate(Req q, String key, java.util.function.BiFunction<Map<String, Object>, String, Object> apply) {
        Map<String, Object> fc = asp(q, true);
        if (!s(fc, "DealsEditAccess").equals("1")) throw new Fail(403, err("forbidden", "This user may not edit deals."));
        Map<String, Object> d = deal(q.p("idSubscriber"), need(q, "idDeal"));
        Object v = apply.apply(d, q.p(key));
        touch(d);
        return List.of(obj("id", d.get("id"), key.equals("Notes") ? "Note" : key, v));
    }

    private Object updateName(Req q, Map<String, Object> none) {
        return dealUpdate(q, "Name", (d, v) -> { d.put("Description", need(q, "Name")); return d.get("Description"); });
    }

    private Object updateNote(Req q, Map<String, Object> none) {
        return dealUpdate(q, "Notes", (d, v) -> { d.put("Note", v); return v; });
    }

    private Object updateStage(Req q, Map<String, Object> none) {
        return dealUpdate(q, "idStage", (d, v) -> {
            long id = parseLong(need(q, "idStage"));
            if (id != 0) inSub("stages", s(d, "idSubscriber"), String.valueOf(id), "Stage");
            d.put("idStage", id);
            return id;
        });
    }

    private Object updateSeller(Req q, Map<String, Object> none) {
        return dealUpdate(q, "idSeller", (d, v) -> {
            long id = parseLong(need(q, "idSeller"));
            if (id != 0) inSub("fcUsers", s(d, "idSubscriber"), String.valueOf(id), "User");
            d.put("idSeller", String.valueOf(id));
            return id;
        });
    }

    private Object updateAttribute(Req q, Map<String, Object> none) {
        return dealUpdate(q, "Value", (d, v) -> {
            Map<String, Object> a = inSub("attributes", s(d, "idSubscriber"), need(q, "idAttribute"), "Attribute");
            if (!q.p("Attribute").isEmpty() && !q.p("Attribute").equals(s(a, "Name")))
                throw new Fail(400, err("invalid_request", "Attribute " + s(a, "id") + " is " + s(a, "Name") + ", not " + q.p("Attribute")));
            map(d, "attributes").put(s(a, "id"), v);
            return v;
        });
    }

    /** A checklist item (or task) with its deal, searched in the subscriber's deals. */
    private Map<String, Object> checklistItem(String sub, String id) {
        for (Map<String, Object> d : list("deals"))
            if (s(d, "idSubscriber").equals(sub)) { Map<String, Object> it = find(list(d, "checklist"), "id", id); if (it != null) return it; }
        throw new Fail(404, err("not_found", "Checklist item " + id + " was not found"));
    }

    private Map<String, Object> itemView(Map<String, Object> it) {
        Map<String, Object> d = find(list("deals"), "id", s(it, "idDeal")), f = folder(it);
        return obj("id", it.get("id"), "idSubscriber", d.get("idSubscriber"), "idDeal", d.get("id"), "idFolder", it.get("idFolder"),
                "DealDescription", d.get("Description"), "FolderCategory", f.get("FolderCategory"), "FolderDetail", f.get("FolderDetail"),
                "ChecklistDescription", it.get("ChecklistDescription"), "TaskDescription", it.get("ChecklistDescription"),
                "Notes", it.get("Notes"), "Due_Date", due(it), "Complete", b(it, "Complete"), "isRequired", b(it, "isRequired"),
                "Archived", b(d, "archived"));
    }

    private Object oneChecklist(Req q, Map<String, Object> none) {
        asp(q, false);
        return List.of(itemView(checklistItem(q.p("idSubscriber"), need(q, "ChecklistID"))));
    }

    private Object saveChecklist(Req q, Map<String, Object> none) {
        asp(q, true);
        Map<String, Object> it = checklistItem(q.p("idSubscriber"), need(q, "Checklistid"));
        String done = need(q, "ChecklistCompletedinput"), req = q.p.getOrDefault("isRequired", b(it, "isRequired") ? "1" : "0");
        if (!done.matches("[01]") || !req.matches("[01]")) throw new Fail(400, err("invalid_request", "ChecklistCompletedinput and isRequired take 1 or 0"));
        it.put("Complete", done.equals("1"));
        it.put("isRequired", req.equals("1"));
        it.put("Notes", q.p("ChecklistNote"));
        touch(find(list("deals"), "id", s(it, "idDeal")));
        return List.of(itemView(it));
    }

    /** Tasks (checklist items with a due date) of the subscriber's deals that pass the filter, by due date. */
    private List<Map<String, Object>> tasks(Req q, java.util.function.BiPredicate<Map<String, Object>, Map<String, Object>> keep) {
        asp(q, false);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : list("deals")) if (s(d, "idSubscriber").equals(q.p("idSubscriber")))
            for (Map<String, Object> it : list(d, "checklist")) if (isTask(it) && keep.test(d, it)) out.add(itemView(it));
        out.sort(Comparator.comparing((Map<String, Object> t) -> LocalDate.parse(due(t), MDY)).thenComparing(t -> s(t, "DealDescription")));
        return out;
    }

    private boolean open(Map<String, Object> d, Map<String, Object> it) { return !b(d, "archived") && !b(it, "Complete"); }

    private int cmpToday(Map<String, Object> it) { return LocalDate.parse(due(it), MDY).compareTo(LocalDate.now()); }

    private Object calendar(Req q, Map<String, Object> none) {
        LocalDate start = parseMdy(need(q, "StartingDate"));
        List<Map<String, Object>> all = tasks(q, (d, it) -> true), out = new ArrayList<>();
        for (int i = 0; i < 42; i++) {
            String date = start.plusDays(i).format(MDY);
            long done = 0, notDone = 0, archived = 0;
            for (Map<String, Object> t : all) if (due(t).equals(date)) {
                if (b(t, "Archived")) archived++; else if (b(t, "Complete")) done++; else notDone++;
            }
            out.add(obj("Day", i + 1, "CalendarDate", date, "Complete", done, "NotComplete", notDone, "Archived", archived));
        }
        return out;
    }

    private Object oneDayTasks(Req q, Map<String, Object> none) {
        String date = parseMdy(need(q, "CalendarDate")).format(MDY);
        return tasks(q, (d, it) -> due(it).equals(date));
    }

    // ---------------------------------------------------------------- MLS settings (.asp) and the listing service

    private Map<String, Object> boardById(String id) { return find(list("mlsBoards"), "idMLS", id); }

    private Map<String, Object> boardByName(String name) {
        return found(find(list("mlsBoards"), "MLS", name), "MLS", name);
    }

    private static boolean memberOf(Map<String, Object> board, String mlsId) {
        for (Object a : (List<?>) board.get("agents")) if (String.valueOf(a).equalsIgnoreCase(mlsId.trim())) return true;
        return false;
    }

    private Object mlsList(Req q, Map<String, Object> none) {
        asp(q, true);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : list("mlsBoards")) out.add(copy(b, "idMLS", "MLS"));
        return out;
    }

    private Object userMls(Req q, Map<String, Object> none) {
        Map<String, Object> fc = asp(q, true), b = boardById(s(fc, "idMLS"));
        return b == null ? List.of() : List.of(obj("MLS", b.get("MLS"), "idMLS", b.get("idMLS"), "MLSID", s(fc, "MLSID")));
    }

    private Object updateUserMls(Req q, Map<String, Object> none) {
        Map<String, Object> fc = asp(q, true), b = boardByName(need(q, "MLS"));
        fc.put("idMLS", s(b, "idMLS"));
        if (!memberOf(b, s(fc, "MLSID"))) fc.put("MLSID", "");
        return List.of(obj("MLS", b.get("MLS"), "idMLS", b.get("idMLS"), "MLSID", s(fc, "MLSID")));
    }

    private Object updateHomePage(Req q, Map<String, Object> none) {
        Map<String, Object> fc = asp(q, true), b = boardByName(need(q, "HomePage"));
        fc.put("HomePage", s(b, "MLS"));
        return List.of(obj("HomePage", fc.get("HomePage")));
    }

    /** Saves the MLS ID only when the chosen MLS lists it among its agents; otherwise answers an empty MLSID. */
    private Object updateUserMlsId(Req q, Map<String, Object> none) {
        Map<String, Object> fc = asp(q, true), b = boardByName(need(q, "MLS"));
        String id = need(q, "MLSID");
        if (!memberOf(b, id)) return List.of(obj("MLSID", "", "MLS", b.get("MLS"), "idMLS", b.get("idMLS")));
        fc.put("idMLS", s(b, "idMLS"));
        fc.put("MLSID", id);
        return List.of(obj("MLSID", id, "MLS", b.get("MLS"), "idMLS", b.get("idMLS")));
    }

    /** The listing service's key pair and the MLS it names. */
    private Map<String, Object> listingBoard(Req q) {
        apiKey(q);
        String id = need(q, "idMLS");
        return found(boardById(id), "MLS", id);
    }

    private List<Map<String, Object>> boardListings(Map<String, Object> b) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> l : list("listings")) if (s(l, "idMLS").equals(s(b, "idMLS"))) out.add(l);
        return out;
    }

    private static Map<String, Object> listingView(Map<String, Object> l) {
        Map<String, Object> v = new LinkedHashMap<>(l);
        v.remove("photoColor");
        return v;
    }

    private Object searchAutocomplete(Req q, Map<String, Object> none) {
        Map<String, Object> b = listingBoard(q);
        String t = need(q, "query").toLowerCase();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> l : boardListings(b))
            if ((s(l, "Full_Address") + " " + s(l, "MLS_Number") + " " + s(l, "Postal_Code")).toLowerCase().contains(t) && out.size() < 20)
                out.add(listingView(l));
        return out;
    }

    private static boolean given(String v) {
        return !v.isBlank() && !v.equalsIgnoreCase("null") && !v.equalsIgnoreCase("any") && !v.equalsIgnoreCase("all")
                && !v.equalsIgnoreCase("no preference");
    }

    private static double num(String v) {
        Matcher m = Pattern.compile("-?[\\d,]+(\\.\\d+)?").matcher(v);
        return m.find() ? Double.parseDouble(m.group().replace(",", "")) : Double.NaN;
    }

    private Object advancedSearch(Req q, Map<String, Object> none) {
        Map<String, Object> b = listingBoard(q);
        String[][] atLeast = {{"MinPrice", "Current_Price"}, {"Bedrooms", "Beds_Total"}, {"Bathrooms", "Baths_Total"},
                {"MinSqFt", "Sq_Ft_Total"}, {"Built", "Year_Built"}};
        String[][] atMost = {{"MaxPrice", "Current_Price"}, {"PropTax", "Taxes_Semi_Annual"}};
        String[][] same = {{"Status", "Status"}, {"Type", "Property_Type"}};
        String[][] contains = {{"ZipCode", "Postal_Code"}, {"School_District", "School_District"}, {"Basement", "Basement"},
                {"financing", "Financing_Available"}, {"insidefeatures", "Inside_Features"}, {"construction", "Construction_Type"},
                {"cooling", "Cooling"}, {"style", "Style"}, {"Description", "Public_Remarks"}, {"Appliances", "Appliances"},
                {"Exterior", "Outside_Features"}, {"Fireplace", "Fireplace"}, {"Heating", "Heating"}};
        List<Map<String, Object>> hits = new ArrayList<>();
        next:
        for (Map<String, Object> l : boardListings(b)) {
            for (String[] f : atLeast) { double v = num(q.p(f[0])); if (given(q.p(f[0])) && !Double.isNaN(v) && n(l, f[1]) < v) continue next; }
            for (String[] f : atMost) { double v = num(q.p(f[0])); if (given(q.p(f[0])) && !Double.isNaN(v) && v > 0 && n(l, f[1]) > v) continue next; }
            for (String[] f : same) if (given(q.p(f[0])) && !s(l, f[1]).equalsIgnoreCase(q.p(f[0]).trim())) continue next;
            for (String[] f : contains) if (given(q.p(f[0])) && !s(l, f[1]).toLowerCase().contains(q.p(f[0]).trim().toLowerCase())) continue next;
            hits.add(l);
        }
        String sort = q.p("SortBy").toLowerCase();
        Comparator<Map<String, Object>> by = sort.contains("price") ? Comparator.comparingLong(l -> n(l, "Current_Price"))
                : sort.contains("year") || sort.contains("new") ? Comparator.comparingLong((Map<String, Object> l) -> n(l, "Year_Built")).reversed()
                : sort.contains("sq") || sort.contains("size") ? Comparator.comparingLong((Map<String, Object> l) -> n(l, "Sq_Ft_Total")).reversed()
                : sort.contains("bed") ? Comparator.comparingLong((Map<String, Object> l) -> n(l, "Beds_Total")).reversed()
                : Comparator.comparingLong(l -> n(l, "DOM"));
        if (sort.contains("price") && (sort.contains("high") || sort.contains("desc"))) by = by.reversed();
        hits.sort(by);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> l : hits) out.add(listingView(l));
        return out;
    }

    private Object propertyDetail(Req q, Map<String, Object> none) {
        Map<String, Object> b = listingBoard(q);
        String id = need(q, "ID");
        Map<String, Object> l = find(boardListings(b), "Matrix_Unique_ID", id);
        return List.of(listingView(found(l, "Listing", id)));
    }

    private Object mlsFields(Req q, Map<String, Object> none) {
        Map<String, Object> fields = new LinkedHashMap<>();
        for (Map<String, Object> l : boardListings(listingBoard(q)))
            for (String k : listingView(l).keySet()) fields.putIfAbsent(k, k.replace('_', ' '));
        return List.of(fields);
    }

    private Map<String, Object> mlsMap(String sub, String idMls, String tpl, boolean create) {
        for (Map<String, Object> m : list("mlsMaps"))
            if (s(m, "idSubscriber").equals(sub) && s(m, "idMLS").equals(idMls) && s(m, "idContract_Template").equals(tpl)) return m;
        if (!create) return null;
        Map<String, Object> m = obj("idSubscriber", sub, "idMLS", idMls, "idContract_Template", parseLong(tpl), "map", new ArrayList<>());
        list("mlsMaps").add(m);
        return m;
    }

    private Object getMlsMap(Req q, Map<String, Object> none) {
        asp(q, false);
        String tpl = need(q, "idContract_Template");
        found(template(tpl), "Template", tpl);
        Map<String, Object> b = found(boardById(need(q, "idMLS")), "MLS", q.p("idMLS"));
        Map<String, Object> m = mlsMap(q.p("idSubscriber"), s(b, "idMLS"), tpl, false);
        return m == null ? List.of() : list(m, "map");
    }

    @SuppressWarnings("unchecked")
    private Object updateMlsMap(Req q, Map<String, Object> none) {
        Map<String, Object> fc = asp(q, true);
        if (!s(fc, "TemplatesEditAcces").equals("1")) throw new Fail(403, err("forbidden", "This user may not edit template maps."));
        String tplId = need(q, "idContract_Template");
        Map<String, Object> tpl = found(template(tplId), "Template", tplId), b = found(boardById(need(q, "idMLS")), "MLS", q.p("idMLS"));
        List<Map<String, Object>> rows;
        try { rows = (List<Map<String, Object>>) Json.parse(need(q, "JSON")); } catch (RuntimeException e) {
            throw new Fail(400, err("invalid_request", "JSON is not an array of {Form_Field, MLS_Field, Type}"));
        }
        Set<String> mlsKeys = new HashSet<>();
        for (Map<String, Object> l : boardListings(b)) mlsKeys.addAll(listingView(l).keySet());
        List<Map<String, Object>> saved = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            if (find(list(tpl, "fields"), "field_For", s(r, "Form_Field")) == null)
                throw new Fail(400, err("invalid_request", "Not a field of template " + tplId + ": " + s(r, "Form_Field")));
            if (s(r, "MLS_Field").isEmpty()) continue;
            if (!mlsKeys.contains(s(r, "MLS_Field"))) throw new Fail(400, err("invalid_request", "Not an MLS field: " + s(r, "MLS_Field")));
            saved.add(obj("Form_Field", r.get("Form_Field"), "MLS_Field", r.get("MLS_Field"), "Type", s(r, "Type").isEmpty() ? "Text" : r.get("Type")));
        }
        mlsMap(q.p("idSubscriber"), s(b, "idMLS"), tplId, true).put("map", saved);
        return saved;
    }

    /** The listing photo: a PNG of the asked size in the listing's colour. */
    private Object photo(Req q, Map<String, Object> none) {
        String id = need(q, "idMLS");
        Map<String, Object> l = found(find(list("listings"), "id", id), "Listing", id);
        int w = (int) Math.min(2000, Math.max(1, num(q.p.getOrDefault("Width", "200")))), h = (int) Math.min(2000, Math.max(1, num(q.p.getOrDefault("Height", "100"))));
        return new Resp(200, png(w, h, Integer.parseInt(s(l, "photoColor").substring(1), 16)), "image/png");
    }

    private static byte[] png(int w, int h, int rgb) {
        byte[] row = new byte[1 + 3 * w];
        for (int x = 0; x < w; x++) { row[1 + 3 * x] = (byte) (rgb >> 16); row[2 + 3 * x] = (byte) (rgb >> 8); row[3 + 3 * x] = (byte) rgb; }
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) raw.write(row, 0, row.length);
        java.util.zip.Deflater z = new java.util.zip.Deflater();
        z.setInput(raw.toByteArray());
        z.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!z.finished()) idat.write(buf, 0, z.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10}, 0, 8);
        java.nio.ByteBuffer ihdr = java.nio.ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(out, "IHDR", ihdr.array());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        crc.update(t);
        crc.update(data);
        out.writeBytes(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---------------------------------------------------------------- county records, places, team, settings

    private static final String[] SECTIONS = {"Parcel", "Legal", "PropertyAddress", "ParsedPropertyAddress", "PrimaryOwner",
            "SecondaryOwner", "OwnerAddress", "LastDeedOwnerInfo", "CurrentDeed", "Tax", "PropertyUseInfo", "SaleInfo", "PropertySize",
            "Pool", "IntStructInfo", "IntRoomInfo", "IntAmenities", "ExtStructInfo", "ExtAmenities", "ExtBuildings", "Utilities",
            "Parking", "YardGardenInfo", "EstimatedValue", "Shape"};

    private Object lookupProperty(Req q, Map<String, Object> none) {
        if (q.p("id").isBlank()) throw new Fail(401, obj("TransmissionResults", "GE05", "error_message", "A licence key (id) is required.", "Records", List.of()));
        String ff = need(q, "ff").toLowerCase();
        List<Map<String, Object>> records = new ArrayList<>();
        for (Map<String, Object> p : list("properties")) {
            if (!ff.contains(s(map(p, "PropertyAddress"), "Address").toLowerCase())) continue;
            Map<String, Object> r = new LinkedHashMap<>();
            for (String sec : SECTIONS) r.put(sec, p.containsKey(sec) ? p.get(sec) : new LinkedHashMap<>());
            records.add(r);
        }
        return obj("Version", "4.0", "TransmissionResults", "", "TotalRecords", String.valueOf(records.size()), "Records", records);
    }

    private void googleKey(Req q) {
        // Any non-blank key passes in this stub, and a missing one gets HTTP 400 with status
        // REQUEST_DENIED. The Google Places web service checks the key itself and reports
        // REQUEST_DENIED in the status field of an HTTP 200 answer.
        if (q.p("key").isBlank()) throw new Fail(400, obj("status", "REQUEST_DENIED", "error_message", "You must use an API key."));
    }

    private Object placeAutocomplete(Req q, Map<String, Object> none) {
        googleKey(q);
        String input = q.p("input").trim().toLowerCase();
        // An empty input gets HTTP 400 here, whereas the Google Places service sends
        // INVALID_REQUEST in the status field of an HTTP 200 answer.
        if (input.isEmpty()) throw new Fail(400, obj("status", "INVALID_REQUEST", "predictions", List.of()));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : list("places")) {
            String a = s(p, "formatted_address");
            if (Arrays.stream(input.split("[\\s,]+")).allMatch(w -> a.toLowerCase().contains(w)) && out.size() < 5) {
                int comma = a.indexOf(',');
                // Each prediction here carries only description, place_id and
                // structured_formatting with main and secondary text. The Google Places service
                // also sends fields such as matched_substrings, terms and types.
                out.add(obj("description", a, "place_id", p.get("place_id"), "structured_formatting",
                        obj("main_text", a.substring(0, comma), "secondary_text", a.substring(comma + 2))));
            }
        }
        return obj("predictions", out, "status", out.isEmpty() ? "ZERO_RESULTS" : "OK");
    }

    private Object placeDetails(Req q, Map<String, Object> none) {
        googleKey(q);
        String id = q.p("placeid").isEmpty() ? q.p("place_id") : q.p("placeid");
        Map<String, Object> p = find(list("places"), "place_id", id);
        // An unknown place id gets HTTP 404 here, while the Google Places service answers HTTP 200
        // with status NOT_FOUND.
        if (p == null) throw new Fail(404, obj("status", "NOT_FOUND", "result", obj()));
        String a = s(p, "formatted_address");
        // Any fields parameter is ignored, and the result holds only place_id, formatted_address
        // and a name taken from the text before the first comma. The Google Places details service
        // returns the fields the request asks for, such as geometry and address_components.
        return obj("result", obj("place_id", id, "formatted_address", a, "name", a.substring(0, a.indexOf(','))), "status", "OK");
    }

    private Object teamGet(Req q, Map<String, Object> u) {
        Map<String, Object> t = team(u);
        if (t == null) throw new Fail(404, err("no_team", "You are not a member of a team."));
        Map<String, Object> owner = obj();
        List<Map<String, Object>> members = new ArrayList<>();
        for (Map<String, Object> m : list("users")) if (s(m, "teamID").equals(s(t, "teamID"))) {
            if (s(m, "teamRole").equals("Owner")) owner = m;
            members.add(obj("id", m.get("team_MemberID"), "fullName", m.get("fullName"), "primary_Email", m.get("user_Email"),
                    "primary_Phone", m.get("user_Mobile"), "system_Role", m.get("teamRole")));
        }
        return obj("team", obj("teamID", t.get("teamID"), "team_Name", t.get("teamName"), "owner_Name", s(owner, "fullName"),
                "owner_Email", s(owner, "user_Email"), "owner_Phone", s(owner, "user_Mobile")), "team_Members", members);
    }

    private Object useFastChecklist(Req q, Map<String, Object> none) {
        Map<String, Object> fc = asp(q, true);
        String v = need(q, "UseFastChecklist");
        if (!v.matches("[01]")) throw new Fail(400, err("invalid_request", "UseFastChecklist takes 1 or 0"));
        fc.put("UseFastChecklist", Long.parseLong(v));
        return List.of(obj("id", fc.get("id"), "UseFastChecklist", fc.get("UseFastChecklist")));
    }

    // ---------------------------------------------------------------- background checks

    private static final Map<String, String> CHECKS = new LinkedHashMap<>();
    static {
        String[] c = {"api_email", "Find Email", "api_phone", "Find Phone Number", "api_atx", "Phone Verification", "api_emver",
                "Email Verification", "api_na", "Find Address", "api_person", "Advanced Person Search", "api_people",
                "Enhanced People Search", "api_trace", "People Trace", "api_watch", "Terrorist Watch List", "api_crim",
                "Criminal Records", "api_bkgd", "Background Check"};
        for (int i = 0; i < c.length; i += 2) CHECKS.put(c[i], c[i + 1]);
    }

    private static final String[] CRITERIA = {"FirstName", "MiddleName", "LastName", "CompanyName", "Email", "Phone", "Address",
            "City", "State", "Zip", "DOB", "SSN"};

    private static String digits(String s) { return s.replaceAll("\\D", ""); }

    private boolean matches(Map<String, Object> rec, Map<String, String> p) {
        for (String k : CRITERIA) {
            String v = p.getOrDefault(k, "").trim(), r = s(rec, k.equals("CompanyName") ? "company" : k.toLowerCase());
            if (v.isEmpty()) continue;
            boolean ok = k.equals("Phone") || k.equals("SSN") || k.equals("DOB") ? digits(r).equals(digits(v))
                    : k.equals("Address") ? r.toLowerCase().contains(v.toLowerCase()) : r.equalsIgnoreCase(v);
            if (!ok) return false;
        }
        return true;
    }

    private Map<String, Object> runCheck(String type, Map<String, String> p) {
        boolean name = !p.getOrDefault("FirstName", "").isBlank() && !p.getOrDefault("LastName", "").isBlank();
        boolean has = switch (type) {
            case "api_email", "api_phone", "api_na" -> name || !(p.getOrDefault("Phone", "") + p.getOrDefault("Email", "") + p.getOrDefault("Address", "")).isBlank();
            case "api_atx" -> !p.getOrDefault("Phone", "").isBlank();
            case "api_emver" -> !p.getOrDefault("Email", "").isBlank();
            case "api_trace" -> name || !p.getOrDefault("SSN", "").isBlank();
            case "api_watch" -> name || !p.getOrDefault("CompanyName", "").isBlank();
            default -> name;
        };
        if (!has) throw new Fail(400, err("missing_parameter", "Not enough search fields for " + CHECKS.get(type)));
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> r : list("publicRecords")) if (matches(r, p)) hits.add(r);
        List<Object> results = new ArrayList<>();
        for (Map<String, Object> r : hits) {
            String full = (s(r, "firstname") + " " + s(r, "middlename") + " " + s(r, "lastname")).replace("  ", " ");
            Map<String, Object> v = obj("name", full);
            switch (type) {
                case "api_email" -> v.put("email", s(r, "email"));
                case "api_phone", "api_atx" -> { v.put("phone", s(r, "phone")); v.put("carrier", s(r, "carrier")); v.put("linetype", s(r, "linetype")); }
                case "api_emver" -> { v.put("email", s(r, "email")); v.put("deliverable", String.valueOf(b(r, "emailvalid"))); }
                case "api_na" -> v.putAll(copy(r, "address", "city", "state", "zip"));
                case "api_watch" -> { v.put("company", s(r, "company")); v.put("listed", String.valueOf(b(r, "watchlist"))); }
                default -> {
                    v.putAll(copy(r, "dob", "address", "city", "state", "zip", "phone", "email"));
                    if (type.equals("api_people") || type.equals("api_bkgd")) v.put("company", s(r, "company"));
                    if (type.equals("api_trace") || type.equals("api_bkgd")) v.put("ssn", "***-**-" + s(r, "ssn").substring(s(r, "ssn").length() - 4));
                    if (type.equals("api_crim") || type.equals("api_bkgd")) {
                        List<Object> crimes = new ArrayList<>();
                        for (Object c : (List<?>) r.get("criminal")) crimes.add(c);
                        v.put("criminal_records", crimes);
                        v.put("criminal_record_count", String.valueOf(crimes.size()));
                    }
                }
            }
            results.add(v);
        }
        Map<String, Object> out = obj("searchtype", CHECKS.get(type), "resultcount", String.valueOf(results.size()), "results", results);
        if (type.equals("api_atx")) out.put("valid", String.valueOf(!hits.isEmpty()));
        if (type.equals("api_emver")) out.put("deliverable", String.valueOf(hits.stream().anyMatch(r -> b(r, "emailvalid"))));
        if (type.equals("api_watch")) out.put("match", String.valueOf(hits.stream().anyMatch(r -> b(r, "watchlist"))));
        return out;
    }

    private Map<String, Object> saveCheck(long id, String sub, String user, LocalDateTime when, String type, Map<String, String> p) {
        Map<String, Object> h = obj("id", id, "idSubscriber", sub, "idUser", user, "when", when.format(ISO), "date", when.format(MDY),
                "time", when.format(DateTimeFormatter.ofPattern("h:mm a", Locale.US)), "searchtype", CHECKS.get(type),
                "firstname", p.getOrDefault("FirstName", ""), "lastname", p.getOrDefault("LastName", ""),
                "email", p.getOrDefault("Email", ""), "phone", p.getOrDefault("Phone", ""), "result", runCheck(type, p));
        list("checkHistory").add(h);
        return h;
    }

    private void seedChecks() {
        for (Map<String, Object> c : list("backgroundChecks")) {
            Map<String, String> p = new HashMap<>();
            for (String k : CRITERIA) if (c.containsKey(k)) p.put(k, s(c, k));
            saveCheck(n(c, "id"), s(c, "idSubscriber"), s(c, "idUser"), day(c, "daysAgo").atTime(14, 20), s(c, "SearchType"), p);
        }
    }

    private Object backgroundCheck(Req q, Map<String, Object> none) {
        Map<String, Object> fc = asp(q, true);
        String type = need(q, "SearchType");
        if (!CHECKS.containsKey(type)) throw new Fail(400, err("invalid_request", "Unknown SearchType " + type));
        Map<String, String> p = new HashMap<>();
        for (String k : CRITERIA) p.put(k, decode(q.p(k)).trim());   // the app encodes these once more than the query does
        return saveCheck(newId(), q.p("idSubscriber"), s(fc, "id"), LocalDateTime.now(), type, p).get("result");
    }

    private Object checkHistory(Req q, Map<String, Object> none) {
        Map<String, Object> fc = asp(q, true);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> h : list("checkHistory")) if (s(h, "idUser").equals(s(fc, "id")))
            out.add(copy(h, "id", "date", "time", "searchtype", "firstname", "lastname", "email", "phone", "when"));
        out.sort(Comparator.comparing((Map<String, Object> h) -> s(h, "when")).reversed());
        return out;
    }

    @SuppressWarnings("unchecked")
    private Object checkRecord(Req q, Map<String, Object> none) {
        Map<String, Object> fc = asp(q, true), h = find(list("checkHistory"), "id", need(q, "id"));
        if (h == null || !s(h, "idUser").equals(s(fc, "id"))) throw new Fail(404, err("not_found", "Background check " + q.p("id") + " was not found"));
        Map<String, Object> out = new LinkedHashMap<>((Map<String, Object>) h.get("result"));
        out.put("date", h.get("date"));
        out.put("time", h.get("time"));
        return out;
    }

    // ---------------------------------------------------------------- routes

    private void defineRoutes() {
        // login page
        post("/api/oauth/login", this::login);
        getB("/api/get/me", (q, u) -> me(u));
        post("/APIUpdateUser\\.asp", this::updateUser);
        get("/api/pricing/get", (q, u) -> obj("subscriptions", list("plans")));
        post("/api/sign-up", this::signUp);
        post("/api/oauth/resend/confirmation-email", this::resendConfirmation);
        // contracts
        getB("/api/contracts/get/all/page/([^/]+)", this::contractsPage);
        getB("/api/contracts/get/detail/([^/]+)", this::contractDetail);
        postB("/api/contracts/([^/]+)/([^/]+)/upload-document", this::uploadDocument);
        getB("/api/records/get/([^/]+)/activity-logs", this::activityLogs);
        get("/documents/([^/]+)/(view|download|edit)", this::documentPage);
        // new contracts, fields, sharing, people
        getB("/api/contracts/get/available-templates", this::availableTemplates);
        getB("/api/contract-templates/get/([^/]+)/form", this::templateForm);
        postB("/api/contracts/create-new", this::createContract);
        getB("/api/contracts/get/([^/]+)/form", this::contractForm);
        postB("/api/contracts/update/([^/]+)/form/fields", this::updateFields);
        getB("/api/contracts/([^/]+)/([^/]+)/get-edit-uri", this::editUri);
        postB("/api/contracts/share-to-email", this::shareToEmail);
        postB("/api/contracts/([^/]+)/share-to-fill", this::shareToFill);
        getB("/api/contracts/get-person-roles", this::personRolesList);
        getB("/api/contracts/([^/]+)/get/people", this::contractPeople);
        getB("/api/contracts/([^/]+)/get/team-people", this::teamPeople);
        getB("/api/contracts/([^/]+)/get/([^/]+)/detail", this::personDetail);
        postB("/api/contracts/([^/]+)/people/new-person", this::newPerson);
        postB("/api/contracts/([^/]+)/people/update-person/([^/]+)", this::updatePerson);
        getB("/api/contacts/get", this::contactsPage);
        getB("/api/contacts/get/detail/([^/]+)", this::contactDetail);
        postB("/api/contacts/create-new", this::contactCreate);
        postB("/api/contacts/update/([^/]+)", this::contactUpdate);
        // checklist, deal detail, tasks, calendar
        get("/APIdealslist\\.asp", this::dealsList);
        get("/APIStages\\.asp", this::stagesList);
        get("/APIUsers\\.asp", this::usersList);
        get("/APIDealDetail\\.asp", this::dealDetail);
        post("/APIUpdateName\\.asp", this::updateName);
        post("/APIUpdateNote\\.asp", this::updateNote);
        post("/APIUpdateStage\\.asp", this::updateStage);
        post("/APIUpdateSeller\\.asp", this::updateSeller);
        post("/APIUpdateAttribute\\.asp", this::updateAttribute);
        get("/APIGetOneChecklist\\.asp", this::oneChecklist);
        post("/APISaveChecklist\\.asp", this::saveChecklist);
        get("/APITodaysTasksList\\.asp", (q, u) -> tasks(q, (d, it) -> open(d, it) && cmpToday(it) == 0));
        get("/APIOverdueTasksList\\.asp", (q, u) -> tasks(q, (d, it) -> open(d, it) && cmpToday(it) < 0));
        get("/APIFutureTasksList\\.asp", (q, u) -> tasks(q, (d, it) -> open(d, it) && cmpToday(it) > 0));
        get("/APIOneDayTasksList\\.asp", this::oneDayTasks);
        get("/APICalendarList\\.asp", this::calendar);
        // MLS, county records, places, team, settings, background checks
        get("/APIGetMLSList\\.asp", this::mlsList);
        get("/APIGetUserMLS\\.asp", this::userMls);
        get("/APIUpdateUserMLS\\.asp", this::updateUserMls);
        get("/APIUpdateHomePage\\.asp", this::updateHomePage);
        get("/APIUpdateUserMLSID\\.asp", this::updateUserMlsId);
        get("/SearchAutocomplete\\.asp", this::searchAutocomplete);
        get("/AdvancedSearch\\.asp", this::advancedSearch);
        get("/ProperyDetail\\.asp", this::propertyDetail);
        get("/Get_MLSFields\\.asp", this::mlsFields);
        get("/APIGetMLSMAP\\.asp", this::getMlsMap);
        post("/APIUpdateMLSMAP\\.asp", this::updateMlsMap);
        get("/", this::photo);
        get("/v4/WEB/LookupProperty", this::lookupProperty);
        get("/maps/api/place/autocomplete/json", this::placeAutocomplete);
        get("/maps/api/place/details/json", this::placeDetails);
        getB("/api/settings/team/get", this::teamGet);
        get("/api/update-user", this::useFastChecklist);
        get("/APIGetBackgroundCheck\\.asp", this::backgroundCheck);
        get("/APIGetBackgroundCheckHistory\\.asp", this::checkHistory);
        get("/APIGetBackgroundCheckHistoryRecord\\.asp", this::checkRecord);
    }
}
