// Stands in for the job-site API (http://api.jobportal.example/v1/..., built by module/network/ApiActions):
// a loopback server on the JDK's com.sun.net.httpserver that keeps clients, users, resumes, files, saved/
// applied/viewed jobs, shielded companies and feedback in memory, reads jobs and companies from the JSON
// file the run gives and base data from the app's raw files, and answers {"code":0,"message":"","data":…}.
package apistub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Use: {@code ApiServer api = new ApiServer(jobsFile, rawDir); int port = api.start(0); ... api.stop();}
 * and point the app at it with {@code -Dfindjob.api=http://127.0.0.1:PORT}.
 */
public class ApiServer {

    /** A file answer (FILE and IMAGE_HEAD actions read the body, the name from Content-Disposition). */
    static class FileAnswer {
        final String name;
        final byte[] content;

        FileAnswer(String name, byte[] content) {
            this.name = name;
            this.content = content;
        }
    }

    /** An answer of another host, sent as it is (not in code/message/data). */
    static class RawAnswer {
        final JsonElement body;

        RawAnswer(JsonElement body) {
            this.body = body;
        }
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final String CLIENT_REGISTER = "/v1/client/register.json";
    /** The app's download site (ApiPaths.APP_DOWNLOAD_URL): app_CHANNEL.apk of the newest version, unsigned GETs. */
    static final String APK_PREFIX = "/download/app/android/";

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    final BaseData base;
    final Jobs jobs;
    final Accounts accounts;
    final Resumes resumes;
    final Imports imports;
    final WeChat weChat;
    final Weibo weibo;
    private final Map<String, Handler> routes = new HashMap<>();

    /** token -> secret of each registered client */
    private final Map<String, String> clients = new HashMap<>();
    /** token -> device info the client registered with */
    private final Map<String, JsonObject> devices = new HashMap<>();
    /** searched keyword -> times searched, in first-searched order */
    final Map<String, Integer> keywordCounts = new LinkedHashMap<>();
    private final List<JsonObject> adverts = new ArrayList<>();
    private int upgradeVersionCode = 0;
    private boolean upgradeForce = false;
    private String upgradeLog = "";

    private HttpServer server;

    public ApiServer(String jobsFile, String rawDir) {
        base = new BaseData(rawDir);
        jobs = new Jobs(this, jobsFile);
        accounts = new Accounts(this);
        resumes = new Resumes(this);
        imports = new Imports(this, jobs.importAccounts);
        weChat = new WeChat(this);
        weibo = new Weibo(this);

        on(CLIENT_REGISTER, this::registerClient);
        on("/v1/client/getupgradeinfo.json", r -> Json.obj("versionCode", String.valueOf(upgradeVersionCode),
                "isForce", upgradeForce, "upgradeLog", upgradeLog));
        on("/v1/job/adv.json", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject o : adverts) {
                if (r.get("position", "1").equals(Json.str(o, "position"))) {
                    a.add(Json.obj("imageUrl", Json.str(o, "imageUrl"), "url", Json.str(o, "url")));
                }
            }
            return a;
        });
        on("/v1/job/hotkeywordcount.json", r -> {
            JsonArray a = new JsonArray();
            for (String k : hotKeywords(r.getInt("limit", 10))) {
                a.add(Json.obj("keyword", k, "count", String.valueOf(keywordCounts.get(k))));
            }
            return a;
        });
        on("/v1/regulardata/getbytype/getall.json", r -> {
            JsonArray a = base.get(r.get("datatype", ""));
            if (a == null) {
                throw new ApiError(10090, "数据类型不存在");
            }
            return a;
        });
        jobs.routes();
        accounts.routes();
        resumes.routes();
        imports.routes();
        weChat.routes();
        weibo.routes();
    }

    void on(String path, Handler h) {
        routes.put(path, h);
    }

    /** Starts on 127.0.0.1:port (0 = a free port) and returns the bound port. */
    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "apistub");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return getPort();
    }

    public int getPort() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    /** The value for -Dfindjob.api */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The newest version the site offers (versionCode as the manifest counts); 0 = none published. */
    public synchronized void setUpgrade(int versionCode, boolean force, String log) {
        upgradeVersionCode = versionCode;
        upgradeForce = force;
        upgradeLog = log == null ? "" : log;
    }

    /** The apk of the published version (none published: 404): its bytes name the version, padded to 64 KB so the download takes several reads. */
    private Object apk(Req r) {
        // The body is one text line naming the version followed by zero bytes up to 64 KB, so
        // unlike a real Android package, which is a ZIP archive, the download cannot be opened or
        // installed.
        byte[] content = new byte[64 * 1024];
        byte[] head = ("findjob versionCode=" + upgradeVersionCode + "\n").getBytes(StandardCharsets.UTF_8);
        System.arraycopy(head, 0, content, 0, head.length);
        return new FileAnswer(r.path.substring(r.path.lastIndexOf('/') + 1), content);
    }

    /**
     * The picture of the advert whose imageUrl has this path (images are plain GETs, unsigned): a PNG
     * of the banner's shape, or null when no advert shows it.
     */
    private synchronized byte[] advertImage(String path) {
        for (JsonObject o : adverts) {
            String url = Json.str(o, "imageUrl", "");
            if (!path.equals("/") && url.endsWith(path)) {
                try {
                    // A new TYPE_INT_RGB image starts with every pixel zero, so each advert gets
                    // the same all-black 64 by 24 PNG, whatever picture its imageUrl names.
                    java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 24,
                            java.awt.image.BufferedImage.TYPE_INT_RGB);
                    java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                    javax.imageio.ImageIO.write(img, "png", out);
                    return out.toByteArray();
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return null;
    }

    /** Adds a banner advert at a position (the home banner asks for position 1). */
    public synchronized void addAdvert(String position, String imageUrl, String url) {
        adverts.add(Json.obj("position", position, "imageUrl", imageUrl, "url", url));
    }

    /** The last verify code sent to a mobile or in a reset mail to an email (what the user would read), or null. */
    public synchronized String verifyCode(String mobile) {
        return accounts.mobileCodes.get(mobile);
    }

    /** Sets the security answer of the account (email, mobile or user number). */
    public synchronized void setSecurityAnswer(String account, String answer) {
        for (Accounts.User u : accounts.byAccount(account)) {
            u.securityAnswer = answer;
        }
    }

    /** Sets the person type of the account (1 白领, 2 应届毕业生, 3 蓝领), which login answers as userType. */
    public synchronized void setUserType(String account, String userType) {
        for (Accounts.User u : accounts.byAccount(account)) {
            u.userType = userType;
        }
    }

    /** Adds a user directly (e.g. several accounts on one mobile); password in plain text. Returns the user id. */
    public synchronized String addUser(String email, String mobile, String password) {
        return accounts.newUser(email, mobile, "", Accounts.md5(password), "1").id;
    }

    /**
     * Adds a resume of the user with its Chinese personal information filled (so it can be applied with);
     * isDefault makes it the user's default. Returns the resume id.
     */
    public synchronized String addResume(String userId, String name, boolean isDefault) {
        Resumes.Resume x = resumes.create(userId, "1", "");
        x.name = name;
        x.cn.add("personalInformation", Json.obj("name", name, "completeStatus", "1"));
        for (Resumes.Resume o : resumes.resumes.values()) {
            if (o.userId.equals(userId) && isDefault) {
                o.isDefault = "0";
            }
        }
        x.isDefault = isDefault ? "1" : "0";
        return x.id;
    }

    /**
     * Adds an account of another site for resume import: siteCode as the app sends it (or "linkedin"),
     * resumesJson a JSON array of {title, updateTime, isAttachment, parts:{personalInformation:{...}, ...}}.
     */
    public synchronized void addImportAccount(String siteCode, String account, String password, String resumesJson) {
        imports.accounts.add(Json.obj("siteCode", siteCode, "account", account, "password", password,
                "resumes", Json.parse(resumesJson)));
    }

    /** The feedback texts sent so far, oldest first. */
    public synchronized List<String> adviceContents() {
        List<String> list = new ArrayList<>();
        for (JsonObject o : accounts.advice) {
            list.add(Json.str(o, "content"));
        }
        return list;
    }

    /** The ids of the companies the user has shielded, in the order shielded. */
    public synchronized List<String> shieldedCompanies(String userId) {
        return new ArrayList<>(accounts.byId(userId).shielded);
    }

    /** A company downloads the user's resume (the "me" tab counts these). */
    public synchronized void recordResumeDownload(String userId, String comId, String resumeName) {
        accounts.byId(userId).downloads.add(Json.obj("comId", comId, "resumeName", resumeName,
                "time", String.valueOf(Jobs.now())));
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(ex);
            Handler h = routes.get(r.path);
            if (h == null && r.path.startsWith(APK_PREFIX) && r.path.endsWith(".apk") && upgradeVersionCode > 0) {
                h = this::apk;
            }
            if (h == null && advertImage(r.path) != null) {
                h = q -> new FileAnswer(q.path.substring(q.path.lastIndexOf('/') + 1), advertImage(q.path));
            }
            if (h == null) {
                byte[] b = ("no such path: " + r.path).getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(404, b.length);
                ex.getResponseBody().write(b);
                return;
            }
            Object data;
            int code = 0;
            String message = "";
            try {
                synchronized (this) {
                    if (!CLIENT_REGISTER.equals(r.path) && !r.path.startsWith("/sns/") && !r.path.startsWith(APK_PREFIX)
                            && !r.path.startsWith("/oauth2/") && !r.path.startsWith("/2/")
                            && advertImage(r.path) == null) {
                        checkSignature(r);
                    }
                    data = h.handle(r);
                }
            } catch (ApiError e) {
                code = e.code;
                message = e.getMessage();
                data = JsonNull.INSTANCE;
            }
            if (data instanceof FileAnswer) {
                FileAnswer f = (FileAnswer) data;
                ex.getResponseHeaders().set("Content-Disposition",
                        "attachment; filename=\"" + URLEncoder.encode(f.name, StandardCharsets.UTF_8) + "\"");
                ex.getResponseHeaders().set("Content-Type", "application/octet-stream; charset=utf-8");
                ex.sendResponseHeaders(200, f.content.length);
                ex.getResponseBody().write(f.content);
                return;
            }
            JsonElement answer;
            if (data instanceof RawAnswer) {
                answer = ((RawAnswer) data).body;
            } else {
                JsonObject wrapped = new JsonObject();
                wrapped.addProperty("code", code);
                wrapped.addProperty("message", message);
                wrapped.add("data", data == null ? new JsonObject() : (JsonElement) data);
                answer = wrapped;
            }
            byte[] b = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, b.length);
            OutputStream out = ex.getResponseBody();
            out.write(b);
        } catch (Exception e) {
            e.printStackTrace();
            byte[] b = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(500, b.length);
            ex.getResponseBody().write(b);
        } finally {
            ex.close();
        }
    }

    /** The zenlador-signature header: token, sign, version, timestamp (RequestSigner). */
    private void checkSignature(Req r) throws Exception {
        if (r.signature == null) {
            throw new ApiError(10001, "缺少签名");
        }
        Map<String, String> parts = new HashMap<>();
        for (String p : r.signature.split("&")) {
            int eq = p.indexOf('=');
            if (eq > 0) {
                parts.put(p.substring(0, eq), URLDecoder.decode(p.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String token = parts.getOrDefault("token", "");
        String secret = clients.get(token);
        if (secret == null) {
            throw new ApiError(10002, "客户端未注册或令牌无效");
        }
        String expected = sign(r.signedPath, token, parts.getOrDefault("timestamp", ""),
                parts.getOrDefault("version", ""), secret);
        if (!expected.equals(parts.get("sign"))) {
            throw new ApiError(10003, "签名错误");
        }
    }

    /** As RequestSigner: HMAC-SHA1 with the secret over the sorted, joined parts, then Base64. */
    static String sign(String path, String token, String timestamp, String version, String secret) throws Exception {
        List<String> list = new ArrayList<>();
        list.add(path);
        list.add(token);
        list.add(timestamp);
        list.add(version);
        Collections.sort(list);
        StringBuilder sb = new StringBuilder();
        for (String s : list) {
            sb.append(s);
        }
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(secret.getBytes(), "HmacSHA1"));
        return Base64.getEncoder().encodeToString(mac.doFinal(sb.toString().getBytes()));
    }

    private Object registerClient(Req r) {
        String token = randomHex(16);
        String secret = randomHex(16);
        clients.put(token, secret);
        JsonObject device = new JsonObject();
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            device.addProperty(e.getKey(), e.getValue());
        }
        devices.put(token, device);
        return Json.obj("token", token, "secret", secret);
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    /** Counts a searched keyword for the hot keywords. */
    void countKeyword(String keyword) {
        if (keyword != null && !keyword.trim().isEmpty()) {
            keywordCounts.merge(keyword.trim(), 1, Integer::sum);
        }
    }

    /** The most searched keywords, most first. */
    List<String> hotKeywords(int limit) {
        List<String> keys = new ArrayList<>(keywordCounts.keySet());
        keys.sort((a, b) -> keywordCounts.get(b) - keywordCounts.get(a));
        return keys.subList(0, Math.min(Math.max(limit, 0), keys.size()));
    }

    /** Start: java apistub.ApiServer PORT JOBS_FILE RAW_DIR [UPGRADE_VERSION_CODE] */
    public static void main(String[] args) throws Exception {
        if (args.length < 3) {
            System.err.println("usage: ApiServer PORT JOBS_FILE RAW_DIR [UPGRADE_VERSION_CODE]");
            System.exit(2);
        }
        ApiServer api = new ApiServer(args[1], args[2]);
        if (args.length > 3) {
            api.setUpgrade(Integer.parseInt(args[3]), false, "");
        }
        int port = api.start(Integer.parseInt(args[0]));
        System.out.println("findjob API stand-in on http://127.0.0.1:" + port);
        Thread.currentThread().join();
    }
}
