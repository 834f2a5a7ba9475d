// Backend replacement (stand-in for the app's server, which cannot be had): the platform's state,
// kept in memory for as long as the server runs.
package com.pelleza.backend;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

final class Store {

    static final class User {
        int id;
        String phone;
        String password;
        String nickName;
        String avatar;
        int userType;           // 0 none chosen, 1 worker, 2 enterprise
        int authentication;     // 0 none, 1 in review, 2 certified, 3 refused
        String causeFailure;
        int grade = 1;
        String reputation = "100";
        int isContract;
        int modification;
        String token;
        String userSig;
        final Map<String, String> openIds = new LinkedHashMap<>();
        BigDecimal earnings = BigDecimal.ZERO;
        BigDecimal earnestMoney = BigDecimal.ZERO;
        Map<String, Object> certificate;
    }

    static final class Serve {
        int id;
        String serveName;
        String cover;
        String synopsis;
        final List<Integer> workTypeIds = new ArrayList<>();
    }

    static final class Order {
        int id;
        String orderNumber;
        int ownerId;
        int serveId;
        String serveName;
        List<String> workIds = new ArrayList<>();
        List<String> workNames = new ArrayList<>();
        String timeProject;
        BigDecimal budget;
        String styleRequirements;
        String specialRequirements;
        String makeDescription;
        String frameNumber;
        String theLens;
        List<String> forSamples = new ArrayList<>();
        int sendWay;
        long createTime;
        int status = 1;          // 1 awaiting payment, 2 published, 3 in progress, 4 completed, 6 refund
        int modePayment;         // 1 online, 2 corporate account
        int voucherStatus;       // 0 none, 1 in review, 2 accepted, 3 refused
        String voucherReason;
        List<String> vouchers = new ArrayList<>();
        List<String> refusalVouchers = new ArrayList<>();
        int workerId;
        long orderTime;
        long completionTime;
        int evaluate;            // the enterprise's evaluation of the worker: 0 none, 1 given
        String makeInvoice = "1";
        Map<String, Object> invoice;
        String refundStatus;     // "1" pending, "2" refunded, "3" refused
        String reasonRefusal;
        long applicationDrawbackTime;
        long refundProcessTime;
        int statusBeforeRefund;
        Map<String, Object> clerkEvaluation;      // the enterprise's evaluation of the worker
        Map<String, Object> enterpriseEvaluation; // the worker's evaluation of the enterprise
    }

    static final class Application {
        int id;
        String orderNumber;
        int userId;
        int status = 4;          // 4 applying, 5 failed, 1 in progress, 2 completed
        long applicationTime;
        int evaluate;
    }

    static final class Message {
        int id;
        String orderNumber;
        int fromId;
        int toId;
        String content;
        boolean read;
        long time;
    }

    static final class Schedule {
        int id;
        String orderNumber;
        int type;                // 1 assigned, 2 in progress, 3 completed
        String describe;
        String userName;
        long createTime;
        final List<String> pictures = new ArrayList<>();
    }

    static final class Comment {
        int id;
        int scheduleId;
        int userId;
        String content;
        long createTime;
    }

    static final class Water {
        int id;
        int userId;
        String waterNumber;
        int incOut;              // 1 income, 2 outgoing
        String waterName;
        BigDecimal waterMoney;
        int type;                // 1 margin, 2 earnings
        String orderNumber;
        BigDecimal balance;
        long time;
    }

    /** A payment that a user started and the payment provider has not settled yet. */
    static final class Payment {
        String tradeNumber;
        String type;             // "1" new order, "2" margin, "3" raised budget
        int userId;
        String orderNumber;
        BigDecimal money;
        boolean paid;
    }

    final AtomicInteger ids = new AtomicInteger(1000);
    final Random random = new Random();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, String> codes = new LinkedHashMap<>();
    final Map<Integer, Serve> serves = new LinkedHashMap<>();
    final Map<Integer, String> workTypes = new LinkedHashMap<>();
    final Map<Integer, String> skills = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<Application> applications = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    final List<Schedule> schedules = new ArrayList<>();
    final List<Comment> comments = new ArrayList<>();
    final List<Water> water = new ArrayList<>();
    final Map<String, Payment> payments = new LinkedHashMap<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    final List<String> banners = new ArrayList<>();
    final List<String> splash = new ArrayList<>();
    String servicePhone = "400-820-8820";
    BigDecimal requiredMargin = new BigDecimal("500.00");
    User service;

    int nextId() {
        return ids.incrementAndGet();
    }

    String number(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + (100 + random.nextInt(900));
    }

    static String time(long millis) {
        return millis == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    User userByPhone(String phone) {
        for (User user : users.values()) {
            if (user.phone != null && user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    User userByToken(String token) {
        for (User user : users.values()) {
            if (token != null && token.equals(user.token)) {
                return user;
            }
        }
        return null;
    }

    User newUser(String phone, String password) {
        User user = new User();
        user.id = nextId();
        user.phone = phone;
        user.password = password;
        user.nickName = phone == null ? "用户" + user.id : "用户" + phone.substring(phone.length() - 4);
        users.put(user.id, user);
        return user;
    }

    List<Application> applicationsOf(String orderNumber) {
        List<Application> list = new ArrayList<>();
        for (Application application : applications) {
            if (application.orderNumber.equals(orderNumber)) {
                list.add(application);
            }
        }
        return list;
    }

    Application application(String orderNumber, int userId) {
        for (Application application : applicationsOf(orderNumber)) {
            if (application.userId == userId) {
                return application;
            }
        }
        return null;
    }

    /** An order in progress whose period, counted in days from the pick, has passed. */
    static boolean overdue(Order order, long now) {
        return order.status == 3 && overdueDays(order, now) > 0;
    }

    static int overdueDays(Order order, long now) {
        if (order.status != 3 || order.orderTime == 0) {
            return 0;
        }
        long end = order.orderTime + days(order) * 86_400_000L;
        return now <= end ? 0 : (int) ((now - end + 86_399_999L) / 86_400_000L);
    }

    static long days(Order order) {
        try {
            return Long.parseLong(order.timeProject.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    int unread(String orderNumber, int toId) {
        int count = 0;
        for (Message message : messages) {
            if (message.orderNumber.equals(orderNumber) && message.toId == toId && !message.read) {
                count++;
            }
        }
        return count;
    }
}
