package com.synevo.sixminbuxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;
import com.synevo.sixminbuxing.activity.LoginActivity;
import com.synevo.sixminbuxing.application.SIXMINApplication;
import com.synevo.sixminbuxing.bean.PatientBean;
import com.synevo.sixminbuxing.bean.SixMinData;

import clinic.ClinicServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric against the clinic server stand-in: started here, or the one
 * that -Dsixmin.server names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected SIXMINApplication app;
    protected Path uploads;
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        app = (SIXMINApplication) RuntimeEnvironment.getApplication();
        String url = System.getProperty("sixmin.server");
        if (url == null) {
            uploads = Files.createTempFile("uploads", ".txt");
            server = ClinicServer.start(0, Paths.get("stubs/server/clinic-data.txt"), uploads);
            url = "http://127.0.0.1:" + server.getAddress().getPort();
        }
        app.setCommonUrl(url);
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Runs the main looper until the condition holds: server answers come from other threads. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    protected static void idleSeconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The activity that the given one started last, checked to be of the type and set up. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static void fill(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Opens a picker by its box, taps the row at the position and presses OK. */
    protected static void pick(Activity activity, int boxId, int position) {
        click(activity, boxId);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((ListView) dialog.getWindow().findViewById(R.id.listview)).performItemClick(null, position, position);
        dialog.getWindow().findViewById(R.id.btn_ok).performClick();
    }

    /** A screen of the test, started for patient 101 with the extras of the screen before it. */
    protected <T extends Activity> T startForPatient(Class<T> type, String min) {
        PatientBean patient = new PatientBean();
        patient.setId("101");
        patient.setRealName("李明");
        patient.setPhone("13800000001");
        Intent intent = new Intent(app, type).putExtra("patient", patient);
        if (min != null) {
            intent.putExtra("min", min);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static SixMinData record(String time, String spo2, String hr, String sys, String dia) {
        SixMinData data = new SixMinData();
        data.setTime(time);
        data.setSPO2(spo2);
        data.setHR(hr);
        data.setSYS(sys);
        data.setDIA(dia);
        return data;
    }

    /** Logs in through the login screen and returns it. */
    protected LoginActivity login(String username, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        fill(login, R.id.username, username);
        fill(login, R.id.password, password);
        click(login, R.id.login);
        return login;
    }
}
