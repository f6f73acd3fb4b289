/*
 * An empty public class in the app package that declares no members.
 */
package com.norlero.letterheadmaker;

public class DataBindingTriggerClass {
}
