/*
 * Tests the login screen. The launcher intent must name LoginActivity, and its form must be
 * visible. Empty fields are refused locally. A wrong password gets the refusal toast with no token
 * and no next screen. The right password stores the token, user id and display name and opens the
 * patient list. An unreachable server gives the network-failure toast.
 */
package com.synevo.sixminbuxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.synevo.sixminbuxing.activity.LoginActivity;
import com.synevo.sixminbuxing.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

    @Test
    public void launcherShowsLoginForm() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        for (int id : new int[] {R.id.username, R.id.password, R.id.login}) {
            assertEquals(View.VISIBLE, login.findViewById(id).getVisibility());
        }
    }

    @Test
    public void emptyFieldsAndWrongPasswordAreRefused() throws Exception {
        // The empty-field toasts are checked right after the click, without waiting, because the
        // activity shows them before any request is made.
        LoginActivity login = login("", "123456");
        assertEquals(app.getString(R.string.username_not_null), ShadowToast.getTextOfLatestToast());
        login = login("doctor", "");
        assertEquals(app.getString(R.string.password_not_null), ShadowToast.getTextOfLatestToast());
        login = login("doctor", "wrong");
        // The answer arrives from another thread, so the toast is awaited by running the main
        // looper.
        waitFor(() -> app.getString(R.string.username_password_error).equals(ShadowToast.getTextOfLatestToast()));
        // The token stays null, showing that the refusal branch stored nothing in the application.
        assertNull(app.getAccessToken());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void rightPasswordKeepsTokenAndOpensPatientList() throws Exception {
        LoginActivity login = login("doctor", "123456");
        // isFinishing becomes true only in the handler's success branch, so it marks the moment
        // the answer has been handled.
        waitFor(login::isFinishing);
        assertTrue(app.getAccessToken().length() > 0);
        assertEquals("1", app.getLoginUserId());
        assertEquals("张医生", app.getUsername());
        next(login, MainActivity.class);
    }

    @Test
    public void unreachableServerIsAnErrorToast() throws Exception {
        // Nothing is expected to listen on port 1 of the local host, so Utils.post reports
        // HTTP_ERR and the handler shows the network toast.
        app.setCommonUrl("http://127.0.0.1:1");
        LoginActivity login = login("doctor", "123456");
        waitFor(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
