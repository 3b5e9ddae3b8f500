/*
 * Static helpers for screens: vibration, short toasts from text or from a string resource, and a
 * form POST. The POST runs on its own thread and reports back through the caller's Handler, with
 * either a parsed JSON answer or an error text.
 */
package com.synevo.sixminbuxing.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.widget.Toast;

import com.synevo.sixminbuxing.application.SIXMINApplication;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.Map;

public class Utils {

	public static void Vibrate(Context context, long milliseconds) {
		Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(milliseconds);
	}

	public static void toast(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	public static void toast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Posts the parameters form-encoded to the address off the main thread. The handler gets
	 * Constants.HTTP_OK with the answer's JSONObject, or Constants.HTTP_ERR with the failure.
	 * The application's commonUrl, when set, replaces Constants.URL.common_url at the front.
	 */
	public static void post(Context context, String url, final Map<String, String> params,
			final Handler handler) {
		// The context is used only to reach the application, so any Context of this app will do.
		String commonUrl = ((SIXMINApplication) context.getApplicationContext()).getCommonUrl();
		// Only addresses that begin with Constants.URL.common_url are rewritten, and the remainder
		// of the path is kept. If common_url is P and url is P + "/login", the request goes to
		// commonUrl + "/login".
		final String address = (commonUrl != null && url.startsWith(Constants.URL.common_url))
				? commonUrl + url.substring(Constants.URL.common_url.length()) : url;
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The error message is obtained first, so any exception in the block below still
				// sends exactly one message, with the exception's text as its obj.
				Message msg = handler.obtainMessage(Constants.HTTP_ERR);
				try {
					StringBuilder body = new StringBuilder();
					for (Map.Entry<String, String> param : params.entrySet()) {
						// Joins the pairs with & and percent-encodes each key and value as UTF-8,
						// so a space becomes +. Pairs follow the map's iteration order, and a null
						// value is sent as the text null because of String.valueOf.
						body.append(body.length() == 0 ? "" : "&")
								.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
								.append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
					}
					HttpURLConnection connection = (HttpURLConnection) new java.net.URL(address).openConnection();
					// Both timeouts are 10 seconds, so a silent host ends in an HTTP_ERR message
					// instead of holding the thread indefinitely.
					connection.setConnectTimeout(10000);
					connection.setReadTimeout(10000);
					connection.setRequestMethod("POST");
					connection.setDoOutput(true);
					connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
					OutputStream out = connection.getOutputStream();
					out.write(body.toString().getBytes("UTF-8"));
					out.close();
					// For an error status of 400 or above, getInputStream throws. That lands in
					// the catch and is reported as HTTP_ERR.
					InputStream in = connection.getInputStream();
					ByteArrayOutputStream answer = new ByteArrayOutputStream();
					byte[] buffer = new byte[4096];
					for (int n; (n = in.read(buffer)) > 0;) {
						answer.write(buffer, 0, n);
					}
					in.close();
					connection.disconnect();
					// A body that is not a JSON object throws here, so an HTTP_OK message always
					// carries a parsed JSONObject.
					msg = handler.obtainMessage(Constants.HTTP_OK, new JSONObject(answer.toString("UTF-8")));
				} catch (Exception e) {
					msg.obj = e.toString();
				}
				// Posts the message to the handler's looper, so handleMessage runs on the thread
				// that created the handler, not on this worker.
				msg.sendToTarget();
			}
		}).start();
	}
}
