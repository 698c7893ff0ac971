/*
 * Declares a public class whose body is empty, with no members.
 */
package com.guard.runtime.support;

public class GuardToken {
}
