package com.synevo.sixminbuxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;

import com.synevo.sixminbuxing.activity.NewTestActivity;
import com.synevo.sixminbuxing.activity.ZeroMinNoteActivity;
import com.synevo.sixminbuxing.bean.PatientBean;
import com.synevo.sixminbuxing.bean.SixMinData;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ZeroMinNoteTest extends AppTest {

    private static void type(ZeroMinNoteActivity activity, int boxId, String value) {
        click(activity, boxId);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.getWindow().findViewById(R.id.valueEditText)).setText(value);
        dialog.getWindow().findViewById(R.id.btn_ok).performClick();
    }

    @Test
    public void emptySaO2OrHeartRateIsRefused() {
        ZeroMinNoteActivity zero = startForPatient(ZeroMinNoteActivity.class, null);
        click(zero, R.id.start);
        assertEquals("血氧饱和度不能为空", ShadowToast.getTextOfLatestToast());
        pick(zero, R.id.SaO2Layout, 97);
        click(zero, R.id.start);
        assertEquals("心率不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(zero).getNextStartedActivity());
        assertEquals(0, app.getSixMinDatas().size());
    }

    @Test
    public void saveAddsRecordZeroAndOpensWalk() {
        ZeroMinNoteActivity zero = startForPatient(ZeroMinNoteActivity.class, null);
        pick(zero, R.id.SaO2Layout, 97);
        pick(zero, R.id.heartBeatLayout, 72);
        type(zero, R.id.SBPLayout, "120");
        type(zero, R.id.DBPLayout, "80");
        click(zero, R.id.start);

        SixMinData record = app.getSixMinDatas().get(0);
        assertEquals("0 97 72 120 80", String.join(" ", record.getTime(), record.getSPO2(), record.getHR(),
                record.getSYS(), record.getDIA()));
        NewTestActivity walk = next(zero, NewTestActivity.class);
        assertEquals("101", ((PatientBean) walk.getIntent().getSerializableExtra("patient")).getId());
    }
}
