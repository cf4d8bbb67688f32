// Stand-in for the app's backend: the state loaded from seed.json and the work of every endpoint RccApiImpl posts to.
package rccserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.regex.Pattern;

/**
 * 服务端替身的业务：状态来自种子数据和此前的调用，没有固定应答。
 */
class RccBackend {
    /*
     * 状态值（全处一致）：
     * 报警 impact/rollover/remove/fault/bind 的 statusX：0 未处理，1 已处理；
     * 约车 book 的 statusX：0 未确认，1 已确认，2 已过期，3 已完成（处理后）；
     * 保险、年检的 status 与维保的 timeStatus/mileageStatus：0 正常，1 即将到期，2 已过期；
     * 应答 status：1 成功，0 失败，2 未登录或登录已失效。
     */
    static final int UNHANDLED = 0, HANDLED = 1, BOOK_EXPIRED = 2, BOOK_DONE = 3;
    static final int NORMAL = 0, DUE = 1, OVERDUE = 2;
    static final int OK = 1, FAIL = 0, RELOGIN = 2;
    /** 到期前多少天、距保养里程多少公里算“即将到期”. */
    static final int DUE_DAYS = 30, DUE_KM = 1000;
    static final String[] REPORTS = {"maintain", "autoInsurance", "yearlyInspection"};
    /** 报警种类 → 首页计数字段. */
    static final Map<String, String> ALARM_COUNTS = new LinkedHashMap<>();
    static {
        ALARM_COUNTS.put("impact", "impactCount");
        ALARM_COUNTS.put("rollover", "rolloverCount");
        ALARM_COUNTS.put("remove", "removeCount");
        ALARM_COUNTS.put("fault", "errorCount");
        ALARM_COUNTS.put("bind", "bindCount");
    }
    /** 不需要 token 的接口. */
    static final Set<String> OPEN = new HashSet<>(Arrays.asList("Login", "GetVersion", "SetMobileInfo"));
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern DATE = Pattern.compile("^\\d{4}-\\d{2}-\\d{2}");

    /** 本服务的地址，安装包下载地址由它拼成. */
    String baseUrl;
    private final JsonObject state;
    private final JsonArray entries;
    private final Set<String> tokens = new HashSet<>();
    private final Map<String, Function<Map<String, String>, JsonObject>> endpoints = new HashMap<>();
    private int lastId = 10000;

    /** 失败应答：status 与 msg. */
    static class Failure extends RuntimeException {
        final int status;

