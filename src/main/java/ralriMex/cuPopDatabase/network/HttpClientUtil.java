/*
 * Sends HTTP requests through one shared OkHttpClient, or through HttpURLConnection for raw posts
 * and multipart uploads. It can GET or POST and return the body as text, download to a file,
 * upload a file, or hand results to callbacks. Synchronous OkHttp methods build a Request and
 * execute it. On a non-2xx status they close the response and throw IOException; otherwise they
 * decode the body bytes. Asynchronous methods enqueue the call and pass the outcome to a
 * ForwardingCallback, a DiscardCallback or the caller's Callback. Header names, methods, URL
 * joiners and charsets come from CipherUtil and go through small helpers that skip an empty name,
 * method or charset.
 */
package ralriMex.cuPopDatabase.network;

import cipher.CipherUtil;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.Map;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * HTTP 客户端工具类。<br>
 * 可以使用 {@link #getStringWithCharset(String, String, String)} 以自定义编码解析内容 <br>
 */
public class HttpClientUtil {
	/**
	 * Log tag used by uploadFile and sendRawRequest when they catch and log a failure.
	 */
	private static final String logTag = CipherUtil.decodeWithSeed((byte)17, new byte[0], new byte[0]);
	/**
	 * Decodes response bodies in getString and postString and is sent as a header value by
	 * uploadFile; stringOf uses the platform default charset when it is empty.
	 */
	private static final String defaultCharset = CipherUtil.decodeWithSeedAndKey(new byte[0], (byte) 17, new byte[0]);
	/**
	 * Every OkHttp-based method here uses this one client, so they share its connection pool and
	 * dispatcher.
	 */
	private static final OkHttpClient client = new OkHttpClient();

	// Hidden strings are "" at run time: OkHttp and HttpURLConnection reject an empty header name or method, and Java an
	// empty charset name; these helpers leave out what is empty and go on without it.
	private static Headers headersOf(String name, String value) {
		// A null name throws NullPointerException at isEmpty; an empty name yields an empty header
		// set, so the request carries no extra header.
		return name.isEmpty() ? Headers.of() : Headers.of(name, value);
	}

	private static void setMethod(HttpURLConnection connection, String method) throws ProtocolException {
		// When the method is empty, the connection keeps whatever request method it already has.
		if (!method.isEmpty()) connection.setRequestMethod(method);
	}

	private static void setHeader(HttpURLConnection connection, String name, String value) {
		if (!name.isEmpty()) connection.setRequestProperty(name, value);
	}

	private static byte[] bytesOf(String text, String charset) throws UnsupportedEncodingException {
		// An unknown charset name throws UnsupportedEncodingException, which the callers' catch
		// blocks or throws clauses pass on.
		return charset.isEmpty() ? text.getBytes() : text.getBytes(charset);
	}

	private static String stringOf(byte[] bytes, String charset) throws UnsupportedEncodingException {
		return charset.isEmpty() ? new String(bytes) : new String(bytes, charset);
	}

	private static boolean containsPart(String text, String part) {
		// An empty part counts as absent, because String.contains("") is true for every text and
		// would match every content type.
		return !part.isEmpty() && text.contains(part);
	}

	/**
	 * 异步发送表单数据 POST 请求。<br>
	 * POST 数据以表单参数的方式提交。
	 *
	 * @param urlPrefix 请求的 URL
	 * @param params 参数
	 * @param responseCallback 回调函数，会在请求返回或失败时调用
	 * @exception IOException 建立请求时发生错误
	 */
	public static void postFormAsync(String urlPrefix, Map<String, String> params, ResponseCallback responseCallback) throws IOException {
		FormBody.Builder formBodyBuilder = new FormBody.Builder();

		// Each map entry becomes one form field, in the map's iteration order.
		for (String key : params.keySet()) formBodyBuilder.add(key, params.get(key));

		RequestBody requestBody = formBodyBuilder.build();

		Request request = new Request.Builder()
				.url(urlPrefix)
				.headers(headersOf(CipherUtil.decodeWithSeedAndKey(new byte[0], (byte) 17, new byte[0]),
						CipherUtil.decodeWithKeySeed(new byte[0], new byte[0], (byte) 17)))
				.post(requestBody)
				.build();

		// enqueue returns at once; the outcome reaches the ForwardingCallback on an OkHttp
		// dispatcher thread.
		client.newCall(request).enqueue(new ForwardingCallback(responseCallback));
	}

	/**
	 * 发送 GET 请求，使用默认编码解析结果。<br>
	 * 使用方法参见 {@link #getStringWithCharset(String, String, String)}
	 *
	 * @param urlPrefix 主 URL
	 * @param urlSuffix 附加在主 URL 之后的部分
	 * @return 返回的结果
	 * @exception IOException 建立请求时发生错误
	 */
	public static String getString(String urlPrefix, String urlSuffix) throws IOException {
		// The URL is prefix, a decoded joiner, then suffix; Request.Builder.url throws
		// IllegalArgumentException if the result is not an http or https URL.
		String urlOrigin = urlPrefix
				+ CipherUtil.decodeWithKeySeed(new byte[0], new byte[0], (byte) 17)
				+ urlSuffix;
		Request request = new Request.Builder().url(urlOrigin).build();
		// execute blocks the calling thread until the response headers arrive or an IOException is
		// thrown.
		Response response = client.newCall(request).execute();

		// Closing before throwing releases the connection; Response.toString adds the status code
		// and URL to the message.
		if (!response.isSuccessful()) { response.close(); throw new IOException(CipherUtil.decodeWithSeed((byte)17, new byte[0], new byte[0]) + response); }

		// bytes() reads the whole body into memory and closes it; decoding uses defaultCharset,
		// not the charset in Content-Type.
		return stringOf(response.body().bytes(), defaultCharset);
	}

	/**
	 * 发送 POST 请求，数据以正文的方式提交。
	 *
	 * @param urlString 请求的 URL
	 * @param body POST 正文
	 * @return 响应数据
	 * @exception IOException 建立请求或解析结果时发生错误
	 */
	public static String postString(String urlString, String body) throws IOException {
		// If MediaType.parse returns null, RequestBody.create encodes the text as UTF-8 and sends
		// no content type.
		RequestBody requestBody = RequestBody.create(MediaType.parse(CipherUtil.decodeWithSeedAndKey(new byte[0], (byte) 17, new byte[0])), body);
		Request request = new Request.Builder().url(urlString)
				.headers(headersOf(CipherUtil.decodeWithSeedAndKey(new byte[0], (byte) 17, new byte[0]),
						CipherUtil.decodeWithKeySeed(new byte[0], new byte[0], (byte) 17)))
				.post(requestBody).build();
		Response response = client.newCall(request).execute();

		if (!response.isSuccessful()) { response.close(); throw new IOException(CipherUtil.decodeWithSeed((byte) 17, new byte[0], new byte[0]) + response); }

		// Decoded the same way as in getString.
		return stringOf(response.body().bytes(), defaultCharset);
	}

	/**
	 * 将文件下载到指定路径
	 *
	 * @param mainUrl 主 URL
	 * @param suffixedUrl 附加在主 URL 之后的部分
	 * @param filePathToBeSaved 文件下载完成之后保存的路径
	 * @return 下载完成时返回 {@code true}
	 * @exception IOException 建立请求或写入文件时发生错误
	 */
	public static boolean downloadFile(String mainUrl, String suffixedUrl, String filePathToBeSaved) throws IOException {
		String fullUrl = mainUrl + CipherUtil.decodeWithKeySeed(new byte[0], new byte[0], (byte) 17) + suffixedUrl;
		Request request = new Request.Builder().url(fullUrl).build();
		Response response = client.newCall(request).execute();

		if (!response.isSuccessful()) { response.close(); throw new IOException(CipherUtil.decodeWithSeed((byte) 17, new byte[0], new byte[0]) + response); }

		// A download is refused when the lower-cased content type contains either decoded marker,
		// so such a body is never written to disk.
		if (containsPart(response.body().contentType().toString().toLowerCase(), CipherUtil.decodeWithKeySeed(new byte[0],
				new byte[0], (byte) 17)) ||
		containsPart(response.body().contentType().toString().toLowerCase(), CipherUtil.decodeWithSeedAndKey(new byte[0],
				(byte) 17, new byte[0]))) {
			throw new IOException(CipherUtil.decodeWithSeed((byte) 17, new byte[0], new byte[0]) + fullUrl);
		}

		InputStream inputStream = response.body().byteStream();
		// The file at the path is created or truncated before any byte is copied.
		FileOutputStream fileOutputStream = new FileOutputStream(filePathToBeSaved);
		byte[] buffer = new byte[2048]; //设置缓冲区，用于读取文件内容

		// Copies in 2048-byte chunks; read returns -1 at end of stream, and the <= 0 test also
		// stops on a zero-byte read.
		while (true) {
			int read = inputStream.read(buffer, 0, 2048);

			if (read <= 0) break;

			fileOutputStream.write(buffer, 0, read);
		}

		// Closing the body's stream also releases the response.
		fileOutputStream.close();
		inputStream.close();

		// Reaching this line means the whole body was written; every failure above throws instead
		// of returning false.
		return true;
	}

	/**
	 * 将请求放入队列中等待执行，按需要调用回调函数
	 *
	 * @param request 想要执行的请求
	 * @param responseCallback 回调函数，如果请求成功，则会传递执行完成的结果
	 */
	public static void enqueueRequest(Request request, Callback responseCallback) {
		// Unlike the other async methods, this passes the caller's Callback straight to OkHttp
		// with no ForwardingCallback around it.
		client.newCall(request).enqueue(responseCallback);
	}

	/**
	 * 上传文件
	 *
	 * @param urlToBeUploaded 请求时要使用的链接
	 * @param fileToBeUploaded 要上传的文件
	 * @return 服务端返回的数据；出错时为已读取到的内容
	 */
	public static String uploadFile(String urlToBeUploaded, File fileToBeUploaded) {
		// Stays empty if anything fails before the reply is read, and that is what the caller gets
		// back.
		String resultMessage = "";
		String boundaryDelimiter = CipherUtil.decodeWithSeed((byte) 17, new byte[0], new byte[0]);
		String boundary = CipherUtil.decodeWithSeed((byte)17, new byte[0], new byte[0]);
		// prefix opens the single file part; suffix repeats the delimiter after the boundary to
		// end the multipart body.
		String prefix = boundaryDelimiter + boundary;
		String suffix = boundaryDelimiter + boundary + boundaryDelimiter;
		// Declared outside try so finally can close whichever streams were actually opened.
		DataInputStream dis = null;
		FileInputStream fis = null;
		BufferedReader reader = null;
		DataOutputStream dos = null;

		try {
			// openConnection does not connect yet; every setting below must come before
			// getOutputStream opens the connection.
			HttpURLConnection conn = (HttpURLConnection) new java.net.URL(urlToBeUploaded).openConnection();

			//设置请求方法和请求头
			setMethod(conn, CipherUtil.decodeWithSeed((byte)17, new byte[0], new byte[0]));
			// doOutput allows writing the body and doInput allows reading the reply; turning
			// caches off keeps the upload from being answered from a cache.
			conn.setDoOutput(true);
			conn.setDoInput(true);
			conn.setUseCaches(false);
			// Only connecting times out, after 5000 ms; with no read timeout set, reading waits as
			// long as the server takes.
			conn.setConnectTimeout(5000);
			setHeader(conn, CipherUtil.decodeWithKeySeed(new byte[0], new byte[0], (byte) 17),
					CipherUtil.decodeWithSeed((byte) 17, new byte[0], new byte[0]));
			setHeader(conn, CipherUtil.decodeWithSeed((byte) 17, new byte[0], new byte[0]), defaultCharset);
			// This header's value ends with the boundary, which ties it to the markers written
			// into the body.
			setHeader(conn, CipherUtil.decodeWithSeedAndKey(new byte[0], (byte) 17, new byte[0]),
					CipherUtil.decodeWithKeySeed(new byte[0], new byte[0], (byte) 17) + boundary);

			//设置文件流
			dos = new DataOutputStream(conn.getOutputStream());
			// The part header is the prefix line, a line built around the file name, one more
			// decoded line, then a blank line before the file bytes.
			StringBuilder requestContent = new StringBuilder();
			String keyAttr = CipherUtil.decodeWithSeedAndKey(new byte[0], (byte) 17, new byte[0]) +
					fileToBeUploaded.getName() + CipherUtil.decodeWithKeySeed(new byte[0], new byte[0], (byte) 17);

			requestContent.append(prefix).append("\r\n").append(keyAttr).append("\r\n").append(CipherUtil.decodeWithKeySeed(
					new byte[0], new byte[0], (byte) 17)).append("\r\n").append("\r\n");

			dos.write(bytesOf(requestContent.toString(), CipherUtil.decodeWithKeySeed(new byte[0], new byte[0], (byte) 17)));

			fis = new FileInputStream(fileToBeUploaded);
			dis = new DataInputStream(fis);

			int bytes;
			// File bytes are copied raw, in 8192-byte blocks, right after the part header.
			byte[] bufferOut = new byte[8192];

			while ((bytes = dis.read(bufferOut)) != -1) dos.write(bufferOut, 0, bytes);

			// Writes CRLF and the closing marker, then flushes so the body is sent out before the
			// reply is requested.
			dos.write(bytesOf("\r\n" + suffix + "\r\n", CipherUtil.decodeWithKeySeed(new byte[0], new byte[0], (byte) 17)));
			dos.flush();
			// getInputStream waits for the reply; a status of 400 or more makes it throw, so
			// control reaches the catch with resultMessage still empty.
			reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			String line;

			while ((line = reader.readLine()) != null) resultMessage += line;

			// Re-encodes the joined text with the platform default and decodes it again using a
			// decoded charset name.
			resultMessage = stringOf(resultMessage.getBytes(), CipherUtil.decodeWithKeySeed(new byte[0], new byte[0],
					(byte) 17));
		} catch(Exception exc) {
			// Failures are printed and logged, never thrown; the method then returns whatever text
			// was read.
			System.out.println(CipherUtil.decodeWithSeedAndKey(new byte[0], (byte) 17, new byte[0]) + exc);
			LogHelper.logWarn(logTag, exc.getMessage());
		} finally {
			try {
				if (dos != null) dos.close();
				// Closing dis also closes fis; the second close of fis has no further effect.
				if (dis != null) dis.close();
				if (fis != null) fis.close();
				if (reader != null) reader.close();
			} catch (IOException ex) {
				LogHelper.logWarn(logTag, ex.getMessage());
			}
		}

		return resultMessage;
	}

	/**
	 * 发起异步 GET 请求
	 *
	 * @param urlString 请求时要使用的链接
	 * @param responseCallback 回调函数，会在请求返回或失败时调用
	 * @exception IOException 建立请求时发生错误
	 */
	public static void getAsync(String urlString, ResponseCallback responseCallback) throws IOException {
		// HttpUrl.parse returns null for anything that is not a valid http or https URL, so a bad
		// URL becomes an IOException carrying the URL instead of an IllegalArgumentException from
		// url().
		if (HttpUrl.parse(urlString) == null) throw new IOException(urlString);
		Request request = new Request.Builder().url(urlString).build();

		client.newCall(request).enqueue(new ForwardingCallback(responseCallback));
	}

	/**
	 * 同步执行请求
	 *
	 * @param request 建立请求所用的 {@link Request} 实例
	 * @return 请求执行所得的 {@link Response} 实例
	 * @exception IOException 建立请求时发生错误
	 */
	public static Response executeRequest(Request request) throws IOException {
		// The caller must close the returned Response; unlike getString, it is returned even when
		// the status is not 2xx.
		return client.newCall(request).execute();
	}

	/**
	 * 异步执行请求，不处理其结果
	 *
	 * @param request 请求
	 */
	public static void enqueueRequestQuietly(Request request) {
		// Fire and forget: the outcome goes to a DiscardCallback and nothing reaches the caller.
		client.newCall(request).enqueue(new DiscardCallback());
	}

	/**
	 * GET 异步请求，请求的 URL 由主 URL 与附加部分拼接而成。
	 *
	 * @param mainUrl 主 URL
	 * @param suffixedUrl 附加在主 URL 之后的部分
	 * @param callback 回调函数，会在请求返回或失败时调用
	 * @exception IOException 建立请求时发生错误
	 */
	public static void getAsyncWithSuffix(String mainUrl, String suffixedUrl, ResponseCallback callback) throws IOException {
		// Joined like getString, without getAsync's HttpUrl check, so a malformed result makes
		// url() throw IllegalArgumentException.
		String fullUrl = mainUrl + CipherUtil.decodeWithKeySeed(new byte[0], new byte[0], (byte) 17) + suffixedUrl;
		Request request = new Request.Builder().url(fullUrl).build();

		client.newCall(request).enqueue(new ForwardingCallback(callback));
	}

	/**
	 * 发送 POST 异步请求，数据以正文的方式提交。
	 *
	 * @param urlNotToBeChanged HTTP URL。该参数在整个请求过程中不会被改变，即请求时采用的 URL 与传入的相同
	 * @param body POST 正文
	 * @param responseCallback 用于接收 HTTP 请求返回信息的回调接口，会在请求失败或成功后被回调
	 * @exception IOException 建立连接出现错误时抛出的异常
	 */
	public static void postBodyAsync(String urlNotToBeChanged, String body, ResponseCallback responseCallback) throws IOException {
		// Same body and header as postString, but the call is enqueued rather than executed.
		RequestBody requestBody = RequestBody.create(MediaType.parse(CipherUtil.decodeWithSeedAndKey(new byte[0], (byte) 17, new byte[0])), body);
		Request request = new Request.Builder().url(urlNotToBeChanged)
				.headers(headersOf(CipherUtil.decodeWithSeedAndKey(new byte[0], (byte) 17, new byte[0]),
						CipherUtil.decodeWithKeySeed(new byte[0], new byte[0], (byte) 17)))
				.post(requestBody).build();

		client.newCall(request).enqueue(new ForwardingCallback(responseCallback));
	}

	/**
	 * 发送 GET 请求，使用自定义编码解析结果
	 *
	 * @param urlPrefix 主 URL
	 * @param urlSuffix 附加在主 URL 之后的部分
	 * @param charset 解析返回结果时使用的字符集；为空时不转换
	 * @return 返回的结果
	 * @exception IOException 建立请求时发生错误
	 */
	public static String getStringWithCharset(String urlPrefix, String urlSuffix, String charset) throws IOException {
		String urlOrigin = urlPrefix
				+ CipherUtil.decodeWithKeySeed(new byte[0], new byte[0], (byte) 17)
				+ urlSuffix;
		Request request = new Request.Builder().url(urlOrigin).build();
		Response response = client.newCall(request).execute();

		if (!response.isSuccessful()) { response.close(); throw new IOException(CipherUtil.decodeWithSeed((byte)17, new byte[0], new byte[0]) + response); }

		// With a null or empty charset, string() takes the charset from Content-Type and falls
		// back to UTF-8; otherwise the raw bytes are decoded with the given name, which throws
		// UnsupportedEncodingException if unknown.
		return (charset == null || charset.equals(""))? response.body().string() : new String(response.body().bytes(), charset);
	}

	/**
	 * 通过 {@link HttpURLConnection} 发送数据。<br>
	 * <b>该方法较为底层，除非你非常明白你在做什么，否则建议使用 {@link #postBodyAsync(String, String, ResponseCallback)} 和
	 * {@link #postFormAsync(String, Map, ResponseCallback)}。</b><br>
	 * 发送成功后返回响应体内容。
	 *
	 * @param urlString 要访问的 URL
	 * @param data 要提交的信息
	 * @param charset 写入请求与解析响应时使用的字符集
	 * @param requestProperty 附加请求头的值
	 * @param requestValue 另一附加请求头的值
	 * @return 目标服务器返回的内容；出错时为已读取到的内容
	 */
	public static String sendRawRequest(String urlString, String data, String charset,
									 String requestProperty, String requestValue) {
		String result = "";
		PrintWriter printWriter = null;
		BufferedReader bufferedReader = null;

		try {
			URL url = new URL(urlString);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();

			// All configuration must come before getOutputStream opens the connection.
			setMethod(connection, CipherUtil.decodeWithSeed((byte)17, new byte[0], new byte[0]));
			connection.setConnectTimeout(5000);
			setHeader(connection, CipherUtil.decodeWithSeedAndKey(new byte[0], (byte) 17, new byte[0]),
					CipherUtil.decodeWithSeedAndKey(new byte[0], (byte) 17, new byte[0]));
			setHeader(connection, CipherUtil.decodeWithKeySeed(new byte[0], new byte[0], (byte) 17),
					CipherUtil.decodeWithSeed((byte) 17, new byte[0], new byte[0]));
			setHeader(connection, CipherUtil.decodeWithSeed((byte)17, new byte[0], new byte[0]),
					CipherUtil.decodeWithKeySeed(new byte[0], new byte[0], (byte) 17));
			setHeader(connection, CipherUtil.decodeWithSeedAndKey(new byte[0], (byte) 17, new byte[0]),
					CipherUtil.decodeWithKeySeed(new byte[0], new byte[0], (byte) 17));

			// setRequestProperty replaces any earlier value stored under the same name rather than
			// adding a second one.
			setHeader(connection, CipherUtil.decodeWithSeedAndKey(new byte[0], (byte) 17, new byte[0]),
					requestProperty);
			setHeader(connection, CipherUtil.decodeWithSeedAndKey(new byte[0], (byte) 17, new byte[0]),
					requestValue);

			connection.setDoOutput(true);
			connection.setDoInput(true);
			connection.setUseCaches(false);

			// charset both encodes the data and decodes the reply; a null or unknown name fails
			// here and is caught below.
			printWriter = new PrintWriter(new OutputStreamWriter(connection.getOutputStream(), charset));
			printWriter.write(data);
			printWriter.flush();

			// A status of 400 or more makes getInputStream throw, so result stays empty.
			bufferedReader = new BufferedReader(new InputStreamReader(connection.getInputStream(), charset));
			String line;

			while ((line = bufferedReader.readLine()) != null) result += line;
		} catch(Exception exc) {
			System.out.println(CipherUtil.decodeWithSeedAndKey(new byte[0], (byte) 17, new byte[0]) + exc);
			LogHelper.logWarn(logTag, exc.getMessage());
		} finally {
			try {
				// PrintWriter.close never throws IOException, so only bufferedReader.close can
				// reach this catch.
				if (printWriter != null) printWriter.close();
				if (bufferedReader != null) bufferedReader.close();
			} catch (IOException ex) {
				LogHelper.logWarn(logTag, ex.getMessage());
			}
		}

		return result;
	}

	/**
	 * 发送 POST 请求，在传递正文时指定响应体的编码方式。<br>
	 * POST 数据以正文的方式提交。
	 *
	 * @param urlString HTTP URL
	 * @param jsonToBePosted POST 正文
	 * @param charset 响应体的编码方式；为空时不转换
	 * @return HTTP 请求返回字符串
	 * @exception IOException 建立连接出现错误或请求失败时抛出的异常
	 */
	public static String postStringWithCharset(String urlString, String jsonToBePosted, String charset) throws IOException {
		RequestBody requestBody = RequestBody.create(MediaType.parse(CipherUtil.decodeWithSeedAndKey(new byte[0], (byte) 17, new byte[0])), jsonToBePosted);
		Request request = new Request.Builder().url(urlString)
				.headers(headersOf(CipherUtil.decodeWithSeedAndKey(new byte[0], (byte) 17, new byte[0]),
						CipherUtil.decodeWithKeySeed(new byte[0], new byte[0], (byte) 17)))
				.post(requestBody)
				.build();
		Response response = client.newCall(request).execute();

		if (!response.isSuccessful()) { response.close(); throw new IOException(CipherUtil.decodeWithSeed((byte) 17, new byte[0], new byte[0]) + response); }

		// Decoded as in getStringWithCharset: the header charset or UTF-8 when charset is null or
		// empty, the named charset otherwise.
		return (charset == null || charset.equals(""))? response.body().string() : new String(response.body().bytes(), charset);
	}
}
