package com.synevo.sixminbuxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.synevo.sixminbuxing.activity.MainActivity;
import com.synevo.sixminbuxing.activity.TestEndActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.List;

public class TestEndTest extends AppTest {

    @Before
    public void finishedTest() {
        for (int minute = 0; minute <= 6; minute++) {
            app.getSixMinDatas().add(record(String.valueOf(minute), "95", "90", "120", "80"));
        }
        app.setQuanNumber(12);
    }

    @Test
    public void showsTotalDistanceAndUploadReachesServer() throws Exception {
        waitFor(login("doctor", "123456")::isFinishing);
        TestEndActivity end = startForPatient(TestEndActivity.class, null);
        assertEquals("360米", ((TextView) end.findViewById(R.id.totalDistanceValue)).getText().toString());

        click(end, R.id.uploadLogButton);
        waitFor(end::isFinishing);
        Intent intent = shadowOf(end).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        List<String> lines = Files.readAllLines(uploads);
        assertEquals(1, lines.size());
        assertTrue(lines.get(0), lines.get(0).startsWith("userId=1 patientId=101 totalDistance=360 records=["));
        assertEquals(7, lines.get(0).split("\"time\"").length - 1);
    }

    @Test
    public void refusedUploadStaysAndSaysSo() throws Exception {
        app.setAccessToken("not-a-token");
        TestEndActivity end = startForPatient(TestEndActivity.class, null);
        click(end, R.id.uploadLogButton);
        waitFor(() -> "上传失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(end.isFinishing());
        assertNull(shadowOf(end).getNextStartedActivity());
        assertEquals(0, Files.size(uploads));
    }
}
