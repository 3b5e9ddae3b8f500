/*
 * Records a patient's baseline (minute zero) vital signs and then opens the test screen. onCreate
 * clears the application's stop flag, builds pick lists of 0–100 for SaO2 and 0–200 for heart
 * rate, and fills the header from the "patient" extra. Tapping a measurement row opens one of two
 * dialogs, and both write the chosen value into that row's value TextView. Heart rate and SaO2 use
 * a list dialog whose selection is also kept in the application object. Systolic and diastolic
 * pressure use a typed-entry dialog. start reads the four TextViews back, requires SaO2 and heart
 * rate, appends a time "0" SixMinData to the application's shared list and opens NewTestActivity
 * with the same patient.
 */
package com.synevo.sixminbuxing.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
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
import java.util.Timer;
import java.util.TimerTask;

/**
 * 第0分钟指征值
 */
@ContentView(R.layout.per_min_note)
public class ZeroMinNoteActivity extends BaseActivity {
    @ViewInject(R.id.start)
    private Button start;
    @ViewInject(R.id.patientNameTextView)
    private TextView patientNameTextView;
    @ViewInject(R.id.dateTextView)
    private TextView dateTextView;
    @ViewInject(R.id.phoneTextView)
    private TextView phoneTextView;
    @ViewInject(R.id.dateIcon)
    private ImageView dateIcon;
    @ViewInject(R.id.currentMin)
    private TextView currentMin;
    // 心率
    @ViewInject(R.id.heartBeatLayout)
    private LinearLayout heartBeatLayout;
    @ViewInject(R.id.heartBeatValue)
    private TextView heartBeatValue;
    // 血氧
    @ViewInject(R.id.SaO2Layout)
    private LinearLayout SaO2Layout;
    @ViewInject(R.id.SaO2Value)
    private TextView SaO2Value;
    // 收缩压
    @ViewInject(R.id.SBPLayout)
    private LinearLayout SBPLayout;
    @ViewInject(R.id.SBPValue)
    private TextView SBPValue;
    // 舒张压
    @ViewInject(R.id.DBPLayout)
    private LinearLayout DBPLayout;
    @ViewInject(R.id.DBPValue)
    private TextView DBPValue;

