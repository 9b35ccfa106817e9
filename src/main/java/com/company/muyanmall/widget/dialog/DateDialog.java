/*
 * Three-wheel date picker: the year wheel runs from 100 years ago to this year, months run 1 to
 * 12, and the day wheel's upper bound follows the chosen year and month. The builder starts on
 * today, can be moved to a yyyy-MM-dd string with setDate, and reports the wheel values on
 * confirm. Any change to the year or month wheel recomputes the day range through refreshDayRange.
 */
package com.company.muyanmall.widget.dialog;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.company.muyanmall.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期选择对话框：年、月、日三个滚轮，年份为近 100 年到今年，日数随年月变化。
 * 回调里的月份从 1 开始。
 */
public final class DateDialog {

    /**
     * With current year Y the year wheel covers Y-100 through Y, which is 101 entries.
     */
    private static final int YEAR_SPAN = 100;

    public static final class Builder
            extends MyDialogFragment.Builder<Builder>
            implements View.OnClickListener, NumberPicker.OnValueChangeListener {

        private OnListener mListener;
        private final TextView mTitleView;
        private final TextView mCancelView;
        private final TextView mConfirmView;
        private final NumberPicker mYearView;
        private final NumberPicker mMonthView;
        private final NumberPicker mDayView;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_date);
            setAnimStyle(R.style.IOSAnimStyle);
            mTitleView = findViewById(R.id.tv_date_title);
            mCancelView = findViewById(R.id.tv_date_cancel);
            mConfirmView = findViewById(R.id.tv_date_confirm);
            mYearView = findViewById(R.id.np_date_year);
            mMonthView = findViewById(R.id.np_date_month);
            mDayView = findViewById(R.id.np_date_day);

            Calendar today = Calendar.getInstance();
            int thisYear = today.get(Calendar.YEAR);
            mYearView.setMinValue(thisYear - YEAR_SPAN);
            mYearView.setMaxValue(thisYear);
            // The year wheel doesn't wrap, so scrolling past the oldest year doesn't jump to this
            // year.
            mYearView.setWrapSelectorWheel(false);
            mMonthView.setMinValue(1);
            mMonthView.setMaxValue(12);
            mDayView.setMinValue(1);
            // Only year and month affect the day range, so the day wheel gets no listener.
            mYearView.setOnValueChangedListener(this);
            mMonthView.setOnValueChangedListener(this);
            // Calendar months are 0-based, hence the +1 to match the 1-to-12 month wheel.
            setDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));

            mCancelView.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }

        public Builder setConfirm(CharSequence text) {
            mConfirmView.setText(text);
            return this;
        }

        public Builder setCancel(CharSequence text) {
            mCancelView.setText(text);
            return this;
        }

        /**
         * 默认选中的日期，格式 yyyy-MM-dd；解析不了时保持今天
         */
        public Builder setDate(String date) {
            if (date == null) {
                return this;
            }
            // Strict parsing: a day past the month's end, such as 02-30, throws ParseException and
            // leaves the current selection.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            format.setLenient(false);
            try {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(format.parse(date));
                setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
            } catch (ParseException ignored) {
                // 保持原来的选择
            }
            return this;
        }

        private void setDate(int year, int month, int day) {
            mYearView.setValue(year);
            mMonthView.setValue(month);
            // The range is updated for the new year and month before the day is set, so a day like
            // 31 is inside the range when a 31-day month is chosen.
            refreshDayRange();
            mDayView.setValue(day);
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            // If the selected day is above the new maximum, the picker lowers it, e.g. day 31
            // followed by a switch to April leaves 30.
            refreshDayRange();
        }

        /**
         * 按当前年月设置日的上限，例如 2 月在闰年为 29
         */
        private void refreshDayRange() {
            Calendar calendar = Calendar.getInstance();
            // clear() drops the time and other fields from getInstance(), so only the year, month
            // and day set next count.
            calendar.clear();
            // The month wheel is 1-based and Calendar is 0-based; day 1 exists in every month.
            calendar.set(mYearView.getValue(), mMonthView.getValue() - 1, 1);
            // E.g. 30 for April and 31 for January.
            mDayView.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        }

        @Override
        public void onClick(View v) {
            // The dialog closes before the listener is checked, so either button dismisses it even
            // with no listener.
            dismiss();
            if (mListener == null) {
                return;
            }
            if (v == mConfirmView) {
                // Values come straight from the wheels, and the month is already 1-based.
                mListener.onSelected(getDialog(), mYearView.getValue(), mMonthView.getValue(), mDayView.getValue());
            } else if (v == mCancelView) {
                mListener.onCancel(getDialog());
            }
        }
    }

    public interface OnListener {

        /**
         * 选定日期，month 从 1 开始
         */
        void onSelected(BaseDialog dialog, int year, int month, int day);

        /**
         * 点击取消
         */
        void onCancel(BaseDialog dialog);
    }
}
