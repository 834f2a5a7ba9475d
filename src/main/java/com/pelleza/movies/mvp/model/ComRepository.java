package com.pelleza.movies.mvp.model;

import com.pelleza.core.mvp.b_2;
import com.pelleza.core.mvp.d_2;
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

import e.a.a0.c_2;
import e.a.l_2;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Each method builds its call from the service obtained through mManager. Only certicat and
 * getHome combine two calls and rewrite the result, and uploadFiles assembles a multipart body
 * first.
 */
public class ComRepository extends CommonRepository implements b_2 {

    public ComRepository(d_2 manager) {
        super(manager);
    }

    public l_2<BaseResponse<String>> getCode(String type, String phone) {
        return mManager.a(CommonService.class).getCode(type, phone);
    }

    public l_2<BaseResponse> registered(String phone, String password, String code) {
        return mManager.a(CommonService.class).registered(phone, password, code);
    }

    public l_2<BaseResponse> personAdd(PersonCertParem personCertParem) {
        return mManager.a(CommonService.class).personAdd(personCertParem);
    }

    //个人运营方格式
    public l_2<BaseResponse<OperatingBean>> personageOperating(String userId) {
        return mManager.a(CommonService.class).personageOperating(userId);
    }

    public l_2<BaseResponse> enterpriseAdd(EnterpriseCertParem enterpriseCertParem) {
        return mManager.a(CommonService.class).enterpriseAdd(enterpriseCertParem);
    }

    //企业运营方格式
    public l_2<BaseResponse<OperatingBean>> enterpriseOperating(String userId) {
        return mManager.a(CommonService.class).enterpriseOperating(userId);
    }

