// Backend replacement: certification and profiles, applying for orders, the messages about an
// order, its schedule and comments, evaluations, and the red dots.
package com.pelleza.backend;

import static com.pelleza.backend.BackendServer.obj;
import static com.pelleza.backend.BackendServer.page;
import static com.pelleza.backend.BackendServer.rows;

import com.google.gson.reflect.TypeToken;
import com.pelleza.backend.BackendServer.Fail;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.LinkedHashMap;

final class WorkApi {

    private final BackendServer server;
    private final Store store;

    WorkApi(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("/api/enterprise/add", request -> certify(request, 2, "enterpriseName", "creditCode", "businessLocation", "linkman", "phone", "emaill"));
        server.route("/api/information/add", request -> certify(request, 1, "name", "numberId", "phone", "email", "emergencyContact", "emergencyPhone", "relation"));
        server.route("/api/information/selectByUserIdInformation", request -> {
            Store.User user = store.users.get(request.integer("userId", 0));
            Map<String, Object> certificate = user == null || user.certificate == null ? obj() : user.certificate;
            return obj("skill", certificate.getOrDefault("skills", new ArrayList<>()), "backgroundList", certificate.getOrDefault("backgroundList", new ArrayList<>()));
        });
        server.route("/api/userInfoApi/selectAuthentication", request -> {
            int authentication = request.user().authentication;
            return authentication == 2 ? "1" : authentication == 1 ? "2" : "0";
        });
        server.route("/api/userInfoApi/selectEarnestMoney", request -> request.user().earnestMoney.compareTo(store.requiredMargin) >= 0 ? "1" : "0");
        server.route("/api/userInfoApi/selectByIsContract", request -> String.valueOf(request.user().isContract));
        server.route("/api/craft/selectById", request -> store.requiredMargin);
        server.route("/api/orderInfo/add", request -> {
            Store.User user = request.user();
            Store.Order order = server.order(request.get("orderNumber"));
            if (user.userType != 1 || user.authentication != 2) {
                throw new Fail("您还没有通过实名认证");
            }
            if (user.earnestMoney.compareTo(store.requiredMargin) < 0) {
                throw new Fail("您的保证金余额不足，请先充值！");
            }
            if (order.status != 2) {
                throw new Fail("该工单已停止申请");
            }
            if (store.application(order.orderNumber, user.id) != null) {
                throw new Fail("您已经申请过该工单");
            }
            Store.Application application = new Store.Application();
            application.id = store.nextId();
            application.orderNumber = order.orderNumber;
            application.userId = user.id;
            application.applicationTime = server.now();
            store.applications.add(application);
            return null;
        });
        server.route("/api/orderInfo/selectOrderInfoByStatus", request -> {
            Store.User user = request.user();
            int status = request.integer("status", 0);
            long now = server.now();
            List<Object> list = new ArrayList<>();
            for (int i = store.applications.size() - 1; i >= 0; i--) {
                Store.Application application = store.applications.get(i);
                if (application.userId == user.id && application.status == status) {
                    list.add(application(application, now));
                }
            }
            return rows(page(list, request));
        });
        server.route("/api/orderInfo/selectCompletedOrderByUserId", request -> {
            Store.User user = store.users.get(request.integer("userId", 0));
            if (user == null) {
                throw new Fail("用户不存在");
            }
            int completed = 0;
            int good = 0;
            int rated = 0;
            Set<Integer> partners = new HashSet<>();
            for (Store.Order order : store.orders.values()) {
                if (order.status == 4 && (order.ownerId == user.id || order.workerId == user.id)) {
                    completed++;
                    partners.add(order.ownerId == user.id ? order.workerId : order.ownerId);
                    Map<String, Object> rating = order.ownerId == user.id ? order.enterpriseEvaluation : order.clerkEvaluation;
                    if (rating != null) {
                        rated++;
                        good += Integer.parseInt(String.valueOf(rating.get(order.ownerId == user.id ? "enterprise" : "clerkOrdering"))) >= 4 ? 1 : 0;
                    }
                }
            }
            return obj("authentication", user.authentication, "completedOrder", completed, "employersNumber", partners.size(),
                    "goodReputation", rated == 0 ? 100 : good * 100 / rated);
        });
        server.route("/api/message/selectMessageByOrderNumber", request -> {
            Store.User user = request.user();
            Store.Order order = server.order(request.get("orderNumber"));
            int other = other(order, user, request.integer("whomMessage", 0));
            List<Object> list = new ArrayList<>();
            for (Store.Message message : store.messages) {
                if (message.orderNumber.equals(order.orderNumber) && (message.fromId == user.id && message.toId == other || message.fromId == other && message.toId == user.id)) {
                    list.add(message(order, message));
                }
            }
            return rows(page(list, request));
        });
        server.route("/api/message/updateMessageByOrderNumber", request -> {
            Store.User user = request.user();
            Store.Order order = server.order(request.get("orderNumber"));
            int other = other(order, user, request.integer("whomMessage", 0));
            for (Store.Message message : store.messages) {
                if (message.orderNumber.equals(order.orderNumber) && message.fromId == other && message.toId == user.id) {
                    message.read = true;
                }
            }
            return null;
        });
        server.route("/api/message/addMessage", request -> {
            Store.User user = request.user();
            Store.Order order = server.order(request.get("orderNumber"));
            String content = request.need("content", "请输入内容");
            int to = request.integer("whomMessage", 0);
            boolean toOwner = to == order.ownerId && store.application(order.orderNumber, user.id) != null;
            boolean toApplicant = user.id == order.ownerId && store.application(order.orderNumber, to) != null;
            if (!toOwner && !toApplicant) {
                throw new Fail("无法给对方留言");
            }
            Store.Message message = new Store.Message();
            message.id = store.nextId();
            message.orderNumber = order.orderNumber;
            message.fromId = user.id;
            message.toId = to;
            message.content = content;
            message.time = server.now();
            store.messages.add(message);
            return message(order, message);
        });
        server.route("/api/schedule/selectScheduleByOrderNumber", request -> {
            Store.Order order = party(request);
            List<Object> list = new ArrayList<>();
            for (int i = store.schedules.size() - 1; i >= 0; i--) {
                Store.Schedule schedule = store.schedules.get(i);
                if (schedule.orderNumber.equals(order.orderNumber)) {
                    list.add(obj("id", schedule.id, "orderNumber", schedule.orderNumber, "type", schedule.type, "describe", schedule.describe,
                            "userName", schedule.userName, "createTime", Store.time(schedule.createTime), "readUnread", 1,
                            "pictureAddressList", server.fileUrls(schedule.pictures), "comment", comments(schedule.id, 3)));
                }
            }
            return rows(page(list, request));
        });
        server.route("/api/comment/selectCommentByScheduleId", request -> rows(page(comments(request.integer("scheduleId", 0), Integer.MAX_VALUE), request)));
        server.route("/api/comment/add", request -> {
            Store.User user = request.user();
            Store.Order order = party(request);
            int scheduleId = request.integer("scheduleId", 0);
            boolean known = false;
            for (Store.Schedule schedule : store.schedules) {
                known |= schedule.id == scheduleId && schedule.orderNumber.equals(order.orderNumber);
            }
            if (!known) {
                throw new Fail("日程不存在");
            }
            Store.Comment comment = new Store.Comment();
            comment.id = store.nextId();
            comment.scheduleId = scheduleId;
            comment.userId = user.id;
            comment.content = request.need("reviewContent", "请输入评论内容");
            comment.createTime = server.now();
            store.comments.add(comment);
            return comment(comment);
        });
        server.route("/api/evaluate/addClerkOrder", request -> {
            Store.Order order = party(request);
            if (order.ownerId != request.user().id || order.status != 4) {
                throw new Fail("订单完成后才能评价");
            }
            if (order.clerkEvaluation != null) {
                throw new Fail("已经评价过了");
            }
            order.clerkEvaluation = rating(request, "orderSatisfaction", "clerkOrdering", "customerService");
            order.evaluate = 1;
            return null;
        });
        server.route("/api/evaluate/addEnterprise", request -> {
            Store.Order order = party(request);
            Store.Application application = store.application(order.orderNumber, request.user().id);
            if (application == null || application.status != 2) {
                throw new Fail("订单完成后才能评价");
            }
            if (order.enterpriseEvaluation != null) {
                throw new Fail("已经评价过了");
            }
            order.enterpriseEvaluation = rating(request, "enterprise", "platform");
            application.evaluate = 1;
            return null;
        });
        server.route("/api/evaluate/personageOperating", request -> operating(party(request), true));
        server.route("/api/evaluate/enterpriseOperating", request -> operating(party(request), false));
        server.route("/api/evaluate/selectByOrderNumber", request -> rows(page(evaluations(request.integer("userId", 0), false), request)));
        server.route("/api/evaluate/selectByOrderNumberEnterprise", request -> rows(page(evaluations(request.integer("userId", 0), true), request)));
        server.route("/api/order/selectIsRedDot", request -> {
            Store.User user = request.user();
            long now = server.now();
            int overdue = 0;
            int underway = 0;
            int confirmed = 0;
            for (Store.Order order : store.orders.values()) {
                if (order.ownerId == user.id) {
                    overdue |= OrderApi.inList(order, 5, now) ? 1 : 0;
                    underway |= OrderApi.inList(order, 3, now) && store.unread(order.orderNumber, user.id) > 0 ? 1 : 0;
                    confirmed |= OrderApi.inList(order, 2, now) && store.unread(order.orderNumber, user.id) > 0 ? 1 : 0;
                }
            }
            return obj("overdue", overdue, "underway", underway, "confirmed", confirmed, "haveApplied", 0);
        });
        server.route("/api/order/selectOperationIsRedDot", request -> {
            Store.User user = request.user();
            int underway = 0;
            int applied = 0;
            for (Store.Application application : store.applications) {
                if (application.userId == user.id && store.unread(application.orderNumber, user.id) > 0) {
                    underway |= application.status == 1 ? 1 : 0;
                    applied |= application.status == 4 ? 1 : 0;
                }
            }
            return obj("underway", underway, "haveApplied", applied, "overdue", 0, "confirmed", 0);
        });
    }

