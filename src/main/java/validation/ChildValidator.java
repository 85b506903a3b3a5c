package validation;

/**
 * A validator for a value nested under another validator's value (ValueValidator.child).
 */
public class ChildValidator extends ValueValidator {
}
