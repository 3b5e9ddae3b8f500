/*
 * Runs a settings screen with two tabs, switched by a radio group, that show either voice and
 * vibration toggles or the distance per lap. Settings are stored in the "sixMin" preferences: the
 * booleans "voice" and "vibrate", and the distance as both an index ("selectedPosition") and its
 * text ("distance"). The distance is picked in a dialog list. The field selectedPosition is shared
 * by the dialog, its item listener and its OK and cancel handlers, so it holds the pending pick
 * until OK saves it. Exit sets the application's stop flag and restarts the login screen in a
 * fresh task.
 */
package com.synevo.sixminbuxing.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.synevo.sixminbuxing.R;
import com.synevo.sixminbuxing.adapter.DistanceAdapter;
import com.synevo.sixminbuxing.application.SIXMINApplication;

import java.util.ArrayList;

/**
 * The xUtils annotations name the layout and the views, and they are bound only when
 * ViewUtils.inject runs in onCreate.
 */
@ContentView(R.layout.setting)
public class SettingActivity extends Activity {
	@ViewInject(R.id.back)
	private Button back;// 返回
	@ViewInject(R.id.radioGroup)
	private RadioGroup radioGroup;

	@ViewInject(R.id.voiceButton)
	private RadioButton voiceButton;
	@ViewInject(R.id.distanceButton)
	private RadioButton distanceButton;

	@ViewInject(R.id.settingVoiceLayout)
	private LinearLayout settingVoiceLayout;
	@ViewInject(R.id.settingDistanceLayout)
	private LinearLayout settingDistanceLayout;

	@ViewInject(R.id.distancePerQuan)
	private TextView distancePerQuan;// 每圈距离
	@ViewInject(R.id.settingDistanceLayoutSetting)
	private LinearLayout settingDistanceLayoutSetting;
	/**
	 * A new dialog is built on each tap of the distance row, and the OK and Cancel handlers act on
	 * whichever dialog this field holds.
	 */
	private AlertDialog dialog;

	private ArrayList<String> distanceData;// 每圈距离的数据
	private DistanceAdapter distanceAdapter;
	/**
	 * Valid range is 0 to 40, the indexes of distanceData; any other value makes the get calls
	 * throw IndexOutOfBoundsException.
	 */
	public int selectedPosition = 20;// 默认选中的ITEM ("30")

	@ViewInject(R.id.select_voice)
	private CheckBox select_voice;// 语音播报
	@ViewInject(R.id.settingVoiceLayoutSetting)
	private LinearLayout settingVoiceLayoutSetting;// 语音播报

	@ViewInject(R.id.select_vibrate)
	private CheckBox select_vibrate;// 振动
	@ViewInject(R.id.settingVibrateLayoutSetting)
	private LinearLayout settingVibrateLayoutSetting;// 振动

	@ViewInject(R.id.exit)
	private Button exit;// 退出
	
