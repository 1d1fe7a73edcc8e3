/*
 * Declares an empty public class with no fields or methods.
 */
package com.braberia.common.util;

public class JoinString {
}
