/*
 * Robolectric tests of the wallet screens against the shared test server. earned() gives a worker
 * a paid order, and the tests then read the balance and money flow, withdraw part of it through
 * WithdrawActivity's input checks, and recharge and withdraw the margin. Steps check the screen
 * text and, where money moves, the server's figures through api(). A screen could show one amount
 * while the server keeps another, and those checks would catch it. Each test uses its own phone
 * numbers for the accounts it creates.
 */
package com.pelleza.movies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelleza.movies.mvp.ui.activity.BillingDetailActivity;
import com.pelleza.movies.mvp.ui.activity.MarginActivity;
import com.pelleza.movies.mvp.ui.activity.PayResultActivity;
import com.pelleza.movies.mvp.ui.activity.WalletActivity;
import com.pelleza.movies.mvp.ui.activity.WalletDetailActivity;
import com.pelleza.movies.mvp.ui.activity.WithdrawActivity;
import com.pelleza.movies.mvp.ui.activity.WithdrawResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.math.BigDecimal;
import android.text.SpannableString;
import android.widget.EditText;
import org.robolectric.shadows.ShadowToast;

public class WalletTest extends AppTest {

    /** A worker with 600.00 of earnings from a completed order, logged in. */
    private static void earned(String ePhone, String wPhone) {
        // The order is completed and its earnings paid through the server before login(wPhone), so
        // the wallet screens that follow are opened by that worker.
        String number = pickedOrder(ePhone, wPhone);
        api().completeOrder(number).blockingFirst();
        SERVER.platform().payEarnings(number, new BigDecimal("600"));
        login(wPhone);
    }

    @Test
    public void walletShowsEarningsAndTheirFlow() {
        earned("13899990001", "13899990002");
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        waitFor(() -> ((TextView) wallet.findViewById(R.id.tv_balance)).getText().toString().equals("600.00"));
        RecyclerView flow = wallet.findViewById(R.id.rv_recording);
        // The flow must list both a +600.00元 entry and a +500.00元 entry. Row 0 is then tapped, and
        // the bill it opens must show the 600.00 income.
        waitFor(() -> texts(flow).contains("+600.00元") && texts(flow).contains("+500.00元"));
        tapRow(flow, 0);
        BillingDetailActivity bill = next(BillingDetailActivity.class);
        waitFor(() -> text(bill).contains("收入") && text(bill).contains("+600.00元") && text(bill).contains("交易号"));
        later();
        tap(wallet, R.id.tv_account_detail);
        WalletDetailActivity detail = next(WalletDetailActivity.class);
        waitFor(() -> texts(detail.findViewById(R.id.recyclerView)).contains("+600.00元"));
    }

    @Test
    public void withdrawalIsCheckedAndClosesBackToTheWallet() {
        earned("13899990003", "13899990004");
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class,
                new Intent().putExtra("status", 2).putExtra("withDrawmoney", new BigDecimal("600"))).setup().get();
        // The ceiling comes from the withDrawmoney extra, printed with two decimals: 600 shows as
        // 600.00.
        assertTrue(text(withdraw).contains("可提现600.00元"));
        tap(withdraw, R.id.tv_withdraw);
        toast("请输入提现金额");
        EditText amount = withdraw.findViewById(R.id.edit_money);
        // "1.2.3" holds two dots, so the whole text is refused and the field stays empty rather
        // than keeping a valid prefix.
        amount.setText("1.2.3");
        assertEquals("", amount.getText().toString());
        amount.setText("12.5");
        amount.getText().append(new SpannableString("."));
        amount.getText().replace(0, 2, "3");
        // Worked example: appending "." to "12.5" would make a second dot and is refused, leaving
        // "12.5". Replacing characters 0 to 2 ("12") with "3" gives "3.5", because edits that keep
        // a single dot go through.
        assertEquals("3.5", amount.getText().toString());
        // 700 is above the 600 ceiling, so the next tap gives the insufficient-amount toast.
        type(withdraw, R.id.edit_money, "700");
        // Every repeated tap on tv_withdraw follows later(). SingleClickAspect drops a second
        // click on the same view inside its window, which is 500 ms unless the annotation sets
        // another value.
        later();
        tap(withdraw, R.id.tv_withdraw);
        toast("提现金额不足");
        // 100 passes the amount check, so the bank fields are checked next.
        type(withdraw, R.id.edit_money, "100");
        later();
        tap(withdraw, R.id.tv_withdraw);
        toast("请输入到账银行");
        type(withdraw, R.id.edit_blank, "工商银行");
        type(withdraw, R.id.edit_blank_number, "6222021001123456789");
        later();
        tap(withdraw, R.id.tv_withdraw);
        WithdrawResultActivity result = next(WithdrawResultActivity.class);
        assertTrue(text(result).contains("工商银行") && text(result).contains("6222021001123456789"));
        tap(result, R.id.tv_back_wallet);
        // tv_back_wallet finishes both the result screen and the WithdrawActivity that opened it.
        assertTrue(result.isFinishing() && withdraw.isFinishing());
        // Server-side earnings drop by the 100 withdrawn: 600 − 100 = 500.00.
        assertEquals(new BigDecimal("500.00"), api().getMyWallet().blockingFirst().getData().getEarnings());

