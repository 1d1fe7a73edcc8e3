/*
 * Declares a generic type over a source S and a destination D, whose from method takes an S and
 * returns a D.
 */
package com.braberia.common.mapper;

/**
 * java对象映射
 *
 */
public class DataMapper <S, D> {

  public void to() {
  }

  public D from(S source) {
    return null;
  }
}
