/*
 * Handles login. The login click checks that both fields are filled, then posts the username and
 * password to the login address through Utils.post. The Handler reads the answer on the main
 * thread. On success it stores the token, the user, the id and the display name in the
 * application, where later screens read them. It then opens MainActivity and finishes, so back
 * cannot return to the login form.
 */
package com.synevo.sixminbuxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.synevo.sixminbuxing.R;
import com.synevo.sixminbuxing.application.SIXMINApplication;
import com.synevo.sixminbuxing.bean.User;
import com.synevo.sixminbuxing.utils.Constants;
import com.synevo.sixminbuxing.utils.Utils;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * 登录
 */
@ContentView(R.layout.login)
public class LoginActivity extends Activity {
	@ViewInject(R.id.username)
	private EditText username;
	@ViewInject(R.id.password)
	private EditText password;
	@ViewInject(R.id.login)
	private Button login;

	/**
	 * The Handler is created on the main thread, so handleMessage runs there and may touch views
	 * and start activities. msg.what is HTTP_OK only when the body parsed as JSON, and an HTTP_ERR
	 * message is treated like a missing answer.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			JSONObject answer = msg.what == Constants.HTTP_OK ? (JSONObject) msg.obj : null;
			if (answer == null) {
				Utils.toast(LoginActivity.this, "网络连接失败");
			} else if (!answer.optBoolean("success")) {
				Utils.toast(LoginActivity.this, R.string.username_password_error);
			} else {
				JSONObject userJson = answer.optJSONObject("user");
				User user = new User();
				user.setId(userJson.optString("id"));
				user.setRealName(userJson.optString("realName"));
				SIXMINApplication application = (SIXMINApplication) getApplication();
				application.setAccessToken(answer.optString("token"));
				application.setUser(user);
				application.setUserId(user.getId());
				application.setUsername(user.getRealName());
				startActivity(new Intent(LoginActivity.this, MainActivity.class));
				finish();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills the @ViewInject fields and wires the @OnClick method; the username and password
		// fields are null until this runs.
		ViewUtils.inject(this);
	}

	@OnClick(R.id.login)
	private void login(View view) {
		String name = username.getText().toString();
		String pwd = password.getText().toString();
		// Empty fields are refused before any request is sent. The username is checked first, so
		// when both are empty only its toast appears.
		if (TextUtils.isEmpty(name)) {
			Utils.toast(this, R.string.username_not_null);
		} else if (TextUtils.isEmpty(pwd)) {
			Utils.toast(this, R.string.password_not_null);
		} else {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("username", name);
			params.put("password", pwd);
			Utils.post(this, Constants.URL.user_login, params, handler);
		}
	}
}
