/*
 * Callback that reports only a position, with no item data.
 */
package com.norlero.letterheadmaker.Interface;

public interface SendData {
    void callBack(int position);
}
