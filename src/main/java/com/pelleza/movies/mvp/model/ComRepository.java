/*
 * Gathers the app's server calls behind one model. Each public method looks up the CommonService
 * Retrofit interface through mManager, which it inherits from CommonRepository, and returns that
 * service's Observable, mostly passing its arguments through unchanged. Two methods, certicat and
 * getHome, instead combine two requests with Observable.zip and reshape the pair into one
 * response. Several list calls fix the page size inside this class, so callers pass only the page
 * number. Nothing is cached here, and every call asks the manager for the service again.
 */
package com.pelleza.movies.mvp.model;

import com.pelleza.core.mvp.IModel;
import com.jess.arms.integration.IRepositoryManager;
import com.pelleza.movies.mvp.model.api.parameter.CommentParem;
import com.pelleza.movies.mvp.model.api.parameter.EditUserInfoParem;
import com.pelleza.movies.mvp.model.api.parameter.EnterpriseCertParem;
import com.pelleza.movies.mvp.model.api.parameter.Evaluation1Parem;
import com.pelleza.movies.mvp.model.api.parameter.Evaluation2Parem;
import com.pelleza.movies.mvp.model.api.parameter.InvoiceParem;
import com.pelleza.movies.mvp.model.api.parameter.MessageParem;
import com.pelleza.movies.mvp.model.api.parameter.OrderNumberParem;
import com.pelleza.movies.mvp.model.api.parameter.PersonCertParem;
import com.pelleza.movies.mvp.model.api.parameter.PlaceOrderParem;
import com.pelleza.movies.mvp.model.api.parameter.UploadCertificateParem;
import com.pelleza.movies.mvp.model.api.parameter.WithDrawParem;
import com.pelleza.movies.mvp.model.api.service.CommonService;
import com.pelleza.movies.mvp.model.entity.ApplicationBean;
import com.pelleza.movies.mvp.model.entity.ApplyPersonBean;
import com.pelleza.movies.mvp.model.entity.BankBean;
import com.pelleza.movies.mvp.model.entity.BannerBean;
import com.pelleza.movies.mvp.model.entity.BaseListResponse;
import com.pelleza.movies.mvp.model.entity.BaseResponse;
import com.pelleza.movies.mvp.model.entity.ChatBean;
import com.pelleza.movies.mvp.model.entity.CommentBean;
import com.pelleza.movies.mvp.model.entity.CompletedBean;
import com.pelleza.movies.mvp.model.entity.DindDetailBean;
import com.pelleza.movies.mvp.model.entity.DotBean;
import com.pelleza.movies.mvp.model.entity.EvaluationBean;
import com.pelleza.movies.mvp.model.entity.HomeMerBean;
import com.pelleza.movies.mvp.model.entity.LeaveBean;
import com.pelleza.movies.mvp.model.entity.MAccount;
import com.pelleza.movies.mvp.model.entity.OperatingBean;
import com.pelleza.movies.mvp.model.entity.OrderCarryoutBean;
import com.pelleza.movies.mvp.model.entity.OrderDetailBean;
import com.pelleza.movies.mvp.model.entity.ResumeBean;
import com.pelleza.movies.mvp.model.entity.ServiceDetailBean;
import com.pelleza.movies.mvp.model.entity.ServicePhoneBean;
import com.pelleza.movies.mvp.model.entity.SplashBean;
import com.pelleza.movies.mvp.model.entity.UpDataBean;
import com.pelleza.movies.mvp.model.entity.UserBean;
import com.pelleza.movies.mvp.model.entity.WalletBean;
import com.pelleza.movies.mvp.model.entity.WalletDetailBean;
import com.pelleza.movies.mvp.model.entity.WithDrawResultBean;
import com.pelleza.movies.mvp.model.entity.WorkDetailBean;
import com.pelleza.movies.mvp.model.entity.WorkTypeBean;
import com.pelleza.movies.mvp.model.entity.WxBean;

import io.reactivex.functions.BiFunction;
import io.reactivex.Observable;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Extends CommonRepository only to inherit mManager and the empty onDestroy. It keeps no fields of
 * its own, so every result depends only on the arguments and the server.
 */
public class ComRepository extends CommonRepository implements IModel {

