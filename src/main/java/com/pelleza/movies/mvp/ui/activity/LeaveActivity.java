/*
 * Shows a message thread with one applicant for one order: a header with the applicant's avatar,
 * name, reputation and grade, a paged message list, and an input for sending a new message. The
 * applicant and order number come in as intent extras set by start, are read in initData, and go
 * into every presenter request. The presenter answers through the view callbacks: showLeaves
 * replaces the list on a refresh, appendLeaves adds a page, and showLeaveDetail appends a message
 * that was just sent. Clicks go from onClick through SingleClickAspect, with the @SingleClick
 * annotation, before reaching handleClick.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;

import cn.com.superLei.aoparms.annotation.SingleClick;

import com.pelleza.core.base.BaseActivity;
import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.R;
import com.pelleza.movies.adapter.LeaveAdapter;
import com.pelleza.movies.contract.LeaveListView;
import com.pelleza.movies.mvp.model.entity.ApplyPersonBean;
import com.pelleza.movies.mvp.model.entity.LeaveBean;
import com.pelleza.movies.mvp.presenter.LeavePresenter;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import timber.log.Timber;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import cn.com.superLei.aoparms.aspect.SingleClickAspect;
import com.pelleza.movies.utils.image.ImageConfigImpl;

/**
 *
 * 个人留言
 *
 */