    //合并认证状态和保证金状态
    public l_2<BaseResponse<String>> certicat() {
        // Merges the auth state (t1) and the margin state (t2) into one code. t1 "0" gives "0" and
        // t1 "2" gives "3". Otherwise t2 "0" gives "1", and t1 "1" with t2 "1" gives "2".
        return l_2.zip(mManager.a(CommonService.class).authCerticat(), mManager.a(CommonService.class).marginCerticat(),
                new c_2<BaseResponse<String>, BaseResponse<String>, BaseResponse<String>>() {
                    @Override
                    public BaseResponse<String> apply(BaseResponse<String> t1, BaseResponse<String> t2) throws Exception {
                        // A fresh response is built, so code and message always come from the auth
                        // response. The margin response contributes only its data.
                        BaseResponse<String> baseResponse = new BaseResponse<String>();
                        baseResponse.setMsg(t1.getMsg());
                        baseResponse.setCode(t1.getCode());
                        // t2 is consulted only when t1 is neither "0" nor "2". For example, t1 "2"
                        // with t2 "0" still yields "3".
                        if (t1.getData().equals("0")) {
                            baseResponse.setData("0");
                        } else if (t1.getData().equals("2")) {
                            baseResponse.setData("3");
                        } else {
                            // Combinations outside the table, such as t1 "1" with t2 "2", leave
                            // data unset on the returned response.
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
    public l_2<BaseResponse<List<UpDataBean>>> uploadFiles(List<String> path) {
        // path must hold at least one entry, because OkHttp's MultipartBody.Builder refuses to
        // build a body with no parts.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < path.size(); i++) {
            String filepath = path.get(i);
            File file = new File(filepath);
            // The file content is read when the request body is written, not here, so a missing
            // path only surfaces when the request is sent.
            RequestBody requestBody1 = RequestBody.create(MediaType.parse("image/*; charset=utf-8"), file);
            // Every image goes under the same field name "file", so the server receives them as
            // repeated parts in list order.
            builder.addFormDataPart("file", file.getName(), requestBody1);
        }
        MultipartBody build = builder.build();
        // The service takes the list of parts, not the built body.
        List<MultipartBody.Part> parts = build.parts();
        return mManager.a(CommonService.class).uploadFiles(parts);
    }

    public l_2<BaseResponse> uploadCertificate(UploadCertificateParem uploadCertificateParem) {
        return mManager.a(CommonService.class).uploadCertificate(uploadCertificateParem);
    }

    //主页banner
    public l_2<BaseResponse<BaseListResponse<BannerBean>>> homeBanner() {
        return mManager.a(CommonService.class).homeBanner();
    }

    //首页快捷
    public l_2<BaseResponse<BaseListResponse<ServiceDetailBean>>> homeQuantity() {
        return mManager.a(CommonService.class).homeQuantity();
    }

    //获取客服电话
    public l_2<BaseResponse<ServicePhoneBean>> getServicePhone() {
        return mManager.a(CommonService.class).getServicePhone();
    }

    //最新工单
    public l_2<BaseResponse<BaseListResponse<WorkDetailBean>>> newOrder() {
        return mManager.a(CommonService.class).newOrder();
    }

    public l_2<BaseResponse<UserBean>> userInfo() {
        return mManager.a(CommonService.class).userInfo();
    }

    //首页
    public l_2<BaseResponse<BaseListResponse<HomeMerBean>>> getHome() {
        // Builds the home list from this class's own homeQuantity() and newOrder() calls. The
        // combined result always reports code "200", whatever the two responses carried, and takes
        // its message from the service-list response.
        l_2<BaseResponse<BaseListResponse<HomeMerBean>>> observable = l_2.zip(homeQuantity(), newOrder(), new c_2<BaseResponse<BaseListResponse<ServiceDetailBean>>,
                BaseResponse<BaseListResponse<WorkDetailBean>>, BaseResponse<BaseListResponse<HomeMerBean>>>() {
            @Override
            public BaseResponse<BaseListResponse<HomeMerBean>> apply(BaseResponse<BaseListResponse<ServiceDetailBean>> homeQuantity, BaseResponse<BaseListResponse<WorkDetailBean>> order) throws Exception {
                BaseResponse<BaseListResponse<HomeMerBean>> baseResponse = new BaseResponse<>();
                BaseListResponse<HomeMerBean> baseListResponse = new BaseListResponse<>();
                // Order matters: a "热门服务" header tagged 1, then the service rows, then a "最新工单"
                // header tagged 4, then the work rows. Three services and two orders give seven
                // entries.
                List<HomeMerBean> list = new ArrayList<>();
                list.add(new HomeMerBean("热门服务", 1));
                for (ServiceDetailBean serviceDetailBean : homeQuantity.getData().getRows()) {
                    list.add(new HomeMerBean(serviceDetailBean));
                }
                list.add(new HomeMerBean("最新工单", 4));
                for (WorkDetailBean workDetailBean : order.getData().getRows()) {
                    list.add(new HomeMerBean(workDetailBean));
                }
                baseListResponse.setRows(list);
                baseResponse.setData(baseListResponse);
                baseResponse.setCode("200");
                baseResponse.setMsg(homeQuantity.getMsg());
                return baseResponse;
            }
        });
        return observable;
    }

    //全部工单
    public l_2<BaseResponse<BaseListResponse<WorkDetailBean>>> allOrder() {
        return mManager.a(CommonService.class).allOrder();
    }

    //服务列表
    public l_2<BaseResponse<BaseListResponse<ServiceDetailBean>>> allQuanTity() {
        return mManager.a(CommonService.class).allQuanTity();
    }

    //服务详情
    public l_2<BaseResponse<ServiceDetailBean>> getServiceDetail(int serverId) {
        return mManager.a(CommonService.class).serverIdDetail(serverId);
    }

    //工单详情
    public l_2<BaseResponse<WorkDetailBean>> getWorkDetail(String workNo) {
        return mManager.a(CommonService.class).workNumberDetail(workNo);
    }

    //工单类型
    public l_2<BaseResponse<List<WorkTypeBean>>> getWorkTypes(int id) {
        // With an id the service returns a bare list. The no-argument overload below returns the
        // paged wrapper with rows.
        return mManager.a(CommonService.class).selWorkType(id);
    }

    //工单类型
    public l_2<BaseResponse<BaseListResponse<WorkTypeBean>>> getWorkTypes() {
        return mManager.a(CommonService.class).selWorkTypes();
    }

    //下单
    public l_2<BaseResponse<PlaceOrderParem>> savePlaceOrder(PlaceOrderParem placeOrderParem) {
        return mManager.a(CommonService.class).savePlaceOrder(placeOrderParem);
    }

    //获取我的工单
    public l_2<BaseResponse<BaseListResponse<OrderCarryoutBean>>> getOrderCarry(int page, int type) {
        // Page size is fixed at 10 here and in the other paged lists, except the comment list,
        // which uses 50. type is passed through unchanged.
        return mManager.a(CommonService.class).getWorkOrder(page, type, 10);
    }

    //获取我的钱包
    public l_2<BaseResponse<WalletBean>> getMyWallet() {
        return mManager.a(CommonService.class).getMyWallet();
    }

    //获取已完成
    public l_2<BaseResponse<CompletedBean>> getCompleted(int page) {
        // Only the page is sent, and no page size is given.
        return mManager.a(CommonService.class).getCompleted(page);
    }

    //查看确认订单
    public l_2<BaseResponse<OrderDetailBean>> getConfirmOrder(String workNo) {
        return mManager.a(CommonService.class).getConfirmOrder(workNo);
    }

    //评价
    public l_2<BaseResponse> evaluation1(Evaluation1Parem parem) {
        return mManager.a(CommonService.class).evaluation1(parem);
    }

    //评价
    public l_2<BaseResponse> evaluation2(Evaluation2Parem parem) {
        return mManager.a(CommonService.class).evaluation2(parem);
    }

    //获取评价列表
    public l_2<BaseResponse<BaseListResponse<EvaluationBean>>> getEvaluation1(int page, int type) {
        return mManager.a(CommonService.class).getEvaluation1(page, type, 10);
    }

    //获取评价列表
    public l_2<BaseResponse<BaseListResponse<EvaluationBean>>> getEvaluation2(int page, int type) {
        return mManager.a(CommonService.class).getEvaluation2(page, type, 10);
    }

    //查看订单详情
    public l_2<BaseResponse<BaseListResponse<DindDetailBean>>> getDingDetail(String orderNo, int page) {
        return mManager.a(CommonService.class).getDingDetail(orderNo, page, 10);
    }

    //取消订单
    public l_2<BaseResponse> cancelOrder(int orderId) {
        return mManager.a(CommonService.class).cancelOrder(orderId);
    }

    //申请工单
    public l_2<BaseResponse> applyOrder(String workNo) {
        // The work number is wrapped in an OrderNumberParem here, while completeOrder sends the
        // raw string.
        return mManager.a(CommonService.class).applyOrder(new OrderNumberParem(workNo));
    }

    //完成工单
    public l_2<BaseResponse> completeOrder(String workNo) {
        return mManager.a(CommonService.class).completeOrder(workNo);
    }

    //查看谁申请了此单
    public l_2<BaseResponse<BaseListResponse<ApplyPersonBean>>> getApplyPerson(String workNo) {
        return mManager.a(CommonService.class).getApplyPerson(workNo);
    }

    //选择接单人
    public l_2<BaseResponse> selPickPerson(String workNo, int id) {
        return mManager.a(CommonService.class).selPickPerson(workNo, id);
    }

    //修改用户信息
    public l_2<BaseResponse> editUserInfo(EditUserInfoParem editUserInfoParem) {
        return mManager.a(CommonService.class).editUserInfo(editUserInfoParem);
    }

    //更改手机号
    public l_2<BaseResponse<String>> changePhone(String phone, String code) {
        return mManager.a(CommonService.class).changePhone(phone, code);
    }

    //获取技能
    public l_2<BaseResponse<List<WorkTypeBean>>> selSkill() {
        return mManager.a(CommonService.class).selSkill();
    }

    //账号密码登陆
    public l_2<BaseResponse<MAccount>> loginPwd(String account, String password, String openId) {
        return mManager.a(CommonService.class).loginPwd(account, password, openId);
    }

    //手机验证码登陆
    public l_2<BaseResponse<MAccount>> loginPhoneCode(String phone, String code, String openId) {
        return mManager.a(CommonService.class).loginPhoneCode(phone, code, openId);
    }

    //验证短信
    public l_2<BaseResponse<String>> accountVerication(String account, String code) {
        return mManager.a(CommonService.class).accountVerication(account, code);
    }

    //忘记密码
    public l_2<BaseResponse<String>> forgePassword(String account, String password, String code) {
        return mManager.a(CommonService.class).forgePassword(account, password, code);
    }

    //第三方登陆绑定
    public l_2<BaseResponse<MAccount>> getLoginBind(String phone, String password, String openId, String source, String code) {
        return mManager.a(CommonService.class).getLoginBind(phone, password, openId, source, code);
    }

    //第三方登陆
    public l_2<BaseResponse<MAccount>> getLoginOpenId(String openId, String source) {
        return mManager.a(CommonService.class).getLoginOpenId(openId, source);
    }

    //获取开户行
    public l_2<BaseResponse<BankBean>> getBank() {
        return mManager.a(CommonService.class).getBank();
    }

    //添加发票
    public l_2<BaseResponse> addInvoice(InvoiceParem parem) {
        return mManager.a(CommonService.class).addInvoice(parem);
    }

    //获取申请列表
    public l_2<BaseResponse<BaseListResponse<ApplicationBean>>> getApplication(int page, int sign) {
        return mManager.a(CommonService.class).getOperation(page, sign, 10);
    }

    //钱包明细
    public l_2<BaseResponse<BaseListResponse<WalletDetailBean>>> getWalletDetail(int page) {
        return mManager.a(CommonService.class).getWalletDetail(page, 10);
    }

    //获取加载页
    public l_2<BaseResponse<BaseListResponse<SplashBean>>> getSpalsh() {
        return mManager.a(CommonService.class).getSpalsh();
    }

    //余额提现
    public l_2<BaseResponse<WithDrawResultBean>> withDraw(WithDrawParem withDrawParem) {
        return mManager.a(CommonService.class).withDraw(withDrawParem);
    }

    //阿里支付
    public l_2<BaseResponse<String>> aliPay(String outTradeNo, int orderId, String productName, BigDecimal orderPrice) {
        // orderPrice stays a BigDecimal all the way to the service call, so no floating-point
        // rounding happens in this class.
        return mManager.a(CommonService.class).aliPay(outTradeNo, orderId, productName, orderPrice);
    }

    //微信支付
    public l_2<BaseResponse<WxBean>> wxPay(String outTradeNo, int id, String productName, BigDecimal orderPrice) {
        return mManager.a(CommonService.class).wxPay(outTradeNo, id, productName, orderPrice);
    }

    //获取服务点位信息
    public l_2<BaseResponse<DotBean>> operationDot() {
        return mManager.a(CommonService.class).operationDot();
    }

    //获取工单点位信息
    public l_2<BaseResponse<DotBean>> ordersDot() {
        return mManager.a(CommonService.class).ordersDot();
    }

    //钱包明细详情
    public l_2<BaseResponse<WalletDetailBean>> walletDetail(int id) {
        return mManager.a(CommonService.class).walletDetail(id);
    }

    //获取简历
    public l_2<BaseResponse<ResumeBean>> getResume(int status) {
        return mManager.a(CommonService.class).getResume(status);
    }

    //获取用户留言
    public l_2<BaseResponse<BaseListResponse<LeaveBean>>> messageList(String platform, int page, int type) {
        // The fixed size 10 sits between page and type in the service call's argument order.
        return mManager.a(CommonService.class).messageList(platform, page, 10, type);
    }

    //添加留言
    public l_2<BaseResponse<LeaveBean>> addMessage(MessageParem messageParem) {
        return mManager.a(CommonService.class).addMessage(messageParem);
    }

    //查询支付状态
    public l_2<BaseResponse> payStatus(String orderNo, String subject) {
        return mManager.a(CommonService.class).payStatus(orderNo, subject);
    }

    //是否签约
    public l_2<BaseResponse<String>> isContract() {
        return mManager.a(CommonService.class).isContract();
    }

    //已读留言
    public l_2<BaseResponse> readMessage(String platform, int msgId) {
        return mManager.a(CommonService.class).readMessage(platform, msgId);
    }

    //退订工单
    public l_2<BaseResponse> orderRefund(String orderNo) {
        return mManager.a(CommonService.class).orderRefund(orderNo);
    }

    //提交评论
    public l_2<BaseResponse<CommentBean>> comment(CommentParem parem) {
        return mManager.a(CommonService.class).comment(parem);
    }

    //获取评论
    public l_2<BaseResponse<BaseListResponse<CommentBean>>> dingDetailComment(int orderId, int page) {
        // Comments are fetched 50 per page, not the 10 used by the other lists.
        return mManager.a(CommonService.class).dingDetailComment(orderId, page, 50);
    }

    //获取用户保证金
    public l_2<BaseResponse<BigDecimal>> getMargin() {
        return mManager.a(CommonService.class).getMargin();
    }

    public l_2<BaseResponse<ChatBean>> onLineUser() {
        return mManager.a(CommonService.class).onLineUser();
    }


}
