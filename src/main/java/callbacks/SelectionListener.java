package callbacks;

/**
 * Hears that a selector has made its selection; the selector is passed.
 */
public interface SelectionListener {

	void onSelected(Object selector);
}
