package cloudserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the cloud-phone and center server that the app talks to (a server that commands
 * cloud machines, not rebuilt): an HTTP server on 127.0.0.1 that keeps each user's devices, their
 * instances, the pay page and the orders in memory, seeded from seed.json beside this class.
 * An instance's status moves one step for each status read. Every body is
 * {"code":200,"msg":"...","data":...}, encoded as HttpMaster's decoder expects (encode()).
 */
public class CloudServer {
    /** One request as it came in, for a test to look at. */
    public static class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final Headers headers;

        Call(String method, String path, Map<String, String> params, Headers headers) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.headers = headers;
        }
    }

    private static final Map<String, String> VERBS = new HashMap<>();

    static {
        for (String get : new String[]{"getCloudDeviceList", "getFreeDevice", "byCloudDeviceStatus",
                "byRenewTemplateList", "getListInstances", "getWebRtcUrl", "getPayPage"}) {
            VERBS.put(get, "GET");
        }
        for (String post : new String[]{"createFreeCloudDevice", "freeDeviceRestart", "delFreeDevice",
                "restartDevice", "stopFactoryDevice", "ResetFactoryDevice", "startFactoryDevice",
                "updateDeviceName", "createRenewOrder", "genCreate"}) {
            VERBS.put(post, "POST");
        }
    }

    public final List<Call> calls = new CopyOnWriteArrayList<>();
    private final HttpServer server;
    private final Map<String, JsonArray> devices = new HashMap<>();
    private final Map<String, JsonObject> freeDevices = new HashMap<>();
    private final Map<String, JsonObject> instances = new LinkedHashMap<>();
    private final Map<String, Deque<String>> nextStatus = new HashMap<>();
    private final Map<String, JsonObject> orders = new HashMap<>();
    private final JsonObject payPage;
    private int serial;

    private CloudServer(int port) throws IOException {
        JsonObject seed = new Gson().fromJson(new InputStreamReader(
                CloudServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8), JsonObject.class);
        for (Map.Entry<String, JsonElement> user : seed.getAsJsonObject("users").entrySet()) {
            devices.put(user.getKey(), user.getValue().getAsJsonArray());
        }
        for (Map.Entry<String, JsonElement> instance : seed.getAsJsonObject("instances").entrySet()) {
            instances.put(instance.getKey(), instance.getValue().getAsJsonObject());
        }
        payPage = seed.getAsJsonObject("pay_page");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free one. */
    public static CloudServer start(int port) throws IOException {
        return new CloudServer(port);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The body encoding that HttpMaster's decoder undoes: Base64 of UTF-8, then URL-encoded. */
    public static String encode(String json) throws IOException {
        return URLEncoder.encode(java.util.Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8)), "UTF-8");
    }

    /** An instance as the server has it now, without taking a status step. */
    public synchronized JsonObject instance(String instanceId) {
        return instances.get(instanceId);
    }

    /** The device with this id, among a user's paid devices and free device. */
    public synchronized JsonObject device(String uid, String id) {
        for (JsonElement device : devices.getOrDefault(uid, new JsonArray())) {
            if (device.getAsJsonObject().get("id").getAsString().equals(id)) {
                return device.getAsJsonObject();
            }
        }
        JsonObject free = freeDevices.get(uid);
        return free != null && free.get("id").getAsString().equals(id) ? free : null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        if (path.startsWith("/webrtc/")) {
            body = ("<html><body><h1>云手机画面 " + path.substring(8) + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        } else {
            Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
            params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            calls.add(new Call(exchange.getRequestMethod(), path, params, exchange.getRequestHeaders()));
            String uid = exchange.getRequestHeaders().getFirst("uid");
            JsonObject reply;
            synchronized (this) {
                reply = answer(exchange.getRequestMethod(), path.substring(path.lastIndexOf('/') + 1), params,
                        uid == null ? "0" : uid);
            }
            body = encode(reply.toString()).getBytes(StandardCharsets.US_ASCII);
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parse(String form) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                int at = pair.indexOf('=');
                params.put(URLDecoder.decode(at < 0 ? pair : pair.substring(0, at), "UTF-8"),
                        at < 0 ? "" : URLDecoder.decode(pair.substring(at + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static JsonObject result(int code, String msg, JsonElement data) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("msg", msg);
        if (data != null) {
            result.add("data", data);
        }
        return result;
    }

    private static JsonObject done() {
        return result(200, "操作成功", null);
    }

    private JsonObject answer(String method, String name, Map<String, String> p, String uid) throws IOException {
        String verb = VERBS.get(name);
        if (verb == null) {
            return result(404, "接口不存在：" + name, null);
        }
        if (!verb.equals(method)) {
            return result(405, name + " 只接受 " + verb, null);
        }
        switch (name) {
            case "getCloudDeviceList":
                return result(200, "ok", devices.getOrDefault(uid, new JsonArray()));
            case "getFreeDevice":
                return result(200, "ok", freeDevices.get(uid));
            case "byCloudDeviceStatus":
                JsonObject status = new JsonObject();
                status.addProperty("status", freeDevices.containsKey(uid) ? "1" : "0");
                return result(200, "ok", status);
            case "createFreeCloudDevice":
                return createFreeDevice(uid);
            case "delFreeDevice": {
                JsonObject free = freeDevices.get(uid);
                if (free == null || !free.get("id").getAsString().equals(p.get("id"))) {
                    return result(404, "设备不存在", null);
                }
                freeDevices.remove(uid);
                instances.remove(free.get("InstanceId").getAsString());
                return done();
            }
            case "getListInstances":
                return listInstances(p.get("InstanceIds"));
            case "getWebRtcUrl": {
                JsonObject instance = instances.get(p.get("InstanceId"));
                if (instance == null) {
                    return result(404, "实例不存在", null);
                }
                if (!instance.get("Status").getAsString().equals("Running")) {
                    return result(400, "设备未运行", null);
                }
                JsonObject url = new JsonObject();
                url.addProperty("url", url() + "webrtc/" + p.get("InstanceId"));
                return result(200, "ok", url);
            }
            case "getPayPage":
                return result(200, "ok", payPage);
            case "genCreate":
                return createOrder(p);
            default:
                return deviceAction(name, p, uid);
        }
    }

    private JsonObject deviceAction(String name, Map<String, String> p, String uid) {
        String id = p.containsKey("ids") ? p.get("ids") : p.containsKey("device_id") ? p.get("device_id") : p.get("id");
        JsonObject device = device(uid, id);
        if (device == null || (name.equals("freeDeviceRestart") && device != freeDevices.get(uid))) {
            return result(404, "设备不存在", null);
        }
        String instanceId = device.get("InstanceId").getAsString();
        switch (name) {
            case "restartDevice":
            case "freeDeviceRestart":
                return step(instanceId, "Running");
            case "stopFactoryDevice":
                return step(instanceId, "Running", "Stopping", "Stopped");
            case "ResetFactoryDevice":
                return step(instanceId, "Stopped", "Resetting", "Stopped");
            case "startFactoryDevice":
                return step(instanceId, "Stopped", "Starting", "Running");
            case "updateDeviceName":
                if (p.getOrDefault("name", "").isEmpty()) {
                    return result(400, "名字不能为空", null);
                }
                device.addProperty("name", p.get("name"));
                return done();
            case "byRenewTemplateList":
                return result(200, "ok", device.get("renew_shop_ids"));
            default: {
                JsonObject order = orders.get(p.get("order_id"));
                if (order == null) {
                    return result(404, "订单不存在", null);
                }
                if (!instanceId.equals(p.get("InstanceId"))) {
                    return result(400, "实例与设备不符", null);
                }
                order.addProperty("device_id", id);
                device.addProperty("renew_num", String.valueOf(device.get("renew_num").getAsInt() + 1));
                return done();
            }
        }
    }

    /** An action allowed in status `required`; the statuses that follow come one a read. */
    private JsonObject step(String instanceId, String required, String... next) {
        JsonObject instance = instances.get(instanceId);
        if (instance == null) {
            return result(404, "实例不存在", null);
        }
        if (!instance.get("Status").getAsString().equals(required) || nextStatus.containsKey(instanceId)) {
            return result(400, "设备当前状态为 " + instance.get("Status").getAsString() + "，无法操作", null);
        }
        if (next.length > 0) {
            nextStatus.put(instanceId, new ArrayDeque<>(Arrays.asList(next)));
        }
        return done();
    }

    private JsonObject listInstances(String ids) {
        JsonArray list = new JsonArray();
        for (String id : ids == null ? Collections.<String>emptyList() : Arrays.asList(ids.split(","))) {
            JsonObject instance = instances.get(id);
            if (instance != null) {
                Deque<String> next = nextStatus.get(id);
                if (next != null) {
                    instance.addProperty("Status", next.poll());
                    if (next.isEmpty()) {
                        nextStatus.remove(id);
                    }
                }
                list.add(instance.deepCopy());
            }
        }
        JsonObject holder = new JsonObject();
        holder.add("Instance", list);
        JsonObject data = new JsonObject();
        data.addProperty("RequestId", "req-" + (++serial));
        data.add("Instances", holder);
        data.addProperty("TotalCount", list.size());
        return result(200, "ok", data);
    }

    private JsonObject createFreeDevice(String uid) {
        if (freeDevices.containsKey(uid)) {
            return result(400, "默认设备已存在", null);
        }
        int n = ++serial;
        JsonObject device = new JsonObject();
        device.addProperty("id", "free-" + n);
        device.addProperty("uid", uid);
        device.addProperty("name", "默认设备");
        device.addProperty("InstanceId", "cp-free-" + n);
        device.addProperty("type", "free_device");
        device.addProperty("expires_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                .format(new Date(System.currentTimeMillis() + 60 * 60 * 1000)));
        JsonObject instance = new JsonObject();
        instance.addProperty("InstanceId", "cp-free-" + n);
        instance.addProperty("InstanceName", "免费云手机-" + n);
        instance.addProperty("Status", "Pending");
        instance.addProperty("Resolution", "720*1280");
        freeDevices.put(uid, device);
        instances.put("cp-free-" + n, instance);
        nextStatus.put("cp-free-" + n, new ArrayDeque<>(Arrays.asList("Pending", "Starting", "Running")));
        return done();
    }

    private JsonObject createOrder(Map<String, String> p) {
        for (JsonElement group : payPage.getAsJsonArray("groups")) {
            if (!group.getAsJsonObject().get("id").getAsString().equals(p.get("page_id"))) {
                continue;
            }
            for (JsonElement price : group.getAsJsonObject().getAsJsonArray("price_info")) {
                if (price.getAsJsonObject().get("id").getAsString().equals(p.get("price_id"))) {
                    String tradeNo = "PC" + System.currentTimeMillis() + (++serial);
                    JsonObject order = new JsonObject();
                    order.addProperty("out_trade_no", tradeNo);
                    order.addProperty("shop_id", price.getAsJsonObject().get("shop_id").getAsString());
                    order.addProperty("url", "out_trade_no=" + tradeNo + "&total_amount="
                            + price.getAsJsonObject().get("renew_price").getAsString() + "&pay_type=" + p.get("pay_type"));
                    JsonObject prepay = new JsonObject();
                    prepay.addProperty("appid", "wx-stand-in");
                    prepay.addProperty("partnerid", "stand-in");
                    prepay.addProperty("prepayid", "prepay-" + tradeNo);
                    prepay.addProperty("noncestr", Integer.toHexString(tradeNo.hashCode()));
                    prepay.addProperty("timestamp", System.currentTimeMillis() / 1000);
                    prepay.addProperty("package", "Sign=WXPay");
                    prepay.addProperty("sign", "unsigned");
                    order.add("prepay_id", prepay);
                    orders.put(tradeNo, order);
                    return result(200, "ok", order);
                }
            }
        }
        return result(404, "价格不存在", null);
    }

    /** The orders created so far, by out_trade_no. */
    public synchronized Map<String, JsonObject> orders() {
        return new HashMap<>(orders);
    }
}
