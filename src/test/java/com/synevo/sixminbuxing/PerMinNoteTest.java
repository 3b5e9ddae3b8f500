/*
 * Tests the per-minute note screen, which is started with a "min" extra. Saving without values is
 * refused. A filled minute is appended to the application's records and returns to the walking
 * screen. Minute 6 plays the save prompt by 30 seconds, and saving it opens the result editor.
 * With voice off no prompt plays, and a minute left unsaved stops the test at 52 seconds with a
 * dialog whose OK returns to a cleared patient list.
 */
package com.synevo.sixminbuxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.SoundPool;

import com.synevo.sixminbuxing.activity.MainActivity;
import com.synevo.sixminbuxing.activity.NewTestActivity;
import com.synevo.sixminbuxing.activity.PerMinNoteActivity;
import com.synevo.sixminbuxing.activity.RersultEditActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class PerMinNoteTest extends AppTest {

    private static boolean promptPlayed(PerMinNoteActivity note) {
        // Reads the note screen's own soundPool field by reflection, separate from the
        // application's.
        SoundPool sounds = ReflectionHelpers.getField(note, "soundPool");
        return shadowOf(sounds).wasResourcePlayed(R.raw.please_save_voice_tip);
    }

    private static void fillAndSave(PerMinNoteActivity note) {
        // Picks position 95 in the oxygen picker and 90 in the heart-rate picker. The saved SPO2
        // of "95" below shows that the oxygen picker's position equals its value.
        pick(note, R.id.SaO2Layout, 95);
        pick(note, R.id.heartBeatLayout, 90);
        click(note, R.id.start);
    }

    @Test
    public void emptyValuesRefusedAndSavedMinuteReturnsToWalk() {
        // A minute-0 record is planted first, so the saved minute must land at index 1 with time
        // "2".
        app.getSixMinDatas().add(record("0", "97", "72", "", ""));
        PerMinNoteActivity note = startForPatient(PerMinNoteActivity.class, "2");
        click(note, R.id.start);
        assertEquals("血氧饱和度不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(note).getNextStartedActivity());

        fillAndSave(note);
        assertEquals(2, app.getSixMinDatas().size());
        assertEquals("2", app.getSixMinDatas().get(1).getTime());
        assertEquals("95", app.getSixMinDatas().get(1).getSPO2());
        next(note, NewTestActivity.class);
        assertTrue(note.isFinishing());
    }

    @Test
    public void minuteSixPromptsAt30AndSavingOpensResultEditor() {
        PerMinNoteActivity note = startForPatient(PerMinNoteActivity.class, "6");
        idleSeconds(30);
        assertTrue(promptPlayed(note));
        fillAndSave(note);
        assertTrue(app.isStopTest());
        next(note, RersultEditActivity.class);
    }

    @Test
    public void voiceOffIsSilentAndUnsavedMinuteCancelsTestAt52() {
        // Turns voice off through the "sixMin" preferences before the screen starts, so the screen
        // reads the setting when it opens.
        app.getSharedPreferences("sixMin", 0).edit().putBoolean("voice", false).commit();
        PerMinNoteActivity note = startForPatient(PerMinNoteActivity.class, "1");
        // After 51 seconds neither a prompt nor a dialog has appeared; one more second crosses the
        // 52-second limit.
        idleSeconds(51);
        assertFalse(promptPlayed(note));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        idleSeconds(1);
        assertTrue(app.isStopTest());
        AlertDialog timeout = ShadowAlertDialog.getLatestAlertDialog();
        timeout.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling for zero runs the work posted by the OK click, so the started activity can be
        // checked.
        idleSeconds(0);
        Intent intent = shadowOf(note).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The CLEAR_TASK flag shows that the timeout drops the whole test from the back stack.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
