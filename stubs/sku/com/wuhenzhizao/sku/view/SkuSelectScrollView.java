// Stand-in for android-sku SkuSelectScrollView (library not served): one row of value buttons per attribute of its Sku list; reports selections and the Sku they pick.
package com.wuhenzhizao.sku.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wuhenzhizao.sku.bean.Sku;
import com.wuhenzhizao.sku.bean.SkuAttribute;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Builds one titled, horizontally scrolling row of value buttons per attribute key found in the
 * Sku list and keeps the chosen value for each key. Each click updates that choice, restyles every
 * button and then notifies the listener. setSkuList has to run first, because it rebuilds all of
 * this state and every view.
 */
public class SkuSelectScrollView extends ScrollView {

    private static final int COLOR_TEXT = 0xFF333333;
    private static final int COLOR_SELECTED = 0xFFF02929;
    private static final int COLOR_DISABLED = 0xFFBBBBBB;

    private final LinearLayout content;
    private List<Sku> skuList = new ArrayList<>();
    /** Attribute name → its values, in the order they first appear. */
    private final Map<String, Set<String>> values = new LinkedHashMap<>();
    /** Attribute name → the selected value (absent = none). */
    private final Map<String, String> selected = new LinkedHashMap<>();
    /** Attribute name → its value buttons. */
    private final Map<String, List<TextView>> buttons = new LinkedHashMap<>();
    private OnSkuListener listener;

    public SkuSelectScrollView(Context context) {
        this(context, null);
    }

    public SkuSelectScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setListener(OnSkuListener listener) {
        this.listener = listener;
    }

    public void setSkuList(List<Sku> skuList) {
        this.skuList = skuList == null ? new ArrayList<Sku>() : skuList;
        values.clear();
        selected.clear();
        buttons.clear();
        content.removeAllViews();
        for (Sku sku : this.skuList) {
            if (sku.getAttributes() == null) {
                continue;
            }
            for (SkuAttribute attribute : sku.getAttributes()) {
                Set<String> set = values.get(attribute.getKey());
                if (set == null) {
                    set = new LinkedHashSet<>();
                    values.put(attribute.getKey(), set);
                }
                set.add(attribute.getValue());
            }
        }
        for (Map.Entry<String, Set<String>> entry : values.entrySet()) {
            addGroup(entry.getKey(), entry.getValue());
        }
        refresh();
    }

    /** The Sku matching one selected value of every attribute, or null. */
    public Sku getSelectedSku() {
        if (values.isEmpty() || selected.size() < values.size()) {
            return null;
        }
        for (Sku sku : skuList) {
            if (matches(sku, selected)) {
                return sku;
            }
        }
        return null;
    }

    private void addGroup(final String key, Set<String> groupValues) {
        int pad = dp(10);
        TextView title = new TextView(getContext());
        title.setText(key);
        title.setTextColor(COLOR_TEXT);
        title.setPadding(pad, pad, pad, dp(4));
        content.addView(title);

        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(pad, 0, pad, 0);
        List<TextView> groupButtons = new ArrayList<>();
        for (final String value : groupValues) {
            final TextView button = new TextView(getContext());
            button.setText(value);
            button.setTag(value);
            button.setGravity(Gravity.CENTER);
            button.setPadding(dp(12), dp(6), dp(12), dp(6));
            button.setOnClickListener(v -> onValueClick(key, value));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, dp(8), dp(4));
            row.addView(button, lp);
            groupButtons.add(button);
        }
        buttons.put(key, groupButtons);
        HorizontalScrollView rowScroll = new HorizontalScrollView(getContext());
        rowScroll.setHorizontalScrollBarEnabled(false);
        rowScroll.addView(row);
        content.addView(rowScroll);
    }

    private void onValueClick(String key, String value) {
        SkuAttribute attribute = new SkuAttribute(key, value);
        if (Objects.equals(value, selected.get(key))) {
            selected.remove(key);
            refresh();
            if (listener != null) {
                listener.onUnselected(attribute);
            }
            return;
        }
        selected.put(key, value);
        refresh();
        if (listener != null) {
            listener.onSelect(attribute);
            Sku sku = getSelectedSku();
            if (sku != null) {
                listener.onSkuSelected(sku);
            }
        }
    }

    /** Marks the selected values; a value no Sku has together with the other selections is disabled. */
    private void refresh() {
        for (Map.Entry<String, List<TextView>> entry : buttons.entrySet()) {
            String key = entry.getKey();
            for (TextView button : entry.getValue()) {
                String value = (String) button.getTag();
                boolean isSelected = Objects.equals(value, selected.get(key));
                Map<String, String> wanted = new LinkedHashMap<>(selected);
                wanted.put(key, value);
                boolean available = false;
                for (Sku sku : skuList) {
                    if (matches(sku, wanted)) {
                        available = true;
                        break;
                    }
                }
                button.setEnabled(available || isSelected);
                button.setSelected(isSelected);
                int color = isSelected ? COLOR_SELECTED : (button.isEnabled() ? COLOR_TEXT : COLOR_DISABLED);
                button.setTextColor(color);
                GradientDrawable background = new GradientDrawable();
                background.setCornerRadius(dp(4));
                background.setColor(0xFFFFFFFF);
                background.setStroke(dp(1), isSelected ? COLOR_SELECTED : 0xFFDDDDDD);
                button.setBackground(background);
            }
        }
    }

    /** Whether the Sku has every wanted attribute value. */
    private static boolean matches(Sku sku, Map<String, String> wanted) {
        if (sku.getAttributes() == null) {
            return false;
        }
        for (Map.Entry<String, String> entry : wanted.entrySet()) {
            boolean found = false;
            for (SkuAttribute attribute : sku.getAttributes()) {
                if (Objects.equals(entry.getKey(), attribute.getKey()) && Objects.equals(entry.getValue(), attribute.getValue())) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