    /**
     * The manager goes to CommonRepository, which stores it in mManager. Every method below
     * dereferences it, so it must not be null.
     */
    public ComRepository(IRepositoryManager manager) {
        super(manager);
    }

    /**
     * Type comes first, then phone, matching the service method. Both are String, so swapped
     * arguments still compile.
     */
    public Observable<BaseResponse<String>> getCode(String type, String phone) {
        return mManager.obtainRetrofitService(CommonService.class).getCode(type, phone);
    }

    /**
     * All three arguments are String and are forwarded in this order, so the compiler cannot catch
     * a misordered call.
     */
    public Observable<BaseResponse> registered(String phone, String password, String code) {
        return mManager.obtainRetrofitService(CommonService.class).registered(phone, password, code);
    }

    /**
     * The whole PersonCertParem object is forwarded as one argument. Filling its fields is the
     * caller's job.
     */
    public Observable<BaseResponse> personAdd(PersonCertParem personCertParem) {
        return mManager.obtainRetrofitService(CommonService.class).personAdd(personCertParem);
    }

    //个人运营方格式
    public Observable<BaseResponse<OperatingBean>> personageOperating(String userId) {
        // userId is the only argument. enterpriseOperating below takes the same input and returns
        // the same OperatingBean type from a different service method.
        return mManager.obtainRetrofitService(CommonService.class).personageOperating(userId);
    }

    public Observable<BaseResponse> enterpriseAdd(EnterpriseCertParem enterpriseCertParem) {
        // Forwards the EnterpriseCertParem unchanged, as personAdd does for the personal form.
        return mManager.obtainRetrofitService(CommonService.class).enterpriseAdd(enterpriseCertParem);
    }

    //企业运营方格式
    public Observable<BaseResponse<OperatingBean>> enterpriseOperating(String userId) {
        return mManager.obtainRetrofitService(CommonService.class).enterpriseOperating(userId);
    }

    //合并认证状态和保证金状态
    public Observable<BaseResponse<String>> certicat() {
        // Zips the authentication status (t1) with the margin status (t2). zip pairs the first
        // item of each, emits nothing until both arrive, and ends with the error if either request
        // fails. msg and code come from t1 only. The derived status works like this: t1 "0" gives
        // "0" and t1 "2" gives "3". Otherwise t2 "0" gives "1", and t1 "1" with t2 "1" gives "2".
        // For example, t1 "1" with t2 "0" yields "1". Any pair matching none of these leaves data
        // null.
        return Observable.zip(mManager.obtainRetrofitService(CommonService.class).authCerticat(), mManager.obtainRetrofitService(CommonService.class).marginCerticat(),
                new BiFunction<BaseResponse<String>, BaseResponse<String>, BaseResponse<String>>() {
                    @Override
                    public BaseResponse<String> apply(BaseResponse<String> t1, BaseResponse<String> t2) throws Exception {
                        BaseResponse<String> baseResponse = new BaseResponse<String>();
                        baseResponse.setMsg(t1.getMsg());
                        baseResponse.setCode(t1.getCode());
                        // equals is called on t1's data, so a null data from the auth call throws
                        // here and the Observable errors instead of emitting. t2's data is read
                        // only when t1 is neither "0" nor "2".
                        if (t1.getData().equals("0")) {
                            baseResponse.setData("0");
                        } else if (t1.getData().equals("2")) {
                            baseResponse.setData("3");
                        } else {
                            if (t2.getData().equals("0")) {
                                baseResponse.setData("1");
                            } else if (t1.getData().equals("1") && t2.getData().equals("1")) {
                                baseResponse.setData("2");
                            }
                        }
                        return baseResponse;
                    }
                });
    }

