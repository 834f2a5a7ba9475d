/*
 * Shows one service's HTML description in an embedded AgentWeb view and lets the user open a
 * customer-service chat or start an order. start passes the service id and name as extras.
 * initView builds the web view, reads the extras back and asks the presenter for the detail, and
 * showServiceDetail loads that detail into the page. Button clicks are handed to SingleClickAspect
 * with the ids and 2000 ms value from @SingleClick, while onClickBody holds the real dispatch.
 * showChat and showMessage are the view callbacks that open the chat screen, the contract prompt
 * or the order screen. Pause, resume, destroy and key events are forwarded to the web view.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebViewClient;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.pelleza.core.base.BaseActivity;
import com.pelleza.core.mvp.MvpLifecycle;
import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.App;
import com.pelleza.movies.R;
import com.pelleza.movies.contract.ServiceDetailView;
import com.pelleza.movies.mvp.model.entity.ChatBean;
import com.pelleza.movies.mvp.model.entity.MAccount;
import com.pelleza.movies.mvp.model.entity.ServiceDetailBean;
import com.pelleza.movies.mvp.presenter.ServiceDetailPrsenter;
import com.pelleza.movies.mvp.ui.chat.ServiceActivity;
import com.pelleza.movies.mvp.ui.pop.ConfimDialogFragment;
import com.pelleza.movies.utils.HtmlUtils;

import com.jess.arms.utils.ArmsUtils;

import cn.com.superLei.aoparms.annotation.SingleClick;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import cn.com.superLei.aoparms.aspect.SingleClickAspect;

public class ServiceDetailActivity extends BaseActivity<ServiceDetailPrsenter> implements ServiceDetailView {

    /**
     * Rethrows any Throwable without declaring it. The unchecked cast to T lets callers write
     * throw sneakyThrow(t), so checked exceptions from the aspect call pass through onClick, whose
     * signature declares none. It never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Static description of the onClick(View) method execution, built once for the class.
     * Factory.makeJP reuses it on every click to create the join point given to the aspect.
     */
    private static final JoinPoint.StaticPart onClickJoinPoint = new Factory("ServiceDetailActivity.java", ServiceDetailActivity.class).makeSJP("method-execution",
            new Factory("ServiceDetailActivity.java", ServiceDetailActivity.class).makeMethodSig("1", "onClick", "com.pelleza.movies.mvp.ui.activity.ServiceDetailActivity", "android.view.View", "view", "", "void"), 0);

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Holder returned by AgentWeb's ready(). Every web call goes through preAgentWeb.get(), so
     * initView must set it before showServiceDetail, the lifecycle overrides or onKeyDown use it.
     */
    AgentWeb.PreAgentWeb preAgentWeb;
    @BindView(R.id.webcontent)
    LinearLayout webcontent;
    /**
     * Read from the launch intent in initView, and 0 when the extra is absent. The order button
     * reuses both this id and serveName.
     */
    private int serviceId;
    private String serveName;

    /**
     * Stores the id and name under the keys "id" and "serveName", which initView reads back. The
     * context is only used to build the Intent; ArmsUtils performs the actual start.
     */
    public static void start(Context context,int id,String serveName) {
        Intent starter = new Intent(context, ServiceDetailActivity.class);
        starter.putExtra("id",id);
        starter.putExtra("serveName",serveName);
        ArmsUtils.startActivity(starter);
    }

    @Override
    public ServiceDetailPrsenter createPresenter() {
        return new ServiceDetailPrsenter(ArmsUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void setupActivityComponent() {
       MvpLifecycle.setupActivityComponent(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The web view is built before the extras are read and before the detail request, so
        // preAgentWeb already exists when a result or lifecycle callback arrives. LayoutParams(-1,
        // -1) is MATCH_PARENT in both directions, and the error layout replaces the page when the
        // main frame fails to load.
        preAgentWeb = AgentWeb.with(ServiceDetailActivity.this)//传入Activity or Fragment
                .setAgentWebParent(webcontent, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件
                .useDefaultIndicator()// 使用默认进度条
                .setWebViewClient(webViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()//创建AgentWeb
                .ready();
        Intent intent = getIntent();
        serviceId = intent.getIntExtra("id",0);
        serveName = intent.getStringExtra("serveName");
        setTitle(serveName);
        // ParamsBuilder combines this view and serviceId into the parameters for the presenter's
        // detail request.
        presenter.getServiceDetail(ParamsBuilder.build(this, serviceId));
    }

    @Override
    public void showServiceDetail(ServiceDetailBean serviceDetailBean) {

        // The synopsis is wrapped into a page by HtmlUtils and loaded with a null base URL and a
        // null history URL, so relative links inside it have no base to resolve against.
        preAgentWeb.get().getUrlLoader().loadDataWithBaseURL(null, HtmlUtils.wrapHtml(serviceDetailBean.getSynopsis()), "text/html", "UTF-8", null);

    }

    @Override
    public void showChat(ChatBean chatBean) {
        // Builds the chat target from the returned user with type 1, the id turned into a string
        // (an id of 42 becomes "42"), and the nick name as the chat title.
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(1);
        chatInfo.setId("" + chatBean.id);
        chatInfo.setChatName(chatBean.nickName);
        // The Intent is built on the application context, which is not an activity, so
        // FLAG_ACTIVITY_NEW_TASK is added to allow the start.
        Intent intent = new Intent(App.getInstance(), ServiceActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showMessage(String userType,int id,String serveName) {

        // userType "0" means no contract has been signed yet, according to the code's note, so a
        // centered confirm dialog asks the user to sign. Any other value opens PlaceOrderActivity
        // with the given id and name.
        if(userType.equals("0")){//尚未签约
           ConfimDialogFragment confimDialogFragment = new ConfimDialogFragment(this);
            confimDialogFragment.setTitle("签约提示");
            confimDialogFragment.setContentText("您需要和平台签约订服合同才能下单");
            confimDialogFragment.setCancelText("暂不签约");
            confimDialogFragment.setConfirmText("马上签约");
            // The dialog's click goes to onConfirmClick, which acts only when the clicked view is
            // the confirm button.
            confimDialogFragment.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onConfirmClick(view);
                }
            });
            confimDialogFragment.setPopupGravity(Gravity.CENTER);
            confimDialogFragment.showPopupWindow();
        }else {
            PlaceOrderActivity.start(this,id,serveName);
        }
    }

    @Override
    protected void onDestroy() {
        // Each lifecycle override notifies the web view first and then calls super, so the WebView
        // is paused, resumed or destroyed together with the activity.
        preAgentWeb.get().getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        preAgentWeb.get().getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    protected void onResume() {
        preAgentWeb.get().getWebLifeCycle().onResume();
        super.onResume();
    }

    /**
     * This client is a field initializer, so it already exists when initView passes it to
     * AgentWeb. shouldOverrideUrlLoading keeps the default handling.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
        }
    };
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_service_detail;
    }

    @Override
    public void releaseActivityComponent() {
        MvpLifecycle.releaseActivityComponent(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The web view sees the key first, so Back steps through its page history. The activity
        // handles the key only when the web view does not consume it, and for Back that closes the
        // screen.
        if (preAgentWeb.get().handleKeyEvent(keyCode, event)) {
            return true;
        }

        // 退出处理
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.tv_rervice, R.id.tv_place_order})
    @SingleClick(ids={R.id.tv_rervice, R.id.tv_place_order},value = 2000)
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        try {
            SingleClickAspect.aspectOf().doSingleClickMethod(new ServiceDetailClick(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648), ServiceDetailActivity.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Static entry that takes the same target, view and join point the closure is built from. It
     * forwards to the instance onClickBody and does not use the join point.
     */
    static final void onClickBody(ServiceDetailActivity target, View view, JoinPoint joinPoint) {
        target.onClickBody(view);
    }

    /**
     * The chat button asks the presenter for an online user. The order button runs the account
     * check with the id and name read in initView. Any other id does nothing.
     */
    private void onClickBody(View view) {
        switch (view.getId()) {
            case R.id.tv_rervice:
                presenter.onLineUser(ParamsBuilder.build(this));
                break;
            case R.id.tv_place_order:
                placeOrder(serviceId,serveName);
                break;
        }
    }
    /**
     * Only userType 2 together with authentication 2 reaches the presenter's contract check.
     * userType 1 gets one refusal message, and every other combination, such as userType 2 with
     * authentication 1, gets the other. The account and its user info are read without null
     * checks, so both must be present.
     */
    private void placeOrder(int serveId,String serveName){
        MAccount ma = App.getInstance().getAccount();
        if (ma.getUserInfo().userType == 2 && ma.getUserInfo().authentication == 2) {
            presenter.isContract(ParamsBuilder.build(this, serveId, serveName));
        } else if (ma.getUserInfo().userType == 1) {
            ArmsUtils.snackbarText("您不是企业认证不可下单");
        } else {
            ArmsUtils.snackbarText("只有企业认证后才能下单");
        }
    }

    /**
     * Only the confirm button starts the online-user request; any other view passed in is ignored.
     */
    private void onConfirmClick(View view) {
        switch (view.getId()){
            case R.id.tv_confirm:
                presenter.onLineUser(ParamsBuilder.build(this));
                break;
        }
    }
}
