package status;

/**
 * The statuses a record can be in.
 */
public final class Status {

	public static final Status instance = new Status();

	public final Value active = new Value(), inactive = new Value();

	/** One status; it matches only itself. */
	public static final class Value {
		public boolean matches(Object status) {
			return this == status;
		}
	}
}
