/*
 * Builds one full-width Android Button for each procedure button the server supplies and appends
 * them in order to a LinearLayout. The first button gets the primary background and the others the
 * secondary one. The font argument picks one of three style sets: 3, 4, or any other value. Each
 * button gets a ButtonClickListener that carries the activity, protocol component, callback and
 * click report code.
 */
package com.didi.greatwall.frame.component.procedure;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.LinearLayout;

import com.didi.greatwall.api.ResultCallback;
import com.didi.greatwall.frame.component.protocol.ProtocolComponent;
import com.didi.greatwall.frame.http.data.ProcedureResult;
import com.didichuxing.dfbasesdk.act.DFBaseAct;

import god.safety.didi.com.frame.R;

public class ProcedureButtonBuilder {


    private static final float BUTTON_TEXT_SIZE = 18F;

    public static void addButtons(final DFBaseAct act,
                                  ProtocolComponent protocolComponent,
                                  LinearLayout linearLayout,
                                  ProcedureResult.Buttons[] buttons,
                                  ResultCallback callback, String clickCode, int font) {
        // A null activity, layout or array, or an empty array, adds nothing and raises no error.
        if (act == null || linearLayout == null || buttons == null || buttons.length <= 0) {
            return;
        }

        // The index is passed on so that only position 0 becomes the primary button, and views are
        // added in array order, so array order is the on-screen order.
        for (int index = 0; index < buttons.length; index++) {
            Button button = createButton(act, buttons[index], index, protocolComponent, callback, clickCode, font);
            linearLayout.addView(button);
        }
    }

    private static Button createButton(final DFBaseAct act, ProcedureResult.Buttons data, int index, ProtocolComponent protocolComponent,
                                       ResultCallback callback, String clickCode, int font)
    {
        // The button is created with the activity as its context, so it takes that activity's
        // theme.
        Button button = new Button(act);
        if (index == 0) {
            // primary button
            if (font == 3) {
                button.setBackgroundResource(R.drawable.greatwall_positive_bg_hxz);
            }else if (font == 4){
                button.setBackgroundResource(com.didichuxing.dfbasesdk.R.drawable.df_btn_positive_ralterix);
            }else {
                button.setBackgroundResource(R.drawable.greatwall_positive_bg);
            }
        } else {
            // normal button
            if (font == 3) {
                button.setBackgroundResource(R.drawable.greatwall_button_negative_bg_hxz);
            }else if (font == 4){
                button.setBackgroundResource(com.didichuxing.dfbasesdk.R.drawable.df_btn_negative_ralterix);
            }else {
                button.setBackgroundResource(R.drawable.greatwall_negative_bg);
            }
        }
        button.setText(data.text);
        // Black text on every non-first button under font 3; under
        // font 4 every non-first button uses the library colour; all others are white.
        if (font == 3 && index > 0){
            button.setTextColor(Color.BLACK);
        }else if (font == 4 && index > 0){
            button.setTextColor(act.getResources().getColor(com.didichuxing.dfbasesdk.R.color.df_negtive_btn_color_ralterix));
        }else {
            button.setTextColor(Color.WHITE);
        }
        // The size is in scaled pixels, so it follows the user's font-scale setting.
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, BUTTON_TEXT_SIZE);
        // The height is 50dp and the top margin 10dp, both converted with dp2px; at density 2.0
        // the height is (int)(100 + 0.5) = 100px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp2px(act, 50));
        params.topMargin = dp2px(act, 10);
        button.setLayoutParams(params);
        button.setOnClickListener(new ButtonClickListener(act, data, protocolComponent, callback, clickCode));

        return button;
    }

    /**
     * Multiplies by screen density and adds 0.5 before truncating, which rounds positive values to
     * the nearest pixel: 10dp at density 2.75 gives (int)(27.5 + 0.5) = 28. Returns 0 if reading
     * the display metrics throws, for example with a null context.
     */
    public static int dp2px(Context context, float dipValue) {
        try {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            return (int) (dipValue * displayMetrics.density + 0.5f);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

}