    //上传图片
    public Observable<BaseResponse<List<UpDataBean>>> uploadFiles(List<String> path) {
        // Builds a form-type multipart body only to take its parts back out, because the service
        // method receives a list of parts rather than a whole body.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Each path becomes one part named file, in the same order as the list. Two paths give two
        // parts, and the server sees repeated fields with the same name.
        for (int i = 0; i < path.size(); i++) {
            String filepath = path.get(i);
            File file = new File(filepath);
            // The file is not read here. okhttp reads it when the request body is written, so a
            // missing or unreadable path shows up only when the request is sent.
            RequestBody requestBody1 = RequestBody.create(MediaType.parse("image/*; charset=utf-8"), file);
            builder.addFormDataPart("file", file.getName(), requestBody1);
        }
        // okhttp's build throws IllegalStateException when no part was added, so an empty path
        // list fails synchronously in this call. A null list fails earlier at path.size().
        MultipartBody build = builder.build();
        List<MultipartBody.Part> parts = build.parts();
        return mManager.obtainRetrofitService(CommonService.class).uploadFiles(parts);
    }

    public Observable<BaseResponse> uploadCertificate(UploadCertificateParem uploadCertificateParem) {
        return mManager.obtainRetrofitService(CommonService.class).uploadCertificate(uploadCertificateParem);
    }

    //主页banner
    public Observable<BaseResponse<BaseListResponse<BannerBean>>> homeBanner() {
        return mManager.obtainRetrofitService(CommonService.class).homeBanner();
    }

    //首页快捷
    public Observable<BaseResponse<BaseListResponse<ServiceDetailBean>>> homeQuantity() {
        return mManager.obtainRetrofitService(CommonService.class).homeQuantity();
    }

    //获取客服电话
    public Observable<BaseResponse<ServicePhoneBean>> getServicePhone() {
        return mManager.obtainRetrofitService(CommonService.class).getServicePhone();
    }

    //最新工单
    public Observable<BaseResponse<BaseListResponse<WorkDetailBean>>> newOrder() {
        return mManager.obtainRetrofitService(CommonService.class).newOrder();
    }

    public Observable<BaseResponse<UserBean>> userInfo() {
        return mManager.obtainRetrofitService(CommonService.class).userInfo();
    }

    //首页
    public Observable<BaseResponse<BaseListResponse<HomeMerBean>>> getHome() {
        // Zips the quick-service list with the newest-order list into one flat list. The list
        // holds a header item of type 1, then one item per service row, then a header item of type
        // 4, then one item per order row. With 3 services and 2 orders, the rows hold 7 items.
        // Both requests must emit before anything is emitted, and an error in either ends the
        // stream.
        Observable<BaseResponse<BaseListResponse<HomeMerBean>>> observable = Observable.zip(homeQuantity(), newOrder(), new BiFunction<BaseResponse<BaseListResponse<ServiceDetailBean>>,
                BaseResponse<BaseListResponse<WorkDetailBean>>, BaseResponse<BaseListResponse<HomeMerBean>>>() {
            @Override
            public BaseResponse<BaseListResponse<HomeMerBean>> apply(BaseResponse<BaseListResponse<ServiceDetailBean>> homeQuantity, BaseResponse<BaseListResponse<WorkDetailBean>> order) throws Exception {
                BaseResponse<BaseListResponse<HomeMerBean>> baseResponse = new BaseResponse<>();
                BaseListResponse<HomeMerBean> baseListResponse = new BaseListResponse<>();
                List<HomeMerBean> list = new ArrayList<>();
                list.add(new HomeMerBean("热门服务", 1));
                // getData() and getRows() are used without null checks, so a response lacking
                // either throws inside apply and the combined Observable errors. An empty rows
                // list just leaves its header with nothing after it.
                for (ServiceDetailBean serviceDetailBean : homeQuantity.getData().getRows()) {
                    list.add(new HomeMerBean(serviceDetailBean));
                }
                list.add(new HomeMerBean("最新工单", 4));
                for (WorkDetailBean workDetailBean : order.getData().getRows()) {
                    list.add(new HomeMerBean(workDetailBean));
                }
                baseListResponse.setRows(list);
                baseResponse.setData(baseListResponse);
                // The code is always 200 here, whatever either input response carried. Only the
                // service-list message is kept, so the order response's code and message are
                // dropped.
                baseResponse.setCode("200");
                baseResponse.setMsg(homeQuantity.getMsg());
                return baseResponse;
            }
        });
        return observable;
    }

    //全部工单
    public Observable<BaseResponse<BaseListResponse<WorkDetailBean>>> allOrder() {
        return mManager.obtainRetrofitService(CommonService.class).allOrder();
    }

