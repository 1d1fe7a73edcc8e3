/*
 * Declares RequestTemplate, a class with no fields or methods.
 */
package com.braberia.common.http;

public class RequestTemplate {
	
}
