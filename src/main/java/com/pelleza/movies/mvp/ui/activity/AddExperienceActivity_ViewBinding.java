/*
 * Binds AddExperienceActivity's five input and date fields. It puts debouncing click listeners on
 * the start-date, end-date and submit views, each forwarding to target.onClick. Those three views
 * are kept so unbind can remove their listeners after nulling the activity's fields.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleza.movies.R;

public class AddExperienceActivity_ViewBinding implements Unbinder {
  private AddExperienceActivity target;

  private View startDateView;

  private View endDateView;

  private View submitView;

  public AddExperienceActivity_ViewBinding(final AddExperienceActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source or the view is the wrong type,
    // so the layout must provide every bound id.
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.add_daily_start_date_tv, "field 'addDailyStartDateTv' and method 'onClick'");
    target.addDailyStartDateTv = Utils.castView(view, R.id.add_daily_start_date_tv, "field 'addDailyStartDateTv'", TextView.class);
    startDateView = view;
    // The debouncing listener ignores a second click while one is still being handled, which keeps
    // a double tap from opening two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_daily_end_date_tv, "field 'addDailyEndDateTv' and method 'onClick'");
    target.addDailyEndDateTv = Utils.castView(view, R.id.add_daily_end_date_tv, "field 'addDailyEndDateTv'", TextView.class);
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etPositionName = Utils.findRequiredViewAsType(source, R.id.et_position_name, "field 'etPositionName'", EditText.class);
    target.etWorkContent = Utils.findRequiredViewAsType(source, R.id.et_work_content, "field 'etWorkContent'", EditText.class);
    // The submit view gets only a listener, not a field, because the activity never reads it.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddExperienceActivity target = this.target;
    // Clearing target first turns a second unbind call into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCompanyName = null;
    target.addDailyStartDateTv = null;
    target.addDailyEndDateTv = null;
    target.etPositionName = null;
    target.etWorkContent = null;

    // Removing the listeners drops the anonymous classes that still reference the activity.
    startDateView.setOnClickListener(null);
    startDateView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
