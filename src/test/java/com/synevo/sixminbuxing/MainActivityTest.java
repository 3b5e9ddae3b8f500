/*
 * Tests the patient list. After login, the header shows the stored name, and its setting view
 * opens SettingActivity. The list fills with three patients whose rows show name and phone. A row
 * tap clears leftover records and laps and opens the zero-minute screen for that patient. A
 * refused token shows the load-failure toast and leaves the list empty.
 */
package com.synevo.sixminbuxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.synevo.sixminbuxing.activity.MainActivity;
import com.synevo.sixminbuxing.activity.SettingActivity;
import com.synevo.sixminbuxing.activity.ZeroMinNoteActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTest {

    @Test
    public void patientsShowAndTapStartsNewTestForThatPatient() throws Exception {
        // Logs in first, so the application holds the token and name that MainActivity reads in
        // onCreate.
        waitFor(login("doctor", "123456")::isFinishing);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("张医生", ((TextView) main.findViewById(R.id.name)).getText().toString());
        click(main, R.id.setting);
        next(main, SettingActivity.class);

        ListView list = (ListView) main.findViewById(R.id.listview);
        // Three is the number of patients the server returns for this login.
        waitFor(() -> list.getAdapter().getCount() == 3);
        // A null convertView makes the adapter inflate a fresh row, so the checked text is exactly
        // what getView sets for position 1.
        android.view.View row = list.getAdapter().getView(1, null, list);
        assertEquals("王芳", ((TextView) row.findViewById(R.id.patientNameTextView)).getText().toString());
        assertEquals("13800000002", ((TextView) row.findViewById(R.id.phoneTextView)).getText().toString());

        // A stale record and lap count are planted so the tap can be shown to clear them.
        app.getSixMinDatas().add(record("0", "97", "72", "", ""));
        app.setQuanNumber(5);
        list.performItemClick(row, 1, 1);
        assertTrue(app.getSixMinDatas().isEmpty());
        assertEquals(0, app.getQuanNumber());
        ZeroMinNoteActivity zero = next(main, ZeroMinNoteActivity.class);
        assertEquals("姓名：王芳", ((TextView) zero.findViewById(R.id.patientNameTextView)).getText().toString());
        assertEquals("电话：13800000002", ((TextView) zero.findViewById(R.id.phoneTextView)).getText().toString());
    }

    @Test
    public void refusedTokenSaysSo() throws Exception {
        app.setAccessToken("not-a-token");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> "病人列表加载失败".equals(ShadowToast.getTextOfLatestToast()));
        // The failure branch returns before touching the list, so the adapter keeps its initial
        // empty count.
        assertEquals(0, ((ListView) main.findViewById(R.id.listview)).getAdapter().getCount());
    }
}