    /** Files the user's certificate: userType becomes kind, in review until the platform decides. */
    private Object certify(BackendServer.Request request, int kind, String... required) {
        Store.User user = request.user();
        if (user.authentication == 1) {
            throw new Fail("认证中不允许提交");
        }
        if (user.authentication == 2) {
            throw new Fail("您已通过认证");
        }
        for (String field : required) {
            request.need(field, "请填写完整的认证信息");
        }
        user.certificate = server.gson.fromJson(request.json, new TypeToken<Map<String, Object>>() {
        }.getType());
        user.userType = kind;
        user.authentication = 1;
        user.causeFailure = null;
        user.modification = kind == 1 ? 1 : 0;
        if (kind == 2) {
            user.nickName = request.get("enterpriseName");
        } else {
            user.nickName = request.get("name");
        }
        return null;
    }

    /** The other side of the conversation about order: its owner, or the applicant named. */
    private int other(Store.Order order, Store.User user, int whom) {
        return whom == user.id || whom == 0 ? order.ownerId : whom;
    }

    /** The order named in the request, whose owner or applicant the user must be. */
    private Store.Order party(BackendServer.Request request) {
        Store.Order order = server.order(request.get("orderNumber"));
        Store.User user = request.user();
        if (order.ownerId != user.id && store.application(order.orderNumber, user.id) == null) {
            throw new Fail("无权查看该订单");
        }
        return order;
    }

