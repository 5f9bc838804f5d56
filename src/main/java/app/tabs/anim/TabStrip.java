package app.tabs.anim;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The strip under a tab row that the indicator animations act on: the indicator's colour and
 * offset, and the selected position with its selection offset.
 */
public class TabStrip extends LinearLayout {
    /**
     * These are plain fields: setting them does not redraw the strip.
     */
    public int indicatorColor;
    public int indicatorOffset;
    public int selectedPosition;
    public float selectionOffset;

    public TabStrip(Context context) {
        super(context);
    }
}
