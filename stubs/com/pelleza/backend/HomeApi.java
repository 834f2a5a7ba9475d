// Backend replacement: the public catalogue — splash, banners, services and their work types,
// published work orders, the service phone, the platform's bank account — and file upload.
package com.pelleza.backend;

import static com.pelleza.backend.BackendServer.obj;
import static com.pelleza.backend.BackendServer.rows;

import com.pelleza.backend.BackendServer.Fail;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class HomeApi {

    private final BackendServer server;
    private final Store store;

    HomeApi(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("/home/spreadList", request -> {
            List<Object> list = new ArrayList<>();
            for (String picture : store.splash) {
                list.add(obj("pictureAddress", server.fileUrl(picture)));
            }
            return rows(list);
        });
        server.route("/home/slideshowList", request -> {
            List<Object> list = new ArrayList<>();
            for (String picture : store.banners) {
                list.add(obj("id", store.banners.indexOf(picture) + 1, "pictureAddress", server.fileUrl(picture), "imgUrl", server.fileUrl(picture)));
            }
            return rows(list);
        });
        server.route("/home/selectServeByOrderQuantity", request -> {
            List<Map<String, Object>> list = serves();
            list.sort(Comparator.comparing((Map<String, Object> serve) -> (Integer) serve.get("orderQuantity")).reversed());
            return rows(list.subList(0, Math.min(4, list.size())));
        });
        server.route("/home/saveList", request -> rows(serves()));
        server.route("/home/selectBySeverId", request -> serve(serveOf(request.integer("id", 0))));
        server.route("/home/latestOrder", request -> {
            List<Object> open = published();
            return rows(open.subList(0, Math.min(4, open.size())));
        });
        server.route("/home/latestOrderList", request -> rows(published()));
        server.route("/home/selectByHomePageOrderNumber", request -> workDetail(server.order(request.get("orderNumber"))));
        server.route("/home/selectServicePhoneList", request -> obj("servicePhone", store.servicePhone));
        server.route("/home/list", request -> {
            List<Object> list = new ArrayList<>();
            store.workTypes.forEach((id, name) -> list.add(obj("id", id, "name", name)));
            return rows(list);
        });
        server.route("/api/craft/selectSkill", request -> {
            List<Object> list = new ArrayList<>();
            store.skills.forEach((id, name) -> list.add(obj("id", id, "skillName", name)));
            return list;
        });
        server.route("/api/craft/selectByServeId", request -> {
            List<Object> list = new ArrayList<>();
            for (int id : serveOf(request.integer("serveId", 0)).workTypeIds) {
                list.add(obj("id", id, "name", store.workTypes.get(id)));
            }
            return list;
        });
        server.route("/api/bank/selectBank", request -> obj("id", 1, "companyName", "影视工单平台有限公司", "corporateAccount", "6222 0210 0112 3456 789", "openingBank", "工商银行上海分行"));
        server.route("/common/upload", request -> {
            if (request.files.isEmpty()) {
                throw new Fail("请选择要上传的文件");
            }
            List<Object> list = new ArrayList<>();
            request.files.forEach((name, content) -> {
                String stored = store.nextId() + name.substring(Math.max(0, name.lastIndexOf('.')));
                store.files.put(stored, content);
                list.add(obj("fileName", stored));
            });
            return list;
        });
    }

    private Store.Serve serveOf(int id) {
        Store.Serve serve = store.serves.get(id);
        if (serve == null) {
            throw new Fail("服务不存在");
        }
        return serve;
    }

    private Map<String, Object> serve(Store.Serve serve) {
        int quantity = 0;
        for (Store.Order order : store.orders.values()) {
            if (order.serveId == serve.id && order.status != 1) {
                quantity++;
            }
        }
        return obj("id", serve.id, "serveName", serve.serveName, "cover", server.fileUrl(serve.cover), "synopsis", serve.synopsis, "orderQuantity", quantity);
    }

    private List<Map<String, Object>> serves() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Serve serve : store.serves.values()) {
            list.add(serve(serve));
        }
        return list;
    }

    /** The orders that take applications, newest first. */
    private List<Object> published() {
        List<Object> list = new ArrayList<>();
        List<Store.Order> orders = new ArrayList<>(store.orders.values());
        orders.sort(Comparator.comparingLong((Store.Order order) -> order.createTime).reversed());
        for (Store.Order order : orders) {
            if (order.status == 2) {
                list.add(workDetail(order));
            }
        }
        return list;
    }

    private Map<String, Object> workDetail(Store.Order order) {
        return obj("nickName", server.ownerName(store.users.get(order.ownerId)), "orderNumber", order.orderNumber, "serveName", order.serveName,
                "budget", order.budget, "timeProject", order.timeProject, "theLens", order.theLens, "frameNumber", order.frameNumber,
                "forSamples", server.fileUrls(order.forSamples), "styleRequirements", order.styleRequirements,
                "specialRequirements", order.specialRequirements, "makeDescription", order.makeDescription, "workNames", order.workNames);
    }
}
