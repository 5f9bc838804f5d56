package app.tabs.anim;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The strip under a tab row that the indicator animations act on: its colour ({@code g}) and
 * offset ({@code h_3}), and the selected position ({@code d}) with its selection offset ({@code e}).
 */
public class TabStrip extends LinearLayout {
    public int g;
    public int h_3;
    public int d;
    public float e;

    public TabStrip(Context context) {
        super(context);
    }
}
