/*
 * Lets the user review and change the heart rate, SaO2, systolic and diastolic pressure and a
 * remark for each of six test minutes, then passes the result on. onCreate fills six rows of views
 * from the application's shared SixMinData list, matching each record's time "1" to "6" to a row.
 * Tapping a value box opens either a picker list (SaO2 0–100, heart rate 0–200) or a two-field
 * pressure dialog that writes back only into that row's views. The start button rebuilds the
 * shared list from what the views show, keeps the time "0" record, and opens TestEndActivity with
 * the patient. The application object also holds the last picked list positions, which all six
 * rows share.
 */
package com.synevo.sixminbuxing.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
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

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 结果修改
 */
@ContentView(R.layout.rersult_edit)
public class RersultEditActivity extends BaseActivity{
	@ViewInject(R.id.heartBeatValue)
	private TextView heartBeatValue;		//心跳
	@ViewInject(R.id.SaO2Value)
	private TextView SaO2Value;				//血氧
	@ViewInject(R.id.SBPValue)
	private TextView SBPValue;
	@ViewInject(R.id.DBPValue)
	private TextView DBPValue;
	@ViewInject(R.id.ResultDecE)
	private EditText ResultDecE;
	
	@ViewInject(R.id.heartBeatValue1)
	private TextView heartBeatValue1;		//心跳
	@ViewInject(R.id.SaO2Value1)
	private TextView SaO2Value1;				//血氧
	@ViewInject(R.id.SBPValue1)
	private TextView SBPValue1;
	@ViewInject(R.id.DBPValue1)
	private TextView DBPValue1;
	@ViewInject(R.id.ResultDecE1)
	private EditText ResultDecE1;
	
	@ViewInject(R.id.heartBeatValue2)
	private TextView heartBeatValue2;		//心跳
	@ViewInject(R.id.SaO2Value2)
	private TextView SaO2Value2;				//血氧
	@ViewInject(R.id.SBPValue2)
	private TextView SBPValue2;
	@ViewInject(R.id.DBPValue2)
	private TextView DBPValue2;
	@ViewInject(R.id.ResultDecE2)
	private EditText ResultDecE2;	
	
	@ViewInject(R.id.heartBeatValue3)
	private TextView heartBeatValue3;		//心跳
	@ViewInject(R.id.SaO2Value3)
	private TextView SaO2Value3;				//血氧
	@ViewInject(R.id.SBPValue3)
	private TextView SBPValue3;
	@ViewInject(R.id.DBPValue3)
	private TextView DBPValue3;
	@ViewInject(R.id.ResultDecE3)
	private EditText ResultDecE3;
	
	@ViewInject(R.id.heartBeatValue4)
	private TextView heartBeatValue4;		//心跳
	@ViewInject(R.id.SaO2Value4)
	private TextView SaO2Value4;				//血氧
	@ViewInject(R.id.SBPValue4)
	private TextView SBPValue4;
	@ViewInject(R.id.DBPValue4)
	private TextView DBPValue4;
	@ViewInject(R.id.ResultDecE4)
	private EditText ResultDecE4;
	
	@ViewInject(R.id.heartBeatValue5)
	private TextView heartBeatValue5;		//心跳
	@ViewInject(R.id.SaO2Value5)
	private TextView SaO2Value5;				//血氧
	@ViewInject(R.id.SBPValue5)
	private TextView SBPValue5;
	@ViewInject(R.id.DBPValue5)
	private TextView DBPValue5;
	@ViewInject(R.id.ResultDecE5)
	private EditText ResultDecE5;
	
	@ViewInject(R.id.ResultMin)
	private TextView ResultMin;
	@ViewInject(R.id.ResultMin1)
	private TextView ResultMin1;
	@ViewInject(R.id.ResultMin2)
	private TextView ResultMin2;
	@ViewInject(R.id.ResultMin3)
	private TextView ResultMin3;
	@ViewInject(R.id.ResultMin4)
	private TextView ResultMin4;
	@ViewInject(R.id.ResultMin5)
	private TextView ResultMin5;
	
