// Stands in for the job-site API's resume import from other sites (/v1/user/getimportresumes.json,
// importresume.json, the not-logged-in nologin* imports and apply, preview.json, the LinkedIn url and
// import): the other site's side is the accounts the run gives (jobs file "importAccounts" or
// ApiServer.addImportAccount), each with a password and its resumes.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An import account: {siteCode, account, password, resumes:[{title, updateTime, isAttachment,
 * parts:{personalInformation:{...}, targetJob:{...}, ...}}]}; resumeUrl of a resume is its index.
 */
class Imports {

    private final ApiServer api;
    final List<JsonObject> accounts = new ArrayList<>();
    /** login key -> the import account it opened */
    private final Map<String, JsonObject> sessions = new HashMap<>();

    Imports(ApiServer api, JsonArray fromFile) {
        this.api = api;
        if (fromFile != null) {
            for (JsonElement e : fromFile) {
                accounts.add(e.getAsJsonObject());
            }
        }
    }

    void routes() {
        api.on("/v1/user/getimportresumes.json", this::list);
        api.on("/v1/user/importresume.json", r -> {
            String userId = api.accounts.user(r.get("userId"));
            Resumes.Resume x = importOne(chosen(r.get("key"), r.get("resumeUrl")), userId);
            return Json.obj("resumeId", x.id, "resumename", x.name);
        });
        api.on("/v1/user/nologingetimportresumes.json", this::noLoginList);
        api.on("/v1/user/nologinimportoneresume.json", r -> {
            JsonObject resume = chosen(r.get("key"), r.get("resumeurl"));
            String[] account = new String[2];
            Accounts.User u = userFor(resume, account);
            Resumes.Resume x = importOne(resume, u.id);
            applyAll(u.id, r.get("jobid"), "\\|");
            return Json.obj("account", account[0], "password", account[1], "usertype", account[1].isEmpty() ? "1" : "2");
        });
        api.on("/v1/user/nologinimportresume.json", r -> {
            JsonObject resume = chosen(r.get("key"), r.get("resumeurl"));
            String[] account = new String[2];
            Accounts.User u = userFor(resume, account);
            Resumes.Resume x = importOne(resume, u.id);
            return Json.obj("account", account[0], "accounttype", account[1].isEmpty() ? "1" : "2",
                    "completed", Resumes.done(x.cn, "personalInformation") ? "1" : "0", "password", account[1],
                    "resumename", x.name, "resumeid", x.id, "source", x.source,
                    "thirdtype", Json.array(new ArrayList<>(u.binds.keySet())));
        });
        api.on("/v1/user/preview.json", r -> {
            JsonObject resume = chosen(r.get("key"), r.get("resumeurl"));
            JsonObject parts = resume.has("parts") ? resume.getAsJsonObject("parts") : new JsonObject();
            // type and identity as the imported resume gets them (importOne)
            JsonObject cn = Json.obj("language", "0", "name", Json.str(resume, "title", ""), "type", "1", "identity", "");
            for (Map.Entry<String, JsonElement> e : parts.entrySet()) {
                cn.add(e.getKey(), e.getValue().deepCopy());
            }
            return Json.obj("cn", cn, "en", Json.obj("language", "1", "name", Json.str(resume, "title", ""), "type", "1", "identity", ""));
        });
        api.on("/v1/user/nologinapply.json", this::noLoginApply);
        api.on("/v1/user/getlinkedinurl.json", r -> {
            JsonObject account = site("linkedin");
            String key = open(account);
            String url = r.need("url");
            return Json.obj("url", url + (url.contains("?") ? "&" : "?") + "code=" + key + "&state=" + key);
        });
        api.on("/v1/user/importlinkedinresume.json", r -> {
            String userId = api.accounts.user(r.get("userId"));
            JsonObject account = sessions.get(r.get("code", ""));
            JsonArray resumes = account == null ? null : account.getAsJsonArray("resumes");
            if (resumes == null || resumes.size() == 0) {
                throw new ApiError(30000, "导入简历失败");
            }
            Resumes.Resume x = importOne(resumes.get(0).getAsJsonObject(), userId);
            return Json.obj("resumeId", x.id, "resumename", x.name);
        });
    }

