/*
 * Shows a cart on a secondary display as item lines followed by a count and amount-due line.
 * onCreate inflates the binding, sets it as content and then builds the two text views in
 * initView. Later, onReceive passes the DUAL_SCREEN_SET_CASHIER payload to showCart, which parses
 * it and rewrites both views. showCart depends on initView having run first. Until then, calls are
 * dropped.
 */
package com.braberia.ipos.food.ui.cashier.presentation;

import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.braberia.ipos.food.databinding.PresentationCashierBinding;
import com.braberia.ipos.food.utils.ComnUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;

/**
 * Describe:收银副屏
 *
 */

public class CashierPresentation extends BasePresentation {
    /**
     * Held weakly and read only once, when onCreate needs a LayoutInflater.
     */
    private final WeakReference<Context> context;
    private PresentationCashierBinding binding;
    private TextView tvItems;
    private TextView tvTotal;

    public CashierPresentation(Context outerContext, Display display) {
        super(outerContext, display);
        context = new WeakReference<Context>(outerContext);
    }

    /**
     * Uses the constructor's outer context for inflation, while initView builds its views from the
     * presentation's own getContext().
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PresentationCashierBinding.inflate(LayoutInflater.from(context.get()));
        setContentView(binding.getRoot());
        initView();
    }

    @Override
    public void onReceive(String action, String data) {
        // A string switch on a null action throws NullPointerException, so callers must always
        // pass an action.
        switch (action) {
            // The only handled action; every other action is ignored.
            case "DUAL_SCREEN_SET_CASHIER":
                showCart(data);
                break;
        }
    }

    private void initView() {
        // 商品列表与应收金额
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        tvItems = new TextView(getContext());
        tvTotal = new TextView(getContext());
        content.addView(tvItems);
        content.addView(tvTotal);
        ((ViewGroup) binding.getRoot()).addView(content);
    }

    /**
     * data is the cart as a JSON array of order items: one line each (name, quantity, amount),
     * then the count and the amount due (sum of the items' payAmt).
     */
    private void showCart(String data) {
        // tvItems is only set in initView, so a cart that arrives before onCreate is ignored
        // rather than dereferencing null.
        if (tvItems == null) return;
        StringBuilder lines = new StringBuilder();
        BigDecimal count = BigDecimal.ZERO;
        BigDecimal due = BigDecimal.ZERO;
        try {
            JSONArray items = new JSONArray(data);
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                // A missing quantity or payAmt falls back to "0". A non-numeric value throws
                // NumberFormatException, which is caught below. Example: quantities "2" and "1.5"
                // with payAmt "10.00" and "3.5" give count 3.5 and due 13.50, because BigDecimal
                // addition keeps the larger scale.
                BigDecimal quantity = new BigDecimal(item.optString("quantity", "0"));
                BigDecimal payAmt = new BigDecimal(item.optString("payAmt", "0"));
                count = count.add(quantity);
                due = due.add(payAmt);
                // optString without a fallback yields an empty name when the key is absent.
                lines.append(item.optString("name")).append("  x").append(ComnUtil.INSTANCE.stripTrailingZeros(quantity))
                        .append("  ¥").append(ComnUtil.INSTANCE.roundPrice2(payAmt)).append('\n');
            }
        } catch (JSONException | NumberFormatException e) {
            // Returning here leaves both views showing the previous cart; lines parsed before the
            // error are discarded.
            LogUtils.e("副屏购物车数据错误", e);
            return;
        }
        // trim drops the newline appended after the last item. An empty array gives blank items
        // and a total of zero.
        tvItems.setText(lines.toString().trim());
        tvTotal.setText("数量 " + ComnUtil.INSTANCE.stripTrailingZeros(count) + "  应收 ¥" + ComnUtil.INSTANCE.roundPrice2(due));
    }

}
