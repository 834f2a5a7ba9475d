package com.pelleza.movies.mvp.model.api;

/**
 * 存放关于服务器的地址
 */
public interface API {
    /**
     * 短信验证码
     */
    String SEND_VERIFY_CODE = "/home/verify/sendVerifyCode";

    /**
     * 服务器域名
     */
    String APP_DOMAIN = "https://api.app-backend.example";
     String APP_DOMAIN_PROTOCOL = "http://api.app-backend.example:82/";
    /**
     * Base for image addresses. It is also plain http and ends in a slash, so a relative image
     * path appended to it must not start with "/" or the result contains "//". The cleartext rule
     * noted above applies to this host too.
     */
    String APP_IMG = "http://image.app-backend.example/";
    /**
     * 注册
     */
    String Registered = "/api/sign";
    /**
     * 登录
     */
    String login = "/api/login";
    /**
     * 首页获取启动广告
     */
    String getSpalsh = "/home/spreadList";
    /**
     * 首页获取广告轮播图
     */
    String homeBanner = "/home/slideshowList";
    /**
     * 首页获取访问量和订单量
     */
    String homeQuantity = "/home/selectServeByOrderQuantity";

    /**
     * 磨具点开的编号查布局
     */
    String serverIdDetail = "/home/selectBySeverId";
    /**
     * 首页查询作品
     */
    String workNumberDetail = "/home/selectByHomePageOrderNumber";

    /**
     * 首页最新订单
     */
    String newOrder = "/home/latestOrder";
    /**
     * 首页订单数量轮播
     */
    String allQuanTity = "/home/saveList";
    /**
     * 首页最新订单列表
     */
    String allOrder = "/home/latestOrderList";
    /**
     * 首页查询作品服务项     */
    String selWorkTypes = "/home/list";

    /**
     * 获取所有服务项目
     */
    String selWorkType = "/api/craft/selectByServeId";

    /**
     * 获取所有工种
     */
    String selSkill = "/api/craft/selectSkill";

    /**
     * 保存下单
     */
    String savePlaceOrder = "/api/order/add";

    /**
     * 获取待报名订单
     */
    String getApplication = "/api/orderInfo/selectOrderInfoByStatus";

    /**
     * 申请接单
     */
    String applyOrder = "/api/orderInfo/add";

    /**
     * 获取店长选单人
     */
    String getApplyPerson = "/api/orderInfo/selectByOrderNumberSingle";

    /**
     * 获取正在进行中的订单
     */
    String getWorkOrder = "/api/order/selectByUserIdStatus";

    /**
     * 获取订单详情
     */
    String orderDetail = "/api/order/selectByOrderNumber";

    /**
     * 获取模冷确认价格
     */
    String getMargin = "/api/craft/selectById";

    /**
     * 订单类型
     */
    String payOrderType = "/api/order/updateOrderPayByOrderNumber";

    /**
     * 取消订单
     */
    String cancelOrder = "/api/order/delectById";
    /**
     * 添加评论
     */
    String addComment = "/api/comment/add";
    /**
     * 确认完成
     */
    String completeOrder = "/api/order/completeOrder";

    /**
     * 获取我的评论
     */
    String dingDetailComment = "/api/comment/selectCommentByScheduleId";

    /**
     * 获取所有日程
     */
    String dingDetail = "/api/schedule/selectScheduleByOrderNumber";

    /**
     * 获取米幕师信息
     */
    String getEvaluation2 = "/api/evaluate/selectByOrderNumber";

    /**
     * 模冷评论米幕师
     */
    String evaluation1 = "/api/evaluate/addClerkOrder";

    /**
     * 获取平台信息
     */
    String getEvaluation1 = "/api/evaluate/selectByOrderNumberEnterprise";

    /**
     * 米幕师评论平台
     */
    String evaluation2 = "/api/evaluate/addEnterprise";

    /**
     * 添加发票
     */
    String addInvoice = "/api/invoice/addInvoice";

    /**
     * 发送评论
     */
    String addMessage = "/api/message/addMessage";

    /**
     * 评论详情
     */
    String messageList = "/api/message/selectMessageByOrderNumber";

    /**
     * 修改阅读了
     */
    String readMessage = "/api/message/updateMessageByOrderNumber";

    /**
     * 查询是否是以前米幕达通过审核的用户
     */
    String onLineUser = "/api/userInfoApi/selectUpOnlineUserId";

    /**
     * 模冷操作
     */
    String operationDot = "/api/order/selectOperationIsRedDot";

    /**
     * 米幕师操作
     */
    String ordersDot = "/api/order/selectIsRedDot";
    /**
     * 发送短信验证码
     */
    String accountVerication = "/api/updatePhoneVerifyCode";

    /**
     * 修改手机号
     */
    String changePhone = "/api/updatePhone";

    /**
     * 获取用户信息
     */
    String userInfo = "/api/userInfoApi/selectUserInfoByUserId";
    /**
     * 获取完成订单
     */
    String getCompleted = "/api/orderInfo/selectCompletedOrderByUserId";

    /**
     * 米幕操作企业
     */
    String enterpriseOperating = "/api/evaluate/enterpriseOperating";

    /**
     * 米幕操作个人
     */
    String personageOperating = "/api/evaluate/personageOperating";

    /**
     * 获取银行
     */
    String getBank = "/api/bank/selectBank";
    /**
     * 获取提现记录
     */
    String walletDetail = "/api/water/selectWaterById";
    /**
     * 提现
     */
    String withDraw = "/api/withdrawDeposit/addWithdrawDeposit";
    /**
     * 报名简历详情
     */
    String getResume = "/api/information/selectByUserIdInformation";
    /**
     * 获取模冷师钱包
     */
    String getMyWallet = "/api/wallet/selectWalletByUserId";
    /**
     * 获取模冷师是否有签合同电话
     */
    String isContract = "/api/userInfoApi/selectByIsContract";
    /**
     * 查询认证信息
     */
    String authCerticat = "/api/userInfoApi/selectAuthentication";
    /**
     * 获取客服电话
     */
    String getServicePhone = "/home/selectServicePhoneList";
    /**
     * 个人-米幕师 签订合同 （存证书）
     */
    String personAdd = "/api/information/add";
    /**
     * 米幕师 保证金 （存证书）
     */
    String marginCerticat = "/api/userInfoApi/selectEarnestMoney";
    /**
     * 企业 签订合同 （存证书）
     */
    String enterpriseAdd = "/api/enterprise/add";

    /**
     * 编辑用户信息
     */
    String editUserInfo = "/api/userInfoApi/updateUserInfoByUserId";

    /**
     * 上传文件
     */
    String file_upload = "/common/upload";
    /**
     * 忘记密码
     */
    String forgePassword = "/home/forgePassword";
    /**
     * 选取米幕师
     */
    String selPickPerson = "/api/orderInfo/pickPerson";

    /**
     * 退款
     */
    String orderRefund = "/api/order/refundByOrderNumber";

    /**
     * 阿里支付
     */
    String aliPay  = "/aliPay/appPay";
    /**
     * 微信支付
     */
    String wxPay  = "/pay/wxPay/appPay";

    /**
     * 打款凭证上传
     */
    String uploadCertificate = "/api/order/uploadDocuments";

    /**
     * 请求成功
     */
    String RequestSuccess = "200";

    /**
     * 钱包详情
     */
    String getWalletDetail = "/api/water/selectWaterByUserId";




}
