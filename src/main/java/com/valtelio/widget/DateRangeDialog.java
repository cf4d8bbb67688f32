/*
 * Builds a dialog with five wheels each for the start and the end of a range: year, month, day,
 * hour and minute. The constructor parses the given day, fills both sets of wheels from the same
 * item lists, and places them at the start and the end of that day. Confirm reads both sets
 * through readTime and hands the two strings to the listener; cancel only closes the dialog. show
 * must be called to display the dialog.
 */
package com.valtelio.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.valtelio.rccadmin.R;
import com.valtelio.rccadmin.log.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Picks a start and an end date-time on two sets of five wheels. Both start on the day of the
 * given "yyyy-MM-dd..." text (today when it cannot be read), from 00:00 to 23:59. Confirm reports
 * them as "yyyy-MM-dd HH:mm:ss".
 */
public class DateRangeDialog {
    private Dialog dialog;
    private DateRangeListener listener;
    /**
     * Indexed in wheel order, with 0 for year through 4 for minute; readTime reads them by these
     * positions.
     */
    private WheelView[] startWheels = new WheelView[5];
    private WheelView[] endWheels = new WheelView[5];
    /**
     * The year shown by item 0 of both year wheels; readTime adds the selected index to it.
     */
    private int firstYear;

    public DateRangeDialog(Context context, DateRangeListener listener, String date) {
        this.listener = listener;
        dialog = new Dialog(context, R.style.common_dialog);
        View view = View.inflate(context, R.layout.dialog_hide_date, null);
        dialog.setContentView(view);

        Calendar day = Calendar.getInstance();
        try {
            // Only the leading yyyy-MM-dd part is parsed, and any text after it, such as a time,
            // is ignored.
            day.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date));
        } catch (ParseException e) {
            // Unreadable text keeps today.
        }
        // Wheel order: year, month, day, hour, minute. Ten years with the given one in the middle.
        firstYear = day.get(Calendar.YEAR) - 5;
        // Each wheel lists firstValues[i] plus 0 up to counts[i] minus 1, so for a year Y the
        // years run from Y-5 to Y+4, months run from 1 to 12, and days from 1 to 31.
        int[] firstValues = {firstYear, 1, 1, 0, 0};
        // The day wheel always has 31 items, whatever the month; readTime clamps any day that does
        // not exist.
        int[] counts = {10, 12, 31, 24, 60};
        // Item indexes are 0-based: year item 5 is the parsed year, and Calendar.MONTH already
        // counts from 0, so month 3 is item 2 and day 15 is item 14.
        int[] startItems = {5, day.get(Calendar.MONTH), day.get(Calendar.DATE) - 1, 0, 0};
        // The end of the range is the same day at 23:59.
        int[] endItems = {5, day.get(Calendar.MONTH), day.get(Calendar.DATE) - 1, 23, 59};
        int[] startIds = {R.id.start_year, R.id.start_month, R.id.start_day, R.id.start_hour, R.id.start_min};
        int[] endIds = {R.id.end_year, R.id.end_month, R.id.end_day, R.id.end_hour, R.id.end_min};
        for (int i = 0; i < 5; i++) {
            List<String> items = new ArrayList<>();
            for (int j = 0; j < counts[i]; j++) {
                // Every value goes through the default_time_format resource, so hours and minutes
                // look the same in both sets of wheels.
                items.add(String.format(context.getString(R.string.default_time_format), firstValues[i] + j));
            }
            // Start and end wheels share one item list per position.
            startWheels[i] = view.findViewById(startIds[i]);
            startWheels[i].setAdapter(new ArrayWheelAdapter<>(items));
            startWheels[i].setCurrentItem(startItems[i]);
            endWheels[i] = view.findViewById(endIds[i]);
            endWheels[i].setAdapter(new ArrayWheelAdapter<>(items));
            endWheels[i].setCurrentItem(endItems[i]);
        }

        view.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the listener receives the range.
                dismiss();
                DateRangeDialog.this.listener.onDateRangeSelected(readTime(startWheels), readTime(endWheels));
            }
        });
    }

    /**
     * A day past the month's end is taken as the month's last day.
     */
    private String readTime(WheelView[] wheels) {
        // The month index stays 0-based, as Calendar.set expects, and daysInMonth is given month +
        // 1.
        int year = firstYear + wheels[0].getCurrentItem();
        int month = wheels[1].getCurrentItem();
        // For example, item 30 (day 31) in a month with 30 days gives day 30, so an invalid date
        // never rolls into the next month.
        int day = Math.min(wheels[2].getCurrentItem() + 1, DateUtils.daysInMonth(year, month + 1));
        Calendar calendar = Calendar.getInstance();
        // Seconds are fixed at 0, so every result ends in :00.
        calendar.set(year, month, day, wheels[3].getCurrentItem(), wheels[4].getCurrentItem(), 0);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(calendar.getTime());
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Called only from confirm, with the start time first and then the end time, both as
     * yyyy-MM-dd HH:mm:ss text.
     */
    public interface DateRangeListener {
        void onDateRangeSelected(String startTime, String endTime);
    }
}
