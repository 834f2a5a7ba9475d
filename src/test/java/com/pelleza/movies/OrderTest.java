/*
 * Robolectric tests that follow an enterprise's order through the app: filling in and submitting
 * PlaceOrderActivity, paying on ConfirmOrderActivity by corporate transfer or online, continuing
 * or cancelling unpaid orders from OrderWaitPayActivity, uploading a payment voucher for review,
 * and raising a published budget. Each test signs in with its own phone number. It then moves
 * between UI steps and direct api() calls, and it drives the platform's decisions (payment
 * confirmation, voucher accept or refuse) through SERVER.platform(). The payment answer set with
 * alipayAnswers is put back after every test.
 */
package com.pelleza.movies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pelleza.movies.mvp.model.entity.OrderCarryoutBean;
import com.pelleza.movies.mvp.ui.activity.ConfirmOrderActivity;
import com.pelleza.movies.mvp.ui.activity.MainActivity;
import com.pelleza.movies.mvp.ui.activity.OrderDetailActivtity;
import com.pelleza.movies.mvp.ui.activity.OrderWaitPayActivity;
import com.pelleza.movies.mvp.ui.activity.PayResultActivity;
import com.pelleza.movies.mvp.ui.activity.PlaceOrderActivity;
import com.pelleza.movies.mvp.ui.activity.UploadCertificateActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.math.BigDecimal;
import android.app.Activity;
import android.view.ViewGroup;
import com.alipay.sdk.app.PayTask;
import com.pelleza.movies.mvp.model.api.parameter.UploadCertificateParem;
import java.lang.reflect.Method;
import java.util.Collections;
import org.robolectric.shadows.ShadowDialog;

public class OrderTest extends AppTest {

    /** What the Alipay stand-in answers; only these tests change it, and put it back. */
    private static void alipayAnswers(String status) throws ReflectiveOperationException {
        // answerForTest is not public, so it is looked up by name and made accessible. Invoking it
        // with a null target works only because it is static.
        Method answer = PayTask.class.getDeclaredMethod("answerForTest", String.class);
        answer.setAccessible(true);
        answer.invoke(null, status);
    }

    @After
    public void unpaid() throws ReflectiveOperationException {
        // Restores "4000", the answer under which online payment ends on PayResultActivity with
        // status 2, so a test that switched to "9000" cannot pass success on to the next test.
        alipayAnswers("4000");
    }

