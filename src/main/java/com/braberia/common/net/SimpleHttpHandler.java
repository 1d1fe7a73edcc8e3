/*
 * An empty class marked deprecated. It declares no fields or methods.
 */
package com.braberia.common.net;

@Deprecated
public class SimpleHttpHandler {
}
