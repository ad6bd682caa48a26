// Stand-in backend state and endpoints (see StandInServer): users, passwords, SMS codes, tokens, user
// info with each user's web hosts, devices, workbench modules, version, uploads, face records, QR logins, company
// switches, each user's medals and the app's error reports, kept in memory and seeded from seed.json. Every answer is computed from the request and this state.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

public class Backend {
    private final JsonObject seed;
    private final long tokenLifetimeMs, smsLifetimeMs;
    private final SecureRandom random = new SecureRandom();
    final List<Map<String, Object>> users;
    final List<Map<String, Object>> devices;
    final Map<String, Session> tokens = new ConcurrentHashMap<>();
    final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    final Map<String, Sms> sms = new ConcurrentHashMap<>();
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final Map<String, String> faces = new ConcurrentHashMap<>();
    /** Two images at or above this score (see faceScore) show the same face. */
    private static final double MATCH_SCORE = 94;
    private static final int GRID = 16;
    final Map<String, String> qrLogins = new ConcurrentHashMap<>();
    /** The error reports the app sent, each as its fields, in arrival order. */
    public final List<Map<String, String>> errorReports = new CopyOnWriteArrayList<>();
    private long nextDeviceId = 1;

    static class Session {
        final String userCode;
        final long expiresAt;

        Session(String userCode, long expiresAt) {
            this.userCode = userCode;
            this.expiresAt = expiresAt;
        }
    }

    static class Sms {
        final String mobile, code;
        final long expiresAt;
        boolean used;

