/*
 * Binds the profile screen's ten views to the activity's fields by id and clears them again in
 * unbind. It wires no click listeners, and each lookup requires the id to exist in the source with
 * the stated type.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pelleza.movies.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoMainActivity_ViewBinding implements Unbinder {
  private UserInfoMainActivity target;

  /**
   * Any missing id makes construction fail, with the field named in the message.
   */
  public UserInfoMainActivity_ViewBinding(UserInfoMainActivity target, View source) {
    this.target = target;

    // The avatar must be a CircleImageView and the pager a ViewPager2, because each lookup casts
    // to the given class.
    target.civUserAvator = Utils.findRequiredViewAsType(source, R.id.civ_user_avator, "field 'civUserAvator'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCertificate = Utils.findRequiredViewAsType(source, R.id.tv_certificate, "field 'tvCertificate'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvReputation = Utils.findRequiredViewAsType(source, R.id.tv_reputation, "field 'tvReputation'", TextView.class);
    target.tvUser1 = Utils.findRequiredViewAsType(source, R.id.tv_user_1, "field 'tvUser1'", TextView.class);
    target.tvUser2 = Utils.findRequiredViewAsType(source, R.id.tv_user_2, "field 'tvUser2'", TextView.class);
    target.tvUser3 = Utils.findRequiredViewAsType(source, R.id.tv_user_3, "field 'tvUser3'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    UserInfoMainActivity target = this.target;
    // unbind may run only once: the first call nulls target, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.civUserAvator = null;
    target.tvName = null;
    target.tvCertificate = null;
    target.tvGrade = null;
    target.tvReputation = null;
    target.tvUser1 = null;
    target.tvUser2 = null;
    target.tvUser3 = null;
    target.tablayout = null;
    target.viewpager = null;
  }
}
