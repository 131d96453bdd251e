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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import pk.fenvinia.irmnch.irmnch_scapp.aamodel.LHV;
import pk.fenvinia.irmnch.irmnch_scapp.utility.SharedPreferenceHelper;

/** Logging in on the login screen against the server stand-in. */
@RunWith(AppTestRunner.class)
public class LoginTest {

    private ServerStandIn server;

    @Before
    public void startServer() throws Exception {
        server = new ServerStandIn();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static String pref(String name) {
        return SharedPreferenceHelper.getSharedPreferenceString(RuntimeEnvironment.getApplication(), name, null);
    }

    @Test
    public void heldAccountIsStoredSignedInAndOpensTheHomeScreen() throws Exception {
        LoginActivity activity = logIn("SC.Worker", "scworker-2019");
        Intent[] next = new Intent[1];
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

    @Test
    public void wrongPasswordShowsTheServersErrorAndStoresNothing() throws Exception {
        LoginActivity activity = logIn("sc.worker", "wrong");
        ServerStandIn.idleUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog instanceof SweetAlertDialog && ((SweetAlertDialog) dialog).getAlertType() == SweetAlertDialog.ERROR_TYPE;
        });

        assertEquals("The user name or password is incorrect.", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText());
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
}
