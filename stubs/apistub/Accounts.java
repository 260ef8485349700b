// Stands in for the job-site API's user side (/v1/user/...): register, log in and out, passwords, mobile
// verify codes kept per mobile, security answers, third-party bindings, identity, unregistered user ids,
// applying without login, shielded companies, feedback and resume downloads by companies, all in memory.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

class Accounts {

    static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    /** One registered user. Passwords are kept as the app sends them: lower-case MD5 hex. */
    static class User {
        String id;
        int number;
        String userType = "1";
        String name = "";
        String sex = "";
        String email = "";
        String mobile = "";
        String mobileArea = "";
        String password = "";
        String showPassword = "";
        String photo = "";
        String identity = "";
        String securityAnswer;
        /** the unregistered user whose apply without login made this account (unregapply), else null */
        String madeByUnRegUserId;
        /** third-party source -> openId */
        final Map<String, String> binds = new LinkedHashMap<>();
        final Set<String> shielded = new LinkedHashSet<>();
        /** companies that downloaded this user's resumes: {comId, resumeName, time} */
        final List<JsonObject> downloads = new ArrayList<>();
    }

    private final ApiServer api;
    final Map<String, User> users = new LinkedHashMap<>();
    final Set<String> loggedIn = new HashSet<>();
    /** mobile -> last code sent, and how many sent */
    final Map<String, String> mobileCodes = new HashMap<>();
    final Map<String, Integer> mobileSends = new HashMap<>();
    /** one-time codes handed out after a right security answer: userId -> code */
    final Map<String, String> answerCodes = new HashMap<>();
    /** device idcode -> unregistered user id */
    final Map<String, String> unregIds = new HashMap<>();
    final List<JsonObject> advice = new ArrayList<>();
    /** password-reset mails "sent": {account, type} */
    final List<JsonObject> resetMails = new ArrayList<>();
    private int seq = 10000;

    Accounts(ApiServer api) {
        this.api = api;
    }

    void routes() {
        api.on("/v1/user/personalreg", this::register);
        api.on("/v1/user/personallogin.json", this::login);
        api.on("/v1/user/logout.json", r -> {
            loggedIn.remove(user(r.get("userid")));
            return null;
        });
        api.on("/v1/user/editpassword.json", this::editPassword);
        api.on("/v1/user/sendmobileverify.json", this::sendMobileVerify);
        api.on("/v1/user/mobileverify.json", this::verifyMobile);
        api.on("/v1/user/checkmobileverify.json", r -> {
            String mobile = r.need("mobile");
            checkCode(mobile, r.get("code"));
            List<User> list = byAccount(mobile);
            return Json.obj("UserId", list.isEmpty() ? "0" : list.get(list.size() - 1).id);
        });
        api.on("/v1/user/mobilesetpassword.json", this::mobileSetPassword);
        api.on("/v1/user/mobileloginsetpassword.json", this::mobileSetPassword);
        api.on("/v1/user/mobileApisetpassword.json", r -> {
            User u = byId(mobileSetPasswordUser(r));
            bind(u, r);
            return loginDto(u);
        });
        api.on("/v1/user/forgetpassword.json", r -> findAccount(r.get("type"), r.need("content")));
        api.on("/v1/user/findpassword.json", r -> findAccount(r.get("type"), r.need("account")));
        api.on("/v1/user/anwerverify.json", this::answerVerify);
        api.on("/v1/user/usernamesetpassword.json", r -> {
            User u = byId(r.need("userId"));
            String code = answerCodes.get(u.id);
            if (code == null || !code.equals(r.get("code"))) {
                throw new ApiError(10023, "验证已失效,请重新回答密保问题");
            }
            answerCodes.remove(u.id);
            u.password = r.need("password");
            loggedIn.add(u.id);
            return loginDto(u);
        });
        api.on("/v1/user/apilogin.json", this::apiLogin);
        api.on("/v1/user/apiuserbind.json", this::apiBind);
        api.on("/v1/user/apiuserreg.json", this::apiRegister);
        api.on("/v1/user/getbindtype.json", r -> {
            User u = byId(r.need("userid"));
            return Json.obj("thridtype", Json.array(new ArrayList<>(u.binds.keySet())));
        });
        api.on("/v1/user/setidentity.json", r -> {
            User u = byId(r.need("userId"));
            u.identity = r.get("identity", "");
            if (!u.identity.isEmpty()) {
                u.userType = u.identity; // the person type (1 白领, 2 应届毕业生, 3 蓝领) that login answers as userType
            }
            return null;
        });
        api.on("/v1/user/getunreguserid.json", r -> {
            String device = r.get("idcode", "");
            String id = unregIds.computeIfAbsent(device, k -> "u" + (unregIds.size() + 1));
            return Json.obj("unRegUserId", id);
        });
        api.on("/v1/user/addadvice.json", r -> {
            String content = r.get("content", "").trim();
            if (content.isEmpty()) {
                throw new ApiError(10010, "请填写反馈内容");
            }
            advice.add(Json.obj("email", r.get("email"), "qq", r.get("qq"), "content", content,
                    "userId", r.get("userId"), "time", String.valueOf(Jobs.now())));
            return null;
        });
        api.on("/v1/user/getmaskcompany.json", r -> {
            JsonArray a = new JsonArray();
            for (String comId : byId(r.need("userid")).shielded) {
                a.add(shieldDto(comId));
            }
            return a;
        });
        api.on("/v1/user/getmaskcompanybykeyword.json", this::maskByKeyword);
        api.on("/v1/user/maskcompany.json", this::mask);
        api.on("/v1/user/getnoreaddownresumecount.json", r -> {
            User u = byId(r.need("userid"));
            long start = parseLong(r.get("starttime"), 0);
            long end = parseLong(r.get("endtime"), Long.MAX_VALUE);
            int n = 0;
            for (JsonObject d : u.downloads) {
                long t = parseLong(Json.str(d, "time"), 0);
                if (t >= start && t <= end) {
                    n++;
                }
            }
            return Json.obj("count", String.valueOf(n));
        });
        api.on("/v1/user/getdownloadresumes.json", this::downloads);
        api.on("/v1/job/unregapply.json", this::unregApply);
    }