public class LeaveActivity extends BaseActivity<LeavePresenter> implements LeaveListView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * The cast to the generic T is erased at runtime, so onClick can rethrow any Throwable,
     * checked or not, without declaring it, and the original exception propagates unchanged.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

  /**
   * Describes the execution of onClick(View) for the aspect; it is built once, and Factory.makeJP
   * reuses it on every click.
   */
  private static final JoinPoint.StaticPart onClickJoinPoint = new Factory("LeaveActivity.java", LeaveActivity.class).makeSJP("method-execution",
          new Factory("LeaveActivity.java", LeaveActivity.class).makeMethodSig("1", "onClick", "com.pelleza.movies.mvp.ui.activity.LeaveActivity", "android.view.View", "view", "", "void"), 0);


  @BindView(R.id.civ_user_avator)
  CircleImageView civUserAvator;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_look_more)
  TextView tvLookMore;
  @BindView(R.id.tv_reputation)
  TextView tvReputation;
  @BindView(R.id.tv_grade)
  TextView tvGrade;
  @BindView(R.id.tv_leave)
  TextView tvLeave;
  @BindView(R.id.tv_sel_)
  TextView tvSel;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.swipeRefreshLayout)
  SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.dialog_comment_et)
  EditText dialogCommentEt;
  @BindView(R.id.dialog_comment_bt)
  TextView dialogCommentBt;
  private LeaveAdapter adapter;

  /**
   * Both fields are set only in initData; the load-more listener and onRefresh read them each time
   * they run.
   */
  private String orderNumber;
  private ApplyPersonBean applyPerson;
  private ImageLoader imageLoader;

  /**
   * The extra keys "applyPersonBean" and "orderNumber" must match the keys initData reads, or the
   * screen receives null values.
   */
  public static void start(Context context, ApplyPersonBean applyPerson, String orderNumber) {
    Intent intent = new Intent(context, LeaveActivity.class);
    intent.putExtra("applyPersonBean", applyPerson);
    intent.putExtra("orderNumber", orderNumber);
    ArmsUtils.startActivity(intent);
  }


  @Override
  public int getLayoutId(Bundle savedInstanceState) {
    return R.layout.activity_leave;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    setTitle("在线留言");
    imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
    Intent intent = getIntent();
    // If the extra is missing, applyPerson is null and the next call throws a NullPointerException
    // before any list setup.
    applyPerson = (ApplyPersonBean) intent.getSerializableExtra("applyPersonBean");
    orderNumber = intent.getStringExtra("orderNumber");
    loadAvatar(civUserAvator,applyPerson.getAvatar());
    tvName.setText(applyPerson.getNickName());
    tvReputation.setText(String.format("信誉值 %s",applyPerson.getReputation()));

    // Grades 0 to 3 map to four labels; any other value leaves the grade text as the layout sets
    // it.
    switch (applyPerson.getGrade()){
      case 0:
        tvGrade.setText(String.format("等级 : %s","初级"));
        break;
      case 1:
        tvGrade.setText(String.format("等级 : %s","中级"));
        break;
      case 2:
        tvGrade.setText(String.format("等级 : %s","高级"));
        break;
      case 3:
        tvGrade.setText(String.format("等级 : %s","优秀"));
        break;
    }
    tvLookMore.setText("个人主页");
    tvLeave.setVisibility(View.GONE);
    tvSel.setVisibility(View.GONE);

    // initAdapter has to run first, because setAdapter and setupLoadMore both dereference adapter,
    // which is null until then.
    initAdapter();

    recyclerView.setAdapter(adapter);

    setupLoadMore();

    // Marks the thread as read, then loads the first page with the flag true, the same flag
    // onRefresh uses; load-more passes false instead.
    presenter.readMessage(ParamsBuilder.build(this,orderNumber,applyPerson.getId()));

    presenter.getLeavaHis(ParamsBuilder.build(this,true,orderNumber,applyPerson.getId()));
  }

  private void loadAvatar(ImageView imageView,String url) {
    imageLoader.loadImage(imageView.getContext(),ImageConfigImpl.builder()
        .url(url)
        .placeholder(R.mipmap.ic_launcher)
        .errorPic(R.mipmap.ic_launcher)
        .isCircle(true)
        .imageView(imageView)
        .build());
  }

  private void setupLoadMore() {
    adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore() {
        presenter.getLeavaHis(ParamsBuilder.build(LeaveActivity.this,false,orderNumber,applyPerson.getId()));
      }
    });
    adapter.getLoadMoreModule().setAutoLoadMore(true);
    // With auto load on and not-full-page loading off, the next page is requested only when the
    // user scrolls near the end of a list that already fills the screen.
    adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
  }


  @Override
  public LeavePresenter createPresenter() {
    return new LeavePresenter(ArmsUtils.obtainAppComponentFromContext(this));
  }

  @Override
  public void showMessage(String message) {
  }


  @Override
  public void showLoading() {
    swipeRefreshLayout.setRefreshing(true);
  }

  @Override
  public void hideLoading() {
    Timber.tag("jdoe").d(" hideLoading ");
    swipeRefreshLayout.setRefreshing(false);
  }

  @Override
  public void showEmpty() {

  }

  @Override
  public void showLoadMoreEnd() {
    adapter.getLoadMoreModule().loadMoreFail();
  }

  @Override
  public void showLoadMoreComplete() {

  }

  @Override
  public void appendLeaves(List<LeaveBean> leaves) {
    // Adds a further page. showLeaves replaces the whole list, for a refresh.
    adapter.addData(leaves);
  }

  @Override
  public void showLeaves(List<LeaveBean> leaves) {
    adapter.setList(leaves);
  }

  @Override
  public void onRefresh() {
    presenter.getLeavaHis(ParamsBuilder.build(this,true,orderNumber,applyPerson.getId()));
  }

  @OnClick({R.id.tv_look_more, R.id.dialog_comment_bt})
  @SingleClick(ids = {R.id.tv_look_more, R.id.dialog_comment_bt}, value = 2000L)
  public void onClick(View view) {
      // The closure array holds this, view and joinPoint in the same order as the parameters of
      // the static handleClick.
      JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
      try {
          // On every click, the @SingleClick annotation (ids plus a 2000 ms value) is read by
          // reflection and passed to SingleClickAspect along with the closure.
          SingleClickAspect.aspectOf().doSingleClickMethod(new LeaveClick(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648), LeaveActivity.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class));
      } catch (Throwable throwable) {
          // Any Throwable, including NoSuchMethodException from getDeclaredMethod, is rethrown
          // unchecked.
          throw sneakyThrow(throwable);
      }
  }

  /**
   * Static bridge with the closure's argument order; it forwards to the instance handleClick, and
   * joinPoint is not used.
   */
  static final void handleClick(LeaveActivity target, View view, JoinPoint joinPoint) {
      target.handleClick(view);
  }

  private void handleClick(View view) {
    switch (view.getId()) {
      case R.id.tv_look_more:
        UserInfoMainActivity.start(this,applyPerson);
        break;
      case R.id.dialog_comment_bt:
        // Trimming makes whitespace-only input count as empty: "  " becomes "" and takes the else
        // branch, so nothing is sent.
        String comment = dialogCommentEt.getText().toString().trim();
        if (!TextUtils.isEmpty(comment)) {
          // The keyboard is hidden before the request goes out.
          DeviceUtils.hideSoftKeyboard(this,getWindow().getDecorView());
          presenter.addMessage(ParamsBuilder.build(this,orderNumber,comment,applyPerson.getId()));
        } else {
          showMessage("请输入内容");
        }
        break;
    }

  }

  @OnTextChanged(value = R.id.dialog_comment_et, callback = OnTextChanged.Callback.TEXT_CHANGED)
  public void onTextChanged(CharSequence s) {
    // This check uses the untrimmed text, so "  " enables the orange button even though
    // handleClick will reject it.
    if (!TextUtils.isEmpty(s)) {
      dialogCommentBt.setBackgroundResource(R.drawable.bg_login_orang_10);
      dialogCommentBt.setEnabled(true);
    } else {
      dialogCommentBt.setBackgroundResource(R.drawable.bg_gray_10);
      dialogCommentBt.setEnabled(false);
    }
  }

  @Override
  public void showLeaveDetail(LeaveBean bean) {
    // Item type 2 is set before adding so the adapter draws the bean as a sent message; clearing
    // the field afterwards fires onTextChanged, which disables the button again.
    bean.setItemType(2);
    adapter.addData(bean);
    dialogCommentEt.setText("");
  }

  public void initAdapter() {
    // onRefresh reloads from the first page, and showLeaves then replaces the whole list.
    swipeRefreshLayout.setOnRefreshListener(this);

    adapter = new LeaveAdapter(this);
    ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
  }
}
