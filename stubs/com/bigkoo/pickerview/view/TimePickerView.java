// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView), which no registry serves:
// the members the app calls. The picker is a dialog with a year and a month wheel.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

/** A year wheel bounded by the range's years and a month wheel; submit reports the first of the month. */
public class TimePickerView {

    private final TimePickerBuilder builder;
    private final NumberPicker year;
    private final NumberPicker month;
    private final LinearLayout content;

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        Calendar now = Calendar.getInstance();
        content = new LinearLayout(builder.context);
        year = new NumberPicker(builder.context);
        year.setMinValue(builder.startDate == null ? 1970 : builder.startDate.get(Calendar.YEAR));
        year.setMaxValue(builder.endDate == null ? now.get(Calendar.YEAR) + 10 : builder.endDate.get(Calendar.YEAR));
        year.setValue(Math.min(Math.max(now.get(Calendar.YEAR), year.getMinValue()), year.getMaxValue()));
        month = new NumberPicker(builder.context);
        // The month wheel always spans 1 to 12, even when the range starts or ends mid-year,
        // whereas Android-PickerView bounds every wheel by the range.
        month.setMinValue(1);
        month.setMaxValue(12);
        month.setValue(now.get(Calendar.MONTH) + 1);
        content.addView(year);
        content.addView(month);
    }

    public void show() {
        new AlertDialog.Builder(builder.context)
                .setView(content)
                .setCancelable(builder.outSideCancelable)
                .setNegativeButton(builder.cancelText, null)
                .setPositiveButton(builder.submitText, (dialog, which) -> {
                    Calendar picked = Calendar.getInstance();
                    picked.clear();
                    picked.set(year.getValue(), month.getValue() - 1, 1);
                    builder.listener.onTimeSelect(picked.getTime(), content);
                })
                .show();
    }
}