    /** The account the browser is signed in to at the site: the one the run gave last. */
    private JsonObject site(String siteCode) {
        for (int i = accounts.size() - 1; i >= 0; i--) {
            if (siteCode.equals(Json.str(accounts.get(i), "siteCode"))) {
                return accounts.get(i);
            }
        }
        throw new ApiError(30000, "没有可导入的账号");
    }

    /** The import account a site login names, or null when account or password is wrong. */
    private JsonObject login(String siteCode, String account, String password) {
        for (JsonObject a : accounts) {
            if (Json.str(a, "siteCode", "").equals(siteCode) && Json.str(a, "account", "").equals(account)
                    && Json.str(a, "password", "").equals(password)) {
                return a;
            }
        }
        return null;
    }

    private String open(JsonObject account) {
        String key = ApiServer.randomHex(8);
        sessions.put(key, account);
        return key;
    }

    private JsonObject chosen(String key, String resumeUrl) {
        JsonObject account = key == null ? null : sessions.get(key);
        JsonArray resumes = account == null ? null : account.getAsJsonArray("resumes");
        try {
            return resumes.get(Integer.parseInt(resumeUrl.trim())).getAsJsonObject();
        } catch (Exception e) {
            throw new ApiError(30000, "导入简历失败");
        }
    }

    private static JsonArray resumeList(JsonObject account, boolean noLogin, String key) {
        JsonArray out = new JsonArray();
        JsonArray resumes = account.has("resumes") ? account.getAsJsonArray("resumes") : new JsonArray();
        for (int i = 0; i < resumes.size(); i++) {
            JsonObject r = resumes.get(i).getAsJsonObject();
            if (noLogin) {
                out.add(Json.obj("isattachment", Json.str(r, "isAttachment", "0"), "resumeurl", String.valueOf(i),
                        "resumename", Json.str(r, "title", ""), "key", key, "updatedate", Json.str(r, "updateTime", "")));
            } else {
                out.add(Json.obj("title", Json.str(r, "title", ""), "resumeUrl", String.valueOf(i),
                        "isAttachment", Json.str(r, "isAttachment", "0"), "updateTime", Json.str(r, "updateTime", "")));
            }
        }
        return out;
    }