        Sms(String mobile, String code, long expiresAt) {
            this.mobile = mobile;
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    Backend(JsonObject seed) {
        this.seed = seed;
        tokenLifetimeMs = seed.get("tokenLifetimeSeconds").getAsLong() * 1000;
        smsLifetimeMs = seed.get("smsLifetimeSeconds").getAsLong() * 1000;
        users = copyList(seed.getAsJsonArray("users"));
        devices = copyList(seed.getAsJsonArray("devices"));
        for (Map<String, Object> d : devices) d.put("itemId", nextDeviceId++);
    }

    private static List<Map<String, Object>> copyList(JsonArray array) {
        return StandInServer.GSON.fromJson(array, new TypeToken<List<Map<String, Object>>>() { }.getType());
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", "200");
        m.put("msg", "");
        m.put("data", data);
        return m;
    }

    static Map<String, Object> error(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", String.valueOf(code));
        m.put("msg", msg);
        return m;
    }

    JsonObject systemKeys(String confSystem) {
        JsonElement keys = confSystem == null ? null : seed.getAsJsonObject("systems").get(confSystem);
        return keys == null ? null : keys.getAsJsonObject();
    }

    String appSecret(String appKey) {
        JsonElement secret = appKey == null ? null : seed.getAsJsonObject("appKeys").get(appKey);
        return secret == null ? null : secret.getAsString();
    }

    // ---- users, tokens, SMS ----

    /** A user by entity and code (any case: the login screen types codes in capitals); an empty entity code matches any company. */
    Map<String, Object> findUser(String entityCode, String userCode) {
        for (Map<String, Object> u : users) {
            if (((String) u.get("userCode")).equalsIgnoreCase(userCode) && (entityCode == null || entityCode.isEmpty() || u.get("entityCode").equals(entityCode))) {
                return u;
            }
        }
        return null;
    }

    /** The user of a valid, unexpired access token in "Authorization: <type> <token>". */
    Map<String, Object> sessionUser(StandInServer.Request req) {
        String auth = req.authorization.trim();
        Session s = tokens.get(auth.substring(auth.lastIndexOf(' ') + 1));
        if (s == null || s.expiresAt < System.currentTimeMillis()) return null;
        return findUser(null, s.userCode);
    }

    private Map<String, Object> issueToken(Map<String, Object> user, Map<String, String> p) {
        String access = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        tokens.put(access, new Session((String) user.get("userCode"), System.currentTimeMillis() + tokenLifetimeMs));
        refreshTokens.put(refresh, (String) user.get("userCode"));
        if (p.get("deviceNo") != null) recordDevice(user, p);
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("access_token", access);
        t.put("token_type", "Bearer");
        t.put("token_exp", tokenLifetimeMs / 1000);
        t.put("refresh_token", refresh);
        t.put("emp_no", user.get("empNo"));
        t.put("source_emp_no", user.get("empNo"));
        t.put("source_access_token", access);
        t.put("source_refresh_token", refresh);
        t.put("face_url", faces.getOrDefault((String) user.get("empNo"), (String) user.get("faceUrl")));
        t.put("person_prop_class", "outer");
        return t;
    }

    private Sms newSms(String mobile) {
        Sms s = new Sms(mobile, String.format("%06d", random.nextInt(1000000)), System.currentTimeMillis() + smsLifetimeMs);
        sms.put(UUID.randomUUID().toString(), s);
        return s;
    }

    private String smsId(Sms s) {
        for (Map.Entry<String, Sms> e : sms.entrySet()) if (e.getValue() == s) return e.getKey();
        return "";
    }

    /** The phone's side of the SMS service: the newest unused, unexpired code sent to a mobile. */
    Object inbox(String mobile) {
        Sms newest = null;
        for (Sms s : sms.values()) {
            if (s.mobile.equals(mobile) && !s.used && s.expiresAt >= System.currentTimeMillis()
                    && (newest == null || s.expiresAt > newest.expiresAt)) newest = s;
        }
        return newest == null ? error(404, "没有验证码") : ok(newest.code);
    }

    /** Uses up a matching, unexpired code (by item id, or else the newest for the mobile). */
    private boolean useSms(String smsItemId, String mobile, String code) {
        Sms s = smsItemId != null && !smsItemId.isEmpty() ? sms.get(smsItemId) : null;
        if (s == null) {
            for (Sms candidate : sms.values()) {
                if (candidate.mobile.equals(mobile) && candidate.code.equals(code) && !candidate.used) s = candidate;
            }
        }
        if (s == null || s.used || !s.code.equals(code) || s.expiresAt < System.currentTimeMillis()) return false;
        if (mobile != null && !mobile.isEmpty() && !s.mobile.equals(mobile)) return false;
        s.used = true;
        return true;
    }

    // ---- gateway dispatch ----

    Object dispatch(String control, Map<String, String> p, StandInServer.Request req) {
        if (control == null) return error(404, "缺少 urlControl");
        switch (control) {
            case "/auth/login": {
                Map<String, Object> user = findUser(p.get("entityCode"), p.get("userCode"));
                if (user == null || !user.get("password").equals(p.get("password"))) return error(400, "用户名或密码错误");
                return ok(issueToken(user, p));
            }
            case "/auth/login/sms": {
                Map<String, Object> user = findUser(p.get("entityCode"), p.get("userCode"));
                if (user == null) return error(400, "用户不存在");
                if (!useSms(null, (String) user.get("mobile"), p.get("code"))) return error(400, "验证码错误或已过期");
                return ok(issueToken(user, p));
            }
            case "/auth/token/refresh": {
                String userCode = refreshTokens.remove(String.valueOf(p.get("refresh_token")));
                if (userCode == null) return error(401, "登录已失效，请重新登录");
                return ok(issueToken(findUser(null, userCode), p));
            }
            case "/user/check": {
                Map<String, Object> user = findUser(p.get("entityCode"), p.get("userCode"));
                if (user == null) return error(400, "用户不存在");
                Sms s = newSms((String) user.get("mobile"));
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("code", "200");
                r.put("msg", "验证码已发送至 " + user.get("mobile"));
                r.put("validateCode", s.code);
                return ok(r);
            }
            case "/user/sms/send": {
                Map<String, Object> user = findUser(p.get("entityCode"), p.get("userCode"));
                if (user == null || !user.get("mobile").equals(p.get("mobile"))) return error(400, "用户与手机号不匹配");
                Sms s = newSms(p.get("mobile"));
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("smsItemId", smsId(s));
                r.put("code", "200");
                return ok(r);
            }
            case "/user/password/reset": {
                Map<String, Object> user = findUser(p.get("entityCode"), p.get("userCode"));
                if (user == null || !user.get("mobile").equals(p.get("mobile"))) return error(400, "用户与手机号不匹配");
                if (!useSms(p.get("smsItemId"), p.get("mobile"), p.get("code"))) return error(400, "验证码错误或已过期");
                user.put("password", p.get("password"));
                return ok("ok");
            }
            case "/platform/adapter":
                return adapter(p, req);
        }
        Map<String, Object> user = sessionUser(req);
        if (user == null) return error(401, "登录已失效，请重新登录");
        switch (control) {
            case "/auth/user/info":
                return ok(userInfo(user));
            case "/auth/logout":
                tokens.values().removeIf(s -> s.userCode.equals(user.get("userCode")));
                return ok("ok");
            case "/auth/password/change":
                if (!user.get("password").equals(p.get("oldPassword"))) return error(400, "原密码错误");
                user.put("password", p.get("newPassword"));
                return ok("ok");
            case "/auth/sms/verify":
                return useSms(p.get("smsItemId"), (String) user.get("mobile"), p.get("code")) ? ok("ok") : error(400, "验证码错误或已过期");
            case "/user/qr/confirm":
                qrLogins.put(p.get("cid"), "confirmed:" + user.get("userCode"));
                return ok(qrMsg("200", "已确认登录"));
            case "/user/qr/info": {
                String state = qrLogins.get(p.get("cid"));
                return ok(state == null ? qrMsg("404", "二维码无效") : qrMsg("200", state));
            }
            case "/user/qr/lock":
                qrLogins.put(p.get("cid"), "locked:" + user.get("userCode") + "@" + p.get("ip"));
                return ok(qrMsg("200", "账号已锁定"));
            case "/user/avatar": {
                String url = store(req, "file");
                if (url == null) return error(400, "缺少文件");
                user.put("avatar", url);
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("fileUrl", url);
                r.put("fileThumbUrl", url);
                return ok(r);
            }
            case "/file/upload": {
                String url = store(req, "file");
                if (url == null) return error(400, "缺少文件");
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("fileUrl", url);
                r.put("fileThumbUrl", url);
                r.put("module", p.get("folder"));
                r.put("originalFileName", req.fileNames.get("file"));
                r.put("fileSize", String.valueOf(req.files.get("file").length));
                return ok(new ArrayList<>(Arrays.asList(r)));
            }
            case "/face/outer/saveFaceInfoBySign": {
                // Unforced, a new face replaces a stored one only when it is the same face.
                String stored = faces.get((String) user.get("empNo"));
                double score = stored == null || !"0".equals(p.get("isForce")) ? 100 : faceScore(stored, p.get("target"));
                if (score < MATCH_SCORE) return error(400, "人脸比对未通过（相似度 " + Math.round(score) + "）");
                faces.put((String) user.get("empNo"), p.get("target"));
                return ok(faceResult(1, 100, p.get("target"), "人脸已保存"));
            }
            case "/face/outer/matchForEmpNoBySign":
            case "/face/outer/matchForUrlBySign": {
                String target = control.endsWith("UrlBySign") ? p.get("targetUrl") : faces.get((String) user.get("empNo"));
                if (target == null) return ok(faceResult(0, 0, null, "未录入人脸"));
                double score = faceScore(target, p.get("faceUrl"));
                if (score < MATCH_SCORE) return error(400, "人脸比对未通过（相似度 " + Math.round(score) + "）");
                return ok(faceResult(1, score, target, "比对通过"));
            }
            case "/workbench/modules":
                return ok(visibleModules(user));
            case "/user/shops":
                return ok(shopsOf(user));
            case "/user/shop/switch": {
                for (Map<String, Object> shop : shopsOf(user)) {
                    if (shop.get("dealer_code").equals(p.get("dealer_code"))) {
                        user.put("entityCode", shop.get("dealer_code"));
                        return ok("ok");
                    }
                }
                return error(400, "无权切换到该公司");
            }
            case "/medal/user/acquire/list": {
                Map<String, Object> owner = null;
                for (Map<String, Object> u : users) if (u.get("empNo").equals(p.get("from_emp_no"))) owner = u;
                if (owner == null) return error(400, "员工不存在");
                List<Object> acquired = new ArrayList<>(), unacquired = new ArrayList<>();
                for (Map<String, Object> medal : copyList(seed.getAsJsonArray("medals"))) {
                    Map<String, Object> m = medalOf(owner, medal);
                    (m.get("is_acquire").equals(1) ? acquired : unacquired).add(m);
                }
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("emp_no", owner.get("empNo"));
                r.put("company_name", unitName(owner));
                r.put("dept_name", owner.get("department"));
                r.put("total_count", String.valueOf(acquired.size() + unacquired.size()));
                r.put("acquire_count", String.valueOf(acquired.size()));
                r.put("acquire_medal_list", acquired);
                r.put("unacquire_medal_list", unacquired);
                return ok(r);
            }
            case "/medal/new/confer/list": {
                // The medals conferred since the user last asked; asking marks them seen.
                List<Object> fresh = new ArrayList<>();
                for (Map<String, Object> medal : copyList(seed.getAsJsonArray("medals"))) {
                    Map<String, Object> record = medalRecord(user, medal.get("medal_fid"));
                    if (record != null && Boolean.TRUE.equals(record.get("new"))) {
                        fresh.add(medalOf(user, medal));
                        record.put("new", false);
                    }
                }
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("list", fresh);
                return ok(r);
            }
            case "/medal/info":
                for (Map<String, Object> medal : copyList(seed.getAsJsonArray("medals"))) {
                    if (medal.get("medal_fid").equals(p.get("medal_fid"))) return ok(medalOf(user, medal));
                }
                return error(400, "勋章不存在");
        }
        return error(404, "未知接口 " + control);
    }

    /** The seed's shops (companies) that the user belongs to, in seed order. */
    private List<Map<String, Object>> shopsOf(Map<String, Object> user) {
        List<Map<String, Object>> result = new ArrayList<>();
        Object codes = user.get("shops");
        for (Map<String, Object> shop : copyList(seed.getAsJsonArray("shops"))) {
            if (codes instanceof List && ((List<?>) codes).contains(shop.get("dealer_code"))) result.add(shop);
        }
        return result;
    }

    /** The user's record of a medal (acquire and expiration time, whether it is new), or null. */
    private static Map<String, Object> medalRecord(Map<String, Object> user, Object medalFid) {
        Object records = user.get("medals");
        if (records instanceof List) {
            for (Object record : (List<?>) records) {
                if (((Map<?, ?>) record).get("medal_fid").equals(medalFid)) return (Map<String, Object>) record;
            }
        }
        return null;
    }

    /** A seed medal as the user holds it: acquired or not and, when acquired, whether it has expired. */
    private static Map<String, Object> medalOf(Map<String, Object> user, Map<String, Object> medal) {
        Map<String, Object> m = new LinkedHashMap<>(medal);
        Map<String, Object> record = medalRecord(user, medal.get("medal_fid"));
        String expires = record == null ? "" : String.valueOf(record.getOrDefault("expiration_time", ""));
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        m.put("emp_no", user.get("empNo"));
        m.put("is_acquire", record == null ? 0 : 1);
        m.put("acquire_time", record == null ? "" : record.get("acquire_time"));
        m.put("expiration_time", expires);
        m.put("is_expire", !expires.isEmpty() && expires.compareTo(now) < 0 ? 1 : 0);
        return m;
    }

    private static Map<String, Object> qrMsg(String code, String msg) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", code);
        r.put("msg", msg);
        return r;
    }

