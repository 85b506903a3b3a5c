package values;

/**
 * A shared boolean value.
 */
public final class BooleanHolder {

	public static final BooleanHolder instance = new BooleanHolder();

	public Boolean value = Boolean.FALSE;
}
