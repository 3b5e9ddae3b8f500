package com.synevo.sixminbuxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.synevo.sixminbuxing.activity.LoginActivity;
import com.synevo.sixminbuxing.activity.NewTestActivity;
import com.synevo.sixminbuxing.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SettingActivityTest extends AppTest {

    private SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private SharedPreferences preferences() {
        return app.getSharedPreferences("sixMin", 0);
    }

    @Test
    public void switchesSaveAtOnceAndTabsSwapPanels() {
        SettingActivity setting = open();
        click(setting, R.id.select_voice);
        click(setting, R.id.select_vibrate);
        assertFalse(preferences().getBoolean("voice", true));
        assertFalse(preferences().getBoolean("vibrate", true));

        RadioGroup tabs = (RadioGroup) setting.findViewById(R.id.radioGroup);
        tabs.check(R.id.distanceButton);
        assertEquals(View.VISIBLE, setting.findViewById(R.id.settingDistanceLayout).getVisibility());
        assertEquals(View.GONE, setting.findViewById(R.id.settingVoiceLayout).getVisibility());
        tabs.check(R.id.voiceButton);
        assertEquals(View.GONE, setting.findViewById(R.id.settingDistanceLayout).getVisibility());
        assertEquals(View.VISIBLE, setting.findViewById(R.id.settingVoiceLayout).getVisibility());
    }

    @Test
    public void distanceDefaultsTo30AndIsSavedOnOkForTheWalk() {
        SettingActivity setting = open();
        TextView distance = (TextView) setting.findViewById(R.id.distancePerQuan);
        assertEquals("30", distance.getText().toString());
        pick(setting, R.id.settingDistanceLayout, 15);
        assertEquals("25", distance.getText().toString());
        assertEquals("25", preferences().getString("distance", null));
        assertEquals("25", ((TextView) open().findViewById(R.id.distancePerQuan)).getText().toString());
        NewTestActivity walk = startForPatient(NewTestActivity.class, null);
        assertEquals("25", ((TextView) walk.findViewById(R.id.distancePerQuanValue)).getText().toString());
    }

    @Test
    public void backClosesAndExitStopsTestAndOpensLogin() {
        SettingActivity setting = open();
        click(setting, R.id.back);
        assertTrue(setting.isFinishing());

        setting = open();
        click(setting, R.id.exit);
        assertTrue(app.isStopTest());
        Intent intent = shadowOf(setting).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
