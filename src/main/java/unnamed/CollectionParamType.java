/*
 * A route argument type holding a list: always a query argument.
 */
package unnamed;

public class CollectionParamType extends ParamType {
}
