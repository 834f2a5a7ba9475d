/*
 * Collects one work-experience entry (company, start and end month, job title, work content) and
 * posts it on EventBus. The presenter is created, but none of its methods is called here. Both
 * month fields start at the current month and change only through a year-month picker. Submit
 * checks the fields in a fixed order, shows the first failing message and stops. When every check
 * passes it builds an ExperienceBean, posts it wrapped in ExperienceHolder and finishes.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jess.arms.utils.DateUtils;
import com.jess.arms.utils.Preconditions;

import com.pelleza.core.base.BaseActivity;
import com.pelleza.core.mvp.MvpLifecycle;
import com.pelleza.core.mvp.MvpView;
import com.pelleza.movies.R;
import com.pelleza.movies.app.event.ExperienceHolder;
import com.pelleza.movies.mvp.model.entity.ExperienceBean;
import com.pelleza.movies.mvp.presenter.AddExperiencePresenter;
import com.pelleza.movies.utils.MAppUtils;

import java.util.Calendar;
import java.util.Date;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import org.greenrobot.eventbus.EventBus;

public class AddExperienceActivity extends BaseActivity<AddExperiencePresenter> implements MvpView {
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.add_daily_start_date_tv)
    TextView addDailyStartDateTv;
    @BindView(R.id.add_daily_end_date_tv)
    TextView addDailyEndDateTv;
    @BindView(R.id.et_position_name)
    EditText etPositionName;
    @BindView(R.id.et_work_content)
    EditText etWorkContent;
    /**
     * Holds the most recently built picker. Each showDatePicker call builds a new one and replaces
     * it.
     */
    private TimePickerView pickerView;

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_add_experience;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("\u6dfb\u52a0\u5de5\u4f5c\u7ecf\u5386");
        // Both fields default to the current month in yyyy-MM form, so the date checks on submit
        // pass unless the user changes them.
        addDailyStartDateTv.setText(DateUtils.getNowString("yyyy-MM"));
        addDailyEndDateTv.setText(DateUtils.getNowString("yyyy-MM"));

    }

    @Override
    public void showLoading() {
        MvpLifecycle.showLoading(this);
    }

    @Override
    public void hideLoading() {
        MvpLifecycle.hideLoading(this);
    }

    @Override
    public AddExperiencePresenter createPresenter() {
        return new AddExperiencePresenter(ArmsUtils.obtainAppComponentFromContext(this));
    }

    @OnClick({R.id.add_daily_start_date_tv, R.id.add_daily_end_date_tv, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_daily_start_date_tv:
                DeviceUtils.hideSoftKeyboard(this, getWindow().getDecorView());
                showDatePicker(addDailyStartDateTv);
                break;
            case R.id.add_daily_end_date_tv:
                DeviceUtils.hideSoftKeyboard(this, getWindow().getDecorView());
                showDatePicker(addDailyEndDateTv);
                break;
            case R.id.tv_submit:
                // Checks run in this order and stop at the first failure. The range check runs
                // only after both dates are known to be non-empty.
                if (TextUtils.isEmpty(getCompanyName())) {
                    showMessage("\u8bf7\u8f93\u5165\u516c\u53f8\u540d\u79f0");
                    return;
                }
                if (TextUtils.isEmpty(getEntryTime())) {
                    showMessage("\u8bf7\u8f93\u5165\u5f00\u59cb\u65f6\u95f4");
                    return;
                }
                if (TextUtils.isEmpty(getResignationTime())) {
                    showMessage("\u8bf7\u8f93\u5165\u7ed3\u675f\u65f6\u95f4");
                    return;
                }
                if (isTimeRangeInvalid()) {
                    showMessage("\u5728\u804c\u65f6\u95f4\u9009\u62e9\u4e0d\u6b63\u786e");
                    return;
                }
                if (TextUtils.isEmpty(getJobTitle())) {
                    showMessage("\u8bf7\u8f93\u5165\u804c\u4f4d\u540d\u5b57");
                    return;
                }
                if (TextUtils.isEmpty(getJobContent())) {
                    showMessage("\u8bf7\u8f93\u5165\u5de5\u4f5c\u5185\u5bb9");
                    return;
                }
                // Fields are copied from the trimmed getters, the same values just validated.
                ExperienceBean experience = new ExperienceBean(2);
                experience.setCompanyName(getCompanyName());
                experience.setEntryTime(getEntryTime());
                experience.setResignationTime(getResignationTime());
                experience.setJobTitle(getJobTitle());
                experience.setJobContent(getJobContent());
                // Posted before finishing. The entry reaches others only through ExperienceHolder
                // on EventBus; no activity result is set.
                EventBus.getDefault().post(new ExperienceHolder(experience));
                closeActivity();
                break;
        }
    }

    /**
     * Parses both yyyy-MM strings to milliseconds and reports invalid only when the end is
     * strictly earlier, so equal months pass. For example, start 2021-06 and end 2021-05 give
     * endMillis < startMillis, and submit is refused.
     */
    private boolean isTimeRangeInvalid() {
        String entryTime = getEntryTime();
        String resignationTime = getResignationTime();
        long startMillis = DateUtils.getMillis(entryTime, "yyyy-MM");
        long endMillis = DateUtils.getMillis(resignationTime, "yyyy-MM");
        return endMillis < startMillis;
    }

    public void closeActivity() {
        finish();
    }

    public String getCompanyName() {
        return etCompanyName.getText().toString().trim();
    }

    public String getJobTitle() {
        return etPositionName.getText().toString().trim();
    }

    public String getJobContent() {
        return etWorkContent.getText().toString().trim();
    }

    public String getResignationTime() {
        return addDailyEndDateTv.getText().toString().trim();
    }

    public String getEntryTime() {
        return addDailyStartDateTv.getText().toString().trim();
    }

    private void showDatePicker(TextView textView) {
        Calendar endDate = Calendar.getInstance();
        // Calendar day 0 of month 0 rolls back to the last day of the month before, so for current
        // year Y this sets 31 December of Y. Months after the current year cannot be picked.
        endDate.set(Integer.parseInt(DateUtils.getNowString("yyyy")) + 1, 0, 0);
        TimePickerBuilder dialog = new TimePickerBuilder(AddExperienceActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Writes the chosen date back as yyyy-MM into whichever field opened the picker.
                // The getters and isTimeRangeInvalid later read that text.
                textView.setText(DateUtils.date2String(date, "yyyy-MM"));
            }
        });
        // Only the year and month columns are shown.
        dialog.setType(new boolean[]{true, true, false, false, false, false});
        dialog.setOutSideColor(0x8F000000);
        dialog.setCancelText("\u53d6\u6d88");
        dialog.setSubmitText("\u786e\u5b9a");
        dialog.setContentTextSize(18);
        dialog.setOutSideCancelable(true);
        dialog.isCyclic(false);
        // No lower bound is set, so only the upper bound limits the choice.
        dialog.setRangDate(null, endDate);
        dialog.setSubmitColor(MAppUtils.getColor(AddExperienceActivity.this, R.color.color_blue_1C84F1));
        dialog.setCancelColor(MAppUtils.getColor(AddExperienceActivity.this, R.color.color_black_888888));
        dialog.isCenterLabel(false);
        dialog.isDialog(false);
        pickerView = dialog.build();
        pickerView.show();
    }

}
