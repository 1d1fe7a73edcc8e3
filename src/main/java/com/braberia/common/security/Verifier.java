/*
 * Empty interface with no methods, so implementing it requires nothing.
 */
package com.braberia.common.security;

public interface Verifier {
}