    //服务列表
    public Observable<BaseResponse<BaseListResponse<ServiceDetailBean>>> allQuanTity() {
        return mManager.obtainRetrofitService(CommonService.class).allQuanTity();
    }

    //服务详情
    public Observable<BaseResponse<ServiceDetailBean>> getServiceDetail(int serverId) {
        // Calls the differently named service method serverIdDetail, passing the int id unchanged.
        return mManager.obtainRetrofitService(CommonService.class).serverIdDetail(serverId);
    }

    //工单详情
    public Observable<BaseResponse<WorkDetailBean>> getWorkDetail(String workNo) {
        // Calls workNumberDetail with the work number string as given.
        return mManager.obtainRetrofitService(CommonService.class).workNumberDetail(workNo);
    }

    //工单类型
    public Observable<BaseResponse<List<WorkTypeBean>>> getWorkTypes(int id) {
        // This overload takes an id and yields a bare List. The no-argument overload below calls a
        // different service method and yields a BaseListResponse wrapper, so pick by the shape the
        // caller expects.
        return mManager.obtainRetrofitService(CommonService.class).selWorkType(id);
    }

    //工单类型
    public Observable<BaseResponse<BaseListResponse<WorkTypeBean>>> getWorkTypes() {
        return mManager.obtainRetrofitService(CommonService.class).selWorkTypes();
    }

    //下单
    public Observable<BaseResponse<PlaceOrderParem>> savePlaceOrder(PlaceOrderParem placeOrderParem) {
        // The response data is typed as PlaceOrderParem, the same class sent as the request.
        return mManager.obtainRetrofitService(CommonService.class).savePlaceOrder(placeOrderParem);
    }

    //获取我的工单
    public Observable<BaseResponse<BaseListResponse<OrderCarryoutBean>>> getOrderCarry(int page, int type) {
        // Page size is fixed at 10 and passed as the third argument, after page and type.
        return mManager.obtainRetrofitService(CommonService.class).getWorkOrder(page, type, 10);
    }

    //获取我的钱包
    public Observable<BaseResponse<WalletBean>> getMyWallet() {
        return mManager.obtainRetrofitService(CommonService.class).getMyWallet();
    }

    //获取已完成
    public Observable<BaseResponse<CompletedBean>> getCompleted(int page) {
        // Unlike the other paged calls, only the page number is sent, with no page size added
        // here.
        return mManager.obtainRetrofitService(CommonService.class).getCompleted(page);
    }

    //查看确认订单
    public Observable<BaseResponse<OrderDetailBean>> getConfirmOrder(String workNo) {
        return mManager.obtainRetrofitService(CommonService.class).getConfirmOrder(workNo);
    }

    //评价
    public Observable<BaseResponse> evaluation1(Evaluation1Parem parem) {
        // evaluation1 and evaluation2 call separate service methods with separate parameter
        // classes and share no code.
        return mManager.obtainRetrofitService(CommonService.class).evaluation1(parem);
    }

    //评价
    public Observable<BaseResponse> evaluation2(Evaluation2Parem parem) {
        return mManager.obtainRetrofitService(CommonService.class).evaluation2(parem);
    }

    //获取评价列表
    public Observable<BaseResponse<BaseListResponse<EvaluationBean>>> getEvaluation1(int page, int type) {
        // Page size 10 is appended after page and type. getEvaluation2 below does the same through
        // its own service method.
        return mManager.obtainRetrofitService(CommonService.class).getEvaluation1(page, type, 10);
    }

    //获取评价列表
    public Observable<BaseResponse<BaseListResponse<EvaluationBean>>> getEvaluation2(int page, int type) {
        return mManager.obtainRetrofitService(CommonService.class).getEvaluation2(page, type, 10);
    }

    //查看订单详情
    public Observable<BaseResponse<BaseListResponse<DindDetailBean>>> getDingDetail(String orderNo, int page) {
        // orderNo and page are forwarded with a fixed page size of 10.
        return mManager.obtainRetrofitService(CommonService.class).getDingDetail(orderNo, page, 10);
    }

    //取消订单
    public Observable<BaseResponse> cancelOrder(int orderId) {
        // Identifies the order by a numeric id, while most order calls here use a String number.
        return mManager.obtainRetrofitService(CommonService.class).cancelOrder(orderId);
    }

