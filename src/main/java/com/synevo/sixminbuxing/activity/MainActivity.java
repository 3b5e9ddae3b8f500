/*
 * Shows the patient list. onCreate posts the stored token to the patient list address. The Handler
 * refills the shared patients list from the answer's "patients" array and refreshes the adapter,
 * which draws each row's name and phone. Tapping a row resets the application's records and lap
 * count, then opens ZeroMinNoteActivity with the tapped patient as the "patient" extra.
 */
package com.synevo.sixminbuxing.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.synevo.sixminbuxing.R;
import com.synevo.sixminbuxing.application.SIXMINApplication;
import com.synevo.sixminbuxing.bean.PatientBean;
import com.synevo.sixminbuxing.utils.Constants;
import com.synevo.sixminbuxing.utils.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 病人列表
 */
@ContentView(R.layout.activity_main)
public class MainActivity extends BaseActivity {
	@ViewInject(R.id.listview)
	private ListView listview;
	/**
	 * This is the adapter's backing list. It is cleared and refilled in place rather than
	 * replaced, because the adapter keeps this same reference.
	 */
	private ArrayList<PatientBean> patients = new ArrayList<PatientBean>();

	private ArrayAdapter<PatientBean> patientAdapter;

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			JSONObject answer = msg.what == Constants.HTTP_OK ? (JSONObject) msg.obj : null;
			if (answer == null || !answer.optBoolean("success")) {
				Utils.toast(MainActivity.this, "病人列表加载失败");
				return;
			}
			JSONArray list = answer.optJSONArray("patients");
			// Clearing before refilling stops a repeated answer from duplicating rows. On a failed
			// answer the method returns above, so the old rows stay.
			patients.clear();
			for (int i = 0; i < list.length(); i++) {
				PatientBean patient = new PatientBean();
				patient.setId(list.optJSONObject(i).optString("id"));
				patient.setRealName(list.optJSONObject(i).optString("realName"));
				patient.setPhone(list.optJSONObject(i).optString("phone"));
				patients.add(patient);
			}
			// Must come after the list changes, so the ListView re-reads the count and redraws the
			// rows.
			patientAdapter.notifyDataSetChanged();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before super.onCreate, because this call sets the @ContentView layout that
		// BaseActivity searches for the header views.
		ViewUtils.inject(this);
		super.onCreate(savedInstanceState);
		// Both text views are set on every call, because a reused convertView still shows the
		// patient it held before.
		patientAdapter = new ArrayAdapter<PatientBean>(this, R.layout.patient_item, patients) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				if (convertView == null) {
					convertView = getLayoutInflater().inflate(R.layout.patient_item, parent, false);
				}
				((TextView) convertView.findViewById(R.id.patientNameTextView)).setText(getItem(position).getRealName());
				((TextView) convertView.findViewById(R.id.phoneTextView)).setText(getItem(position).getPhone());
				return convertView;
			}
		};
		listview.setAdapter(patientAdapter);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A new test starts from empty records and no laps.
				SIXMINApplication application = (SIXMINApplication) getApplication();
				application.getSixMinDatas().clear();
				application.setQuanNumber(0);
				Bundle bundle = new Bundle();
				// PatientBean is Serializable, as putSerializable requires. position indexes the
				// same list the adapter draws from, so the tapped row and the passed patient
				// match.
				bundle.putSerializable("patient", patients.get(position));
				startActivity(MainActivity.this, ZeroMinNoteActivity.class, bundle);
			}
		});
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("token", ((SIXMINApplication) getApplication()).getAccessToken());
		Utils.post(this, Constants.URL.patient_list, params, handler);
	}
}
