/*
 * An empty class that carries no state or behavior.
 */
package com.braberia.promotion.rule

class ActionResult