    //申请工单
    public Observable<BaseResponse> applyOrder(String workNo) {
        // Wraps the work number in an OrderNumberParem before sending. completeOrder below passes
        // the raw String instead, so the two send the number in different shapes.
        return mManager.obtainRetrofitService(CommonService.class).applyOrder(new OrderNumberParem(workNo));
    }

    //完成工单
    public Observable<BaseResponse> completeOrder(String workNo) {
        return mManager.obtainRetrofitService(CommonService.class).completeOrder(workNo);
    }

    //查看谁申请了此单
    public Observable<BaseResponse<BaseListResponse<ApplyPersonBean>>> getApplyPerson(String workNo) {
        return mManager.obtainRetrofitService(CommonService.class).getApplyPerson(workNo);
    }

    //选择接单人
    public Observable<BaseResponse> selPickPerson(String workNo, int id) {
        // workNo is a String and id an int; both go to the service unchanged.
        return mManager.obtainRetrofitService(CommonService.class).selPickPerson(workNo, id);
    }

    //修改用户信息
    public Observable<BaseResponse> editUserInfo(EditUserInfoParem editUserInfoParem) {
        return mManager.obtainRetrofitService(CommonService.class).editUserInfo(editUserInfoParem);
    }

    //更改手机号
    public Observable<BaseResponse<String>> changePhone(String phone, String code) {
        // Returns String data, unlike editUserInfo above, which returns a bare BaseResponse.
        return mManager.obtainRetrofitService(CommonService.class).changePhone(phone, code);
    }

    //获取技能
    public Observable<BaseResponse<List<WorkTypeBean>>> selSkill() {
        return mManager.obtainRetrofitService(CommonService.class).selSkill();
    }

    //账号密码登陆
    public Observable<BaseResponse<MAccount>> loginPwd(String account, String password, String openId) {
        // openId travels in the same request as the account and password.
        return mManager.obtainRetrofitService(CommonService.class).loginPwd(account, password, openId);
    }

    //手机验证码登陆
    public Observable<BaseResponse<MAccount>> loginPhoneCode(String phone, String code, String openId) {
        return mManager.obtainRetrofitService(CommonService.class).loginPhoneCode(phone, code, openId);
    }

    //验证短信
    public Observable<BaseResponse<String>> accountVerication(String account, String code) {
        return mManager.obtainRetrofitService(CommonService.class).accountVerication(account, code);
    }

    //忘记密码
    public Observable<BaseResponse<String>> forgePassword(String account, String password, String code) {
        return mManager.obtainRetrofitService(CommonService.class).forgePassword(account, password, code);
    }

    //第三方登陆绑定
    public Observable<BaseResponse<MAccount>> getLoginBind(String phone, String password, String openId, String source, String code) {
        // All five arguments are Strings forwarded in this order: phone, password, openId, source,
        // code. Argument order is therefore not checked by the compiler.
        return mManager.obtainRetrofitService(CommonService.class).getLoginBind(phone, password, openId, source, code);
    }

    //第三方登陆
    public Observable<BaseResponse<MAccount>> getLoginOpenId(String openId, String source) {
        return mManager.obtainRetrofitService(CommonService.class).getLoginOpenId(openId, source);
    }

    //获取开户行
    public Observable<BaseResponse<BankBean>> getBank() {
        return mManager.obtainRetrofitService(CommonService.class).getBank();
    }

    //添加发票
    public Observable<BaseResponse> addInvoice(InvoiceParem parem) {
        return mManager.obtainRetrofitService(CommonService.class).addInvoice(parem);
    }

    //获取申请列表
    public Observable<BaseResponse<BaseListResponse<ApplicationBean>>> getApplication(int page, int sign) {
        // Calls the differently named service method getOperation. sign goes in the type position,
        // and the page size is fixed at 10.
        return mManager.obtainRetrofitService(CommonService.class).getOperation(page, sign, 10);
    }

    //钱包明细
    public Observable<BaseResponse<BaseListResponse<WalletDetailBean>>> getWalletDetail(int page) {
        // Only page and the fixed size 10 are sent.
        return mManager.obtainRetrofitService(CommonService.class).getWalletDetail(page, 10);
    }