    /**
     * Puts the same status under both "pay_status" and "status", since the screens opened here
     * read different keys, then runs setup() so the activity is created, started and resumed.
     */
    private static <T extends Activity> ActivityController<T> open(Class<T> type, int status, String orderNumber) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("pay_status", status).putExtra("status", status).putExtra("orderNumber", orderNumber)).setup();
    }

    @Test
    public void placeOrderChecksItsFieldsAndSubmits() {
        enterprise("13866660001");
        gallery(2);
        grant();
        // The id extra is taken from the first row allQuanTity returns, and blockingFirst waits
        // for that answer before the form is built.
        PlaceOrderActivity place = Robolectric.buildActivity(PlaceOrderActivity.class, new Intent()
                .putExtra("id", api().allQuanTity().blockingFirst().getData().getRows().get(0).getId()).putExtra("serveName", "视频剪辑")).setup().get();
        // Submitting with fields missing reports them in order: work type, then frame number, then
        // images. Each later tap proves the fields before it now pass.
        tap(place, R.id.tv_submit);
        toast("工种不能为空");
        tap(place, R.id.et_tv_work_type);
        // Row 1 of the dialog's list must be the choice that reads 调色师 once tv_confirm closes the
        // dialog.
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.rv_), 1);
        tap(place, R.id.tv_confirm);
        assertEquals("调色师", ((TextView) place.findViewById(R.id.et_tv_work_type)).getText().toString().trim());
        type(place, R.id.et_work_period, "10");
        type(place, R.id.et_price_budget, "1200.5");
        type(place, R.id.et_thelens_claim, "12");
        later();
        tap(place, R.id.tv_submit);
        toast("帧数不能为空");
        type(place, R.id.et_frameNumber_claim, "25");
        type(place, R.id.et_make_claim, "城市宣传片调色");
        later();
        tap(place, R.id.tv_submit);
        toast("图片不能为空");
        // After gallery(2) and grant() above, tapping row 0 of the image list adds the image, the
        // last thing the submit checks.
        tapRow(place.findViewById(R.id.iv_upload_img), 0);
        later();
        tap(place, R.id.tv_submit);
        ConfirmOrderActivity confirm = next(ConfirmOrderActivity.class);
        // A newly placed order reaches ConfirmOrderActivity unpaid, with pay_status 0.
        assertEquals(0, confirm.getIntent().getIntExtra("pay_status", -1));
        OrderCarryoutBean order = orders(1).get(0);
        assertEquals(confirm.getIntent().getStringExtra("orderNumber"), order.getOrderNumber());
        // The typed "1200.5" is stored with two decimals. BigDecimal.equals also compares scale,
        // so only "1200.50" matches.
        assertEquals(new BigDecimal("1200.50"), order.getBudget());
        assertEquals("1", order.getSendWay());
        // Both gallery images end up as the order's samples.
        assertEquals(2, api().getConfirmOrder(order.getOrderNumber()).blockingFirst().getData().getForSamples().size());
    }

    /** An order of this enterprise awaiting payment, as PlaceOrderActivity leaves it. */
    private static String unpaidOrder(String phone) {
        enterprise(phone);
        return placeOrder();
    }

    @Test
    public void confirmOrderPaysByTransferOrOnline() throws ReflectiveOperationException {
        String number = unpaidOrder("13866660002");
        // Transfer pass: the screen loads the bank account and the 800.00元 total, shows the
        // order-management reminder on tv_no_pay, and leaves for MainActivity after the 我知道了
        // dialog.
        ActivityController<ConfirmOrderActivity> transfer = open(ConfirmOrderActivity.class, 0, number);
        ConfirmOrderActivity corporate = transfer.get();
        waitFor(() -> text(corporate).contains("工商银行上海分行") && text(corporate).contains("800.00元"));
        tap(corporate, R.id.tv_no_pay);
        assertTrue(dialogText().contains("您需要在 个人中心-订单管理中上传支付凭证，审核通过后发布订单！"));
        tap(corporate, R.id.tv_confirm);
        later();
        tap(corporate, R.id.tv_pay);
        waitFor(() -> dialogText().contains("我知道了"));
        tap(corporate, R.id.tv_confirm);
        next(MainActivity.class);
        assertTrue(corporate.isFinishing());
        // This controller is destroyed before the same order is reopened, so only one
        // ConfirmOrderActivity is live.
        transfer.pause().stop().destroy();
        // Choosing transfer records payment mode 2, and the order stays in orders(1).
        assertEquals(2, orders(1).get(0).getModePayment());

        ConfirmOrderActivity online = open(ConfirmOrderActivity.class, 0, number).get();
        waitFor(() -> ((ViewPager2) online.findViewById(R.id.vp2)).getAdapter() != null);
        ((ViewPager2) online.findViewById(R.id.vp2)).setCurrentItem(1, false);
        waitFor(() -> online.findViewById(R.id.include_pay_mode_zfb_select_iv) != null);
        later();
        tap(online, R.id.tv_pay);
        // Paying before the Alipay icon is ticked must give the WeChat-not-installed message.
        toast("你未安装微信，请使用其他方式支付");
        tap(online, R.id.include_pay_mode_zfb_select_iv);
        later();
        tap(online, R.id.tv_pay);
        PayResultActivity failed = next(PayResultActivity.class);
        assertEquals(2, failed.getIntent().getIntExtra("status", 0));
        // A failed online attempt still switches the order to payment mode 1.
        assertEquals(1, orders(1).get(0).getModePayment());

        // With "9000" the same tap ends with status 1. The order leaves orders(1) for orders(2)
        // under the same number only after the platform confirms payment.
        alipayAnswers("9000");
        later();
        tap(online, R.id.tv_pay);
        assertEquals(1, next(PayResultActivity.class).getIntent().getIntExtra("status", 0));
        SERVER.platform().confirmPayment("13866660002");
        assertTrue(orders(1).isEmpty());
        assertEquals(number, orders(2).get(0).getOrderNumber());
    }

    @Test
    public void ordersAwaitingPaymentAreContinuedOrCancelled() {
        String online = unpaidOrder("13866660003");
        // payStatus "1" makes the list show the order as 待付. The voucher test passes "2", which
        // shows 上传凭证 instead.
        api().payStatus(online, "1").blockingFirst();
        OrderWaitPayActivity list = Robolectric.buildActivity(OrderWaitPayActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() > 0 && texts(rows).contains("待付"));
        // Counts the updateOrderPayByOrderNumber requests made so far, so the wait below passes
        // only on a new one sent when payment is reopened from the list.
        long payModesSet = SERVER.accessLog().stream().filter(line -> line.contains("updateOrderPayByOrderNumber")).count();
        tapChild(rows, 0, R.id.tv_ding_pay);
        ConfirmOrderActivity pay = next(ConfirmOrderActivity.class);
        // Reopened from the list, pay_status is 1 rather than 0. The no-pay reminder then points
        // to 我的-待支付 instead of order management.
        assertEquals(1, pay.getIntent().getIntExtra("pay_status", 0));
        waitFor(() -> SERVER.accessLog().stream().filter(line -> line.contains("updateOrderPayByOrderNumber")).count() > payModesSet);
        assertEquals(1, orders(1).get(0).getModePayment());
        tap(pay, R.id.tv_no_pay);
        assertTrue(dialogText().contains("您需要在 我的-待支付 中继续支付该订单，完成支付后发布订单！"));
        tap(pay, R.id.tv_confirm);
        tapChild(rows, 0, R.id.tv_ding_detail);
        assertEquals(online, next(OrderDetailActivtity.class).getIntent().getStringExtra("orderNumber"));
        tapChild(rows, 0, R.id.tv_ding_refund);
        assertTrue(dialogText().contains("您确定取消订单吗？"));
        // After the cancel is confirmed, orders(1) is empty.
        tap(list, R.id.tv_confirm);
        toast("删除成功");
        assertTrue(orders(1).isEmpty());
    }

    @Test
    public void voucherIsUploadedReviewedAndPublishes() {
        String number = unpaidOrder("13866660004");
        api().payStatus(number, "2").blockingFirst();
        gallery(2);
        grant();
        OrderWaitPayActivity list = Robolectric.buildActivity(OrderWaitPayActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> texts(rows).contains("上传凭证"));
        tapChild(rows, 0, R.id.tv_ding_pay);
        UploadCertificateActivity upload = next(UploadCertificateActivity.class);
        // The upload screen shows the order number somewhere in its window.
        assertTrue(texts(upload.getWindow().getDecorView()).contains(number));
        tap(upload, R.id.tv_submit);
        toast("图片不能为空");
        RecyclerView picked = upload.findViewById(R.id.iv_upload_img);
        tapRow(picked, 0);
        ((ViewGroup) picked.findViewHolderForAdapterPosition(0).itemView).getChildAt(1).performClick();
        later();
        tap(upload, R.id.tv_submit);
        waitFor(() -> dialogText().contains("支付凭证上传成功，管理员审核中"));
        // The list behind the upload screen already reads 审核中 before the success dialog is
        // confirmed.
        waitFor(() -> texts(rows).contains("审核中"));
        tap(upload, R.id.tv_confirm);
        assertTrue(upload.isFinishing());
        assertEquals(1, api().getConfirmOrder(number).blockingFirst().getData().getVouchers().size());

        // Opened with status 4, OrderDetailActivtity reads 退款凭证 after a refusal. The second
        // voucher is then sent straight through the API, without the UI.
        SERVER.platform().refuseVoucher(number, "金额不符");
        OrderDetailActivtity refused = open(OrderDetailActivtity.class, 4, number).get();
        waitFor(() -> ((TextView) refused.findViewById(R.id.tv_certificate)).getText().toString().equals("退款凭证"));
        UploadCertificateParem again = new UploadCertificateParem();
        again.orderNumber = number;
        again.vouchers = Collections.singletonList("again.png");
        api().uploadCertificate(again).blockingFirst();

        // Acceptance publishes the order: it moves to orders(2) and is the first row of allOrder.
        SERVER.platform().acceptVoucher(number);
        assertEquals(number, orders(2).get(0).getOrderNumber());
        assertEquals(number, api().allOrder().blockingFirst().getData().getRows().get(0).getOrderNumber());
        // A second order placed afterwards shows up after onRefresh, with an enabled pay button in
        // row 0.
        String fresh = placeOrder();
        list.onRefresh();
        waitFor(() -> texts(rows).contains(fresh));
        assertTrue(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_ding_pay).isEnabled());
    }

    @Test
    public void budgetIsOnlyRaisedAndRepaid() {
        enterprise("13866660005");
        // publishOrder gives an order that is already published, with an 800.00元 budget.
        String number = publishOrder("13866660005");
        OrderDetailActivtity detail = open(OrderDetailActivtity.class, 0, number).get();
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_order_price_budget)).getText().toString().equals("800.00元"));
        tap(detail, R.id.tv_updata_budget);
        TextView input = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_comment_et);
        // 800 equals the current budget and is refused, because the budget may only go up.
        input.setText("800");
        tap(detail, R.id.tv_confirm);
        toast("预算只能向高修改");
        input.setText("1000");
        later();
        tap(detail, R.id.tv_confirm);
        // 1000 becomes the shown budget, and tv_updata_budget now names the previous 800.00元.
        assertEquals("1000.00元", ((TextView) detail.findViewById(R.id.tv_order_price_budget)).getText().toString());
        assertEquals("修改前的预算：800.00元", ((TextView) detail.findViewById(R.id.tv_updata_budget)).getText().toString());
        waitFor(() -> detail.findViewById(R.id.include_pay_mode_zfb_select_iv) != null);
        tap(detail, R.id.include_pay_mode_zfb_select_iv);
        // The raise has to be paid. With the default answer the result is status 2, yet once the
        // platform confirms, the published order carries 1000.00.
        tap(detail, R.id.tv_pay);
        assertEquals(2, next(PayResultActivity.class).getIntent().getIntExtra("status", 0));
        SERVER.platform().confirmPayment("13866660005");
        assertEquals(new BigDecimal("1000.00"), orders(2).get(0).getBudget());
    }
}
