// Backend replacement: what the platform's staff and the payment providers decide. Nothing in
// the app or the server makes these decisions; only a test calls them.
package com.pelleza.backend;

import java.math.BigDecimal;

public final class Platform {

    private final BackendServer server;

    Platform(BackendServer server) {
        this.server = server;
    }

    private Store.User user(String phone) {
        Store.User user = server.store.userByPhone(phone);
        if (user == null) {
            throw new IllegalArgumentException("no user " + phone);
        }
        return user;
    }

    /** Approves the certificate in review of the user with this phone. */
    public synchronized void approveCertificate(String phone) {
        Store.User user = user(phone);
        if (user.authentication != 1) {
            throw new IllegalStateException("no certificate in review");
        }
        user.authentication = 2;
    }

    /** Refuses the certificate in review, with the reason the user is shown. */
    public synchronized void refuseCertificate(String phone, String reason) {
        Store.User user = user(phone);
        if (user.authentication != 1) {
            throw new IllegalStateException("no certificate in review");
        }
        user.authentication = 3;
        user.causeFailure = reason;
    }

    /** Records the signed ordering contract of a certified enterprise. */
    public synchronized void signContract(String phone) {
        Store.User user = user(phone);
        if (user.userType != 2 || user.authentication != 2) {
            throw new IllegalStateException("not a certified enterprise");
        }
        user.isContract = 1;
    }

    /** The payment provider confirms the last payment the user with this phone started. */
    public synchronized void confirmPayment(String phone) {
        Store.User user = user(phone);
        Store.Payment payment = null;
        for (Store.Payment each : server.store.payments.values()) {
            if (each.userId == user.id && !each.paid) {
                payment = each;
            }
        }
        if (payment == null) {
            throw new IllegalStateException("no payment started");
        }
        payment.paid = true;
        if (payment.type.equals("2")) {
            user.earnestMoney = user.earnestMoney.add(payment.money);
            new WalletApi(server).record(user, 1, 1, "保证金充值", payment.money, null);
        } else {
            Store.Order order = server.store.orders.get(payment.orderNumber);
            if (payment.type.equals("1")) {
                order.status = 2;
                order.modePayment = 1;
            } else {
                order.budget = payment.money;
            }
        }
    }

    /** Accepts the payment voucher of an order paid to the corporate account: it is published. */
    public synchronized void acceptVoucher(String orderNumber) {
        Store.Order order = server.order(orderNumber);
        if (order.voucherStatus != 1) {
            throw new IllegalStateException("no voucher in review");
        }
        order.voucherStatus = 2;
        order.status = 2;
    }

    /** Refuses the payment voucher of an order, with the reason the enterprise is shown. */
    public synchronized void refuseVoucher(String orderNumber, String reason) {
        Store.Order order = server.order(orderNumber);
        if (order.voucherStatus != 1) {
            throw new IllegalStateException("no voucher in review");
        }
        order.voucherStatus = 3;
        order.voucherReason = reason;
        order.refusalVouchers = order.vouchers;
    }

    /** Decides a pending refund: refunded, or refused with the reason the enterprise is shown. */
    public synchronized void decideRefund(String orderNumber, boolean refund, String reason) {
        Store.Order order = server.order(orderNumber);
        if (!"1".equals(order.refundStatus)) {
            throw new IllegalStateException("no refund pending");
        }
        order.refundStatus = refund ? "2" : "3";
        order.reasonRefusal = refund ? null : reason;
        order.refundProcessTime = server.now();
    }

    /** Pays the worker of a completed order the earnings the platform settled for it. */
    public synchronized void payEarnings(String orderNumber, BigDecimal money) {
        Store.Order order = server.order(orderNumber);
        Store.User worker = server.store.users.get(order.workerId);
        if (order.status != 4 || worker == null) {
            throw new IllegalStateException("order not completed");
        }
        worker.earnings = worker.earnings.add(money);
        new WalletApi(server).record(worker, 1, 2, "订单收益", money, orderNumber);
    }
}
