/*
 * Defines the callback that list rows use to report which Template the user tapped.
 */
package com.norlero.letterheadmaker.Interface;

import com.norlero.letterheadmaker.model.Template;

public interface LetterClickListener {
    void onLetterClick(Template template);
}