    private Map<String, Object> userInfo(Map<String, Object> user) {
        Map<String, Object> pub = new LinkedHashMap<>();
        pub.put("emp_name", user.get("name"));
        pub.put("emp_no", user.get("empNo"));
        pub.put("permission", user.get("permission"));
        pub.put("person_prop_class", "outer");
        pub.put("source_tag", "cn-outer-app");
        pub.put("ssr_system", "SH_outsource");
        pub.put("unit_code", user.get("entityCode"));
        pub.put("unit_name", unitName(user));
        Map<String, Object> outer = new LinkedHashMap<>();
        outer.put("real_name", user.get("name"));
        outer.put("unit_code", user.get("entityCode"));
        outer.put("position", user.get("position"));
        outer.put("department_tree", user.get("department"));
        outer.put("job_number", user.get("empNo"));
        outer.put("bar_code", user.get("permission"));
        Map<String, String> webHost = new LinkedHashMap<>();
        Object hostKeys = user.get("webHosts");
        for (Object key : hostKeys instanceof List ? (List<?>) hostKeys : new ArrayList<>()) {
            JsonElement host = seed.getAsJsonObject("webHosts").get((String) key);
            if (host != null) webHost.put((String) key, host.getAsString());
        }
        outer.put("webHost", webHost);
        Map<String, Object> chat = new LinkedHashMap<>();
        chat.put("avatar", user.getOrDefault("avatar", ""));
        chat.put("avatarPreview", user.getOrDefault("avatar", ""));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("public_info", pub);
        info.put("outer_info", outer);
        info.put("chat_info", chat);
        return info;
    }