    private Dialog valueDailog;
    /**
     * Pattern gives year-month-day and a 24-hour time to the second; onResume uses it for the
     * header date.
     */
    private DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Stays null when the activity starts without extras, and start then passes null on under
     * "patient".
     */
    private PatientBean patient;
    /**
     * Each dialog opening overwrites this field, so every OK/cancel listener closes whichever
     * dialog was opened most recently.
     */
    private AlertDialog dialog;
    /**
     * Built so that list position equals value, e.g. position 72 holds "72".
     */
    private ArrayList<String> heartBeatData;
    private ArrayList<String> sao2Data;
    private DistanceAdapter distanceAdapter;
    /**
     * Shared by both list dialogs: loaded from the application when a dialog opens, changed on
     * item click and read by OK.
     */
    public int selectedPosition;
    /**
     * These three are assigned only by addValueDialog, from its window's layout.
     */
    private TextView labelTextView;
    private EditText valueEditText;
    private TextView measureTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs first so the content layout and the annotated view fields exist before
        // super.onCreate and the calls that follow it.
        ViewUtils.inject(this);
        super.onCreate(savedInstanceState);
        setNameTextViewVisible(View.INVISIBLE);
        setBackImageViewVisible(View.INVISIBLE);
        ((SIXMINApplication) getApplication()).setStopTest(false);
        initHeartBeatValueData();
        initSao2ValueData();
        // Without extras, patient stays null and the header keeps its layout text.
        if (getIntent() != null && getIntent().getExtras() != null) {
            patient = (PatientBean) getIntent().getExtras().get("patient");
            patientNameTextView.setText(getResources().getString(R.string.patient_name, patient.getRealName()));
            phoneTextView.setText(getResources().getString(R.string.phone, patient.getPhone()));
            currentMin.setText(getResources().getString(R.string.current_min, "0"));
        }
    }

    /**
     * 101 entries, "0" to "100", so index and percentage match.
     */
    private void initSao2ValueData() {
        sao2Data = new ArrayList<String>();
        for (int i = 0; i < 101; i++) {
            sao2Data.add(String.valueOf(i));
        }
    }

    /**
     * 201 entries, "0" to "200", so index and beats per minute match.
     */
    private void initHeartBeatValueData() {
        heartBeatData = new ArrayList<String>();
        for (int i = 0; i < 201; i++) {
            heartBeatData.add(String.valueOf(i));
        }
    }

    /**
     * Heart rate and SaO2 are picked from fixed lists; the two blood pressures are typed freely.
     */
    @OnClick({R.id.SaO2Layout, R.id.heartBeatLayout, R.id.SBPLayout, R.id.DBPLayout})
    private void addValue(View view) {
        switch (view.getId()) {
            case R.id.heartBeatLayout:
                addValueListDialog(R.id.heartBeatValue);
                break;
            case R.id.SaO2Layout:// 血氧
                addValueListDialog(R.id.SaO2Value);
                break;
            case R.id.SBPLayout:// 收缩压
                addValueDialog(R.id.SBPValue);
                break;
            case R.id.DBPLayout:// 舒张压
                addValueDialog(R.id.DBPValue);
                break;
        }
    }

    private void addValueListDialog(final int measureId) {
        // The custom layout is set on the window after show(), so it replaces the content the
        // dialog installs when shown; reversing these calls would lose the custom layout.
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.show_setting_dialog);
        TextView labelTextView = (TextView) window.findViewById(R.id.label);
        switch (measureId) {
            case R.id.SaO2Value:// 血氧
                labelTextView.setText(R.string.SaO2);
                break;
            case R.id.heartBeatValue:// 心率
                labelTextView.setText(R.string.heart_beat);
                break;
        }
        final ListView listView = (ListView) window.findViewById(R.id.listview);
        switch (measureId) {
            case R.id.SaO2Value:
                distanceAdapter = new DistanceAdapter(this, sao2Data);
                // The last choice is kept in the application object, so reopening the dialog
                // highlights it again.
                selectedPosition = ((SIXMINApplication) getApplication()).getSao2Selected();
                break;
            case R.id.heartBeatValue:
                distanceAdapter = new DistanceAdapter(this, heartBeatData);
                selectedPosition = ((SIXMINApplication) getApplication()).getHeartBeatSelected();
                break;
        }
        distanceAdapter.setselectedPosition(selectedPosition);
        // Posted so the scroll runs after this method has set the adapter below and the list has
        // laid out, e.g. a stored 98 scrolls the list to "98".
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
                // The choice is saved to the application at click time, so it persists even if the
                // dialog is then cancelled.
                selectedPosition = position;
                distanceAdapter.setselectedPosition(selectedPosition);
                distanceAdapter.notifyDataSetChanged();
                switch (measureId) {
                    case R.id.SaO2Value:
                        ((SIXMINApplication) getApplication()).setSao2Selected(selectedPosition);
                        break;
                    case R.id.heartBeatValue:
                        ((SIXMINApplication) getApplication()).setHeartBeatSelected(selectedPosition);
                        break;
                }
            }
        });

        Button ok = (Button) window.findViewById(R.id.btn_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (measureId) {
                    case R.id.SaO2Value:
                        // A position outside the list shows a toast and returns early, leaving the
                        // dialog open and the value unchanged.
                        if (selectedPosition < 0 || selectedPosition >= sao2Data.size()) {
                            Utils.toast(ZeroMinNoteActivity.this, "血氧饱和度不能为空");
                            return;
                        }
                        // Because the list starts at 0, the shown text is the index itself.
                        SaO2Value.setText(sao2Data.get(selectedPosition));
                        break;
                    case R.id.heartBeatValue:
                        if (selectedPosition < 0 || selectedPosition >= heartBeatData.size()) {
                            Utils.toast(ZeroMinNoteActivity.this, "心率不能为空");
                            return;
                        }
                        heartBeatValue.setText(heartBeatData.get(selectedPosition));
                        break;
                }
                // Reached only after a valid value was written; both early returns above skip it.
                dialog.cancel();
            }
        });
        Button cancel = (Button) window.findViewById(R.id.btn_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    /**
     * Handles all four measurements, although addValue routes only systolic and diastolic pressure
     * here. The label gets ": " appended and the unit text comes from the matching string
     * resource.
     */
    private void addValueDialog(final int measureId) {
        dialog = new AlertDialog.Builder(this).create();
        dialog.setView(getLayoutInflater().inflate(R.layout.show_add_value_dialog, null));
        dialog.show();
        Window window = dialog.getWindow();
        // The label, input and unit views below are looked up in this window content, set after
        // show() as in the list dialog.
        window.setContentView(R.layout.show_add_value_dialog);
        labelTextView = (TextView) window.findViewById(R.id.labelTextView);
        valueEditText = (EditText) window.findViewById(R.id.valueEditText);
        measureTextView = (TextView) window.findViewById(R.id.measureTextView);
        switch (measureId) {
            case R.id.SaO2Value:
                labelTextView.setText(new StringBuilder(getResources().getString(R.string.SaO2)).append(": ").toString());
                measureTextView.setText(getResources().getString(R.string.SaO2_measure));
                break;
            case R.id.heartBeatValue:
                labelTextView.setText(new StringBuilder(getResources().getString(R.string.heart_beat)).append(": ").toString());
                measureTextView.setText(getResources().getString(R.string.heart_beat_measure));
                break;
            case R.id.SBPValue:
                labelTextView.setText(new StringBuilder(getResources().getString(R.string.SBP)).append(": ").toString());
                measureTextView.setText(getResources().getString(R.string.SBP_measure));
                break;
            case R.id.DBPValue:
                labelTextView.setText(new StringBuilder(getResources().getString(R.string.DBP)).append(": ").toString());
                measureTextView.setText(getResources().getString(R.string.DBP_measure));
                break;
        }

        Button ok = (Button) window.findViewById(R.id.btn_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is stored exactly as typed with no numeric check; only an empty entry
                // is rejected, and the dialog then stays open.
                String value = valueEditText.getEditableText().toString();
                if (TextUtils.isEmpty(value)) {
                    Utils.toast(ZeroMinNoteActivity.this, R.string.value_is_not_null);
                } else {
                    // Closes the dialog first, then writes the value to the matching row on the
                    // activity.
                    dialog.cancel();
                    switch (measureId) {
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

        // Forces the soft keyboard up 100 ms later, after the dialog window exists. The task runs
        // on the timer's own thread and cancels the timer so that thread ends.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager m = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                m.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
                timer.cancel();
            }
        }, 100);
    }

    @OnClick(R.id.start)
    private void start(View view) {
        // SaO2 is checked before heart rate; the blood pressures are optional and may be saved as
        // empty strings.
        if (TextUtils.isEmpty(SaO2Value.getText().toString())) {
            Utils.toast(this, "血氧饱和度不能为空");
        } else if (TextUtils.isEmpty(heartBeatValue.getText().toString())) {
            Utils.toast(this, "心率不能为空");
        } else {
            SixMinData sixMinData = new SixMinData();
            // Time "0" marks this as the baseline record in the application's shared list, which
            // later entries follow.
            sixMinData.setTime("0");
            sixMinData.setDIA(DBPValue.getText().toString());
            sixMinData.setHR(heartBeatValue.getText().toString());
            sixMinData.setSPO2(SaO2Value.getText().toString());
            sixMinData.setSYS(SBPValue.getText().toString());
            ((SIXMINApplication) getApplication()).getSixMinDatas().add(sixMinData);
            Bundle bundle = new Bundle();
            bundle.putSerializable("patient", patient);
            // finish() removes this screen, so Back from the test screen does not return to
            // baseline entry.
            startActivity(this, NewTestActivity.class, bundle);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume, so the header shows when the screen was last brought to the
        // front.
        dateTextView.setText(format.format(new Date()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