	/**
	 * The dialog currently shown. Both dialog builders overwrite it, and their button listeners
	 * read this field when clicked, so only one dialog may be open at a time.
	 */
	private AlertDialog dialog;
	private ArrayList<String> sao2Data;				//血氧
	private DistanceAdapter distanceAdapter;
	/**
	 * Row index in the open picker list. It is set from the application when the list opens,
	 * changed by each tap, and read by the OK button to pick the value string.
	 */
	public int selectedPosition; 
	private Dialog valueDailog;
	private TextView labelTextView;
	private EditText sbpvalueEditText;
	private EditText dbpvalueEditText;
	private ArrayList<String> heartBeatData;		//心跳
	private TextView measureTextView;
	@ViewInject(R.id.start)
	private Button start;
	/**
	 * The application's shared record list, read here only to fill the rows; start rewrites the
	 * same list through the application object.
	 */
	private ArrayList<SixMinData> sixmindate;
	private PatientBean patient;
	/**
	 * Left empty, so the hardware Back key does nothing on this screen and the activity stays
	 * open.
	 */
	@Override
	public void onBackPressed() {
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// xUtils injection runs before super.onCreate, so the @ContentView layout and the
		// @ViewInject fields are in place before any of the calls below touch views.
		ViewUtils.inject(this);
		super.onCreate(savedInstanceState);
		setNameTextViewVisible(View.INVISIBLE);
		setBackImageViewVisible(View.INVISIBLE);
		// With no extras, patient stays null and start forwards null under the "patient" key.
		if (getIntent()!=null && getIntent().getExtras()!=null) {
			patient = (PatientBean) getIntent().getExtras().get("patient");
		}
		// Both picker lists must exist before any value box is tapped, since addValueListDialog
		// and its OK button read them.
		initHeartBeatValueData();
		initSao2ValueData();
		sixmindate = ((SIXMINApplication)getApplication()).getSixMinDatas();
		// Time "1" fills the unsuffixed views, "2" the views ending in 1, and so on up to "6" into
		// the views ending in 5. A record with any other time, such as "0", is skipped, and if two
		// records share a time the later one wins. Every record must have a non-null time, since
		// equals is called on it.
		for (int i = 0; i < sixmindate.size(); i++) {
			if (sixmindate.get(i).getTime().equals("1")) {	//第几分钟的数据
				heartBeatValue.setText(sixmindate.get(i).getHR());
				SaO2Value.setText(sixmindate.get(i).getSPO2());
				SBPValue.setText(sixmindate.get(i).getSYS());
				DBPValue.setText(sixmindate.get(i).getDIA());
				ResultDecE.setText(sixmindate.get(i).getRemark());
			}
			if (sixmindate.get(i).getTime().equals("2")) {
				heartBeatValue1.setText(sixmindate.get(i).getHR());
				SaO2Value1.setText(sixmindate.get(i).getSPO2());
				SBPValue1.setText(sixmindate.get(i).getSYS());
				DBPValue1.setText(sixmindate.get(i).getDIA());
				ResultDecE1.setText(sixmindate.get(i).getRemark());
			}
			if (sixmindate.get(i).getTime().equals("3")) {
				heartBeatValue2.setText(sixmindate.get(i).getHR());
				SaO2Value2.setText(sixmindate.get(i).getSPO2());
				SBPValue2.setText(sixmindate.get(i).getSYS());
				DBPValue2.setText(sixmindate.get(i).getDIA());
				ResultDecE2.setText(sixmindate.get(i).getRemark());
			}
			if (sixmindate.get(i).getTime().equals("4")) {
				heartBeatValue3.setText(sixmindate.get(i).getHR());
				SaO2Value3.setText(sixmindate.get(i).getSPO2());
				SBPValue3.setText(sixmindate.get(i).getSYS());
				DBPValue3.setText(sixmindate.get(i).getDIA());
				ResultDecE3.setText(sixmindate.get(i).getRemark());
			}
			if (sixmindate.get(i).getTime().equals("5")) {
				heartBeatValue4.setText(sixmindate.get(i).getHR());
				SaO2Value4.setText(sixmindate.get(i).getSPO2());
				SBPValue4.setText(sixmindate.get(i).getSYS());
				DBPValue4.setText(sixmindate.get(i).getDIA());
				ResultDecE4.setText(sixmindate.get(i).getRemark());
			}
			if (sixmindate.get(i).getTime().equals("6")) {
				heartBeatValue5.setText(sixmindate.get(i).getHR());
				SaO2Value5.setText(sixmindate.get(i).getSPO2());
				SBPValue5.setText(sixmindate.get(i).getSYS());
				DBPValue5.setText(sixmindate.get(i).getDIA());
				ResultDecE5.setText(sixmindate.get(i).getRemark());
			}
		}
	}

