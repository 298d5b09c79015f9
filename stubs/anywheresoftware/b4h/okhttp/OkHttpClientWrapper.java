// Stand-in for the B4A OkHttp library's client, over okhttp3: builds a request and runs it synchronously
// (the caller runs it off the main thread). When the system property syviren.server is set (e.g.
// http://127.0.0.1:8765), its scheme, host and port replace those of every request URL.
package anywheresoftware.b4h.okhttp;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpClientWrapper {
	private static final OkHttpClient client = new OkHttpClient();

	/** An HTTP request: method, URL, headers, body and timeout. */
	public static class OkHttpRequest {
		private final Request.Builder builder = new Request.Builder();
		private String url;
		private byte[] body;
		private String contentType = "application/octet-stream";
		private int timeout = 30000;

		public void InitializeGet(String url) {
			this.url = url;
			this.body = null;
		}

		public void InitializePost2(String url, byte[] data) {
			this.url = url;
			this.body = data;
		}

		public void SetContentType(String contentType) {
			this.contentType = contentType;
		}

		/** Sets (replaces) a header. */
		public void SetHeader(String name, String value) {
			builder.header(name, value);
		}

		public void setTimeout(int milliseconds) {
			this.timeout = milliseconds;
		}

		Request build() {
			builder.url(target(url));
			if (body != null) builder.post(RequestBody.create(body, MediaType.parse(contentType)));
			else builder.get();
			return builder.build();
		}
	}

	/** What execute returns: the status code and the body. */
	public static class OkHttpResponse {
		public final int code;
		public final byte[] bytes;

		OkHttpResponse(int code, byte[] bytes) {
			this.code = code;
			this.bytes = bytes;
		}
	}

	/** Sends the request and waits for the whole answer (not on the main thread). */
	public static OkHttpResponse execute(OkHttpRequest request) throws IOException {
		OkHttpClient c = client.newBuilder().callTimeout(request.timeout, TimeUnit.MILLISECONDS)
				.readTimeout(request.timeout, TimeUnit.MILLISECONDS).build();
		try (Response r = c.newCall(request.build()).execute()) {
			ResponseBody b = r.body();
			return new OkHttpResponse(r.code(), b == null ? new byte[0] : b.bytes());
		}
	}

	/** url with the scheme, host and port of syviren.server when that property is set. */
	static HttpUrl target(String url) {
		HttpUrl u = HttpUrl.get(url);
		String server = System.getProperty("syviren.server");
		if (server == null || server.isEmpty()) return u;
		HttpUrl s = HttpUrl.get(server);
		return u.newBuilder().scheme(s.scheme()).host(s.host()).port(s.port()).build();
	}
}
