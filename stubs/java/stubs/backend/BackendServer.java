/*
 * Stand-in for the SDK's backend (the game platform's server), which can't be had here.
 * A plain HTTP server (the JDK's com.sun.net.httpserver) on 127.0.0.1 that answers only what the
 * SDK's client asks: config, the signed-in user and balances, SMS codes, sub-account rename and
 * delete. Its data come from one JSON file (stubs/backend-data.json); its state (codes issued,
 * renamed and deleted sub-accounts) lives in memory. It sends no SMS: it logs the code.
 * All calls are form-urlencoded POSTs answered with {"code":1|0,"msg":"...","data":...}, but for
 * GET /img/NAME.png, the images the config names, from stubs/img/. The data file names those
 * images by path (/img/NAME.png); the config answer puts this server's own address in front.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class BackendServer {
    private final HttpServer server;
    private final ExecutorService executor;
    private final File imageDir;
    private final JsonObject config;
    private final JsonObject user;
    private final String password;
    // Last code issued per phone.
    private final Map<String, String> smsCodes = new HashMap<String, String>();
    private final Random random = new SecureRandom();

    /** args[0] port (default 8086), args[1] data file (default stubs/backend-data.json). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8086;
        String dataFile = args.length > 1 ? args[1] : "stubs/backend-data.json";
        BackendServer backend = start(port, dataFile);
        System.out.println("[backend] listening on http://127.0.0.1:" + backend.getPort());
    }

    /** Port 0 picks a free port. */
    public static BackendServer start(int port, String dataFile) throws IOException {
        return new BackendServer(port, dataFile);
    }

    private BackendServer(int port, String dataFile) throws IOException {
        JsonObject data;
        Reader reader = new InputStreamReader(new FileInputStream(dataFile), "UTF-8");
        try {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        } finally {
            reader.close();
        }
        imageDir = new File(new File(dataFile).getAbsoluteFile().getParentFile(), "img");
        config = data.getAsJsonObject("config");
        user = data.getAsJsonObject("user");
        password = data.has("password") ? data.get("password").getAsString() : null;
        if (!user.has("altlist")) {
            user.add("altlist", new JsonArray());
        }

        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "backend-stand-in");
                thread.setDaemon(true);
                return thread;
            }
        });
        server.setExecutor(executor);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            int status = 200;
            String answer;
            String path = exchange.getRequestURI().getPath();
            if ("GET".equals(exchange.getRequestMethod()) && path.matches("/img/[a-z0-9_]+\\.png")) {
                serveImage(exchange, new File(imageDir, path.substring("/img/".length())));
                return;
            }
            if (!"POST".equals(exchange.getRequestMethod())) {
                status = 405;
                answer = fail("只支持 POST 请求").toString();
            } else {
                Map<String, String> params = readForm(exchange);
                synchronized (this) {
                    JsonObject result = params == null ? fail("参数格式错误") : route(path, params);
                    if (result == null) {
                        status = 404;
                        result = fail("接口不存在");
                    }
                    answer = result.toString();
                }
            }
            byte[] bytes = answer.getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        } finally {
            exchange.close();
        }
    }

    /** The images the config names (e.g. the VIP avatar), from the img folder beside the data file. */
    private void serveImage(HttpExchange exchange, File file) throws IOException {
        if (!file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /** The answer for a path, or null for an unknown one. */
    private JsonObject route(String path, Map<String, String> p) {
        if ("/sdk/config".equals(path)) {
            return ok(withOwnAddress(config.deepCopy()));
        }
        if ("/user/info".equals(path)) {
            return tokenOk(p) ? ok(user) : fail("登录已失效，请重新登录");
        }
        if ("/sms/send".equals(path)) {
            return sendSms(p);
        }
        if ("/subaccount/rename".equals(path)) {
            return renameSubAccount(p);
        }
        if ("/subaccount/delete".equals(path)) {
            return deleteSubAccount(p);
        }
        return null;
    }

    /** Puts http://127.0.0.1:PORT in front of each /img/ path in element, in place. */
    private JsonElement withOwnAddress(JsonElement element) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                entry.setValue(withOwnAddress(entry.getValue()));
            }
        } else if (element.isJsonPrimitive() && element.getAsString().startsWith("/img/")) {
            return new JsonPrimitive("http://127.0.0.1:" + getPort() + element.getAsString());
        }
        return element;
    }

    private JsonObject sendSms(Map<String, String> p) {
        if (!tokenOk(p)) {
            return fail("登录已失效，请重新登录");
        }
        String userName = p.get("username");
        if (!isEmpty(userName) && !userName.equals(text(user, "username"))) {
            return fail("账号不存在");
        }
        String phone = p.get("phone");
        if (isEmpty(phone)) {
            return fail("手机号不能为空");
        }
        if (!phone.equals(text(user, "phone"))) {
            return fail("手机号与账号绑定的手机号不一致");
        }
        String type = p.get("type");
        if (isEmpty(type) || !type.matches("\\d+")) {
            return fail("参数错误");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[backend] SMS code " + code + " for " + phone + " (type " + type + ")");
        return ok(new JsonObject());
    }

    private JsonObject renameSubAccount(Map<String, String> p) {
        if (!tokenOk(p)) {
            return fail("登录已失效，请重新登录");
        }
        String name = p.get("name") == null ? "" : p.get("name").trim();
        if (name.isEmpty()) {
            return fail("名称不能为空");
        }
        JsonObject sub = findSubAccount(p.get("id"));
        if (sub == null) {
            return fail("小号不存在");
        }
        sub.addProperty("name", name);
        return ok(sub);
    }

    private JsonObject deleteSubAccount(Map<String, String> p) {
        if (!tokenOk(p)) {
            return fail("登录已失效，请重新登录");
        }
        JsonObject sub = findSubAccount(p.get("id"));
        if (sub == null) {
            return fail("小号不存在");
        }
        if (sub.has("need_verify") && sub.get("need_verify").getAsInt() == 1) {
            String smsCode = p.get("smscode");
            String pwd = p.get("password");
            String phone = text(user, "phone");
            if (!isEmpty(smsCode)) {
                if (!smsCode.equals(smsCodes.get(phone))) {
                    return fail("验证码错误");
                }
                // a code is good once
                smsCodes.remove(phone);
            } else if (!isEmpty(pwd)) {
                if (!pwd.equals(password)) {
                    return fail("密码错误");
                }
            } else {
                return fail("请输入验证码或密码");
            }
        }
        user.getAsJsonArray("altlist").remove(sub);
        return ok(sub);
    }

    private JsonObject findSubAccount(String id) {
        if (isEmpty(id)) {
            return null;
        }
        for (JsonElement element : user.getAsJsonArray("altlist")) {
            JsonObject sub = element.getAsJsonObject();
            if (id.equals(text(sub, "id"))) {
                return sub;
            }
        }
        return null;
    }

    /** One signed-in user: no token is fine, a wrong one is not. */
    private boolean tokenOk(Map<String, String> p) {
        String token = p.get("token");
        return isEmpty(token) || token.equals(text(user, "token"));
    }

    /** Form fields of the body, or null when it is not a form. */
    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        String body = new String(buffer.toByteArray(), "UTF-8");
        Map<String, String> params = new HashMap<String, String>();
        if (body.isEmpty()) {
            return params;
        }
        if (type == null || !type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
            return null;
        }
        try {
            for (String pair : body.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                params.put(key, value);
            }
        } catch (IllegalArgumentException e) {
            return null;
        }
        return params;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 1);
        answer.addProperty("msg", "success");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject fail(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("msg", msg);
        answer.add("data", null);
        return answer;
    }
}
