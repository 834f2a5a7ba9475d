/*
 * Runs the app from SplashActivity with a stack of ActivityControllers that mirrors the back
 * stack. idle advances the main looper in 50 ms steps, builds each activity the app starts,
 * destroys finished ones, resumes the one beneath, and then prints and saves the top screen. run
 * lets the splash play for 7 s, then hands each script line to perform. perform acts on the top
 * activity or its showing dialog, looking view names up as ids at run time, and platform calls
 * server methods by reflection.
 */
package com.pelleza.movies;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.TimeUnit;
import android.widget.RatingBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.pelleza.movies.mvp.ui.activity.SplashActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Arrays;

/**
 * The app as a phone runs it: the launcher activity, then every activity the app starts. Each
 * screen's texts are printed and its picture saved under target/screens. With -Dscript=FILE the
 * lines of FILE are done one by one, as a user would:
 * tap ID | keep ID (its text after a colon, used as $kept) | float | chat TEXT | row LIST_ID N [CHILD_ID] | page PAGER_ID N | type ID TEXT | rate ID STARS | code ID PHONE CODE_TYPE | tab MENU_ID | back [TIMES] | wait MS | grant | platform METHOD ARGS... (a Platform decision, or the server's passDays N)
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class Start extends AppTest {

    /**
     * The head is the screen on top: push and peek both work at the head of the ArrayDeque.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * Numbers the saved pictures so their file names sort in the order the screens were seen.
     */
    private int shots;
    /**
     * The toast count already printed, so that shot prints only toasts that are new.
     */
    private int toasts;
    /**
     * Empty until a keep line runs, so $kept is replaced by nothing before then.
     */
    private String kept = "";

    @Test
    public void run() throws Exception {
        new File("target/screens").mkdirs();
        show(Robolectric.buildActivity(SplashActivity.class).setup());
        idle(7000);
        String script = System.getProperty("script");
        if (script != null) {
            for (String line : Files.readAllLines(new File(script).toPath(), StandardCharsets.UTF_8)) {
                // Skips blank and # lines. Once the stack is empty (the app has left the screen),
                // every remaining line is skipped too.
                if (!line.trim().isEmpty() && !line.startsWith("#") && !stack.isEmpty()) {
                    System.out.println("> " + line);
                    // $kept is substituted before splitting. A limit of 4 keeps the rest of the
                    // line in the fourth word: "chat hi there all folks" gives [chat, hi, there,
                    // "all folks"], which line() joins back.
                    perform(line.trim().replace("$kept", kept).split("\\s+", 4));
                    idle(1500);
                }
            }
        }
    }

    private void perform(String[] words) throws Exception {
        Activity activity = stack.peek().get();
        switch (words[0]) {
            case "tap": view(activity, words[1]).performClick(); break;
            // The greedy .* drops everything up to the last ASCII or full-width colon, so "单号：A1"
            // keeps "A1".
            case "keep": kept = ((TextView) view(activity, words[1])).getText().toString().replaceAll(".*[:：]", "").trim(); break;
            case "float": floatingButton(activity).performClick(); break;
            case "chat": send((ChatLayout) view(activity, "chat_layout"), line(words)); break;
            case "row": row((RecyclerView) view(activity, words[1]), Integer.parseInt(words[2]), words.length > 3 ? words[3] : null); break;
            case "page": ((ViewPager2) view(activity, words[1])).setCurrentItem(Integer.parseInt(words[2])); break;
            case "rate": ((RatingBar) view(activity, words[1])).setRating(Float.parseFloat(words[2])); break;
            case "type": ((TextView) view(activity, words[1])).setText(words[2]); break;
            // Fills the field with SERVER.lastCode for that PHONE and CODE_TYPE.
            case "code": ((TextView) view(activity, words[1])).setText(SERVER.lastCode(words[2], words[3])); break;
            // Menu ids are looked up by name, the same way as view ids.
            case "tab": ((BottomNavigationView) activity.findViewById(R.id.bnv_main)).setSelectedItemId(id(words[1])); break;
            case "back":
                // With no count, back presses once. Each press gets 300 ms for the app to react.
                for (int press = words.length > 1 ? Integer.parseInt(words[1]) : 1; press > 0; press--) {
                    key(activity, KeyEvent.KEYCODE_BACK);
                    idle(300);
                }
                break;
            case "wait": idle(Long.parseLong(words[1])); break;
            case "grant": Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO", "android.permission.CALL_PHONE");
                break;
            case "platform": platform(words); break;
            // An unknown command stops the run instead of being skipped.
            default: throw new IllegalArgumentException(words[0]);
        }
    }

    private void platform(String[] words) throws Exception {
        // Rebuilds the text after the method name from words 2 and 3, then splits it into at most
        // three arguments. "platform refuseVoucher N1 金额不符" gives [N1, 金额不符].
        String[] args = words.length > 2 ? (words[2] + (words.length > 3 ? " " + words[3] : "")).split("\\s+", 3) : new String[0];
        // Platform methods are tried before the server's own. The first public method with that
        // name and argument count is called, whatever its parameter types.
        for (Object target : new Object[]{SERVER.platform(), SERVER}) {
            for (Method method : target.getClass().getMethods()) {
                if (method.getName().equals(words[1]) && method.getParameterCount() == args.length) {
                    Object[] values = new Object[args.length];
                    for (int i = 0; i < args.length; i++) {
                        Class<?> type = method.getParameterTypes()[i];
                        // Only boolean, int and BigDecimal parameters are converted. Any other
                        // type gets the raw string.
                        values[i] = type == boolean.class ? Boolean.valueOf(args[i]) : type == int.class ? Integer.valueOf(args[i])
                                : type == BigDecimal.class ? new BigDecimal(args[i]) : args[i];
                    }
                    method.invoke(target, values);
                    return;
                }
            }
        }
        throw new IllegalArgumentException(words[1]);
    }

    /** Presses a key as a phone does: down and up, to the dialog on top, else to the screen. */
    private static void key(Activity activity, int code) {
        // With no dialog, the down and up events go to the activity.
        Dialog dialog = dialog(activity);
        Window.Callback target = dialog != null ? dialog : activity;
        target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
    }

    /** The dialog showing over this activity, if any. */
    private static Dialog dialog(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog may still return a dismissed dialog, hence the isShowing check. A dialog
        // owned by some other activity is ignored, while one with no owner counts for the top one.
        return dialog != null && dialog.isShowing() && (dialog.getOwnerActivity() == null || dialog.getOwnerActivity() == activity) ? dialog : null;
    }

    private static String line(String[] words) {
        return String.join(" ", Arrays.copyOfRange(words, 1, words.length));
    }

    /** Taps row n of the list, or the view of that row with this id. */
    private static void row(RecyclerView list, int n, String child) {
        // Scrolling first lets RecyclerView lay out the row. Without it, the holder of an
        // off-screen position stays null.
        list.scrollToPosition(n);
        waitFor(() -> list.findViewHolderForAdapterPosition(n) != null);
        View row = list.findViewHolderForAdapterPosition(n).itemView;
        (child == null ? row : row.findViewById(id(child))).performClick();
    }

    /** A view of the top dialog, else of the activity. */
    private static View view(Activity activity, String name) {
        Dialog dialog = dialog(activity);
        // The dialog is used only when it has a view of that name, so an activity view can still
        // be reached while a dialog shows.
        if (dialog != null && dialog.findViewById(id(name)) != null) {
            return dialog.findViewById(id(name));
        }
        View view = activity.findViewById(id(name));
        // getIdentifier returns 0 for an unknown name, and findViewById then gives null, which is
        // reported together with the screen's name.
        if (view == null) {
            throw new IllegalArgumentException("no view " + name + " on " + activity.getClass().getSimpleName());
        }
        return view;
    }

    private static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    /** Runs the app for ms of time, following the activities it starts and finishes. */
    private void idle(long ms) throws Exception {
        // 50 ms rounds: idle(7000) makes 140 of them. Each advances the looper clock 50 ms and
        // sleeps 50 ms of real time, so work off the main thread also moves on.
        for (long t = 0; t < ms; t += 50) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            // Starts made through the application are checked first, then starts made by the top
            // activity.
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null && !stack.isEmpty()) {
                next = Shadows.shadowOf(stack.peek().get()).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                if (!stack.isEmpty()) {
                    // The old top is paused and stopped but kept, so back can return to it.
                    stack.peek().pause().stop();
                }
                show(Robolectric.buildActivity(type, next).setup());
            }
            // Read before removeIf runs, because removeIf may take the top off the stack.
            boolean topFinished = !stack.isEmpty() && stack.peek().get().isFinishing();
            // destroy() returns its controller, which is never null, so the && serves to destroy
            // each finished activity as it is removed.
            stack.removeIf(controller -> controller.get().isFinishing() && controller.destroy() != null);
            if (topFinished && !stack.isEmpty()) {
                // restart then resume brings the activity beneath back from stopped.
                stack.peek().restart().resume();
                System.out.println("= back on " + stack.peek().get().getClass().getSimpleName());
            } else if (topFinished) {
                System.out.println("= the app has left the screen");
                // Nothing is left to draw, so no picture is saved.
                return;
            }
        }
        if (!stack.isEmpty()) {
            shot(stack.peek().get());
        }
    }

    private void show(ActivityController<? extends Activity> controller) {
        stack.push(controller);
        System.out.println("= " + controller.get().getClass().getSimpleName());
    }

    /** Prints what the screen shows and saves its picture. */
    private void shot(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        Dialog dialog = dialog(activity);
        View top = dialog != null ? dialog.getWindow().getDecorView() : null;
        // Text comes from the showing dialog if there is one, else from the whole window, printed
        // on one line with | for line breaks.
        System.out.println(texts(top != null ? top : root).trim().replace('\n', '|'));
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        // At least 1 by 1, because createBitmap rejects a zero width or height, as a window has
        // before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // The dialog's decor is drawn over the activity from the canvas origin.
        if (top != null) {
            top.draw(canvas);
        }
        // %02d pads the counter: the third picture of SplashActivity becomes
        // 03-SplashActivity.png.
        String name = String.format("target/screens/%02d-%s.png", ++shots, activity.getClass().getSimpleName());
        try (FileOutputStream out = new FileOutputStream(name)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