	@OnClick(R.id.start)
	private void start(View view){
		//跳转到具体页面
		SixMinData sixMinDataTemp0 = new SixMinData();
		// Keeps the last record whose time is "0"; if there is none, the fresh empty SixMinData
		// above is kept instead. The list is then cleared and that record put back first, so it
		// survives the rebuild.
		for (int i = 0; i < ((SIXMINApplication)getApplication()).getSixMinDatas().size(); i++) {
			if (((SIXMINApplication)getApplication()).getSixMinDatas().get(i).getTime().equals("0")) {
				sixMinDataTemp0 = ((SIXMINApplication)getApplication()).getSixMinDatas().get(i);
			}
		}
		((SIXMINApplication)getApplication()).getSixMinDatas().clear();
		((SIXMINApplication)getApplication()).getSixMinDatas().add(sixMinDataTemp0);
		// Six records are appended in time order "1" to "6", each taken from one row's views, so
		// the shared list ends with seven entries: time 0 first, then minutes 1 to 6. An empty box
		// becomes an empty string, not a missing record.
		SixMinData sixMinData = new SixMinData();
		sixMinData.setTime("1");
		sixMinData.setDIA(DBPValue.getText().toString());
		sixMinData.setHR(heartBeatValue.getText().toString());
		sixMinData.setSPO2(SaO2Value.getText().toString());
		sixMinData.setSYS(SBPValue.getText().toString());
		sixMinData.setRemark(ResultDecE.getEditableText().toString());
		
		((SIXMINApplication)getApplication()).getSixMinDatas().add(sixMinData);
		
		SixMinData sixMinData1 = new SixMinData();
		sixMinData1.setTime("2");
		sixMinData1.setDIA(DBPValue1.getText().toString());
		sixMinData1.setHR(heartBeatValue1.getText().toString());
		sixMinData1.setSPO2(SaO2Value1.getText().toString());
		sixMinData1.setSYS(SBPValue1.getText().toString());
		sixMinData1.setRemark(ResultDecE1.getEditableText().toString());
		
		((SIXMINApplication)getApplication()).getSixMinDatas().add(sixMinData1);
		
		SixMinData sixMinData2 = new SixMinData();
		sixMinData2.setTime("3");
		sixMinData2.setDIA(DBPValue2.getText().toString());
		sixMinData2.setHR(heartBeatValue2.getText().toString());
		sixMinData2.setSPO2(SaO2Value2.getText().toString());
		sixMinData2.setSYS(SBPValue2.getText().toString());
		sixMinData2.setRemark(ResultDecE2.getEditableText().toString());
		
		((SIXMINApplication)getApplication()).getSixMinDatas().add(sixMinData2);
		
		SixMinData sixMinData3 = new SixMinData();
		sixMinData3.setTime("4");
		sixMinData3.setDIA(DBPValue3.getText().toString());
		sixMinData3.setHR(heartBeatValue3.getText().toString());
		sixMinData3.setSPO2(SaO2Value3.getText().toString());
		sixMinData3.setSYS(SBPValue3.getText().toString());
		sixMinData3.setRemark(ResultDecE3.getEditableText().toString());
		
		((SIXMINApplication)getApplication()).getSixMinDatas().add(sixMinData3);

		SixMinData sixMinData4 = new SixMinData();
		sixMinData4.setTime("5");
		sixMinData4.setDIA(DBPValue4.getText().toString());
		sixMinData4.setHR(heartBeatValue4.getText().toString());
		sixMinData4.setSPO2(SaO2Value4.getText().toString());
		sixMinData4.setSYS(SBPValue4.getText().toString());
		sixMinData4.setRemark(ResultDecE4.getEditableText().toString());
		
		((SIXMINApplication)getApplication()).getSixMinDatas().add(sixMinData4);
		
		SixMinData sixMinData5 = new SixMinData();
		sixMinData5.setTime("6");
		sixMinData5.setDIA(DBPValue5.getText().toString());
		sixMinData5.setHR(heartBeatValue5.getText().toString());
		sixMinData5.setSPO2(SaO2Value5.getText().toString());
		sixMinData5.setSYS(SBPValue5.getText().toString());
		sixMinData5.setRemark(ResultDecE5.getEditableText().toString());
		
		((SIXMINApplication)getApplication()).getSixMinDatas().add(sixMinData5);
		// The same patient object received in onCreate is handed on under the same key, so
		// TestEndActivity can read it as this screen did.
		Bundle mBundle = new Bundle();
		mBundle.putSerializable("patient", patient);//序列化,要注意转化(Serializable)
		startActivity(this,TestEndActivity.class, mBundle);
	}

