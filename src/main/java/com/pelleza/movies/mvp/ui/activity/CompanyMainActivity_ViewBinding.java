/*
 * Looks up the eight views CompanyMainActivity uses and assigns them to its fields. There are no
 * click bindings, so unbind only clears those fields. A missing or wrongly typed view fails at
 * bind time through the required lookups, and unbind throws on a second call.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelleza.movies.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class CompanyMainActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity, set to null on unbind so a repeated call can be caught.
   */
  private CompanyMainActivity target;

  public CompanyMainActivity_ViewBinding(CompanyMainActivity target, View source) {
    this.target = target;

    // Each lookup names its field in the failure message, so a layout without the id points
    // straight at the field.
    target.civUserAvator = Utils.findRequiredViewAsType(source, R.id.civ_user_avator, "field 'civUserAvator'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCertificate = Utils.findRequiredViewAsType(source, R.id.tv_certificate, "field 'tvCertificate'", TextView.class);
    target.tvUser1 = Utils.findRequiredViewAsType(source, R.id.tv_user_1, "field 'tvUser1'", TextView.class);
    target.tvUser2 = Utils.findRequiredViewAsType(source, R.id.tv_user_2, "field 'tvUser2'", TextView.class);
    target.tvUser3 = Utils.findRequiredViewAsType(source, R.id.tv_user_3, "field 'tvUser3'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CompanyMainActivity target = this.target;
    // A second unbind throws IllegalStateException rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civUserAvator = null;
    target.tvName = null;
    target.tvCertificate = null;
    target.tvUser1 = null;
    target.tvUser2 = null;
    target.tvUser3 = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
