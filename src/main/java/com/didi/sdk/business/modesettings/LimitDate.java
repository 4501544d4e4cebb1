/*
 * Turns a server-given selectable time window into year, month and day lists for a date picker,
 * plus a map from month-day text back to a millisecond timestamp. The constructor converts the
 * window from seconds to milliseconds and fills the lists for the whole window. toggleState flips
 * between start and end selection and rebuilds the lists around the item's control end or start
 * time, capped at the item's controlNum days. Each build clears the four collections first, so
 * lookups made after a build see only that build's dates.
 */
package com.didi.sdk.business.modesettings;

import com.didi.sdk.business.modesettings.model.FiterOrder;
import com.didi.sdk.tools.utils.DateUtils;
import com.didi.sdk.view.picker.PickerString;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * 数据处理器，封装在选择器中处理数据
 */
public class LimitDate {

    public enum State {
        START, END
    }

    /**
     * Which end of the restricted range is being picked; stays null when the constructor returns
     * early.
     */
    private State state;
    private String label;
    private FiterOrder.TrafficControlItemData trafficControlItem;

    /**
     * Bounds of the selectable window in milliseconds; toggleState clamps its rebuilt ranges to
     * them.
     */
    private long minTime;
    private long maxTime;

    private static final int MAX_DAY_COUNT = 100;
    /**
     * Day cap for buildDates; -1 means no cap until toggleState sets it from controlNum, so the
     * constructor's build stops only at the end date or MAX_DAY_COUNT.
     */
    private int maxSelectableDays = -1;

    private final ArrayList<PickerString> years = new ArrayList<>();
    /**
     * Keyed by the year label (number plus 年); daysByYearMonth is keyed by the year label joined
     * with the month label, the strings callers pass to getMonths and getDays.
     */
    private final HashMap<String, ArrayList<PickerString>> monthsByYear = new HashMap<>();
    private final HashMap<String, ArrayList<PickerString>> daysByYearMonth = new HashMap<>();
    /**
     * Keyed by M月d日 text without the year; a build never spans more than MAX_DAY_COUNT days, so
     * each key is unique within one build.
     */
    private final HashMap<String, Long> timestampsByDate = new HashMap<>();

    public static final String yearMonthDayFormat = "yyyy年M月d日";
    public static final String monthDayFormat = "M月d日";

    public LimitDate(FiterOrder.TrafficControlItemData trafficControlItem, State state) {
        // Incomplete input leaves state, label and trafficControlItem null and every list empty.
        if (trafficControlItem == null ||
                trafficControlItem.chooseDateInfo == null ||
                trafficControlItem.chooseDateInfo.canChooseDate == null) {
            return;
        }

        this.trafficControlItem = trafficControlItem;
        this.state = state;

        long[] range = this.trafficControlItem.chooseDateInfo.canChooseDate;
        // With fewer than two bounds the item and state are kept, but no label is set and nothing
        // is built.
        if (range.length < 2) return;

        updateLabel();

        // The server bounds are in seconds; Calendar.setTimeInMillis below needs milliseconds.
        minTime = range[0] * 1000;
        maxTime = range[1] * 1000;
        buildDates(minTime, maxTime);
    }

    private void updateLabel() {
        // A null state would throw here, so callers must pass a non-null state to the constructor.
        switch (state) {
            case START:
                label = ModeSettingsHelper.getContext().
                        getString(R.string.mode_setting_limit_date_start);
                break;
            case END:
                label = ModeSettingsHelper.getContext().
                        getString(R.string.mode_setting_limit_date_end);
                break;
        }
    }