	/*
	 * 血氧
	 */
	private void initSao2ValueData() {
		// Index equals value: position 0 holds "0" and position 100 holds "100", 101 entries in
		// all, so a stored list position maps straight to the percentage shown.
		sao2Data = new ArrayList<String>();
		for (int i = 0; i <= 100; i++) {
			sao2Data.add(String.valueOf(i));
		}
	}
	
	/*
	 * 心跳
	 */
	private void initHeartBeatValueData() {
		// 201 entries "0" to "200"; as with SaO2, a picked position of 72 gives the text "72".
		heartBeatData = new ArrayList<String>();
		for (int i = 0; i <= 200; i++) {
			heartBeatData.add(String.valueOf(i));
		}
	}

	/**
	 * SaO2 and heart-beat boxes open a picker list. SBP and DBP boxes open the two-field pressure
	 * dialog of their row, which is known by its SBP id.
	 */
	@OnClick({R.id.SaO2Layout,R.id.heartBeatLayout,R.id.SBPLayout,R.id.DBPLayout,
			R.id.SaO2Layout1,R.id.heartBeatLayout1,R.id.SBPLayout1,R.id.DBPLayout1,
			R.id.SaO2Layout2,R.id.heartBeatLayout2,R.id.SBPLayout2,R.id.DBPLayout2,
			R.id.SaO2Layout3,R.id.heartBeatLayout3,R.id.SBPLayout3,R.id.DBPLayout3,
			R.id.SaO2Layout4,R.id.heartBeatLayout4,R.id.SBPLayout4,R.id.DBPLayout4,
			R.id.SaO2Layout5,R.id.heartBeatLayout5,R.id.SBPLayout5,R.id.DBPLayout5,
			})
	private void addValue(View view){
		// Each layout id is turned into the id of the TextView to be edited, and the dialog
		// methods use that id both to fill their fields and to choose which row to write back to.
		switch (view.getId()) {
		case R.id.SaO2Layout:
			addValueListDialog(R.id.SaO2Value);
			break;
		case R.id.heartBeatLayout:
			addValueListDialog(R.id.heartBeatValue);
			break;
		case R.id.SBPLayout:
			addValueDialog(R.id.SBPValue);
			break;
		case R.id.DBPLayout:
			addValueDialog(R.id.SBPValue);
			break;
		case R.id.SaO2Layout1:
			addValueListDialog(R.id.SaO2Value1);
			break;
		case R.id.heartBeatLayout1:
			addValueListDialog(R.id.heartBeatValue1);
			break;
		case R.id.SBPLayout1:
			addValueDialog(R.id.SBPValue1);
			break;
		case R.id.DBPLayout1:
			addValueDialog(R.id.SBPValue1);
			break;
		case R.id.SaO2Layout2:
			addValueListDialog(R.id.SaO2Value2);
			break;
		case R.id.heartBeatLayout2:
			addValueListDialog(R.id.heartBeatValue2);
			break;
		case R.id.SBPLayout2:
			addValueDialog(R.id.SBPValue2);
			break;
		case R.id.DBPLayout2:
			addValueDialog(R.id.SBPValue2);
			break;
		case R.id.SaO2Layout3:
			addValueListDialog(R.id.SaO2Value3);
			break;
		case R.id.heartBeatLayout3:
			addValueListDialog(R.id.heartBeatValue3);
			break;
		case R.id.SBPLayout3:
			addValueDialog(R.id.SBPValue3);
			break;
		case R.id.DBPLayout3:
			addValueDialog(R.id.SBPValue3);
			break;
		case R.id.SaO2Layout4:
			addValueListDialog(R.id.SaO2Value4);
			break;
		case R.id.heartBeatLayout4:
			addValueListDialog(R.id.heartBeatValue4);
			break;
		case R.id.SBPLayout4:
			addValueDialog(R.id.SBPValue4);
			break;
		case R.id.DBPLayout4:
			addValueDialog(R.id.SBPValue4);
			break;
		case R.id.SaO2Layout5:
			addValueListDialog(R.id.SaO2Value5);
			break;
		case R.id.heartBeatLayout5:
			addValueListDialog(R.id.heartBeatValue5);
			break;
		case R.id.SBPLayout5:
			addValueDialog(R.id.SBPValue5);
			break;
		case R.id.DBPLayout5:
			addValueDialog(R.id.SBPValue5);
			break;
		default:
			break;
		}
	}
	/**
	 * 手动修改血压
	 * 
	 * @param id
	 */
	private void addValueDialog(final int id) {
		// The content given through setView is replaced by the layout set on the window after
		// show(), so the fields looked up below come from show_addre_value_dialog.
		dialog = new AlertDialog.Builder(this).create();
		dialog.setView(getLayoutInflater().inflate(
				R.layout.show_add_value_dialog, null));
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.show_addre_value_dialog);
		labelTextView = (TextView) window.findViewById(R.id.labelTextView);
		sbpvalueEditText = (EditText) window
				.findViewById(R.id.sbpvalueEditText);
		dbpvalueEditText = (EditText) window
				.findViewById(R.id.dbpvalueEditText);

