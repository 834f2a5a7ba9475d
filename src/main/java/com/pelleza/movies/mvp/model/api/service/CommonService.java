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

import e.a.l_2;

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
    l_2<BaseResponse<String>> getCode(@Query("phone") String phone, @Query("codeType") String codeType);

    /**
     * 通过openId查询用户
     */
    @GET("/api/login")
    l_2<BaseResponse<MAccount>> getLoginOpenId(@Query("openId") String openId, @Query("loginType") String loginType);

    /**
     * 通过openId绑定手机号登录
     */
    @GET("/api/login")
    l_2<BaseResponse<MAccount>> getLoginBind(@Query("openId") String openId, @Query("loginType") String loginType,
                                             @Query("phone") String phone, @Query("loginValue") String loginValue, @Query("passWord") String passWord);

    /**
     * 验证码登录
     */
    @GET("/api/login")
    l_2<BaseResponse<MAccount>> loginPhoneCode(@Query("phone") String phone, @Query("loginType") String loginType,
                                               @Query("loginValue") String loginValue);

    /**
     * 密码登录
     */
    @GET("/api/login")
    l_2<BaseResponse<MAccount>> loginPwd(@Query("phone") String phone, @Query("loginType") String loginType,
                                         @Query("passWord") String passWord);

    /**
     * 注册
     */
    @GET("/api/sign")
    l_2<BaseResponse> registered(@Query("phone") String phone, @Query("loginValue") String loginValue, @Query("passWord") String passWord);

    /**
     * 忘记密码接口
     */
    @FormUrlEncoded
    @POST("/home/forgePassword")
    l_2<BaseResponse<String>> forgePassword(@Field("phone") String phone, @Field("loginValue") String loginValue,
                                            @Field("passWord") String passWord);

    /**
     * 服务类型列表
     */
    @GET("/home/list")
    l_2<BaseResponse<BaseListResponse<WorkTypeBean>>> selWorkTypes();

    /**
     * 技能类型
     */
    @GET("/api/craft/selectSkill")
    l_2<BaseResponse<List<WorkTypeBean>>> selSkill();

    /**
     * 服务类型
     */
    @GET("/api/craft/selectByServeId")
    l_2<BaseResponse<List<WorkTypeBean>>> selWorkType(@Query("serveId") int serveId);

    /**
     * 根据服务ID查询顶部服务详情
     */
    @GET("/home/selectBySeverId")
    l_2<BaseResponse<ServiceDetailBean>> serverIdDetail(@Query("id") int id);

    /**
     * 个人认证
     */
    @POST("/api/information/add")
    l_2<BaseResponse> personAdd(@Body PersonCertParem overdue);

    /**
     * 企业认证
     */
    @POST("/api/enterprise/add")
    l_2<BaseResponse> enterpriseAdd(@Body EnterpriseCertParem overdue);

    /**
     * 个人认证状态
     */
    @GET("/api/userInfoApi/selectAuthentication")
    l_2<BaseResponse<String>> authCerticat();

    /**
     * 保证金认证状态
     */
    @GET("/api/userInfoApi/selectEarnestMoney")
    l_2<BaseResponse<String>> marginCerticat();

    /**
     * 是否已签合同
     */
    @GET("/api/userInfoApi/selectByIsContract")
    l_2<BaseResponse<String>> isContract();

    /**
     * 获取保证金金额
     */
    @GET("/api/craft/selectById")
    l_2<BaseResponse<BigDecimal>> getMargin();

    /**
     * 个人信息
     */
    @GET("/api/information/selectByUserIdInformation")
    l_2<BaseResponse<ResumeBean>> getResume(@Query("userId") int userId);

    /**
     * 修改资料
     */
    @POST("/api/userInfoApi/updateUserInfoByUserId")
    l_2<BaseResponse> editUserInfo(@Body EditUserInfoParem order);

    /**
     * 根据订单号分页查询工单日程
     */
    @GET("/api/schedule/selectScheduleByOrderNumber")
    l_2<BaseResponse<BaseListResponse<DindDetailBean>>> getDingDetail(@Query("orderNumber") String orderNumber, @Query("pageNum") int pageNum,
                                                                      @Query("pageSize") int pageSize);

    /**
     * 保存待确定订单
     */
    @POST("/api/order/add")
    l_2<BaseResponse<PlaceOrderParem>> savePlaceOrder(@Body PlaceOrderParem order);

    /**
     * 根据订单号查询订单详情
     */
    @GET("/api/order/selectByOrderNumber")
    l_2<BaseResponse<OrderDetailBean>> getConfirmOrder(@Query("orderNumber") String orderNumber);

    /**
     * 修改订单支付方式
     */
    @FormUrlEncoded
    @POST("/api/order/updateOrderPayByOrderNumber")
    l_2<BaseResponse> payStatus(@Field("orderNumber") String orderNumber, @Field("modePayment") String modePayment);

    /**
     * 根据用户ID和工单状态查工单信息
     */
    @GET("/api/order/selectByUserIdStatus")
    l_2<BaseResponse<BaseListResponse<OrderCarryoutBean>>> getWorkOrder(@Query("status") int status, @Query("pageNum") int pageNum,
                                                                        @Query("pageSize") int pageSize);

    /**
     * 根据工单ID查询招聘人员列表信息
     */
    @GET("/api/orderInfo/selectByOrderNumberSingle")
    l_2<BaseResponse<BaseListResponse<ApplyPersonBean>>> getApplyPerson(@Query("orderNumber") String orderNumber);

    /**
     * 申请工单
     */
    @POST("/api/orderInfo/add")
    l_2<BaseResponse> applyOrder(@Body OrderNumberParem parem);

    /**
     * 挑选员工
     */
    @FormUrlEncoded
    @POST("/api/orderInfo/pickPerson")
    l_2<BaseResponse> selPickPerson(@Field("orderNumber") String orderNumber, @Field("userId") int userId);

    /**
     * 根据用户ID查询已完成工单
     */
    @GET("/api/orderInfo/selectCompletedOrderByUserId")
    l_2<BaseResponse<CompletedBean>> getCompleted(@Query("userId") int userId);

    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST("/api/order/delectById")
    l_2<BaseResponse> cancelOrder(@Field("id") int id);

    /**
     * 根据日程表id查询评论
     */
    @GET("/api/comment/selectCommentByScheduleId")
    l_2<BaseResponse<BaseListResponse<CommentBean>>> dingDetailComment(@Query("scheduleId") int scheduleId, @Query("pageNum") int pageNum,
                                                                       @Query("pageSize") int pageSize);

    /**
     * 添加评论
     */
    @POST("/api/comment/add")
    l_2<BaseResponse<CommentBean>> comment(@Body CommentParem parem);

    /**
     * 根据订单号查询个人评价操作信息
     */
    @GET("/api/evaluate/personageOperating")
    l_2<BaseResponse<OperatingBean>> personageOperating(@Query("orderNumber") String orderNumber);

    /**
     * 根据订单号查询企业评价操作信息
     */
    @GET("/api/evaluate/enterpriseOperating")
    l_2<BaseResponse<OperatingBean>> enterpriseOperating(@Query("orderNumber") String orderNumber);

    /**
     * 个人评价企业
     */
    @POST("/api/evaluate/addEnterprise")
    l_2<BaseResponse> evaluation2(@Body Evaluation2Parem parem);

    /**
     * 企业评价个人
     */
    @POST("/api/evaluate/addClerkOrder")
    l_2<BaseResponse> evaluation1(@Body Evaluation1Parem parem);

    /**
     * 评价列表
     */
    @GET("/api/evaluate/selectByOrderNumber")
    l_2<BaseResponse<BaseListResponse<EvaluationBean>>> getEvaluation2(@Query("userId") int userId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 评价列表
     */
    @GET("/api/evaluate/selectByOrderNumberEnterprise")
    l_2<BaseResponse<BaseListResponse<EvaluationBean>>> getEvaluation1(@Query("userId") int userId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 查询留言
     */
    @GET("/api/message/selectMessageByOrderNumber")
    l_2<BaseResponse<BaseListResponse<LeaveBean>>> messageList(@Query("orderNumber") String orderNumber, @Query("pageNum") int pageNum,
                                                               @Query("pageSize") int pageSize, @Query("whomMessage") int whomMessage);

    /**
     * 保存留言
     */
    @POST("/api/message/addMessage")
    l_2<BaseResponse<LeaveBean>> addMessage(@Body MessageParem parem);

    /**
     * 根据id查询流水详情
     */
    @GET("/api/water/selectWaterById")
    l_2<BaseResponse<WalletDetailBean>> walletDetail(@Query("id") int id);

    /**
     * 根据用户id查询流水
     */
    @GET("/api/water/selectWaterByUserId")
    l_2<BaseResponse<BaseListResponse<WalletDetailBean>>> getWalletDetail(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 根据用户id 查询我的钱包金额
     */
    @GET("/api/wallet/selectWalletByUserId")
    l_2<BaseResponse<WalletBean>> getMyWallet();

    /**
     * 根据订单号修改留言已读状态
     */
    @FormUrlEncoded
    @POST("/api/message/updateMessageByOrderNumber")
    l_2<BaseResponse> readMessage(@Field("orderNumber") String orderNumber, @Field("whomMessage") int whomMessage);

    /**
     * 根据用户ID和类型查询工单信息
     */
    @GET("/api/orderInfo/selectOrderInfoByStatus")
    l_2<BaseResponse<BaseListResponse<ApplicationBean>>> getOperation(@Query("status") int status, @Query("pageNum") int pageNum,
                                                                      @Query("pageSize") int pageSize);


    /**
     * 根据用户ID查询唯一在线用户信息
     */
    @GET("/api/userInfoApi/selectUpOnlineUserId")
    l_2<BaseResponse<ChatBean>> onLineUser();

    /**
     * 查询用户信息
     */
    @GET("/api/userInfoApi/selectUserInfoByUserId")
    l_2<BaseResponse<UserBean>> userInfo();

    /**
     * 根据订单号完成订单
     */
    @FormUrlEncoded
    @POST("/api/order/completeOrder")
    l_2<BaseResponse> completeOrder(@Field("orderNumber") String orderNumber);

    /**
     * 根据订单号查询工单信息
     */
    @GET("/home/selectByHomePageOrderNumber")
    l_2<BaseResponse<WorkDetailBean>> workNumberDetail(@Query("orderNumber") String orderNumber);

    /**
     * 查询最新工单数据
     */
    @GET("/home/latestOrder")
    l_2<BaseResponse<BaseListResponse<WorkDetailBean>>> newOrder();

    /**
     * 查询最新工单列表
     */
    @GET("/home/latestOrderList")
    l_2<BaseResponse<BaseListResponse<WorkDetailBean>>> allOrder();

    /**
     * 申请提现
     */
    @POST("/api/withdrawDeposit/addWithdrawDeposit")
    l_2<BaseResponse<WithDrawResultBean>> withDraw(@Body WithDrawParem withDraw);

    /**
     * 支付宝支付
     */
    @FormUrlEncoded
    @POST("/aliPay/appPay")
    l_2<BaseResponse<String>> aliPay(@Field("type") String type, @Field("userId") int userId, @Field("orderNumber") String orderNumber,
                                     @Field("money") BigDecimal money);

    /**
     * 微信支付
     */
    @FormUrlEncoded
    @POST("/pay/wxPay/appPay")
    l_2<BaseResponse<WxBean>> wxPay(@Field("type") String type, @Field("userId") int userId, @Field("orderNumber") String orderNumber,
                                    @Field("money") BigDecimal money);

    /**
     * 根据订单号退款
     */
    @FormUrlEncoded
    @POST("/api/order/refundByOrderNumber")
    l_2<BaseResponse> orderRefund(@Field("orderNumber") String orderNumber);

    /**
     * 查询银行卡信息
     */
    @GET("/api/bank/selectBank")
    l_2<BaseResponse<BankBean>> getBank();

    /**
     * 上传文件
     */
    @Multipart
    @POST("/common/upload")
    l_2<BaseResponse<List<UpDataBean>>> uploadFiles(@Part List<MultipartBody.Part> parts);

    /**
     * 上传单据
     */
    @POST("/api/order/uploadDocuments")
    l_2<BaseResponse> uploadCertificate(@Body UploadCertificateParem certificate);

    /**
     * 查询开屏信息
     */
    @GET("/home/spreadList")
    l_2<BaseResponse<BaseListResponse<SplashBean>>> getSpalsh();

    /**
     * 查询客服电话
     */
    @GET("/home/selectServicePhoneList")
    l_2<BaseResponse<ServicePhoneBean>> getServicePhone();

    /**
     * 保存发票
     */
    @POST("/api/invoice/addInvoice")
    l_2<BaseResponse> addInvoice(@Body InvoiceParem invoice);

    /**
     * 查询轮播图
     */
    @GET("/home/slideshowList")
    l_2<BaseResponse<BaseListResponse<BannerBean>>> homeBanner();

    /**
     * 首页查询各种服务单量
     */
    @GET("/home/selectServeByOrderQuantity")
    l_2<BaseResponse<BaseListResponse<ServiceDetailBean>>> homeQuantity();

    /**
     * 查询全部服务
     */
    @GET("/home/saveList")
    l_2<BaseResponse<BaseListResponse<ServiceDetailBean>>> allQuanTity();

    /**
     * 查询工单红点
     */
    @GET("/api/order/selectIsRedDot")
    l_2<BaseResponse<DotBean>> ordersDot();

    /**
     * 查询操作红点
     */
    @GET("/api/order/selectOperationIsRedDot")
    l_2<BaseResponse<DotBean>> operationDot();

    /**
     * 修改手机号
     */
    @GET("/api/updatePhone")
    l_2<BaseResponse<String>> changePhone(@Query("phone") String phone, @Query("loginValue") String loginValue);

    /**
     * 验证账号是否存在
     */
    @GET("/api/updatePhoneVerifyCode")
    l_2<BaseResponse<String>> accountVerication(@Query("phone") String phone, @Query("loginValue") String loginValue);

}
