package com.fenlaza.pmobile3;

/**
 * Binding variable ids of this module, the same ids as DataBinderMapperImpl's InnerBrLookup.
 */
public class BR {
  public static final int _all = 0;

  public static final int counterDetailModel = 1;

  public static final int counterIndices = 2;

  public static final int data = 3;

  public static final int editMode = 4;

  public static final int isExpand = 5;

  public static final int modeEdit = 6;
}
