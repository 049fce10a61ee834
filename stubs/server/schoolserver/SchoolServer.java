/*
 * A stand-in for the school's server, which cannot be had. It answers every endpoint of the app's
 * interfaces/GetDataService.java from one data file (school.json), keeps changes in memory only,
 * serves the files its answers name and the online exam page, and listens on 127.0.0.1 only.
 */
package schoolserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The HTTP side of the stand-in: starts and stops the JDK server, reads form, query and multipart
 * requests, and sends SchoolApi's answers as JSON. Files come from the "files" folder beside the
 * data file; complaint uploads are kept in memory under "uploads/".
 */
public final class SchoolServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Path filesDir;
    private final SchoolApi api;

    private SchoolServer(int port, Path dataFile) throws IOException {
        String text = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8);
        filesDir = dataFile.toAbsolutePath().getParent().resolve("files");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        api = new SchoolApi(JsonParser.parseString(text).getAsJsonObject(), this::baseUrl);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Loads the data file (property "school.data") and listens on the port; 0 = any free port. */
    public static SchoolServer start(int port) {
        try {
            return new SchoolServer(port, Paths.get(System.getProperty("school.data", "stubs/server/school.json")));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:<port>/", ending with '/'. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Port from args[0] (default 8080); runs until killed. */
    public static void main(String[] args) {
        SchoolServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("School server stand-in at " + server.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("files/") || path.startsWith("uploads/")) {
                serveFile(ex, path);
                return;
            }
            Request req = Request.read(ex);
            String html;
            JsonElement answer;
            synchronized (api) {
                html = path.startsWith("onlineexam/") ? api.onlineExamPage(path.substring(11)) : null;
                answer = html == null ? api.answer(path, req) : null;
            }
            if (html != null) {
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else if (answer == null) {
                send(ex, 404, "application/json; charset=utf-8", "{\"response\":\"0\",\"msg\":\"Unknown path\"}".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.indexOf('/') + 1);
        byte[] bytes = null;
        if (path.startsWith("uploads/")) {
            synchronized (api) {
                bytes = api.upload(name);
            }
        } else if (name.matches("[A-Za-z0-9_.-]+") && Files.isRegularFile(filesDir.resolve(name))) {
            bytes = Files.readAllBytes(filesDir.resolve(name));
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        } else {
            String type = name.endsWith(".png") ? "image/png" : name.endsWith(".pdf") ? "application/pdf"
                    : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
            send(ex, 200, type, bytes);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** One uploaded file of a multipart request. */
    static final class Upload {
        final String field, filename;
        final byte[] bytes;

        Upload(String field, String filename, byte[] bytes) {
            this.field = field;
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    /** The fields of a request (query, form-urlencoded or multipart text parts) and its files. */
    static final class Request {
        final Map<String, List<String>> fields = new LinkedHashMap<>();
        final List<Upload> files = new ArrayList<>();

        /** The first value of a field, trimmed; "" when absent. */
        String get(String name) {
            List<String> values = fields.get(name);
            return values == null || values.isEmpty() ? "" : values.get(0).trim();
        }

        List<String> all(String name) {
            return fields.getOrDefault(name, new ArrayList<>());
        }

        private void add(String name, String value) {
            fields.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }

        static Request read(HttpExchange ex) throws IOException {
            Request r = new Request();
            r.addEncoded(ex.getRequestURI().getRawQuery());
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (type.startsWith("multipart/") && boundary.find()) {
                r.addMultipart(body, boundary.group(1));
            } else {
                r.addEncoded(new String(body, StandardCharsets.UTF_8));
            }
            return r;
        }

        private void addEncoded(String text) {
            if (text == null || text.isEmpty()) return;
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                add(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        /** Minimal multipart/form-data: each part's name, optional filename and bytes. */
        private void addMultipart(byte[] body, String boundary) {
            String all = new String(body, StandardCharsets.ISO_8859_1); // one char per byte
            for (String part : all.split(Pattern.quote("--" + boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String headers = part.substring(0, split);
                String content = part.substring(split + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                String name = headerParam(headers, "name"), filename = headerParam(headers, "filename");
                if (name == null) continue;
                if (filename == null) add(name, new String(bytes, StandardCharsets.UTF_8));
                else files.add(new Upload(name, filename, bytes));
            }
        }

        private static String headerParam(String headers, String key) {
            Matcher m = Pattern.compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
            return m.find() ? new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : null;
        }
    }
}