        Failure(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    RccBackend(Path seed) throws IOException {
        JsonObject loaded = new JsonParser().parse(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject();
        // 种子里的日期整体平移到今天，近 30 天的报警和到期状态因此保持不变
        long days = ChronoUnit.DAYS.between(LocalDate.parse(loaded.get("seedDate").getAsString()), LocalDate.now());
        state = shiftDates(loaded, days).getAsJsonObject();
        entries = state.getAsJsonArray("users");
        state.add("feedback", new JsonArray());
        state.add("mobileInfo", new JsonObject());

        endpoints.put("Login", this::login);
        endpoints.put("UpdateAdminPassword", this::updatePassword);
        endpoints.put("GetUserInfo", this::userInfo);
        endpoints.put("GetUserList", this::userList);
        String[][] userLists = {
                {"GetImpactAlarmUserList", "impact", "impactStatus"},
                {"GetRolloverAlarmUserList", "rollover", "rolloverStatus"},
                {"GetRemoveAlarmUserList", "remove", "removeStatus"},
                {"GetFaultAlarmUserList", "fault", "faultStatus"},
                {"GetBindAlarmUserList", "bind", "vinBindStatus"},
                {"GetBookUserList", "book", "bookStatus"},
                {"GetMaintainUserList", "maintain", "maintainStatus"},
                {"GetAutoInsuranceUserList", "autoInsurance", "autoInsuranceStatus"},
                {"GetYearlyInspectionUserList", "yearlyInspection", "yearlyInspectionStatus"}};
        for (String[] list : userLists) {
            endpoints.put(list[0], p -> alarmUsers(list[1], list[2], p));
        }
        String[][] disposes = {
                {"UpdateImpactAlarm", "impact", "impactId"},
                {"UpdateRolloverAlarm", "rollover", "rolloverId"},
                {"UpdateRemoveAlarm", "remove", "removeId"},
                {"UpdateFaultAlarm", "fault", "faultId"},
                {"UpdateBindAlarm", "bind", "bindId"},
                {"UpdateBook", "book", "bookId"}};
        for (String[] dispose : disposes) {
            endpoints.put(dispose[0], p -> dispose(dispose[1], intParam(p, dispose[2]), p.get("content")));
        }
        String[] records = {"maintainList", "mendList", "autoInsuranceList", "yearlyInspectionList"};
        for (String record : records) {
            String name = "Get" + Character.toUpperCase(record.charAt(0)) + record.substring(1);
            endpoints.put(name, p -> reply(record, page(list(entryOf("carInfo", intParam(p, "carInfoId")), record), p, "page")));
        }
        endpoints.put("GetBookList", p -> reply("bookList", page(newestFirst(list(entryOf("user", intParam(p, "userId")), "book"), null), p, "page")));
        endpoints.put("AddMaintain", this::addMaintain);
        endpoints.put("AddMend", this::addMend);
        endpoints.put("GetObdErrorList", this::obdErrors);
        endpoints.put("CleanObdError", this::cleanObdError);
        endpoints.put("GetCarObd", p -> reply("carObd", obdOf(intParam(p, "deviceId"))));
        endpoints.put("GetDeviceGps", this::deviceGps);
        endpoints.put("GetDeviceGpsList", this::deviceGpsList);
        endpoints.put("GetMaintainConfig", this::maintainConfig);
        endpoints.put("SetMaintainConfig", this::setMaintainConfig);
        endpoints.put("GetMessageList", this::messages);
        endpoints.put("GetVersion", this::version);
        endpoints.put("GetMainPageInfo", this::mainPageInfo);
        endpoints.put("SetMobileInfo", p -> {
            JsonObject info = new JsonObject();
            p.forEach(info::addProperty);
            state.getAsJsonObject("mobileInfo").add(param(p, "mobileId"), info);
            return ok("成功");
        });
        endpoints.put("AddFeedback", p -> {
            JsonObject feedback = new JsonObject();
            feedback.addProperty("content", param(p, "content"));
            feedback.addProperty("contact", p.get("contact"));
            feedback.addProperty("createDate", LocalDateTime.now().format(TIME));
            state.getAsJsonArray("feedback").add(feedback);
            return ok("感谢您的反馈");
        });
    }

    /** 一次调用的 JSON 应答；接口不存在时为 null. */
    String call(String name, Map<String, String> p) {
        Function<Map<String, String>, JsonObject> endpoint = endpoints.get(name);
        if (endpoint == null) {
            return null;
        }
        JsonObject reply;
        try {
            if (!OPEN.contains(name) && !tokens.contains(p.get("token"))) {
                throw new Failure(RELOGIN, "登录已失效，请重新登录");
            }
            reply = endpoint.apply(p);
            reply.addProperty("status", OK);
            if (!reply.has("msg")) {
                reply.addProperty("msg", "成功");
            }
        } catch (Failure f) {
            reply = new JsonObject();
            reply.addProperty("status", f.status);
            reply.addProperty("msg", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new JsonObject();
            reply.addProperty("status", FAIL);
            reply.addProperty("msg", "服务器错误：" + e);
        }
        return reply.toString();
    }

    // region 账号

    private JsonObject login(Map<String, String> p) {
        JsonObject admin = state.getAsJsonObject("admin");
        if (!admin.get("user").getAsString().equals(p.get("user"))
                || !admin.get("password").getAsString().equals(decode(p.get("pwd")))) {
            throw new Failure(FAIL, "用户名或密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.add(token);
        JsonObject reply = ok("登录成功");
        reply.addProperty("token", token);
        return reply;
    }

    private JsonObject updatePassword(Map<String, String> p) {
        JsonObject admin = state.getAsJsonObject("admin");
        if (!admin.get("password").getAsString().equals(decode(p.get("oldPwd")))) {
            throw new Failure(FAIL, "原密码错误");
        }
        String newPwd = decode(param(p, "newPwd"));
        if (newPwd == null || newPwd.isEmpty()) {
            throw new Failure(FAIL, "新密码不能为空");
        }
        admin.addProperty("password", newPwd);
        return ok("密码修改成功");
    }

    /** Base64（可带换行）解出的 UTF-8 文本；不是 Base64 时为 null. */
    private static String decode(String base64) {
        try {
            return base64 == null ? null : new String(Base64.getMimeDecoder().decode(base64), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    // endregion

    // region 用户与报警列表

    private JsonObject userInfo(Map<String, String> p) {
        JsonObject entry = entryOf("user", intParam(p, "userId"));
        JsonObject reply = reply("user", entry.get("user"));
        reply.add("carInfo", entry.get("carInfo"));
        for (String kind : REPORTS) {
            reply.add(kind, summary(entry, kind));
        }
        reply.add("deviceList", entry.get("deviceList"));
        return reply;
    }

    private JsonObject userList(Map<String, String> p) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : entries) {
            JsonObject entry = e.getAsJsonObject();
            if (matches(entry, p.get("key"), p.get("keyType"))) {
                JsonObject row = new JsonObject();
                row.add("user", entry.get("user"));
                row.add("carInfo", entry.get("carInfo"));
                row.add("deviceList", entry.get("deviceList"));
                rows.add(row);
            }
        }
        return reply("userList", page(rows, p, "page"));
    }

    /**
     * 报警、约车：一行一条记录，带它的设备和地址；维保、保险、年检：一车一行，带算出的状态.
     */
    private JsonObject alarmUsers(String kind, String statusKey, Map<String, String> p) {
        Integer status = p.containsKey(statusKey) ? intParam(p, statusKey) : null;
        boolean report = Arrays.asList(REPORTS).contains(kind);
        JsonArray rows = new JsonArray();
        for (JsonElement e : entries) {
            JsonObject entry = e.getAsJsonObject();
            if (!matches(entry, p.get("key"), p.get("keyType"))) {
                continue;
            }
            JsonArray items = new JsonArray();
            if (report) {
                items.add(summary(entry, kind));
            } else {
                items = list(entry, kind);
            }
            for (JsonElement item : items) {
                JsonObject record = item.getAsJsonObject();
                if (status != null && !hasStatus(record, status)) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.add("user", entry.get("user"));
                JsonObject carInfo = entry.getAsJsonObject("carInfo").deepCopy();
                carInfo.addProperty("serialNumbers", String.join(",", serialNumbers(entry)));
                row.add("carInfo", carInfo);
                JsonArray devices = entry.getAsJsonArray("deviceList");
                row.add("device", record.has("deviceId") ? deviceOf(entry, record.get("deviceId").getAsInt()) : devices.get(0));
                if (record.has("address")) {
                    row.add("address", record.get("address"));
                }
                row.add(kind, record);
                rows.add(row);
            }
        }
        return reply("userList", page(report ? rows : newestFirst(rows, kind), p, "page"));
    }

    private static boolean hasStatus(JsonObject record, int status) {
        for (String key : new String[]{"statusX", "status", "timeStatus", "mileageStatus"}) {
            if (record.has(key) && record.get(key).getAsInt() == status) {
                return true;
            }
        }
        return false;
    }

    /**
     * keyType 指明 key 匹配的字段：fullName、phone、license、serialNumber；缺省时匹配其中任一个.
     */
    private static boolean matches(JsonObject entry, String key, String keyType) {
        if (key == null || key.isEmpty()) {
            return true;
        }
        Map<String, List<String>> fields = new LinkedHashMap<>();
        fields.put("fullName", Arrays.asList(text(entry.getAsJsonObject("user"), "fullName")));
        fields.put("phone", Arrays.asList(text(entry.getAsJsonObject("user"), "phone")));
        fields.put("license", Arrays.asList(text(entry.getAsJsonObject("carInfo"), "license")));
        fields.put("serialNumber", serialNumbers(entry));
        List<String> values = new ArrayList<>();
        if (keyType == null || keyType.isEmpty()) {
            fields.values().forEach(values::addAll);
        } else if (fields.containsKey(keyType)) {
            values = fields.get(keyType);
        } else {
            throw new Failure(FAIL, "不支持的查询条件：" + keyType);
        }
        for (String value : values) {
            if (value.contains(key)) {
                return true;
            }
        }
        return false;
    }

    /** 维保、保险、年检的当前情况，取自最新一条记录，状态按今天算. */
    private JsonObject summary(JsonObject entry, String kind) {
        JsonArray records = list(entry, kind + "List");
        JsonObject last = records.size() > 0 ? records.get(0).getAsJsonObject() : null;
        JsonObject summary = new JsonObject();
        if ("maintain".equals(kind)) {
            int timeStatus = NORMAL, mileageStatus = NORMAL;
            if (last != null) {
                summary.addProperty("lastMaintainDate", text(last, "maintainDate"));
                summary.addProperty("lastMaintainMileage", number(last, "maintainMileage"));
                summary.addProperty("timeInterval", number(last, "timeInterval"));
                summary.addProperty("mileageInterval", number(last, "mileageInterval"));
                timeStatus = dueStatus(date(last, "maintainDate").plusMonths(number(last, "timeInterval")));
                JsonObject obd = state.getAsJsonObject("obd").getAsJsonObject(String.valueOf(firstId(entry)));
                if (obd != null) {
                    int left = number(last, "maintainMileage") + number(last, "mileageInterval") - number(obd, "curMileage");
                    mileageStatus = left < 0 ? OVERDUE : left <= DUE_KM ? DUE : NORMAL;
                }
            }
            summary.addProperty("timeStatus", timeStatus);
            summary.addProperty("mileageStatus", mileageStatus);
        } else if (last == null) {
            summary.addProperty("status", NORMAL);
        } else if ("autoInsurance".equals(kind)) {
            summary.add("insuranceBeginDate", last.get("insuranceBeginDate"));
            summary.add("insuranceEndDate", last.get("insuranceEndDate"));
            summary.addProperty("status", dueStatus(date(last, "insuranceEndDate")));
        } else {
            int cycle = number(last, "yearlyInspectionCycle");
            summary.add("lastYearlyInspectionDate", last.get("lastYearlyInspectionDate"));
            summary.addProperty("yearlyInspectionCycle", cycle);
            summary.addProperty("status", dueStatus(date(last, "lastYearlyInspectionDate").plusYears(cycle)));
        }
        return summary;
    }

    private static int dueStatus(LocalDate due) {
        LocalDate today = LocalDate.now();
        return today.isAfter(due) ? OVERDUE : today.plusDays(DUE_DAYS).isBefore(due) ? NORMAL : DUE;
    }

    /** 报警、约车标记为已处理，保留处理内容. */
    private JsonObject dispose(String kind, int id, String content) {
        for (JsonElement e : entries) {
            for (JsonElement item : list(e.getAsJsonObject(), kind)) {
                JsonObject record = item.getAsJsonObject();
                if (record.get("id").getAsInt() != id) {
                    continue;
                }
                String now = LocalDateTime.now().format(TIME);
                if ("book".equals(kind)) {
                    record.addProperty("statusX", BOOK_DONE);
                    record.addProperty("actionDate", now);
                    record.addProperty("actionResult", content);
                } else {
                    record.addProperty("statusX", HANDLED);
                    record.addProperty("dealDate", now);
                    record.addProperty("content", content);
                }
                return ok("处理成功");
            }
        }
        throw new Failure(FAIL, "记录不存在");
    }

    // endregion

    // region 维保、维修

    private JsonObject addMaintain(Map<String, String> p) {
        JsonObject entry = entryOf("carInfo", intParam(p, "carInfoId"));
        if (p.get("maintainMileage") == null || p.get("maintainMileage").isEmpty()) {
            throw new Failure(FAIL, "请输入维保里程");
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", ++lastId);
        record.addProperty("maintainDate", LocalDate.now().toString());
        for (Map.Entry<String, String> param : p.entrySet()) {
            if (!"token".equals(param.getKey()) && !"carInfoId".equals(param.getKey())) {
                record.add(param.getKey(), value(param.getValue()));
            }
        }
        for (String key : new String[]{"maintainMileage", "timeInterval", "mileageInterval", "painting", "accident"}) {
            if (record.has(key) && !record.getAsJsonPrimitive(key).isNumber()) {
                throw new Failure(FAIL, "数字格式错误：" + key);
            }
        }
        prepend(entry, "maintainList", record);
        return ok("维保记录已保存");
    }

    private JsonObject addMend(Map<String, String> p) {
        JsonObject entry = entryOf("carInfo", intParam(p, "carInfoId"));
        JsonObject record = new JsonObject();
        record.addProperty("id", ++lastId);
        record.addProperty("content", param(p, "content"));
        record.addProperty("pushContent", p.get("pushContent"));
        record.addProperty("mendDate", LocalDate.now().toString());
        prepend(entry, "mendList", record);
        return ok("维修记录已保存");
    }

    private JsonObject maintainConfig(Map<String, String> p) {
        int deviceId = intParam(p, "deviceId");
        entryOfDevice(deviceId);
        JsonObject config = state.getAsJsonObject("maintainConfig").getAsJsonObject(String.valueOf(deviceId));
        if (config == null) {
            config = new JsonObject();
            config.addProperty("maintainStatus", 0);
        }
        return reply("deviceConfig", config);
    }

    private JsonObject setMaintainConfig(Map<String, String> p) {
        int deviceId = intParam(p, "deviceId");
        entryOfDevice(deviceId);
        int status = intParam(p, "maintainStatus");
        String from = p.getOrDefault("maintainFromDate", ""), to = p.getOrDefault("maintainToDate", "");
        if (status != 0 && (from.isEmpty() || to.isEmpty())) {
            throw new Failure(FAIL, "请选择维保时间段");
        }
        if (status != 0 && from.compareTo(to) > 0) {
            throw new Failure(FAIL, "开始时间不能晚于结束时间");
        }
        JsonObject config = new JsonObject();
        config.addProperty("maintainStatus", status);
        config.addProperty("maintainFromDate", from);
        config.addProperty("maintainToDate", to);
        state.getAsJsonObject("maintainConfig").add(String.valueOf(deviceId), config);
        return ok(status == 0 ? "维保模式已关闭" : "维保模式已开启");
    }

    // endregion

    // region OBD 与定位

    private JsonObject obdOf(int deviceId) {
        entryOfDevice(deviceId);
        JsonObject obd = state.getAsJsonObject("obd").getAsJsonObject(String.valueOf(deviceId));
        if (obd == null) {
            throw new Failure(FAIL, "该设备没有OBD数据");
        }
        return obd;
    }

    /** 清除故障灯：OBD 的故障码去掉，故障灯亮后里程归零. */
    private JsonObject cleanObdError(Map<String, String> p) {
        JsonObject obd = obdOf(intParam(p, "deviceId"));
        obd.remove("errorCode");
        obd.addProperty("lightErrorMileage", 0);
        return ok("故障灯已清除");
    }

    /** 故障码（可用逗号分隔多个）的说明. */
    private JsonObject obdErrors(Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (String code : param(p, "errorCode").split(",")) {
            JsonArray contents = state.getAsJsonObject("errorCodes").getAsJsonArray(code.trim());
            for (int i = 0; contents != null && i < contents.size(); i++) {
                JsonObject item = new JsonObject();
                item.addProperty("code", code.trim());
                item.add("content", contents.get(i));
                list.add(item);
            }
        }
        return reply("errorCodeList", list);
    }

    private JsonArray trackOf(int deviceId) {
        entryOfDevice(deviceId);
        JsonArray track = state.getAsJsonObject("gps").getAsJsonArray(String.valueOf(deviceId));
        return track == null ? new JsonArray() : track;
    }

    /** 最后位置取轨迹的最后一点. */
    private JsonObject deviceGps(Map<String, String> p) {
        JsonArray track = trackOf(intParam(p, "deviceId"));
        if (track.size() == 0) {
            throw new Failure(FAIL, "该设备暂无定位");
        }
        JsonObject last = track.get(track.size() - 1).getAsJsonObject();
        JsonObject gps = new JsonObject();
        gps.add("lastTrackDate", last.get("createDate"));
        gps.add("lastTrackLat", last.get("lat"));
        gps.add("lastTrackLon", last.get("lon"));
        gps.add("lastTrackSpeed", last.get("speed"));
        gps.add("lastTrackDirection", last.get("direction"));
        return reply("deviceGps", gps);
    }

    /** beginDate..endDate 之间的轨迹点；只给到日或到分的结束时间包含那一整天或那一分钟. */
    private JsonObject deviceGpsList(Map<String, String> p) {
        JsonArray track = trackOf(intParam(p, "deviceId"));
        String begin = param(p, "beginDate"), end = param(p, "endDate");
        end = end.length() == 10 ? end + " 23:59:59" : end.length() == 16 ? end + ":59" : end;
        JsonArray list = new JsonArray();
        for (JsonElement point : track) {
            String date = text(point.getAsJsonObject(), "createDate");
            if (date.compareTo(begin) >= 0 && date.compareTo(end) <= 0) {
                list.add(point);
            }
        }
        return reply("gpsList", list);
    }

    // endregion

    // region 首页、消息、版本

    /** 各种未处理的报警、未完成的约车，和截至今天 30 天里每天新增的报警数. */
    private JsonObject mainPageInfo(Map<String, String> p) {
        JsonObject reply = new JsonObject();
        Map<String, Integer> perDay = new HashMap<>();
        int books = 0;
        for (Map.Entry<String, String> kind : ALARM_COUNTS.entrySet()) {
            int count = 0;
            for (JsonElement e : entries) {
                for (JsonElement item : list(e.getAsJsonObject(), kind.getKey())) {
                    count += number(item.getAsJsonObject(), "statusX") == UNHANDLED ? 1 : 0;
                    perDay.merge(text(item.getAsJsonObject(), "createDate").substring(0, 10), 1, Integer::sum);
                }
            }
            reply.addProperty(kind.getValue(), count);
        }
        for (JsonElement e : entries) {
            for (JsonElement item : list(e.getAsJsonObject(), "book")) {
                books += number(item.getAsJsonObject(), "statusX") < BOOK_EXPIRED ? 1 : 0;
            }
        }
        reply.addProperty("bookCount", books);
        reply.addProperty("userCount", entries.size());
        JsonArray days = new JsonArray();
        for (int i = 29; i >= 0; i--) {
            String day = LocalDate.now().minusDays(i).toString();
            JsonObject item = new JsonObject();
            item.addProperty("day", day);
            item.addProperty("count", perDay.getOrDefault(day, 0));
            days.add(item);
        }
        reply.add("dayIncreaseCountList", days);
        return reply;
    }

    /** type 为 0 或未给时取全部消息，offId 是页码. */
    private JsonObject messages(Map<String, String> p) {
        String type = p.getOrDefault("type", "0");
        JsonArray list = new JsonArray();
        for (JsonElement message : state.getAsJsonArray("messages")) {
            if ("0".equals(type) || type.equals(text(message.getAsJsonObject(), "type"))) {
                list.add(message);
            }
        }
        return reply("messageList", page(newestFirst(list, null), p, "offId"));
    }

    private JsonObject version(Map<String, String> p) {
        JsonObject version = state.getAsJsonObject("version").deepCopy();
        version.addProperty("url", baseUrl + "download/" + version.remove("file").getAsString());
        return reply("version", version);
    }

    // endregion

    // region 工具

    private JsonObject entryOf(String part, int id) {
        for (JsonElement e : entries) {
            if (e.getAsJsonObject().getAsJsonObject(part).get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new Failure(FAIL, "user".equals(part) ? "用户不存在" : "车辆不存在");
    }

    private JsonObject entryOfDevice(int deviceId) {
        for (JsonElement e : entries) {
            if (deviceOf(e.getAsJsonObject(), deviceId) != null) {
                return e.getAsJsonObject();
            }
        }
        throw new Failure(FAIL, "设备不存在");
    }

    private static JsonObject deviceOf(JsonObject entry, int deviceId) {
        for (JsonElement device : entry.getAsJsonArray("deviceList")) {
            if (device.getAsJsonObject().get("id").getAsInt() == deviceId) {
                return device.getAsJsonObject();
            }
        }
        return null;
    }

    private static int firstId(JsonObject entry) {
        return entry.getAsJsonArray("deviceList").get(0).getAsJsonObject().get("id").getAsInt();
    }

    private static List<String> serialNumbers(JsonObject entry) {
        List<String> serials = new ArrayList<>();
        entry.getAsJsonArray("deviceList").forEach(d -> serials.add(text(d.getAsJsonObject(), "serialNumber")));
        return serials;
    }

    /** 按 createDate 新的在前；kind 不为空时取行里该种记录的 createDate. */
    private static JsonArray newestFirst(JsonArray rows, String kind) {
        List<JsonObject> sorted = new ArrayList<>();
        rows.forEach(row -> sorted.add(row.getAsJsonObject()));
        sorted.sort(Comparator.comparing((JsonObject row) -> text(kind == null ? row : row.getAsJsonObject(kind), "createDate")).reversed());
        JsonArray out = new JsonArray();
        sorted.forEach(out::add);
        return out;
    }

    /** 第 page 页（从 1 起）；超出末页为空；没给页码时全部返回. */
    private static JsonArray page(JsonArray rows, Map<String, String> p, String pageKey) {
        if (!p.containsKey(pageKey)) {
            return rows;
        }
        int size = p.containsKey("pageSize") ? intParam(p, "pageSize") : 10;
        int from = (intParam(p, pageKey) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + size, rows.size()); i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    private static void prepend(JsonObject owner, String key, JsonObject record) {
        JsonArray list = new JsonArray();
        list.add(record);
        list.addAll(list(owner, key));
        owner.add(key, list);
    }

    /** 表单值按内容存：true/false 为布尔，数字为数，其余为文本. */
    private static JsonPrimitive value(String text) {
        if ("true".equals(text) || "false".equals(text)) {
            return new JsonPrimitive(Boolean.valueOf(text));
        }
        try {
            return new JsonPrimitive(new BigDecimal(text));
        } catch (NumberFormatException e) {
            return new JsonPrimitive(text);
        }
    }

    private static JsonArray list(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int number(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    private static LocalDate date(JsonObject o, String key) {
        return LocalDate.parse(text(o, key).substring(0, 10));
    }

    private static String param(Map<String, String> p, String key) {
        String value = p.get(key);
        if (value == null || value.isEmpty()) {
            throw new Failure(FAIL, "缺少参数：" + key);
        }
        return value;
    }

    private static int intParam(Map<String, String> p, String key) {
        try {
            return Integer.parseInt(param(p, key));
        } catch (NumberFormatException e) {
            throw new Failure(FAIL, "参数格式错误：" + key);
        }
    }

    private static JsonObject reply(String key, JsonElement value) {
        JsonObject reply = new JsonObject();
        reply.add(key, value);
        return reply;
    }

    private static JsonObject ok(String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("msg", msg);
        return reply;
    }

    /** 文本开头的 yyyy-MM-dd 平移 days 天. */
    private static JsonElement shiftDates(JsonElement element, long days) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> member : element.getAsJsonObject().entrySet()) {
                member.setValue(shiftDates(member.getValue(), days));
            }
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, shiftDates(array.get(i), days));
            }
        } else if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()
                && DATE.matcher(element.getAsString()).find()) {
            String text = element.getAsString();
            return new JsonPrimitive(LocalDate.parse(text.substring(0, 10)).plusDays(days) + text.substring(10));
        }
        return element;
    }

    // endregion
}