    private Map<String, Object> message(Store.Order order, Store.Message message) {
        Store.User sender = store.users.get(message.fromId);
        return obj("id", message.id, "orderNumber", order.orderNumber, "userId", message.fromId, "whomMessage", message.toId,
                "userType", message.fromId == order.ownerId ? 1 : 2, "readUnread", message.read ? 1 : 0,
                "avatar", server.fileUrl(sender.avatar), "content", message.content);
    }

    private List<Object> comments(int scheduleId, int max) {
        List<Object> list = new ArrayList<>();
        for (Store.Comment comment : store.comments) {
            if (comment.scheduleId == scheduleId && list.size() < max) {
                list.add(comment(comment));
            }
        }
        return list;
    }

    private Map<String, Object> comment(Store.Comment comment) {
        Store.User user = store.users.get(comment.userId);
        return obj("id", comment.id, "reviewContent", comment.content, "userIdType", user.userType, "createTime", Store.time(comment.createTime));
    }

    /** The scores (1 to 5), the text and the photos of an evaluation. */
    private Map<String, Object> rating(BackendServer.Request request, String... scores) {
        Map<String, Object> rating = obj("content", request.need("content", "请输入您的评论"));
        for (String score : scores) {
            int value = request.integer(score, 0);
            if (value < 1 || value > 5) {
                throw new Fail("评分不正确");
            }
            rating.put(score, value);
        }
        List<String> pictures = new ArrayList<>();
        if (request.json.has("pictureAddressList") && request.json.get("pictureAddressList").isJsonArray()) {
            request.json.getAsJsonArray("pictureAddressList").forEach(item -> pictures.add(item.getAsString()));
        }
        rating.put("pictureAddressList", pictures);
        return rating;
    }

