/*
 * Declares a public class that has no fields, constructors or methods.
 */
package batch;

public class BatchInfo {
}
