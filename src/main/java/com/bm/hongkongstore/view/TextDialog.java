/*
 * Dialog showing one piece of text with an OK button. The constructor builds the dialog and shows
 * it, so creating it is enough to display it and the caller need not call show().
 */
package com.bm.hongkongstore.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bm.hongkongstore.R;

/**
 * 显示一段说明文字的对话框，创建后即显示，点击“我知道了”或窗口外部关闭
 */
public class TextDialog extends Dialog {

    public TextDialog(Context context, String text, int themeResId) {
        super(context, themeResId);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_text, null);
        ((TextView) view.findViewById(R.id.dialog_text_content)).setText(text);
        view.findViewById(R.id.dialog_text_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        setCanceledOnTouchOutside(true);
        // show() comes last, after the content and the cancel rule are set, so the dialog appears
        // complete.
        show();
    }
}
