// Stand-in for maskedEditText's br.com.sapereaude.maskedEditText.MaskedEditText (not served): a
// platform EditText that lays the typed digits into the mask given by the layout's app:mask
// (declared in res/values/stand_in_attrs.xml). In the mask '#' stands for a digit and any other
// character is put in as it is, once a digit follows it; "#####-#######-#" shows 3520212 as
// "35202-12". Other typed characters and digits beyond the mask are dropped. Without a mask it is
// a plain EditText.
package br.com.sapereaude.maskedEditText;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import pk.fenvinia.irmnch.irmnch_scapp.R;

public class MaskedEditText extends EditText {
    private final String mask;
    private boolean formatting;

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MaskedEditText);
        mask = array.getString(R.styleable.MaskedEditText_mask);
        array.recycle();
        if (mask == null) {
            return;
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!formatting) {
                    format(s);
                }
            }
        });
        setText(getText().toString());
    }

    /** The typed digits without the mask's characters. */
    public String getRawText() {
        return mask == null ? getText().toString() : raw(getText());
    }

    private String raw(CharSequence text) {
        int places = 0;
        for (int i = 0; i < mask.length(); i++) {
            if (mask.charAt(i) == '#') {
                places++;
            }
        }
        StringBuilder raw = new StringBuilder();
        for (int i = 0; i < text.length() && raw.length() < places; i++) {
            if (Character.isDigit(text.charAt(i))) {
                raw.append(text.charAt(i));
            }
        }
        return raw.toString();
    }

    // The cursor stays behind the same number of digits.
    private void format(Editable s) {
        int digitsBeforeCursor = raw(s.subSequence(0, Math.max(0, getSelectionEnd()))).length();
        String raw = raw(s);
        StringBuilder text = new StringBuilder();
        int cursor = 0;
        for (int i = 0, used = 0; i < mask.length() && used < raw.length(); i++) {
            if (mask.charAt(i) == '#') {
                text.append(raw.charAt(used++));
                if (used == digitsBeforeCursor) {
                    cursor = text.length();
                }
            } else {
                text.append(mask.charAt(i));
            }
        }
        if (text.toString().equals(s.toString())) {
            return;
        }
        // The filters go off meanwhile: a numeric input type's key listener would drop the mask's characters.
        InputFilter[] filters = s.getFilters();
        formatting = true;
        s.setFilters(new InputFilter[0]);
        s.replace(0, s.length(), text);
        s.setFilters(filters);
        formatting = false;
        setSelection(digitsBeforeCursor == 0 ? 0 : cursor);
    }
}
