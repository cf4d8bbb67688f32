/*
 * Lets the user pick a start and an end date-time on two rows of five wheels and returns them as
 * text. The constructor finds and styles every wheel. initPickers then seeds the start from the
 * current time and the end from that time shifted by hoursOffset hours, and fills each wheel
 * around those values. Year, month and day choices are written into startCalendar and endCalendar,
 * and any year or month change rebuilds both day wheels from them. Confirm reads each wheel's
 * label and calls onRangeSelected with two strings shaped year-month-day hour:minute:00. Cancel
 * calls onRangeCancelled.
 */
package com.valtelio.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.valtelio.rccadmin.R;
import com.valtelio.rccadmin.log.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateRangePickerDialog {
    private Context context;
    private Dialog dialog;
    private DateRangeListener listener;
    private WheelView startYearWheel, startMonthWheel, startDayWheel, startHourWheel, startMinWheel;
    private WheelView endYearWheel, endMonthWheel, endDayWheel, endHourWheel, endMinWheel;
    private Button cancelButton, confirmButton;
    /**
     * These hold the chosen year, month and day for each end, and they decide how many days each
     * day wheel lists.
     */
    private Calendar startCalendar, endCalendar;
    /**
     * Hours added to the current time for the default end. A negative value puts the end before
     * the start, and crossing midnight moves the end's day, month or year as well.
     */
    private int hoursOffset;

    public DateRangePickerDialog(Context context, DateRangeListener listener, int hoursOffset) {
        this.context = context;
        this.hoursOffset = hoursOffset;
        dialog = new Dialog(context, R.style.common_dialog);
        View view = View.inflate(context, R.layout.dialog_hide_date, null);
        startYearWheel = view.findViewById(R.id.start_year);
        startMonthWheel = view.findViewById(R.id.start_month);
        startDayWheel = view.findViewById(R.id.start_day);
        startHourWheel = view.findViewById(R.id.start_hour);
        startMinWheel = view.findViewById(R.id.start_min);
        endYearWheel = view.findViewById(R.id.end_year);
        endMonthWheel = view.findViewById(R.id.end_month);
        endDayWheel = view.findViewById(R.id.end_day);
        endHourWheel = view.findViewById(R.id.end_hour);
        endMinWheel = view.findViewById(R.id.end_min);
        cancelButton = view.findViewById(R.id.cancel_btn);
        confirmButton = view.findViewById(R.id.confirm_btn);

        dialog.setContentView(view);
        // The back key and outside touches do not close the dialog, so the user leaves it through
        // the cancel or confirm button.
        dialog.setCancelable(false);
        this.listener = listener;

        styleWheels(context);
        initPickers();
    }

    private void styleWheels(Context context) {
        startYearWheel.setTextColorCenter(ContextCompat.getColor(context, R.color.blue_text_color));
        startMonthWheel.setTextColorCenter(ContextCompat.getColor(context, R.color.blue_text_color));
        startDayWheel.setTextColorCenter(ContextCompat.getColor(context, R.color.blue_text_color));
        startHourWheel.setTextColorCenter(ContextCompat.getColor(context, R.color.blue_text_color));
        startMinWheel.setTextColorCenter(ContextCompat.getColor(context, R.color.blue_text_color));
        endYearWheel.setTextColorCenter(ContextCompat.getColor(context, R.color.blue_text_color));
        endMonthWheel.setTextColorCenter(ContextCompat.getColor(context, R.color.blue_text_color));
        endDayWheel.setTextColorCenter(ContextCompat.getColor(context, R.color.blue_text_color));
        endHourWheel.setTextColorCenter(ContextCompat.getColor(context, R.color.blue_text_color));
        endMinWheel.setTextColorCenter(ContextCompat.getColor(context, R.color.blue_text_color));

        // Every wheel wraps around, so scrolling past the last label, such as the highest year or
        // month 12, comes back to the first.
        startYearWheel.setCyclic(true);
        startMonthWheel.setCyclic(true);
        startDayWheel.setCyclic(true);
        startHourWheel.setCyclic(true);
        startMinWheel.setCyclic(true);
        endYearWheel.setCyclic(true);
        endMonthWheel.setCyclic(true);
        endDayWheel.setCyclic(true);
        endHourWheel.setCyclic(true);
        endMinWheel.setCyclic(true);
    }

    private void initPickers() {
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        // Calendar.add carries over into the date fields, so an offset of 3 at 22:30 makes the end
        // 01:30 on the next day.
        endCalendar.add(Calendar.HOUR_OF_DAY, hoursOffset);

        // Years and months are set up first because setupDayPickers reads each calendar's year and
        // month to size the day lists.
        setupYearPickers(startCalendar, endCalendar);
        setupMonthPickers(startCalendar, endCalendar);
        setupDayPickers(startCalendar, endCalendar);
        // Hours and minutes are passed as plain values because they are only used to preset the
        // wheels.
        setupHourPickers(startCalendar.get(Calendar.HOUR_OF_DAY), endCalendar.get(Calendar.HOUR_OF_DAY));
        setupMinutePickers(startCalendar.get(Calendar.MINUTE), endCalendar.get(Calendar.MINUTE));

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                listener.onRangeCancelled();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

                // Labels are read at each wheel's current index rather than from the calendars, so
                // month, day, hour and minute keep whatever padding the default_time_format string
                // gives them.
                String startYear = startYearWheel.getAdapter().getItem(startYearWheel.getCurrentItem()).toString();
                String startMonth = startMonthWheel.getAdapter().getItem(startMonthWheel.getCurrentItem()).toString();
                String startDay = startDayWheel.getAdapter().getItem(startDayWheel.getCurrentItem()).toString();
                String startHour = startHourWheel.getAdapter().getItem(startHourWheel.getCurrentItem()).toString();
                String startMin = startMinWheel.getAdapter().getItem(startMinWheel.getCurrentItem()).toString();
                String endYear = endYearWheel.getAdapter().getItem(endYearWheel.getCurrentItem()).toString();
                String endMonth = endMonthWheel.getAdapter().getItem(endMonthWheel.getCurrentItem()).toString();
                String endDay = endDayWheel.getAdapter().getItem(endDayWheel.getCurrentItem()).toString();
                String endHour = endHourWheel.getAdapter().getItem(endHourWheel.getCurrentItem()).toString();
                String endMin = endMinWheel.getAdapter().getItem(endMinWheel.getCurrentItem()).toString();

                // Seconds are fixed at :00 because there is no seconds wheel. The two strings are
                // not compared here, so an end earlier than the start is passed on as chosen.
                String startTime = startYear + "-" + startMonth + "-" + startDay + " " + startHour + ":" + startMin + ":00";
                String endTime = endYear + "-" + endMonth + "-" + endDay + " " + endHour + ":" + endMin + ":00";
                listener.onRangeSelected(startTime, endTime);
            }
        });
    }

    private void setupYearPickers(Calendar startCalendar, Calendar endCalendar) {
        List<String> mDatas = new ArrayList<>();

        // Ten years around the start year, from Y-5 up to Y+4 with the upper bound excluded, so
        // index size / 2 = 5 is Y itself.
        int startYearOffset = -5;
        int endYearOffset = 5;
        for (int i = startYearOffset; i < endYearOffset; i++) {
            mDatas.add(String.valueOf(startCalendar.get(Calendar.YEAR) + i));
        }
        startYearWheel.setAdapter(new ArrayWheelAdapter<>(mDatas));
        startYearWheel.setCurrentItem(mDatas.size() / 2);
        startYearWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The label is parsed back to an int and stored with setKeepingDay, so a 29th of
                // February becomes the 28th when the year moves to a non-leap year.
                setKeepingDay(DateRangePickerDialog.this.startCalendar,
                        Calendar.YEAR,
                        Integer.valueOf(startYearWheel.getAdapter().getItem(index).toString()));
                // Both day wheels are rebuilt, not just the start one, because setupDayPickers
                // always refills both lists from the two calendars.
                setupDayPickers(DateRangePickerDialog.this.startCalendar, DateRangePickerDialog.this.endCalendar);
            }
        });

        // The end list is built from the end calendar's own year. That year differs from the start
        // year when hoursOffset crosses a year boundary.
        mDatas = new ArrayList<>();
        for (int i = startYearOffset; i < endYearOffset; i++) {
            mDatas.add(String.valueOf(endCalendar.get(Calendar.YEAR) + i));
        }
        endYearWheel.setAdapter(new ArrayWheelAdapter<>(mDatas));
        endYearWheel.setCurrentItem(mDatas.size() / 2);
        endYearWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                setKeepingDay(DateRangePickerDialog.this.endCalendar,
                        Calendar.YEAR,
                        Integer.valueOf(endYearWheel.getAdapter().getItem(index).toString()));
                setupDayPickers(DateRangePickerDialog.this.startCalendar, DateRangePickerDialog.this.endCalendar);
            }
        });
    }

    private void setupMonthPickers(Calendar startCalendar, Calendar endCalendar) {
        List<String> mDatas = new ArrayList<>();

        // Calendar.MONTH is zero-based, so one is added to compare it with labels numbered 1 to
        // 12.
        int startMonth = startCalendar.get(Calendar.MONTH) + 1;
        int endMonth = endCalendar.get(Calendar.MONTH) + 1;

        for (int j = 0; j < 12; j++) {
            mDatas.add(String.format(context.getString(R.string.default_time_format), j + 1));

            if (startMonth == (j + 1)) {
                // Labels are added in order from 1, so month m sits at wheel index m - 1.
                startMonthWheel.setCurrentItem(j);
            }
            if (endMonth == (j + 1)) {
                endMonthWheel.setCurrentItem(j);
            }
        }
        startMonthWheel.setAdapter(new ArrayWheelAdapter<>(mDatas));
        // Both month wheels share one list, and nothing changes the list afterwards.
        endMonthWheel.setAdapter(new ArrayWheelAdapter<>(mDatas));
        startMonthWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Subtracting one turns the label back into Calendar's zero-based month. This
                // requires default_time_format to produce text that Integer.valueOf can parse;
                // otherwise a NumberFormatException is thrown.
                setKeepingDay(DateRangePickerDialog.this.startCalendar,
                        Calendar.MONTH,
                        Integer.valueOf(
                                startMonthWheel.getAdapter().getItem(index).toString()) - 1);
                setupDayPickers(DateRangePickerDialog.this.startCalendar, DateRangePickerDialog.this.endCalendar);
            }
        });
        endMonthWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                setKeepingDay(DateRangePickerDialog.this.endCalendar,
                        Calendar.MONTH,
                        Integer.valueOf(
                                endMonthWheel.getAdapter().getItem(index).toString()) - 1);
                setupDayPickers(DateRangePickerDialog.this.startCalendar, DateRangePickerDialog.this.endCalendar);
            }
        });
    }

    private void setupDayPickers(Calendar startCalendar, Calendar endCalendar) {
        List<String> startDatas = new ArrayList<>();
        List<String> endDatas = new ArrayList<>();

        // DateUtils.daysInMonth is given a 1-based month, hence the + 1. Its result sets the list
        // length, for example 29 entries for February of a leap year.
        int startMaxDay = DateUtils.daysInMonth(
                startCalendar.get(Calendar.YEAR),
                startCalendar.get(Calendar.MONTH) + 1);
        int endMaxDay = DateUtils.daysInMonth(
                endCalendar.get(Calendar.YEAR),
                endCalendar.get(Calendar.MONTH) + 1);

        // The calendar's day fits its month, because setKeepingDay caps it and the day wheel
        // offers only valid days, so the matching index exists in the list.
        int startDay = startCalendar.get(Calendar.DATE);
        int endDay = endCalendar.get(Calendar.DATE);

        for (int j = 0; j < startMaxDay; j++) {
            startDatas.add(String.format(context.getString(R.string.default_time_format), j + 1));

            if (startDay == (j + 1)) {
                startDayWheel.setCurrentItem(j);
            }
        }
        startDayWheel.setAdapter(new ArrayWheelAdapter<>(startDatas));
        // The picked day is kept in the calendar, so a later year or month change rebuilds the
        // list around it. Hour and minute selections are not stored; confirm reads them straight
        // from the wheels.
        startDayWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Index 0 is the 1st, so index + 1 is the day of the month.
                DateRangePickerDialog.this.startCalendar.set(Calendar.DATE, index + 1);
            }
        });

        // The end list is built separately because the end month can have a different length from
        // the start month.
        for (int j = 0; j < endMaxDay; j++) {
            endDatas.add(String.format(context.getString(R.string.default_time_format), j + 1));

            if (endDay == (j + 1)) {
                endDayWheel.setCurrentItem(j);
            }
        }
        endDayWheel.setAdapter(new ArrayWheelAdapter<>(endDatas));
        endDayWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                DateRangePickerDialog.this.endCalendar.set(Calendar.DATE, index + 1);
            }
        });
    }

    /**
     * Sets the year or month without rolling over: a day past the new month's end, such as the
     * 31st in a 30-day month, becomes its last day.
     */
    private static void setKeepingDay(Calendar calendar, int field, int value) {
        // The day is saved and then parked on the 1st, so changing the year or month cannot
        // overflow. Without this, January 31 moved to February would resolve to a day in early
        // March.
        int day = calendar.get(Calendar.DATE);
        calendar.set(Calendar.DATE, 1);
        calendar.set(field, value);
        // getActualMaximum is read after the new field is set, so it gives the length of the
        // target month. In February of a leap year that is 29, and a saved 31 becomes 29.
        calendar.set(Calendar.DATE, Math.min(day, calendar.getActualMaximum(Calendar.DATE)));
    }

    private void setupHourPickers(int startHour, int endHour) {
        List<String> hourList = new ArrayList<>();
        // Each label's index equals its hour, so the wheels are preset by index directly. One list
        // backs both hour wheels.
        for (int i = 0; i < 24; i++) {
            hourList.add(String.format(context.getString(R.string.default_time_format), i));

            if (startHour == i) {
                startHourWheel.setCurrentItem(i);
            }
            if (endHour == i) {
                endHourWheel.setCurrentItem(i);
            }
        }
        startHourWheel.setAdapter(new ArrayWheelAdapter<>(hourList));
        endHourWheel.setAdapter(new ArrayWheelAdapter<>(hourList));

        startHourWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
            }
        });
        endHourWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
            }
        });
    }

    private void setupMinutePickers(int startMinute, int endMinute) {
        List<String> minuteList = new ArrayList<>();
        // Same scheme as the hours: 60 labels whose index equals the minute, shared by both minute
        // wheels.
        for (int i = 0; i < 60; i++) {
            minuteList.add(String.format(context.getString(R.string.default_time_format), i));
            if (startMinute == i) {
                startMinWheel.setCurrentItem(i);
            }
            if (endMinute == i) {
                endMinWheel.setCurrentItem(i);
            }
        }
        startMinWheel.setAdapter(new ArrayWheelAdapter<>(minuteList));
        endMinWheel.setAdapter(new ArrayWheelAdapter<>(minuteList));

        startMinWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
            }
        });
        endMinWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
            }
        });
    }

    /**
     * The same instance can be shown again after a dismiss. Nothing resets the wheels or
     * calendars, so they keep their last positions.
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * On confirm the caller receives the two formatted strings; on cancel it receives a call with
     * no data. Each button tap triggers one of the two.
     */
    public interface DateRangeListener {
        void onRangeSelected(String startTime, String endTime);

        void onRangeCancelled();
    }
}
