/*
 * Stand-in for the coach API server (see stubs/README.md): a small HTTPS server on 127.0.0.1 that
 * answers the seven requests of network/api/UserApi from its own state, seeded from seed.json
 * beside this file. Course days and the coach's register date are counted from the day it starts.
 * Replies are {"head":{"ret":..,"msg":..},"data":..}, as ResultVO.parse reads them; the SMS
 * gateway is replaced by printing the code on the console. The app reaches it through the JVM's
 * https.proxyHost / https.proxyPort (useAsProxy): a proxy port tunnels each CONNECT to the HTTPS
 * server, whose certificate for the app's hosts keytool makes once a run and the JVM trusts.
 */
package apiserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class CoachApiServer {

    private static final String STORE_PASSWORD = "stand-in";
    private static File keyStore;

    private final HttpsServer server;
    private final ServerSocket proxy;
    private final JSONArray coaches;
    private final JSONArray customers;
    private final JSONArray courses;
    /** the latest code sent to each phone */
    private final Map<String, String> smsCodes = new HashMap<String, String>();
    private final SecureRandom random = new SecureRandom();

    public CoachApiServer(int port) throws IOException {
        InputStream in = CoachApiServer.class.getResourceAsStream("seed.json");
        JSONObject seed = JSON.parseObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        coaches = seed.getJSONArray("coaches");
        customers = seed.getJSONArray("customers");
        courses = seed.getJSONArray("courses");
        for (Object o : coaches) {
            JSONObject coach = (JSONObject) o;
            coach.put("registerDate", day(-coach.getIntValue("registerDaysAgo")));
        }
        for (Object o : courses) {
            JSONObject course = (JSONObject) o;
            course.put("date", day(course.getIntValue("day")));
        }
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.createContext("/ws/", this::handle);
        server.start();
        proxy = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        new Thread(this::acceptTunnels).start();
    }

    /** The proxy port, which the app's hosts reach. */
    public int getPort() {
        return proxy.getLocalPort();
    }

    /** Points the JVM's HTTPS requests, and so the app's hosts, at this server. */
    public CoachApiServer useAsProxy() {
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(getPort()));
        return this;
    }

    public void stop() throws IOException {
        proxy.close();
        server.stop(0);
    }

    /**
     * A key and certificate for the app's hosts, made by keytool once a run and made the JVM's
     * trust store before any TLS context reads that.
     */
    private static synchronized File keyStore() throws IOException {
        if (keyStore == null) {
            File file = File.createTempFile("coach-api", ".p12");
            file.delete();
            file.deleteOnExit();
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool",
                    "-genkeypair", "-keystore", file.getPath(), "-storetype", "PKCS12",
                    "-storepass", STORE_PASSWORD, "-alias", "api", "-keyalg", "RSA", "-validity", "2",
                    "-dname", "CN=coach-api.example",
                    "-ext", "SAN=dns:coach-api.example,dns:member-api.example,dns:fitness-api.example")
                    .inheritIO().start();
            try {
                if (keytool.waitFor() != 0) {
                    throw new IOException("keytool failed");
                }
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            keyStore = file;
            System.setProperty("javax.net.ssl.trustStore", file.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", STORE_PASSWORD);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        }
        return keyStore;
    }

    private static SSLContext sslContext() throws IOException {
        try (InputStream in = new FileInputStream(keyStore())) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, STORE_PASSWORD.toCharArray());
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, STORE_PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private void acceptTunnels() {
        while (true) {
            try {
                final Socket app = proxy.accept();
                new Thread(() -> tunnel(app)).start();
            } catch (IOException e) {
                return; // stopped
            }
        }
    }

    /** Answers the app's CONNECT and then copies bytes both ways between the app and the HTTPS server. */
    private void tunnel(Socket app) {
        try (Socket client = app; Socket upstream = new Socket("127.0.0.1", server.getAddress().getPort())) {
            InputStream in = client.getInputStream();
            StringBuilder head = new StringBuilder();
            while (!head.toString().endsWith("\r\n\r\n")) {
                int c = in.read();
                if (c < 0) {
                    return;
                }
                head.append((char) c);
            }
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            new Thread(() -> copy(in, upstream)).start();
            copy(upstream.getInputStream(), client);
        } catch (IOException e) {
            // the app or the server closed the connection
        }
    }

    /** Copies until the source ends, then closes the target. */
    private static void copy(InputStream from, Socket to) {
        byte[] buffer = new byte[8192];
        try {
            for (int n; (n = from.read(buffer)) >= 0; ) {
                to.getOutputStream().write(buffer, 0, n);
            }
        } catch (IOException e) {
            // closed on the other side
        } finally {
            try {
                to.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }

    /** The seeded coach's account and password, for logging in. */
    public synchronized String[] firstCoachLogin() {
        JSONObject coach = coaches.getJSONObject(0);
        return new String[]{coach.getString("account"), coach.getString("password")};
    }

    /** What the SMS gateway would have sent to the phone last, or null. */
    public synchronized String sentCode(String phone) {
        return smsCodes.get(phone);
    }

    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    private void handle(HttpExchange exchange) throws IOException {
        JSONObject reply;
        try {
            Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
            if ("POST".equals(exchange.getRequestMethod())) {
                String body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
                JSONObject data = JSON.parseObject(body).getJSONObject("data");
                for (String key : data.keySet()) {
                    q.put(key, data.getString(key));
                }
            }
            synchronized (this) {
                reply = answer(exchange.getRequestURI().getPath(), q);
            }
        } catch (RuntimeException e) {
            reply = fail(500, "服务器错误");
        }
        if (reply == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private JSONObject answer(String path, Map<String, String> q) {
        switch (path) {
            case "/ws/qmc/login/login": {
                JSONObject coach = find(coaches, "account", q.get("account"));
                if (coach == null || !coach.getString("password").equals(q.get("password"))) {
                    return fail(1, "账号或密码错误");
                }
                return ok(publicCoach(coach));
            }
            case "/ws/qmc/coach/getcoach": {
                JSONObject coach = find(coaches, "coachid", q.get("coachid"));
                return coach == null ? fail(2, "教练不存在") : ok(publicCoach(coach));
            }
            case "/ws/qm/system/getsmscode": {
                String phone = q.get("phone");
                if (find(coaches, "account", phone) == null) {
                    return fail(3, "该手机号未注册");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(phone, code);
                System.out.println("[API stand-in] SMS code for " + phone + ": " + code);
                return ok(null);
            }
            case "/ws/qmc/login/resetpassword": {
                String phone = q.get("phone");
                String code = smsCodes.get(phone);
                JSONObject coach = find(coaches, "account", phone);
                if (code == null || !code.equals(q.get("code")) || coach == null) {
                    return fail(4, "验证码错误");
                }
                smsCodes.remove(phone);
                coach.put("password", q.get("password"));
                return ok(null);
            }
            case "/ws/qmc/course/getcourse": {
                if (find(coaches, "coachid", q.get("coachid")) == null) {
                    return fail(2, "教练不存在");
                }
                JSONArray list = new JSONArray();
                for (Object o : courses) {
                    JSONObject course = (JSONObject) o;
                    if (course.getString("coachid").equals(q.get("coachid"))
                            && course.getString("date").equals(q.get("date"))) {
                        list.add(courseRow(course));
                    }
                }
                return ok(list);
            }
            case "/ws/qmc/course/countersign": {
                JSONObject course = find(courses, "teachingId", q.get("teachingid"));
                if (course == null || !course.getString("coachid").equals(q.get("coachid"))) {
                    return fail(5, "课程不存在");
                }
                course.put("isFinish", q.get("status"));
                course.put("isCanFinish", "N");
                return ok(null);
            }
            case "/ws/qmc/course/getcustomerinfo": {
                JSONObject customer = find(customers, "userid", q.get("userid"));
                JSONObject course = find(courses, "teachingId", q.get("teachingid"));
                if (customer == null || course == null || !course.getString("userId").equals(q.get("userid"))) {
                    return fail(6, "客户不存在");
                }
                return ok(customer);
            }
            default:
                return null;
        }
    }

    private static JSONObject publicCoach(JSONObject coach) {
        JSONObject vo = new JSONObject();
        for (String key : new String[]{"coachid", "coachCodeId", "name", "registerDate"}) {
            vo.put(key, coach.get(key));
        }
        return vo;
    }

    /** A course as the list shows it, with its customer's details. */
    private JSONObject courseRow(JSONObject course) {
        JSONObject row = new JSONObject(new HashMap<String, Object>(course));
        JSONObject customer = find(customers, "userid", course.getString("userId"));
        row.put("userName", customer.getString("userName"));
        row.put("gender", customer.getString("userSex"));
        for (String key : new String[]{"age", "weight", "height", "qq"}) {
            row.put(key, customer.getString(key));
        }
        return row;
    }

    private static JSONObject find(JSONArray array, String key, String value) {
        for (Object o : array) {
            JSONObject item = (JSONObject) o;
            if (value != null && value.equals(item.getString(key))) {
                return item;
            }
        }
        return null;
    }

    private static JSONObject ok(Object data) {
        JSONObject reply = fail(0, "成功");
        reply.put("data", data);
        return reply;
    }

    private static JSONObject fail(int ret, String msg) {
        JSONObject head = new JSONObject();
        head.put("ret", ret);
        head.put("msg", msg);
        JSONObject reply = new JSONObject();
        reply.put("head", head);
        return reply;
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> q = new HashMap<String, String>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1).replace("+", "%2B"), "UTF-8"));
                }
            }
        }
        return q;
    }
}
