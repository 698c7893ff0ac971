/*
 * Declares an empty public class that carries no state or behavior.
 */
package com.tagging.core.store.collect;

public class TagCollector {
}