    // ---------------------------------------------------------------- lookups

    boolean exists(String userId) {
        return userId != null && users.containsKey(userId);
    }

    /** The user id of a request; unknown or missing answers an error. */
    String user(String userId) {
        return byId(userId).id;
    }

    User byId(String userId) {
        if (userId == null || userId.trim().isEmpty()) {
            throw new ApiError(10019, "请先登录");
        }
        User u = users.get(userId.trim());
        if (u == null) {
            throw new ApiError(10018, "用户不存在");
        }
        return u;
    }

    List<User> byMobile(String mobile) {
        List<User> out = new ArrayList<>();
        for (User u : users.values()) {
            if (!mobile.isEmpty() && mobile.equals(u.mobile)) {
                out.add(u);
            }
        }
        return out;
    }

    /** Users an account names: email, mobile or user number. */
    List<User> byAccount(String account) {
        List<User> out = new ArrayList<>();
        String a = account == null ? "" : account.trim();
        for (User u : users.values()) {
            if (!a.isEmpty() && (a.equalsIgnoreCase(u.email) || a.equals(u.mobile) || a.equals(String.valueOf(u.number)))) {
                out.add(u);
            }
        }
        return out;
    }

    Set<String> shieldedCompanies(String userId) {
        User u = userId == null ? null : users.get(userId);
        return u == null ? new HashSet<>() : u.shielded;
    }

