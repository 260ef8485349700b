// Stands in for the job-site API's resume side (/v1/user/...): each user's resumes with their Chinese and
// English parts (updateResume.json?field=1..13, delresumepart.json?type=), list/add/copy/rename/move/delete/
// default/privacy/refresh/send, and uploaded files (photo, attachments) with rename, delete, get and download.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Resumes {

    static class Resume {
        String id;
        String userId;
        String name;
        String type;
        String source = "1";
        String identity = "";
        String isDefault = "0";
        long createTime;
        String privateSet = "1";
        String privateSetLang = "0";
        /** language "0" (cn) and "1" (en): ResumeDto part objects by key */
        final JsonObject cn = new JsonObject();
        final JsonObject en = new JsonObject();

        JsonObject lang(String language) {
            return "1".equals(language) ? en : cn;
        }
    }

    static class StoredFile {
        String id;
        String userId;
        String resumeId;
        String type;
        String name;
        byte[] content;
    }

    /** field of updateResume.json -> the ResumeDto key of the part it replaces */
    private static final Map<String, String> FIELDS = new LinkedHashMap<>();
    /** type of delresumepart.json -> part key, list key */
    private static final String[][] REPEATED = {
            {"1", "workExperience", "work"},
            {"2", "educationBackground", "education"},
            {"3", "languageCapability", "language"}};

    static {
        FIELDS.put("1", "personalInformation");
        FIELDS.put("2", "selfAssessment");
        FIELDS.put("3", "targetJob");
        FIELDS.put("4", "workExperience");
        FIELDS.put("5", "educationBackground");
        FIELDS.put("6", "languageCapability");
        FIELDS.put("13", "pastResume");
    }

    private final ApiServer api;
    final Map<String, Resume> resumes = new LinkedHashMap<>();
    final Map<String, StoredFile> files = new LinkedHashMap<>();
    /** resumes sent by mail: {resumeId, fromemail, toemail, title, time} */
    final List<JsonObject> sentMails = new ArrayList<>();
    private int seq = 0;
    private int fileSeq = 0;
    private int repeatSeq = 0;

    Resumes(ApiServer api) {
        this.api = api;
    }

    void routes() {
        api.on("/v1/user/userresumelist.json", r -> {
            String userId = api.accounts.user(r.get("userId"));
            JsonArray a = new JsonArray();
            for (Resume x : resumes.values()) {
                if (x.userId.equals(userId)) {
                    a.add(listDto(x));
                }
            }
            return a;
        });
        api.on("/v1/user/addresume.json", r -> {
            Resume x = create(api.accounts.user(r.get("userId")), r.get("type", "1"), r.get("identity", ""));
            return Json.obj("id", x.id, "cn", resumeDto(x, "0"), "en", resumeDto(x, "1"));
        });
        api.on("/v1/user/resumedetail.json", r -> {
            Resume x = resume(r.get("resumeId"));
            return Json.obj("cn", resumeDto(x, "0"), "en", resumeDto(x, "1"));
        });
        api.on("/v1/user/renameresume.json", r -> {
            String name = r.get("name", "").trim();
            if (name.isEmpty()) {
                throw new ApiError(10010, "请填写简历名称");
            }
            resume(r.get("resumeId")).name = name;
            return null;
        });
        api.on("/v1/user/resumecopy.json", r -> {
            Resume from = resume(r.get("resumeId"));
            Resume x = create(from.userId, from.type, from.identity);
            x.name = from.name + "(副本)";
            copyParts(from.cn, x.cn);
            copyParts(from.en, x.en);
            return listDto(x);
        });
        api.on("/v1/user/resumedelete.json", r -> {
            Resume x = resume(r.get("resumeId"));
            resumes.remove(x.id);
            if ("1".equals(x.isDefault)) {
                for (Resume o : resumes.values()) {
                    if (o.userId.equals(x.userId)) {
                        o.isDefault = "1";
                        break;
                    }
                }
            }
            return null;
        });
        api.on("/v1/user/setresumedefault.json", r -> {
            Resume x = resume(r.get("resumeId"));
            if ("1".equals(r.get("isDefault", "1"))) {
                for (Resume o : resumes.values()) {
                    if (o.userId.equals(x.userId)) {
                        o.isDefault = "0";
                    }
                }
                x.isDefault = "1";
            } else {
                x.isDefault = "0";
            }
            return null;
        });
        api.on("/v1/user/resumeprivacy.json", r -> {
            Resume x = resume(r.get("resumeId"));
            x.privateSet = r.get("privateSet", x.privateSet);
            x.privateSetLang = r.get("privateSetLang", x.privateSetLang);
            return Json.obj("privateSet", x.privateSet, "privateSetLang", x.privateSetLang);
        });
        api.on("/v1/user/resumerefresh.json", r -> {
            Resume x = resume(r.get("resumeId"));
            x.createTime = Jobs.now();
            return Json.obj("createTime", String.valueOf(x.createTime));
        });
        api.on("/v1/user/resumesendmail.json", r -> {
            Resume x = resume(r.get("resumeId"));
            List<String> to = Json.parseList(r.get("toemail"));
            if (to.isEmpty()) {
                throw new ApiError(10010, "请填写收件人邮箱");
            }
            for (String t : to) {
                if (!Jobs.EMAIL.matcher(t).matches()) {
                    throw new ApiError(10011, "邮箱格式不正确: " + t);
                }
            }
            sentMails.add(Json.obj("resumeId", x.id, "language", r.get("language"), "fromemail", r.get("fromemail"),
                    "toemail", Json.array(to), "title", r.get("title"), "time", String.valueOf(Jobs.now())));
            return null;
        });
        api.on("/v1/user/moveresume.json", this::move);
        api.on("/v1/user/updateResume.json", this::update);
        api.on("/v1/user/delresumepart.json", this::deletePart);
        api.on("/v1/user/uploadfile.json", this::upload);
        api.on("/v1/user/updatefilename.json", r -> {
            StoredFile f = file(r.get("fileId"));
            String name = r.get("fileName", "").trim();
            if (name.isEmpty()) {
                throw new ApiError(10010, "请填写文件名");
            }
            f.name = name;
            for (Resume x : resumes.values()) {
                for (JsonObject p : new JsonObject[] {x.cn, x.en}) {
                    for (JsonObject fd : fileDtos(p)) {
                        if (f.id.equals(Json.str(fd, "fileId"))) {
                            fd.addProperty("fileName", name);
                            fd.addProperty("name", name);
                        }
                    }
                }
            }
            return null;
        });
        api.on("/v1/user/delfile.json", r -> {
            StoredFile f = file(r.get("id"));
            files.remove(f.id);
            for (Resume x : resumes.values()) {
                for (JsonObject p : new JsonObject[] {x.cn, x.en}) {
                    for (String[] k : new String[][] {{"attachment", "attachGridfs"}, {"uploadFile", "uploadGridfs"}}) {
                        JsonArray a = p.has(k[0]) && p.getAsJsonObject(k[0]).has(k[1])
                                ? p.getAsJsonObject(k[0]).getAsJsonArray(k[1]) : null;
                        for (int i = a == null ? -1 : a.size() - 1; i >= 0; i--) {
                            if (f.id.equals(Json.str(a.get(i).getAsJsonObject(), "fileId"))) {
                                a.remove(i);
                            }
                        }
                    }
                }
            }
            return null;
        });
        api.on("/v1/user/getfile.json", r -> {
            StoredFile f = file(r.get("id"));
            return new ApiServer.FileAnswer(f.name, f.content);
        });
        api.on("/v1/user/downresume.json", r -> {
            Resume x = resume(r.get("resumeId"));
            String language = r.get("language", "0");
            return new ApiServer.FileAnswer(x.name + ".txt", text(x, language).getBytes(StandardCharsets.UTF_8));
        });
    }

    // ---------------------------------------------------------------- lookups

    Resume resume(String id) {
        Resume x = id == null ? null : resumes.get(id.trim());
        if (x == null) {
            throw new ApiError(10050, "简历不存在");
        }
        return x;
    }

    private StoredFile file(String id) {
        StoredFile f = id == null ? null : files.get(id.trim());
        if (f == null) {
            throw new ApiError(10051, "文件不存在");
        }
        return f;
    }

    boolean belongsTo(String resumeId, String userId) {
        Resume x = resumeId == null ? null : resumes.get(resumeId);
        return x != null && x.userId.equals(userId);
    }

    int countOf(String userId) {
        int n = 0;
        for (Resume x : resumes.values()) {
            if (x.userId.equals(userId)) {
                n++;
            }
        }
        return n;
    }

    /** The job intention of the user's default resume (else the first with one), or null. */
    JsonObject targetJobOf(String userId) {
        JsonObject found = null;
        for (Resume x : resumes.values()) {
            if (x.userId.equals(userId) && done(x.cn, "targetJob")) {
                if (found == null || "1".equals(x.isDefault)) {
                    found = x.cn.getAsJsonObject("targetJob");
                }
            }
        }
        return found;
    }

    // ---------------------------------------------------------------- resumes

    Resume create(String userId, String type, String identity) {
        Resume x = new Resume();
        x.id = String.valueOf(++seq);
        x.userId = userId;
        x.type = type;
        x.identity = identity;
        x.name = "我的简历" + (countOf(userId) + 1);
        x.createTime = Jobs.now();
        x.isDefault = countOf(userId) == 0 ? "1" : "0";
        Accounts.User u = api.accounts.byId(userId);
        for (JsonObject parts : new JsonObject[] {x.cn, x.en}) {
            // every part is there from the start, not completed; the personal information holds the account's email and mobile
            parts.add("personalInformation", Json.obj("userId", userId, "name", "", "email", u.email, "mobile", u.mobile,
                    "photo", u.photo, "completeStatus", "0"));
            parts.add("targetJob", Json.obj("completeStatus", "0"));
            parts.add("workExperience", Json.obj("work", new JsonArray(), "completeStatus", "0"));
            parts.add("educationBackground", Json.obj("education", new JsonArray(), "completeStatus", "0"));
            parts.add("selfAssessment", Json.obj("completeStatus", "0"));
            parts.add("languageCapability", Json.obj("language", new JsonArray(), "completeStatus", "0"));
            parts.add("pastResume", Json.obj("content", "", "completeStatus", "0"));
            parts.add("uploadFile", Json.obj("uploadGridfs", new JsonArray(), "completeStatus", "0"));
            parts.add("attachment", Json.obj("attachGridfs", new JsonArray(), "completeStatus", "0"));
        }
        resumes.put(x.id, x);
        return x;
    }

    /** A new repeatId for an item of a repeated part (work, education, language). */
    String nextRepeatId() {
        return String.valueOf(++repeatSeq);
    }

    /** Whether the part has been completed (filled in and saved). */
    static boolean done(JsonObject parts, String key) {
        return parts.has(key) && parts.get(key).isJsonObject() && "1".equals(Json.str(parts.getAsJsonObject(key), "completeStatus", ""));
    }

    private static void copyParts(JsonObject from, JsonObject to) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            to.add(e.getKey(), e.getValue().deepCopy());
        }
    }

    private static String complete(JsonObject part, String key) {
        return part.has(key) ? "1" : "0";
    }

    private JsonObject listDto(Resume x) {
        boolean cnDone = done(x.cn, "personalInformation");
        boolean enDone = done(x.en, "personalInformation");
        String canApply = cnDone && enDone ? "2" : enDone ? "1" : "0";
        return Json.obj("id", x.id, "name", x.name, "source", x.source, "language", enDone && !cnDone ? "1" : "0",
                "isDefault", x.isDefault, "createTime", String.valueOf(x.createTime), "applyOk", cnDone || enDone ? "1" : "0",
                "applyLang", canApply, "canApplyLang", canApply, "privateSet", x.privateSet,
                "privateSetLang", x.privateSetLang, "isComplete_CN", cnDone ? "1" : "0", "isComplete_EN", enDone ? "1" : "0");
    }

    private JsonObject resumeDto(Resume x, String language) {
        JsonObject o = new JsonObject();
        o.addProperty("language", language);
        o.addProperty("source", x.source);
        o.addProperty("userId", x.userId);
        o.addProperty("name", x.name);
        o.addProperty("type", x.type);
        o.addProperty("identity", x.identity);
        o.addProperty("isDefault", x.isDefault);
        o.addProperty("isCheck", "1");
        JsonObject parts = x.lang(language);
        for (Map.Entry<String, JsonElement> e : parts.entrySet()) {
            o.add(e.getKey(), e.getValue().deepCopy());
        }
        return o;
    }

    /** Moves the resumes of the account with the email or mobile to this user. */
    private Object move(Req r) {
        String userId = api.accounts.user(r.get("userId"));
        List<Accounts.User> from = new ArrayList<>();
        for (String account : new String[] {r.get("email", ""), r.get("mobile", "")}) {
            for (Accounts.User u : api.accounts.byAccount(account)) {
                if (!u.id.equals(userId) && !from.contains(u)) {
                    from.add(u);
                }
            }
        }
        Resume last = null;
        for (Resume x : resumes.values()) {
            for (Accounts.User u : from) {
                if (x.userId.equals(u.id)) {
                    x.userId = userId;
                    x.isDefault = "0";
                    if (r.get("identity") != null) {
                        x.identity = r.get("identity");
                    }
                    last = x;
                }
            }
        }
        if (last == null) {
            throw new ApiError(10052, "没有可导入的简历");
        }
        return listDto(last);
    }

    /** updateResume.json?field=N: replaces the part (repeated parts: adds or replaces the item by repeatId). */
    private Object update(Req r) {
        String field = r.need("field");
        String key = FIELDS.get(field);
        if (key == null) {
            throw new ApiError(10090, "不支持的字段");
        }
        Resume x = resume(r.get("resumeId"));
        String language = r.get("language", "0");
        JsonObject parts = x.lang(language);
        JsonObject sent = Json.parseObject(r.get(key));
        String listKey = listKey(key);
        if (listKey == null) {
            if ("personalInformation".equals(key)) {
                String name = Json.str(sent, "name", "");
                if (name.trim().isEmpty()) {
                    throw new ApiError(10010, "请填写姓名");
                }
                if (!sent.has("photo") || Json.str(sent, "photo", "").isEmpty()) {
                    sent.addProperty("photo", parts.has(key) ? Json.str(parts.getAsJsonObject(key), "photo", "") : "");
                }
            }
            sent.addProperty("completeStatus", "1");
            parts.add(key, sent);
        } else {
            JsonObject part = parts.has(key) ? parts.getAsJsonObject(key) : Json.obj(listKey, new JsonArray());
            JsonArray items = part.has(listKey) ? part.getAsJsonArray(listKey) : new JsonArray();
            JsonArray incoming = sent.has(listKey) && sent.get(listKey).isJsonArray() ? sent.getAsJsonArray(listKey) : new JsonArray();
            for (JsonElement e : incoming) {
                JsonObject item = e.getAsJsonObject();
                String repeatId = Json.str(item, "repeatId", "");
                boolean replaced = false;
                if (!repeatId.isEmpty()) {
                    for (int i = 0; i < items.size(); i++) {
                        if (repeatId.equals(Json.str(items.get(i).getAsJsonObject(), "repeatId"))) {
                            items.set(i, item);
                            replaced = true;
                        }
                    }
                }
                if (!replaced) {
                    item.addProperty("repeatId", String.valueOf(++repeatSeq));
                    items.add(item);
                }
            }
            part.add(listKey, items);
            part.addProperty("completeStatus", items.size() > 0 ? "1" : "0");
            parts.add(key, part);
        }
        return partPair(x, key);
    }

    private static String listKey(String key) {
        for (String[] k : REPEATED) {
            if (k[1].equals(key)) {
                return k[2];
            }
        }
        return null;
    }

    private JsonObject partPair(Resume x, String key) {
        return Json.obj("cn", x.cn.has(key) ? x.cn.get(key).deepCopy() : null,
                "en", x.en.has(key) ? x.en.get(key).deepCopy() : null);
    }

    /** delresumepart.json?type=1 (work), 2 (education), 3 (language): removes the item by repeatId. */
    private Object deletePart(Req r) {
        String type = r.need("type");
        Resume x = resume(r.get("resumeId"));
        String repeatId = r.need("repeatId");
        for (String[] k : REPEATED) {
            if (k[0].equals(type)) {
                boolean removed = false;
                for (JsonObject parts : new JsonObject[] {x.cn, x.en}) {
                    if (parts.has(k[1])) {
                        JsonObject part = parts.getAsJsonObject(k[1]);
                        JsonArray items = part.has(k[2]) ? part.getAsJsonArray(k[2]) : new JsonArray();
                        for (int i = items.size() - 1; i >= 0; i--) {
                            if (repeatId.equals(Json.str(items.get(i).getAsJsonObject(), "repeatId"))) {
                                items.remove(i);
                                removed = true;
                            }
                        }
                        part.addProperty("completeStatus", items.size() > 0 ? "1" : "0");
                    }
                }
                if (!removed) {
                    throw new ApiError(10053, "该条记录不存在");
                }
                return partPair(x, k[1]);
            }
        }
        throw new ApiError(10090, "不支持的类型");
    }

    // ---------------------------------------------------------------- files

    /**
     * Multipart upload: type "1" without a resume is the user's photo (set on the user and the personal
     * information of the user's resumes), "1" with a resume a file resume (uploadFile), any other an
     * attachment of the resume.
     */
    private Object upload(Req r) {
        if (r.files.isEmpty() || r.files.get(0).content.length == 0) {
            throw new ApiError(10010, "请选择文件");
        }
        Req.Upload u = r.files.get(0);
        Resume x = resumes.get(r.get("resumeId", ""));
        // no resume and no user: an attachment of someone applying without logging in (unregapply sends its fileId)
        boolean anonymous = x == null && r.get("userId", "").trim().isEmpty();
        String userId = x != null ? x.userId : anonymous ? null : api.accounts.user(r.get("userId"));
        String type = r.get("type", "");
        StoredFile f = new StoredFile();
        f.id = "f" + (++fileSeq);
        f.userId = userId;
        f.resumeId = x == null ? null : x.id;
        f.type = type;
        f.name = u.fileName;
        f.content = u.content;
        files.put(f.id, f);
        if ("1".equals(type) && x == null && !anonymous) {
            api.accounts.byId(userId).photo = f.id;
            for (Resume o : resumes.values()) {
                if (o.userId.equals(userId) && o.cn.has("personalInformation")) {
                    o.cn.getAsJsonObject("personalInformation").addProperty("photo", f.id);
                }
            }
        } else if (x != null) {
            String[] k = "1".equals(type) ? new String[] {"uploadFile", "uploadGridfs"} : new String[] {"attachment", "attachGridfs"};
            JsonObject parts = x.lang(r.get("language", "0"));
            JsonObject part = parts.has(k[0]) ? parts.getAsJsonObject(k[0]) : Json.obj(k[1], new JsonArray());
            if (!part.has(k[1])) {
                part.add(k[1], new JsonArray());
            }
            part.getAsJsonArray(k[1]).add(Json.obj("fileId", f.id, "fileName", f.name, "name", f.name));
            part.addProperty("completeStatus", "1");
            parts.add(k[0], part);
        }
        return Json.obj("id", f.id);
    }

    private static List<JsonObject> fileDtos(JsonObject parts) {
        List<JsonObject> out = new ArrayList<>();
        for (String[] k : new String[][] {{"attachment", "attachGridfs"}, {"uploadFile", "uploadGridfs"}}) {
            if (parts.has(k[0]) && parts.getAsJsonObject(k[0]).has(k[1])) {
                for (JsonElement e : parts.getAsJsonObject(k[0]).getAsJsonArray(k[1])) {
                    out.add(e.getAsJsonObject());
                }
            }
        }
        return out;
    }

    /** The resume as plain text for downresume.json. */
    private String text(Resume x, String language) {
        StringBuilder sb = new StringBuilder(x.name).append("\n");
        JsonObject parts = x.lang(language);
        for (String key : FIELDS.values()) {
            if (parts.has(key)) {
                sb.append("\n[").append(key).append("]\n").append(parts.get(key).toString()).append("\n");
            }
        }
        return sb.toString();
    }
}
