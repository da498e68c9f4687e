package com.dordara.member;

import android.app.Activity;
import android.app.Application;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app's real screens against the backend stand-in, which runs in this JVM.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    protected static BackendServer backend;
    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new HashMap<>();

    @Before
    public void startBackend() throws Exception {
        if (backend == null) {
            backend = new BackendServer(0, Paths.get("stubs/backend/seed.json"));
            backend.start();
            System.setProperty("dordara.api.url", "http://127.0.0.1:" + backend.port());
        } else {
            backend.reset();
        }
        CONTROLLERS.clear();
        // A network answer reaches the screen a frame after it comes, as on a device, where the
        // screen has drawn itself before an answer arrives.
        Handler main = new Handler(Looper.getMainLooper());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.from(task -> main.postDelayed(task, 20)));
    }

    /** Closes the screens the test opened, as the system would on leaving the app. */
    @After
    public void closeScreens() {
        System.clearProperty("dordara.camera.image");
        for (ActivityController<?> controller : CONTROLLERS.values()) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already gone
            }
        }
        CONTROLLERS.clear();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return Robolectric.buildActivity(cls, new Intent(app(), cls)).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        CONTROLLERS.put(controller.get(), controller);
        return controller.get();
    }

    /** The activity comes to the front again, as when the screen over it closes. */
    protected static void resume(Activity activity) {
        CONTROLLERS.get(activity).pause().resume();
        idle();
    }

    /** The activity the app started last, started as the system would; it must be of type cls. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Class<T> cls) {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return launch(cls, intent);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, its clock going on, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void waitForStart() {
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
    }

    /** A tap; only the toasts it leads to count for waitForToast. */
    protected static void click(View view) {
        ShadowToast.reset();
        view.performClick();
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The last SMS code the backend printed for this mobile. */
    protected static String smsCode(String mobile) {
        String code = null;
        Pattern p = Pattern.compile("to " + mobile + ": 验证码 (\\d{6})");
        for (String sms : backend.outbox) {
            Matcher m = p.matcher(sms);
            if (m.find()) {
                code = m.group(1);
            }
        }
        assertNotNull("no code sent to " + mobile, code);
        return code;
    }

    /** The dialog a screen shows under tag, once it is on screen. */
    protected static View dialog(Activity activity, String tag) {
        idle();
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag + " is not shown", dialog);
        return dialog.getView();
    }

    /** Makes the app run on the POS terminal, where the printer and the card reader are. */
    protected static void onPosTerminal() {
        org.robolectric.shadows.ShadowBuild.setManufacturer("basewin");
        org.robolectric.shadows.ShadowBuild.setModel("P2000");
    }

    /**
     * Finishes the activity that started for a result as the system would, handing its result to
     * the one that asked for it.
     */
    protected static void returnResult(Activity caller, Activity started) {
        Intent request = started.getIntent();
        shadowOf(caller).receiveResult(request, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        idle();
    }

    /** The scanner the caller opened sees a QR code of text and hands it back. */
    protected static void scanned(Activity caller, String code) throws java.io.IOException {
        java.io.File frame = java.io.File.createTempFile("frame", ".png");
        java.nio.file.Files.write(frame.toPath(), android.util.Base64.decode(
                BackendServer.qrDataUri(code).substring(22), android.util.Base64.DEFAULT));
        System.setProperty("dordara.camera.image", frame.getPath());
        com.dordara.member.ui.activity.ScanActivity scan = next(com.dordara.member.ui.activity.ScanActivity.class);
        waitFor(scan::isFinishing);
        returnResult(caller, scan);
    }

    /** The view of one row of a list, laid out. */
    protected static View listItem(android.support.v7.widget.RecyclerView list, int position) {
        int exactly = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        list.measure(exactly, exactly);
        list.layout(0, 0, 1000, 1000);
        return list.getChildAt(position);
    }

    /** Finds a member by mobile on a collect screen, as the cashier does, until it is shown. */
    protected static void findMember(Activity screen, String mobile) {
        type(screen, R.id.et_search, mobile);
        click(screen, R.id.iv_search);
        waitFor(() -> screen.findViewById(R.id.rl_mb_info).getVisibility() == View.VISIBLE);
    }

    /** A pull on a refresh layout: down (dy > 0) refreshes its list, up loads the next page. */
    protected static void pull(View layout, float dy) {
        android.support.v7.widget.RecyclerView list = layout.findViewById(R.id.recyclerView);
        list.scrollToPosition(dy > 0 ? 0 : list.getAdapter().getItemCount() - 1);
        idle();
        long t = System.currentTimeMillis();
        float from = dy > 0 ? 10 : 400;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, from + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, from + dy, 0));
        idle();
    }

    /** A backend row by id in one of its tables. */
    protected static com.google.gson.JsonObject row(String table, String field, String value) {
        return backend.find(table, field, value);
    }

    /** Logs the demo staff member in; the home screen it opens is left aside. */
    protected static void signIn() {
        logIn();
        shadowOf(app()).getNextStartedActivity();
    }

    /** Logs the demo staff member in through the login screen; the home screen is started next. */
    protected static void logIn() {
        logIn("demo123");
    }

    /** Logs the demo staff member in with this password; the home screen is started next. */
    protected static void logIn(String password) {
        com.dordara.member.ui.activity.LoginActivity login = launch(com.dordara.member.ui.activity.LoginActivity.class);
        type(login, R.id.et_account, "demo");
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        waitForStart();
    }
}
