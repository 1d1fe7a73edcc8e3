/*
 * An empty class with no members, marked deprecated.
 */
package com.braberia.promotion.rule

@Deprecated("")
class EvaluationResult
