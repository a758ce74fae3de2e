package com.lanretor.krcargo;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanretor.krcargo.stub.BackendStub;

import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the backend stand-in once and points the app at it; helpers to drive screens and wait for
 * answers delivered on the paused main looper.
 */
public abstract class AppTestBase {
    /** A user in the stand-in's seed data (stubs/data/backend-seed.json). */
    protected static final String EMAIL = "asha@krcargo.test";
    /**
     * Must match the seeded user's password for logIn to reach the main screen.
     */
    protected static final String PASSWORD = "asha@123";
    protected static BackendStub backend;

    /**
     * One stand-in per Robolectric sandbox (a test class with another graphics mode gets its own
     * copy of this class): the JVM-wide URL setting is pointed at this sandbox's before each class.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        // Kept across test classes in this sandbox, so the backend is started only once here.
        if (backend == null) {
            backend = BackendStub.start(0);
        }
        System.setProperty("backend.url", backend.url());
    }

    /** A device has been up for a while, so a first tap gets past the save buttons' two-second guard. */
    @Before
    public void upForAWhile() {
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
    }

    /** The time a user takes to fill a form, past the save buttons' two-second guard. */
    protected static void typingTime() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
    }

    /** Runs what a test's last clicks queued, such as ButterKnife re-enabling clicks for the next test. */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A slow client that holds the stand-in: it answers no one else until {@link #release} is called. */
    protected static Socket holdBackend() throws Exception {
        // The header promises one body byte and sends none, so the backend waits on this request.
        // The 200 ms sleep lets it take the connection before the test goes on.
        Socket slow = new Socket("127.0.0.1", backend.getPort());
        slow.getOutputStream().write("POST /api/login HTTP/1.1\r\nHost: stand-in\r\nContent-Length: 1\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
        Thread.sleep(200);
        return slow;
    }

    protected static void release(Socket slow) throws Exception {
        // The one promised byte completes the request, so the backend answers it and moves on to
        // the queued ones.
        slow.getOutputStream().write('x');
        slow.close();
    }

    /**
     * Types into a docket search until its drop-down fills, then types on while the stand-in is
     * held, so the drop-down narrows before the next search answers; taps its one suggestion.
     */
    protected static void pickNarrowed(AutoCompleteTextView field, String typed, String more) throws Exception {
        field.setText(typed);
        // More than one suggestion is needed first, so a later count of 1 can only come from
        // narrowing.
        waitFor(() -> field.getAdapter() != null && field.getAdapter().getCount() > 1 && field.getOnItemClickListener() != null);
        Socket slow = holdBackend();
        field.append(more);
        // The held search can't answer, so a count of 1 comes from filtering the rows already
        // shown.
        waitFor(() -> field.getAdapter().getCount() == 1);
        field.getOnItemClickListener().onItemClick(null, null, 0, 0);
        // Released only after the tap, so the held search's answer can't refill the list first.
        release(slow);
    }

    /** No dialog the test has seen shown, loading popups included, is still up. */
    protected static void assertNoDialogShowing() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) assertFalse(dialog.isShowing());
    }

    /** Idles the main looper until the condition holds, for at most 10 s. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // Wall-clock time, since answers come from network threads and are only delivered when the
        // looper is idled.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // The condition is checked before the deadline, so one that holds on the last round
            // still passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            // Gives the network threads time to post their answers.
            Thread.sleep(20);
        }
    }

    /** The record in the stand-in's list (prs, drs, bookings, ...) whose key has this value, or null. */
    protected static JsonObject stored(String list, String key, String value) {
        for (JsonElement e : backend.store.list(list)) {
            // Every record in the list needs the key, or get(key) is null and this throws.
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static Callable<Boolean> toastShown() {
        return () -> ShadowToast.getLatestToast() != null;
    }

    /** Follows the intent the activity started last, as the system would. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Robolectric removes the intent from its queue when it is read, so each started activity
        // is followed once.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + next);
        }
        // setup() runs create, start and resume.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Logs in from the launcher as the seeded user and returns the main screen. */
    protected static MainActivity logIn() throws Exception {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // Runs what the intro screen posted before its button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        intro.findViewById(R.id.tv_login).performClick();
        LoginActivity login = follow(intro, LoginActivity.class);
        type(login, R.id.et_email, EMAIL);
        type(login, R.id.et_password, PASSWORD);
        login.findViewById(R.id.tv_login).performClick();
        // The next started activity after LoginActivity finishes is expected to be MainActivity.
        waitFor(login::isFinishing);
        return follow(login, MainActivity.class);
    }
}
