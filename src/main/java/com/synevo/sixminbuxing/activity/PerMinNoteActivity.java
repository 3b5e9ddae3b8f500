/*
 * Records one minute of a walking test for a patient: the operator enters oxygen saturation, heart
 * rate and blood pressure, and the screen tracks seconds since it opened. onCreate reads the
 * patient and minute number from the intent and starts a one-second Handler tick that drives
 * addTimeUsed. At 30 seconds it may play a voice prompt and vibrate; at 52 seconds, unless the
 * application object already holds six records, it flags the test stopped and forces a return to
 * MainActivity. Saturation and heart rate are picked from list dialogs whose positions persist in
 * the application object, and blood pressures are typed in. start() appends a SixMinData record
 * and opens either the next minute or the result editor.
 */
package com.synevo.sixminbuxing.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.synevo.sixminbuxing.R;
import com.synevo.sixminbuxing.adapter.DistanceAdapter;
import com.synevo.sixminbuxing.application.SIXMINApplication;
import com.synevo.sixminbuxing.bean.PatientBean;
import com.synevo.sixminbuxing.bean.SixMinData;
import com.synevo.sixminbuxing.utils.Utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

@ContentView(R.layout.per_min_note)
public class PerMinNoteActivity extends BaseActivity {
	// 血氧
	@ViewInject(R.id.SaO2Value)
	private TextView SaO2Value;
	// 心跳
	@ViewInject(R.id.heartBeatValue)
	private TextView heartBeatValue;
	// 收缩压
	@ViewInject(R.id.SBPValue)
	private TextView SBPValue;
	// 舒张压
	@ViewInject(R.id.DBPValue)
	private TextView DBPValue;
	//日期图标
	@ViewInject(R.id.dateIcon)
	private ImageView dateIcon;
	//日期文字
	@ViewInject(R.id.dateTextView)
	private TextView dateTextView;
	//病人姓名
	@ViewInject(R.id.patientNameTextView)
	private TextView patientNameTextView;
	//电话号码
	@ViewInject(R.id.phoneTextView)
	private TextView phoneTextView;
	//当前分钟数
	@ViewInject(R.id.currentMin)
	private TextView currentMin;

	// 血氧选择布局
	@ViewInject(R.id.SaO2Layout)
	private LinearLayout SaO2Layout;
	// 心跳选择布局
	@ViewInject(R.id.heartBeatLayout)
	private LinearLayout heartBeatLayout;
	// 收缩压选择布局
	@ViewInject(R.id.SBPLayout)
	private LinearLayout SBPLayout;
	// 舒张压选择布局
	@ViewInject(R.id.DBPLayout)
	private LinearLayout DBPLayout;
	//计时器
	private int timeUsedInsec = 0;
	/**
	 * Rebuilt each time a list dialog opens; the item-click listener of that dialog updates its
	 * highlighted row.
	 */
	private DistanceAdapter distanceAdapter;
	/**
	 * Reassigned by every addValueDialog call, so the OK listener reads the field of the most
	 * recently opened text dialog.
	 */
	private EditText valueEditText;
	//单位文本控件
	private TextView measureTextView;
	//标签文本控件
	private TextView labelTextView;
	//当前显示的dialog
	private AlertDialog dialog;
	//输入dialog
	private Dialog valueDailog;
	//血氧数据
	private ArrayList<String> sao2Data;
	//心率数据
	private ArrayList<String> heartBeatData;

	//本地保存的数据
	private SharedPreferences sharedPreferences;
	//当前分钟
	private String min = "1";
	/**
	 * Stays null when the intent carries no extras; start() then forwards null to the next screen.
	 */
	private PatientBean patient;
	/**
	 * Loaded in onResume, not onCreate, so a settings change made elsewhere applies when this
	 * screen returns.
	 */
	private boolean voiceIsChecked;
	private boolean virbateIsChecked;
	private SoundPool soundPool;
	/**
	 * Maps a local sound index to the id returned by SoundPool.load; only index 1 is filled.
	 */
	private HashMap<Integer, Integer> spMap;

