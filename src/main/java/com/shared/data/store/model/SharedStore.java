/*
 * Declares a public class with no fields, constructors or methods declared.
 */
package com.shared.data.store.model;

public class SharedStore {
}
