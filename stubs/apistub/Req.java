// Stands in for the job-site API's request side: one request as the app sends it (HttpRequestTask:
// form-encoded POST or GET with query; MultipartUploadTask: multipart/form-data), its parameters and files.
package apistub;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class Req {

    /** One uploaded file of a multipart request. */
    static class Upload {
        String formName;
        String fileName;
        String contentType;
        byte[] content;
    }

    final String method;
    final String path;
    /** path plus "?query" as the app signs it (Action.getPath()) */
    final String signedPath;
    final String signature;
    final Map<String, String> params = new HashMap<>();
    final List<Upload> files = new ArrayList<>();

    Req(HttpExchange ex) throws IOException {
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getRawQuery();
        signedPath = query == null ? path : path + "?" + query;
        signature = ex.getRequestHeaders().getFirst("zenlador-signature");
        if (query != null) {
            parseForm(query);
        }
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            int b = type.indexOf("boundary=");
            if (b >= 0) {
                parseMultipart(body, type.substring(b + 9).trim());
            }
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    String get(String name) {
        return params.get(name);
    }

    String get(String name, String def) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? def : v;
    }

    int getInt(String name, int def) {
        try {
            return Integer.parseInt(params.get(name).trim());
        } catch (Exception e) {
            return def;
        }
    }

    /** A required parameter; missing or empty answers an error. */
    String need(String name) {
        String v = params.get(name);
        if (v == null || v.trim().isEmpty()) {
            throw new ApiError(10010, "缺少参数: " + name);
        }
        return v.trim();
    }

    private void parseForm(String text) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            // skip the CRLF after the delimiter; the part ends with CRLF before the next delimiter
            int partStart = start + 2;
            int partEnd = next - 2;
            byte[] crlf2 = {'\r', '\n', '\r', '\n'};
            int headEnd = indexOf(body, crlf2, partStart);
            if (headEnd > 0 && headEnd < next && partEnd >= headEnd + 4) {
                String head = new String(body, partStart, headEnd - partStart, StandardCharsets.UTF_8);
                byte[] content = new byte[partEnd - (headEnd + 4)];
                System.arraycopy(body, headEnd + 4, content, 0, content.length);
                String name = attr(head, "name");
                String fileName = attr(head, "filename");
                if (fileName != null) {
                    Upload u = new Upload();
                    u.formName = name;
                    u.fileName = fileName;
                    u.content = content;
                    for (String line : head.split("\r\n")) {
                        if (line.toLowerCase().startsWith("content-type:")) {
                            u.contentType = line.substring(13).trim();
                        }
                    }
                    files.add(u);
                } else if (name != null) {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        String k = key + "=\"";
        int i = head.indexOf(k);
        // "name=" also occurs inside "filename="; take the one not preceded by a letter
        while (i > 0 && Character.isLetter(head.charAt(i - 1))) {
            i = head.indexOf(k, i + 1);
        }
        if (i < 0) {
            return null;
        }
        int end = head.indexOf('"', i + k.length());
        return end < 0 ? null : head.substring(i + k.length(), end);
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (data[i + j] != pat[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
