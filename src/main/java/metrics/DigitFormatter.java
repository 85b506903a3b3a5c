/*
 * Formats an int into digit characters without allocating. The buffer is sized from a maximum
 * place value. format returns a shared single-digit array, a shared overflow array or this
 * formatter's own buffer. It sets length to the number of valid characters, so callers read only
 * that many characters and must use them before the next call.
 */
package metrics;

import android.util.Log;

import platform.LogFormatter;
import platform.Platform;

public final class DigitFormatter {

    public final DigitCharacters digitTable;

    public int max;
    public int length;
    public final char[] buffer;
    public int limit;

    public DigitFormatter(int max)
    {
        this.digitTable = DigitCharacters.instance;

        int bufferLength = 0;
        int tmpValue = max;

        while (tmpValue > 0) {
            tmpValue /= 10;
            bufferLength++;
        }

        this.max = max;
        // limit is the largest value the buffer can show. For max 100 the buffer holds 3 chars and
        // limit is 999.
        this.limit = (max * 10) - 1;
        this.buffer = new char[bufferLength];

        if ((this.max % 10) != 0) {

            Exception e = new Exception("Max must be power of 10");

            LogFormatter logger = LogFormatter.instance;

            synchronized (Platform.class) {
                Log.i("org.allbinary", logger.format("Constructor", "Exception", e));
            }
        }
    }

    public final char[] format(int value) {

        if (value < 10) {

            this.length = 1;
            return this.digitTable.digitArrays[value];

        } else if (value > this.limit) {

            this.length = 3;

            return this.digitTable.overflowChars;

        } else {

            int bufferIndex = 0;

            // part of the value already written out as digits
            int consumedValue = 0;
            // Walks place values from max down to 1 and skips leading zeros. For max 100 and value
            // 405, the digits 4, 0 and 5 are written and length becomes 3.
            for (int mod = max; mod >= 1; mod /= 10) {

                int digit = (value - consumedValue) / mod;

                if ((digit >= 0) && (digit < 10)) {

                    if (digit != 0 || bufferIndex != 0) {

                        this.buffer[bufferIndex++] = this.digitTable.digitChars[digit];
                    }

                    consumedValue += digit * mod;
                }
            }

            this.length = bufferIndex;

            return this.buffer;
        }
    }

}
