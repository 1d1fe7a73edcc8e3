package com.braberia.ipos.food;

/**
 * Ids of the binding variables, as DataBinderMapperImpl.InnerBrLookup names them: 0 is "_all"
 * (every property), 1 is "vm".
 */
public class BR {
  public static final int _all = 0;

  public static final int vm = 1;
}
