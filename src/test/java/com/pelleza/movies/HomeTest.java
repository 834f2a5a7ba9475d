/*
 * Tests for the home screen and the order-taking paths from it: banners, the popular-services
 * list, the latest orders, service and order details, applying for an order, and the gate on
 * placing orders. Accounts are prepared with enterprise, worker, signUp and publishOrder. Server
 * state is then moved forward with SERVER.platform() or api() calls, so each gate can be passed in
 * turn. Home rows are found by their leading text rather than their position, because the number
 * of rows depends on loaded data.
 */
package com.pelleza.movies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelleza.movies.mvp.ui.activity.IdentitySelActivity;
import com.pelleza.movies.mvp.ui.activity.MainActivity;
import com.pelleza.movies.mvp.ui.activity.MarginActivity;
import com.pelleza.movies.mvp.ui.activity.PlaceOrderActivity;
import com.pelleza.movies.mvp.ui.activity.PopularActivity;
import com.pelleza.movies.mvp.ui.activity.ServiceDetailActivity;
import com.pelleza.movies.mvp.ui.activity.WorkDetailActivity;
import com.pelleza.movies.mvp.ui.activity.WorkOrderActivity;
import com.pelleza.movies.mvp.ui.chat.ServiceActivity;
import com.pelleza.movies.mvp.ui.fragment.HomeFragment;
import com.pelleza.movies.mvp.ui.viewpager.preview.NineGridViewGroup;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.math.BigDecimal;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

public class HomeTest extends AppTest {