    //获取加载页
    public Observable<BaseResponse<BaseListResponse<SplashBean>>> getSpalsh() {
        return mManager.obtainRetrofitService(CommonService.class).getSpalsh();
    }

    //余额提现
    public Observable<BaseResponse<WithDrawResultBean>> withDraw(WithDrawParem withDrawParem) {
        return mManager.obtainRetrofitService(CommonService.class).withDraw(withDrawParem);
    }

    //阿里支付
    public Observable<BaseResponse<String>> aliPay(String outTradeNo, int orderId, String productName, BigDecimal orderPrice) {
        // orderPrice is forwarded as a BigDecimal with no rounding or scaling here.
        return mManager.obtainRetrofitService(CommonService.class).aliPay(outTradeNo, orderId, productName, orderPrice);
    }

    //微信支付
    public Observable<BaseResponse<WxBean>> wxPay(String outTradeNo, int id, String productName, BigDecimal orderPrice) {
        // Same argument shape as aliPay, but the result carries a WxBean instead of a String.
        return mManager.obtainRetrofitService(CommonService.class).wxPay(outTradeNo, id, productName, orderPrice);
    }

    //获取服务点位信息
    public Observable<BaseResponse<DotBean>> operationDot() {
        return mManager.obtainRetrofitService(CommonService.class).operationDot();
    }

    //获取工单点位信息
    public Observable<BaseResponse<DotBean>> ordersDot() {
        return mManager.obtainRetrofitService(CommonService.class).ordersDot();
    }

    //钱包明细详情
    public Observable<BaseResponse<WalletDetailBean>> walletDetail(int id) {
        return mManager.obtainRetrofitService(CommonService.class).walletDetail(id);
    }

    //获取简历
    public Observable<BaseResponse<ResumeBean>> getResume(int status) {
        return mManager.obtainRetrofitService(CommonService.class).getResume(status);
    }

    //获取用户留言
    public Observable<BaseResponse<BaseListResponse<LeaveBean>>> messageList(String platform, int page, int type) {
        // The fixed size 10 sits between page and type in the service call, unlike getOrderCarry,
        // where type comes before the size.
        return mManager.obtainRetrofitService(CommonService.class).messageList(platform, page, 10, type);
    }

    //添加留言
    public Observable<BaseResponse<LeaveBean>> addMessage(MessageParem messageParem) {
        return mManager.obtainRetrofitService(CommonService.class).addMessage(messageParem);
    }

    //查询支付状态
    public Observable<BaseResponse> payStatus(String orderNo, String subject) {
        return mManager.obtainRetrofitService(CommonService.class).payStatus(orderNo, subject);
    }

    //是否签约
    public Observable<BaseResponse<String>> isContract() {
        return mManager.obtainRetrofitService(CommonService.class).isContract();
    }

    //已读留言
    public Observable<BaseResponse> readMessage(String platform, int msgId) {
        // platform and msgId go through unchanged, mirroring the platform argument of messageList.
        return mManager.obtainRetrofitService(CommonService.class).readMessage(platform, msgId);
    }

    //退订工单
    public Observable<BaseResponse> orderRefund(String orderNo) {
        return mManager.obtainRetrofitService(CommonService.class).orderRefund(orderNo);
    }

    //提交评论
    public Observable<BaseResponse<CommentBean>> comment(CommentParem parem) {
        return mManager.obtainRetrofitService(CommonService.class).comment(parem);
    }

    //获取评论
    public Observable<BaseResponse<BaseListResponse<CommentBean>>> dingDetailComment(int orderId, int page) {
        // The only call here that asks for 50 rows per page rather than 10.
        return mManager.obtainRetrofitService(CommonService.class).dingDetailComment(orderId, page, 50);
    }

    //获取用户保证金
    public Observable<BaseResponse<BigDecimal>> getMargin() {
        // The margin arrives as a BigDecimal, so the amount keeps its exact decimal value.
        return mManager.obtainRetrofitService(CommonService.class).getMargin();
    }

    /**
     * Sends no arguments and yields a single ChatBean.
     */
    public Observable<BaseResponse<ChatBean>> onLineUser() {
        return mManager.obtainRetrofitService(CommonService.class).onLineUser();
    }


}
