package com.braberia.ipos.baselib;

import androidx.databinding.DataBinderMapper;

/**
 * Mapper of the base library. The base library has no data binding layouts of its own, so it maps
 * nothing; com.braberia.ipos.food.DataBinderMapperImpl lists it as a dependency.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
}
