package app;

final class PixelRows {
  private int width;
  
  int pixels[];
  
  int rowOffsets[];
  
  // Each row occupies a fixed stride of 1080 ints in the pixel array.
  static void allocate(PixelRows rows, int width, int rowCount) {
    rows.width = width;
    rows.pixels = new int[rowCount * 1080];
    rows.rowOffsets = new int[rowCount];
  }
  
  /**
   * Row i starts at i * 1080 in pixels; for example, row 2 starts at 2160.
   */
  static void fillRows(PixelRows rows, RowSource source) {
    int i;
    int j;
    int k = rows.rowOffsets.length;
    for (i = 0, j = 0; i < k; i++) {
      rows.rowOffsets[i] = j;
      RowWriter.writeRow(rows.width, rows.pixels, j, source);
      j += 1080;
    } 
  }
}
