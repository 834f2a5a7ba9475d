// Backend replacement: an enterprise's orders — placing, paying, vouchers, the lists by state,
// applicants and picking one, completion, invoices and refunds.
package com.pelleza.backend;

import static com.pelleza.backend.BackendServer.obj;
import static com.pelleza.backend.BackendServer.page;
import static com.pelleza.backend.BackendServer.rows;

import com.pelleza.backend.BackendServer.Fail;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class OrderApi {

    private final BackendServer server;
    private final Store store;

    OrderApi(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("/api/order/add", request -> {
            Store.User user = request.user();
            if (user.userType != 2 || user.authentication != 2) {
                throw new Fail("只有企业认证后才能下单");
            }
            Store.Order order = new Store.Order();
            order.id = store.nextId();
            order.orderNumber = store.number("D");
            order.ownerId = user.id;
            Store.Serve serve = store.serves.get(request.integer("serveId", 0));
            if (serve == null) {
                throw new Fail("服务不存在");
            }
            order.serveId = serve.id;
            order.serveName = serve.serveName;
            for (String id : request.body(PlaceOrder.class).workIds) {
                String name = store.workTypes.get(Integer.valueOf(id.trim()));
                if (name == null || !serve.workTypeIds.contains(Integer.valueOf(id.trim()))) {
                    throw new Fail("工种不存在");
                }
                order.workIds.add(id.trim());
                order.workNames.add(name);
            }
            if (order.workIds.isEmpty()) {
                throw new Fail("工种不能为空");
            }
            order.timeProject = request.need("timeProject", "工期不能为空");
            if (Store.days(order) <= 0) {
                throw new Fail("工期不正确");
            }
            order.budget = new BigDecimal(request.need("budget", "预算不能为空")).setScale(2, BigDecimal.ROUND_HALF_UP);
            if (order.budget.signum() <= 0) {
                throw new Fail("预算不正确");
            }
            order.styleRequirements = request.get("styleRequirements");
            order.specialRequirements = request.get("specialRequirements");
            order.makeDescription = request.get("makeDescription");
            order.frameNumber = request.get("frameNumber");
            order.theLens = request.get("theLens");
            order.forSamples.addAll(request.body(PlaceOrder.class).forSamples);
            order.sendWay = request.integer("sendWay", 1);
            order.createTime = server.now();
            store.orders.put(order.orderNumber, order);
            return obj("id", order.id, "orderNumber", order.orderNumber, "serveId", order.serveId, "workIds", order.workIds,
                    "workNames", order.workNames, "budget", order.budget, "timeProject", order.timeProject, "sendWay", order.sendWay);
        });
        server.route("/api/order/selectByOrderNumber", request -> detail(server.order(request.get("orderNumber"))));
        server.route("/api/order/updateOrderPayByOrderNumber", request -> {
            Store.Order order = own(request);
            String mode = request.need("modePayment", "请选择支付方式");
            if (!mode.equals("1") && !mode.equals("2")) {
                throw new Fail("支付方式不正确");
            }
            order.modePayment = Integer.parseInt(mode);
            return null;
        });
        server.route("/api/order/uploadDocuments", request -> {
            Store.Order order = own(request);
            if (order.status != 1 || order.modePayment != 2) {
                throw new Fail("该订单无需上传凭证");
            }
            List<String> vouchers = request.body(Vouchers.class).vouchers;
            if (vouchers == null || vouchers.isEmpty()) {
                throw new Fail("图片不能为空");
            }
            order.vouchers = new ArrayList<>(vouchers);
            order.voucherStatus = 1;
            order.voucherReason = null;
            return null;
        });
        server.route("/api/order/selectByUserIdStatus", request -> {
            Store.User user = request.user();
            int status = request.integer("status", 0);
            long now = server.now();
            List<Object> list = new ArrayList<>();
            for (Store.Order order : newestFirst()) {
                if (order.ownerId == user.id && inList(order, status, now)) {
                    list.add(carryout(order, user, now));
                }
            }
            return rows(page(list, request));
        });
        server.route("/api/order/delectById", request -> {
            Store.User user = request.user();
            for (Store.Order order : store.orders.values()) {
                if (order.id == request.integer("id", 0) && order.ownerId == user.id) {
                    if (order.status != 1) {
                        throw new Fail("只能取消待支付的订单");
                    }
                    store.orders.remove(order.orderNumber);
                    return null;
                }
            }
            throw new Fail("订单不存在");
        });
        server.route("/api/orderInfo/selectByOrderNumberSingle", request -> {
            Store.Order order = own(request);
            List<Object> list = new ArrayList<>();
            for (Store.Application application : store.applicationsOf(order.orderNumber)) {
                if (application.status == 4) {
                    Store.User worker = store.users.get(application.userId);
                    list.add(obj("id", worker.id, "nickName", worker.nickName, "avatar", server.fileUrl(worker.avatar), "grade", worker.grade,
                            "reputation", worker.reputation, "userType", worker.userType, "redDot", store.unread(order.orderNumber, order.ownerId) > 0 ? 1 : 0));
                }
            }
            return rows(list);
        });
        server.route("/api/orderInfo/pickPerson", request -> {
            Store.Order order = own(request);
            Store.Application picked = store.application(order.orderNumber, request.integer("userId", 0));
            if (order.status != 2 || picked == null || picked.status != 4) {
                throw new Fail("该申请人不可选择");
            }
            order.status = 3;
            order.workerId = picked.userId;
            order.orderTime = server.now();
            for (Store.Application application : store.applicationsOf(order.orderNumber)) {
                application.status = application == picked ? 1 : 5;
            }
            schedule(order, 1, "订单已分配");
            return null;
        });
        server.route("/api/order/completeOrder", request -> {
            Store.Order order = own(request);
            if (order.status != 3 || "1".equals(order.refundStatus) || "2".equals(order.refundStatus)) {
                throw new Fail("订单不在进行中");
            }
            order.status = 4;
            order.completionTime = server.now();
            Store.Application application = store.application(order.orderNumber, order.workerId);
            if (application != null) {
                application.status = 2;
            }
            schedule(order, 3, "订单已完成");
            return null;
        });
        server.route("/api/order/refundByOrderNumber", request -> {
            Store.Order order = own(request);
            if ("1".equals(order.refundStatus) || "2".equals(order.refundStatus)) {
                throw new Fail("已经申请过退款");
            }
            if (order.status != 2 && order.status != 3) {
                throw new Fail("该订单不能退款");
            }
            order.refundStatus = "1";
            order.reasonRefusal = null;
            order.applicationDrawbackTime = server.now();
            return null;
        });
        server.route("/api/invoice/addInvoice", request -> {
            Store.Order order = own(request);
            if (order.status != 4) {
                throw new Fail("订单完成后才能开票");
            }
            if ("2".equals(order.makeInvoice) || "3".equals(order.makeInvoice)) {
                throw new Fail("已经申请过开票");
            }
            order.invoice = obj("companyName", request.get("companyName"), "dutyParagraph", request.get("dutyParagraph"), "address", request.get("address"),
                    "phone", request.get("phone"), "openingBank", request.get("openingBank"), "account", request.get("account"), "mailingAddress", request.get("mailingAddress"));
            order.makeInvoice = "2";
            return null;
        });
    }

    static final class PlaceOrder {
        List<String> workIds = new ArrayList<>();
        List<String> forSamples = new ArrayList<>();
    }

    static final class Vouchers {
        List<String> vouchers;
    }

    /** The order named in the request, which must be the user's own. */
    private Store.Order own(BackendServer.Request request) {
        Store.Order order = server.order(request.get("orderNumber"));
        if (order.ownerId != request.user().id) {
            throw new Fail("无权操作该订单");
        }
        return order;
    }

    void schedule(Store.Order order, int type, String describe) {
        Store.Schedule schedule = new Store.Schedule();
        schedule.id = store.nextId();
        schedule.orderNumber = order.orderNumber;
        schedule.type = type;
        schedule.describe = describe;
        Store.User worker = store.users.get(order.workerId);
        schedule.userName = worker == null ? "" : worker.nickName;
        schedule.createTime = server.now();
        store.schedules.add(schedule);
    }

    private List<Store.Order> newestFirst() {
        List<Store.Order> orders = new ArrayList<>(store.orders.values());
        orders.sort(Comparator.comparingLong((Store.Order order) -> order.createTime).reversed());
        return orders;
    }

    /** 1 awaiting payment, 2 awaiting confirmation, 3 in progress, 4 completed, 5 overdue, 6 refunds. */
    static boolean inList(Store.Order order, int status, long now) {
        boolean refunding = "1".equals(order.refundStatus) || "2".equals(order.refundStatus);
        switch (status) {
            case 6:
                return order.refundStatus != null;
            case 5:
                return !refunding && Store.overdue(order, now);
            case 3:
                return !refunding && order.status == 3 && !Store.overdue(order, now);
            default:
                return !refunding && order.status == status;
        }
    }

    private Map<String, Object> carryout(Store.Order order, Store.User owner, long now) {
        long end = order.orderTime == 0 ? 0 : order.orderTime + Store.days(order) * 86_400_000L;
        String update = "";
        for (Store.Schedule schedule : store.schedules) {
            if (schedule.orderNumber.equals(order.orderNumber)) {
                update = Store.time(schedule.createTime);
            }
        }
        return obj("id", order.id, "orderNumber", order.orderNumber, "serveName", order.serveName, "budget", order.budget,
                "createTime", Store.time(order.createTime), "orderTime", Store.time(order.orderTime), "endTime", Store.time(end),
                "completionTime", Store.time(order.completionTime), "applications", store.applicationsOf(order.orderNumber).size(),
                "messagesNumber", store.unread(order.orderNumber, owner.id), "modePayment", order.modePayment, "sendWay", String.valueOf(order.sendWay),
                "voucherStatus", order.voucherStatus, "voucherReason", order.voucherReason, "evaluate", order.evaluate, "makeInvoice", order.makeInvoice,
                "overdueDays", Store.overdueDays(order, now), "scheduleUpdate", update, "refundStatus", order.refundStatus,
                "reasonRefusal", order.reasonRefusal, "applicationDrawbackTime", Store.time(order.applicationDrawbackTime),
                "refundProcessTime", Store.time(order.refundProcessTime));
    }

    private Map<String, Object> detail(Store.Order order) {
        long end = order.orderTime == 0 ? 0 : order.orderTime + Store.days(order) * 86_400_000L;
        return obj("id", order.id, "orderNumber", order.orderNumber, "serveName", order.serveName, "serveId", order.serveId, "budget", order.budget,
                "timeProject", order.timeProject, "theLens", order.theLens, "frameNumber", order.frameNumber, "forSamples", server.fileUrls(order.forSamples),
                "styleRequirements", order.styleRequirements, "specialRequirements", order.specialRequirements, "makeDescription", order.makeDescription,
                "createTime", Store.time(order.createTime), "sendWay", order.sendWay, "endTimes", Store.time(end), "workIds", order.workIds,
                "workNames", order.workNames, "vouchers", server.fileUrls(order.vouchers), "refusalVouchers", server.fileUrls(order.refusalVouchers));
    }
}
