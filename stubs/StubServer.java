/*
 * Stand-in for the outside servers the program talks to, which can't be had here (one route per
 * outside service). It is not the real service: each route answers from what it was sent, and keeps
 * what it was sent under the data folder, where a run can read it.
 *
 * Run: java stubs/StubServer.java [port, default 18080] [data folder, default ${java.io.tmpdir}/kora-stub]
 *
 * Routes:
 *   PUT/GET /<bucket>/<key>   Aliyun OSS object storage (path-style): the object is kept on disk at
 *                             <data>/oss/<bucket>/<key>; the answer carries the ETag (MD5 of the bytes).
 *   POST /pms, POST /sms      the app's push and SMS relays (pmsUrl, smsUrl): each JSON body is added
 *                             as one line to <data>/pms.log or <data>/sms.log, and the answer says it
 *                             was accepted, with a new message id.
 *   POST /getui/apiex.htm     Getui push API, for the SDK stand-in under stubs/src/main/java: the JSON
 *                             message is added as a line to <data>/getui.log; the answer is
 *                             {"result":"ok","taskId":<new>,"status":"successed_offline|successed_online"}
 *                             when it names an appkey, a clientId and a template, else (still HTTP 200,
 *                             as the push API answers a refused push) {"result":"error","msg":...}.
 *   POST /smsprovider/Send.do the SMS provider (Sms): takes the form SpCode, LoginName, Password,
 *                             f, MessageContent, UserNumber (numbers joined by ","), in the charset of
 *                             its Content-Type; adds the decoded form as a line to <data>/smsprovider.log;
 *                             answers in that charset "result=0&description=...&taskid=<new>&faillist=<bad
 *                             numbers>", or result=1 (no account), 2 (no content), 3 (no valid number).
 *                             Each task id is kept (in memory) with the numbers it reached and those it failed.
 *   POST /smsprovider/Report.do, /SearchNumber.do, /Reply.do  the same provider's status report, number
 *                             screening and replies (MobileSMS), account checked as above (result=1),
 *                             answered in the same form from the tasks kept: the report gives every task id
 *                             (taskid, joined by ","), the counts in description and the failed numbers
 *                             (faillist); the screening gives the count of valid numbers and the distinct
 *                             invalid ones (faillist); the replies of form field taskid give that task's
 *                             counts (the stand-in gets no replies, so none) and failed numbers, or result=4
 *                             for an unknown task.
 *   POST /umeng/api/send?sign=  Umeng push API (PushClient): the JSON body is added as a line to
 *                             <data>/umeng.log; the sign must be md5("POST" + "http://" + Host + path +
 *                             body + app master secret), the app (appkey and appMasterSecret) being read
 *                             from src/main/resources/umeng.properties under the working folder.
 *                             Answers 200 {"ret":"SUCCESS","data":{"msg_id":<new>}}, or 400
 *                             {"ret":"FAIL","data":{"error_code":...,"error_msg":...}}: 1000 unknown appkey,
 *                             2027 wrong sign, 2000 no device token or payload.
 *   POST /task                the task scheduler (task.url): a delayed call {delay, method, url, bodyParam,
 *                             headerParam}; the task is kept as a line "<key> <body>" in <data>/task.log
 *                             and answered {"code":"0","payload":"R02#<new id>"} (the key the app deletes
 *                             to drop the task), or {"code":"1"} without url or delay. It calls nothing back.
 *   POST /billing             the billing service (billing.info): from billingStartTime, billingEndTime
 *                             (ms; none = now, start "0" = not started), startMileage and endMileage (none
 *                             = no mileage yet) it prices the rental with its own tariff (15 minutes for
 *                             10.00, then 0.50 a minute; 1.00 a km) and answers {"code":"0","payload":
 *                             <BillingInfo>} (initTime, initTimeMoney, addTime, addTimeMoney, costTimeMoney,
 *                             initMileage, ..., costMileageMoney, billingType, originalAmount,
 *                             peakValleyPriceTemplates); the body goes to <data>/billing.log.
 *   POST /cloud/start, /cloud/end  the pile cloud (couldStartCharge, couldEndCharge): the path and
 *                             {sedevId, sessionId} are added as a line to <data>/cloud.log; the answer is
 *                             {"result":1,"msg":...} when the session id's last character is its check
 *                             character (TokenUtil's XOR), else result 0.
 *   POST /stopCharge          the pile stop command (stopCharge): {sedevId, userName} goes to
 *                             <data>/stopCharge.log; {"result":1} when both are given, else 0.
 *   POST /vehicleControl      the vehicle-control server (vehicleControl): each command {vin, command} is
 *                             added as a line "<event id> <body>" to <data>/vehicleControl.log and answered
 *                             {"eventId":"<new event id>"}, or HTTP 400 without vin or command. It sends no
 *                             receipt (receipts come through the command push library's AckListener, stood
 *                             in for in stubs/).
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    static Path data;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        data = Paths.get(args.length > 1 ? args[1] : System.getProperty("java.io.tmpdir") + "/kora-stub");
        Files.createDirectories(data);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StubServer::oss);
        server.createContext("/pms", exchange -> relay(exchange, "pms"));
        server.createContext("/sms", exchange -> relay(exchange, "sms"));
        server.createContext("/getui", StubServer::getui);
        server.createContext("/smsprovider", StubServer::smsProvider);
        server.createContext("/umeng", StubServer::umeng);
        server.createContext("/task", StubServer::task);
        server.createContext("/billing", StubServer::billing);
        server.createContext("/cloud", StubServer::cloud);
        server.createContext("/stopCharge", StubServer::stopCharge);
        server.createContext("/vehicleControl", StubServer::vehicleControl);
        server.start();
        System.out.println("StubServer on 127.0.0.1:" + port + ", data in " + data);
    }

    /** OSS: PUT keeps the object, GET gives it back. */
    static void oss(HttpExchange exchange) throws IOException {
        Path file = data.resolve("oss").resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
        if (!file.startsWith(data.resolve("oss"))) {
            answer(exchange, 400, "bad key");
        } else if ("PUT".equals(exchange.getRequestMethod())) {
            byte[] body = exchange.getRequestBody().readAllBytes();
            Files.createDirectories(file.getParent());
            Files.write(file, body);
            exchange.getResponseHeaders().add("ETag", "\"" + md5Hex(body) + "\"");
            exchange.getResponseHeaders().add("x-oss-request-id", UUID.randomUUID().toString());
            answer(exchange, 200, "");
        } else if ("GET".equals(exchange.getRequestMethod()) && Files.isRegularFile(file)) {
            answer(exchange, 200, Files.readAllBytes(file));
        } else {
            answer(exchange, 404, "no such object");
        }
    }

    /** Push and SMS relays: keep the message, answer that it was accepted. */
    static void relay(HttpExchange exchange, String name) throws IOException {
        String body = keep(exchange, name);
        if (body.isEmpty()) {
            answer(exchange, 400, "{\"code\":\"1\",\"msg\":\"empty message\"}");
        } else {
            answer(exchange, 200, "{\"code\":\"0\",\"msg\":\"SUCCESS\",\"messageId\":\"" + UUID.randomUUID() + "\"}");
        }
    }

    /** Reads the request body and adds it as one line to <data>/<name>.log. */
    static String keep(HttpExchange exchange, String name) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        keep(name, body);
        return body;
    }

    static synchronized void keep(String name, String line) throws IOException {
        Files.write(data.resolve(name + ".log"), (line.replace('\n', ' ') + "\n").getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    /** Ids of tasks and messages: new on each call. */
    static final AtomicLong ids = new AtomicLong(System.currentTimeMillis());

    /** The string or plain value of a top-level or nested "name" in a JSON text, or null. */
    static String jsonValue(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*(\"([^\"]*)\"|[^,}\\s]+)").matcher(json);
        return !m.find() ? null : m.group(2) != null ? m.group(2) : m.group(1);
    }

    static boolean blank(String value) {
        return value == null || value.isBlank() || "null".equals(value);
    }

    /** Getui push API: one message to one client id. */
    static void getui(HttpExchange exchange) throws IOException {
        String body = keep(exchange, "getui");
        String clientId = jsonValue(body, "clientId");
        if (blank(jsonValue(body, "appkey")) || blank(clientId) || blank(jsonValue(body, "template"))) {
            answer(exchange, 200, "{\"result\":\"error\",\"msg\":\"appkey, clientId and template are required\"}");
        } else {
            String status = "true".equals(jsonValue(body, "isOffline")) ? "successed_offline" : "successed_online";
            answer(exchange, 200, "{\"result\":\"ok\",\"taskId\":\"" + ids.incrementAndGet() + "\",\"status\":\""
                    + status + "\",\"cid\":\"" + clientId + "\"}");
        }
    }

    /** The SMS tasks sent, in order: task id to {numbers reached, numbers failed}. */
    static final Map<String, List<String>[]> smsTasks = new LinkedHashMap<>();

    /** How many numbers of the kept tasks were reached (which 0) or failed (which 1). */
    static int smsCount(int which) {
        return smsTasks.values().stream().mapToInt(task -> task[which].size()).sum();
    }

    /** The distinct numbers of the kept tasks reached (which 0) or failed (which 1). */
    static List<String> smsNumbers(int which) {
        return smsTasks.values().stream().flatMap(task -> task[which].stream())
                .filter(number -> !number.isEmpty()).distinct().toList();
    }

    /** SMS provider: a form in, a "key=value&..." line out, both in the request's charset. */
    static void smsProvider(HttpExchange exchange) throws IOException {
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        Charset charset = type.toLowerCase().contains("charset=")
                ? Charset.forName(type.substring(type.toLowerCase().indexOf("charset=") + 8).trim()) : StandardCharsets.UTF_8;
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), charset), URLDecoder.decode(pair.substring(eq + 1), charset));
            }
        }
        String call = exchange.getRequestURI().getPath().substring("/smsprovider/".length());
        keep("smsprovider", call + " " + form);
        List<String> sent = new ArrayList<>();
        List<String> failed = new ArrayList<>();
        for (String number : form.getOrDefault("UserNumber", "").split(",")) {
            (number.matches("1\\d{10}") ? sent : failed).add(number);
        }
        String reply;
        if (blank(form.get("SpCode")) || blank(form.get("LoginName")) || blank(form.get("Password"))) {
            reply = "result=1&description=账号或密码错误";
        } else if ("Report.do".equals(call)) {
            reply = "result=0&description=" + smsTasks.size() + "个任务,成功" + smsCount(0) + "个号码,失败" + smsCount(1)
                    + "个号码&taskid=" + String.join(",", smsTasks.keySet()) + "&faillist=" + String.join(",", smsNumbers(1));
        } else if ("SearchNumber.do".equals(call)) {
            reply = "result=0&description=有效号码" + smsNumbers(0).size() + "个&faillist=" + String.join(",", smsNumbers(1));
        } else if ("Reply.do".equals(call)) {
            List<String>[] task = smsTasks.get(String.valueOf(form.get("taskid")));
            reply = task == null ? "result=4&description=任务不存在&taskid=" + form.get("taskid")
                    : "result=0&description=发送" + task[0].size() + "个号码,上行0条&taskid=" + form.get("taskid")
                            + "&faillist=" + String.join(",", task[1]);
        } else if (blank(form.get("MessageContent"))) {
            reply = "result=2&description=短信内容为空";
        } else if (sent.isEmpty()) {
            reply = "result=3&description=没有有效的手机号码&faillist=" + String.join(",", failed);
        } else {
            String taskid = String.valueOf(ids.incrementAndGet());
            smsTasks.put(taskid, new List[] {sent, failed});
            reply = "result=0&description=发送短信成功&taskid=" + taskid + "&faillist=" + String.join(",", failed);
        }
        exchange.getResponseHeaders().add("Content-Type", "text/plain;charset=" + charset.name());
        answer(exchange, 200, reply.getBytes(charset));
    }

    /** Umeng push API: checks the sign with the app's master secret. */
    static void umeng(HttpExchange exchange) throws IOException {
        String body = keep(exchange, "umeng");
        Properties app = new Properties();
        try (InputStream in = Files.newInputStream(Paths.get("src/main/resources/umeng.properties"))) {
            app.load(in);
        } catch (IOException e) {
            // no app registered: every send is refused as an unknown appkey
        }
        String query = String.valueOf(exchange.getRequestURI().getRawQuery());
        String sign = query.startsWith("sign=") ? query.substring(5) : "";
        String url = "http://" + exchange.getRequestHeaders().getFirst("Host") + exchange.getRequestURI().getPath();
        String appkey = jsonValue(body, "appkey");
        if (blank(appkey) || !appkey.equals(app.getProperty("umeng.push.appkey"))) {
            answer(exchange, 400, "{\"ret\":\"FAIL\",\"data\":{\"error_code\":\"1000\",\"error_msg\":\"unknown appkey\"}}");
        } else if (!sign.equalsIgnoreCase(md5Hex(("POST" + url + body + app.getProperty("umeng.push.appMasterSecret"))
                .getBytes(StandardCharsets.UTF_8)))) {
            answer(exchange, 400, "{\"ret\":\"FAIL\",\"data\":{\"error_code\":\"2027\",\"error_msg\":\"wrong sign\"}}");
        } else if (blank(jsonValue(body, "device_tokens")) || blank(jsonValue(body, "payload"))) {
            answer(exchange, 400, "{\"ret\":\"FAIL\",\"data\":{\"error_code\":\"2000\",\"error_msg\":\"device_tokens and payload are required\"}}");
        } else {
            answer(exchange, 200, "{\"ret\":\"SUCCESS\",\"data\":{\"msg_id\":\"uu" + ids.incrementAndGet() + "\"}}");
        }
    }

    /** Task scheduler: keeps the task under a new key and answers the key. */
    static void task(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (blank(jsonValue(body, "url")) || blank(jsonValue(body, "delay"))) {
            keep("task", "- " + body);
            answer(exchange, 200, "{\"code\":\"1\",\"msg\":\"url and delay are required\"}");
        } else {
            String key = "R02#" + ids.incrementAndGet();
            keep("task", key + " " + body);
            answer(exchange, 200, "{\"code\":\"0\",\"msg\":\"SUCCESS\",\"payload\":\"" + key + "\"}");
        }
    }

    /** Billing service: prices the minutes and kilometres it was sent with its own tariff. */
    static void billing(HttpExchange exchange) throws IOException {
        String body = keep(exchange, "billing");
        String start = jsonValue(body, "billingStartTime");
        String end = jsonValue(body, "billingEndTime");
        long minutes = blank(start) || "0".equals(start) ? 0
                : Math.max(0, ((blank(end) ? System.currentTimeMillis() : Long.parseLong(end)) - Long.parseLong(start)
                        + 59999) / 60000);
        String startMileage = jsonValue(body, "startMileage");
        String endMileage = jsonValue(body, "endMileage");
        BigDecimal km = blank(endMileage) ? BigDecimal.ZERO
                : new BigDecimal(endMileage).subtract(blank(startMileage) ? BigDecimal.ZERO : new BigDecimal(startMileage));
        BigDecimal initTimeMoney = new BigDecimal("10.00");
        BigDecimal addTimeMoney = new BigDecimal("0.50");
        BigDecimal addMileageMoney = new BigDecimal("1.00");
        BigDecimal costTime = minutes == 0 ? BigDecimal.ZERO.setScale(2)
                : initTimeMoney.add(addTimeMoney.multiply(BigDecimal.valueOf(Math.max(0, minutes - 15))));
        BigDecimal costMileage = addMileageMoney.multiply(km.max(BigDecimal.ZERO)).setScale(2, RoundingMode.DOWN);
        answer(exchange, 200, "{\"code\":\"0\",\"payload\":{\"initTime\":\"15\",\"initTimeMoney\":\"" + initTimeMoney
                + "\",\"addTime\":\"1\",\"addTimeMoney\":\"" + addTimeMoney + "\",\"costTimeMoney\":\"" + costTime
                + "\",\"initMileage\":\"0\",\"initMileageMoney\":\"0.00\",\"addMileage\":\"1\",\"addMileageMoney\":\""
                + addMileageMoney + "\",\"costMileageMoney\":\"" + costMileage + "\",\"billingType\":\"1\","
                + "\"originalAmount\":\"" + costTime.add(costMileage) + "\",\"peakValleyPriceTemplates\":[]}}");
    }

    /** Pile cloud: starts or ends a charge when the session id carries its check character. */
    static void cloud(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        keep("cloud", exchange.getRequestURI().getPath() + " " + body);
        String sessionId = jsonValue(body, "sessionId");
        boolean ok = !blank(jsonValue(body, "sedevId")) && !blank(sessionId) && sessionId.length() > 1;
        if (ok) {
            byte check = 0;
            for (byte b : sessionId.substring(0, sessionId.length() - 1).getBytes(StandardCharsets.UTF_8)) {
                check ^= b;
            }
            ok = sessionId.charAt(sessionId.length() - 1) == "0123456789ABCDEF".charAt(check >>> 4 & 0xf);
        }
        answer(exchange, 200, ok ? "{\"result\":1,\"msg\":\"ok\"}" : "{\"result\":0,\"msg\":\"unknown session\"}");
    }

    /** Pile stop command: accepted when it names the pile and the user. */
    static void stopCharge(HttpExchange exchange) throws IOException {
        String body = keep(exchange, "stopCharge");
        boolean ok = !blank(jsonValue(body, "sedevId")) && !blank(jsonValue(body, "userName"));
        answer(exchange, 200, "{\"result\":" + (ok ? 1 : 0) + "}");
    }

    /** Vehicle-control server: takes a command for a vin and answers its new event id. */
    static void vehicleControl(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (blank(jsonValue(body, "vin")) || blank(jsonValue(body, "command"))) {
            keep("vehicleControl", "- " + body);
            answer(exchange, 400, "{\"msg\":\"vin and command are required\"}");
        } else {
            String eventId = "EV" + ids.incrementAndGet();
            keep("vehicleControl", eventId + " " + body);
            answer(exchange, 200, "{\"eventId\":\"" + eventId + "\"}");
        }
    }

    static String md5Hex(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static void answer(HttpExchange exchange, int status, String body) throws IOException {
        answer(exchange, status, body.getBytes(StandardCharsets.UTF_8));
    }

    static void answer(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
