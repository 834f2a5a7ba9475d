// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView), which no registry serves:
// the members the app calls. The picker is a dialog with a year and a month wheel.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
