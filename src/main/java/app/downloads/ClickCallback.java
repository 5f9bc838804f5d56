package app.downloads;

import android.view.View;

/**
 * A tap on a list row, with the row's position.
 */
public interface ClickCallback {
    /**
     * position is the tapped row's index in the list that filled the rows.
     */
    void onItemClick(View view, int position);
}
