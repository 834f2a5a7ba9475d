/*
 * Connects PersonActivity's form widgets to its fields and routes their clicks to the activity.
 * The constructor looks up each view by id in `source`, casts it, and stores it on the target. For
 * every clickable view it also keeps that view in one of its own fields and attaches a
 * `DebouncingOnClickListener` that forwards to `target.onClick`. `unbind` reverses this by nulling
 * the target's fields and detaching each stored listener. It can run only once; a second call
 * throws.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleza.movies.R;

public class PersonActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until `unbind`; null afterwards means the bindings were already
   * cleared.
   */
  private PersonActivity target;

  /**
   * Each `view*` field keeps a clickable view so `unbind` can remove its listener, including views
   * that have no matching field on the target.
   */
  private View viewToolbarTv;

  private View viewEtContactRelationship;

  private View viewEtSkill;

  private View viewEtWork;

  private View viewTvSubmit;

  private View viewIvSelRelationship;

  private View viewIvSkill;

  private View viewIvTvWork;

  public PersonActivity_ViewBinding(final PersonActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are looked up first and cast second, because the uncast `View` is also
    // needed for the listener; the lookup fails with an exception naming the field and method if
    // the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.toolbar_tv, "field 'toolbarTv' and method 'onClick'");
    target.toolbarTv = Utils.castView(view, R.id.toolbar_tv, "field 'toolbarTv'", TextView.class);
    viewToolbarTv = view;
    // All eight listeners call the same `target.onClick` with the clicked view, so the activity
    // has to tell them apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    // Views without a click handler use `findRequiredViewAsType`, which does the lookup and the
    // cast in one call.
    target.etPersonName = Utils.findRequiredViewAsType(source, R.id.et_person_name, "field 'etPersonName'", EditText.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.etPersonCode = Utils.findRequiredViewAsType(source, R.id.et_person_code, "field 'etPersonCode'", EditText.class);
    target.etPersonConPhone = Utils.findRequiredViewAsType(source, R.id.et_person_con_phone, "field 'etPersonConPhone'", EditText.class);
    target.etPersonConEmail = Utils.findRequiredViewAsType(source, R.id.et_person_con_email, "field 'etPersonConEmail'", EditText.class);
    target.etPersonConName = Utils.findRequiredViewAsType(source, R.id.et_person_con_name, "field 'etPersonConName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_contact_relationship, "field 'etContactRelationship' and method 'onClick'");
    target.etContactRelationship = Utils.castView(view, R.id.et_contact_relationship, "field 'etContactRelationship'", TextView.class);
    viewEtContactRelationship = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    target.etPersonConUrgentPhone = Utils.findRequiredViewAsType(source, R.id.et_person_con_urgent_phone, "field 'etPersonConUrgentPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_skill, "field 'etSkill' and method 'onClick'");
    target.etSkill = Utils.castView(view, R.id.et_skill, "field 'etSkill'", TextView.class);
    viewEtSkill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tvExperience'", TextView.class);
    target.rvExperience = Utils.findRequiredViewAsType(source, R.id.rv_experience, "field 'rvExperience'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.et_work, "field 'etWork' and method 'onClick'");
    target.etWork = Utils.castView(view, R.id.et_work, "field 'etWork'", TextView.class);
    viewEtWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    target.rgJob = Utils.findRequiredViewAsType(source, R.id.rg_job, "field 'rgJob'", RadioGroup.class);
    target.tvLicense = Utils.findRequiredViewAsType(source, R.id.tv_license, "field 'tvLicense'", TextView.class);
    target.ivUploadImg = Utils.findRequiredViewAsType(source, R.id.iv_upload_img, "field 'ivUploadImg'", RecyclerView.class);
    // The submit view and the three icons are bound only for clicks, so these local fields are
    // their only references here.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sel_relationship, "method 'onClick'");
    viewIvSelRelationship = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_skill, "method 'onClick'");
    viewIvSkill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tv_work, "method 'onClick'");
    viewIvTvWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before the work starts, so a
    // repeated call finds null and throws instead of clearing twice.
    PersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields drops its references to the view hierarchy after unbinding.
    target.toolbarTv = null;
    target.etPersonName = null;
    target.rgSex = null;
    target.etPersonCode = null;
    target.etPersonConPhone = null;
    target.etPersonConEmail = null;
    target.etPersonConName = null;
    target.etContactRelationship = null;
    target.etPersonConUrgentPhone = null;
    target.etSkill = null;
    target.tvExperience = null;
    target.rvExperience = null;
    target.etWork = null;
    target.rgJob = null;
    target.tvLicense = null;
    target.ivUploadImg = null;

    // Listeners are detached before the fields are cleared, because each anonymous listener still
    // holds the target.
    viewToolbarTv.setOnClickListener(null);
    viewToolbarTv = null;
    viewEtContactRelationship.setOnClickListener(null);
    viewEtContactRelationship = null;
    viewEtSkill.setOnClickListener(null);
    viewEtSkill = null;
    viewEtWork.setOnClickListener(null);
    viewEtWork = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewIvSelRelationship.setOnClickListener(null);
    viewIvSelRelationship = null;
    viewIvSkill.setOnClickListener(null);
    viewIvSkill = null;
    viewIvTvWork.setOnClickListener(null);
    viewIvTvWork = null;
  }
}
