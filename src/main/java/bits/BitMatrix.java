/*
 * Stores a grid of bytes as rows of cells and reads and writes them by x and y coordinates.
 * toString renders the grid as text, one line per row, using 0 and 1 with blanks for any other
 * value.
 */
package bits;

public final class BitMatrix {
    public final byte[][] bits;
    public final int width;
    public final int height;

    public BitMatrix(int width, int height) {
        // Row-major storage: the outer index is y (height rows) and the inner index is x (width
        // cells), so every accessor indexes bits[y][x].
        this.bits = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    // Cells holding neither 0 nor 1 are printed as blanks.
    @Override
    public final String toString() {
        // Capacity is only a starting size. For a 3x2 grid it is 3*2*2+2 = 14, which equals the 12
        // cell characters plus 2 newlines.
        StringBuilder builder = new StringBuilder(this.width * 2 * this.height + 2);
        int y = 0;
        while (y < this.height) {
            byte[] row = this.bits[y];
            for (int x = 0; x < this.width; ++x) {
                byte cell = row[x];
                if (cell != 0) {
                    if (cell != 1) {
                        builder.append("  ");
                    } else {
                        builder.append(" 1");
                    }
                } else {
                    builder.append(" 0");
                }
            }
            builder.append('\n');
            ++y;
        }
        return builder.toString();
    }

    public final byte get(int x, int y) {
        return this.bits[y][x];
    }

    public final void set(int x, int y, int value) {
        // The int is narrowed to a byte, so only its low 8 bits survive. For example, 257 is
        // stored as 1 and 256 as 0.
        this.bits[y][x] = (byte) value;
    }

    public final void setBoolean(int x, int y, boolean value) {
        // True maps to 1 and false to 0, the two values toString prints as digits.
        int cell = value ? 1 : 0;
        this.bits[y][x] = (byte) cell;
    }
}
