/*
 * Tests that carry an order through its later stages. The enterprise picks an applicant and
 * exchanges messages, refunds a pending order, comments on progress and completes the order. It
 * also evaluates and invoices the order, sees overdue days, and has a refund refused and then
 * granted. appliedOrder and pickedOrder prepare an enterprise account and a worker account and
 * return the order number. The screens that follow act as the enterprise. orders(n) reads one
 * server-side order list. Each test confirms a UI action by finding the order in the list it
 * should have moved to.
 */
package com.pelleza.movies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelleza.movies.mvp.ui.activity.CommentActivity;
import com.pelleza.movies.mvp.ui.activity.Ding2Activity;
import com.pelleza.movies.mvp.ui.activity.DingDetailActivity;
import com.pelleza.movies.mvp.ui.activity.EvaluationActivity;
import com.pelleza.movies.mvp.ui.activity.InvoicingActivity;
import com.pelleza.movies.mvp.ui.activity.LeaveActivity;
import com.pelleza.movies.mvp.ui.activity.OrderCarryoutActivity;
import com.pelleza.movies.mvp.ui.activity.OrderConfirmActivity;
import com.pelleza.movies.mvp.ui.activity.OrderDingActivity;
import com.pelleza.movies.mvp.ui.activity.OrderOverdueActivity;
import com.pelleza.movies.mvp.ui.activity.ReFundDetailActivity;
import com.pelleza.movies.mvp.ui.activity.RefundActivity;
import com.pelleza.movies.mvp.ui.activity.UserInfoMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import android.app.Activity;
import android.widget.RatingBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelleza.movies.mvp.model.api.parameter.Evaluation2Parem;


public class OrderHandlingTest extends AppTest {

