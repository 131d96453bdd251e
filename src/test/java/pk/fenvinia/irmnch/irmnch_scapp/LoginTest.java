/*
 * Drives LoginActivity through Screens.logIn and then idles with ServerStandIn.idleUntil until the
 * activity either starts another screen or shows a SweetAlertDialog. Each test then checks what
 * the login left behind in the LHV table and in shared preferences. A success must start
 * SelectionActivity with a signed-in LHV row and the username, password and token prefs. A refusal
 * or error must show an alert, start nothing and store nothing. The last test points
 * ServerSetting.PROPERTY at its own local HttpServer in place of ServerStandIn.
 */
package pk.fenvinia.irmnch.irmnch_scapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static pk.fenvinia.irmnch.irmnch_scapp.Screens.logIn;

import android.app.Dialog;
import android.content.Intent;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.activeandroid.query.Select;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import pk.fenvinia.irmnch.irmnch_scapp.aamodel.LHV;
import pk.fenvinia.irmnch.irmnch_scapp.rest.ServerSetting;
import pk.fenvinia.irmnch.irmnch_scapp.utility.SharedPreferenceHelper;

/** Logging in on the login screen against the server stand-in. */
@RunWith(AppTestRunner.class)
public class LoginTest {

    /**
     * Created by startServer before every test and stopped by stopServer after it, so no test
     * shares a server with another.
     */
    private ServerStandIn server;

    @Before
    public void startServer() throws Exception {
        server = new ServerStandIn();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Reads from the Robolectric application's shared preferences with a null default, so a key
     * that login never wrote reads as null, as the failure tests assert.
     */
    private static String pref(String name) {
        return SharedPreferenceHelper.getSharedPreferenceString(RuntimeEnvironment.getApplication(), name, null);
    }

    @Test
    public void heldAccountIsStoredSignedInAndOpensTheHomeScreen() throws Exception {
        // The name is typed in mixed case, but the assertions below expect "sc.worker" in both the
        // LHV row and the username pref, while the password is kept exactly as typed.
        LoginActivity activity = logIn("SC.Worker", "scworker-2019");
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the lambda keeps it in a
        // one-slot array on the poll that finds it; a lambda cannot assign a local variable.
        ServerStandIn.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);

        assertEquals(SelectionActivity.class.getName(), next[0].getComponent().getClassName());
        LHV lhv = LHV.getLoginedLHV();
        assertEquals("sc.worker", lhv.Username);
        assertEquals(12, lhv.LHVId);
        assertEquals(301, lhv.FacilityId);
        assertEquals("SCApp", lhv.Role);
        assertEquals("sc.worker", pref("username"));
        assertEquals("scworker-2019", pref("password"));
        assertNotNull(lhv.access_token);
        assertEquals(lhv.access_token, pref("token"));
    }

    /** The row a logout leaves behind: the health worker's LHV with its session "out". */
    private static void loggedOut(String username) {
        LHV lhv = new LHV();
        lhv.Username = username;
        lhv.Session = "out";
        lhv.SC_PMCount = "0";
        lhv.save();
    }

    @Test
    public void returningUserTypingTheNameInOtherCaseIsSignedInAgain() throws Exception {
        // The row is stored lower-case while the name is typed mixed-case; a count of 1 afterwards
        // shows login reused this row instead of adding one, and its Session goes from "out" to
        // "in".
        loggedOut("sc.worker");
        LoginActivity activity = logIn("SC.Worker", "scworker-2019");
        Intent[] next = new Intent[1];
        ServerStandIn.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);

        assertEquals(SelectionActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(1, new Select().from(LHV.class).count());
        assertEquals("in", LHV.getLHVRecord("sc.worker").Session);
    }

    @Test
    public void wrongPasswordShowsTheServersErrorAndStoresNothing() throws Exception {
        LoginActivity activity = logIn("sc.worker", "wrong");
        // Polls until the latest dialog is an error-type SweetAlertDialog; its title must then be
        // the server's own message.
        ServerStandIn.idleUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog instanceof SweetAlertDialog && ((SweetAlertDialog) dialog).getAlertType() == SweetAlertDialog.ERROR_TYPE;
        });

        assertEquals("The user name or password is incorrect.", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText());
        // executeSingle returning null means the table holds no LHV row at all.
        assertNull(new Select().from(LHV.class).executeSingle());
        assertNull(pref("token"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void accountOfAnotherAppIsRefusedAndStaysOnLogin() throws Exception {
        LoginActivity activity = logIn("otp.worker", "otpworker-2019");
        ServerStandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && "Unauthorized Access".equals(((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText()));

        assertNull(new Select().from(LHV.class).executeSingle());
        assertNull(pref("token"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void accountOfAnotherAppIsRefusedAfterItsLogout() throws Exception {
        // Even with a logged-out row for this account already stored, the refusal leaves no
        // signed-in LHV.
        loggedOut("otp.worker");
        LoginActivity activity = logIn("otp.worker", "otpworker-2019");
        ServerStandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && "Unauthorized Access".equals(((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText()));

        assertNull(LHV.getLoginedLHV());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void serverErrorWithAnEmptyBodyIsShown() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through
        // getAddress().getPort() to build the URL below.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            // A length of -1 sends the 500 status with no response body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        // Points ServerSetting.PROPERTY at this server's root URL, with a trailing slash, so this
        // login gets the empty 500 and must show the generic title.
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + failing.getAddress().getPort() + "/");
        try {
            LoginActivity activity = logIn("sc.worker", "scworker-2019");
            ServerStandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                    && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == SweetAlertDialog.ERROR_TYPE);

            assertEquals("Something Went Wrong!", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText());
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            // Stopping with a zero delay in finally shuts the server down even when an assertion
            // above fails.
            failing.stop(0);
        }
    }
}
