/*
 * Robolectric tests of a worker's side of orders. Each test has accounts act through api() and
 * SERVER to put an order in some state, then logs in as the worker and opens the screen that
 * should show it: the applications, work in progress, completed work, or MainActivity's work and
 * me tabs. The private helpers count a BaseQuickAdapter's rows, bring a ViewPager2 page's fragment
 * into view, and build a MainActivity on a chosen bottom tab. SERVER is shared by all tests, so
 * the test that moves its clock puts it back in a finally block.
 */
package com.pelleza.movies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelleza.movies.mvp.model.api.parameter.Evaluation1Parem;
import com.pelleza.movies.mvp.model.api.parameter.MessageParem;
import com.pelleza.movies.mvp.ui.activity.ApplicationActivity;
import com.pelleza.movies.mvp.ui.activity.ApplicationdDetailActivtiy;
import com.pelleza.movies.mvp.ui.activity.DingDetailActivity;
import com.pelleza.movies.mvp.ui.activity.EvaluationActivity;
import com.pelleza.movies.mvp.ui.activity.IdentitySelActivity;
import com.pelleza.movies.mvp.ui.activity.LoginAcitivity;
import com.pelleza.movies.mvp.ui.activity.MainActivity;
import com.pelleza.movies.mvp.ui.activity.MyWorkDingActivity;
import com.pelleza.movies.mvp.ui.activity.MyWorkOrderCarryoutActivity;
import com.pelleza.movies.mvp.ui.activity.OrderDetailActivtity;
import com.pelleza.movies.mvp.ui.activity.OrderOverdueActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import android.widget.RatingBar;

public class WorkerTest extends AppTest {

    /**
     * Counts the entries in the adapter's data list rather than laid-out children, so rows the
     * RecyclerView has not drawn still count. The adapter must be a BaseQuickAdapter, or the cast
     * throws.
     */
    private static int size(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /**
     * ViewPager2 adds its page fragments later, tagged "f" plus the item id, which
     * FragmentStateAdapter's default ids make the position. The helper waits until that fragment
     * exists and has a view before it looks up the view's recyclerView. In these tests, page 0
     * lists pending applications and page 1 lists failed ones.
     */
    private static RecyclerView page(ApplicationActivity activity, int position) {
        ((ViewPager2) activity.findViewById(R.id.viewpager)).setCurrentItem(position, false);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("f" + position) != null
                && activity.getSupportFragmentManager().findFragmentByTag("f" + position).getView() != null);
        return activity.getSupportFragmentManager().findFragmentByTag("f" + position).getView().findViewById(R.id.recyclerView);
    }