    /**
     * Waits until the adapter's data holds exactly this many items, so rows 0 waits for the list
     * to empty.
     */
    private static RecyclerView list(Activity activity, int rows) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == rows);
        return list;
    }

    @Test
    public void enterprisePicksAnApplicantAndLeavesMessages() {
        String number = appliedOrder("13877770001", "13877770002");
        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class).setup().get();
        RecyclerView rows = list(confirm, 1);
        // The rows' text is also the assertion message, so a failure shows what the list held.
        assertTrue(texts(rows), texts(rows).contains("1"));
        tapChild(rows, 0, R.id.tv_order_detail);
        OrderDingActivity ding = next(OrderDingActivity.class);
        waitFor(() -> text(ding).contains("申请人（1）"));
        RecyclerView applicants = ding.findViewById(R.id.rv_apply);

        tapChild(applicants, 0, R.id.tv_leave);
        LeaveActivity leave = next(LeaveActivity.class);
        // Sending is disabled until text is entered.
        assertTrue(!leave.findViewById(R.id.dialog_comment_bt).isEnabled());
        // Whitespace-only text is not sent, and the thread stays empty.
        type(leave, R.id.dialog_comment_et, "  ");
        tap(leave, R.id.dialog_comment_bt);
        RecyclerView thread = leave.findViewById(R.id.recyclerView);
        assertEquals(0, thread.getAdapter().getItemCount());
        type(leave, R.id.dialog_comment_et, "请问三天内能交第一版吗？");
        later();
        tap(leave, R.id.dialog_comment_bt);
        waitFor(() -> texts(thread).contains("请问三天内能交第一版吗？"));
        // Time is let pass and the thread is refreshed to show the message is stored and shown
        // once, not added a second time.
        letTimePass(1000);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) thread.getAdapter()).getData().size());
        leave.onRefresh();
        letTimePass(1000);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) thread.getAdapter()).getData().size());
        later();
        tap(leave, R.id.tv_look_more);
        next(UserInfoMainActivity.class);

        tapChild(applicants, 0, R.id.tv_look_more);
        next(UserInfoMainActivity.class);
        // Selecting an applicant asks for confirmation. Once confirmed, the order moves to list 3.
        tapChild(applicants, 0, R.id.tv_sel_);
        assertTrue(dialogText().contains("确定选择这个人接单吗"));
        tap(ding, R.id.tv_confirm);
        toast("您已成功选择他了");
        assertEquals(number, orders(3).get(0).getOrderNumber());
    }

    @Test
    public void pendingOrderIsRefunded() {
        appliedOrder("13877770003", "13877770004");
        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class).setup().get();
        tapChild(list(confirm, 1), 0, R.id.tv_cancel_order);
        assertTrue(dialogText().contains("您确定取消订单吗？"));
        tap(confirm, R.id.tv_confirm);
        toast("已经成功申请退款");
        // The cancelled order leaves the pending list. Waiting for zero rows proves that it left.
        list(confirm, 0);
        // Refund status "1" marks a refund request that is still open.
        assertEquals("1", orders(6).get(0).getRefundStatus());
    }

    @Test
    public void progressIsCommentedAndCompleted() {
        String number = pickedOrder("13877770005", "13877770006");
        // Status 1 opens the ongoing-orders view.
        Ding2Activity ongoing = Robolectric.buildActivity(Ding2Activity.class, new Intent().putExtra("status", 1)).setup().get();
        tapChild(list(ongoing, 1), 0, R.id.tv_ding_detail);
        DingDetailActivity detail = next(DingDetailActivity.class);
        RecyclerView schedule = detail.findViewById(R.id.rv_dind_detail);
        waitFor(() -> texts(schedule).contains("订单已分配"));

        tapChild(schedule, 0, R.id.tv_comment);
        CommentActivity comment = next(CommentActivity.class);
        // An empty comment is not sent, and the comment screen stays open.
        tap(comment, R.id.comment_commit_tv);
        assertTrue(!comment.isFinishing());
        type(comment, R.id.comment_et, "素材已上传网盘");
        later();
        tap(comment, R.id.comment_commit_tv);
        waitFor(comment::isFinishing);
        waitFor(() -> texts(schedule).contains("素材已上传网盘"));

        later();
        // The same id is tapped twice: first the detail's finish button, then the confirmation
        // dialog's button. The order then moves to list 4.
        tap(detail, R.id.tv_confirm);
        assertTrue(dialogText().contains("确定完成了订单吗？"));
        tap(detail, R.id.tv_confirm);
        toast("订单完成了");
        assertEquals(number, orders(4).get(0).getOrderNumber());
    }

    @Test
    public void completedOrderIsEvaluatedAndInvoiced() {
        String number = pickedOrder("13877770007", "13877770008");
        // Completing the order through api() puts it directly into the awaiting-evaluation state.
        api().completeOrder(number).blockingFirst();
        gallery(1);
        grant();
        OrderCarryoutActivity done = Robolectric.buildActivity(OrderCarryoutActivity.class).setup().get();
        RecyclerView rows = list(done, 1);
        waitFor(() -> texts(rows).contains("待评价"));
        tapChild(rows, 0, R.id.tv_ding_refund);
        EvaluationActivity evaluation = next(EvaluationActivity.class);
        tap(evaluation, R.id.tv_release);
        // The form checks the comment before the ratings. With one rating and a comment the next
        // failure is the rating check, and all three ratings are needed to pass.
        toast("请输入您的评论");
        ((RatingBar) evaluation.findViewById(R.id.rb_quality_start_1)).setRating(5);
        type(evaluation, R.id.edit_comment, "交付准时，剪辑干净");
        later();
        tap(evaluation, R.id.tv_release);
        toast("评分不正确");
        ((RatingBar) evaluation.findViewById(R.id.rb_quality_start_2)).setRating(4);
        ((RatingBar) evaluation.findViewById(R.id.rb_quality_start_3)).setRating(5);
        later();
        tap(evaluation, R.id.tv_release);
        toast("评论成功");
        // evaluate 1 marks the enterprise's evaluation as stored on the order.
        assertEquals(1, orders(4).get(0).getEvaluate());

        tapChild(rows, 0, R.id.tv_apply_ticket);
        InvoicingActivity invoicing = next(InvoicingActivity.class);
        type(invoicing, R.id.et_company_name, "星辰影视有限公司");
        type(invoicing, R.id.et_tax_number, "91310000MA1K000001");
        type(invoicing, R.id.et_address, "上海市");
        type(invoicing, R.id.et_phone, "12345");
        tap(invoicing, R.id.tv_submit);
        // A five-digit phone fails the format check before the bank fields are checked.
        toast("手机号格式不正确");
        type(invoicing, R.id.et_phone, "13877770007");
        later();
        tap(invoicing, R.id.tv_submit);
        toast("请输入开户行");
        type(invoicing, R.id.et_blank, "工商银行");
        type(invoicing, R.id.et_account, "6222021001123456789");
        type(invoicing, R.id.et_mailing, "上海市徐汇区");
        later();
        tap(invoicing, R.id.tv_submit);
        waitFor(invoicing::isFinishing);
        // makeInvoice "2" is the stored value after an invoice request, and the row then shows it
        // as in progress.
        assertEquals("2", orders(4).get(0).getMakeInvoice());
        waitFor(() -> texts(rows).contains("申请中") && texts(rows).contains("已评价"));
        tapChild(rows, 0, R.id.tv_ding_detail);
        DingDetailActivity unrated = next(DingDetailActivity.class);
        waitFor(() -> texts(unrated.findViewById(R.id.rv_dind_detail)).contains("订单已完成"));
        // Until the worker evaluates, the detail has no section for the worker's evaluation.
        assertTrue(!text(unrated).contains("接单员对您的评价"));

        // The worker's evaluation is posted directly as the worker account. The ratings are
        // strings, then the test logs back in as the enterprise.
        login("13877770008");
        Evaluation2Parem byWorker = new Evaluation2Parem();
        byWorker.orderNumber = number;
        byWorker.enterprise = "5";
        byWorker.platform = "4";
        byWorker.content = "需求清楚，付款及时";
        api().evaluation2(byWorker).blockingFirst();
        login("13877770007");
        tapChild(rows, 0, R.id.tv_ding_detail);
        DingDetailActivity detail = next(DingDetailActivity.class);
        waitFor(() -> text(detail).contains("接单员对您的评价") && text(detail).contains("需求清楚，付款及时"));
    }

    @Test
    public void overdueOrderShowsItsDays() {
        pickedOrder("13877770009", "13877770010");
        // A period of 7 days, 9 days on: 2 days and the test's seconds late, 3 days begun.
        SERVER.passDays(9);
        try {
            OrderOverdueActivity overdue = Robolectric.buildActivity(OrderOverdueActivity.class).setup().get();
            RecyclerView rows = list(overdue, 1);
            assertTrue(texts(rows).contains("已逾期3天"));
            tapChild(rows, 0, R.id.tv_ding_detail);
            DingDetailActivity detail = next(DingDetailActivity.class);
            // The detail shows the same three overdue days as the list row.
            waitFor(() -> ((TextView) detail.findViewById(R.id.tv_order_apply_num)).getText().toString().trim().equals("逾期：3天"));
        } finally {
            // Winding the clock back in finally keeps later tests on normal time, even when an
            // assertion fails.
            SERVER.passDays(-9);
        }
    }

    @Test
    public void refundIsDecidedAndRequestedAgain() {
        String number = pickedOrder("13877770011", "13877770012");
        // The refund request is made through api(), so the refund list starts with one pending
        // entry.
        api().orderRefund(number).blockingFirst();
        RefundActivity refunds = Robolectric.buildActivity(RefundActivity.class).setup().get();
        tapRow(list(refunds, 1), 0);
        ReFundDetailActivity pending = next(ReFundDetailActivity.class);
        assertTrue(text(pending).contains("待处理"));

        SERVER.platform().decideRefund(number, false, "工作已过半");
        ReFundDetailActivity refused = Robolectric.buildActivity(ReFundDetailActivity.class,
                new Intent().putExtra("carryoutBean", orders(6).get(0))).setup().get();
        assertTrue(text(refused), text(refused).contains("退款失败") && text(refused).contains("工作已过半"));
        later();
        // On a refused refund this button requests the refund again, which sets the status back to
        // "1".
        tap(refused, R.id.tv_look_detail);
        toast("已经重新申请退款");
        assertEquals("1", orders(6).get(0).getRefundStatus());

        SERVER.platform().decideRefund(number, true, null);
        ReFundDetailActivity refunded = Robolectric.buildActivity(ReFundDetailActivity.class,
                new Intent().putExtra("carryoutBean", orders(6).get(0))).setup().get();
        assertTrue(text(refunded).contains("退款成功") && text(refunded).contains("已退款金额（元）"));
        // Splitting on "订单号" gives one more part than there are matches. "a订单号b" gives 2 parts,
        // which is 1 match, so the order number label appears once.
        assertEquals(1, text(refunded).split("订单号").length - 1);
    }
}