		// When no view is active for the input method, a forced show is requested with the window
		// tokens of both pressure fields; the timer at the end of this method also toggles the
		// keyboard.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		boolean isOpen = imm.isActive();
		if (!isOpen) {
			imm.showSoftInputFromInputMethod(sbpvalueEditText.getWindowToken(),
					InputMethodManager.SHOW_FORCED);
			imm.showSoftInputFromInputMethod(dbpvalueEditText.getWindowToken(),
					InputMethodManager.SHOW_FORCED);

		}

		// The label is the same systolic text for every row. The row's current systolic and
		// diastolic values are copied into the fields when present, so the user edits them instead
		// of retyping.
		switch (id) {
		case R.id.SBPValue:
			labelTextView.setText(getResources().getString(R.string.SBPRE)
					+ ": ");
			if (SBPValue.getText() != null
					&& !SBPValue.getText().equals("")) {
				sbpvalueEditText.setText(SBPValue.getText().toString());
			}
			if (DBPValue.getText() != null
					&& !DBPValue.getText().equals("")) {
				dbpvalueEditText.setText(DBPValue.getText().toString());
			}
			break;
		case R.id.SBPValue1:
			labelTextView.setText(getResources().getString(R.string.SBPRE)
					+ ": ");
			if (SBPValue1.getText() != null
					&& !SBPValue1.getText().equals("")) {
				sbpvalueEditText.setText(SBPValue1.getText().toString());
			}
			if (DBPValue1.getText() != null
					&& !DBPValue1.getText().equals("")) {
				dbpvalueEditText.setText(DBPValue1.getText().toString());
			}
			break;
		case R.id.SBPValue2:
			labelTextView.setText(getResources().getString(R.string.SBPRE)
					+ ": ");
			if (SBPValue2.getText() != null
					&& !SBPValue2.getText().equals("")) {
				sbpvalueEditText.setText(SBPValue2.getText().toString());
			}
			if (DBPValue2.getText() != null
					&& !DBPValue2.getText().equals("")) {
				dbpvalueEditText.setText(DBPValue2.getText().toString());
			}
			break;
		case R.id.SBPValue3:
			labelTextView.setText(getResources().getString(R.string.SBPRE)
					+ ": ");
			if (SBPValue3.getText() != null
					&& !SBPValue3.getText().equals("")) {
				sbpvalueEditText.setText(SBPValue3.getText().toString());
			}
			if (DBPValue3.getText() != null
					&& !DBPValue3.getText().equals("")) {
				dbpvalueEditText.setText(DBPValue3.getText().toString());
			}
			break;
		case R.id.SBPValue4:
			labelTextView.setText(getResources().getString(R.string.SBPRE)
					+ ": ");
			if (SBPValue4.getText() != null
					&& !SBPValue4.getText().equals("")) {
				sbpvalueEditText.setText(SBPValue4.getText().toString());
			}
			if (DBPValue4.getText() != null
					&& !DBPValue4.getText().equals("")) {
				dbpvalueEditText.setText(DBPValue4.getText().toString());
			}
			break;
		case R.id.SBPValue5:
			labelTextView.setText(getResources().getString(R.string.SBPRE)
					+ ": ");
			if (SBPValue5.getText() != null
					&& !SBPValue5.getText().equals("")) {
				sbpvalueEditText.setText(SBPValue5.getText().toString());
			}
			if (DBPValue5.getText() != null
					&& !DBPValue5.getText().equals("")) {
				dbpvalueEditText.setText(DBPValue5.getText().toString());
			}
			break;
		default:
			break;
		}


