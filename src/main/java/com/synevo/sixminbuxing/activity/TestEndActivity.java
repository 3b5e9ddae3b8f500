/*
 * Ends a test run. onCreate shows the total distance, which is the lap count times the per-lap
 * distance stored in preferences. The upload click turns the application's records into a JSON
 * array and posts it together with the token, user id, patient id and total distance. After a
 * successful answer it returns to a fresh patient list. After a failure it stays on this screen,
 * so the upload can be tried again.
 */
package com.synevo.sixminbuxing.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.synevo.sixminbuxing.R;
import com.synevo.sixminbuxing.application.SIXMINApplication;
import com.synevo.sixminbuxing.bean.PatientBean;
import com.synevo.sixminbuxing.bean.SixMinData;
import com.synevo.sixminbuxing.utils.Constants;
import com.synevo.sixminbuxing.utils.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * 测试结束：总距离与上传
 */
@ContentView(R.layout.test_end)
public class TestEndActivity extends BaseActivity {
	@ViewInject(R.id.totalDistanceValue)
	private TextView totalDistanceValue;
	@ViewInject(R.id.uploadLogButton)
	private Button uploadLogButton;
	private PatientBean patient;
	private int totalDistance;

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			JSONObject answer = msg.what == Constants.HTTP_OK ? (JSONObject) msg.obj : null;
			if (answer == null || !answer.optBoolean("success")) {
				Utils.toast(TestEndActivity.this, "上传失败，请重试");
				return;
			}
			Utils.toast(TestEndActivity.this, "上传成功");
			Intent intent = new Intent(TestEndActivity.this, MainActivity.class);
			// NEW_TASK together with CLEAR_TASK drops every screen of the finished test from the
			// back stack, so back from the new list cannot return to them.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ViewUtils.inject(this);
		super.onCreate(savedInstanceState);
		if (getIntent() != null && getIntent().getExtras() != null) {
			// Reads the patient that the previous screen passed under the "patient" key.
			patient = (PatientBean) getIntent().getExtras().get("patient");
		}
		// The per-lap distance is stored as text under "distance" in the "sixMin" preferences,
		// defaulting to "30". For example, 12 laps at the default give 12 × 30 = 360, shown with
		// the distance_danwei suffix.
		String distancePerQuan = getSharedPreferences("sixMin", Context.MODE_PRIVATE).getString("distance", "30");
		// The lap count is read once, when the screen opens, and that total is the one uploaded.
		totalDistance = ((SIXMINApplication) getApplication()).getQuanNumber() * Integer.parseInt(distancePerQuan);
		totalDistanceValue.setText(totalDistance + getResources().getString(R.string.distance_danwei));
	}

	@OnClick(R.id.uploadLogButton)
	private void upload(View view) {
		SIXMINApplication application = (SIXMINApplication) getApplication();
		JSONArray records = new JSONArray();
		try {
			// Builds one JSON object per record, in list order, with the keys time, SPO2, HR, SYS,
			// DIA and Remark.
			for (SixMinData data : application.getSixMinDatas()) {
				records.put(new JSONObject().put("time", data.getTime()).put("SPO2", data.getSPO2())
						.put("HR", data.getHR()).put("SYS", data.getSYS()).put("DIA", data.getDIA())
						.put("Remark", data.getRemark()));
			}
		} catch (Exception e) {
			// The checked JSONException is rethrown unchecked, so a failure ends the click before
			// any partial records are posted.
			throw new IllegalStateException(e);
		}
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("token", application.getAccessToken());
		params.put("userId", application.getLoginUserId());
		params.put("patientId", patient.getId());
		params.put("totalDistance", String.valueOf(totalDistance));
		// The whole array travels as a single form field holding the array's JSON text.
		params.put("records", records.toString());
		Utils.post(this, Constants.URL.add_prescribe, params, handler);
	}
}