    /** The name of the company the user is in now. */
    private String unitName(Map<String, Object> user) {
        String unitName = seed.getAsJsonObject("company").get("name").getAsString();
        for (Map<String, Object> shop : shopsOf(user)) {
            if (shop.get("dealer_code").equals(user.get("entityCode"))) unitName = (String) shop.get("dealer_name");
        }
        return unitName;
    }

    private List<Object> visibleModules(Map<String, Object> user) {
        List<?> permissions = (List<?>) user.get("permission");
        List<Object> groups = new ArrayList<>();
        for (Map<String, Object> group : copyList(seed.getAsJsonArray("modules"))) {
            List<Map<String, Object>> modules = (List<Map<String, Object>>) group.get("moduleList");
            modules.removeIf(m -> !permissions.contains(m.get("permission")));
            if (!modules.isEmpty()) groups.add(group);
        }
        return groups;
    }

    private static Map<String, Object> faceResult(int status, double score, String path, String remark) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("requestId", UUID.randomUUID().toString());
        r.put("score", score);
        r.put("status", status);
        r.put("facePath", path);
        r.put("remark", remark);
        return r;
    }

    // ---- devices (platform adapters) ----
    // The app's codes: 12781001 yes, 12781002 no; client types 90460001 phone, 90460002 computer.
    private static final int YES = 12781001, NO = 12781002;