        // This screen is opened with the old 600 in its extra while the server holds 500.00. 550
        // is under 600 but over 500, so the refusal must come from the server's balance, and
        // earnings must stay 500.00.
        WithdrawActivity stale = Robolectric.buildActivity(WithdrawActivity.class,
                new Intent().putExtra("status", 2).putExtra("withDrawmoney", new BigDecimal("600"))).setup().get();
        type(stale, R.id.edit_money, "550");
        type(stale, R.id.edit_blank, "工商银行");
        type(stale, R.id.edit_blank_number, "6222021001123456789");
        // Clears the toasts from the earlier screens so that the check after this tap sees only
        // this screen's toast.
        ShadowToast.reset();
        tap(stale, R.id.tv_withdraw);
        toast("提现金额不足");
        assertEquals(new BigDecimal("500.00"), api().getMyWallet().blockingFirst().getData().getEarnings());
    }

    @Test
    public void marginIsRechargedAndWithdrawn() {
        worker("13899990005");
        grant();
        MarginActivity margin = Robolectric.buildActivity(MarginActivity.class).setup().get();
        // The margin screen fills edit_money with 500.00. tv_margin reads 0.00 because no margin
        // payment has been confirmed yet.
        waitFor(() -> ((TextView) margin.findViewById(R.id.edit_money)).getText().toString().equals("500.00"));
        assertEquals("0.00", ((TextView) margin.findViewById(R.id.tv_margin)).getText().toString());
        // Recharge is tried twice, once with the screen's starting pay mode and once after tapping
        // include_pay_mode_zfb_select_iv. Both open PayResultActivity with status 2.
        tap(margin, R.id.tv_recharge);
        assertEquals(2, next(PayResultActivity.class).getIntent().getIntExtra("status", 0));
        tap(margin, R.id.include_pay_mode_zfb_select_iv);
        later();
        tap(margin, R.id.tv_recharge);
        assertEquals(2, next(PayResultActivity.class).getIntent().getIntExtra("status", 0));
        // tv_margin reads 500.00 only on a MarginActivity built after the platform confirms the
        // payment.
        SERVER.platform().confirmPayment("13899990005");

        MarginActivity paid = Robolectric.buildActivity(MarginActivity.class).setup().get();
        waitFor(() -> ((TextView) paid.findViewById(R.id.tv_margin)).getText().toString().equals("500.00"));
        tap(paid, R.id.tv_withdraw);
        WithdrawActivity withdraw = next(WithdrawActivity.class);
        // Withdrawing from the margin passes status 1 and offers the 500.00 margin as the ceiling,
        // while the wallet path in the test above uses status 2.
        assertEquals(1, withdraw.getIntent().getIntExtra("status", 0));
        assertTrue(text(withdraw).contains("可提现500.00元"));
    }
}