    /** The enterprise's evaluation of the worker (clerk) or the worker's of the enterprise; one not given yet has no content. */
    private Map<String, Object> operating(Store.Order order, boolean clerk) {
        Map<String, Object> rating = clerk ? order.clerkEvaluation : order.enterpriseEvaluation;
        if (rating == null) {
            return obj("content", "");
        }
        Map<String, Object> json = new LinkedHashMap<>(rating);
        json.put("orderNumber", order.orderNumber);
        @SuppressWarnings("unchecked")
        List<String> pictures = (List<String>) rating.get("pictureAddressList");
        json.put("pictureAddressList", server.fileUrls(pictures));
        return json;
    }

    /** The evaluations a user received: as an enterprise from its workers, else from enterprises. */
    private List<Object> evaluations(int userId, boolean asEnterprise) {
        List<Object> list = new ArrayList<>();
        for (Store.Order order : store.orders.values()) {
            Map<String, Object> rating = asEnterprise ? order.enterpriseEvaluation : order.clerkEvaluation;
            if (rating != null && (asEnterprise ? order.ownerId : order.workerId) == userId) {
                Store.User author = store.users.get(asEnterprise ? order.workerId : order.ownerId);
                list.add(obj("userId", author.id, "nickName", author.nickName, "avatar", server.fileUrl(author.avatar), "content", rating.get("content"),
                        "clerkOrdering", rating.getOrDefault("clerkOrdering", 0), "enterprise", rating.getOrDefault("enterprise", 0)));
            }
        }
        return list;
    }

    private Map<String, Object> application(Store.Application application, long now) {
        Store.Order order = store.orders.get(application.orderNumber);
        long end = order.orderTime == 0 ? 0 : order.orderTime + Store.days(order) * 86_400_000L;
        int overdueDays = Store.overdueDays(order, now);
        return obj("id", application.id, "orderNumber", order.orderNumber, "serveName", order.serveName, "timeProject", order.timeProject,
                "issuanceCompany", server.ownerName(store.users.get(order.ownerId)), "orderMaker", order.ownerId,
                "applicationTime", Store.time(application.applicationTime), "orderTime", Store.time(order.orderTime), "endTime", Store.time(end),
                "completionTime", Store.time(order.completionTime), "acknowledgingTime", Store.time(order.orderTime), "evaluate", application.evaluate,
                "messagesNumber", store.unread(order.orderNumber, application.userId), "redDot", store.unread(order.orderNumber, application.userId) > 0 ? 1 : 0,
                "overdueWhether", overdueDays > 0 ? 1 : 0, "overdueDays", String.valueOf(overdueDays), "sendWay", order.sendWay,
                "refundStatus", order.refundStatus == null ? 0 : Integer.parseInt(order.refundStatus), "deductReason", "");
    }
}
