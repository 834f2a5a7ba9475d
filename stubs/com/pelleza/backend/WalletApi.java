// Backend replacement: wallets — balances, money-flow entries, withdrawals — and starting
// payments with WeChat Pay or Alipay, which the payment provider settles later.
package com.pelleza.backend;

import static com.pelleza.backend.BackendServer.obj;
import static com.pelleza.backend.BackendServer.page;
import static com.pelleza.backend.BackendServer.rows;

import com.pelleza.backend.BackendServer.Fail;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class WalletApi {

    private final BackendServer server;
    private final Store store;

    WalletApi(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("/api/wallet/selectWalletByUserId", request -> obj("earnestMoney", request.user().earnestMoney, "earnings", request.user().earnings));
        server.route("/api/water/selectWaterByUserId", request -> {
            List<Object> list = new ArrayList<>();
            for (int i = store.water.size() - 1; i >= 0; i--) {
                if (store.water.get(i).userId == request.user().id) {
                    list.add(water(store.water.get(i)));
                }
            }
            return rows(page(list, request));
        });
        server.route("/api/water/selectWaterById", request -> {
            for (Store.Water entry : store.water) {
                if (entry.id == request.integer("id", 0) && entry.userId == request.user().id) {
                    return water(entry);
                }
            }
            throw new Fail("账单不存在");
        });
        server.route("/api/withdrawDeposit/addWithdrawDeposit", request -> {
            Store.User user = request.user();
            int type = request.integer("type", 0);
            BigDecimal money = new BigDecimal(request.need("money", "请输入提现金额")).setScale(2, BigDecimal.ROUND_HALF_UP);
            String bank = request.need("bank", "请输入到账银行");
            String card = request.need("creditNumbers", "请输入银行卡号");
            if (type != 1 && type != 2) {
                throw new Fail("提现类型不正确");
            }
            BigDecimal available = type == 1 ? user.earnestMoney : user.earnings;
            if (money.signum() <= 0) {
                throw new Fail("提现金额不正确");
            }
            if (money.compareTo(available) > 0) {
                throw new Fail("提现金额不足");
            }
            if (type == 1) {
                user.earnestMoney = available.subtract(money);
            } else {
                user.earnings = available.subtract(money);
            }
            record(user, 2, type, type == 1 ? "保证金提现" : "收益提现", money, null);
            return obj("bank", bank, "creditNumbers", card, "money", money);
        });
        server.route("/aliPay/appPay", request -> {
            Store.Payment payment = payment(request);
            // The sign is only the hex hash code of the trade number, not an RSA2 signature over
            // these parameters as Alipay requires for sign_type=RSA2, so the Alipay SDK would
            // reject this order string.
            return "app_id=2021000000000000&method=alipay.trade.app.pay&biz_content={\"out_trade_no\":\"" + payment.tradeNumber
                    + "\",\"total_amount\":\"" + payment.money + "\",\"subject\":\"影视工单\"}&sign_type=RSA2&sign=" + Integer.toHexString(payment.tradeNumber.hashCode());
        });
        server.route("/pay/wxPay/appPay", request -> {
            Store.Payment payment = payment(request);
            // The prepayid is the local trade number, not one that WeChat Pay issues for a placed
            // order, and the sign is a hash code rather than a WeChat Pay signature, so the WeChat
            // SDK would not complete a payment with these fields.
            return obj("appid", "YOUR_WX_APP_ID", "partnerid", "1600000000", "prepayid", payment.tradeNumber, "package", "Sign=WXPay",
                    "noncestr", Integer.toHexString(store.random.nextInt()), "timestamp", String.valueOf(server.now() / 1000),
                    "sign", Integer.toHexString(payment.tradeNumber.hashCode()));
        });
    }

    /** A payment the user starts: type "1" a new order, "2" margin, "3" a raised budget. */
    private Store.Payment payment(BackendServer.Request request) {
        Store.Payment payment = new Store.Payment();
        payment.type = request.need("type", "支付类型不能为空");
        payment.userId = request.integer("userId", 0);
        Store.User user = store.users.get(payment.userId);
        if (user == null) {
            throw new Fail("用户不存在");
        }
        payment.money = new BigDecimal(request.need("money", "支付金额不能为空")).setScale(2, BigDecimal.ROUND_HALF_UP);
        if (payment.money.signum() <= 0) {
            throw new Fail("支付金额不正确");
        }
        if (payment.type.equals("2")) {
            if (payment.money.compareTo(store.requiredMargin) != 0) {
                throw new Fail("保证金金额不正确");
            }
        } else {
            Store.Order order = server.order(request.get("orderNumber"));
            if (order.ownerId != user.id) {
                throw new Fail("无权支付该订单");
            }
            if (payment.type.equals("1") && (order.status != 1 || payment.money.compareTo(order.budget) != 0)) {
                throw new Fail("订单不可支付");
            }
            if (payment.type.equals("3") && (order.status != 2 || payment.money.compareTo(order.budget) <= 0)) {
                throw new Fail("预算只能向高修改");
            }
            payment.orderNumber = order.orderNumber;
        }
        payment.tradeNumber = store.number("P");
        store.payments.put(payment.tradeNumber, payment);
        return payment;
    }

    void record(Store.User user, int incOut, int type, String name, BigDecimal money, String orderNumber) {
        Store.Water entry = new Store.Water();
        entry.id = store.nextId();
        entry.userId = user.id;
        entry.waterNumber = store.number("W");
        entry.incOut = incOut;
        entry.type = type;
        entry.waterName = name;
        entry.waterMoney = money;
        entry.orderNumber = orderNumber;
        entry.balance = type == 1 ? user.earnestMoney : user.earnings;
        entry.time = server.now();
        store.water.add(entry);
    }

    private static Map<String, Object> water(Store.Water entry) {
        return obj("id", entry.id, "waterNumber", entry.waterNumber, "incOut", entry.incOut, "waterTime", Store.time(entry.time),
                "waterName", entry.waterName, "waterMoney", entry.waterMoney, "type", entry.type, "orderNumber", entry.orderNumber == null ? "" : entry.orderNumber,
                "balance", entry.balance);
    }
}
