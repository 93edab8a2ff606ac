/*
 * Converts between byte, short and int arrays of one to three dimensions, and compares short
 * arrays by value. Conversions from byte mask with 255, so each byte is read as unsigned 0 to 255.
 * Conversions to byte keep only the low eight bits, which undoes that masking. The equality checks
 * nest: equals3d calls equals2d on each plane, and equals2d calls equals1d on each row.
 */
package common;

import java.lang.reflect.Array;

public class ArrayUtils {
    /**
     * Returns false at once only on an outer length mismatch. Otherwise it walks indices from last
     * to first, ANDing each plane's result, and keeps going after a mismatch rather than returning
     * early. A null array at any level throws NullPointerException.
     */
    public static boolean equals3d(short[][][] left, short[][][] right) {
        if (left.length != right.length) {
            return false;
        } else {
            boolean result = true;
            int index = left.length;

            while(true) {
                --index;
                if (index < 0) {
                    return result;
                }

                result &= equals2d(left[index], right[index]);
            }
        }
    }

    public static short[][] toShortArray2d(byte[][] input) {
        // The result is rectangular, with every row as long as input[0]. An empty input throws, a
        // shorter later row throws, and a longer later row is cut to that length.
        short[][] result = (short[][]) Array.newInstance(Short.TYPE, new int[]{input.length, input[0].length});

        for(int i = 0; i < input.length; ++i) {
            for(int j = 0; j < input[0].length; ++j) {
                // Without the mask a byte of 0xFF would widen to -1; with it the short becomes
                // 255.
                result[i][j] = (short)(input[i][j] & 255);
            }
        }

        return result;
    }

    public static boolean equals2d(short[][] left, short[][] right) {
        if (left.length != right.length) {
            return false;
        } else {
            boolean result = true;
            int index = left.length;

            while(true) {
                --index;
                if (index < 0) {
                    return result;
                }

                result &= equals1d(left[index], right[index]);
            }
        }
    }

    public static short[] toShortArray(byte[] input) {
        short[] result = new short[input.length];

        for(int i = 0; i < input.length; ++i) {
            result[i] = (short)(input[i] & 255);
        }

        return result;
    }

    public static short[][][] toShortArray3d(byte[][][] input) {
        // Sizes come from input[0] and input[0][0] only, so the same rectangular-input rule
        // applies to both inner dimensions.
        short[][][] result = (short[][][]) Array.newInstance(Short.TYPE, new int[]{input.length, input[0].length, input[0][0].length});

        for(int i = 0; i < input.length; ++i) {
            for(int j = 0; j < input[0].length; ++j) {
                for(int k = 0; k < input[0][0].length; ++k) {
                    result[i][j][k] = (short)(input[i][j][k] & 255);
                }
            }
        }

        return result;
    }

    public static byte[] intToByteArray(int[] input) {
        byte[] result = new byte[input.length];

        for(int i = 0; i < input.length; ++i) {
            // Only the low eight bits survive: 255 becomes -1 and 256 becomes 0.
            result[i] = (byte)input[i];
        }

        return result;
    }

    public static byte[][] toByteArray2d(short[][] input) {
        byte[][] result = (byte[][]) Array.newInstance(Byte.TYPE, input.length, input[0].length);

        for(int i = 0; i < input.length; ++i) {
            for(int j = 0; j < input[0].length; ++j) {
                result[i][j] = (byte)input[i][j];
            }
        }

        return result;
    }

    public static byte[][][] toByteArray3d(short[][][] input) {
        byte[][][] result = (byte[][][]) Array.newInstance(Byte.TYPE, input.length, input[0].length, input[0][0].length);

        for(int i = 0; i < input.length; ++i) {
            for(int j = 0; j < input[0].length; ++j) {
                for(int k = 0; k < input[0][0].length; ++k) {
                    result[i][j][k] = (byte)input[i][j][k];
                }
            }
        }

        return result;
    }

    public static int[] toIntArray(byte[] input) {
        int[] result = new int[input.length];

        for(int i = 0; i < input.length; ++i) {
            result[i] = input[i] & 255;
        }

        return result;
    }

    public static boolean equals1d(short[] left, short[] right) {
        if (left.length != right.length) {
            return false;
        } else {
            boolean result = true;

            // Every pair is compared even after a mismatch; equal lengths with one differing
            // element still give false.
            for(int index = left.length - 1; index >= 0; --index) {
                result &= left[index] == right[index];
            }

            return result;
        }
    }

    public static byte[] toByteArray(short[] input) {
        byte[] result = new byte[input.length];

        for(int i = 0; i < input.length; ++i) {
            result[i] = (byte)input[i];
        }

        return result;
    }
}