    /**
     * The home screen counts as loaded once "热门服务" appears anywhere in the window.
     */
    private static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("热门服务"));
        return main;
    }

    /** Scrolls the home list to its row with this text and taps it, or its order button. */
    private static void tapHomeRow(MainActivity main, String text, int childId) {
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // Each position is scrolled into view first, because RecyclerView binds only nearby rows
        // and findViewHolderForAdapterPosition returns null for unbound ones.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            int position = i;
            waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
            View row = list.findViewHolderForAdapterPosition(position).itemView;
            // The match is on the start of the row's text, so "视频剪辑" finds the row whose text
            // begins with that service name.
            if (texts(row).startsWith(text)) {
                (childId == 0 ? row : row.findViewById(childId)).performClick();
                // Idling the main looper runs the work posted by the click before the caller
                // checks the result.
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // Reached only when no row's text starts with the given text.
        throw new AssertionError("no row " + text);
    }

    @Test
    public void homeShowsBannersServicesAndLatestOrders() {
        enterprise("13855550001");
        publishOrder("13855550001");
        MainActivity main = home();
        Banner banner = main.findViewById(R.id.home_banner);
        // The banner is ready only once its adapter exists and it holds the three banners served.
        waitFor(() -> banner.getAdapter() != null && banner.getRealCount() == 3);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // The row count is taken before the second order so the refresh can be checked against it.
        // For example, 5 rows before means 6 are expected after onRefresh.
        int rows = list.getAdapter().getItemCount();
        publishOrder("13855550001");
        ((HomeFragment) main.getSupportFragmentManager().getFragments().get(0)).onRefresh();
        waitFor(() -> list.getAdapter().getItemCount() == rows + 1);
        tapHomeRow(main, "最新工单", 0);
        WorkOrderActivity orders = next(WorkOrderActivity.class);
        // Two orders were published, so the order list must show at least two.
        waitFor(() -> ((RecyclerView) orders.findViewById(R.id.recyclerView)).getAdapter().getItemCount() >= 2);
        tapHomeRow(main, "热门服务", 0);
        next(PopularActivity.class);
    }

    @Test
    public void popularServiceOpensItsDetail() {
        signUp("13855550002");
        PopularActivity popular = Robolectric.buildActivity(PopularActivity.class).setup().get();
        RecyclerView list = popular.findViewById(R.id.recyclerView);
        // The list is ready only when all six services are loaded. Row 2 is the colour-grading
        // service checked below.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 6);
        tapRow(list, 2);
        ServiceDetailActivity detail = next(ServiceDetailActivity.class);
        assertEquals("影视调色", ((TextView) detail.findViewById(R.id.toolbar_title)).getText().toString());
        // The service description is rendered as HTML data in a WebView, which is the first child
        // of webcontent.
        WebView web = (WebView) ((ViewGroup) detail.findViewById(R.id.webcontent)).getChildAt(0);
        waitFor(() -> Shadows.shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data.contains("影视调色服务"));
    }

    @Test
    public void workOrderShowsItsDetail() {
        enterprise("13855550003");
        publishOrder("13855550003");
        WorkOrderActivity orders = Robolectric.buildActivity(WorkOrderActivity.class).setup().get();
        tapRow(orders.findViewById(R.id.recyclerView), 0);
        WorkDetailActivity detail = next(WorkDetailActivity.class);
        // The period text "7天" marks the loaded detail, and only then is the whole window's text
        // checked.
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_work_period)).getText().toString().equals("7天"));
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("视频剪辑") && shown.contains("800.00") && shown.contains("30秒宣传片剪辑") && shown.contains("剪辑师"));
        assertEquals(1, ((NineGridViewGroup) detail.findViewById(R.id.nvg_t_d)).getChildCount());
    }

    /**
     * Opens the detail for one order number and taps apply on it. Each call builds a new activity,
     * so every gate below is checked on a fresh screen.
     */
    private static WorkDetailActivity apply(String orderNumber) {
        WorkDetailActivity detail = Robolectric.buildActivity(WorkDetailActivity.class,
                new Intent().putExtra("orderNumber", orderNumber)).setup().get();
        later();
        tap(detail, R.id.tv_apply_order);
        return detail;
    }

    /**
     * Each gate is passed in turn by changing the server: no certification, certification under
     * review, approved but no margin, then a paid margin.
     */
    @Test
    public void applyingFollowsCertificationAndMargin() {
        enterprise("13855550004");
        String order = publishOrder("13855550004");
        signUp("13855550005");
        WorkDetailActivity uncertified = apply(order);
        waitFor(() -> dialogText().contains("您还没有通过实名认证？请先去实名认证"));
        tap(uncertified, R.id.tv_confirm);
        // Confirming the dialog opens identity selection with status 1.
        assertEquals(1, next(IdentitySelActivity.class).getIntent().getIntExtra("status", 0));

        api().personAdd(personCert("13855550005")).blockingFirst();
        apply(order);
        waitFor(() -> dialogText().contains("您身份还在认证中，请认证通过后继续操作"));

        SERVER.platform().approveCertificate("13855550005");
        WorkDetailActivity marginShort = apply(order);
        waitFor(() -> dialogText().contains("您的保证金余额不足，请先充值！"));
        tap(marginShort, R.id.tv_confirm);
        next(MarginActivity.class);

        BigDecimal margin = api().getMargin().blockingFirst().getData();
        // The payment equals the margin the server asks for, so the balance exactly covers it.
        api().aliPay("2", App.getInstance().getAccount().getUserInfo().id, "", margin).blockingFirst();
        SERVER.platform().confirmPayment("13855550005");
        apply(order);
        waitFor(() -> dialogText().contains("申请已提交"));
        // After the last apply, the worker's application list holds exactly one entry.
        assertEquals(1, api().getApplication(4, 1).blockingFirst().getData().getRows().size());
    }

    @Test
    public void placeOrderGateFollowsRoleAndContract() {
        worker("13855550006");
        tapHomeRow(home(), "视频剪辑", R.id.tv_home_create_order);
        toast("您不是企业认证不可下单");

        signUp("13855550007");
        tapHomeRow(home(), "视频剪辑", R.id.tv_home_create_order);
        toast("只有企业认证后才能下单");

        enterprise("13855550008");
        MainActivity main = home();
        tapHomeRow(main, "视频剪辑", R.id.tv_home_create_order);
        waitFor(() -> dialogText().contains("您需要和平台签约订服合同才能下单"));
        tap(main, R.id.tv_confirm);
        // Confirming the contract dialog starts the service chat.
        started(ServiceActivity.class);

        SERVER.platform().signContract("13855550008");
        ServiceDetailActivity detail = Robolectric.buildActivity(ServiceDetailActivity.class,
                new Intent().putExtra("id", api().allQuanTity().blockingFirst().getData().getRows().get(0).getId()).putExtra("serveName", "视频剪辑")).setup().get();
        later();
        tap(detail, R.id.tv_place_order);
        // The service name passes unchanged from the detail into the order form's Intent.
        assertEquals("视频剪辑", next(PlaceOrderActivity.class).getIntent().getStringExtra("serveName"));
    }
}
