// Stand-in for OkHttpUtils2's HttpJob class: one HTTP request (GET with a query, POST of a string or a
// multipart form) sent through the OkHttp wrapper on a background thread once the current event has
// returned (so headers set after Download still go out); the answer comes back on the main thread and
// raises JobDone(job) on the target's BA, the job being the sender, so Wait For (job) JobDone resumes.
package com.syviren;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;
import java.util.function.Consumer;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

public class httpjob extends B4AClass.ImplB4AClass {
	/** A file part of PostMultipart (B4X type MultipartFileData). */
	public static class _multipartfiledata {
		public boolean IsInitialized;
		public String Dir, FileName, KeyName, ContentType;

		public void Initialize() {
			IsInitialized = true;
			Dir = FileName = KeyName = ContentType = "";
		}
	}

	public boolean _success;
	private String jobName = "";
	private Object target;
	private OkHttpClientWrapper.OkHttpRequest request;
	private byte[] response;
	private String error = "";
	/** Set by other stand-ins (placesautocompleteview, imagedownloader): called instead of raising JobDone. */
	Consumer<httpjob> listener;

	public String _initialize(BA ba, String name, Object target) {
		this.ba = ba;
		this.jobName = name;
		this.target = target;
		return "";
	}

	public String _download(String url) {
		request = new OkHttpClientWrapper.OkHttpRequest();
		request.InitializeGet(url);
		submit();
		return "";
	}

	/** GET with the query key1=value1&key2=value2... (URL-encoded) from the flat key/value array. */
	public String _download2(String url, String[] parameters) {
		StringBuilder sb = new StringBuilder(url);
		for (int i = 0; i + 1 < parameters.length; i += 2)
			sb.append(i == 0 ? (url.contains("?") ? "&" : "?") : "&").append(URLEncoder.encode(parameters[i], StandardCharsets.UTF_8))
					.append('=').append(URLEncoder.encode(parameters[i + 1] == null ? "null" : parameters[i + 1], StandardCharsets.UTF_8));
		return _download(sb.toString());
	}

	/** POST of the text as application/x-www-form-urlencoded. */
	public String _poststring(String url, String text) {
		request = new OkHttpClientWrapper.OkHttpRequest();
		request.InitializePost2(url, text.getBytes(StandardCharsets.UTF_8));
		request.SetContentType("application/x-www-form-urlencoded");
		submit();
		return "";
	}

	/** POST of a multipart/form-data body: the fields as text parts, then the files (List may be uninitialized). */
	public String _postmultipart(String url, Map fields, List files) throws Exception {
		String boundary = "---------------------------" + UUID.randomUUID().toString().replace("-", "");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if (fields != null && fields.IsInitialized()) {
			BA.IterableList keys = fields.Keys();
			for (int i = 0; i < keys.getSize(); i++) {
				Object k = keys.Get(i);
				write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + k + "\"\r\n\r\n"
						+ BA.ObjectToString(fields.Get(k)) + "\r\n");
			}
		}
		if (files != null && files.IsInitialized())
			for (int i = 0; i < files.getSize(); i++) {
				_multipartfiledata fd = (_multipartfiledata) files.Get(i);
				write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fd.KeyName + "\"; filename=\""
						+ fd.FileName + "\"\r\nContent-Type: " + fd.ContentType + "\r\n\r\n");
				out.write(Files.readAllBytes(new java.io.File(fd.Dir, fd.FileName).toPath()));
				write(out, "\r\n");
			}
		write(out, "--" + boundary + "--\r\n");
		request = new OkHttpClientWrapper.OkHttpRequest();
		request.InitializePost2(url, out.toByteArray());
		request.SetContentType("multipart/form-data; boundary=" + boundary);
		submit();
		return "";
	}

	private static void write(ByteArrayOutputStream out, String s) {
		byte[] b = s.getBytes(StandardCharsets.UTF_8);
		out.write(b, 0, b.length);
	}

	/** The request, for headers and the timeout (before the current event returns). */
	public OkHttpClientWrapper.OkHttpRequest _getrequest() {
		return request;
	}

	/** The answer's body as UTF-8 text. */
	public String _getstring() {
		return response == null ? "" : new String(response, StandardCharsets.UTF_8);
	}

	public String _release() {
		response = null;
		return "";
	}

	/** The answer's body (for imagedownloader). */
	byte[] bytes() {
		return response;
	}

	/** Sends after the current event (main looper), runs the call on a new thread, finishes on the main looper. */
	private void submit() {
		final Handler main = new Handler(Looper.getMainLooper());
		main.post(() -> new Thread(() -> {
			byte[] body = null;
			boolean ok = false;
			String err = "";
			try {
				OkHttpClientWrapper.OkHttpResponse r = OkHttpClientWrapper.execute(request);
				body = r.bytes;
				ok = r.code >= 200 && r.code < 300;
				if (!ok) err = body == null ? "HTTP " + r.code : new String(body, StandardCharsets.UTF_8);
			} catch (Exception e) {
				err = String.valueOf(e);
			}
			final byte[] b = body;
			final boolean success = ok;
			final String message = err;
			main.post(() -> done(b, success, message));
		}, "httpjob " + jobName).start());
	}

	private void done(byte[] body, boolean success, String message) {
		response = body;
		_success = success;
		error = message;
		if (!success) Common.LogImpl("httpjob", "ResponseError. Reason: " + error + ", Job: " + jobName, 0);
		if (listener != null) listener.accept(this);
		else (target instanceof B4AClass ? ((B4AClass) target).getBA() : ba).raiseEvent(this, "jobdone", this);
	}
}
