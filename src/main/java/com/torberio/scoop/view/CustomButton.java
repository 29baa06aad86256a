/*
 * Button that applies a bundled medium-weight font from the app's assets in each of its three
 * constructors. The asset is loaded again on every construction. If the asset file is missing,
 * createFromAsset throws, so the view cannot be created or inflated.
 */
package com.torberio.scoop.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

public class CustomButton extends Button {

    public CustomButton(Context context) {
        super(context);
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/Avenir_Next_medium.ttf");
        setTypeface(font);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/Avenir_Next_medium.ttf");
        setTypeface(font);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/Avenir_Next_medium.ttf");
        setTypeface(font);
    }

}
