// Stands in for the job-site API's job side (/v1/job/...): jobs and companies from the run's jobs file,
// search by keyword/city/filters/order/paging and by location and radius, suggestions, one-frame search,
// recommendations, detail, company, similar jobs, honours, and each user's saved, applied and viewed jobs.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * The jobs file: {"companies":[{id, comName, comUrl, comLogo, comNature (company_type code), comSize
 * (company_size code), comIndustries [industry codes], comDescription, comAddress, telephone, email, mobile,
 * fax, comHomepage, comTags [], joinReason [], spokesperson [{name, jobTitle, photoId}]}],
 * "jobs":[{id, comId, jobTitle, workPlace [area codes], salary "min-max" (0 = open, "0-0" = negotiable),
 * degree [degree codes], workExperence "min-max" years (workexperience codes), jobCategory [profession
 * codes], jobType (jobtype code), inviteNum, freshDaysAgo (or freshTime in epoch seconds), latitude,
 * longitude, comAddress, jobDescribe, jobTags [], otherTreatment, language, isPractice}]}
 */
class Jobs {

    static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /** A job of the file with its fields read once. */
    static class Job {
        JsonObject src;
        String id;
        String comId;
        String title;
        List<String> places;
        List<String> degree;
        List<String> category;
        String salary;
        String experience;
        long fresh; // epoch seconds
        double lat;
        double lng;
    }

    /** A user's saved, applied or viewed job with when it happened (epoch seconds). */
    static class Mark {
        final String jobId;
        final long time;
        final String id;

        Mark(String jobId, long time, String id) {
            this.jobId = jobId;
            this.time = time;
            this.id = id;
        }
    }

    private final ApiServer api;
    final Map<String, Job> jobs = new LinkedHashMap<>();
    final Map<String, JsonObject> companies = new LinkedHashMap<>();
    /** userId -> marks, newest last */
    final Map<String, List<Mark>> saved = new HashMap<>();
    final Map<String, List<Mark>> applied = new HashMap<>();
    final Map<String, List<Mark>> viewed = new HashMap<>();
    /** company id -> user ids that honoured it */
    final Map<String, Set<String>> honours = new HashMap<>();
    /** jobs sent by mail: {jobId, userId, fromEmail, toEmails, time} */
    final List<JsonObject> sentJobs = new ArrayList<>();
    /** the file's "importAccounts" (other sites' accounts for resume import), or null */
    JsonArray importAccounts;
    private int markSeq = 0;

