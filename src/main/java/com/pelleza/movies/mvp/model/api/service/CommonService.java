/*
 * Declares the app's HTTP API as a Retrofit interface: each abstract method becomes one request to
 * a fixed server path. The covered areas are login, registration, certification, orders, comments,
 * evaluations, messages, the wallet, payments, uploads and home-page content. Retrofit generates
 * the implementation, and every call returns an RxJava Observable that emits the decoded
 * BaseResponse wrapper for the caller to unpack. The interface holds no state and does no checking
 * of its own: ids, page numbers and page sizes go to the server exactly as passed, even zero or
 * negative ones. Only this interface's annotations decide where each argument goes.
 */
package com.pelleza.movies.mvp.model.api.service;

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

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface CommonService {


    /**
     * 获取验证码
     */
    @GET("/home/verify/sendVerifyCode")
    Observable<BaseResponse<String>> getCode(@Query("phone") String phone, @Query("codeType") String codeType);

    /**
     * 通过openId查询用户
     */
    @GET("/api/login")
    Observable<BaseResponse<MAccount>> getLoginOpenId(@Query("openId") String openId, @Query("loginType") String loginType);

    /**
     * 通过openId绑定手机号登录
     */
    @FormUrlEncoded
    @POST("/api/login")
    Observable<BaseResponse<MAccount>> getLoginBind(@Field("openId") String openId, @Field("loginType") String loginType,
                                             @Field("phone") String phone, @Field("loginValue") String loginValue, @Field("passWord") String passWord);

    /**
     * 验证码登录
     */
    @GET("/api/login")
    Observable<BaseResponse<MAccount>> loginPhoneCode(@Query("phone") String phone, @Query("loginType") String loginType,
                                               @Query("loginValue") String loginValue);

    /**
     * 密码登录
     */
    @FormUrlEncoded
    @POST("/api/login")
    Observable<BaseResponse<MAccount>> loginPwd(@Field("phone") String phone, @Field("loginType") String loginType,
                                         @Field("passWord") String passWord);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("/api/sign")
    Observable<BaseResponse> registered(@Field("phone") String phone, @Field("loginValue") String loginValue, @Field("passWord") String passWord);

    /**
     * 忘记密码接口
     */
    @FormUrlEncoded
    @POST("/home/forgePassword")
    Observable<BaseResponse<String>> forgePassword(@Field("phone") String phone, @Field("loginValue") String loginValue,
                                            @Field("passWord") String passWord);

    /**
     * 服务类型列表
     */
    @GET("/home/list")
    Observable<BaseResponse<BaseListResponse<WorkTypeBean>>> selWorkTypes();

    /**
     * 技能类型
     */
    @GET("/api/craft/selectSkill")
    Observable<BaseResponse<List<WorkTypeBean>>> selSkill();

    /**
     * 服务类型
     */
    @GET("/api/craft/selectByServeId")
    Observable<BaseResponse<List<WorkTypeBean>>> selWorkType(@Query("serveId") int serveId);

    /**
     * 根据服务ID查询顶部服务详情
     */
    @GET("/home/selectBySeverId")
    Observable<BaseResponse<ServiceDetailBean>> serverIdDetail(@Query("id") int id);

    /**
     * 个人认证
     */
    @POST("/api/information/add")
    Observable<BaseResponse> personAdd(@Body PersonCertParem overdue);

    /**
     * 企业认证
     */
    @POST("/api/enterprise/add")
    Observable<BaseResponse> enterpriseAdd(@Body EnterpriseCertParem overdue);

    /**
     * 个人认证状态
     */
    @GET("/api/userInfoApi/selectAuthentication")
    Observable<BaseResponse<String>> authCerticat();

    /**
     * 保证金认证状态
     */
    @GET("/api/userInfoApi/selectEarnestMoney")
    Observable<BaseResponse<String>> marginCerticat();

    /**
     * 是否已签合同
     */
    @GET("/api/userInfoApi/selectByIsContract")
    Observable<BaseResponse<String>> isContract();

    /**
     * 获取保证金金额
     */
    @GET("/api/craft/selectById")
    Observable<BaseResponse<BigDecimal>> getMargin();

    /**
     * 个人信息
     */
    @GET("/api/information/selectByUserIdInformation")
    Observable<BaseResponse<ResumeBean>> getResume(@Query("userId") int userId);

    /**
     * 修改资料
     */
    @POST("/api/userInfoApi/updateUserInfoByUserId")
    Observable<BaseResponse> editUserInfo(@Body EditUserInfoParem order);

    /**
     * 根据订单号分页查询工单日程
     */
    @GET("/api/schedule/selectScheduleByOrderNumber")
    Observable<BaseResponse<BaseListResponse<DindDetailBean>>> getDingDetail(@Query("orderNumber") String orderNumber, @Query("pageNum") int pageNum,
                                                                      @Query("pageSize") int pageSize);

    /**
     * 保存待确定订单
     */
    @POST("/api/order/add")
    Observable<BaseResponse<PlaceOrderParem>> savePlaceOrder(@Body PlaceOrderParem order);

    /**
     * 根据订单号查询订单详情
     */
    @GET("/api/order/selectByOrderNumber")
    Observable<BaseResponse<OrderDetailBean>> getConfirmOrder(@Query("orderNumber") String orderNumber);

    /**
     * 修改订单支付方式
     */
    @FormUrlEncoded
    @POST("/api/order/updateOrderPayByOrderNumber")
    Observable<BaseResponse> payStatus(@Field("orderNumber") String orderNumber, @Field("modePayment") String modePayment);

    /**
     * 根据用户ID和工单状态查工单信息
     */
    @GET("/api/order/selectByUserIdStatus")
    Observable<BaseResponse<BaseListResponse<OrderCarryoutBean>>> getWorkOrder(@Query("status") int status, @Query("pageNum") int pageNum,
                                                                        @Query("pageSize") int pageSize);

    /**
     * 根据工单ID查询招聘人员列表信息
     */
    @GET("/api/orderInfo/selectByOrderNumberSingle")
    Observable<BaseResponse<BaseListResponse<ApplyPersonBean>>> getApplyPerson(@Query("orderNumber") String orderNumber);

    /**
     * 申请工单
     */
    @POST("/api/orderInfo/add")
    Observable<BaseResponse> applyOrder(@Body OrderNumberParem parem);

    /**
     * 挑选员工
     */
    @FormUrlEncoded
    @POST("/api/orderInfo/pickPerson")
    Observable<BaseResponse> selPickPerson(@Field("orderNumber") String orderNumber, @Field("userId") int userId);

    /**
     * 根据用户ID查询已完成工单
     */
    @GET("/api/orderInfo/selectCompletedOrderByUserId")
    Observable<BaseResponse<CompletedBean>> getCompleted(@Query("userId") int userId);

    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST("/api/order/delectById")
    Observable<BaseResponse> cancelOrder(@Field("id") int id);

    /**
     * 根据日程表id查询评论
     */
    @GET("/api/comment/selectCommentByScheduleId")
    Observable<BaseResponse<BaseListResponse<CommentBean>>> dingDetailComment(@Query("scheduleId") int scheduleId, @Query("pageNum") int pageNum,
                                                                       @Query("pageSize") int pageSize);

    /**
     * 添加评论
     */
    @POST("/api/comment/add")
    Observable<BaseResponse<CommentBean>> comment(@Body CommentParem parem);

    /**
     * 根据订单号查询个人评价操作信息
     */
    @GET("/api/evaluate/personageOperating")
    Observable<BaseResponse<OperatingBean>> personageOperating(@Query("orderNumber") String orderNumber);

    /**
     * 根据订单号查询企业评价操作信息
     */
    @GET("/api/evaluate/enterpriseOperating")
    Observable<BaseResponse<OperatingBean>> enterpriseOperating(@Query("orderNumber") String orderNumber);

    /**
     * 个人评价企业
     */
    @POST("/api/evaluate/addEnterprise")
    Observable<BaseResponse> evaluation2(@Body Evaluation2Parem parem);

    /**
     * 企业评价个人
     */
    @POST("/api/evaluate/addClerkOrder")
    Observable<BaseResponse> evaluation1(@Body Evaluation1Parem parem);

    /**
     * 评价列表
     */
    @GET("/api/evaluate/selectByOrderNumber")
    Observable<BaseResponse<BaseListResponse<EvaluationBean>>> getEvaluation2(@Query("userId") int userId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 评价列表
     */
    @GET("/api/evaluate/selectByOrderNumberEnterprise")
    Observable<BaseResponse<BaseListResponse<EvaluationBean>>> getEvaluation1(@Query("userId") int userId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 查询留言
     */
    @GET("/api/message/selectMessageByOrderNumber")
    Observable<BaseResponse<BaseListResponse<LeaveBean>>> messageList(@Query("orderNumber") String orderNumber, @Query("pageNum") int pageNum,
                                                               @Query("pageSize") int pageSize, @Query("whomMessage") int whomMessage);

    /**
     * 保存留言
     */
    @POST("/api/message/addMessage")
    Observable<BaseResponse<LeaveBean>> addMessage(@Body MessageParem parem);

    /**
     * 根据id查询流水详情
     */
    @GET("/api/water/selectWaterById")
    Observable<BaseResponse<WalletDetailBean>> walletDetail(@Query("id") int id);

    /**
     * 根据用户id查询流水
     */
    @GET("/api/water/selectWaterByUserId")
    Observable<BaseResponse<BaseListResponse<WalletDetailBean>>> getWalletDetail(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 根据用户id 查询我的钱包金额
     */
    @GET("/api/wallet/selectWalletByUserId")
    Observable<BaseResponse<WalletBean>> getMyWallet();

    /**
     * 根据订单号修改留言已读状态
     */
    @FormUrlEncoded
    @POST("/api/message/updateMessageByOrderNumber")
    Observable<BaseResponse> readMessage(@Field("orderNumber") String orderNumber, @Field("whomMessage") int whomMessage);

    /**
     * 根据用户ID和类型查询工单信息
     */
    @GET("/api/orderInfo/selectOrderInfoByStatus")
    Observable<BaseResponse<BaseListResponse<ApplicationBean>>> getOperation(@Query("status") int status, @Query("pageNum") int pageNum,
                                                                      @Query("pageSize") int pageSize);


    /**
     * 根据用户ID查询唯一在线用户信息
     */
    @GET("/api/userInfoApi/selectUpOnlineUserId")
    Observable<BaseResponse<ChatBean>> onLineUser();

    /**
     * 查询用户信息
     */
    @GET("/api/userInfoApi/selectUserInfoByUserId")
    Observable<BaseResponse<UserBean>> userInfo();

    /**
     * 根据订单号完成订单
     */
    @FormUrlEncoded
    @POST("/api/order/completeOrder")
    Observable<BaseResponse> completeOrder(@Field("orderNumber") String orderNumber);

    /**
     * 根据订单号查询工单信息
     */
    @GET("/home/selectByHomePageOrderNumber")
    Observable<BaseResponse<WorkDetailBean>> workNumberDetail(@Query("orderNumber") String orderNumber);

    /**
     * 查询最新工单数据
     */
    @GET("/home/latestOrder")
    Observable<BaseResponse<BaseListResponse<WorkDetailBean>>> newOrder();

    /**
     * 查询最新工单列表
     */
    @GET("/home/latestOrderList")
    Observable<BaseResponse<BaseListResponse<WorkDetailBean>>> allOrder();

    /**
     * 申请提现
     */
    @POST("/api/withdrawDeposit/addWithdrawDeposit")
    Observable<BaseResponse<WithDrawResultBean>> withDraw(@Body WithDrawParem withDraw);

    /**
     * 支付宝支付
     */
    @FormUrlEncoded
    @POST("/aliPay/appPay")
    Observable<BaseResponse<String>> aliPay(@Field("type") String type, @Field("userId") int userId, @Field("orderNumber") String orderNumber,
                                     @Field("money") BigDecimal money);

    /**
     * 微信支付
     */
    @FormUrlEncoded
    @POST("/pay/wxPay/appPay")
    Observable<BaseResponse<WxBean>> wxPay(@Field("type") String type, @Field("userId") int userId, @Field("orderNumber") String orderNumber,
                                    @Field("money") BigDecimal money);

    /**
     * 根据订单号退款
     */
    @FormUrlEncoded
    @POST("/api/order/refundByOrderNumber")
    Observable<BaseResponse> orderRefund(@Field("orderNumber") String orderNumber);

    /**
     * 查询银行卡信息
     */
    @GET("/api/bank/selectBank")
    Observable<BaseResponse<BankBean>> getBank();

    /**
     * 上传文件
     */
    @Multipart
    @POST("/common/upload")
    Observable<BaseResponse<List<UpDataBean>>> uploadFiles(@Part List<MultipartBody.Part> parts);

    /**
     * 上传单据
     */
    @POST("/api/order/uploadDocuments")
    Observable<BaseResponse> uploadCertificate(@Body UploadCertificateParem certificate);

    /**
     * 查询开屏信息
     */
    @GET("/home/spreadList")
    Observable<BaseResponse<BaseListResponse<SplashBean>>> getSpalsh();

    /**
     * 查询客服电话
     */
    @GET("/home/selectServicePhoneList")
    Observable<BaseResponse<ServicePhoneBean>> getServicePhone();

    /**
     * 保存发票
     */
    @POST("/api/invoice/addInvoice")
    Observable<BaseResponse> addInvoice(@Body InvoiceParem invoice);

    /**
     * 查询轮播图
     */
    @GET("/home/slideshowList")
    Observable<BaseResponse<BaseListResponse<BannerBean>>> homeBanner();

    /**
     * 首页查询各种服务单量
     */
    @GET("/home/selectServeByOrderQuantity")
    Observable<BaseResponse<BaseListResponse<ServiceDetailBean>>> homeQuantity();

    /**
     * 查询全部服务
     */
    @GET("/home/saveList")
    Observable<BaseResponse<BaseListResponse<ServiceDetailBean>>> allQuanTity();

    /**
     * 查询工单红点
     */
    @GET("/api/order/selectIsRedDot")
    Observable<BaseResponse<DotBean>> ordersDot();

    /**
     * 查询操作红点
     */
    @GET("/api/order/selectOperationIsRedDot")
    Observable<BaseResponse<DotBean>> operationDot();

    /**
     * 修改手机号
     */
    @GET("/api/updatePhone")
    Observable<BaseResponse<String>> changePhone(@Query("phone") String phone, @Query("loginValue") String loginValue);

    /**
     * 验证账号是否存在
     */
    @GET("/api/updatePhoneVerifyCode")
    Observable<BaseResponse<String>> accountVerication(@Query("phone") String phone, @Query("loginValue") String loginValue);

}