	private SharedPreferences sharedPreferences;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before any injected field is touched, or those fields are still null.
		ViewUtils.inject(this);// 注入view和事件
		sharedPreferences = getSharedPreferences("sixMin", MODE_PRIVATE);
		boolean voiceIsChecked = sharedPreferences.getBoolean("voice", true);
		boolean virbateIsChecked = sharedPreferences.getBoolean("vibrate", true);
		// Read before initDistanceData, which uses this index to fill the distance summary text.
		selectedPosition = sharedPreferences.getInt("selectedPosition", 20);
		select_voice.setChecked(voiceIsChecked);
		select_vibrate.setChecked(virbateIsChecked);
		initDistanceData();// 初始化距离的数据
		radioGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// Reads the checked id back from the group rather than using checkedId,
						// which gives the same button here.
						int id = group.getCheckedRadioButtonId();
						switch (id) {
						case R.id.voiceButton:
							voiceButton.setTextColor(getResources().getColor(
									R.color.white));
							distanceButton.setTextColor(getResources()
									.getColor(R.color.header_com_bg));
							settingVoiceLayout.setVisibility(View.VISIBLE);
							settingDistanceLayout.setVisibility(View.GONE);
							// The shown panel slides in from the left for the voice tab and from
							// the right for the distance tab, each over 500 ms.
							Animation animation = AnimationUtils.loadAnimation(
									SettingActivity.this, R.anim.slide_in_left);
							animation.setDuration(500);
							settingVoiceLayout.setAnimation(animation);
							settingVoiceLayout.animate();
							animation.start();
							break;
						case R.id.distanceButton:
							voiceButton.setTextColor(getResources().getColor(
									R.color.header_com_bg));
							distanceButton.setTextColor(getResources()
									.getColor(R.color.white));
							settingVoiceLayout.setVisibility(View.GONE);
							settingDistanceLayout.setVisibility(View.VISIBLE);
							Animation a = AnimationUtils.loadAnimation(
									SettingActivity.this, R.anim.slide_in_right);
							a.setDuration(500);
							settingDistanceLayout.setAnimation(a);
							settingDistanceLayout.animate();
							a.start();
							break;

						default:
							break;
						}
					}
				});

		// The listeners are attached only after setChecked above, so restoring the saved state
		// does not write the same values back.
		select_voice
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// 保存语音播报设置
						SharedPreferences.Editor editor = sharedPreferences.edit();
						editor.putBoolean("voice", isChecked);
						editor.commit();
					}
				});
		select_vibrate
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// 保存振动设置
						SharedPreferences.Editor editor = sharedPreferences.edit();
						editor.putBoolean("vibrate", isChecked);
						editor.commit();
					}
				});
	}

	// 计算距离的值
	private void initDistanceData() {
		distanceData = new ArrayList<String>();
		// There are 41 entries, "10" through "50", so index = value - 10. For example, the default
		// index 20 shows "30".
		for (int i = 10; i < 51; i++) {
			distanceData.add(String.valueOf(i));
		}
		// Shows the saved distance on screen; with a stored index of 5 it shows "15".
		distancePerQuan.setText(distanceData.get(selectedPosition));
	}

	@OnClick(R.id.back)
	// 返回
	private void back(View v) {
		finish();
		// Called after finish so these animations replace the default close transition.
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}

	@OnClick(R.id.exit)
	// 退出
	private void exit(View v) {
		((SIXMINApplication) getApplication()).setStopTest(true);
		// The stop flag is set on the application first. NEW_TASK plus CLEAR_TASK then removes
		// every activity in the task, leaving the login screen as the only one.
		Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		finish();
	}

	@OnClick(R.id.settingDistanceLayout)
	private void settingDistance(View v) {
		dialog = new AlertDialog.Builder(this).create();
		dialog.show();
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);
		// Cancel, a touch outside or Back drops an unsaved pick and brings the saved index back.
		// The cancel message is posted, so after OK it runs once OK has saved the new index.
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface d) {
				selectedPosition = sharedPreferences.getInt("selectedPosition", 20);
			}
		});
		Window window = dialog.getWindow();

		// The list layout is loaded into the shown dialog's window, and the list, OK and Cancel
		// views are looked up there.
		window.setContentView(R.layout.show_setting_dialog);
		final ListView listView = (ListView) window
				.findViewById(R.id.listview);
		distanceAdapter = new DistanceAdapter(SettingActivity.this,
				distanceData);
		// Highlights the currently saved or pending index when the dialog opens.
		distanceAdapter.setselectedPosition(selectedPosition);
		// Posted so the scroll runs after the adapter is set and the list has laid out, keeping
		// the highlighted row in view.
		listView.post(new Runnable() {
			@Override
			public void run() {
				listView.setSelection(selectedPosition);
			}
		});
		listView.setAdapter(distanceAdapter);
		listView.setOnItemClickListener(listener);

		Button ok = (Button) window.findViewById(R.id.btn_ok);
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The values written below come from selectedPosition as it stands when OK is
				// clicked, before the posted cancel callback runs.
				dialog.cancel();
				SharedPreferences.Editor editor = sharedPreferences.edit();
				// The value text and its index are saved together; for index 20 these are "30" and
				// 20.
				editor.putString("distance", distanceData.get(selectedPosition));
				editor.putInt("selectedPosition", selectedPosition);
				editor.commit();
				// Updates the on-screen summary to match what was just saved.
				distancePerQuan.setText(distanceData.get(selectedPosition));
			}
		});

		Button cancel = (Button) window.findViewById(R.id.btn_cancel);// 取消
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Goes through cancel rather than dismiss, so the cancel listener restores the
				// saved index.
				dialog.cancel();
			}
		});

	}

	// 距离列表的点击事件
	private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// A tap only moves the highlight and this field. Nothing is saved until OK is pressed,
			// and cancelling the dialog restores the field.
			selectedPosition = position;
			distanceAdapter.setselectedPosition(selectedPosition);
			// Redraws the rows so that the highlight moves to the tapped row.
			distanceAdapter.notifyDataSetChanged();
		}
	};
}
