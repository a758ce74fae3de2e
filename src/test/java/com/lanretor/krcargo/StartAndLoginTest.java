/*
 * Robolectric tests for the app's first screens: the intro pager, the login form and its failure
 * paths, forgot-password and the drawer's log-out item. Each test builds its activities itself and
 * clicks real views. After a click that calls the backend, it waits for a toast or for the
 * activity to finish before asserting, because the answer is not there when performClick returns.
 * Results are read from the latest toast, from the session kept by LoginSharedData and from
 * isFinishing. Two tests change shared state: one adds a user to the inherited backend's store,
 * and one repoints the static ApiClient.BASE_URL and restores it.
 */
package com.lanretor.krcargo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.lanretor.krcargo.SharedPrefData.LoginSharedData;
import com.lanretor.krcargo.adapter.SlideMenuAdapter;
import com.lanretor.krcargo.retrofit.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 2: the intro, log in, forgot password and the main screen's drawer. */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest extends AppTestBase {

    @Test
    public void introShowsFourPagesAndLeadsToLoginAndForgotPassword() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        ViewPager pager = intro.findViewById(R.id.viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("Welcome to KR Cargo Logistics", text(intro.getWindow().getDecorView(), R.id.tv_scroll));
        intro.findViewById(R.id.tv_skip).performClick();
        follow(intro, LoginActivity.class);
        // Skip both opens LoginActivity and ends the intro, so a second intro is built below for
        // the forgot-password link.
        assertTrue(intro.isFinishing());

        IntroActivity again = Robolectric.buildActivity(IntroActivity.class).setup().get();
        again.findViewById(R.id.tv_forgotpass).performClick();
        follow(again, ForgotPasswordActivity.class);
    }

    @Test
    public void logInStoresTheSessionAndOpensTheMainScreen() throws Exception {
        MainActivity main = logIn();
        LoginSharedData session = new LoginSharedData(main);
        // Before any login the token reads "0" (see the wrong-password test), and after log-out it
        // reads "". Both are rejected here.
        assertFalse(session.getAccesToken().isEmpty() || session.getAccesToken().equals("0"));
        assertEquals("Asha Rao", session.getName());
        assertEquals(EMAIL, session.getEmail());
        // The branch id is stored as text, so it is parsed and compared as the number 9.
        assertEquals(9, Integer.parseInt(session.getBranchId()));
        assertTrue(main.findViewById(R.id.pager) != null);
    }

    @Test
    public void emptyFieldsShowThePresentersMessages() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_login).performClick();
        // With both fields empty, the email is reported first. The password message appears only
        // once an email is typed.
        assertEquals("User name can't be empty", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_email, EMAIL);
        login.findViewById(R.id.tv_login).performClick();
        assertEquals("Password can't be empty", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongPasswordShowsTheServersRefusal() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_email, EMAIL);
        type(login, R.id.et_password, "wrong");
        login.findViewById(R.id.tv_login).performClick();
        waitFor(toastShown());
        // The app shows its own "Server Error" text for the refused login, not the backend's body.
        assertEquals("Server Error", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // A refused login leaves the session at its not-logged-in value.
        assertEquals("0", new LoginSharedData(login).getAccesToken());
    }

    @Test
    public void profileTheServerCantGiveIsToldAndLeavesLoginOpen() throws Exception {
        // The record is deep-copied so that the edits below do not touch the user other tests log
        // in as.
        JsonObject user = stored("users", "email", EMAIL).deepCopy();
        // The new id and email make the login lookup find this copy rather than the original.
        user.addProperty("id", 99);
        user.addProperty("email", "nobranch@krcargo.test");
        user.remove("branch"); // the stand-in fails its profile with 500
        backend.store.list("users").add(user);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_email, "nobranch@krcargo.test");
        type(login, R.id.et_password, PASSWORD);
        login.findViewById(R.id.tv_login).performClick();
        waitFor(toastShown());
        // Only the start is fixed. The toast carries further text after the status.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("HTTP 500"));
        // The progress dialog must be closed again after the failed profile call.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(login.isFinishing());
    }

    @Test
    public void unreachableBackendShowsNetworkFailure() throws Exception {
        String url = ApiClient.BASE_URL;
        // A loopback port where no connection is expected to succeed, so the call fails before any
        // HTTP reply.
        ApiClient.BASE_URL = "http://127.0.0.1:1/api/";
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            type(login, R.id.et_email, EMAIL);
            type(login, R.id.et_password, PASSWORD);
            login.findViewById(R.id.tv_login).performClick();
            waitFor(toastShown());
            assertEquals("Network Failure", ShadowToast.getTextOfLatestToast());
        } finally {
            // Restored in finally so that a failed assertion cannot leave later tests pointed at
            // the dead address.
            ApiClient.BASE_URL = url;
        }
    }

    @Test
    public void forgotPasswordAnswersKnownAndUnknownEmails() throws Exception {
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        type(forgot, R.id.et_email, "nobody@krcargo.test");
        forgot.findViewById(R.id.tv_submit).performClick();
        waitFor(toastShown());
        assertEquals("We can't find a user with that e-mail address.", ShadowToast.getTextOfLatestToast());
        assertFalse(forgot.isFinishing());

        // Cleared so that the assertion below sees the second answer's toast, because the wait
        // that follows is on finishing, not on a toast.
        ShadowToast.reset();
        type(forgot, R.id.et_email, EMAIL);
        forgot.findViewById(R.id.tv_submit).performClick();
        waitFor(forgot::isFinishing);
        assertEquals("We have e-mailed a password reset link to " + EMAIL + ".", ShadowToast.getTextOfLatestToast());
        follow(forgot, LoginActivity.class);
    }

    @Test
    public void logOutClearsTheSessionAndReturnsToLogin() throws Exception {
        MainActivity main = logIn();
        ListView menu = main.findViewById(R.id.lv_menu);
        assertTrue(menu.getAdapter() instanceof SlideMenuAdapter);
        // Log out is expected as the drawer's last item.
        int logout = menu.getAdapter().getCount() - 1;
        assertEquals("Log out", menu.getAdapter().getItem(logout));
        // performItemClick needs a row view, so the adapter builds one for that position.
        menu.performItemClick(menu.getAdapter().getView(logout, null, menu), logout, logout);
        // Runs the work the click posted to the main thread before the session is read.
        shadowOf(Looper.getMainLooper()).idle();
        LoginSharedData session = new LoginSharedData(main);
        // Log-out empties the values to "", unlike the "0" of a fresh install.
        assertEquals("", session.getAccesToken());
        assertEquals("", session.getBranchId());
        follow(main, LoginActivity.class);
    }
}
