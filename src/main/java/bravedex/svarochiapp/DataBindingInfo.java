/*
 * Declares an empty public class with no fields or methods.
 */
package bravedex.svarochiapp;

public class DataBindingInfo {
}
