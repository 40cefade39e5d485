/*
 * Integer ids for the bindable variable names used by the layouts; DataBinderMapperImpl maps the
 * same ids back to names.
 */
package com.oblabex.enbek;

public class BR {
  public static final int _all = 0;
  public static final int item = 1;
  public static final int resumeBinding = 2;
  public static final int handlers = 3;
  public static final int response = 4;
  public static final int viewModel = 5;
  public static final int company = 6;
  public static final int row = 7;
  public static final int user = 8;
}
