/*
 * Abstract class combining BaseComponent with ComponentInterface; it declares no members of its
 * own.
 */
package unnamed;

public abstract class AbstractBaseComponent extends BaseComponent implements ComponentInterface {

}
