/*
 * A TextView that adds no behaviour, with only the constructor that takes layout attributes.
 */
package com.syrator.scanning.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextviewTepy extends TextView {

    public TextviewTepy(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