    private Object adapter(Map<String, String> p, StandInServer.Request req) {
        Map<String, Object> user = sessionUser(req);
        if (user == null) return error(401, "登录已失效，请重新登录");
        String owner = (String) user.get("userCode");
        switch (String.valueOf(p.get("adapter_no"))) {
            case "100561": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> d : devices) {
                    if (!owner.equals(d.get("owner"))) continue;
                    String type = p.get("clientType"), keyword = p.get("keyword");
                    if (type != null && !type.isEmpty() && !type.equals(String.valueOf(((Number) d.get("clientType")).intValue()))) continue;
                    if (keyword != null && !keyword.isEmpty() && !String.valueOf(d.get("deviceName")).contains(keyword)) continue;
                    list.add(d);
                }
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("total", list.size());
                r.put("list", list);
                return ok(r);
            }
            case "100562": {
                Map<String, Object> device = null;
                for (Map<String, Object> d : devices) {
                    if (owner.equals(d.get("owner")) && String.valueOf(((Number) d.get("itemId")).longValue()).equals(p.get("itemId"))) device = d;
                }
                if (device == null) return error(400, "设备不存在");
                switch (String.valueOf(p.get("type"))) {
                    case "1":
                        device.put("deviceName", p.get("deviceName"));
                        return ok("修改成功");
                    case "2":
                        device.put("isWhite", Boolean.parseBoolean(p.get("isWhite")) ? YES : NO);
                        return ok("设置成功");
                    case "3":
                        for (Map<String, Object> d : devices) if (owner.equals(d.get("owner"))) d.put("isMain", d == device ? YES : NO);
                        return ok("设置成功");
                }
                return error(400, "未知操作类型");
            }
            case "100564": {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("clientTypeList", seed.getAsJsonArray("clientTypes"));
                return ok(r);
            }
        }
        return error(404, "未知适配器 " + p.get("adapter_no"));
    }

    private void recordDevice(Map<String, Object> user, Map<String, String> p) {
        Map<String, Object> device = null;
        for (Map<String, Object> d : devices) if (p.get("deviceNo").equals(d.get("deviceNo"))) device = d;
        if (device == null) {
            device = new LinkedHashMap<>();
            device.put("itemId", nextDeviceId++);
            device.put("deviceNo", p.get("deviceNo"));
            device.put("deviceName", p.getOrDefault("deviceModel", "Phone"));
            device.put("clientType", 90460001);
            device.put("isMain", NO);
            device.put("isWhite", NO);
            devices.add(device);
        }
        device.put("owner", user.get("userCode"));
        device.put("lastUserCode", user.get("userCode"));
        device.put("lastDeviceModel", p.get("deviceModel"));
        device.put("lastEntityCode", user.get("entityCode"));
        device.put("lastLoginTime", System.currentTimeMillis());
    }

    // ---- files ----

    private String store(StandInServer.Request req, String field) {
        byte[] bytes = req.files.get(field);
        if (bytes == null) return null;
        String name = UUID.randomUUID() + "_" + req.fileNames.get(field);
        files.put(name, bytes);
        return "http://" + req.host + "/files/" + name;
    }

    /**
     * How alike two uploaded images look, 0..100: both are decoded and cut into a 16x16 grid of grey
     * means; the score falls with the mean difference of the cells. 0 when either is not an image.
     */
    private double faceScore(String urlA, String urlB) {
        double[] a = greyGrid(fileOf(urlA)), b = greyGrid(fileOf(urlB));
        if (a == null || b == null) return 0;
        double diff = 0;
        for (int i = 0; i < a.length; i++) diff += Math.abs(a[i] - b[i]);
        return 100 - diff / a.length * 100 / 255;
    }

    private static double[] greyGrid(byte[] data) {
        BufferedImage image;
        try {
            image = data == null ? null : ImageIO.read(new ByteArrayInputStream(data));
        } catch (IOException e) {
            image = null;
        }
        if (image == null) return null;
        int w = image.getWidth(), h = image.getHeight();
        double[] sum = new double[GRID * GRID];
        int[] count = new int[GRID * GRID];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = image.getRGB(x, y), cell = y * GRID / h * GRID + x * GRID / w;
                sum[cell] += 0.299 * (c >> 16 & 0xff) + 0.587 * (c >> 8 & 0xff) + 0.114 * (c & 0xff);
                count[cell]++;
            }
        }
        for (int i = 0; i < sum.length; i++) sum[i] /= Math.max(1, count[i]);
        return sum;
    }

    private byte[] fileOf(String url) {
        return url == null ? null : files.get(url.substring(url.lastIndexOf('/') + 1));
    }

    byte[] file(String name) {
        return files.get(name);
    }

    // ---- plain and config services ----

    Object addErrorReport(Map<String, String> fields) {
        errorReports.add(new LinkedHashMap<>(fields));
        return ok(null);
    }

    Object timestamp() {
        long now = System.currentTimeMillis();
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("t", String.valueOf(now / 1000));
        r.put("ts", String.valueOf(now));
        return ok(r);
    }

    /** The config host's replies carry no envelope. */
    Object config(String path, Map<String, String> p) {
        switch (path) {
            case "/apis/release/version":
                return seed.getAsJsonObject("version");
            case "/apis/router": {
                long since = parseLong(p.get("lastTime"));
                JsonArray changed = new JsonArray();
                long last = since;
                for (JsonElement route : seed.getAsJsonArray("routes")) {
                    long t = route.getAsJsonObject().get("updateTime").getAsLong();
                    if (t > since) changed.add(route);
                    last = Math.max(last, t);
                }
                JsonObject r = new JsonObject();
                r.add("data", changed.size() == 0 ? null : changed);
                r.addProperty("lastTime", String.valueOf(last));
                return r;
            }
            case "/apis/launch": {
                // The launch image whose window [startTime, endTime] (ms) holds now, of highest weight.
                JsonObject best = null;
                long now = System.currentTimeMillis();
                for (JsonElement e : seed.has("launch") ? seed.getAsJsonArray("launch") : new JsonArray()) {
                    JsonObject o = e.getAsJsonObject();
                    if (parseLong(o.get("startTime").getAsString()) <= now && now <= parseLong(o.get("endTime").getAsString())
                            && (best == null || o.get("weight").getAsInt() > best.get("weight").getAsInt())) best = o;
                }
                return best == null ? com.google.gson.JsonNull.INSTANCE : best;
            }
            default:
                return ok(seed.getAsJsonArray("modules"));
        }
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s);
        } catch (Exception e) {
            return 0;
        }
    }
}
