/*
 * Builds a row in code with a text field, a hold-to-talk button and a send button. Speech
 * recognition starts on press and finishes on release or cancel, and recognised text is added to
 * the field. send trims the field and passes a non-empty question to the listener only when a
 * listener is set.
 */
package com.lorvario.ai.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.lorvario.ai.utils.VoiceRecognizer;

/**
 * The question box under an AI conversation: a text field, a hold-to-talk button whose recognised
 * speech fills the field, and a send button. Sending an empty question does nothing; a sent
 * question clears the field.
 */
public class AiConversationBottomView extends LinearLayout {
    public interface OnSendListener {
        void onSend(String question);
    }

    private final EditText input;
    /**
     * While this is null, sending does nothing and the text stays in the field.
     */
    private OnSendListener sendListener;
    private VoiceRecognizer recognizer;

    public AiConversationBottomView(Context context) {
        this(context, null);
    }

    public AiConversationBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        input = new EditText(context);
        input.setHint("请输入您的问题");
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button voice = new Button(context);
        voice.setText("按住说话");
        voice.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // The recognizer is created on the first press and then reused for every later
                // press.
                if (recognizer == null) {
                    recognizer = VoiceRecognizer.create(context, new VoiceRecognizer.VoiceCallback() {
                        @Override
                        public void onVolumeChanged(int volume) {
                        }

                        @Override
                        public void onTextResult(String content) {
                            // post runs the append on the view's UI thread. Appending instead of
                            // replacing lets several holds build up text in the same field.
                            post(() -> input.append(content));
                        }
                    });
                }
                recognizer.start2();
            } else if (recognizer != null && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)) {
                recognizer.finish();
            }
            // Returning false leaves the event unconsumed, so the button keeps its normal
            // pressed-state handling.
            return false;
        });
        addView(voice, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> send());
        addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnSendListener(OnSendListener sendListener) {
        this.sendListener = sendListener;
    }

    private void send() {
        // Trimming means a field holding only spaces counts as empty and is not sent.
        String question = input.getText().toString().trim();
        if (TextUtils.isEmpty(question) || sendListener == null) {
            return;
        }
        // The field is cleared before the listener runs, so a question the listener rejects is not
        // put back.
        input.setText("");
        sendListener.onSend(question);
    }
}
