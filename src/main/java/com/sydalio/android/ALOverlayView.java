package com.sydalio.android;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Content of the draft mode menu: a title, a button that downloads the draft translations and one
 * that closes the menu. Screenshots leave this window out.
 */
public class ALOverlayView extends LinearLayout {
    public ALOverlayView(Context context, final ALInternal internal, final LocalizationHost host) {
        super(context);
        setOrientation(VERTICAL);
        TextView title = new TextView(context);
        title.setText("Sydalio draft mode");
        addView(title);
        Button update = new Button(context);
        update.setText("Update translations");
        update.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                internal.localize(null, null, null);
            }
        });
        addView(update);
        Button close = new Button(context);
        close.setText("Close");
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                host.dismiss();
            }
        });
        addView(close);
    }
}