    /**
     * Each call builds a fresh MainActivity, so state changed on the server earlier in a test
     * shows only on a tab built afterwards. Callers look up the tab's views once the wait finds
     * v_dot_1.
     */
    private static MainActivity tab(int menu) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bnv_main)).setSelectedItemId(menu);
        waitFor(() -> main.findViewById(R.id.v_dot_1) != null);
        return main;
    }

    @Test
    public void applicationShowsTheThreadWithTheEnterprise() {
        String number = appliedOrder("13888880001", "13888880002");
        MessageParem message = new MessageParem();
        message.setOrderNumber(number);
        message.setContent("请问三天内能交第一版吗？");
        // The message goes to the first applicant listed for the order, who must be the worker
        // 13888880002, because that worker's thread is expected to show it.
        message.setWhomMessage(api().getApplyPerson(number).blockingFirst().getData().getRows().get(0).getId());
        api().addMessage(message).blockingFirst();
        login("13888880002");
        ApplicationActivity applications = Robolectric.buildActivity(ApplicationActivity.class).setup().get();
        RecyclerView applying = page(applications, 0);
        waitFor(() -> texts(applying).contains("查看详情"));
        tapChild(applying, 0, R.id.tv_application_detail);
        ApplicationdDetailActivtiy detail = next(ApplicationdDetailActivtiy.class);
        RecyclerView thread = detail.findViewById(R.id.recyclerView);
        waitFor(() -> texts(thread).contains("请问三天内能交第一版吗？"));
        // Sending with an empty box only toasts. The reply is then typed and sent after later().
        tap(detail, R.id.dialog_comment_bt);
        toast("请输入内容");
        type(detail, R.id.dialog_comment_et, "可以，周三交第一版");
        later();
        tap(detail, R.id.dialog_comment_bt);
        waitFor(() -> texts(thread).contains("可以，周三交第一版"));
        // After 1000 ms the thread must still hold exactly 2 messages, the enterprise's and the
        // reply, so a refresh after sending must not list the reply twice.
        letTimePass(1000);
        assertEquals(2, size(thread));
        later();
        tap(detail, R.id.tv_look_detail);
        // The order details opened from an application carry status 1.
        assertEquals(1, next(OrderDetailActivtity.class).getIntent().getIntExtra("status", 0));
    }

    @Test
    public void applicationNotPickedIsListedAsFailed() {
        String number = appliedOrder("13888880003", "13888880004");
        worker("13888880005");
        // The new worker pays the margin amount that getMargin returns, and the platform confirms
        // it before the worker applies to the same order.
        api().aliPay("2", App.getInstance().getAccount().getUserInfo().id, "", api().getMargin().blockingFirst().getData()).blockingFirst();
        SERVER.platform().confirmPayment("13888880005");
        api().applyOrder(number).blockingFirst();
        login("13888880003");
        // The enterprise picks the first listed applicant. The test expects that to be
        // 13888880004, so the application by 13888880005 must fail.
        api().selPickPerson(number, api().getApplyPerson(number).blockingFirst().getData().getRows().get(0).getId()).blockingFirst();
        login("13888880005");
        ApplicationActivity applications = Robolectric.buildActivity(ApplicationActivity.class).setup().get();
        RecyclerView failed = page(applications, 1);
        waitFor(() -> size(failed) == 1 && texts(failed).contains("申请失败"));
        // The failed application leaves no row on the pending page, page 0.
        assertEquals(0, size(page(applications, 0)));
    }

    @Test
    public void workInProgressShowsItsSchedule() {
        pickedOrder("13888880006", "13888880007");
        login("13888880007");
        // status 2 opens the list of work in progress, whose one row is the picked order.
        MyWorkDingActivity ongoing = Robolectric.buildActivity(MyWorkDingActivity.class, new Intent().putExtra("status", 2)).setup().get();
        RecyclerView rows = ongoing.findViewById(R.id.recyclerView);
        waitFor(() -> size(rows) == 1);
        tapChild(rows, 0, R.id.tv_ding_detail);
        DingDetailActivity detail = next(DingDetailActivity.class);
        // The schedule opened from that row must list the step "订单已分配".
        waitFor(() -> texts(detail.findViewById(R.id.rv_dind_detail)).contains("订单已分配"));
    }

    @Test
    public void completedWorkIsEvaluatedAndShowsTheEnterprisesEvaluation() {
        String number = pickedOrder("13888880008", "13888880009");
        // The order is completed and rated by the enterprise before the worker logs in, so the
        // worker's row shows it still awaits the worker's own evaluation.
        api().completeOrder(number).blockingFirst();
        Evaluation1Parem byEnterprise = new Evaluation1Parem();
        byEnterprise.orderNumber = number;
        byEnterprise.orderSatisfaction = "5";
        byEnterprise.clerkOrdering = "5";
        byEnterprise.customerService = "4";
        byEnterprise.content = "交付准时，剪辑干净";
        api().evaluation1(byEnterprise).blockingFirst();
        login("13888880009");
        MyWorkOrderCarryoutActivity done = Robolectric.buildActivity(MyWorkOrderCarryoutActivity.class).setup().get();
        RecyclerView rows = done.findViewById(R.id.recyclerView);
        waitFor(() -> texts(rows).contains("待评价"));
        tapChild(rows, 0, R.id.tv_ding_refund);
        EvaluationActivity evaluation = next(EvaluationActivity.class);
        type(evaluation, R.id.edit_comment, "需求清楚，付款及时");
        // This first release has a comment but no ratings, so it is refused with "评分不正确". Both
        // rating bars are then set, and the second release succeeds.
        tap(evaluation, R.id.tv_release);
        toast("评分不正确");
        ((RatingBar) evaluation.findViewById(R.id.rb_quality_start_1)).setRating(5);
        ((RatingBar) evaluation.findViewById(R.id.rb_quality_start_2)).setRating(4);
        later();
        tap(evaluation, R.id.tv_release);
        toast("评论成功");
        // The same rows list changes to "已评价" without the activity being rebuilt.
        waitFor(() -> texts(rows).contains("已评价"));

        tapChild(rows, 0, R.id.tv_ding_detail);
        DingDetailActivity detail = next(DingDetailActivity.class);
        // The detail must show the evaluation text that the enterprise sent through evaluation1.
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("企业对您的评价"));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("交付准时，剪辑干净"));
    }

    @Test
    public void workTabFollowsCertification() {
        signUp("13888880010");
        MainActivity main = tab(R.id.menu_center);
        // A new account with no certificate sees ll_1, and tv_work_cert opens identity selection
        // with status 0.
        waitFor(() -> main.findViewById(R.id.ll_1).getVisibility() == View.VISIBLE);
        tap(main, R.id.tv_work_cert);
        assertEquals(0, next(IdentitySelActivity.class).getIntent().getIntExtra("status", -1));

        // After personAdd the account's authentication reads 1. Another certificate tap then only
        // toasts that a certificate under review cannot be submitted again.
        api().personAdd(personCert("13888880010")).blockingFirst();
        MainActivity inReview = tab(R.id.menu_center);
        waitFor(() -> App.getInstance().getAccount().getUserInfo().authentication == 1);
        later();
        tap(inReview, R.id.tv_work_cert);
        toast("认证中不允许提交");

        SERVER.platform().approveCertificate("13888880010");
        // Once approved, authentication reads 2, cl_work shows and cl_order is hidden. rl_ding
        // then opens work in progress with status 2.
        MainActivity certified = tab(R.id.menu_center);
        waitFor(() -> certified.findViewById(R.id.cl_work).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, certified.findViewById(R.id.cl_order).getVisibility());
        assertEquals(2, App.getInstance().getAccount().getUserInfo().authentication);
        tap(certified, R.id.rl_ding);
        assertEquals(2, next(MyWorkDingActivity.class).getIntent().getIntExtra("status", 0));
    }

    @Test
    public void workTabMarksOverdueOrders() {
        pickedOrder("13888880011", "13888880012");
        // Nine days on the shared server clock are expected to make the picked order overdue. The
        // finally block turns the clock back by the same nine days even when an assertion fails,
        // so later tests keep the normal date.
        SERVER.passDays(9);
        try {
            MainActivity main = tab(R.id.menu_center);
            // v_dot_3 and cl_order are visible once an order is overdue, and rl_order_overdue then
            // opens OrderOverdueActivity.
            waitFor(() -> main.findViewById(R.id.v_dot_3).getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, main.findViewById(R.id.cl_order).getVisibility());
            tap(main, R.id.rl_order_overdue);
            next(OrderOverdueActivity.class);
        } finally {
            SERVER.passDays(-9);
        }
    }

    @Test
    public void meTabDialsTheServicePhoneAndGatesItsTiles() {
        MainActivity loggedOut = tab(R.id.menu_me);
        waitFor(() -> texts(loggedOut.getWindow().getDecorView()).contains("客服电话：400-820-8820"));
        // While logged out, the wallet tile opens the login screen instead of the wallet.
        tap(loggedOut, R.id.rl_wallet);
        next(LoginAcitivity.class);

        signUp("13888880013");
        grant();
        MainActivity main = tab(R.id.menu_me);
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("客服电话：400-820-8820"));
        tap(main, R.id.tv_service_phone);
        // ACTION_DIAL only fills in the dialer and needs no call permission. The number arrives as
        // a tel: URI.
        Intent call = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:400-820-8820", call.getData().toString());
    }
}
