package com.zenrarex.ricky.uav.show;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import org.robolectric.shadows.ShadowDialog;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.youth.banner.Banner;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.zenrarex.ricky.uav.show.activity.MainActivity;
import com.zenrarex.ricky.uav.show.activity.account.LoginSelectActivity;
import com.zenrarex.ricky.uav.show.network.LoginDataObtainer;
import com.zenrarex.ricky.uav.show.util.UserEntry;
import com.melmerex.www.base.http.RMHttpConstant;

import io.reactivex.Observable;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the API server stand-in, started once on 127.0.0.1 and
 * named through the uav.url.root setting before HttpUrls is first read.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static ApiServer server;
    private static final AtomicInteger phones = new AtomicInteger();

    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("uav.url.root", "http://127.0.0.1:" + server.getPort() + "/");
        }
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs what is due on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; answers arrive from OkHttp's threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs the main looper for a second, long enough for answers already asked for to arrive and run. */
    protected static void awaitPosted() {
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Taps the view, then closes the screen before the answer to the tap arrives, and runs that answer. */
    protected static void leaveBeforeAnswer(ActivityController<? extends Activity> screen, int id) {
        idle();
        screen.get().findViewById(id).performClick();
        screen.pause().stop().destroy();
        awaitPosted();
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, null);
    }

    /** Starts the activity that the app asked for last, which must be of class cls. */
    protected static <T extends Activity> T follow(Class<T> cls) {
        Intent next = nextStarted();
        assertNotNull("nothing was started", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return start(cls, next);
    }

    /** The intent of the activity that the app asked for last, taken off the list. */
    protected static Intent nextStarted() {
        idle();
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Taps a view and runs what the tap posts. */
    protected static void click(View view) {
        idle();
        view.performClick();
        idle();
    }

    /** The rows of a list that shows a BaseQuickAdapter. */
    @SuppressWarnings("unchecked")
    protected static <T> List<T> data(RecyclerView list) {
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    /** The laid-out row at the adapter position. */
    protected static View row(RecyclerView list, int position) {
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the view with the id in the row, once the row holds one. */
    protected static String rowText(RecyclerView list, int position, int id) {
        waitUntil(() -> row(list, position).findViewById(id) != null);
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** Taps the view, then in the options picker it opens picks the given row of each column. */
    protected static void pickOptions(Activity activity, int id, int... rows) {
        click(activity, id);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (int i = 0; i < rows.length; i++) {
            ListView list = picker.findViewWithTag("options" + (i + 1));
            int row = rows[i];
            waitUntil(() -> list.getAdapter().getCount() > row);
            list.performItemClick(null, row, row);
        }
        click(picker.findViewById(android.R.id.button1));
    }

    protected static String loadedUrl(WebView view) {
        return shadowOf(view).getLastLoadedUrl();
    }

    /** Scrolls the list to the row and taps it. */
    protected static void clickRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Shows the banner's slide index and taps it. */
    protected static void clickSlide(Banner banner, int index) {
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        pager.setCurrentItem(index, false);
        idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX() && pager.getWidth() > 0) {
                click(pager.getChildAt(i));
                return;
            }
        }
        fail("no slide " + index);
    }

    /** The fragment on page i of the pager. */
    protected static Fragment page(ViewPager pager, int i) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
    }

    /** The fragment of class cls that the activity holds. */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the latest toast says text. */
    protected static void waitToast(String text) {
        waitUntil(() -> text.equals(toast()));
    }

    /**
     * Registers an account of the user type (0 audience, 1 professional) with password 123456
     * through the app's own calls, the SMS code read from the server, then logs in on the login
     * screen. Returns the phone.
     */
    protected static String signIn(int userType) {
        String phone = newPhone();
        await(LoginDataObtainer.getSmsCode(app(), phone, ""));
        await(LoginDataObtainer.userRegister(app(), "用户" + phone.substring(7), "123456",
                "110101199001011234", phone, server.lastSmsCode(phone), userType));
        logIn(phone);
        return phone;
    }

    /** Logs in with phone and password 123456 on the login screen. */
    protected static void logIn(String phone) {
        logIn(start(LoginSelectActivity.class), phone, "123456");
        waitUntil(() -> UserEntry.isUserLogin() && phone.equals(UserEntry.getUserPhone()));
    }

    protected static void logIn(LoginSelectActivity login, String phone, String password) {
        type(login, R.id.ed_phone, phone);
        type(login, R.id.ed_password, password);
        click(login, R.id.btn_login);
    }

    /** Starts MainActivity and taps its Me tab, the fifth. */
    protected static ActivityController<MainActivity> openMeTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(((ViewGroup) main.get().findViewById(R.id.ll_tab)).getChildAt(4));
        return main;
    }

    /** Per step (toast, field id, text): taps submit, expects the toast, then types the text. */
    protected static void checks(Activity activity, int submit, Object... steps) {
        for (int i = 0; i < steps.length; i += 3) {
            click(activity, submit);
            assertEquals(steps[i], toast());
            type(activity, (Integer) steps[i + 1], (String) steps[i + 2]);
        }
    }

    /** Subscribes as the app does and runs the main looper until the answer; fails on an error. */
    protected static <T> T await(Observable<T> call) {
        AtomicReference<Object> answer = new AtomicReference<>();
        call.subscribe(answer::set, answer::set);
        waitUntil(() -> answer.get() != null);
        if (answer.get() instanceof Throwable) {
            throw new AssertionError((Throwable) answer.get());
        }
        @SuppressWarnings("unchecked") T t = (T) answer.get();
        return t;
    }

    /** Hands the result the started activity finished with back to the activity that asked for it. */
    protected static void returnResult(Activity caller, Activity started) {
        shadowOf(caller).receiveResult(started.getIntent(), shadowOf(started).getResultCode(),
                shadowOf(started).getResultIntent());
        idle();
    }

    /** Grants the camera and stores small PNGs with these names for the image picker to list. */
    protected static void pictures(String... names) throws IOException {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dir.mkdirs();
        for (String name : names) {
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", new File(dir, name));
        }
    }

    /** Taps a photo slot, picks the source in the dialog, ticks the images and hands the picker's answer back. */
    protected static void pick(Activity from, int slot, int source, int... images) {
        click(from, slot);
        click(ShadowDialog.getLatestDialog().findViewById(source));
        ImageGridActivity picker = follow(ImageGridActivity.class);
        GridView grid = picker.findViewById(android.R.id.list);
        for (int i : images) {
            grid.performItemClick(null, i, i);
        }
        click(picker, android.R.id.button1);
        returnResult(from, picker);
    }

    /** A phone number no other test has used. */
    protected static String newPhone() {
        return String.format("139%08d", phones.incrementAndGet());
    }

    /**
     * On a list screen that shows page 1 of two pages: fails page 2, taps the footer and waits for
     * page 2; then fails a pull-to-refresh and waits for its spinner to stop.
     */
    protected static void failPageAndRefresh(Activity screen, int refreshId, String api) {
        failPage(screen.findViewById(R.id.recyclerView), api);
        failRefresh(screen.findViewById(refreshId), (SwipeRefreshLayout.OnRefreshListener) screen, api);
    }

    /** Fails the list's next page, then taps the footer and waits for that page. */
    protected static void failPage(RecyclerView rows, String api) {
        int first = data(rows).size();
        ShadowToast.reset();
        server.failNext(api);
        rows.scrollToPosition(first);
        waitToast(RMHttpConstant.ERROR_MSG);
        click(row(rows, first));
        waitUntil(() -> data(rows).size() > first);
    }

    /** Fails a pull-to-refresh and waits for its spinner to stop. */
    protected static void failRefresh(SwipeRefreshLayout refresh, SwipeRefreshLayout.OnRefreshListener listener, String api) {
        server.failNext(api);
        refresh.setRefreshing(true);
        listener.onRefresh();
        waitUntil(() -> !refresh.isRefreshing());
    }
}