    Jobs(ApiServer api, String jobsFile) {
        this.api = api;
        if (jobsFile == null) {
            return;
        }
        JsonObject root;
        try {
            root = JsonParser.parseString(new String(Files.readAllBytes(new File(jobsFile).toPath()),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalArgumentException("jobs file " + jobsFile + ": " + e.getMessage(), e);
        }
        long now = now();
        if (root.has("importAccounts")) {
            importAccounts = root.getAsJsonArray("importAccounts");
        }
        if (root.has("companies")) {
            for (JsonElement e : root.getAsJsonArray("companies")) {
                JsonObject c = e.getAsJsonObject();
                companies.put(Json.str(c, "id"), c);
            }
        }
        if (root.has("jobs")) {
            for (JsonElement e : root.getAsJsonArray("jobs")) {
                JsonObject o = e.getAsJsonObject();
                Job j = new Job();
                j.src = o;
                j.id = Json.str(o, "id");
                j.comId = Json.str(o, "comId");
                j.title = Json.str(o, "jobTitle", "");
                j.places = Json.list(o, "workPlace");
                j.degree = Json.list(o, "degree");
                j.category = Json.list(o, "jobCategory");
                j.salary = Json.str(o, "salary", "0-0");
                j.experience = Json.str(o, "workExperence", "");
                if (o.has("freshTime")) {
                    j.fresh = o.get("freshTime").getAsLong();
                } else {
                    j.fresh = now - (long) (Json.num(o, "freshDaysAgo") * 86400);
                }
                j.lat = Json.num(o, "latitude");
                j.lng = Json.num(o, "longitude");
                jobs.put(j.id, j);
            }
        }
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    void routes() {
        api.on("/v1/job/search.json", this::search);
        api.on("/v1/job/titlesearch.json", this::titleSearch);
        api.on("/v1/job/oneframesearch.json", this::oneFrameSearch);
        api.on("/v1/job/getaddcount.json", this::addCount);
        api.on("/v1/job/getshankjob.json", this::shake);
        api.on("/v1/job/getrecommendjob.json", this::recommend);
        api.on("/v1/job/getrecommendjobcount.json",
                r -> Json.obj("count", String.valueOf(recommended(r.get("searchuid"), new ArrayList<>(), null).size())));
        api.on("/v1/job/jobdetail.json", this::detail);
        api.on("/v1/job/comdetail.json", this::companyDetail);
        api.on("/v1/job/getcomjobs.json", this::companyJobs);
        api.on("/v1/job/getsimilarjobs.json", this::similar);
        api.on("/v1/job/gethonor.json", r -> honour(r.get("comid"), r.get("userid")));
        api.on("/v1/job/addhonor.json", this::addHonour);
        api.on("/v1/job/savejoblist.json", this::save);
        api.on("/v1/job/cancelsavejoblist.json", this::cancelSave);
        api.on("/v1/job/getsavedlist.json", r -> markList(saved, r, "saveJobAddTime"));
        api.on("/v1/job/applywithresume.json", this::apply);
        api.on("/v1/job/getapplyjob.json", r -> markList(applied, r, "applyJobAddTime"));
        api.on("/v1/job/getviewjoblist.json", r -> markList(viewed, r, null));
        api.on("/v1/job/send.json", this::send);
    }

    // ---------------------------------------------------------------- search

    /** Whether a job meets a search condition (SearchConditionDto keys). */
    boolean matches(Job j, JsonObject c) {
        JsonObject com = company(j);
        String keyword = Json.str(c, "keyword");
        if (notEmpty(keyword) && score(j, keyword) == 0) {
            return false;
        }
        String jobTitle = Json.str(c, "jobTitle");
        if (notEmpty(jobTitle) && !contains(j.title, jobTitle)) {
            return false;
        }
        String comName = Json.str(c, "comName");
        if (notEmpty(comName) && !contains(Json.str(com, "comName", ""), comName)) {
            return false;
        }
        List<String> places = Json.list(c, "workPlace");
        if (!places.isEmpty() && !anyWithin("area", j.places, places)) {
            return false;
        }
        List<String> categories = Json.list(c, "jobCategory");
        if (!categories.isEmpty() && !anyWithin("profession", j.category, categories)) {
            return false;
        }
        List<String> industries = Json.list(c, "companyIndustry");
        if (!industries.isEmpty() && !anyWithin("industry", Json.list(com, "comIndustries"), industries)) {
            return false;
        }
        String exp = Json.str(c, "workExperenceFlag");
        if (notEmpty(exp) && !exp.equals(j.experience)) {
            return false;
        }
        List<String> degrees = Json.list(c, "degree");
        if (!degrees.isEmpty() && !intersects(degrees, j.degree)) {
            return false;
        }
        String salaryFlag = Json.str(c, "salaryFlag");
        if (notEmpty(salaryFlag) && !salaryMatches(j.salary, salaryFlag, Json.str(c, "salarydisplay"))) {
            return false;
        }
        List<String> natures = Json.list(c, "companyNature");
        if (!natures.isEmpty() && !natures.contains(Json.str(com, "comNature"))) {
            return false;
        }
        String size = Json.str(c, "companySize");
        if (notEmpty(size) && !size.equals(Json.str(com, "comSize"))) {
            return false;
        }
        List<String> fresh = Json.list(c, "freshTime");
        if (!fresh.isEmpty()) {
            try {
                if (j.fresh < Long.parseLong(fresh.get(0))) {
                    return false;
                }
                if (fresh.size() > 1 && j.fresh > Long.parseLong(fresh.get(1))) {
                    return false;
                }
            } catch (NumberFormatException ignored) {
                // a time that is no number does not narrow
            }
        }
        double range = Json.num(c, "range");
        double lat = Json.num(c, "latitude");
        double lng = Json.num(c, "longitude");
        if (range > 0 && !Double.isNaN(lat) && !Double.isNaN(lng)) {
            if (Double.isNaN(j.lat) || distanceKm(lat, lng, j.lat, j.lng) > range) {
                return false;
            }
        }
        return true;
    }

    /** Salary ranges "min-max" (max 0 = open), "0-0" = negotiable; salarydisplay "0" (含面议) keeps negotiable jobs too. */
    static boolean salaryMatches(String jobSalary, String flag, String display) {
        long[] want = range(flag);
        long[] has = range(jobSalary);
        boolean negotiable = has[0] == 0 && has[1] == 0;
        if (want[0] == 0 && want[1] == 0) {
            return negotiable;
        }
        if (negotiable) {
            return "0".equals(display);
        }
        long wantMax = want[1] == 0 ? Long.MAX_VALUE : want[1];
        long hasMax = has[1] == 0 ? Long.MAX_VALUE : has[1];
        return has[0] <= wantMax && hasMax >= want[0];
    }

    private static long[] range(String s) {
        long[] r = {0, 0};
        if (s == null) {
            return r;
        }
        String[] p = s.split("-");
        try {
            r[0] = Long.parseLong(p[0].trim());
            r[1] = p.length > 1 ? Long.parseLong(p[1].trim()) : r[0];
        } catch (NumberFormatException ignored) {
            // not a range: negotiable
        }
        return r;
    }

    /** Keyword relevance: title 3, tags 2, company 2, description 1 (0 = no match). */
    int score(Job j, String keyword) {
        int s = 0;
        for (String k : keyword.trim().split("\\s+")) {
            if (k.isEmpty()) {
                continue;
            }
            int ks = 0;
            if (contains(j.title, k)) {
                ks += 3;
            }
            for (String tag : Json.list(j.src, "jobTags")) {
                if (contains(tag, k)) {
                    ks += 2;
                    break;
                }
            }
            if (contains(Json.str(company(j), "comName", ""), k)) {
                ks += 2;
            }
            if (contains(Json.str(j.src, "jobDescribe", ""), k)) {
                ks += 1;
            }
            if (ks == 0) {
                return 0;
            }
            s += ks;
        }
        return s;
    }

    private Object search(Req r) {
        JsonObject condition = Json.parseObject(r.get("condition"));
        JsonObject order = Json.parseObject(r.get("order"));
        api.countKeyword(Json.str(condition, "keyword"));
        List<Job> found = new ArrayList<>();
        Set<String> shielded = api.accounts.shieldedCompanies(r.get("searchuid"));
        for (Job j : jobs.values()) {
            if (!shielded.contains(j.comId) && matches(j, condition)) {
                found.add(j);
            }
        }
        sort(found, order, condition);
        return withStates(page(found, r.getInt("currentPage", 1), r.getInt("pageSize", 20), false), r.get("searchuid"));
    }

    /** Orders by freshTime/lastPubtime (sort "1" newest first, else oldest first) or keyword relevance. */
    private void sort(List<Job> list, JsonObject order, JsonObject condition) {
        String key = Json.str(order, "key", "freshTime");
        boolean desc = !"0".equals(Json.str(order, "sort", "1"));
        Comparator<Job> byTime = Comparator.comparingLong(j -> j.fresh);
        if (desc) {
            byTime = byTime.reversed();
        }
        String keyword = Json.str(condition, "keyword");
        if ("keyword".equals(key) && notEmpty(keyword)) {
            Comparator<Job> byScore = Comparator.comparingInt(j -> -score(j, keyword));
            list.sort(byScore.thenComparing(byTime));
        } else {
            list.sort(byTime);
        }
    }

    /** One page (1-based) of jobs as JobResultDto {count, data:[JobModelsDto]}. */
    JsonObject page(List<Job> list, int currentPage, int pageSize, boolean freshMillis) {
        JsonArray data = new JsonArray();
        int from = Math.max(currentPage - 1, 0) * Math.max(pageSize, 1);
        for (int i = from; i < list.size() && i < from + pageSize; i++) {
            data.add(model(list.get(i), freshMillis));
        }
        return Json.obj("count", list.size(), "data", data);
    }

    private Object titleSearch(Req r) {
        String keyword = r.get("keyword", "").trim();
        int size = r.getInt("pageSize", 10);
        Set<String> titles = new java.util.LinkedHashSet<>();
        if (!keyword.isEmpty()) {
            List<Job> list = new ArrayList<>(jobs.values());
            list.sort(Comparator.comparingLong((Job j) -> j.fresh).reversed());
            for (Job j : list) {
                if (contains(j.title, keyword)) {
                    titles.add(j.title);
                }
            }
        }
        JsonArray a = new JsonArray();
        for (String t : titles) {
            if (a.size() >= size) {
                break;
            }
            a.add(Json.obj("keyword", t));
        }
        return a;
    }

    /** Job titles and companies that the keyword finds in a city, with their job counts. */
    private Object oneFrameSearch(Req r) {
        String keyword = r.get("keyword", "").trim();
        String city = r.get("citycode");
        int num = r.getInt("num", 5);
        api.countKeyword(keyword);
        Map<String, Integer> titles = new LinkedHashMap<>();
        Map<String, Integer> coms = new LinkedHashMap<>();
        for (Job j : jobs.values()) {
            if (notEmpty(city) && !anyWithin("area", j.places, List.of(city))) {
                continue;
            }
            if (!keyword.isEmpty() && contains(j.title, keyword)) {
                titles.merge(j.title, 1, Integer::sum);
            }
            String comName = Json.str(company(j), "comName", "");
            if (!keyword.isEmpty() && contains(comName, keyword)) {
                coms.merge(comName, 1, Integer::sum);
            }
        }
        JsonArray js = new JsonArray();
        for (Map.Entry<String, Integer> e : top(titles, num)) {
            js.add(Json.obj("keyword", e.getKey(), "count", String.valueOf(e.getValue())));
        }
        JsonArray cs = new JsonArray();
        for (Map.Entry<String, Integer> e : top(coms, num)) {
            cs.add(Json.obj("comname", e.getKey(), "count", String.valueOf(e.getValue())));
        }
        return Json.obj("jobs", js, "coms", cs);
    }

    private static List<Map.Entry<String, Integer>> top(Map<String, Integer> m, int n) {
        List<Map.Entry<String, Integer>> l = new ArrayList<>(m.entrySet());
        l.sort((a, b) -> b.getValue() - a.getValue());
        return l.subList(0, Math.min(Math.max(n, 0), l.size()));
    }

    /** For each saved search {key, condition}: how many jobs meet it now. */
    private Object addCount(Req r) {
        JsonArray out = new JsonArray();
        JsonElement e = Json.parse(r.get("conditions"));
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                JsonObject item = x.getAsJsonObject();
                JsonObject c = item.has("condition") && item.get("condition").isJsonObject()
                        ? item.getAsJsonObject("condition") : new JsonObject();
                int n = 0;
                for (Job j : jobs.values()) {
                    if (matches(j, c)) {
                        n++;
                    }
                }
                out.add(Json.obj("key", Json.str(item, "key"), "count", String.valueOf(n)));
            }
        }
        return out;
    }

    /** Shake: jobs nearest the given point (within offset km when given), else the newest. */
    private Object shake(Req r) {
        double lng = parse(r.get("longitude"));
        double lat = parse(r.get("latitude"));
        double offset = parse(r.get("offset"));
        Set<String> shielded = api.accounts.shieldedCompanies(r.get("searchuid"));
        List<Job> list = new ArrayList<>();
        for (Job j : jobs.values()) {
            if (shielded.contains(j.comId)) {
                continue;
            }
            if (!Double.isNaN(lat) && !Double.isNaN(lng)) {
                if (Double.isNaN(j.lat) || (offset > 0 && distanceKm(lat, lng, j.lat, j.lng) > offset)) {
                    continue;
                }
            }
            list.add(j);
        }
        if (!Double.isNaN(lat) && !Double.isNaN(lng)) {
            list.sort(Comparator.comparingDouble(j -> distanceKm(lat, lng, j.lat, j.lng)));
        } else {
            list.sort(Comparator.comparingLong((Job j) -> j.fresh).reversed());
        }
        return page(list, r.getInt("currentpage", 1), r.getInt("pagesize", 10), false);
    }

    // ---------------------------------------------------------------- recommendations

    /**
     * Jobs for a user: those meeting the job intention of the user's resumes (target professions,
     * cities, industries), else the newest; within the asked cities when given. Fills condition.
     */
    List<Job> recommended(String userId, List<String> cities, JsonObject conditionOut) {
        JsonObject condition = new JsonObject();
        JsonObject target = api.resumes.targetJobOf(userId);
        if (target != null) {
            List<String> professions = Json.list(target, "targetJobProfessions");
            List<String> industries = Json.list(target, "targetJobIndustries");
            if (!professions.isEmpty()) {
                condition.add("jobCategory", Json.array(professions));
            }
            if (!industries.isEmpty()) {
                condition.add("companyIndustry", Json.array(industries));
            }
            if (cities.isEmpty()) {
                cities = Json.list(target, "targetJobCity");
            }
        }
        if (!cities.isEmpty()) {
            condition.add("workPlace", Json.array(cities));
        }
        Set<String> shielded = api.accounts.shieldedCompanies(userId);
        List<Job> list = new ArrayList<>();
        for (Job j : jobs.values()) {
            if (!shielded.contains(j.comId) && matches(j, condition)) {
                list.add(j);
            }
        }
        if (list.isEmpty() && (condition.has("jobCategory") || condition.has("companyIndustry"))) {
            // nothing meets the intention: the newest in the cities
            condition.remove("jobCategory");
            condition.remove("companyIndustry");
            for (Job j : jobs.values()) {
                if (!shielded.contains(j.comId) && matches(j, condition)) {
                    list.add(j);
                }
            }
        }
        list.sort(Comparator.comparingLong((Job j) -> j.fresh).reversed());
        if (conditionOut != null) {
            for (Map.Entry<String, JsonElement> e : condition.entrySet()) {
                conditionOut.add(e.getKey(), e.getValue());
            }
        }
        return list;
    }

    private Object recommend(Req r) {
        JsonObject condition = new JsonObject();
        List<Job> list = recommended(r.get("searchuid"), Json.parseList(r.get("searchcity")), condition);
        JsonObject out = withStates(page(list, r.getInt("currentpage", 1), r.getInt("pagesize", 20), false), r.get("searchuid"));
        JsonArray hot = new JsonArray();
        if ("1".equals(r.get("isgetrecommendwords"))) {
            for (String k : api.hotKeywords(10)) {
                hot.add(k);
            }
        }
        out.add("hotKeywords", hot);
        out.add("condition", condition);
        return out;
    }

    // ---------------------------------------------------------------- detail and company

    Job job(String id) {
        Job j = id == null ? null : jobs.get(id);
        if (j == null) {
            throw new ApiError(10040, "职位不存在或已下线");
        }
        return j;
    }

    JsonObject company(Job j) {
        JsonObject c = companies.get(j.comId);
        return c == null ? new JsonObject() : c;
    }

    private Object detail(Req r) {
        Job j = job(r.get("jobId"));
        String userId = r.get("userId");
        JsonObject com = company(j);
        if (api.accounts.exists(userId)) {
            mark(viewed, userId, j.id);
        }
        JsonObject d = new JsonObject();
        d.addProperty("id", j.id);
        d.addProperty("jobTitle", j.title);
        d.add("workPlace", Json.array(j.places));
        d.addProperty("inviteNum", Json.str(j.src, "inviteNum", ""));
        d.addProperty("salary", j.salary);
        d.addProperty("salaryDisplay", salaryDisplay(j.salary));
        d.addProperty("otherTreatment", Json.str(j.src, "otherTreatment", ""));
        d.addProperty("comUrl", Json.str(com, "comUrl", ""));
        d.addProperty("branch", j.comId);
        d.addProperty("parentComId", j.comId);
        d.add("degree", Json.array(j.degree));
        d.addProperty("language", Json.str(j.src, "language", ""));
        d.addProperty("listenAble", Json.str(j.src, "listenAble", ""));
        d.addProperty("writeAble", Json.str(j.src, "writeAble", ""));
        d.addProperty("latitude", Double.isNaN(j.lat) ? "" : String.valueOf(j.lat));
        d.addProperty("longitude", Double.isNaN(j.lng) ? "" : String.valueOf(j.lng));
        d.addProperty("displayMap", Double.isNaN(j.lat) ? "0" : "1");
        d.addProperty("comAddress", Json.str(j.src, "comAddress", Json.str(com, "comAddress", "")));
        d.addProperty("jobShowState", showState(userId, j.id));
        d.addProperty("sevenDaysIsApply", appliedWithin(userId, j.id, 7 * 86400) ? "1" : "0");
        if ("1".equals(r.get("getotherinfo"))) {
            JsonObject sim = similarTo(List.of(j.id), 1, 5);
            d.add("simiarJobs", sim.get("data"));
        }
        d.add("spokesperson", com.has("spokesperson") ? com.get("spokesperson") : new JsonArray());
        d.addProperty("workExperence", j.experience);
        d.addProperty("jobDescribe", Json.str(j.src, "jobDescribe", ""));
        d.addProperty("isPractice", Json.str(j.src, "isPractice", "0"));
        d.add("customComIndustry", Json.array(Json.list(com, "comIndustries")));
        d.addProperty("jobType", Json.str(j.src, "jobType", "1"));
        d.addProperty("whoJob", "1");
        d.addProperty("customComName", Json.str(com, "comName", ""));
        d.addProperty("customComNature", Json.str(com, "comNature", ""));
        d.addProperty("customComSize", Json.str(com, "comSize", ""));
        d.addProperty("customComDesc", Json.str(com, "comDescription", ""));
        d.addProperty("companySize", Json.str(com, "comSize", ""));
        d.add("joinReason", Json.array(Json.list(com, "joinReason")));
        d.add("jobTags", Json.array(Json.list(j.src, "jobTags")));
        d.addProperty("userSave", isMarked(saved, userId, j.id) ? "1" : "0");
        return d;
    }

    private JsonObject companyOf(String comId) {
        JsonObject c = comId == null ? null : companies.get(comId);
        if (c == null) {
            throw new ApiError(10041, "公司不存在");
        }
        return c;
    }

    private Object companyDetail(Req r) {
        JsonObject c = companyOf(r.get("comId"));
        JsonObject d = new JsonObject();
        d.addProperty("id", Json.str(c, "id"));
        for (String k : new String[] {"comUrl", "comLogo", "comNature", "comSize", "comDescription", "comAddress",
                "telephone", "email", "mobile", "fax", "comHomepage"}) {
            d.addProperty(k, Json.str(c, k, ""));
        }
        for (String k : new String[] {"comAddress", "telephone", "email", "mobile"}) {
            d.addProperty(k + "IsDisplay", Json.str(c, k, "").isEmpty() ? "0" : "1");
        }
        d.add("comIndustries", Json.array(Json.list(c, "comIndustries")));
        d.add("joinReason", Json.array(Json.list(c, "joinReason")));
        d.add("comTags", Json.array(Json.list(c, "comTags")));
        d.add("spokesperson", c.has("spokesperson") ? c.get("spokesperson") : new JsonArray());
        return d;
    }

    private Object companyJobs(Req r) {
        String comId = r.get("comId");
        companyOf(comId);
        List<Job> list = new ArrayList<>();
        for (Job j : jobs.values()) {
            if (comId.equals(j.comId)) {
                list.add(j);
            }
        }
        list.sort(Comparator.comparingLong((Job j) -> j.fresh).reversed());
        int pageSize = Math.max(r.getInt("pageSize", 10), 1);
        int from = Math.max(r.getInt("currentPage", 1) - 1, 0) * pageSize;
        JsonArray data = new JsonArray();
        for (int i = from; i < list.size() && i < from + pageSize; i++) {
            Job j = list.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("id", j.id);
            o.add("workPlace", Json.array(j.places));
            o.addProperty("freshTime", String.valueOf(j.fresh));
            o.addProperty("comUrl", Json.str(company(j), "comUrl", ""));
            o.addProperty("similarJobCount", String.valueOf(similarJobs(List.of(j.id)).size()));
            o.addProperty("department", Json.str(j.src, "department", ""));
            o.addProperty("jobTitleFullName", j.title);
            o.addProperty("salary", j.salary);
            o.addProperty("salaryDisplay", salaryDisplay(j.salary));
            data.add(o);
        }
        return Json.obj("count", list.size(), "data", data);
    }

    /** Other jobs sharing a job category with the given jobs (then a title word), newest first. */
    List<Job> similarJobs(List<String> ids) {
        Set<String> categories = new HashSet<>();
        Set<String> titles = new HashSet<>();
        for (String id : ids) {
            Job j = jobs.get(id);
            if (j != null) {
                categories.addAll(j.category);
                titles.add(j.title);
            }
        }
        List<Job> list = new ArrayList<>();
        for (Job j : jobs.values()) {
            if (ids.contains(j.id)) {
                continue;
            }
            boolean same = false;
            for (String c : j.category) {
                same |= categories.contains(c);
            }
            for (String t : titles) {
                same |= contains(j.title, t) || contains(t, j.title);
            }
            if (same) {
                list.add(j);
            }
        }
        list.sort(Comparator.comparingLong((Job j) -> j.fresh).reversed());
        return list;
    }

    /** Similar jobs; their freshTime in milliseconds, as the similar-jobs list reads it. */
    private JsonObject similarTo(List<String> ids, int page, int size) {
        return page(similarJobs(ids), page, size, true);
    }

    private Object similar(Req r) {
        return similarTo(Json.parseList(r.get("jobIds")), 1, 20);
    }

    private JsonObject honour(String comId, String userId) {
        Set<String> users = honours.getOrDefault(comId == null ? "" : comId, new HashSet<>());
        // isHonor as the app reads it (CompanyHonorCallback): true while the user has not honoured the company yet
        return Json.obj("isHonor", userId == null || !users.contains(userId), "honorNum", String.valueOf(users.size()));
    }

    private Object addHonour(Req r) {
        String userId = r.need("userid");
        String comId = r.get("itemid");
        if (comId == null || !companies.containsKey(comId)) {
            // the page may name the company by its url
            for (JsonObject c : companies.values()) {
                if (notEmpty(r.get("comurl")) && r.get("comurl").equals(Json.str(c, "comUrl"))) {
                    comId = Json.str(c, "id");
                }
            }
        }
        companyOf(comId);
        if (!honours.computeIfAbsent(comId, k -> new HashSet<>()).add(userId)) {
            throw new ApiError(10042, "您已经赞过该公司");
        }
        return honour(comId, userId);
    }

    // ---------------------------------------------------------------- saved, applied, viewed

    private String mark(Map<String, List<Mark>> marks, String userId, String jobId) {
        List<Mark> list = marks.computeIfAbsent(userId, k -> new ArrayList<>());
        list.removeIf(m -> m.jobId.equals(jobId));
        String id = String.valueOf(++markSeq);
        list.add(new Mark(jobId, now(), id));
        return id;
    }

    boolean isMarked(Map<String, List<Mark>> marks, String userId, String jobId) {
        for (Mark m : marks.getOrDefault(userId == null ? "" : userId, new ArrayList<>())) {
            if (m.jobId.equals(jobId)) {
                return true;
            }
        }
        return false;
    }

    private boolean appliedWithin(String userId, String jobId, long seconds) {
        for (Mark m : applied.getOrDefault(userId == null ? "" : userId, new ArrayList<>())) {
            if (m.jobId.equals(jobId) && now() - m.time < seconds) {
                return true;
            }
        }
        return false;
    }

    private List<String> jobIds(Req r) {
        List<String> ids = Json.parseList(r.get("jobIds"));
        if (ids.isEmpty()) {
            throw new ApiError(10010, "请选择职位");
        }
        for (String id : ids) {
            job(id);
        }
        return ids;
    }

    private Object save(Req r) {
        String userId = api.accounts.user(r.get("userId"));
        List<String> ids = jobIds(r);
        boolean all = true;
        for (String id : ids) {
            all &= isMarked(saved, userId, id);
        }
        if (all) {
            throw new ApiError(10043, "该职位已收藏");
        }
        for (String id : ids) {
            if (!isMarked(saved, userId, id)) {
                mark(saved, userId, id);
            }
        }
        return null;
    }

    private Object cancelSave(Req r) {
        String userId = api.accounts.user(r.get("userId"));
        List<String> ids = Json.parseList(r.get("jobIds"));
        List<Mark> list = saved.getOrDefault(userId, new ArrayList<>());
        list.removeIf(m -> ids.contains(m.jobId));
        return null;
    }

    /** Apply with one of the user's resumes (the resume must be the user's). */
    private Object apply(Req r) {
        String userId = api.accounts.user(r.get("userId"));
        String resumeId = r.need("resumeId");
        if (!api.resumes.belongsTo(resumeId, userId)) {
            throw new ApiError(10050, "简历不存在");
        }
        List<String> ids = jobIds(r);
        List<String> fresh = new ArrayList<>();
        for (String id : ids) {
            if (!appliedWithin(userId, id, 7 * 86400)) {
                fresh.add(id);
            }
        }
        if (fresh.isEmpty()) {
            throw new ApiError(10044, "7天内已申请过该职位");
        }
        for (String id : fresh) {
            markApplied(userId, id);
        }
        return null;
    }

    void markApplied(String userId, String jobId) {
        mark(applied, userId, jobId);
    }

    private Object markList(Map<String, List<Mark>> marks, Req r, String timeKey) {
        String userId = api.accounts.user(r.get("userId"));
        List<Mark> list = new ArrayList<>(marks.getOrDefault(userId, new ArrayList<>()));
        java.util.Collections.reverse(list);
        int count = list.size();
        String after = r.get("saveId", "");
        if (!after.isEmpty()) {
            // the saved list goes on after the last row it shows: the jobs saved before that one
            list.removeIf(m -> Long.parseLong(m.id) >= Long.parseLong(after));
        }
        int pageSize = Math.max(r.getInt("pageSize", 20), 1);
        int from = Math.max(r.getInt("currentPage", 1) - 1, 0) * pageSize;
        JsonArray data = new JsonArray();
        for (int i = from; i < list.size() && i < from + pageSize; i++) {
            Mark m = list.get(i);
            Job j = jobs.get(m.jobId);
            if (j == null) {
                continue;
            }
            JsonObject o = model(j, false);
            if (timeKey != null) {
                o.addProperty(timeKey, String.valueOf(m.time));
            }
            if (marks == saved) {
                o.addProperty("saveId", m.id);
            }
            if (marks == applied) {
                o.addProperty("applyDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date(m.time * 1000)));
            }
            data.add(o);
        }
        return Json.obj("count", count, "data", data);
    }

    private Object send(Req r) {
        Job j = job(r.get("jobId"));
        String from = r.get("fromEmail", "");
        List<String> to = Json.parseList(r.get("toEmails"));
        if (to.isEmpty()) {
            throw new ApiError(10010, "请填写收件人邮箱");
        }
        for (String t : to) {
            if (!EMAIL.matcher(t).matches()) {
                throw new ApiError(10011, "邮箱格式不正确: " + t);
            }
        }
        if (!from.isEmpty() && !EMAIL.matcher(from).matches()) {
            throw new ApiError(10011, "邮箱格式不正确: " + from);
        }
        sentJobs.add(Json.obj("jobId", j.id, "userId", r.get("userId"), "fromEmail", from,
                "toEmails", Json.array(to), "time", String.valueOf(now())));
        return null;
    }

    // ---------------------------------------------------------------- JobModelsDto

    JsonObject model(Job j, boolean freshMillis) {
        JsonObject com = company(j);
        BaseData b = api.base;
        JsonObject o = new JsonObject();
        o.addProperty("id", j.id);
        o.addProperty("comId", j.comId);
        o.addProperty("comName", Json.str(com, "comName", ""));
        o.addProperty("customComName", Json.str(com, "comName", ""));
        o.addProperty("comUrl", Json.str(com, "comUrl", ""));
        o.addProperty("jobTitle", j.title);
        o.addProperty("salary", j.salary);
        o.addProperty("salaryDisplay", salaryDisplay(j.salary));
        o.add("workPlace", Json.array(j.places));
        o.addProperty("workPlaceName", b.names("area", j.places));
        o.add("degree", Json.array(j.degree));
        o.addProperty("degreeName", b.names("degree", j.degree));
        List<String> industries = Json.list(com, "comIndustries");
        o.add("companyIndustry", Json.array(industries));
        o.addProperty("companyIndustryName", b.names("industry", industries));
        o.addProperty("companyNature", Json.str(com, "comNature", ""));
        o.addProperty("companyNatureName", b.name("company_type", Json.str(com, "comNature")));
        o.addProperty("customComNature", Json.str(com, "comNature", ""));
        o.addProperty("companySize", Json.str(com, "comSize", ""));
        o.addProperty("companySizeName", b.name("company_size", Json.str(com, "comSize")));
        o.addProperty("customComSize", Json.str(com, "comSize", ""));
        o.addProperty("workExperence", j.experience);
        o.addProperty("workExperenceName", b.name("workexperience", j.experience));
        o.addProperty("freshTime", String.valueOf(freshMillis ? j.fresh * 1000 : j.fresh));
        o.addProperty("lastPubTime", String.valueOf(j.fresh));
        o.addProperty("showTime", showTime(j.fresh));
        o.addProperty("jobShowState", "0");
        o.addProperty("latitude", Double.isNaN(j.lat) ? "" : String.valueOf(j.lat));
        o.addProperty("longitude", Double.isNaN(j.lng) ? "" : String.valueOf(j.lng));
        o.addProperty("displayMap", Double.isNaN(j.lat) ? "0" : "1");
        o.addProperty("branch", j.comId);
        o.addProperty("parentComId", j.comId);
        o.add("topImage", new JsonArray());
        return o;
    }

    /** The app's salaryDisplay flag: "1" the salary is shown, "0" negotiable ("0-0"); the app formats the salary itself. */
    static String salaryDisplay(String salary) {
        long[] s = range(salary);
        return s[0] == 0 && s[1] == 0 ? "0" : "1";
    }

    /** The app's jobShowState of a job for a user: "1" applied, "2" saved, "0" neither. */
    String showState(String userId, String jobId) {
        return isMarked(applied, userId, jobId) ? "1" : isMarked(saved, userId, jobId) ? "2" : "0";
    }

    /** Sets each job of a page to its state for the user. */
    JsonObject withStates(JsonObject page, String userId) {
        for (JsonElement e : page.getAsJsonArray("data")) {
            e.getAsJsonObject().addProperty("jobShowState", showState(userId, Json.str(e.getAsJsonObject(), "id")));
        }
        return page;
    }

    /** "今天", "昨天", or the month and day */
    static String showTime(long seconds) {
        Calendar day = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(seconds * 1000);
        if (day.get(Calendar.YEAR) == c.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == c.get(Calendar.DAY_OF_YEAR)) {
            return "今天";
        }
        day.add(Calendar.DAY_OF_YEAR, -1);
        if (day.get(Calendar.YEAR) == c.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == c.get(Calendar.DAY_OF_YEAR)) {
            return "昨天";
        }
        return new SimpleDateFormat("MM-dd").format(c.getTime());
    }

    // ---------------------------------------------------------------- helpers

    /** Great-circle distance in kilometres (haversine). */
    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0088 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private boolean anyWithin(String type, List<String> codes, List<String> wanted) {
        for (String c : codes) {
            if (api.base.within(type, c, wanted)) {
                return true;
            }
        }
        return false;
    }

    private static boolean intersects(List<String> a, List<String> b) {
        for (String x : a) {
            if (b.contains(x)) {
                return true;
            }
        }
        return false;
    }

    static boolean contains(String text, String part) {
        return text != null && part != null && text.toLowerCase().contains(part.toLowerCase());
    }

    static boolean notEmpty(String s) {
        return s != null && !s.trim().isEmpty();
    }

    private static double parse(String s) {
        try {
            return s == null ? Double.NaN : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }
}