    JsonObject loginDto(User u) {
        return Json.obj("userId", u.id, "userNumber", 1, "userType", u.userType, "name", u.name,
                "sex", u.sex, "age", "", "residenceCity", "", "email", u.email, "mobile", u.mobile,
                "photo", u.photo, "degree", "", "hasMoveResume", api.resumes.countOf(u.id) > 0 ? "1" : "0");
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.ISO_8859_1));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static long parseLong(String s, long def) {
        try {
            return Long.parseLong(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    // ---------------------------------------------------------------- register and log in

    User newUser(String email, String mobile, String area, String password, String userType) {
        User u = new User();
        u.id = String.valueOf(++seq);
        u.number = seq;
        u.email = email == null ? "" : email.trim();
        u.mobile = mobile == null ? "" : mobile.trim();
        u.mobileArea = area == null ? "" : area;
        u.password = password == null ? "" : password;
        u.userType = userType == null || userType.isEmpty() ? "1" : userType;
        users.put(u.id, u);
        return u;
    }

    /** Email or mobile must be well formed and not taken (10016 email, 10017 mobile). */
    private void checkNew(String email, String mobile) {
        if (email.isEmpty() && mobile.isEmpty()) {
            throw new ApiError(10010, "请填写手机号或邮箱");
        }
        if (!email.isEmpty()) {
            if (!Jobs.EMAIL.matcher(email).matches()) {
                throw new ApiError(10011, "邮箱格式不正确");
            }
            for (User u : users.values()) {
                if (email.equalsIgnoreCase(u.email)) {
                    throw new ApiError(10016, "该邮箱已注册");
                }
            }
        }
        if (!mobile.isEmpty()) {
            if (!MOBILE.matcher(mobile).matches()) {
                throw new ApiError(10011, "手机号格式不正确");
            }
            for (User u : byMobile(mobile)) {
                if (u.password.isEmpty()) {
                    // registered by a third-party sign-in, no password yet: the app offers to set one
                    throw new ApiError(10066, "该手机号已通过第三方账号注册,请设置密码");
                }
            }
            if (!byMobile(mobile).isEmpty()) {
                throw new ApiError(10017, "该手机号已注册");
            }
        }
    }

    private Object register(Req r) {
        String email = r.get("email", "").trim();
        String mobile = r.get("mobile", "").trim();
        // an account made by applying without login is taken over with the password it was given (showpassword)
        String shown = r.get("showpassword", "");
        for (User u : byAccount(!mobile.isEmpty() ? mobile : email)) {
            // or by the unregistered user whose apply made it, registering it with a password of its own
            String unReg = r.get("unRegUserId", "");
            if ((!shown.isEmpty() && u.password.equals(md5(shown))) || (!unReg.isEmpty() && unReg.equals(u.madeByUnRegUserId))) {
                u.password = r.need("password");
                u.showPassword = shown;
                loggedIn.add(u.id);
                return loginDto(u);
            }
        }
        checkNew(email, mobile);
        String password = r.need("password");
        if (password.equals(md5(""))) {
            throw new ApiError(10010, "请填写密码");
        }
        User u = newUser(email, mobile, r.get("mobileArea"), password, r.get("userType"));
        u.showPassword = r.get("showpassword", "");
        loggedIn.add(u.id);
        return loginDto(u);
    }

    private Object login(Req r) {
        String account = r.need("account");
        String password = r.need("password");
        if (!"1".equals(r.get("isMd5"))) {
            password = md5(password);
        }
        List<User> named = byAccount(account);
        for (User u : named) {
            if (u.password.equals(password)) {
                if (named.size() > 1) {
                    // several accounts on this mobile: a code goes to it, the app lets the user pick one
                    sendCode(account.trim());
                    return Json.obj("userId", "", "userNumber", named.size());
                }
                loggedIn.add(u.id);
                return loginDto(u);
            }
        }
        throw new ApiError(10020, "账号或密码错误");
    }

    private Object editPassword(Req r) {
        User u = byId(r.get("userId"));
        if (!u.password.equals(r.get("oldPassword"))) {
            throw new ApiError(10022, "原密码错误");
        }
        u.password = r.need("newPassword");
        return null;
    }

    // ---------------------------------------------------------------- mobile codes and passwords

    /** Sends (records) a 6-digit code for the mobile; at most 3 per mobile (10031). */
    private Object sendMobileVerify(Req r) {
        String mobile = r.need("mobile");
        if (!MOBILE.matcher(mobile).matches()) {
            throw new ApiError(10011, "手机号格式不正确");
        }
        return Json.obj("num", sendCode(mobile));
    }

    private int sendCode(String mobile) {
        int sent = mobileSends.getOrDefault(mobile, 0);
        if (sent >= 3) {
            throw new ApiError(10031, "验证码发送次数已达上限,请明天再试");
        }
        mobileCodes.put(mobile, String.format("%06d", new java.security.SecureRandom().nextInt(1000000)));
        mobileSends.put(mobile, sent + 1);
        return sent + 1;
    }

    private void checkCode(String mobile, String code) {
        String sent = mobileCodes.get(mobile);
        if (sent == null || !sent.equals(code == null ? "" : code.trim())) {
            throw new ApiError(10032, "验证码错误");
        }
    }

    /** The accounts on a verified mobile (the multi-account list). */
    private Object verifyMobile(Req r) {
        String mobile = r.need("mobile");
        checkCode(mobile, r.get("code"));
        JsonArray a = new JsonArray();
        for (User u : byMobile(mobile)) {
            // the privacy and time of the user's default resume (else its first); none: empty
            Resumes.Resume shown = null;
            for (Resumes.Resume x : api.resumes.resumes.values()) {
                if (x.userId.equals(u.id) && (shown == null || "1".equals(x.isDefault))) {
                    shown = x;
                }
            }
            a.add(Json.obj("userId", u.id, "email", u.email, "updateTime", shown == null ? "" : String.valueOf(shown.createTime),
                    "completeStatus", api.resumes.countOf(u.id) > 0 ? "1" : "0", "privateSet", shown == null ? "" : shown.privateSet));
        }
        return a;
    }

    /** A code sent to the user's mobile or email, or (no mobile given) the one a right security answer gave. */
    private String mobileSetPasswordUser(Req r) {
        String mobile = r.get("mobile", "").trim();
        User u = byId(r.get("userId"));
        if (mobile.isEmpty()) {
            String code = answerCodes.get(u.id);
            if (code == null || !code.equals(r.get("code"))) {
                throw new ApiError(10023, "验证已失效,请重新回答密保问题");
            }
            answerCodes.remove(u.id);
        } else {
            checkCode(mobile, r.get("code"));
            if (!mobile.equals(u.mobile) && !mobile.equalsIgnoreCase(u.email)) {
                throw new ApiError(10024, "该手机号与账号不符");
            }
            mobileCodes.remove(mobile);
        }
        u.password = r.need("password");
        loggedIn.add(u.id);
        return u.id;
    }

    private Object mobileSetPassword(Req r) {
        return loginDto(byId(mobileSetPasswordUser(r)));
    }

    /** Whether the account exists; a mobile gets a code, an email a reset mail. */
    private Object findAccount(String type, String account) {
        List<User> found = byAccount(account);
        if (found.isEmpty()) {
            throw new ApiError(10018, "该账号不存在");
        }
        // the code goes to the mobile, or in a reset mail to the email
        sendCode(account.trim());
        if (!MOBILE.matcher(account.trim()).matches()) {
            resetMails.add(Json.obj("account", account, "type", type));
        }
        return new JsonObject();
    }

    private Object answerVerify(Req r) {
        List<User> found = byAccount(r.need("username"));
        String answer = r.get("answer", "").trim();
        for (User u : found) {
            if (u.securityAnswer != null && u.securityAnswer.equals(answer)) {
                String code = ApiServer.randomHex(4);
                answerCodes.put(u.id, code);
                return Json.obj("userId", u.id, "code", code);
            }
        }
        throw new ApiError(found.isEmpty() ? 10018 : 10025, found.isEmpty() ? "该账号不存在" : "密保答案错误");
    }

    // ---------------------------------------------------------------- third party

    private User bound(String source, String openId) {
        for (User u : users.values()) {
            if (openId != null && openId.equals(u.binds.get(source))) {
                return u;
            }
        }
        return null;
    }

    private void bind(User u, Req r) {
        String source = r.need("source");
        String openId = r.need("openId");
        User other = bound(source, openId);
        if (other != null && other != u) {
            throw new ApiError(10026, "该第三方账号已绑定其他账号");
        }
        u.binds.put(source, openId);
        if (u.name.isEmpty()) {
            u.name = r.get("apiNickName", "");
        }
    }

    /** A bound identity logs in; an unbound one answers userId "0" (the app then offers binding). */
    private Object apiLogin(Req r) {
        User u = bound(r.need("source"), r.need("openId"));
        if (u == null) {
            return Json.obj("userId", "0", "userNumber", 0, "userType", "", "name", "", "sex", "", "age", "",
                    "residenceCity", "", "email", "", "mobile", "", "photo", "", "degree", "", "hasMoveResume", "0");
        }
        loggedIn.add(u.id);
        return loginDto(u);
    }

    private Object apiBind(Req r) {
        User found = null;
        if (r.get("account", "").trim().isEmpty() && !r.get("userid", "").isEmpty()) {
            // account binding: the logged-in user binds the identity to itself
            found = byId(r.get("userid"));
            if (!loggedIn.contains(found.id)) {
                throw new ApiError(10019, "请先登录");
            }
            bind(found, r);
            return loginDto(found);
        }
        String password = r.need("password");
        List<User> named = byAccount(r.need("account"));
        for (User u : named) {
            if (u.password.equals(password)) {
                found = u;
            }
        }
        if (found == null) {
            throw new ApiError(10020, "账号或密码错误");
        }
        if (named.size() > 1) {
            // several accounts on this mobile: as in login, a code goes to it and the user picks one
            sendCode(r.get("account").trim());
            return Json.obj("userId", "", "userNumber", named.size());
        }
        bind(found, r);
        loggedIn.add(found.id);
        return loginDto(found);
    }

    private Object apiRegister(Req r) {
        String email = r.get("email", "").trim();
        String mobile = r.get("mobile", "").trim();
        checkNew(email, mobile);
        if (bound(r.need("source"), r.need("openId")) != null) {
            throw new ApiError(10026, "该第三方账号已绑定其他账号");
        }
        User u = newUser(email, mobile, r.get("mobileArea"), "", r.get("userType"));
        bind(u, r);
        loggedIn.add(u.id);
        return loginDto(u);
    }

    // ---------------------------------------------------------------- apply without login

    /**
     * Applies for jobs with an email or mobile (and an attachment file id or pasted text); the address
     * gets an account with a new password unless it has one. Answers that account.
     */
    private Object unregApply(Req r) {
        String email = r.get("email", "").trim();
        String mobile = r.get("mobile", "").trim();
        if (email.isEmpty() && mobile.isEmpty()) {
            throw new ApiError(10010, "请填写手机号或邮箱");
        }
        if (!email.isEmpty() && !Jobs.EMAIL.matcher(email).matches()) {
            throw new ApiError(10011, "邮箱格式不正确");
        }
        if (!mobile.isEmpty() && !MOBILE.matcher(mobile).matches()) {
            throw new ApiError(10011, "手机号格式不正确");
        }
        if (r.get("fileId", "").isEmpty() && r.get("pastContent", "").trim().isEmpty()) {
            throw new ApiError(10010, "请上传附件或粘贴简历");
        }
        List<String> jobIds = Json.parseList(r.get("jobIds"));
        for (String id : jobIds) {
            api.jobs.job(id);
        }
        List<User> found = byAccount(!mobile.isEmpty() ? mobile : email);
        User u;
        String password = "";
        String userType;
        if (found.isEmpty()) {
            password = ApiServer.randomHex(3);
            u = newUser(email, mobile, "", md5(password), "1");
            u.madeByUnRegUserId = r.get("unRegUserId");
            userType = "2";
        } else {
            u = found.get(0);
            userType = "1";
        }
        for (String id : jobIds) {
            api.jobs.markApplied(u.id, id);
        }
        return Json.obj("account", !mobile.isEmpty() ? mobile : email, "password", password, "usertype", userType);
    }

    // ---------------------------------------------------------------- shielded companies, downloads

    private JsonObject shieldDto(String comId) {
        JsonObject c = api.jobs.companies.get(comId);
        return Json.obj("comid", comId, "comname", c == null ? "" : Json.str(c, "comName", ""));
    }

    private Object maskByKeyword(Req r) {
        byId(r.need("userid"));
        String keyword = r.get("comname", "").trim();
        List<String> ids = new ArrayList<>();
        for (JsonObject c : api.jobs.companies.values()) {
            if (!keyword.isEmpty() && Jobs.contains(Json.str(c, "comName", ""), keyword)) {
                ids.add(Json.str(c, "id"));
            }
        }
        int size = Math.max(r.getInt("pagesize", 20), 1);
        int from = Math.max(r.getInt("page", 1) - 1, 0) * size;
        JsonArray data = new JsonArray();
        for (int i = from; i < ids.size() && i < from + size; i++) {
            data.add(shieldDto(ids.get(i)));
        }
        return Json.obj("count", ids.size(), "data", data);
    }

    private Object mask(Req r) {
        User u = byId(r.need("userid"));
        List<String> ids = Json.parseList(r.get("comid"));
        if (ids.isEmpty()) {
            throw new ApiError(10010, "请选择公司");
        }
        for (String id : ids) {
            if (!api.jobs.companies.containsKey(id)) {
                throw new ApiError(10041, "公司不存在");
            }
            if ("1".equals(r.get("ismask"))) {
                u.shielded.add(id);
            } else {
                u.shielded.remove(id);
            }
        }
        JsonArray data = new JsonArray();
        for (String id : u.shielded) {
            data.add(shieldDto(id));
        }
        return Json.obj("count", u.shielded.size(), "data", data);
    }

    private Object downloads(Req r) {
        User u = byId(r.need("userid"));
        List<JsonObject> list = new ArrayList<>(u.downloads);
        java.util.Collections.reverse(list);
        int size = Math.max(r.getInt("pagesize", 20), 1);
        int from = Math.max(r.getInt("currentpage", 1) - 1, 0) * size;
        JsonArray data = new JsonArray();
        for (int i = from; i < list.size() && i < from + size; i++) {
            JsonObject d = list.get(i);
            JsonObject c = api.jobs.companies.getOrDefault(Json.str(d, "comId"), new JsonObject());
            data.add(Json.obj("id", Json.str(d, "comId"), "comBrand", Json.str(c, "comName", ""),
                    "resumeName", Json.str(d, "resumeName"), "comNature", api.base.name("company_type", Json.str(c, "comNature")),
                    "comSize", api.base.name("company_size", Json.str(c, "comSize")),
                    "comAddress", Json.str(c, "comAddress", ""),
                    "time", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(parseLong(Json.str(d, "time"), 0) * 1000))));
        }
        return Json.obj("count", list.size(), "data", data);
    }
}