    /** Copies an imported resume into a new resume of the user. */
    private Resumes.Resume importOne(JsonObject resume, String userId) {
        Resumes.Resume x = api.resumes.create(userId, "1", "");
        x.name = Json.str(resume, "title", x.name);
        x.source = "2";
        JsonObject parts = resume.has("parts") ? resume.getAsJsonObject("parts") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : parts.entrySet()) {
            JsonElement v = e.getValue().deepCopy();
            if (v.isJsonObject()) {
                v.getAsJsonObject().addProperty("completeStatus", "1");
                // the items of repeated parts get their repeatId, as saved ones do
                for (String listKey : new String[] {"work", "education", "language"}) {
                    if (v.getAsJsonObject().has(listKey) && v.getAsJsonObject().get(listKey).isJsonArray()) {
                        for (JsonElement item : v.getAsJsonObject().getAsJsonArray(listKey)) {
                            if (item.isJsonObject() && !item.getAsJsonObject().has("repeatId")) {
                                item.getAsJsonObject().addProperty("repeatId", api.resumes.nextRepeatId());
                            }
                        }
                    }
                }
            }
            x.cn.add(e.getKey(), v);
        }
        return x;
    }

    /** Logged in: type 1 login failed, 2 the one resume imported, 3 choose from the list. */
    private Object list(Req r) {
        String userId = api.accounts.user(r.get("userId"));
        JsonObject account = login(r.get("siteCode", ""), r.get("account", ""), r.get("password", ""));
        if (account == null) {
            return Json.obj("key", "", "type", "1", "resumeId", "", "errorMsg", "账号或密码错误", "img", "",
                    "resumes", new JsonArray());
        }
        String key = open(account);
        JsonArray list = resumeList(account, false, key);
        if (list.size() == 1) {
            Resumes.Resume x = importOne(account.getAsJsonArray("resumes").get(0).getAsJsonObject(), userId);
            return Json.obj("key", key, "type", "2", "resumeId", x.id, "errorMsg", "", "img", "", "resumes", list);
        }
        return Json.obj("key", key, "type", "3", "resumeId", "", "errorMsg", "", "img", "", "resumes", list);
    }

    /** The account an imported resume goes to: by its email or mobile, else a new one (account[1] its password). */
    private Accounts.User userFor(JsonObject resume, String[] account) {
        JsonObject info = resume.has("parts") && resume.getAsJsonObject("parts").has("personalInformation")
                ? resume.getAsJsonObject("parts").getAsJsonObject("personalInformation") : new JsonObject();
        String mobile = Json.str(info, "mobile", "");
        String email = Json.str(info, "email", "");
        if (mobile.isEmpty() && email.isEmpty()) {
            throw new ApiError(30000, "简历中没有手机号或邮箱,无法导入");
        }
        account[0] = !mobile.isEmpty() ? mobile : email;
        account[1] = "";
        List<Accounts.User> found = api.accounts.byAccount(account[0]);
        if (!found.isEmpty()) {
            return found.get(0);
        }
        account[1] = ApiServer.randomHex(3);
        return api.accounts.newUser(email, mobile, "", Accounts.md5(account[1]), "1");
    }

    private void applyAll(String userId, String jobIds, String separator) {
        for (String id : (jobIds == null ? "" : jobIds).split(separator)) {
            if (!id.trim().isEmpty()) {
                api.jobs.job(id.trim());
                api.jobs.markApplied(userId, id.trim());
            }
        }
    }

    /** Not logged in: type 3 login failed, 1 the one resume imported and applied, 2 choose from the list. */
    private Object noLoginList(Req r) {
        JsonObject account = login(r.get("sitecode", ""), r.get("username", ""), r.get("password", ""));
        if (account == null) {
            return Json.obj("account", "", "password", "", "accounttype", "", "type", "3", "img", "", "key", "",
                    "resumelist", new JsonArray());
        }
        String key = open(account);
        JsonArray list = resumeList(account, true, key);
        if (list.size() == 1) {
            String[] acc = new String[2];
            JsonObject resume = account.getAsJsonArray("resumes").get(0).getAsJsonObject();
            Accounts.User u = userFor(resume, acc);
            importOne(resume, u.id);
            applyAll(u.id, r.get("jobid"), "\\|");
            return Json.obj("account", acc[0], "password", acc[1], "accounttype", acc[1].isEmpty() ? "1" : "2",
                    "type", "1", "img", "", "key", key, "resumelist", list);
        }
        return Json.obj("account", "", "password", "", "accounttype", "", "type", "2", "img", "", "key", key,
                "resumelist", list);
    }

    /** Apply with a resume by account and password (accounttype 1) or by the user id just registered. */
    private Object noLoginApply(Req r) {
        Accounts.User u;
        if (!r.get("userid", "").isEmpty()) {
            u = api.accounts.byId(r.get("userid"));
        } else {
            String password = r.get("password", "");
            u = null;
            for (Accounts.User x : api.accounts.byAccount(r.need("account"))) {
                if (x.password.equals(password) || x.password.equals(Accounts.md5(password))) {
                    u = x;
                }
            }
            if (u == null) {
                throw new ApiError(10020, "账号或密码错误");
            }
        }
        if (!api.resumes.belongsTo(r.need("resumeid"), u.id)) {
            throw new ApiError(10050, "简历不存在");
        }
        applyAll(u.id, r.get("jobids"), ",");
        return new JsonObject();
    }
}
