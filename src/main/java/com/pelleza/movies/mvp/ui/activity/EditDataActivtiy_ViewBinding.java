/*
 * Binds four view fields of EditDataActivtiy and sends clicks on the avatar, nickname row and
 * certification row to its onClick. The constructor must run before the activity reads the fields.
 * unbind nulls them, removes the three listeners, and fails on a second call.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleza.movies.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class EditDataActivtiy_ViewBinding implements Unbinder {
  private EditDataActivtiy activity;

  /**
   * The three click sources are kept so that unbind can detach their listeners.
   */
  private View photoView;

  private View userNameRowView;

  private View certRowView;

  public EditDataActivtiy_ViewBinding(EditDataActivtiy activity, View source) {
    this.activity = activity;
    View view;
    view = Utils.findRequiredView(source, R.id.p_data_photo_iv, "field 'pDataPhotoIv' and method 'onClick'");
    activity.pDataPhotoIv = Utils.castView(view, R.id.p_data_photo_iv, "field 'pDataPhotoIv'", CircleImageView.class);
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.pDataUserNameTv = Utils.findRequiredViewAsType(source, R.id.p_data_user_name_tv, "field 'pDataUserNameTv'", TextView.class);
    activity.pDataCertTv = Utils.findRequiredViewAsType(source, R.id.p_data_cert_tv, "field 'pDataCertTv'", TextView.class);
    activity.tvCauseFailure = Utils.findRequiredViewAsType(source, R.id.tv_causeFailure, "field 'tvCauseFailure'", TextView.class);
    // The nickname and certification rows are bound for clicks only, so they get no field and no
    // cast.
    view = Utils.findRequiredView(source, R.id.p_data_user_name_rl, "method 'onClick'");
    userNameRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.p_data_cert_rl, "method 'onClick'");
    certRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditDataActivtiy target = this.activity;
    // A second unbind is rejected here, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.pDataPhotoIv = null;
    target.pDataUserNameTv = null;
    target.pDataCertTv = null;
    target.tvCauseFailure = null;

    // Removing each listener drops the activity reference it captured.
    photoView.setOnClickListener(null);
    photoView = null;
    userNameRowView.setOnClickListener(null);
    userNameRowView = null;
    certRowView.setOnClickListener(null);
    certRowView = null;
  }
}
