/*
 * Base for value validators whose read and write throw unless a subclass overrides them. It also
 * has a static check that a string parses as an int for type 2 or as a double for type 5.
 */
package validation;

public class ValueValidator {

    public ChildValidator child = null;

    public int type;
    public int index = 0;

    public ValueValidator()
    {
    }

    public int read(int index) throws Exception
    {
        throw new Exception("Not Implemented");
    }

    public int write(int value) throws Exception
    {
        throw new Exception("Not Implemented");
    }

    public static boolean isValid(int type, String value)
    {
        // Only the low 16 bits choose the type, so 0x10002 is checked as type 2. Every other type
        // passes.
        type &= 0xFFFF;

        switch (type) {
            case 2:
                // A null value, an empty value or a lone minus sign is accepted without parsing.
                if (value == null || value.length() <= 0 || value.equals("-")) {
                    break;
                }
                try {
                    Integer.parseInt(value);
                } catch (NumberFormatException e) {
                    return false;
                }
                break;
            case 5:
                if (value == null || value.length() <= 0 || value.equals("-")) {
                    break;
                }
                try {
                    Double.valueOf(value);
                } catch (NumberFormatException e) {
                    return false;
                }
        }

        return true;
    }
}