			// The id captured here decides which row's SBP and DBP views receive the typed text.
			Button ok = (Button) window.findViewById(R.id.btn_ok);
			ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String sbpvalue = sbpvalueEditText.getEditableText().toString();
					String dbpvalue = dbpvalueEditText.getEditableText().toString();
					// Only when both fields are empty is a toast shown and the dialog left open.
					// If one is filled, both are written: typing "120" with an empty diastolic
					// field sets SBP to 120 and clears DBP.
					if (TextUtils.isEmpty(sbpvalue) && TextUtils.isEmpty(dbpvalue)) {
						Utils.toast(RersultEditActivity.this, R.string.value_is_not_null);
					} else {
						
							// The dialog closes before the row is updated; an id outside the six
							// SBP ids would close it and change nothing.
							dialog.cancel();
							switch (id) {
							case R.id.SBPValue:
								SBPValue.setText(sbpvalue);
								DBPValue.setText(dbpvalue);
								break;
							case R.id.SBPValue1:
								SBPValue1.setText(sbpvalue);
								DBPValue1.setText(dbpvalue);
								break;
							case R.id.SBPValue2:
								SBPValue2.setText(sbpvalue);
								DBPValue2.setText(dbpvalue);
								break;
							case R.id.SBPValue3:
								SBPValue3.setText(sbpvalue);
								DBPValue3.setText(dbpvalue);
								break;
							case R.id.SBPValue4:
								SBPValue4.setText(sbpvalue);
								DBPValue4.setText(dbpvalue);
								break;
							case R.id.SBPValue5:
								SBPValue5.setText(sbpvalue);
								DBPValue5.setText(dbpvalue);
								break;

							default:
								break;
							}
							
					}
				}
			});
			// Cancel closes the dialog and leaves the row's values as they were.
			Button cancel = (Button) window.findViewById(R.id.btn_cancel);
			cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.cancel();
				}
			});

		// About 100 ms after the dialog opens, the soft keyboard is toggled once from the timer's
		// background thread; the task then cancels its own timer so the thread ends.
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.toggleSoftInput(0,InputMethodManager.SHOW_FORCED);
				timer.cancel();
			}
		}, 100);
	}

	/**
	 * 血氧 心跳 列表修改
	 * 
	 * @param id
	 */
	private void addValueListDialog(final int id) {
		
		// The dialog is shown before its window content is set, and it may be dismissed by Back or
		// by touching outside, which leaves the value box unchanged.
		dialog = new AlertDialog.Builder(this).create();
		dialog.show();
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);
		Window window = dialog.getWindow();
		window.setContentView(R.layout.show_setting_dialog);
		// A local variable, separate from the labelTextView field that the pressure dialog fills.
		TextView labelTextView = (TextView) window.findViewById(R.id.label);
		switch (id) {

		case R.id.SaO2Value:
			labelTextView.setText(R.string.SaO2);
			break;
		case R.id.heartBeatValue:// 心跳
			labelTextView.setText(R.string.heart_beat);
			break;

		case R.id.SaO2Value1:
			labelTextView.setText(R.string.SaO2);
			break;
		case R.id.heartBeatValue1:// 心跳
			labelTextView.setText(R.string.heart_beat);
			break;

		case R.id.SaO2Value2:
			labelTextView.setText(R.string.SaO2);
			break;
		case R.id.heartBeatValue2:// 心跳
			labelTextView.setText(R.string.heart_beat);
			break;

		case R.id.SaO2Value3:
			labelTextView.setText(R.string.SaO2);
			break;
		case R.id.heartBeatValue3:// 心跳
			labelTextView.setText(R.string.heart_beat);
			break;
		case R.id.SaO2Value4:
			labelTextView.setText(R.string.SaO2);
			break;
		case R.id.heartBeatValue4:// 心跳
			labelTextView.setText(R.string.heart_beat);
			break;

		case R.id.SaO2Value5:
			labelTextView.setText(R.string.SaO2);
			break;
		case R.id.heartBeatValue5:// 心跳
			labelTextView.setText(R.string.heart_beat);
			break;

		default:
			break;
		}
		// The id must be one of the twelve SaO2 or heart rate ids; otherwise distanceAdapter keeps
		// whatever the previous call left in it, or is null on the first call. The starting
		// position comes from the application and is shared by all six rows of the same kind, so a
		// value picked in one row is preselected in the others.
		final ListView listView = (ListView) window.findViewById(R.id.listview);
		switch (id) {
		case R.id.SaO2Value:
			distanceAdapter = new DistanceAdapter(this, sao2Data);
			selectedPosition = ((SIXMINApplication) getApplication()).getSao2Selected();
			break;
		case R.id.SaO2Value1:
			distanceAdapter = new DistanceAdapter(this, sao2Data);
			selectedPosition = ((SIXMINApplication) getApplication()).getSao2Selected();
			break;
		case R.id.SaO2Value2:
			distanceAdapter = new DistanceAdapter(this, sao2Data);
			selectedPosition = ((SIXMINApplication) getApplication()).getSao2Selected();
			break;
		case R.id.SaO2Value3:
			distanceAdapter = new DistanceAdapter(this, sao2Data);
			selectedPosition = ((SIXMINApplication) getApplication()).getSao2Selected();
			break;
		case R.id.SaO2Value4:
			distanceAdapter = new DistanceAdapter(this, sao2Data);
			selectedPosition = ((SIXMINApplication) getApplication()).getSao2Selected();
			break;
		case R.id.SaO2Value5:
			distanceAdapter = new DistanceAdapter(this, sao2Data);
			selectedPosition = ((SIXMINApplication) getApplication()).getSao2Selected();
			break;
		case R.id.heartBeatValue:// 心跳
			distanceAdapter = new DistanceAdapter(this, heartBeatData);
			selectedPosition = ((SIXMINApplication) getApplication()).getHeartBeatSelected();
			break;
		case R.id.heartBeatValue1:// 心跳
			distanceAdapter = new DistanceAdapter(this, heartBeatData);
			selectedPosition = ((SIXMINApplication) getApplication()).getHeartBeatSelected();
			break;
		case R.id.heartBeatValue2:// 心跳
			distanceAdapter = new DistanceAdapter(this, heartBeatData);
			selectedPosition = ((SIXMINApplication) getApplication()).getHeartBeatSelected();
			break;
		case R.id.heartBeatValue3:// 心跳
			distanceAdapter = new DistanceAdapter(this, heartBeatData);
			selectedPosition = ((SIXMINApplication) getApplication()).getHeartBeatSelected();
			break;
		case R.id.heartBeatValue4:
			distanceAdapter = new DistanceAdapter(this, heartBeatData);
			selectedPosition = ((SIXMINApplication) getApplication()).getHeartBeatSelected();
			break;
		case R.id.heartBeatValue5:
			distanceAdapter = new DistanceAdapter(this, heartBeatData);
			selectedPosition = ((SIXMINApplication) getApplication()).getHeartBeatSelected();
		break;
		default:
			break;
		}
		distanceAdapter.setselectedPosition(selectedPosition);
		// Posting defers the scroll until after setAdapter below has run and the list has been
		// laid out, so the list opens scrolled to the stored row.
		listView.post(new Runnable() {
			@Override
			public void run() {
				listView.setSelection(selectedPosition);
			}
		});
		listView.setAdapter(distanceAdapter);
		// Each tap moves the highlight and stores the position in the application right away,
		// before OK is pressed. A cancelled dialog therefore still changes the position the next
		// list opens at, though the value box stays as it was.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int itemPosition,
					long itemId) {
				selectedPosition = itemPosition;
				distanceAdapter.setselectedPosition(selectedPosition);
				distanceAdapter.notifyDataSetChanged();
				switch (id) {

				case R.id.SaO2Value:
					((SIXMINApplication) getApplication()).setSao2Selected(selectedPosition);
					break;
				case R.id.SaO2Value1:
					((SIXMINApplication) getApplication()).setSao2Selected(selectedPosition);
					break;
				case R.id.SaO2Value2:
					((SIXMINApplication) getApplication()).setSao2Selected(selectedPosition);
					break;
				case R.id.SaO2Value3:
					((SIXMINApplication) getApplication()).setSao2Selected(selectedPosition);
					break;
				case R.id.SaO2Value4:
					((SIXMINApplication) getApplication()).setSao2Selected(selectedPosition);
					break;
				case R.id.SaO2Value5:
					((SIXMINApplication) getApplication()).setSao2Selected(selectedPosition);
					break;

				case R.id.heartBeatValue:// 心跳
					((SIXMINApplication) getApplication()).setHeartBeatSelected(selectedPosition);
					break;
				case R.id.heartBeatValue1:// 心跳
					((SIXMINApplication) getApplication()).setHeartBeatSelected(selectedPosition);
					break;
				case R.id.heartBeatValue2:// 心跳
					((SIXMINApplication) getApplication()).setHeartBeatSelected(selectedPosition);
					break;
				case R.id.heartBeatValue3:// 心跳
					((SIXMINApplication) getApplication()).setHeartBeatSelected(selectedPosition);
					break;
				case R.id.heartBeatValue4:// 心跳
					((SIXMINApplication) getApplication()).setHeartBeatSelected(selectedPosition);
					break;
				case R.id.heartBeatValue5:// 心跳
					((SIXMINApplication) getApplication()).setHeartBeatSelected(selectedPosition);
					break;
				default:
					break;
				}
			}
		});
		// The value shown is the list string at the chosen position; with the lists built in this
		// class, position equals value, so position 95 in the SaO2 list writes "95".
		Button ok = (Button) window.findViewById(R.id.btn_ok);
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
				switch (id) {

				case R.id.SaO2Value:
					SaO2Value.setText(sao2Data.get(selectedPosition));
					break;
				case R.id.SaO2Value1:
					SaO2Value1.setText(sao2Data.get(selectedPosition));
					break;
				case R.id.SaO2Value2:
					SaO2Value2.setText(sao2Data.get(selectedPosition));
					break;
				case R.id.SaO2Value3:
					SaO2Value3.setText(sao2Data.get(selectedPosition));
					break;
				case R.id.SaO2Value4:
					SaO2Value4.setText(sao2Data.get(selectedPosition));
					break;
				case R.id.SaO2Value5:
					SaO2Value5.setText(sao2Data.get(selectedPosition));
					break;

				case R.id.heartBeatValue:// 心跳
					heartBeatValue.setText(heartBeatData.get(selectedPosition));
					break;
				case R.id.heartBeatValue1:// 心跳
					heartBeatValue1.setText(heartBeatData.get(selectedPosition));
					break;
				case R.id.heartBeatValue2:// 心跳
					heartBeatValue2.setText(heartBeatData.get(selectedPosition));
					break;
				case R.id.heartBeatValue3:// 心跳
					heartBeatValue3.setText(heartBeatData.get(selectedPosition));
					break;
				case R.id.heartBeatValue4:// 心跳
					heartBeatValue4.setText(heartBeatData.get(selectedPosition));
					break;
				case R.id.heartBeatValue5:// 心跳
					heartBeatValue5.setText(heartBeatData.get(selectedPosition));
					break;
				default:
					break;
				}
			}
		});

		// Closing by cancel leaves the box unchanged, but any position tapped before it stays
		// stored in the application.
		Button cancel = (Button) window.findViewById(R.id.btn_cancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
	}
}
