/*
 * Base class for the app tests. It starts one backend server for the whole run and offers helpers
 * that build accounts, certificates and orders through the app's own Retrofit service, plus
 * helpers that act on screens and wait for results. Setup and teardown keep tests apart: before
 * each test, clicks are re-armed and Rx work is counted. After each test, the main looper, Rx
 * tasks and Glide threads are drained, Rx timers are stopped and the default EventBus is
 * discarded. Server-side steps such as approving certificates or confirming payments go through
 * SERVER.platform() instead of the app.
 */
package com.pelleza.movies;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.utils.ArmsUtils;
import com.pelleza.backend.BackendServer;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.api.parameter.EnterpriseCertParem;
import com.pelleza.movies.mvp.model.api.parameter.PersonCertParem;
import com.pelleza.movies.mvp.model.api.parameter.PlaceOrderParem;
import com.pelleza.movies.mvp.model.entity.ServiceDetailBean;
import com.pelleza.movies.mvp.model.entity.WorkTypeBean;
import com.pelleza.movies.mvp.model.entity.MAccount;

import butterknife.internal.DebouncingOnClickListener;
import cn.com.superLei.aoparms.common.utils.ArmsPreference;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import com.pelleza.movies.mvp.model.entity.OrderCarryoutBean;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs the app under Robolectric against the backend replacement, started once on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Started when the class loads, on port 0 so that the system picks a free port. start() also
     * publishes the server url so the application can find it.
     */
    protected static final BackendServer SERVER = start();

    /** Runs before the first test's application is made, so that it finds the server. */
    @BeforeClass
    public static void startServer() {
        System.setProperty("movies.api", SERVER.url());
    }

    /** A click's debounce is re-armed on the main looper, whose queue each test starts empty. */
    @Before
    public void rearmClicks() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // This is a static flag that a click clears. The message that re-enables it may have been
        // dropped with the previous test's queue, so each test sets it true again. The field name
        // must match the library's.
        enabled.set(null, true);
    }

    /** Rx tasks running now: a request and the answer it hands to the main thread. */
    private static final AtomicInteger RUNNING = new AtomicInteger();

    @Before
    public void countRunningTasks() {
        // Wraps every scheduled Rx task so that RUNNING counts it for as long as run() lasts. The
        // finally block keeps the count right when a task throws.
        RxJavaPlugins.setScheduleHandler(task -> () -> {
            RUNNING.incrementAndGet();
            try {
                task.run();
            } finally {
                RUNNING.decrementAndGet();
            }
        });
    }

    /**
     * A test ends once no request or image load is under way and the answers have reached the
     * screen, and with its timers (the code countdowns tick for a minute) stopped, so that nothing
     * lands on its windows while the next test sets up.
     */
    @After
    public void settle() {
        // Drains pending work, then stops the schedulers so that periodic work such as countdowns
        // ends. It drains again to catch what the shutdown let finish, then restarts the
        // schedulers for the next test.
        settleTasks();
        Schedulers.shutdown();
        settleTasks();
        Schedulers.start();
    }

    private static void settleTasks() {
        // Counts consecutive quiet rounds: five in a row, about 100 ms, end the wait, and any busy
        // round resets the count. After ten seconds it returns anyway without failing.
        int quiet = 0;
        long end = System.currentTimeMillis() + 10_000;
        while (quiet < 5 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            // A Glide thread counts as loading unless it is parked in WAITING or TIMED_WAITING.
            boolean loading = Thread.getAllStackTraces().keySet().stream().anyMatch(thread -> thread.getName().startsWith("glide-")
                    && thread.getState() != Thread.State.WAITING && thread.getState() != Thread.State.TIMED_WAITING);
            quiet = RUNNING.get() == 0 && !loading ? quiet + 1 : 0;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The activities of a test that are left alive hear no later test's events. */
    @After
    public void freshEventBus() throws ReflectiveOperationException {
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        // With the singleton set to null, the next getDefault() builds a new bus with no
        // subscribers.
        instance.set(null, null);
    }

    private static BackendServer start() {
        try {
            BackendServer server = BackendServer.start(0);
            System.setProperty("movies.api", server.url());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static ComRepository api() {
        // This is the app's real Retrofit service from its component, so requests use the app's
        // own configuration and reach SERVER.
        return ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager().obtainRetrofitService(ComRepository.class);
    }

    /** Registers phone with password "secret1". */
    protected static void register(String phone) {
        // blockingFirst makes each call finish before the next one starts, and the code the server
        // recorded is sent just as a user would type it.
        api().getCode(phone, "REGISTER_CODE").blockingFirst();
        api().registered(phone, SERVER.lastCode(phone, "REGISTER_CODE"), "secret1").blockingFirst();
    }

    /** Registers phone and keeps its login as the app does after logging in. */
    protected static MAccount signUp(String phone) {
        register(phone);
        return login(phone);
    }

    /** A certified worker, logged in. */
    protected static MAccount worker(String phone) {
        signUp(phone);
        api().personAdd(personCert(phone)).blockingFirst();
        // Approval happens on the server side; the login that follows fetches the account as it
        // stands after approval.
        SERVER.platform().approveCertificate(phone);
        return login(phone);
    }

    /** A worker's certificate as PersonActivity sends it. */
    protected static PersonCertParem personCert(String phone) {
        PersonCertParem cert = new PersonCertParem();
        cert.name = "李明";
        cert.numberId = "11010519491231002X";
        cert.phone = phone;
        cert.email = "li@example.com";
        cert.emergencyContact = "李华";
        cert.emergencyPhone = "13900000000";
        cert.relation = "父母";
        cert.skills = Arrays.asList("Premiere");
        cert.backgroundList = new ArrayList<>();
        return cert;
    }

    /** A certified enterprise, logged in. */
    protected static MAccount enterprise(String phone) {
        signUp(phone);
        EnterpriseCertParem cert = new EnterpriseCertParem();
        cert.enterpriseName = "星辰影视有限公司";
        cert.creditCode = "91310000MA1K000001";
        cert.businessLocation = "上海市";
        cert.linkman = "王经理";
        cert.phone = phone;
        cert.emaill = "wang@example.com";
        cert.businessLicenses = new ArrayList<>();
        api().enterpriseAdd(cert).blockingFirst();
        SERVER.platform().approveCertificate(phone);
        return login(phone);
    }

    /** An order of the logged-in enterprise, saved as PlaceOrderActivity saves it and awaiting payment. */
    protected static String placeOrder() {
        // Takes the first service and its first work type, so the server must offer at least one
        // of each.
        ServiceDetailBean serve = api().allQuanTity().blockingFirst().getData().getRows().get(0);
        WorkTypeBean workType = api().getWorkTypes(serve.getId()).blockingFirst().getData().get(0);
        PlaceOrderParem order = new PlaceOrderParem();
        order.setServeId(serve.getId());
        order.setWorkIds(Arrays.asList(String.valueOf(workType.getId())));
        order.setWorkNames(Arrays.asList(workType.getName()));
        order.setTimeProject("7");
        order.setBudget(new BigDecimal("800"));
        order.setMakeDescription("30秒宣传片剪辑");
        order.setForSamples(new ArrayList<>(Arrays.asList("a.png")));
        return api().savePlaceOrder(order).blockingFirst().getData().getOrderNumber();
    }

    /** An order of the logged-in enterprise with this phone, paid online and so published. */
    protected static String publishOrder(String phone) {
        String number = placeOrder();
        // Type "1" pays for this order, and confirmPayment then completes the payment on the
        // server side.
        api().aliPay("1", App.getInstance().getAccount().getUserInfo().id, number, new BigDecimal("800")).blockingFirst();
        SERVER.platform().confirmPayment(phone);
        return number;
    }

    /** The orders of the logged-in enterprise in list status (1 awaiting payment … 6 refunds), first page. */
    protected static List<OrderCarryoutBean> orders(int status) {
        return api().getOrderCarry(status, 1).blockingFirst().getData().getRows();
    }

    /** The floating service button that App puts over the activity. */
    protected static View floatingButton(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            // The first ImageView among the decor view's direct children is taken as the button.
            if (decor.getChildAt(i) instanceof ImageView) {
                return decor.getChildAt(i);
            }
        }
        throw new AssertionError("no floating button on " + activity.getClass().getSimpleName());
    }

    /** Types text into the chat's input box and taps its send button. */
    protected static void send(ChatLayout layout, String text) {
        ViewGroup input = layout.getInputLayout();
        // Children are handled in order, so the text is sent only if the EditText comes before the
        // Button.
        for (int i = 0; i < input.getChildCount(); i++) {
            if (input.getChildAt(i) instanceof EditText) {
                ((TextView) input.getChildAt(i)).setText(text);
            } else if (input.getChildAt(i) instanceof Button) {
                input.getChildAt(i).performClick();
            }
        }
    }

    /** A published order of the enterprise ePhone that the worker wPhone, with margin paid, applied for; the enterprise is logged in. */
    protected static String appliedOrder(String ePhone, String wPhone) {
        enterprise(ePhone);
        String number = publishOrder(ePhone);
        worker(wPhone);
        // Type "2" with no order number pays the worker's margin, whose amount is read from
        // getMargin.
        api().aliPay("2", App.getInstance().getAccount().getUserInfo().id, "", api().getMargin().blockingFirst().getData()).blockingFirst();
        SERVER.platform().confirmPayment(wPhone);
        api().applyOrder(number).blockingFirst();
        // Logging the enterprise in again makes it the stored account once more.
        login(ePhone);
        return number;
    }

    /** An order of the enterprise ePhone in progress with the worker wPhone; the enterprise is logged in. */
    protected static String pickedOrder(String ePhone, String wPhone) {
        String number = appliedOrder(ePhone, wPhone);
        // Picks the first applicant in the list.
        api().selPickPerson(number, api().getApplyPerson(number).blockingFirst().getData().getRows().get(0).getId()).blockingFirst();
        return number;
    }

    /** Logs phone in again, keeping the fresh account. */
    protected static MAccount login(String phone) {
        MAccount account = api().loginPwd(phone, "NAME_PASSWORD", "secret1").blockingFirst().getData();
        // Stored under the key the app reads its logged-in account from, so screens built
        // afterwards see this user.
        ArmsPreference.put(RuntimeEnvironment.getApplication(), "user_info_cache", account);
        return account;
    }

    protected static void tap(Activity activity, int id) {
        // Idling first lets pending posts settle. A showing dialog that has the id wins over the
        // activity, and idling afterwards runs whatever the click posted. A missing id throws
        // NullPointerException.
        ShadowLooper.idleMainLooper();
        View view = ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(id) != null
                ? ShadowDialog.getLatestDialog().findViewById(id) : activity.findViewById(id);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The user allows what the app asks for. */
    protected static void grant() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO", "android.permission.CALL_PHONE");
    }

    /** The texts of the dialog on top, if one shows. */
    protected static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns an empty string when no dialog is showing.
        return dialog != null && dialog.isShowing() ? texts(dialog.getWindow().getDecorView()) : "";
    }

    /** Taps row position of a list once it is laid out. */
    protected static void tapRow(RecyclerView list, int position) {
        // A row's view holder exists only after layout, so this waits up to ten seconds for it.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the view with this id in row position of a list, once it is laid out. */
    protected static void tapChild(RecyclerView list, int position, int id) {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A gallery folder holding count small pictures, which the picker offers. */
    protected static void gallery(int count) {
        try {
            File folder = Files.createTempDirectory("gallery").toFile();
            for (int i = 0; i < count; i++) {
                // Every file gets the same embedded bytes.
                Files.write(new File(folder, "photo" + i + ".png").toPath(), Base64.getDecoder().decode(
                        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNg+M8AAAICAQB7CYF4AAAAAElFTkSuQmCC"));
            }
            // The folder path is published as the picture.gallery property.
            System.setProperty("picture.gallery", folder.getPath());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits for a toast with this text. */
    protected static void toast(String text) {
        // Passes if any toast shown so far had this text, not only the latest one.
        waitFor(() -> ShadowToast.showedToast(text));
    }

    /** Lets more time pass than a single-click window. */
    protected static void later() {
        // Moves only Robolectric's clock; no real time passes and nothing waits.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
    }

    /** Lets ms of time pass on the main thread and for the server's answers. */
    protected static void letTimePass(long ms) {
        long end = System.currentTimeMillis() + ms;
        // Passes real time while idling the looper. Any ms above the ten-second limit of waitFor
        // fails with a timeout.
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Idles the main thread until the condition holds, for at most ten seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // Fails the test after ten seconds of real time.
                throw new AssertionError("timed out");
            }
            // Each round advances the main looper by 20 ms of its clock and sleeps 20 ms of real
            // time, so background threads and the server get to answer.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The intent of the activity the app started last, which is not created. */
    protected static Intent started(Class<? extends Activity> type) {
        waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Unlike peeking, getting removes the intent, so each started activity is checked once and
        // in order.
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (!intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return intent;
    }

    /** The activity the app started last, created and shown. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Class<T> type) {
        // setup() runs create, start and resume with that intent, so the screen is live.
        return Robolectric.buildActivity(type, started(type)).setup().get();
    }

    /** Every text the activity shows. */
    protected static String text(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Every text shown in the view tree. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // An invisible or gone view hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            // Buttons and edit texts are TextViews, so their text is included too. Texts come in
            // depth-first order, one per line.
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
