/*
 * Cascading three-wheel picker for province, city and district, built from a JSON array read from
 * a raw resource when the builder is constructed. Choosing a province refills the city wheel and,
 * through it, the district wheel; choosing a city refills only the district wheel, and each
 * refilled wheel returns to its first entry. Confirm and cancel both dismiss first, then, if a
 * listener is set, report the names under the current wheel positions or the cancel.
 */
package com.company.muyanmall.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.company.muyanmall.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * 地区选择对话框：省、市、区三个滚轮，数据来自 res/raw/widgets_address.json。
 * 直辖市的省、市同名。
 */
public final class AddressDialog {

    public static final class Builder
            extends MyDialogFragment.Builder<Builder>
            implements View.OnClickListener, NumberPicker.OnValueChangeListener {

        private OnListener mListener;
        /**
         * Each element is an object with "name" and a "city" array; each city is an object with
         * "name" and an "area" array of plain strings.
         */
        private final JSONArray mProvinces;
        private final TextView mTitleView;
        private final TextView mCancelView;
        private final TextView mConfirmView;
        private final NumberPicker mProvinceView;
        private final NumberPicker mCityView;
        private final NumberPicker mAreaView;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_address);
            setAnimStyle(R.style.IOSAnimStyle);
            mTitleView = findViewById(R.id.tv_address_title);
            mCancelView = findViewById(R.id.tv_address_cancel);
            mConfirmView = findViewById(R.id.tv_address_confirm);
            mProvinceView = findViewById(R.id.np_address_province);
            mCityView = findViewById(R.id.np_address_city);
            mAreaView = findViewById(R.id.np_address_area);
            // Read on the calling thread; an unreadable or malformed resource ends the constructor
            // with IllegalStateException.
            mProvinces = readAddressData(activity);

            // The first fill runs before the change listeners are attached, so it calls
            // refreshCities directly: province 0, its city 0, and that city's districts.
            setValues(mProvinceView, names(mProvinces));
            refreshCities();
            // The district wheel gets no listener because its value is only read on confirm.
            mProvinceView.setOnValueChangedListener(this);
            mCityView.setOnValueChangedListener(this);
            mCancelView.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            if (picker == mProvinceView) {
                refreshCities();
            } else if (picker == mCityView) {
                refreshAreas();
            }
        }

        /**
         * Wheel values work as array indexes because setValues gives each wheel the range 0 to n-1
         * over the matching JSON array.
         */
        private JSONObject currentProvince() {
            return mProvinces.optJSONObject(mProvinceView.getValue());
        }

        private JSONObject currentCity() {
            // Relies on the city wheel having been filled from the current province, an order that
            // refreshCities keeps.
            return currentProvince().optJSONArray("city").optJSONObject(mCityView.getValue());
        }

        private void refreshCities() {
            // Cities come first because refreshAreas reads the city wheel's value, which setValues
            // has just reset to 0.
            setValues(mCityView, names(currentProvince().optJSONArray("city")));
            refreshAreas();
        }

        private void refreshAreas() {
            // District entries are strings, not objects, so names() can't be used here.
            JSONArray areas = currentCity().optJSONArray("area");
            String[] values = new String[areas.length()];
            for (int i = 0; i < values.length; i++) {
                values[i] = areas.optString(i);
            }
            setValues(mAreaView, values);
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
                String province = currentProvince().optString("name");
                String city = currentCity().optString("name");
                // E.g. wheels at 2, 1 and 4 report provinces[2].name, that province's city[1].name
                // and that city's area[4].
                String area = currentCity().optJSONArray("area").optString(mAreaView.getValue());
                mListener.onSelected(getDialog(), province, city, area);
            } else if (v == mCancelView) {
                mListener.onCancel(getDialog());
            }
        }

        private static String[] names(JSONArray array) {
            String[] names = new String[array.length()];
            for (int i = 0; i < names.length; i++) {
                names[i] = array.optJSONObject(i).optString("name");
            }
            return names;
        }

        /**
         * 换一组显示值，回到第一项
         */
        private static void setValues(NumberPicker picker, String[] values) {
            // Cleared first so the old labels are never paired with the new range; going from 3
            // labels to 10, the picker would otherwise index the 3-entry array up to 9 while the
            // maximum is set.
            picker.setDisplayedValues(null);
            picker.setMinValue(0);
            picker.setMaxValue(values.length - 1);
            picker.setDisplayedValues(values);
            // NumberPicker.setValue doesn't fire the change listener, so the cascade stays with
            // the callers.
            picker.setValue(0);
        }

        private static JSONArray readAddressData(Context context) {
            try (InputStream in = context.getResources().openRawResource(R.raw.widgets_address)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int len;
                // Copies the raw resource in 4096-byte chunks until read returns -1 and decodes it
                // only at the end, so multi-byte UTF-8 characters are never split.
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                return new JSONArray(new String(out.toByteArray(), Charset.forName("UTF-8")));
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("cannot read address data", e);
            }
        }
    }

    public interface OnListener {

        /**
         * 选定省、市、区
         */
        void onSelected(BaseDialog dialog, String province, String city, String area);

        /**
         * 点击取消
         */
        void onCancel(BaseDialog dialog);
    }
}