    private void buildDates(long startTime, long endTime) {
        clearDates();

        // The loop stops on the day whose month-day text equals this, so the end day is included
        // even if its time of day differs from startTime's.
        String lastDate = DateUtils.format(endTime, monthDayFormat);
        int count = 0;

        for (int i = 0; i < MAX_DAY_COUNT; i++) {
            // Steps 24 hours per day from startTime. Example: an end two days after the start
            // gives days 0, 1 and 2, and day 2 breaks on the lastDate match.
            long currTime = startTime + (long) i * 24 * 3600 * 1000;

            String monthDay = DateUtils.format(currTime, monthDayFormat);
            timestampsByDate.put(monthDay, currTime);

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(currTime);

            PickerString year = new PickerString(calendar.get(Calendar.YEAR) + "年");
            PickerString month = new PickerString(calendar.get(Calendar.MONTH) + 1 + "月");
            PickerString day = new PickerString(calendar.get(Calendar.DAY_OF_MONTH) + "日");

            // Relies on PickerString equality to keep a year from being listed once per day.
            if (!years.contains(year)) {
                years.add(year);
            }

            if (monthsByYear.containsKey(year.getData())) {
                ArrayList<PickerString> list = monthsByYear.get(year.getData());
                if (!list.contains(month)) {
                    list.add(month);
                }
            } else {
                ArrayList<PickerString> list = new ArrayList<>();
                list.add(month);
                monthsByYear.put(year.getData(), list);
            }

            String yearMonth = year.getData() + month.getData();
            if (daysByYearMonth.containsKey(yearMonth)) {
                ArrayList<PickerString> list = daysByYearMonth.get(yearMonth);
                // No duplicate check is needed because each iteration is a new calendar day.
                list.add(day);
            } else {
                ArrayList<PickerString> list = new ArrayList<>();
                list.add(day);
                daysByYearMonth.put(yearMonth, list);
            }

            count++;

            // If neither stop fires, the loop ends after MAX_DAY_COUNT days; a controlNum of zero
            // or less turns the count cap off.
            if (monthDay.equals(lastDate))
                break;
            else if (maxSelectableDays > 0 && count >= maxSelectableDays)
                break;
        }
    }

    /**
     * Needs an instance whose constructor accepted the item, since trafficControlItem and its
     * control times are read here. Example in END with controlNum 3: the window is controlStime
     * plus 0, 1 and 2 days, cut at maxTime.
     */
    public void toggleState() {
        state = state == State.START ? State.END : State.START;
        updateLabel();

        maxSelectableDays = trafficControlItem.chooseDateInfo.controlNum;
        long startTime = 0;
        long endTime = 0;
        switch (state) {
            case START:
                endTime = trafficControlItem.controlEtime.value * 1000L;
                // START counts back from the control end time so that day is the last of
                // controlNum days, then floors the range at minTime.
                startTime = endTime -
                        (long) (maxSelectableDays - 1) * 24 * 3600 * 1000;
                if (startTime < minTime) {
                    startTime = minTime;
                }
                break;
            case END:
                startTime = trafficControlItem.controlStime.value * 1000L;
                endTime = startTime + (long) (maxSelectableDays - 1) * 24 * 3600 * 1000;
                if (endTime > maxTime) {
                    endTime = maxTime;
                }

                break;
        }

        buildDates(startTime, endTime);
    }

    private void clearDates() {
        years.clear();
        monthsByYear.clear();
        daysByYearMonth.clear();
        timestampsByDate.clear();
    }

    public ArrayList<PickerString> getYears() {
        return years;
    }

    public ArrayList<PickerString> getMonths(String year) {
        return monthsByYear.get(year);
    }

    public ArrayList<PickerString> getDays(String yearMonth) {
        return daysByYearMonth.get(yearMonth);
    }

    /**
     * The key must come from the last build: an absent key gives null, and unboxing it to long
     * throws a NullPointerException.
     */
    public long getTimestamp(String monthDay) {
        return timestampsByDate.get(monthDay);
    }

    public String getLabel() {
        return label;
    }

    public State getState() {
        return state;
    }

    public FiterOrder.TrafficControlItemData getTrafficControlItem() {
        return trafficControlItem;
    }

}
