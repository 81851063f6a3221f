/*
 * Stand-in for the video upload server that HttpUtils.uploadVideoToServer posts to, which can't be
 * had here. JDK only, bound to 127.0.0.1: java stubs/uploadserver/UploadServer.java PORT DIR
 * It takes the multipart POST at /upload_api.php (parts file, title, key), stores the file under
 * DIR and answers with JSON as HttpUtils expects.
 */
package uploadserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class UploadServer {

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
		System.out.println("upload server on http://127.0.0.1:" + server.getAddress().getPort() + "/upload_api.php");
	}

	public static HttpServer start(int port, final File dir) throws IOException {
		dir.mkdirs();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/upload_api.php", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				byte[] answer = upload(exchange, dir).getBytes(StandardCharsets.UTF_8);
				exchange.getResponseHeaders().set("Content-Type", "application/json");
				exchange.sendResponseHeaders(200, answer.length);
				OutputStream out = exchange.getResponseBody();
				out.write(answer);
				out.close();
			}
		});
		server.start();
		return server;
	}

	private static String upload(HttpExchange exchange, File dir) throws IOException {
		String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
		if (contentType == null || !contentType.contains("boundary=")) {
			return error(1, "The request is not multipart");
		}
		String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
		// ISO-8859-1 keeps each byte as one char, so the file's bytes pass through unchanged
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
		String fileName = null;
		String fileData = null;
		String title = "";
		for (String part : body.split("--" + boundary)) {
			int headersEnd = part.indexOf("\r\n\r\n");
			if (headersEnd < 0 || !part.endsWith("\r\n")) {
				continue;
			}
			String headers = part.substring(0, headersEnd);
			String data = part.substring(headersEnd + 4, part.length() - 2);
			if (headers.contains("name=\"file\"")) {
				int nameAt = headers.indexOf("filename=\"");
				fileName = nameAt < 0 ? "video" : headers.substring(nameAt + 10, headers.indexOf('"', nameAt + 10));
				fileData = data;
			} else if (headers.contains("name=\"title\"")) {
				title = new String(data.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
			}
		}
		if (fileData == null || fileData.isEmpty()) {
			return error(2, "No video was sent");
		}
		if (title.trim().isEmpty()) {
			return error(3, "The video needs a title");
		}
		File stored = new File(dir, new File(fileName).getName());
		Files.write(stored.toPath(), fileData.getBytes(StandardCharsets.ISO_8859_1));
		Files.write(new File(dir, stored.getName() + ".title").toPath(), title.getBytes(StandardCharsets.UTF_8));
		return "{\"err_code\":0,\"success\":true,\"url\":\"" + quote(stored.toURI().toString()) + "\"}";
	}

	private static String error(int code, String description) {
		return "{\"err_code\":" + code + ",\"err_description\":\"" + quote(description) + "\"}";
	}

	private static String quote(String text) {
		return text.replace("\\", "\\\\").replace("\"", "\\\"");
	}
}
