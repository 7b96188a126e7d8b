package com.welrolio.movies.qrcode.camera;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

/**
 * This object extends LuminanceSource around an array of YUV data returned
 * from the camera driver, with the option to crop to a rectangle within the
 * full data. This can be used to exclude superfluous pixels around the edges.
 */
public final class PlanarYUVLuminanceSource extends LuminanceSource {

  /**
   * Rows are read from the first dataWidth * dataHeight bytes, the luminance plane, one byte of
   * brightness per pixel.
   */
  private final byte[] yuvData;
  private final int dataWidth;
  private final int dataHeight;
  private final int left;
  private final int top;

  public PlanarYUVLuminanceSource(byte[] yuvData, int dataWidth, int dataHeight, int left, int top,
                                  int width, int height) {
    super(width, height);

    // Rejects a crop running past the right or bottom edge, so the row copies below stay inside
    // the plane.
    if (left + width > dataWidth || top + height > dataHeight) {
      throw new IllegalArgumentException("Crop rectangle does not fit within image data.");
    }

    this.yuvData = yuvData;
    this.dataWidth = dataWidth;
    this.dataHeight = dataHeight;
    this.left = left;
    this.top = top;

  }

  /*
   * @see com.google.zxing.LuminanceSource#getRow(int, byte[])
   */
  @Override
  public byte[] getRow(int y, byte[] row) {
    if (y < 0 || y >= getHeight()) {
      throw new IllegalArgumentException("Requested row is outside the image: " + y);
    }
    int width = getWidth();
    // A caller's buffer is reused when long enough; only its first width bytes are overwritten.
    if (row == null || row.length < width) {
      row = new byte[width];
    }
    // Example: dataWidth 640, left 20, top 10 and y 2 give offset 12 * 640 + 20 = 7700.
    int offset = (y + top) * dataWidth + left;
    System.arraycopy(yuvData, offset, row, 0, width);
    return row;
  }

  /*
   * @see com.google.zxing.LuminanceSource#getMatrix()
   */
  @Override
  public byte[] getMatrix() {
    int width = getWidth();
    int height = getHeight();
    byte[] matrix;
    if (width == dataWidth && height == dataHeight) {
      // No copy: the caller gets yuvData itself, so writes to it alter this source.
      matrix = yuvData;
    } else {
      int area = width * height;
      matrix = new byte[area];
      int inputOffset = top * dataWidth + left;
      // If the width matches the full width of the underlying data, perform a single copy.
      if (width == dataWidth) {
        // With width equal to dataWidth, the constructor check leaves no room for a left offset,
        // so the cropped rows lie back to back.
        System.arraycopy(yuvData, inputOffset, matrix, 0, area);
      } else {
        // Otherwise copy one cropped row at a time.
        byte[] yuv = yuvData;
        for (int y = 0; y < height; y++) {
          int outputOffset = y * width;
          System.arraycopy(yuv, inputOffset, matrix, outputOffset, width);
          inputOffset += dataWidth;
        }
      }
    }
    return matrix;
  }

  /*
   * @see com.google.zxing.LuminanceSource#isCropSupported()
   */
  @Override
  public boolean isCropSupported() {
    return true;
  }

  /**
   * Renders the cropped luminance data as a grayscale bitmap.
   */
  public Bitmap toBitmap() {
    int width = getWidth();
    int height = getHeight();
    int area = width * height;
    int[] pixels = new int[area];
    int inputOffset = top * dataWidth + left;
    for (int y = 0; y < height; y++) {
      int outputOffset = y * width;
      for (int x = 0; x < width; x++) {
        // & 0xff turns the signed byte into 0..255; byte -128 becomes 128, giving pixel
        // 0xFF808080.
        int grey = yuvData[x + inputOffset] & 0xff;
        // r, g and b all take the same grey value
        pixels[outputOffset + x] = 0xFF000000 | (grey * 0x00010101);
      }
      inputOffset += dataWidth;
    }
    Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    bmp.setPixels(pixels, 0, width, 0, 0, width, height);
    return bmp;
  }

}
