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
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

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
    static synchronized String keep(HttpExchange exchange, String name) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Files.write(data.resolve(name + ".log"), (body.replace('\n', ' ') + "\n").getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        return body;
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
