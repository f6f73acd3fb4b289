/*
 * Callback for a tapped list item, passing its view and position.
 */
package com.norlero.letterheadmaker.Interface;

import android.view.View;

public interface ItemClickListener {
    void onClick(View view, int pos);
}
