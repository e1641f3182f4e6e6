// Stand-in for the app's HTTP APIs: one local server (HTTP on port 80, HTTPS on port 443) that
// answers every request from a JSON data file. The app's host names reach it through
// -Djdk.net.hosts.file (target/hosts, made from stubs/server/hosts with the address of
// -Dstubserver.ip, 127.0.0.1 unless set); the HTTPS certificate is target/stub-server-key.jks,
// trusted through -Djavax.net.ssl.trustStore=target/stub-server.jks (both made by build/resources.sh).
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Answers a request with the node at tree[host][segment1][segment2]... of the data (one JSON file,
 * or every *.json file of a folder merged host by host), for the
 * request's Host header (port dropped) and the segments of its path (method ignored; query below): a
 * string (or other plain value) node is sent as text/html, an object or array as application/json, a missing node is a 404.
 * Query parameters: an object node with a child named "?name" answers a request whose query string has
 * name=value with that child's member named value (e.g. "app": {"data": [...], "?q": {"ind": {...}}} for
 * .../app?q=ind); a child "?name" that is a string names a field instead: each array of the node
 * then keeps the members whose field contains the value, ignoring case (a search). The fields of a
 * form body (application/x-www-form-urlencoded, as a POST sends them) select in the same way, after
 * the query's. Children named "?..." are left out of what is sent.
 * The file is read again on each request. The servers and the data file's path are kept in the
 * JVM's system properties, so the server starts once per JVM even when each Robolectric sandbox
 * loads this class again.
 */
public class StubServer {
    private static final String DATA = "stubserver.data";
    private static final String HTTP = "stubserver.http";
    private static final String HTTPS = "stubserver.https";
    private static final char[] PASSWORD = "changeit".toCharArray();

    /** Starts the servers on first call; later calls only switch to the given data file or folder. */
    public static synchronized void start(File dataFile) {
        System.setProperty(DATA, dataFile.getAbsolutePath());
        synchronized (System.class) {
            if (System.getProperties().get(HTTP) != null) {
                return;
            }
            try {
                String ip = System.getProperty("stubserver.ip", "127.0.0.1");
                HttpServer http = HttpServer.create(new InetSocketAddress(ip, 80), 0);
                HttpsServer https = HttpsServer.create(new InetSocketAddress(ip, 443), 0);
                KeyStore keys = KeyStore.getInstance("JKS");
                try (FileInputStream in = new FileInputStream("target/stub-server-key.jks")) {
                    keys.load(in, PASSWORD);
                }
                KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                factory.init(keys, PASSWORD);
                SSLContext ssl = SSLContext.getInstance("TLS");
                ssl.init(factory.getKeyManagers(), null, null);
                https.setHttpsConfigurator(new HttpsConfigurator(ssl));
                for (HttpServer server : new HttpServer[]{http, https}) {
                    server.createContext("/", StubServer::answer);
                    server.setExecutor(Executors.newCachedThreadPool(r -> {
                        Thread thread = new Thread(r, "stub-server");
                        thread.setDaemon(true);
                        return thread;
                    }));
                    server.start();
                }
                System.getProperties().put(HTTP, http);
                System.getProperties().put(HTTPS, https);
            } catch (Exception e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
        }
    }

    /** Stops both servers; a later start() starts them again. */
    public static synchronized void stop() {
        synchronized (System.class) {
            for (String key : new String[]{HTTP, HTTPS}) {
                Object server = System.getProperties().remove(key);
                if (server != null) {
                    ((HttpServer) server).stop(0);
                }
            }
        }
    }

    private static void answer(HttpExchange exchange) throws IOException {
        try {
            String host = exchange.getRequestHeaders().getFirst("Host");
            Object node = load(new File(System.getProperty(DATA))).opt(host == null ? "" : host.replaceFirst(":\\d+$", ""));
            for (String segment : exchange.getRequestURI().getPath().split("/")) {
                if (segment.isEmpty() || node == null) {
                    continue;
                }
                if (node instanceof JSONObject) {
                    node = ((JSONObject) node).opt(segment);
                } else if (node instanceof JSONArray && segment.matches("\\d+")) {
                    node = ((JSONArray) node).opt(Integer.parseInt(segment));
                } else {
                    node = null;
                }
            }
            String query = exchange.getRequestURI().getRawQuery();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                query = query == null ? form : query + "&" + form;
            }
            for (String pair : query == null ? new String[0] : query.split("&")) {
                String[] nameValue = pair.split("=", 2);
                Object choices = node instanceof JSONObject ? ((JSONObject) node).opt("?" + nameValue[0]) : null;
                String value = java.net.URLDecoder.decode(nameValue.length > 1 ? nameValue[1] : "", "UTF-8");
                if (choices instanceof JSONObject) {
                    node = ((JSONObject) choices).opt(value);
                } else if (choices instanceof String) {
                    node = search((JSONObject) node, (String) choices, value);
                }
            }
            if (node instanceof JSONObject) {
                JSONObject sent = new JSONObject(node.toString());
                for (java.util.Iterator<String> names = ((JSONObject) node).keys(); names.hasNext(); ) {
                    String name = names.next();
                    if (name.startsWith("?")) {
                        sent.remove(name);
                    }
                }
                node = sent;
            }
            if (node == null || node == JSONObject.NULL) {
                send(exchange, 404, "text/plain; charset=utf-8", "not found");
            } else if (node instanceof JSONObject || node instanceof JSONArray) {
                send(exchange, 200, "application/json; charset=utf-8", node.toString());
            } else {
                send(exchange, 200, "text/html; charset=utf-8", node.toString());
            }
        } catch (Exception e) {
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e));
        }
    }

    private static JSONObject search(JSONObject node, String field, String value) throws Exception {
        JSONObject found = new JSONObject(node.toString());
        for (java.util.Iterator<String> names = node.keys(); names.hasNext(); ) {
            String name = names.next();
            JSONArray all = node.optJSONArray(name);
            if (all != null) {
                JSONArray kept = new JSONArray();
                for (int i = 0; i < all.length(); i++) {
                    JSONObject member = all.optJSONObject(i);
                    if (member != null && member.optString(field).toLowerCase().contains(value.toLowerCase())) {
                        kept.put(member);
                    }
                }
                found.put(name, kept);
            }
        }
        return found;
    }

    private static JSONObject load(File data) throws Exception {
        if (!data.isDirectory()) {
            return new JSONObject(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8));
        }
        JSONObject tree = new JSONObject();
        File[] files = data.listFiles((dir, name) -> name.endsWith(".json"));
        java.util.Arrays.sort(files);
        for (File file : files) {
            merge(tree, load(file));
        }
        return tree;
    }

    private static void merge(JSONObject into, JSONObject from) throws Exception {
        for (java.util.Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object mine = into.opt(key);
            Object theirs = from.get(key);
            if (mine instanceof JSONObject && theirs instanceof JSONObject) {
                merge((JSONObject) mine, (JSONObject) theirs);
            } else {
                into.put(key, theirs);
            }
        }
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
