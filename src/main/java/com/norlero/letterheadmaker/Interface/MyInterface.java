/*
 * Callback passing back an Employee together with its list position.
 */
package com.norlero.letterheadmaker.Interface;

import com.norlero.letterheadmaker.model.Employee;

public interface MyInterface {
    void callBack(Employee myDataModel, int position);
}
