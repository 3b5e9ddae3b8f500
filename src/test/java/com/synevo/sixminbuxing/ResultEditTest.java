/*
 * Tests the result editor over seven records: minute 0 plus minutes 1 to 6. The rows show the
 * stored values, and edits made through the picker and the pressure dialog update the rows. A
 * remark is typed in. Save rebuilds records 1 to 6, keeps the minute-0 record as the same object,
 * and then opens the end screen.
 */
package com.synevo.sixminbuxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.synevo.sixminbuxing.activity.RersultEditActivity;
import com.synevo.sixminbuxing.activity.TestEndActivity;
import com.synevo.sixminbuxing.bean.SixMinData;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

public class ResultEditTest extends AppTest {

    private static String text(RersultEditActivity edit, int id) {
        return ((TextView) edit.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsShowRecordsAreEditedAndSaveRebuildsThem() {
        SixMinData zero = record("0", "98", "70", "118", "78");
        app.getSixMinDatas().add(zero);
        // Minute m gets SPO2 90+m, HR 100+m, SYS "12"+m and DIA "8"+m; for example, minute 6 gets
        // 96, 106, 126 and 86.
        for (int minute = 1; minute <= 6; minute++) {
            app.getSixMinDatas().add(record(String.valueOf(minute), String.valueOf(90 + minute),
                    String.valueOf(100 + minute), "12" + minute, "8" + minute));
        }
        RersultEditActivity edit = startForPatient(RersultEditActivity.class, null);
        // Unsuffixed views show minute 1 and suffix k shows minute k+1. So heartBeatValue is 100+1
        // = 101, and SaO2Value5 is minute 6's 90+6 = 96.
        assertEquals("101", text(edit, R.id.heartBeatValue));
        assertEquals("96", text(edit, R.id.SaO2Value5));

        // Suffix 2 is minute 3, so picking 88 there must end up in records.get(3).
        pick(edit, R.id.SaO2Layout2, 88);
        click(edit, R.id.DBPLayout5);
        AlertDialog pressure = ShadowAlertDialog.getLatestAlertDialog();
        EditText dbp = (EditText) pressure.getWindow().findViewById(R.id.dbpvalueEditText);
        // The dialog opens with minute 6's stored diastolic value, "8"+6 = 86.
        assertEquals("86", dbp.getText().toString());
        dbp.setText("90");
        pressure.getWindow().findViewById(R.id.btn_ok).performClick();
        assertEquals("126", text(edit, R.id.SBPValue5));
        assertEquals("90", text(edit, R.id.DBPValue5));
        ((EditText) edit.findViewById(R.id.ResultDecE)).setText("气促");

        click(edit, R.id.start);
        ArrayList<SixMinData> records = app.getSixMinDatas();
        assertEquals(7, records.size());
        // assertSame proves the minute-0 record is kept as the same object rather than rebuilt.
        assertSame(zero, records.get(0));
        // The remark is stored on minute 1's record, at index 1.
        assertEquals("气促", records.get(1).getRemark());
        assertEquals("88", records.get(3).getSPO2());
        // Minute 6 keeps its time and its systolic 126 and takes the edited diastolic 90.
        assertEquals("6 126 90", String.join(" ", records.get(6).getTime(), records.get(6).getSYS(),
                records.get(6).getDIA()));
        next(edit, TestEndActivity.class);
    }
}