	//时间格式：年月日时分秒
	private DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	//每隔1s 调用一次更新UI接口
	private Handler uiHandle = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				addTimeUsed();
				// Re-posting after each tick keeps the one-second loop running; only
				// removeMessages in onDestroy stops it.
				uiHandle.sendEmptyMessageDelayed(1, 1000);
				break;
			}
		}
	};

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Injection sets the layout and fills the view fields, so it has to run before the setText
		// calls further down.
		ViewUtils.inject(this);
		super.onCreate(savedInstanceState);
		setNameTextViewVisible(View.INVISIBLE);
		setBackImageViewVisible(View.INVISIBLE);
		// 初始化保存在本地的数据
		sharedPreferences = getSharedPreferences("sixMin",
				Context.MODE_PRIVATE);
		// 初始化血氧心率数据
		initHeartBeatValueData();
		initSao2ValueData();

		//初始化声音池
		initSoundPool();

		//设置病人姓名 号码和图片信息
		if (getIntent() != null && getIntent().getExtras() != null) {
			// "patient" is a Serializable bean and "min" the minute as a string; if "min" is
			// absent, getString returns null and replaces the default "1".
			patient = (PatientBean) getIntent().getExtras().get("patient");
			min = getIntent().getExtras().getString("min");
			patientNameTextView.setText(getResources().getString(R.string.patient_name,
					patient.getRealName()));
			phoneTextView.setText(getResources().getString(R.string.phone,
					patient.getPhone()));
			//设置当前分钟数
			currentMin.setText(getResources().getString(R.string.current_min,min));
		}
		//定时器开始，1000毫秒后触发
		uiHandle.sendEmptyMessageDelayed(1,1000);
	}

	/**
	 * The pool plays up to 5 streams at once; load() works asynchronously, so the prompt is only
	 * ready some time after this returns.
	 */
	public void initSoundPool(){
		// 第一个参数指定播放的多媒体流的最大个数
		// 第二个参数指定多媒体流的类型
		// 第三个参数指定多媒体流的品质
		soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		spMap = new HashMap<Integer, Integer>();
		// 把提示语音加载到SoundPool中
		spMap.put(1, soundPool.load(this, R.raw.please_save_voice_tip, 1));
	}

	/**
	 *
	 * @param idx
	 *            声音播放的id
	 * @param loop
	 *            循环次数
	 */
	private void playSound(int idx, int loop) {
		// 获取当前设备的音量强度
		AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// 获得最大音量
		float audioMaxVolumn = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// 获得当前音量
		float audioCurrentVolumn = am
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		// 获取音量与最大音量的比例
		float volumnRatio = audioCurrentVolumn / audioMaxVolumn;
		// 播放提示语音
		// spMap 中保存着所有的声音 通过idx可以查找，第二个参数代表左声道的音量 第三个参数代表右声道的音量 第四个参数是优先级 第五个参数是循环次数
		// 所有vlume 都是从0-1 所以取值要用到的比例
		soundPool.play(spMap.get(idx), volumnRatio, volumnRatio, 1, loop, 1f);
	}

	/**
	 * 血氧数据
	 */
	private void initSao2ValueData() {
		// Holds "0" to "100", so a list position equals its value, e.g. position 97 is "97".
		sao2Data = new ArrayList<String>();
		for (int i = 0; i < 101; i++) {
			sao2Data.add(String.valueOf(i));
		}
	}

	/**
	 * 初始化心率数据
	 */
	private void initHeartBeatValueData() {
		// Holds "0" to "200"; as with saturation, the position doubles as the value.
		heartBeatData = new ArrayList<String>();
		for (int i = 0; i < 201; i++) {
			heartBeatData.add(String.valueOf(i));
		}
	}

	/**
	 * Called once per Handler tick, so timeUsedInsec counts whole seconds since onCreate;
	 * onDestroy resets it to 0.
	 */
	public void addTimeUsed() {
		timeUsedInsec++;
		//走到30秒的时候 播放语音和振动
		if (timeUsedInsec == 30&&virbateIsChecked){
			  Utils.Vibrate(PerMinNoteActivity.this, 500);
		}
		if( timeUsedInsec == 52){
			// The timeout is skipped only when exactly six records exist. Example: on minute 3
			// with two records saved, size is 2, so the test is cancelled.
			if(((SIXMINApplication) getApplication()).getSixMinDatas().size()!=6){
				((SIXMINApplication) getApplication()).setStopTest(true);
				if (virbateIsChecked) {
					Utils.Vibrate(PerMinNoteActivity.this, 500);
				}
				AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("超时").setMessage("本次测试取消，请重新测试") .setPositiveButton("确定",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialoginterface, int i) {
						Intent intent = new Intent(PerMinNoteActivity.this, MainActivity.class);
						// NEW_TASK with CLEAR_TASK empties the back stack, leaving MainActivity as
						// the only screen.
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						startActivity(intent);
						finish();
					}
				});
				// Not cancelable, and back is disabled below, so the OK button is the only way out
				// of this state.
				builder.setCancelable(false);
				builder.show();
			}
		}else
		if (timeUsedInsec ==30){
			if (voiceIsChecked) {
				// In SoundPool a loop count of 1 repeats once, so the prompt plays twice.
				playSound(1,1);
			}
			if (virbateIsChecked) {
				  Utils.Vibrate(PerMinNoteActivity.this, 500);
			}
		}
	}

	/**
	 * xUtils binds all four layouts here; saturation and heart rate use the list picker, the two
	 * blood pressures use free text entry.
	 */
	@OnClick({R.id.heartBeatLayout, R.id.SBPLayout, R.id.SaO2Layout,
			R.id.DBPLayout })
	private void addValue(View view) {
		switch (view.getId()) {
		case R.id.heartBeatLayout:
			addValueListDialog(R.id.heartBeatValue);
			break;
		case R.id.SBPLayout:
			addValueDialog(R.id.SBPValue);
			break;
		case R.id.SaO2Layout:
			addValueListDialog(R.id.SaO2Value);
			break;
		case R.id.DBPLayout:
			addValueDialog(R.id.DBPValue);
			break;
		}
	}

	//列表显示dialog: SaO2Value  heartBeatValue
	private void addValueListDialog(final int resId) {
		//建立对话框
		dialog = new AlertDialog.Builder(this).create();
		// The custom layout is set after show(), because AlertDialog installs its own content when
		// first shown and would replace an earlier one.
		dialog.show();
		//外层触摸取消
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);
		Window window = dialog.getWindow();//添加view
		window.setContentView(R.layout.show_setting_dialog);
		//设置标签
		TextView labelTextView = (TextView) window.findViewById(R.id.label);
		switch (resId) {
			case R.id.SaO2Value:
				labelTextView.setText(R.string.SaO2);
				break;
			case R.id.heartBeatValue:
				labelTextView.setText(R.string.heart_beat);
				break;
			default:
				break;
		}
		// selectedPosition is restored from the application object, so each picker reopens at the
		// last chosen value even on a new minute's screen.
		final ListView listView = (ListView) window.findViewById(R.id.listview);
		switch (resId) {
			case R.id.SaO2Value:
				distanceAdapter = new DistanceAdapter(this,sao2Data);
				selectedPosition = ((SIXMINApplication) getApplication()).getSao2Selected();
				break;
			case R.id.heartBeatValue:
				distanceAdapter = new DistanceAdapter(this,heartBeatData);
				selectedPosition = ((SIXMINApplication) getApplication()).getHeartBeatSelected();
				break;
			default:
				break;
		}
		distanceAdapter.setselectedPosition(selectedPosition);
		// Posting defers setSelection until after setAdapter below has run and the list has laid
		// out, so the scroll lands on the restored row.
		listView.post(new Runnable() {
			@Override
			public void run() {
				listView.setSelection(selectedPosition);
			}
		});
		listView.setAdapter(distanceAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A click only highlights the row and stores its position in the application
				// object; the screen value changes only on OK.
				selectedPosition = position;
				distanceAdapter.setselectedPosition(selectedPosition);
				distanceAdapter.notifyDataSetChanged();
				switch (resId) {
					case R.id.SaO2Value:
						((SIXMINApplication) getApplication()).setSao2Selected(selectedPosition);
						break;
					case R.id.heartBeatValue:
						((SIXMINApplication) getApplication()).setHeartBeatSelected(selectedPosition);
						break;
					default:
						break;
				}
			}
		});
		Button ok = (Button) window.findViewById(R.id.btn_ok);
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
				switch (resId) {
					case R.id.SaO2Value:
						// Converts position back to text through the list, e.g. position 98 gives
						// "98".
						SaO2Value.setText(sao2Data.get(selectedPosition));
						break;
					case R.id.heartBeatValue:
						heartBeatValue.setText(heartBeatData.get(selectedPosition));
						break;
					default:
						break;
				}
			}
		});
		Button cancel = (Button) window.findViewById(R.id.btn_cancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
            public void onClick(View v) {
				// Cancel closes without touching the screen value, but positions already stored by
				// item clicks stay in the application object.
				dialog.cancel();
            }
		});
	}

	//输入文本的dialog: SBPValue  DBPValue
	private void addValueDialog(final int resId) {
		//建立对话框
		dialog = new AlertDialog.Builder(this).create();
		dialog.setView(getLayoutInflater().inflate(R.layout.show_add_value_dialog, null));
		dialog.show();
		Window window = dialog.getWindow();
		//加载对话框中的布局
		window.setContentView(R.layout.show_add_value_dialog);
		// These fields are looked up again in every new dialog window, so they never point at
		// views of a closed dialog.
		labelTextView = (TextView) window.findViewById(R.id.labelTextView);
		valueEditText = (EditText) window.findViewById(R.id.valueEditText);
		measureTextView = (TextView) window.findViewById(R.id.measureTextView);
		//得到输入法管理器
		final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		//判断键盘是否打开
		boolean isOpen = imm.isActive();
		// isActive() with no argument reports whether any view is currently served by the input
		// method.
		if (!isOpen) {
			//显示键盘
			imm.showSoftInputFromInputMethod(
					valueEditText.getWindowToken(), InputMethodManager.SHOW_FORCED);
		}
		//判断是哪个选项的填写并设置标签和单位文字
		switch (resId) {
			case R.id.SaO2Value:
				labelTextView.setText(getResources().getString(R.string.SaO2)+": ");
				measureTextView.setText(getResources().getString(R.string.SaO2_measure));
				break;
			case R.id.heartBeatValue:
				labelTextView.setText(getResources().getString(R.string.heart_beat)+": ");
				measureTextView.setText(getResources().getString(R.string.heart_beat_measure));
				break;
			// Blood-pressure fields set their label and unit here; addValue calls this method only
			// with SBPValue and DBPValue.
			case R.id.SBPValue:
				labelTextView.setText(getResources().getString(R.string.SBP)+": ");
				measureTextView.setText(getResources().getString(R.string.SBP_measure));
				break;
			case R.id.DBPValue:
				labelTextView.setText(getResources().getString(R.string.DBP)+": ");
				measureTextView.setText(getResources().getString(R.string.DBP_measure));
				break;
			default:
				break;
		}
		//设置确定按钮
		Button ok = (Button) window.findViewById(R.id.btn_ok);
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String value = valueEditText.getEditableText().toString();
				// Empty input keeps the dialog open with a toast; any other text is shown exactly
				// as typed.
				if (TextUtils.isEmpty(value)) {
					Utils.toast(PerMinNoteActivity.this, R.string.value_is_not_null);
				}else{
					dialog.cancel();
					switch (resId) {
						case R.id.SaO2Value:
							SaO2Value.setText(value);
							break;
						case R.id.heartBeatValue:
							heartBeatValue.setText(value);
							break;
						case R.id.SBPValue:
							SBPValue.setText(value);
							break;
						case R.id.DBPValue:
							DBPValue.setText(value);
							break;
						default:
							break;
					}
				}
			}
		});
		Button cancel = (Button) window.findViewById(R.id.btn_cancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		//延迟100毫秒切换键盘，在dialog.show后立即显示键盘会失败
		final Timer timer = new Timer();
		// The task runs once on the Timer's own thread after 100 ms, and timer.cancel ends that
		// thread after the single run.
		timer.schedule(new TimerTask() {
            public void run() {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				timer.cancel();
            }
        }, 100);
	}

	/**
	 * Only saturation and heart rate are required; empty blood pressures are saved as empty
	 * strings.
	 */
	@OnClick(R.id.start)
	private void start(View view){
		if(TextUtils.isEmpty(SaO2Value.getText().toString())){
			Utils.toast(this, "血氧饱和度不能为空");
		}else
		if(TextUtils.isEmpty(heartBeatValue.getText().toString())){
			Utils.toast(this, "心率不能为空");
		}else{
			SixMinData sixMinData = new SixMinData();
			// The minute number from the intent becomes the record's time label.
			sixMinData.setTime(min);
			sixMinData.setDIA(DBPValue.getText().toString());
			sixMinData.setHR(heartBeatValue.getText().toString());
			sixMinData.setSPO2(SaO2Value.getText().toString());
			sixMinData.setSYS(SBPValue.getText().toString());
			((SIXMINApplication) getApplication()).getSixMinDatas().add(sixMinData);//将数据保存到数据类中
			//不是第六分钟则继续测试，第六分钟就要到结果页面
			if(!"6".equals(min)){
				Bundle bundle = new Bundle();
				bundle.putSerializable("patient", patient);
				startActivity(PerMinNoteActivity.this, NewTestActivity.class, bundle);
			}else{
				((SIXMINApplication) getApplication()).setStopTest(true);
				Bundle bundle = new Bundle();
				bundle.putSerializable("patient", patient);
				startActivity(PerMinNoteActivity.this, RersultEditActivity.class, bundle);
			}
			// Finishing keeps old minute screens off the back stack, so each minute gets a fresh
			// instance and timer.
			finish();
		}
	}

	/**
	 * Shared by both list dialogs and their listeners; it holds the current row of whichever
	 * picker is open.
	 */
	public int selectedPosition;
	@Override
	protected void onResume() {
		super.onResume();
		// The date is refreshed on every resume, not only on creation.
		dateTextView.setText(format.format(new Date()));
		// 读取语音和振动设置
		voiceIsChecked = sharedPreferences.getBoolean("voice", true);
		virbateIsChecked = sharedPreferences.getBoolean("vibrate", true);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Without removing pending messages, the Handler would keep calling addTimeUsed after the
		// screen is gone.
		uiHandle.removeMessages(1);
		timeUsedInsec = 0;
		// Release frees the loaded sounds; the pool cannot play anything afterwards.
		soundPool.release();
	}


	/**
	 * An empty body swallows the back key, leaving start() or the timeout dialog as the ways to
	 * leave.
	 */
	@Override
	public void onBackPressed() {
		//屏蔽返回键
	}
}
