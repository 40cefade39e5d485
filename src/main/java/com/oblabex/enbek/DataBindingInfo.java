/*
 * An empty public class with no fields or methods.
 */
package com.oblabex.enbek;

public class DataBindingInfo {
}
