/*
 * Tests the walking screen by advancing the main looper's clock. After start, the clock reads
 * mm:ss. The first-minute voice prompt has played by 55 seconds, and at 60 seconds the screen
 * finishes and opens the note for minute 1. The lap buttons keep their count in the application
 * and disable reduce at 0 and 1 laps. Back is ignored while the test runs, and stopping marks the
 * test stopped and opens the result editor.
 */
package com.synevo.sixminbuxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.SoundPool;
import android.widget.TextView;

import com.synevo.sixminbuxing.activity.NewTestActivity;
import com.synevo.sixminbuxing.activity.PerMinNoteActivity;
import com.synevo.sixminbuxing.activity.RersultEditActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class NewTestActivityTest extends AppTest {

    private static String text(NewTestActivity walk, int id) {
        return ((TextView) walk.findViewById(id)).getText().toString();
    }

    @Test
    public void clockCountsPromptsAt55AndOpensMinuteOneAt60() throws Exception {
        NewTestActivity walk = startForPatient(NewTestActivity.class, null);
        click(walk, R.id.start);
        idleSeconds(5);
        // After 5 seconds, the minute and second views join as 00:05.
        assertEquals("00:05", text(walk, R.id.minText) + ":" + text(walk, R.id.secText));

        // Reads the application's soundPool field by reflection, so the check looks at which
        // sounds that pool played.
        SoundPool sounds = ReflectionHelpers.getField(app, "soundPool");
        idleSeconds(50);
        assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.first_min_voice_tip));
        // Opening and closing the raw resource shows that the prompt file is packaged with the
        // app.
        app.getResources().openRawResource(R.raw.first_min_voice_tip).close();

        idleSeconds(5);
        assertTrue(walk.isFinishing());
        Intent note = shadowOf(walk).getNextStartedActivity();
        assertEquals(PerMinNoteActivity.class.getName(), note.getComponent().getClassName());
        // The next minute's number travels as the string extra "min".
        assertEquals("1", note.getStringExtra("min"));
    }

    @Test
    public void lapButtonsCountAndReduceIsDisabledAtZeroAndOne() {
        NewTestActivity walk = startForPatient(NewTestActivity.class, null);
        assertFalse(walk.findViewById(R.id.reduceButton).isEnabled());
        click(walk, R.id.addButton);
        // A single lap still leaves reduce disabled; it becomes enabled only from two laps.
        assertFalse(walk.findViewById(R.id.reduceButton).isEnabled());
        click(walk, R.id.addButton);
        assertTrue(walk.findViewById(R.id.reduceButton).isEnabled());
        click(walk, R.id.reduceButton);
        // After two adds and one reduce, both the label and the application hold 1.
        assertEquals("1", text(walk, R.id.quanNumber));
        assertEquals(1, app.getQuanNumber());
        assertFalse(walk.findViewById(R.id.reduceButton).isEnabled());
    }

    @Test
    public void backIsIgnoredWhileRunningAndStopOpensResultEditor() {
        NewTestActivity walk = startForPatient(NewTestActivity.class, null);
        click(walk, R.id.start);
        idleSeconds(3);
        walk.onBackPressed();
        assertFalse(walk.isFinishing());
        // The same start button acts as stop while the test is running.
        click(walk, R.id.start);
        assertTrue(app.isStopTest());
        next(walk, RersultEditActivity.class);
        assertTrue(walk.isFinishing());
    }
}
