/*
 * Runs the screen for a timed walking test. It shows elapsed minutes and seconds, a lap counter
 * and the patient's name and phone from the launching intent. Elapsed seconds arrive by the
 * "com.sixmin.time" broadcast. The receiver redraws the clock, plays a prompt five seconds before
 * each of the six minute marks when voice is on, and at each mark opens PerMinNoteActivity and
 * closes this screen. Lap count and elapsed time are read from and written back to
 * SIXMINApplication, so a recreated screen picks up where it left off. Stopping the test sets the
 * application's stop flag and opens RersultEditActivity.
 */
package com.synevo.sixminbuxing.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.synevo.sixminbuxing.R;
import com.synevo.sixminbuxing.application.SIXMINApplication;
import com.synevo.sixminbuxing.bean.PatientBean;
import com.synevo.sixminbuxing.utils.Utils;

@ContentView(R.layout.new_test)
public class NewTestActivity extends BaseActivity {
	@ViewInject(R.id.minText)
	private TextView minText;
	@ViewInject(R.id.secText)
	private TextView secText;
	@ViewInject(R.id.reduceButton)
	private Button reduceButton;
	@ViewInject(R.id.addButton)
	private Button addButton;
	@ViewInject(R.id.start)
	private Button start;
	@ViewInject(R.id.quanNumber)
	private EditText quanNumber;
	@ViewInject(R.id.patientNameTextView)
	private TextView patientNameTextView;
	@ViewInject(R.id.phoneTextView)
	private TextView phoneTextView;
	@ViewInject(R.id.distancePerQuanValue)
	private TextView distancePerQuanValue;
	private int timeUsedInsec = 0;
	private boolean isStart = false;
	private PatientBean patient;
	private String distacePerQuan;
	private boolean voiceIsChecked;
	private boolean virbateIsChecked;
	private SharedPreferences sharedPreferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Injection runs first so that the layout and the @ViewInject fields are in place before
		// any of them are used below.
		ViewUtils.inject(this);
		super.onCreate(savedInstanceState);
		this.setNameTextViewVisible(View.INVISIBLE);
		this.setBackImageViewVisible(View.INVISIBLE);
		// broadcast
		IntentFilter intentFilter = new IntentFilter("com.sixmin.time");
		// The receiver stays registered until onDestroy. Its voice and vibrate checks read flags
		// that onResume loads.
		registerReceiver(sixMinTimeReceiver, intentFilter);
		sharedPreferences = getSharedPreferences("sixMin", Context.MODE_PRIVATE);
		// Without extras, patient stays null, and that null is what the later screens receive in
		// their bundles.
		if (null != getIntent() && null != getIntent().getExtras()) {
			patient = (PatientBean) getIntent().getExtras().get("patient");
			patientNameTextView.setText(getResources().getString(
					R.string.patient_name, patient.getRealName()));
			phoneTextView.setText(getResources().getString(R.string.phone,
					patient.getPhone()));
		}
		// A nonzero value restored here makes updateClockUI show "停止" and set isStart, so the next
		// press stops the running test rather than starting a new one.
		timeUsedInsec = ((SIXMINApplication) getApplication())
				.getTimeUsedInsec();
		updateClockUI();
		if (timeUsedInsec == 0) {
			start.setText("开始");
		}
		// lap count is changed only through the add/reduce buttons
		quanNumber.setKeyListener(null);
		quanNumber.setText(String
				.valueOf(((SIXMINApplication) getApplication()).getQuanNumber()));
		// Reduce is disabled at 0 or 1, so the buttons never take the count below 1. From 2,
		// reduce gives 1 and then disables itself.
		if ("0".equals(quanNumber.getText().toString())
				|| "1".equals(quanNumber.getText().toString())) {
			reduceButton.setEnabled(false);
			reduceButton.setBackgroundResource(R.drawable.reduce_button_disable);
		} else {
			reduceButton.setEnabled(true);
			reduceButton.setBackgroundResource(R.drawable.reduce_button_bg);
		}
		quanNumber.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable editText) {
				Log.i("tag", "afterTextChange===================");
				String text = editText.toString();
				int len = editText.toString().length();
				// Examples: empty text becomes "0", and "05" becomes "5". Each setText fires this
				// watcher again, and that inner call stores the corrected value.
				if (len <= 0) {
					quanNumber.setText("0");
				}else if (len > 1 && text.startsWith("0")) {
					quanNumber.setText(text.substring(1));
				}
				((SIXMINApplication) getApplication()).setQuanNumber(Integer.parseInt(quanNumber.getText().toString()));
				if ("0".equals(quanNumber.getText().toString())
						|| "1".equals(quanNumber.getText().toString())) {
					reduceButton.setEnabled(false);
					reduceButton
							.setBackgroundResource(R.drawable.reduce_button_disable);
				} else {
					reduceButton.setEnabled(true);
					reduceButton.setBackgroundResource(R.drawable.reduce_button_bg);
				}
			}
		});
	}

	/**
	 * Starts the test, or stops it and opens the result editor.
	 */
	@OnClick({ R.id.start })
	private void start(View view) {
		if (!isStart) {
			isStart = true;
			((SIXMINApplication) this.getApplication()).startTest();
			start.setText("停止");
		}else{
			isStart = false;
			((SIXMINApplication) this.getApplication()).setStopTest(true);
			start.setText("开始");
			Bundle bundle = new Bundle();
			bundle.putSerializable("patient", patient);
			this.startActivity(this, RersultEditActivity.class, bundle);
			this.finish();
		}
		
	}
	/**
	 * Increments or decrements the lap count.
	 */
	@OnClick({ R.id.reduceButton, R.id.addButton })
	private void addOrReduceQuan(View view) {
		// If the text can't be parsed, tmp falls back to 0, so add yields 1 and reduce yields -1.
		int tmp = 0;
		try {
			tmp = Integer.parseInt(quanNumber.getText().toString());
		} catch (Exception e) {
			e.printStackTrace();
			tmp = 0;
		}
		switch (view.getId()) {
		case R.id.reduceButton:
			// This setText fires the TextWatcher, which saves the new count to the application
			// before the button state below is set.
			quanNumber.setText(String.valueOf(tmp -1));
			if (virbateIsChecked) {
				Utils.Vibrate(this, 500L);
			}
			if (!"0".equals(quanNumber.getText().toString())
					&& !"1".equals(quanNumber.getText().toString())) {
				reduceButton.setEnabled(true);
				reduceButton.setBackgroundResource(R.drawable.reduce_button_bg);
			} else {
				reduceButton.setEnabled(false);
				reduceButton
						.setBackgroundResource(R.drawable.reduce_button_disable);
			}
			break;
		case R.id.addButton:
			quanNumber.setText(String.valueOf(tmp +1));
			if (virbateIsChecked) {
				Utils.Vibrate(this, 500L);
			}
			if (!"0".equals(quanNumber.getText().toString())
					&& !"1".equals(quanNumber.getText().toString())) {
				reduceButton.setEnabled(true);
				reduceButton.setBackgroundResource(R.drawable.reduce_button_bg);
			} else {
				reduceButton.setEnabled(false);
				reduceButton
						.setBackgroundResource(R.drawable.reduce_button_disable);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Defaults when nothing is saved: distance "30", with voice and vibrate both on.
		distacePerQuan = sharedPreferences.getString(
				"distance",
				"30");
		distancePerQuanValue.setText(distacePerQuan);
		voiceIsChecked = sharedPreferences.getBoolean(
				"voice", true);
		virbateIsChecked = sharedPreferences.getBoolean(
				"vibrate", true);
	}

	private void updateClockUI() {
		minText.setText(this.getMin());
		secText.setText(this.getSec());
		// At zero seconds the button label and isStart are left as they were.
		if (timeUsedInsec != 0) {
			start.setText("停止");
			isStart = true;
		}
	}

	/**
	 * Receives the elapsed test time; plays a prompt 5 seconds before each
	 * full minute and opens the per-minute note when the minute is reached.
	 */
	private BroadcastReceiver sixMinTimeReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing extra reads as 0. Matching is on exact seconds: 55 plays sound 2, and 60
			// opens the note for minute "1". Each later pair is 60 seconds apart, with the sound
			// number one above the minute it leads into. If a broadcast for one of these seconds
			// never arrives, that prompt or note is skipped.
			timeUsedInsec = intent.getIntExtra("timeUsedInsec", 0);
			updateClockUI();
			if (timeUsedInsec == 55) {
				if (voiceIsChecked) {
					((SIXMINApplication) NewTestActivity.this.getApplication())
							.playSound(2, 1);
				}

			} else if (timeUsedInsec == 60) {
				startToPerMinNoteActivity("1");
			} else if (timeUsedInsec == 115) {
				if (voiceIsChecked) {
					((SIXMINApplication) NewTestActivity.this.getApplication())
							.playSound(3, 1);
				}
			} else if (timeUsedInsec == 120) {
				startToPerMinNoteActivity("2");
			} else if (timeUsedInsec == 175) {
				if (voiceIsChecked) {
					((SIXMINApplication) NewTestActivity.this.getApplication())
							.playSound(4, 1);
				}

			} else if (timeUsedInsec == 180) {
				startToPerMinNoteActivity("3");
			} else if (timeUsedInsec == 235) {
				if (voiceIsChecked) {
					((SIXMINApplication) NewTestActivity.this.getApplication())
							.playSound(5, 1);
				}

			} else if (timeUsedInsec == 240) {
				startToPerMinNoteActivity("4");
			} else if (timeUsedInsec == 295) {
				if (voiceIsChecked) {
					((SIXMINApplication) NewTestActivity.this.getApplication())
							.playSound(6, 1);
				}
			} else if (timeUsedInsec == 300) {
				startToPerMinNoteActivity("5");
			} else if (timeUsedInsec == 355) {
				if (voiceIsChecked) {
					((SIXMINApplication) NewTestActivity.this.getApplication())
							.playSound(7, 1);
				}
			} else if (timeUsedInsec == 360) {
				startToPerMinNoteActivity("6");
			}
		}
	};

	/**
	 * Counts one second locally and opens the note for minute 1 or 2 at 60 or 120. Unlike the
	 * receiver path, it neither vibrates nor finishes this screen.
	 */
	public void addTimeUsed() {
		timeUsedInsec++;
		if (timeUsedInsec == 60) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("patient", patient);
			bundle.putString("min", "1");
			this.startActivity(this, PerMinNoteActivity.class, bundle);
		} else if (timeUsedInsec == 120) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("patient", patient);
			bundle.putString("min", "2");
			this.startActivity(this, PerMinNoteActivity.class, bundle);
		}
	}

	public CharSequence getMin() {
		// Example: 125 seconds gives 2 minutes, shown as "02". Ten or more minutes are shown
		// without padding.
		int minInt = timeUsedInsec / 60;
		return (minInt < 10) ? ("0" + minInt) : String.valueOf(minInt);
	}

	public CharSequence getSec() {
		// Example: 125 seconds leaves 5, shown as "05".
		int secInt = timeUsedInsec % 60;
		return (secInt < 10) ? ("0" + secInt) : String.valueOf(secInt);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// This undoes the registration made in onCreate.
		unregisterReceiver(sixMinTimeReceiver);
	}

	/**
	 * Back is ignored while a test is running.
	 */
	@Override
	public void onBackPressed() {
		// Back is passed on only once the application's stop flag is set.
		if (((SIXMINApplication) getApplication()).isStopTest()) {
			super.onBackPressed();
		}
	}
	
	/**
	 * The per-minute note screen gets the patient and the minute label. This screen finishes after
	 * launching it, and when reopened it restores time and lap count from the application in
	 * onCreate.
	 */
	private void startToPerMinNoteActivity(String min){
		if (this.virbateIsChecked) {
			Utils.Vibrate(this, 500L);
		}
		Bundle bundle = new Bundle();
		bundle.putSerializable("patient", patient);
		bundle.putString("min", min);
		this.startActivity(this, PerMinNoteActivity.class, bundle);
		this.finish();
	}
}
