/*
 * How urgent an overview alert is; alerts are shown most urgent first.
 */
package unnamed;

public enum Severity {
    CRITICAL,
    WARNING,
    INFO
}
